/*
 * Lets the request parameter "skin" switch the skin for the current request and for later ones. A
 * name counts only if SkinManager lists it among the available skins and the response is an HTTP
 * response. The new skin is then written as a cookie to the response, and the request is wrapped
 * so its cookies already carry that skin. The request, wrapped or not, always continues down the
 * chain.
 */
package de.prinonor.powerfolder.server.web.design;

import de.prinonor.powerfolder.Controller;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;
import javax.servlet.http.HttpServletResponse;

/**
 * Lets a request choose the skin with the parameter {@code skin=<name>}: the skin cookie is set,
 * so this and the following pages are rendered with it (see {@link SkinManager#getSkin}).
 */
public class SkinFilter implements Filter {

    private final SkinManager skinManager;

    public SkinFilter(Controller controller) {
        // Each filter builds its own SkinManager from the controller it is given.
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
        // An unknown or missing name is ignored and the request passes through unchanged; the list
        // of skins is rebuilt from the classpath on each such check.
        if (skin != null && response instanceof HttpServletResponse
            && skinManager.getAvailableSkins().contains(skin))
        {
            skinManager.setSkinCookie((HttpServletResponse) response, skin);
            if (request instanceof HttpServletRequest) {
                // The cookie set on the response only comes back with the browser's next request,
                // so the wrapper lets SkinManager.getSkin(request, account) see the new skin while
                // this request is still being handled.
                request = withSkinCookie((HttpServletRequest) request, skin);
            }
        }
        chain.doFilter(request, response);
    }

    private static HttpServletRequest withSkinCookie(HttpServletRequest request, final String skin) {
        return new HttpServletRequestWrapper(request) {
            @Override
            public Cookie[] getCookies() {
                List<Cookie> cookies = new ArrayList<Cookie>();
                Cookie[] original = super.getCookies();
                if (original != null) {
                    for (Cookie cookie : original) {
                        // Any earlier skin cookie is dropped because getSkin takes the first valid
                        // match, so an old cookie ahead of the new one would otherwise win.
                        if (!SkinManager.SKIN_COOKIE.equals(cookie.getName())) {
                            cookies.add(cookie);
                        }
                    }
                }
                cookies.add(new Cookie(SkinManager.SKIN_COOKIE, skin));
                return cookies.toArray(new Cookie[cookies.size()]);
            }
        };
    }

    @Override
    public void destroy() {
    }
}
