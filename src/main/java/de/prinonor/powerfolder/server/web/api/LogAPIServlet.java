/*
 * Admin-only JSON API that returns log records from the in-memory buffer of LoggingManager. The
 * constructor turns on that buffering at INFO, and getAll reads a copy of the buffered records.
 * getAll can filter by an exact level and a minimum timestamp, wraps the result in a Pageable
 * built from the page and size parameters, and turns each record into JSON with its level, time,
 * message, short logger name and any stack trace.
 */
package de.prinonor.powerfolder.server.web.api;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.server.util.HTTPUtils;
import de.prinonor.powerfolder.server.util.Pageable;
import de.prinonor.powerfolder.util.logging.LoggingManager;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.LogRecord;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LogAPIServlet extends AbstractAPIServlet {

    public LogAPIServlet(Controller controller) {
        super(controller);
        // Enables the buffered log handler that getAll reads from.
        LoggingManager.setBufferedLogging(Level.INFO);
    }

    @Override
    protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        doPost(request, response);
    }

    @Override
    protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        HTTPUtils.setupJSONResponse(response);
        // The admin check runs before the action is looked at, so it applies to unknown actions
        // too.
        Account caller = requiredAdminPermission();
        String action = request.getParameter("action");
        if ("getAll".equalsIgnoreCase(action)) {
            getAll(request, response, caller);
        } else {
            sendMessageWithStatus(request, response, t(request, "api.action_not_found"), HttpServletResponse.SC_NOT_FOUND);
        }
    }

    private void getAll(HttpServletRequest request, HttpServletResponse response, Account caller) throws IOException {
        Level level;
        try {
            // Level.parse accepts standard level names such as WARNING, or numeric values. A
            // missing or invalid level throws, is caught here, and means no level filter.
            level = Level.parse(request.getParameter("level"));
        } catch (Exception e) {
            level = null;
        }
        // A timestamp of 0, whether missing, unparsable or explicit, means no time filter.
        long timestamp = 0;
        String timestampStr = request.getParameter("timestamp");
        try {
            timestamp = Long.parseLong(timestampStr);
        }catch (NumberFormatException ignore) {}
        // Works on a copy so the removals below do not change the handler's own list.
        List<LogRecord> records = new ArrayList<>(LoggingManager.getBufferedHandler().getLogRecords());
        for (Iterator<LogRecord> it = records.iterator(); it.hasNext();) {
            LogRecord candidate = it.next();
            // Keeps only records at the requested level whose time is at or after the timestamp.
            // For example, with timestamp 1000, a record at 999 is dropped and one at 1000 is
            // kept.
            if (null != level && candidate.getLevel() != level || 0 != timestamp && timestamp > candidate.getMillis()) {
                it.remove();
            }
        }
        Pageable<LogRecord> pageable = new Pageable<>(records);
        // The page and size strings are handed to Pageable as given, applied to the already
        // filtered list.
        pageable.initFromRequest(request.getParameter("page"), request.getParameter("size"));
        JSONArray jsonLogs = new JSONArray();
        try {
            for (LogRecord record : records) {
                // Repeats the removal filter above, so no remaining record is skipped here.
                if (null != level && record.getLevel() != level || 0 != timestamp && timestamp > record.getMillis()) {
                    continue;
                }
                JSONObject obj = new JSONObject();
                obj.put("level", record.getLevel().toString());
                obj.put("timestamp", record.getMillis());
                obj.put("message", record.getMessage());
                String loggerName = record.getLoggerName();
                // Keeps only the text after the last dot, e.g. a.b.Foo becomes Foo; a name without
                // a dot stays whole because lastIndexOf returns -1.
                int pos = loggerName.lastIndexOf('.');
                loggerName = loggerName.substring(pos+1, loggerName.length());
                // Names of 2 characters or fewer are left out of the JSON.
                if (2 < loggerName.length()) {
                    obj.put("logger", loggerName.replace("de.prinonor.powerfolder.", ""));
                }

                // The full stack trace is rendered into a string, so clients get it as one text
                // field.
                if (null != record.getThrown()) {
                    Throwable throwable = record.getThrown();
                    StringWriter sw = new StringWriter();
                    PrintWriter pw = null;
                    try {
                        pw = new PrintWriter(sw, true);
                        throwable.printStackTrace(pw);
                    } finally {
                        if (null != pw)            {
                            pw.flush();
                            pw.close();
                        }
                    }
                    sw.flush();
                    obj.put("stacktrace", sw.toString());
                }
                jsonLogs.put(obj);
            }
            sendResultSetWithPageable(request, response, jsonLogs, pageable);
        } catch (JSONException e) {
            logAPI("Cannot create logs");
            sendMessageWithStatus(request, response, t(request, "api.server_error"), HttpServletResponse.SC_INTERNAL_SERVER_ERROR); //500
        }
    }
}
