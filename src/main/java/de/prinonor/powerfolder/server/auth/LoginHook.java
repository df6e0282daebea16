/*
 * Runs a configured login callback when a server user logs in. A script value starting with "http"
 * is called as a URL, with the username and first-login flag as query parameters. Any other value
 * is split into words and run as a local command, with those values appended as arguments. Both
 * static entry points first re-read the config through refreshLoginScript and do nothing when the
 * value is blank; they then either hand a new instance to the controller's IO provider or call run
 * in the current thread. Two static volatile fields shared by all instances stop warnings from
 * repeating: one holds the last script description seen, the other the last refusal reason for a
 * command. Calls taking over 30 s are logged as warnings and over 60 s as severe; the URL
 * connection gets 20 s connect and read timeouts, and a command is destroyed after 20 s.
 */
package de.prinonor.powerfolder.server.auth;

import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.PFComponent;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.server.web.auth.AuthSupport;
import de.prinonor.powerfolder.util.Reject;
import de.prinonor.powerfolder.util.StreamUtils;
import de.prinonor.powerfolder.util.StringUtils;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;

import org.apache.http.client.utils.URIBuilder;

/**
 * Login hook. This is called when a server user logs in to the server. It calls the configured web link or runs the
 * configured command from {@link ConfigurationServerEntry#LOGIN_SCRIPT}.
 */
final class LoginHook extends PFComponent implements Runnable {
    private static final Logger LOG = Logger.getLogger(LoginHook.class.getName());
    /**
     * Description of the last configured script as built by updateHookState: null until the first
     * refresh and "" while no script is set, so a first refresh with no script logs nothing.
     */
    private static volatile String lastLoginScript;
    /**
     * Last refusal reason returned by TempPathChecker for a command; a repeated reason is logged
     * only at fine level, and a command that passes the check resets this to null.
     */
    private static volatile String lastRefusedScript;
    private final Account account;
    private final boolean firstLogin;

    /**
     * Instances are created only by the two static starters, after a configured script was found.
     */
    private LoginHook(Controller controller, Account account, boolean firstLogin) {
        super(controller);
        this.account = account;
        this.firstLogin = firstLogin;
    }

    /** Reads the login script from the config file again.
     * @return whether a login script is configured
     */
    public static boolean refreshLoginScript(Controller controller) {
        // The value is fetched on every call, so a changed setting is picked up at the next login.
        String value = ConfigurationServerEntry.LOGIN_SCRIPT.getValue(controller);
        updateHookState(value, ConfigurationServerEntry.LOGIN_SCRIPT_WAIT.getValue(controller));
        return StringUtils.isNotBlank(value);
    }

    private static void updateHookState(String script, String wait) {
        // Builds a one-line description: script " /opt/hook.sh " with wait "true" gives
        // "/opt/hook.sh (wait: true)", and a blank script gives "", meaning off.
        String current = StringUtils.isBlank(script) ? "" : script.trim() + " (wait: " + wait + ')';
        if (!current.equals(lastLoginScript)) {
            String previous = lastLoginScript;
            lastLoginScript = current;
            // Logs only on change; a first call with no script (previous null, current empty)
            // stays silent, while switching a hook off later logs "off, was ...".
            if (previous != null || !current.isEmpty()) {
                String configKey = ConfigurationServerEntry.LOGIN_SCRIPT.getConfigKey();

                LOG.warning(configKey + ": Hook from the local config file is" + (current.isEmpty() ? " off" : " '" + current + '\'') + (previous == null ? "" : ", was '" + previous + '\''));
            }

        }
    }

    /** Whether the current web request targets the API. */
    public static boolean isApiRequest() {
        HttpServletRequest request = AuthSupport.getCurrentRequest();
        // No current web request, for example when called outside a servlet thread, counts as not
        // an API call.
        if (request == null) {
            return false;
        } else {
            return request.getRequestURI().startsWith("/api") || request.getRequestURI().startsWith("/wapi");
        }
    }

    /**
     * Asynchronous variant: the hook runs on the controller's IO provider and the caller returns
     * at once.
     */
    public static void startLoginHook(Controller controller, Account account, boolean firstLogin) {
        // Because this return comes before the null check, a null account is only rejected when a
        // script is configured.
        if (!refreshLoginScript(controller)) {
            return;
        }

        Reject.ifNull(account, "Account");
        LoginHook hook = new LoginHook(controller, account, firstLogin);

        controller.getIOProvider().startIO(hook);
    }

    /** Runs the login hook blocking in the calling thread. */
    public static void runLoginHookNow(Controller controller, Account account, boolean firstLogin) {
        if (!refreshLoginScript(controller)) {
            return;
        }

        Reject.ifNull(account, "Account");
        LoginHook hook = new LoginHook(controller, account, firstLogin);

        // Runtime failures are logged rather than thrown, so they do not reach the caller; IO and
        // process errors are already caught inside run.
        try {
            hook.run();
        } catch (RuntimeException e) {
            hook.logSevere("RuntimeException while calling login script for " + account + ". " + e);
        }

    }

    @Override
    public void run() {
        // The script is read again here rather than taken from the refresh, so a queued hook uses
        // whatever value is configured when it actually runs. The prefix check ignores case and
        // also matches https.
        String script = ConfigurationServerEntry.LOGIN_SCRIPT.getValue(this.getController()).trim();
        if (script.toLowerCase().startsWith("http")) {
            this.runLoginUrl(script);
        } else {
            this.runLoginCommand(script);
        }

    }

    private void runLoginUrl(String url) {
        try {
            long started = System.currentTimeMillis();
            // Sends three query parameters; for alice on a first login the request goes to the
            // configured URL followed by ?action=login&Username=alice&firstLogin=true.
            String result = this.callLoginUrl(url, "action=login", "Username=" + this.account.getUsername(), "firstLogin=" + this.firstLogin);
            long elapsed = System.currentTimeMillis() - started;
            // Over 30 s gives a warning and over 60 s a severe entry: 45000 ms warns, 61000 ms is
            // severe, and 5000 ms is only logged at fine level.
            if (elapsed > 30000L) {
                if (elapsed > 60000L) {
                    this.logSevere("Login URL callback result (" + url + ") for account " + this.account.getUsername() + " took " + elapsed + "ms: " + result + ". That's too long, sync clients may timeout on login. Improve the speed of the callback.");
                } else {
                    this.logWarning("Login URL callback result (" + url + ") for account " + this.account.getUsername() + " took " + elapsed + "ms: " + result + ". It's recommended to improved the speed of the callback.");
                }
            }

            if (this.isFine()) {
                this.logFine("Executed login URL callback finished (" + url + ") for account " + this.account.getUsername() + " took " + elapsed + "ms: " + result);
            }
        } catch (IOException e) {
            this.logWarning("Problem while executing login URL callback to " + url + ". Account: " + this.account.getUsername() + ". Problem: " + e);
        }

    }

    private void runLoginCommand(String script) {
        String scriptCopy = script;
        // The words list is extended in place below, so splitWords has to return a modifiable
        // list.
        List<String> words = TempPathChecker.splitWords(script);
        // A non-null result is the reason the command was refused; null means it may run.
        String refused = TempPathChecker.checkExecutablePaths(words);
        String msg;
        if (refused != null) {
            // Warns once per distinct reason; the same refusal on later logins drops to fine
            // level, so each login does not repeat the warning.
            if (!refused.equals(lastRefusedScript)) {
                lastRefusedScript = refused;
                this.logWarning(ConfigurationServerEntry.LOGIN_SCRIPT.getConfigKey() + ": Refused to run '" + scriptCopy + "'. " + refused);
            } else if (this.isFine()) {
                this.logFine(ConfigurationServerEntry.LOGIN_SCRIPT.getConfigKey() + ": Refused to run '" + scriptCopy + "' for " + this.account.getUsername() + ". " + refused);
            }

        } else {
            lastRefusedScript = null;
            // Arguments are appended in a fixed order: for "/opt/hook.sh" and alice on a first
            // login the command becomes /opt/hook.sh login alice - true.
            words.add("login");
            words.add(this.account.getUsername());
            words.add("-");
            words.add(String.valueOf(this.firstLogin));
            msg = String.join(" ", words);

            try {
                long started = System.currentTimeMillis();
                if (this.isFine()) {
                    this.logFine("Begin executing command: " + msg);
                }

                // The words are passed as an array, so no shell parses them. The destroy scheduled
                // 20 s later terminates a command that hangs, which also ends the stream reads
                // below.
                Process p = Runtime.getRuntime().exec(words.toArray(new String[0]));
                this.getController().schedule(() -> {
                    p.destroy();
                }, 20000L);
                // Reads stdout to its end while stderr is read in parallel, then waits for exit.
                // The reads after waitFor append anything still buffered.
                FutureTask<byte[]> stderrTask = new FutureTask<>(() -> StreamUtils.readIntoByteArray(p.getErrorStream()));
                // stderr is drained on its own thread while this thread drains stdout, so a
                // command writing a lot to either stream cannot stall on a full pipe.
                new Thread(stderrTask).start();
                byte[] stdoutBytes = StreamUtils.readIntoByteArray(p.getInputStream());
                // Output is decoded with the platform default charset.
                String stdout = new String(stdoutBytes);
                byte[] stderrBytes = stderrTask.get();
                String stderr = new String(stderrBytes);
                // The exit value is only logged; a non-zero exit is not treated as a failure.
                int exitValue = p.waitFor();
                stdoutBytes = StreamUtils.readIntoByteArray(p.getInputStream());
                stdout = stdout + new String(stdoutBytes);
                stderrBytes = StreamUtils.readIntoByteArray(p.getErrorStream());
                stderr = stderr + new String(stderrBytes);
                long elapsed = System.currentTimeMillis() - started;
                if (elapsed > 30000L) {
                    if (elapsed > 60000L) {
                        this.logSevere("Login script callback result (" + msg + ") for account " + this.account.getUsername() + " took " + elapsed + "ms. stdout: " + stdout + ", stderr: " + stderr + ". That's too long, sync clients may timeout on login. Improve the speed of the callback.");
                    } else {
                        this.logWarning("Login script callback result (" + msg + ") for account " + this.account.getUsername() + " took " + elapsed + "ms. stdout: " + stdout + ", stderr: " + stderr + ". It's recommended to improved the speed of the callback.");
                    }
                }

                if (this.isFine()) {
                    this.logFine("Executed login script finished (exit value: " + exitValue + "): " + scriptCopy + " | stdout: " + stdout + ", stderr: " + stderr);
                }
            } catch (IOException | InterruptedException | ExecutionException e) {
                // Restores the interrupt flag so code further up the stack can still see the
                // interruption.
                if (e instanceof InterruptedException) {
                    Thread.currentThread().interrupt();
                }
                this.logWarning("Unable to execute login script. '" + msg + "' Account: " + this.account.getUsername() + ". " + e, e);
            }

        }
    }

    private String callLoginUrl(String url, String... params) throws IOException {
        String result;
        try {
            // A builder holding only parameters renders just the query part, e.g.
            // ?action=login&Username=alice&firstLogin=false, which is appended to the configured
            // URL as it stands.
            URIBuilder b = new URIBuilder();
            String[] paramArray = params;
            int count = params.length;

            for (int i = 0; i < count; ++i) {
                String param = paramArray[i];
                // Each parameter is split at "=" into a name and a value, which the builder
                // URL-encodes.
                String[] split = param.split("=");
                b.addParameter(split[0], split[1]);
            }

            String loginCheckUrl = url + b.build().toString();
            HttpURLConnection con = (HttpURLConnection) (new URL(loginCheckUrl)).openConnection();
            // A callback that takes the connection but never answers would hold the login
            // forever; it gets the same 20 s as a login command.
            con.setConnectTimeout(20000);
            con.setReadTimeout(20000);
            byte[] responseBytes = StreamUtils.readIntoByteArray(con.getInputStream());
            // getInputStream already throws for error statuses; this check also rejects other
            // non-200 codes such as 201 or 204.
            if (con.getResponseCode() != 200) {
                throw new IOException("Returned response code: " + con.getResponseCode() + ": " + con.getResponseMessage() + ". Expected 200 / OK");
            }

            result = new String(responseBytes, "UTF-8");
        } catch (URISyntaxException e) {
            // A malformed query is reported as an IOException, so runLoginUrl's single catch
            // handles it.
            throw new IOException(e);
        }

        return result;
    }
}
