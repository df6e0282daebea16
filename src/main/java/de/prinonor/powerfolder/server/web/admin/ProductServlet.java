/*
 * Admin-only list of the shop products: after the permission check it puts all products from the
 * product DAO into the template context under the key products.
 */
package de.prinonor.powerfolder.server.web.admin;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.security.AdminPermission;
import de.prinonor.powerfolder.server.web.core.AbstractVeloServlet;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * {@code /admin/product}: the products of the shop (admin only), with links to
 * {@code /admin/product.edit}.
 */
public class ProductServlet extends AbstractVeloServlet {

    public ProductServlet(Controller controller) {
        super(controller);
    }

    @Override
    public String getTemplateFilename() {
        return "picasso/pages/intern/products.vm";
    }

    @Override
    public void doRequest(HttpServletRequest request, HttpServletResponse response) {
        requiresPermission(AdminPermission.INSTANCE);
        // getProdutcts is the DAO method's name as it stands.
        getContext().put("products", getDAOProvider().getProductDAO().getProdutcts());
    }
}
