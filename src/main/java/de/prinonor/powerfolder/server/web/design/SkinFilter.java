package de.prinonor.powerfolder.server.web.design;

import de.prinonor.powerfolder.Controller;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletResponse;

/**
 * Lets a request choose the skin with the parameter {@code skin=<name>}: the skin cookie is set,
 * so this and the following pages are rendered with it (see {@link SkinManager#getSkin}).
 */
public class SkinFilter implements Filter {

    private final SkinManager skinManager;

    public SkinFilter(Controller controller) {
        this.skinManager = new SkinManager(controller);
    }

    @Override
    public void init(FilterConfig filterConfig) {
    }

    @Override
    public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain)
        throws IOException, ServletException
    {
        String skin = request.getParameter(SkinManager.SKIN_COOKIE);
        if (skin != null && response instanceof HttpServletResponse
            && skinManager.getAvailableSkins().contains(skin))
        {
            skinManager.setSkinCookie((HttpServletResponse) response, skin);
        }
        chain.doFilter(request, response);
    }

    @Override
    public void destroy() {
    }
}
