/*
 * Edit page of one shop product, looked up by the oid request parameter. GET puts the product into
 * the template context. POST either deletes it or copies the posted fields into it and stores it,
 * then redirects to the product list. An unknown oid gives 404 for both methods.
 */
package de.prinonor.powerfolder.server.web.admin;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.domain.Product;
import de.prinonor.powerfolder.security.AdminPermission;
import de.prinonor.powerfolder.server.web.core.AbstractVeloServlet;
import de.prinonor.powerfolder.util.StringUtils;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * {@code /admin/product.edit?oid=<product>} (admin only): GET shows the product, POST stores
 * the fields {@code name}, {@code articleNo}, {@code description}, {@code visible} (or deletes
 * it with {@code action=delete}) and goes back to {@code /admin/product}.
 */
public class ProductEditServlet extends AbstractVeloServlet {

    public ProductEditServlet(Controller controller) {
        super(controller);
    }

    @Override
    public String getTemplateFilename() {
        return "picasso/pages/intern/product_edit.vm";
    }

    @Override
    public void doRequest(HttpServletRequest request, HttpServletResponse response)
        throws IOException
    {
        requiresPermission(AdminPermission.INSTANCE);
        Product product = getDAOProvider().getProductDAO().findByOID(request.getParameter("oid"));
        // Checked before the method is looked at, so a POST for a missing product neither stores
        // nor deletes anything.
        if (product == null) {
            response.sendError(HttpServletResponse.SC_NOT_FOUND);
            return;
        }
        if ("POST".equals(request.getMethod())) {
            if ("delete".equals(request.getParameter("action"))) {
                getDAOProvider().getProductDAO().delete(product.getOID());
            } else {
                // A blank name or article number keeps the old value, so these two fields can
                // never be emptied through this form.
                if (StringUtils.isNotBlank(request.getParameter("name"))) {
                    product.setName(request.getParameter("name"));
                }
                if (StringUtils.isNotBlank(request.getParameter("articleNo"))) {
                    product.setArticleNo(request.getParameter("articleNo"));
                }
                // Only a missing description is skipped; an empty one is stored and clears the
                // text.
                if (request.getParameter("description") != null) {
                    product.setDescription(request.getParameter("description"));
                }
                // An unchecked checkbox sends no parameter, and parseBoolean(null) is false, so
                // omitting visible hides the product; only the value "true" (any case) makes it
                // visible.
                product.setVisible(Boolean.parseBoolean(request.getParameter("visible")));
                getDAOProvider().getProductDAO().store(product);
            }
            // Both the delete and the save branch redirect, so a reload of the result page does
            // not post again.
            response.sendRedirect(getURL("/admin/product"));
            return;
        }
        getContext().put("product", product);
    }
}
