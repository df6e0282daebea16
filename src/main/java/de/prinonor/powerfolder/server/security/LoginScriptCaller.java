/*
 * Runs the configured login script after an account logs in, either by calling an HTTP URL or by
 * starting a local command. The static schedule and run methods both do nothing when no script is
 * configured. schedule hands a new instance to the controller's IO provider, while run executes it
 * on the caller's thread and only logs runtime exceptions. The instance's run method picks the
 * transport from the configured value. Both transports pass the action "login", the account's
 * username and OID and the first-login flag, time the call and log slow responses.
 */
package de.prinonor.powerfolder.server.security;

import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.PFComponent;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.server.web.security.WebSession;
import de.prinonor.powerfolder.util.Reject;
import de.prinonor.powerfolder.util.StreamUtils;
import de.prinonor.powerfolder.util.StringUtils;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

import javax.servlet.http.HttpServletRequest;

import org.apache.http.client.utils.URIBuilder;

/**
 * Each instance carries one login event and is created only by the static schedule or run methods
 * below.
 */
final class LoginScriptCaller extends PFComponent implements Runnable {

    private final Account account;
    private final boolean firstLogin;

    private LoginScriptCaller(Controller controller, Account account,
            boolean firstLogin) {
        super(controller);
        this.account = account;
        this.firstLogin = firstLogin;
    }

    public static boolean isActive(Controller controller) {
        return StringUtils.isNotBlank(ConfigurationServerEntry.LOGIN_SCRIPT.getValue(controller));
    }

    /**
     * True only while a servlet request is bound to the current web session and its URI starts
     * with /api or /wapi; with no request bound (null) it returns false.
     */
    public static boolean isWebAPICallContext() {
        HttpServletRequest request = WebSession.getHttpRequest();
        if (request == null) {
            return false;
        }
        return request.getRequestURI().startsWith("/api")
                || request.getRequestURI().startsWith("/wapi");
    }

    public static void schedule(Controller controller, Account account,
            boolean firstLogin) {
        if (!isActive(controller)) {
            return;
        }
        Reject.ifNull(account, "Account");
        LoginScriptCaller scriptCaller = new LoginScriptCaller(controller,
                account, firstLogin);
        // Unlike the static run below, the call is handed to the IO provider instead of running on
        // this thread.
        controller.getIOProvider().startIO(scriptCaller);
    }

    public static void run(Controller controller, Account account,
            boolean firstLogin) {
        if (!isActive(controller)) {
            return;
        }
        Reject.ifNull(account, "Account");
        LoginScriptCaller scriptCaller = new LoginScriptCaller(controller,
                account, firstLogin);
        try {
            // Runs on the calling thread, so the caller waits until the URL call or command has
            // finished.
            scriptCaller.run();
        } catch (RuntimeException e) {
            scriptCaller.logSevere("RuntimeException while calling login script for "
                    + account + ". " + e);
        }
    }

    @Override
    public void run() {
        // Read again at execution time, so the value used is the current setting; trimmed so
        // leading whitespace does not hide an http prefix.
        String script = ConfigurationServerEntry.LOGIN_SCRIPT.getValue(getController()).trim();
        // Case-insensitive prefix test, so http and https URLs in any letter case are called as
        // URLs; any other value is treated as a command line.
        if (script.toLowerCase().startsWith("http")) {
            callLoginURL(script);
        } else {
            executeBatchScript(script);
        }
    }

    private void callLoginURL(String script) {
        try {
            long start = System.currentTimeMillis();
            // Each "name=value" string becomes one query parameter, giving for example
            // ?action=login&OID=...&Username=...&firstLogin=true after the configured URL.
            String result = request(script, "action=login", "OID="
                    + account.getOID(), "Username=" + account.getUsername(),
                    "firstLogin=" + firstLogin);
            long took = System.currentTimeMillis() - start;
            // Over 30 s is logged as a warning and over 60 s as severe; e.g. 45000 ms warns, 61000
            // ms is severe, and 20000 ms only appears in the fine log.
            if (took > 30000L) {
                if (took > 60000L) {
                    logSevere("Login URL callback result (" + script
                            + ") for account " + account.getUsername()
                            + " took " + took + "ms: " + result
                            + ". That's too long, sync clients may "
                            + "timeout on login. Improve the speed of the callback.");
                } else {
                    logWarning("Login URL callback result (" + script
                            + ") for account " + account.getUsername()
                            + " took " + took + "ms: " + result
                            + ". It's recommended to improved "
                            + "the speed of the callback.");
                }
            }
            if (isFine()) {
                logFine("Executed login URL callback finished (" + script
                        + ") for account " + account.getUsername() + " took "
                        + took + "ms: " + result);
            }
        } catch (IOException e) {
            // Connection failures, timeouts and non-200 responses all arrive here as IOException
            // and are only logged, so they do not propagate to the login caller.
            logWarning("Problem while executing login URL callback to "
                    + script + ". Account: " + account.getUsername()
                    + ". Problem: " + e);
        }
    }

    private void executeBatchScript(String script) {
        try {
            long start = System.currentTimeMillis();
            // command keeps the configured value for execution, while script is extended with the
            // arguments only for the log messages.
            String command = script;
            script += " login ";
            script += account.getUsername();
            script += " ";
            script += account.getOID();
            script += " ";
            script += firstLogin;
            if (isFine()) {
                logFine("Begin executing command: " + script);
            }
            List<String> cmdArray = new ArrayList<>();
            // The configured value is split on whitespace without quote handling; e.g.
            // "/opt/hook.sh -v" runs as [/opt/hook.sh, -v, login, username, OID, true or false].
            StringTokenizer tokenizer = new StringTokenizer(command);
            while (tokenizer.hasMoreTokens()) {
                cmdArray.add(tokenizer.nextToken());
            }
            cmdArray.add("login");
            cmdArray.add(String.valueOf(account.getUsername()));
            cmdArray.add(String.valueOf(account.getOID()));
            cmdArray.add(String.valueOf(firstLogin));
            Process p = Runtime.getRuntime().exec(
                    cmdArray.toArray(new String[0]));
            // Destroys the process 20 s after start so a hanging command gets ended; the task is
            // scheduled even when the process exits earlier.
            getController().schedule(() -> p.destroy(), 20000L);

            // Output is read before waitFor, stderr in parallel. Anything still pending afterwards
            // is appended by the second reads.
            FutureTask<byte[]> errTask = new FutureTask<>(() -> StreamUtils.readIntoByteArray(p.getErrorStream()));
            new Thread(errTask).start();
            // Reading stderr on its own thread keeps a full stderr pipe from stalling the process
            // while this thread waits for stdout to end.
            byte[] out = StreamUtils.readIntoByteArray(p.getInputStream());
            String output = new String(out);
            byte[] err = errTask.get();
            String error = new String(err);

            // The exit value is only logged; a non-zero result is not treated as a failure.
            int res = p.waitFor();
            out = StreamUtils.readIntoByteArray(p.getInputStream());
            output += new String(out);
            err = StreamUtils.readIntoByteArray(p.getErrorStream());
            error += new String(err);

            long took = System.currentTimeMillis() - start;
            if (took > 30000L) {
                if (took > 60000L) {
                    logSevere("Login script callback result (" + script
                            + ") for account " + account.getUsername()
                            + " took " + took + "ms. stdout: " + output
                            + ", stderr: " + error
                            + ". That's too long, sync clients may "
                            + "timeout on login. Improve the speed of the callback.");
                } else {
                    logWarning("Login script callback result (" + script
                            + ") for account " + account.getUsername()
                            + " took " + took + "ms. stdout: " + output
                            + ", stderr: " + error
                            + ". It's recommended to improved "
                            + "the speed of the callback.");
                }
            }

            if (isFine()) {
                logFine("Executed login script finished (exit value: " + res
                        + "): " + command + " | stdout: " + output
                        + ", stderr: " + error);
            }
        } catch (IOException | InterruptedException | ExecutionException e) {
            // Restores the interrupt flag cleared by the thrown InterruptedException so code
            // further up the stack still sees the interruption.
            if (e instanceof InterruptedException) {
                Thread.currentThread().interrupt();
            }
            // By now script already includes the appended login arguments, so the log shows the
            // full call.
            logWarning("Unable to execute login script. '" + script
                    + "' Account: " + account.getUsername() + ". " + e, e);
        }
    }

    private String request(String scriptURL, String... params)
            throws IOException {
        try {
            // A URIBuilder with no scheme, host or path builds only the encoded query, such as
            // "?action=login&OID=...", which is appended to the configured URL as it stands.
            URIBuilder builder = new URIBuilder();
            for (String param : params) {
                String[] s = param.split("=");
                builder.addParameter(s[0], s[1]);
            }
            String path = scriptURL + builder.build().toString();

            URL url = new URL(path);
            HttpURLConnection connection = (HttpURLConnection) url
                    .openConnection();
            // A callback that takes the connection but never answers would hold the login
            // forever; it gets the same 20 s as a login command.
            connection.setConnectTimeout(20000);
            // Both limits apply separately, so a slow server can take up to 20 s to accept and
            // another 20 s per blocking read.
            connection.setReadTimeout(20000);
            byte[] buf = StreamUtils.readIntoByteArray(connection
                    .getInputStream());

            // Checked after reading the body; HttpURLConnection's getInputStream already throws
            // IOException for statuses of 400 and above, so this rejects the remaining non-200
            // codes such as 201 or 204.
            if (connection.getResponseCode() != 200) {
                throw new IOException("Returned response code: "
                        + connection.getResponseCode() + ": "
                        + connection.getResponseMessage()
                        + ". Expected 200 / OK");
            }

            // The body is decoded as UTF-8 regardless of any charset the response declares.
            return new String(buf, "UTF-8");
        } catch (URISyntaxException e) {
            // Wrapping lets callers handle every failure of this method as an IOException.
            throw new IOException(e);
        }
    }

}
