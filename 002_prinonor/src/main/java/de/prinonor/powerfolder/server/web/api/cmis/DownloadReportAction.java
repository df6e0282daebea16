package de.prinonor.powerfolder.server.web.api.cmis;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.server.F.A.B;
import de.prinonor.powerfolder.server.F.B.b;
import de.prinonor.powerfolder.server.F.C_2;
import de.prinonor.powerfolder.server.F.G;
import de.prinonor.powerfolder.server.web.api.AbstractAPIAction;
import de.prinonor.powerfolder.server.web.core.Y;
import de.prinonor.powerfolder.util.Reject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Returns the migration report of all sites as a downloadable HTML file.
 */
public class DownloadReportAction extends AbstractAPIAction {

    private final b engine;

    public DownloadReportAction(Controller controller, b engine) {
        super(controller);
        // A missing engine fails at construction rather than on the first request.
        Reject.ifNull(engine, "MigrationEngine");
        this.engine = engine;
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
        G report = AnalysisReportHelper.loadForDisplay(getController());
        // 404 when the report, its result or the row list is missing.
        if (report == null || report.A() == null
                || report.A().A() == null) {
            sendMessageWithStatus(request, response, 404,
                "No analysis report available");
            return;
        }

        String cmisUri = new C_2(getController()).ɦ();
        String downloadBaseUrl = Y.E(
            getController(), "/files/");
        String html = new B(cmisUri, downloadBaseUrl).A(
            report.A().A(), engine.ɘ());

        // Uses the server's default time zone. The name ends with the current day in yyyy-MM-dd,
        // then ".html".
        String date = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        String fileName = "Migration-Report-alle-Sites-" + date + ".html";

        // Content type and encoding are set before getWriter, so the writer encodes in UTF-8.
        response.setContentType("text/html;charset=UTF-8");
        response.setCharacterEncoding(StandardCharsets.UTF_8.name());
        // "attachment" makes the browser save the file instead of showing it.
        response.setHeader("Content-Disposition",
            "attachment; filename=\"" + fileName + "\"");
        response.getWriter().write(html);
        response.flushBuffer();
    }
}
