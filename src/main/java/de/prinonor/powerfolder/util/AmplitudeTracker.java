/*
 * Sends analytics events to Amplitude from server code and exposes the settings the browser script
 * needs in page templates. One shared instance is made by initialize; the private track method
 * builds each event, fills it first from the current HTTP request and its Amplitude cookie, then
 * from the connected peer, then applies defaults and anonymization before handing it to the SDK.
 * The public track and trackTransfer methods only choose the event name, user id and device id.
 * Configuration entries for web tracking and anonymization are re-read on each call.
 */
package de.prinonor.powerfolder.util;

import com.amplitude.Amplitude;
import com.amplitude.AmplitudeLog;
import com.amplitude.Event;

import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.Member;
import de.prinonor.powerfolder.PFComponent;
import de.prinonor.powerfolder.d2d.D2DSocketConnectionHandler;
import de.prinonor.powerfolder.light.AccountInfo;
import de.prinonor.powerfolder.message.Identity;
import de.prinonor.powerfolder.net.ConnectionHandler;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.server.alert.ServiceRegistry;
import de.prinonor.powerfolder.server.archive2.ClientRequests;
import de.prinonor.powerfolder.server.web.auth.AuthSupport;
import de.prinonor.powerfolder.transfer.Download;
import de.prinonor.powerfolder.transfer.Transfer;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;

import org.apache.velocity.context.Context;
import org.json.JSONObject;

/**
 * Unified Amplitude analytics wrapper. Server-side code uses the Java SDK (HTTP API V2) via {@link #track(AccountInfo, String)}, while velocity templates
 * use the browser SDK via {@link #populateContext}.
 */
public class AmplitudeTracker extends PFComponent {

    /**
     * Host pattern for the Amplitude browser analytics SDK and its event delivery.
     */
    public static final String CDN_URL = "https://*.amplitude.com";

    /**
     * Set by initialize or getInstance; getInstance creates a disabled tracker when none exists,
     * after which initialize skips creation, so initialize must run first for tracking to work.
     */
    private static volatile AmplitudeTracker instance;
    private final Amplitude sdk;
    private final boolean enabled;

    private AmplitudeTracker(Controller controller, String apiKey) {
        super(controller);
        // A blank key or a missing controller yields a tracker whose track calls return at once.
        if (apiKey == null || apiKey.trim().isEmpty() || controller == null) {
            this.sdk = null;
            this.enabled = false;
            logFine("AmplitudeTracker disabled (no API key provided).");
            return;
        }
        // The SDK instance name includes the controller hash, so each controller gets its own
        // named SDK instance.
        this.sdk = Amplitude.getInstance("powerfolder_" + controller.hashCode());
        this.sdk.setServerUrl("https://api.eu.amplitude.com/2/httpapi");
        this.sdk.init(apiKey);
        // Sending and retrying run on the controller's thread pool.
        this.sdk.setSendThreadPool(controller.getThreadPool());
        this.sdk.setRetryThreadPool(controller.getThreadPool());
        this.sdk.setLogMode(AmplitudeLog.LogMode.WARN);
        this.enabled = true;
        logInfo("AmplitudeTracker initialized (EU region).");
    }

    /**
     * Idempotent initialization: only the first call creates the instance.
     */
    public static synchronized void initialize(Controller controller) {
        if (instance != null) {
            instance.logFine("AmplitudeTracker already initialized, skipping re-init.");
            return;
        }
        instance = new AmplitudeTracker(controller, ConfigurationServerEntry.AMPLITUDE_API_KEY.getValue(controller));
    }

    public static AmplitudeTracker getInstance() {
        if (instance == null) {
            instance = new AmplitudeTracker(null, null);
        }
        return instance;
    }

    // --- Velocity rendering ---

    /**
     * Populates Velocity template context variables for the browser-side Amplitude SDK.
     */
    public void populateContext(Context velocityContext, Account account) {
        // Both the key and the web tracking switch must be set; otherwise the context is left
        // untouched and templates see no key.
        if (ConfigurationServerEntry.AMPLITUDE_API_KEY.hasNonBlankValue(getController())
                && ConfigurationServerEntry.AMPLITUDE_WEB_TRACKING.getValueBoolean(getController())) {
            velocityContext.put("amplitudeApiKey", ConfigurationServerEntry.AMPLITUDE_API_KEY.getValue(getController()));
            velocityContext.put("amplitudeUserId", getUserId(account));
        }
    }

    private boolean isAnonymize() {
        return ConfigurationServerEntry.AMPLITUDE_ANONYMIZE.getValueBoolean(getController());
    }

    public String getUserId(Account account) {
        // With anonymization the account OID is sent instead of the username; a null account gives
        // a null id.
        return account == null ? null : isAnonymize() ? account.getOID() : account.getUsername();
    }

    public String getUserId(AccountInfo accountInfo) {
        return accountInfo == null ? null : isAnonymize() ? accountInfo.getOID() : accountInfo.getUsername();
    }

    public String getDeviceId(Member partner) {
        // Anonymized device ids are the bare node id; otherwise the nick is prefixed, e.g. nick
        // "laptop" and id "X1" give "laptop-X1".
        return partner == null ? null : isAnonymize() ? partner.getId() : partner.getNick() + "-" + partner.getId();
    }

    private void track(String eventName, String userId, String deviceId, Member peer, Double revenue) {
        if (!enabled || sdk == null) {
            return;
        }
        if (eventName == null || eventName.isEmpty()) {
            logFine("Ignoring empty Amplitude event name");
            return;
        }
        try {
            // Request data is added before node data, so a peer's session, platform, version, OS
            // and IP replace the request's, while the device id is only filled where still blank.
            Event event = new Event(eventName, userId, deviceId);
            // Add JavaServer related properties
            addHttpRequestInfo(event);
            // Add peer info properties
            addNodeInfo(event, peer);
            // An event needs a user or device id, so "Unknown" fills in when both are blank.
            if (StringUtils.isBlank(event.userId) && StringUtils.isBlank(event.deviceId)) {
                event.deviceId = "Unknown";
            }

            // Falls back to the server's own OS name when neither the request nor the peer
            // supplied one.
            event.osName = StringUtils.isNotBlank(event.osName) ? event.osName : System.getProperty("os.name");

            // The IP is cleared after both sources have set it, so anonymized events are sent
            // without one.
            if (isAnonymize()) {
                event.ip = null;
            }

            event.revenue = revenue;
            sdk.logEvent(event);
            if (isFiner()) {
                logFiner("Amplitude event logged: " + eventName + " for user " + userId);
            }
        } catch (Exception e) {
            // Exceptions are logged and swallowed so an analytics failure does not reach the
            // caller.
            logWarning("Failed to send Amplitude event " + eventName + ": " + e.getMessage(), e);
        }
    }

    private void addHttpRequestInfo(Event event) {
        HttpServletRequest servletRequest = AuthSupport.getCurrentRequest();
        if (servletRequest == null) {
            return;
        }
        // Any exception stops the remaining steps silently, keeping the fields already set.
        try {
            String uri = servletRequest.getRequestURI();
            // Platform is decided in order, each later match replacing the earlier: API or Web
            // from the path, then WebDAV, then Android from the user agent token, then Federation
            // when a serviceURL header is present.
            if (uri != null && uri.startsWith("/api")) {
                event.platform = "API";
            } else {
                event.platform = "Web";
            }
            if (uri != null && uri.startsWith("/webdav")) {
                if (StringUtils.isBlank(event.deviceId)) {
                    event.deviceId = "WebDAV";
                }
                event.platform = "WebDAV";
            }
            if (servletRequest.getSession(false) != null) {
                // The session id is a hash of the HTTP session id, and no session is created when
                // the request has none; a positive cookie session id replaces it below.
                event.sessionId = servletRequest.getSession(false).getId().hashCode();
            }
            event.ip = servletRequest.getRemoteAddr();
            // Read user language preference from the account
            try {
                Account acc = AuthSupport.getCurrentAccount();
                if (acc != null && StringUtils.isNotBlank(acc.getLanguage())) {
                    event.language = acc.getLanguage();
                }
            } catch (Exception e) {
                // Ignore
            }
            if (StringUtils.isBlank(event.language)) {
                // Fall back to browser locale
                Locale locale = servletRequest.getLocale();
                if (locale != null) {
                    event.language = locale.toLanguageTag();
                }
            }
            // Extract device and session ids from the Amplitude browser cookie
            extractAmplitudeCookieData(servletRequest, event);
            // read mobile app version and platform info
            event.appVersion = ClientRequests.getAppVersion(servletRequest);
            // osVersion is only used when the Android user agent token is present.
            String osVersion = ClientRequests.getAndroidVersion(servletRequest);
            String androidVersion = ClientRequests.getAndroidUserAgentToken(servletRequest);
            if (androidVersion != null) {
                event.platform = "Android";
                event.osName = "Android";
                event.osVersion = osVersion;
            }
            // An explicit nodeID parameter overrides any device id set so far, including one from
            // the cookie or the WebDAV default.
            String nodeID = servletRequest.getParameter("nodeID");
            if (nodeID != null) {
                event.deviceId = nodeID;
            }
            String serviceURL = servletRequest.getHeader("serviceURL");
            if (serviceURL != null) {
                event.platform = "Federation";
            }
        } catch (Exception e) {
            // ignore and just go on
        }
    }

    private void extractAmplitudeCookieData(HttpServletRequest request, Event event) {
        Cookie[] cookies = request.getCookies();
        if (cookies == null) {
            return;
        }
        for (Cookie cookie : cookies) {
            // Every cookie whose name starts with AMP_ is read; when several parse, the last
            // positive session id wins.
            if (cookie.getName().startsWith("AMP_")) {
                try {
                    // The value is Base64, then URL-encoded JSON; a decode or parse error skips
                    // only this cookie.
                    byte[] decoded = Base64.decode(cookie.getValue());
                    String json = URLDecoder.decode(new String(decoded, StandardCharsets.UTF_8), StandardCharsets.UTF_8);
                    JSONObject cookieJson = new JSONObject(json);

                    // Use browser-generated deviceId
                    if (StringUtils.isBlank(event.deviceId)) {
                        String deviceId = cookieJson.optString("deviceId", null);
                        if (StringUtils.isNotBlank(deviceId)) {
                            event.deviceId = deviceId;
                        }
                    }

                    // Use browser session from last session
                    long sessionId = cookieJson.optLong("sessionId", 0);
                    if (sessionId > 0) {
                        event.sessionId = sessionId;
                    }

                    // Language is not read from the cookie; it comes from the
                    // account or the request locale (addHttpRequestInfo).
                } catch (Exception e) {
                    // Malformed cookie — skip gracefully
                }
            }
        }
    }

    private void addNodeInfo(Event event, Member peer) {
        if (peer == null) {
            // With no peer given, a peer is taken from ServiceRegistry.getCurrentMember(); if there is none, no node info is
            // added.
            peer = ServiceRegistry.getCurrentMember();
        }
        if (peer == null) {
            return;
        }
        // A device id already set from the request is kept.
        if (StringUtils.isBlank(event.deviceId)) {
            event.deviceId = getDeviceId(peer);
        }
        ConnectionHandler peerHandler = peer.getPeer();
        if (peerHandler == null) {
            return;
        }
        try {
            // The session id becomes the connection handler's hash, replacing any request or
            // cookie session.
            event.sessionId = peerHandler.hashCode();
            Identity ident = peerHandler.getIdentity();
            if (ident != null) {
                event.appVersion = ident.getProgramVersion();
                event.osName = ident.getOperatingSystem();
                // Platform and OS are only set when the handler has an identity; a D2D socket
                // handler marks iOS, all others Desktop.
                if (peerHandler instanceof D2DSocketConnectionHandler) {
                    event.platform = "iOS";
                    if (StringUtils.isBlank(event.osName)) {
                        event.osName = "iOS";
                    }
                } else {
                    event.platform = "Desktop";
                }
            }
            // Any exception here leaves the fields set so far as they are.
            event.ip = peerHandler.getRemoteAddress().getAddress().getHostAddress();
        } catch (Exception e) {
            // ignore and just go on
        }
    }

    // --- Java SDK tracking (EU region) ---
    public void track(AccountInfo accountInfo, String eventName) {
        track(eventName, getUserId(accountInfo), null, null, null);
    }

    public void trackTransfer(Transfer transfer) {
        // Transfers with a server partner and files in meta folders produce no events.
        if (transfer.getPartner().isServer()) {
            return;
        }
        if (transfer.getFile().getFolderInfo().isMetaFolder()) {
            return;
        }
        AccountInfo accountInfo = transfer.getPartner().getAccountInfo();
        // A Download yields the "file_uploaded" prefix and any other transfer "file_downloaded",
        // e.g. a Download over a D2D socket logs "file_uploaded_ios" and then "file_transfer".
        String eventName = "file_" + (transfer instanceof Download ? "uploaded" : "downloaded");
        if (transfer.getPartner().getPeer() instanceof D2DSocketConnectionHandler) {
            eventName += "_ios";
        } else {
            eventName += "_client";
        }
        track(eventName, getUserId(accountInfo), getDeviceId(transfer.getPartner()), transfer.getPartner(), null);
        eventName = "file_transfer";
        track(eventName, getUserId(accountInfo), getDeviceId(transfer.getPartner()), transfer.getPartner(), null);
    }

    public void trackTransferWeb(boolean upload) {
        Account account = AuthSupport.getCurrentAccount();
        String eventName = "file_" + (upload ? "uploaded" : "downloaded") + "_";
        HttpServletRequest servletRequest = AuthSupport.getCurrentRequest();
        boolean android = false;
        if (servletRequest != null) {
            // Only a request recognized as coming from the Android app gives the android suffix;
            // no request at all means web.
            android = ClientRequests.isAndroidAppRequest(servletRequest);
        }
        if (android) {
            eventName += "android";
        } else {
            eventName += "web";
        }
        // Web transfers use the current request's account; no account means no user id, so the
        // device id comes from the request, or is "Unknown" when it has none.
        track(account, eventName);
        eventName = "file_transfer";
        track(account, eventName);
    }

    public void track(Account account, String deviceId, String eventName) {
        // The device id is passed through as given and no peer is set, so node info falls back to
        // the current member.
        track(eventName, getUserId(account), deviceId, null, null);
    }

    public void track(Account account, String eventName) {
        track(eventName, getUserId(account), null, null, null);
    }

    /**
     * Tracks an event with an optional revenue value, e.g. for payment events.
     */
    public void track(Account account, String eventName, Double revenueAmount) {
        // Revenue is copied onto the event as given; the other overloads send null.
        track(eventName, getUserId(account), null, null, revenueAmount);
    }

    public synchronized void shutdown() {
        // A disabled tracker has no SDK, so shutdown does nothing; being synchronized keeps
        // concurrent shutdown calls from overlapping.
        if (enabled && sdk != null) {
            try {
                sdk.shutdown();
            } catch (InterruptedException e) {
                // Ignore shutdown interruption
            }
            logInfo("AmplitudeTracker flushed and shut down.");
        }
    }

    public boolean isEnabled() {
        return enabled;
    }
}
