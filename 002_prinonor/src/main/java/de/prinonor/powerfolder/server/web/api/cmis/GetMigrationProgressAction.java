package de.prinonor.powerfolder.server.web.api.cmis;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.server.F.B.A;
import de.prinonor.powerfolder.server.F.B.b;
import de.prinonor.powerfolder.server.F.B.c;
import de.prinonor.powerfolder.server.F.C.N;
import de.prinonor.powerfolder.server.F.G;
import de.prinonor.powerfolder.server.web.api.AbstractAPIAction;
import de.prinonor.powerfolder.util.Reject;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Returns the progress of the migration plus the per-site results of the
 * stored analysis report.
 */
public class GetMigrationProgressAction extends AbstractAPIAction {

    private final b engine;

    public GetMigrationProgressAction(Controller controller,
                                      b engine) {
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
        // Progress is returned even when no report exists.
        A progress = engine.ɘ();
        G report = AnalysisReportHelper.loadForDisplay(
            getController());
        // Only the report and its result are null-checked here. Without them, an empty list is
        // sent.
        List<N> results = (report == null
                || report.A() == null)
                ? Collections.emptyList()
                : report.A().A();
        sendDTO(response, new c(progress, results));
    }
}
