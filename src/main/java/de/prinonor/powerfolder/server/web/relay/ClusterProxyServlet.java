package de.prinonor.powerfolder.server.web.relay;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.light.ServerInfo;
import de.prinonor.powerfolder.util.StringUtils;

import java.io.IOException;
import java.net.URI;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.http.HttpEntityEnclosingRequest;
import org.apache.http.HttpRequest;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.utils.URIUtils;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicHttpEntityEnclosingRequest;
import org.apache.http.message.BasicNameValuePair;
import org.mitre.dsmiley.httpproxy.ProxyServlet;

/**
 * Forwards a request to another server of the cluster (mounted at {@code /proxy/*} and called by
 * {@link ClusterProxyFilter}): the target is the {@link ServerInfo} in the request attribute
 * {@code TARGET_SERVER}, its web URL replaces the one of this server. Each hop adds one to the
 * header {@link #PROXIED_HEADER}, so a server does not forward a request that came through a
 * proxy already.
 */
public class ClusterProxyServlet extends ProxyServlet {

    private static final long serialVersionUID = 1L;

    public static final String TARGET_SERVER_ATTR = "TARGET_SERVER";
    public static final String PROXIED_HEADER = "PF-Proxied";

    private final transient Controller controller;

    public ClusterProxyServlet(Controller controller) {
        this.controller = controller;
    }

    /**
     * @return how often the request went through a cluster proxy before it reached this server.
     */
    public static int countProxied(HttpServletRequest request) {
        String value = request.getHeader(PROXIED_HEADER);
        if (StringUtils.isBlank(value)) {
            return 0;
        }
        try {
            return Math.max(0, Integer.parseInt(value.trim()));
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    public static boolean wasProxied(HttpServletRequest request) {
        return countProxied(request) > 0;
    }

    @Override
    protected void service(HttpServletRequest request, HttpServletResponse response)
        throws ServletException, IOException
    {
        Object target = request.getAttribute(TARGET_SERVER_ATTR);
        if (!(target instanceof ServerInfo)
            || StringUtils.isBlank(((ServerInfo) target).getWebUrl()))
        {
            response.sendError(HttpServletResponse.SC_BAD_GATEWAY, "No target server");
            return;
        }
        String webUrl = ((ServerInfo) target).getWebUrl();
        if (webUrl.endsWith("/")) {
            webUrl = webUrl.substring(0, webUrl.length() - 1);
        }
        request.setAttribute(ATTR_TARGET_URI, webUrl);
        request.setAttribute(ATTR_TARGET_HOST, URIUtils.extractHost(URI.create(webUrl)));
        super.service(request, response);
    }

    /**
     * The path of the request stays as it came (not the {@code /proxy} servlet path).
     */
    @Override
    protected String rewriteUrlFromRequest(HttpServletRequest request) {
        StringBuilder uri = new StringBuilder((String) request.getAttribute(ATTR_TARGET_URI));
        uri.append(request.getRequestURI());
        if (request.getQueryString() != null) {
            uri.append('?').append(request.getQueryString());
        }
        return uri.toString();
    }

    /**
     * A form whose parameters were read before (the {@link ClusterProxyFilter} reads one) has left
     * the input stream empty: its parameters, less those of the query string, go on as the body.
     */
    @Override
    protected HttpRequest newProxyRequestWithEntity(String method, String proxyRequestUri,
        HttpServletRequest request) throws IOException
    {
        String type = request.getContentType();
        if (type == null || !type.toLowerCase().startsWith("application/x-www-form-urlencoded")) {
            return super.newProxyRequestWithEntity(method, proxyRequestUri, request);
        }
        List<NameValuePair> query = URLEncodedUtils.parse(request.getQueryString(),
            StandardCharsets.UTF_8);
        List<NameValuePair> form = new ArrayList<>();
        for (Map.Entry<String, String[]> parameter : request.getParameterMap().entrySet()) {
            for (String value : parameter.getValue()) {
                NameValuePair pair = new BasicNameValuePair(parameter.getKey(), value);
                if (!query.remove(pair)) {
                    form.add(pair);
                }
            }
        }
        HttpEntityEnclosingRequest proxyRequest = new BasicHttpEntityEnclosingRequest(method,
            proxyRequestUri);
        proxyRequest.setEntity(new UrlEncodedFormEntity(form, request.getCharacterEncoding() == null
            ? StandardCharsets.UTF_8 : Charset.forName(request.getCharacterEncoding())));
        return proxyRequest;
    }

    @Override
    protected void copyRequestHeaders(HttpServletRequest request, HttpRequest proxyRequest) {
        super.copyRequestHeaders(request, proxyRequest);
        proxyRequest.removeHeaders(PROXIED_HEADER);
        proxyRequest.setHeader(PROXIED_HEADER, String.valueOf(countProxied(request) + 1));
    }

    @Override
    public String toString() {
        return "ClusterProxyServlet[" + controller + "]";
    }
}
