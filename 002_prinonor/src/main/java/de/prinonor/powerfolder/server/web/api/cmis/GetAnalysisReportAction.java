package de.prinonor.powerfolder.server.web.api.cmis;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.StatusCode;
import de.prinonor.powerfolder.server.F.C.C;
import de.prinonor.powerfolder.server.F.C.J;
import de.prinonor.powerfolder.server.F.C.N;
import de.prinonor.powerfolder.server.F.G;
import de.prinonor.powerfolder.server.web.api.AbstractAPIAction;

import java.io.IOException;
import java.util.List;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Returns the cached analysis report (all sites). Query parameter
 * {@code query} filters the result rows server-side (case-insensitive
 * substring).
 */
public class GetAnalysisReportAction extends AbstractAPIAction {

    public GetAnalysisReportAction(Controller controller) {
        super(controller);
    }

    @Override
    public boolean checkPermissions(HttpServletRequest request,
            HttpServletResponse response) {
        return hasServerAdminPermission();
    }

    @Override
    public void execute(HttpServletRequest request,
            HttpServletResponse response) throws IOException {
        if (!checkPermissions(request, response)) {
            return;
        }
        G t = AnalysisReportHelper.loadForDisplay(
            getController());
        // Only a missing report gives 404. A report without a result is still sent.
        if (t == null) {
            sendMessageWithStatus(request, response, StatusCode.NOT_FOUND.getCode(),
                "No analysis report available");
            return;
        }
        J dto = new J(t);
        // slimResult builds a new C, so the loaded report's result object is not changed by
        // filtering.
        if (dto.A() != null) {
            dto.A(slimResult(dto.A(),
                request.getParameter("query")));
        }
        sendDTO(response, dto);
    }

    /**
     * Filters the result rows server-side.
     */
    private C slimResult(C src, String query) {
        List<N> rows = src.A();
        // A blank query or null rows leave the list as it is. The query is trimmed and lower-cased
        // once, so " Foo " matches a row containing "xfoox".
        if (query != null && !query.trim().isEmpty() && rows != null) {
            String q = query.trim().toLowerCase();
            rows = rows.stream()
                .filter(n -> matchesQuery(n, q))
                .collect(Collectors.toList());
        }
        C out = new C();
        out.A(src.E());
        out.A(src.B());
        out.B(rows);
        return out;
    }

    private boolean matchesQuery(N n, String q) {
        // A row matches on either field. A null field never matches.
        if (n.¥() != null && n.¥().toLowerCase().contains(q)) {
            return true;
        }
        return n.Q() != null && n.Q().toLowerCase().contains(q);
    }
}
