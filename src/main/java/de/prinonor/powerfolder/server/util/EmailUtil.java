/*
 * Builds, sends or captures SMTP mail for one controller, and works out an account's email
 * address. getInstance keeps one instance per controller, and its constructor runs initialize,
 * which turns the controller's configuration into JavaMail properties and sets the initialized
 * flag. createMimeMessage builds a message with the configured default sender and reply-to.
 * sendMessage either stores that message in the test-mode list, or opens a transport through
 * openTransport and sends it plus an optional admin copy. retrieveEmail tries the account's stored
 * emails, then its username, then the configured LDAP servers through lookupMailInLDAP. Static
 * helpers classify addresses by domain and wrap files as attachments.
 */
package de.prinonor.powerfolder.server.util;

import de.prinonor.powerfolder.ConfigurationEntry;
import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.LDAPConfiguration;
import de.prinonor.powerfolder.PFComponent;
import de.prinonor.powerfolder.pro.util.MimeUtils;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.server.core.Server;
import de.prinonor.powerfolder.server.security.auth.LDAPUtils;
import de.prinonor.powerfolder.util.LoginUtil;
import de.prinonor.powerfolder.util.Reject;
import de.prinonor.powerfolder.util.StringUtils;
import de.prinonor.powerfolder.util.Util;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.activation.DataHandler;
import javax.activation.DataSource;
import javax.activation.FileDataSource;
import javax.activation.FileTypeMap;
import javax.mail.Address;
import javax.mail.BodyPart;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;
import javax.naming.NamingException;

/**
 * Helper to send and create emails.
 * 
 */
public final class EmailUtil extends PFComponent {

    /**
     * One instance per controller, created lazily by getInstance under the class lock. Keys are
     * held weakly.
     */
    private static final Map<Controller, EmailUtil> INSTANCES = new WeakHashMap<Controller, EmailUtil>();

    /**
     * Matched by isFreemailer against dot-delimited pieces of the domain part. An entry ending in
     * "." matches that label followed by any suffix. Any other entry must match the whole tail of
     * the domain.
     */
    public static final String[] FREE_MAILER_DOMAINS = {"gmx.", "imail.de",
        "arcor.de", "web.de", "gmail.com", "googlemail.com", "yahoo.",
        "ymail.com", "yahoomail", "hotmail.", "mail.ru", "aol.com", "aol.de",
        "msn.com", "live.", "outlook.", "icloud.com", "qq.", "kpnmail.nl",
        "yandex.ru", "yandex.com", "me.com", "mail.de", "bk.ru", "posteo.de",
        "me.com", "telenet.be", "www.chammy.info", "mailinator.com",
        "trash-mail.com", "onewaymail.com", "163.com", "qq.com", "hinet.net",
        "yopmail.com", "trashmail.de", "tiscali.it", "mailoo.org", "free.fr",
        "gustr.com", "trbvm.com", "t-online.de", "freenet.de", "hetnet.nl",
        "pt.lu", "neumann.net", "tin.it", "post.pl", "foxmail.com",
        "laposte.net", "opayq.com", "inmail.de", "arcor.de", "mac.com",
        "btinternet.com", "one.com", "inbox.lv", "ya.ru", "www.abv.bg",
        "163.com", "online.de", "mail.bg", "inbox.ru", "list.ru", "mail.com",
        "freemail.", "rambler.ru", "rediffmail.com", "wanadoo.fr",
        "126.com"};

    /**
     * Whether the SMTP settings could be set up
     */
    private boolean initialized;
    /**
     * Rebuilt from scratch on every initialize call. getSession reads it on every send, so a
     * re-initialize affects the next transport opened.
     */
    private Properties properties;

    /**
     * Non null if messages should not be send but added to list.
     */
    private List<MimeMessage> sentMessages;

    /**
     * initialize runs here, so a missing SMTP host is logged as soon as the instance is first
     * requested.
     */
    private EmailUtil(Controller controller) {
        super(controller);
        initialize();
    }

    /**
     * Sets up the mail properties from the config. Can be called again when
     * the config changes.
     */
    public void initialize() {

        // Set properties.
        properties = new Properties(System.getProperties());
        // System properties act only as defaults. Controller config entries copied on top override
        // them, and the SMTP keys set below override both.
        properties.putAll(getController().getConfig());

        String smtpHost = ConfigurationServerEntry.MAIL_SMTP_HOST
                .getValue(getController());
        // With no host, initialized stays false. sendMessage then returns false for every real
        // send, though test mode still captures messages.
        if (StringUtils.isBlank(smtpHost)) {
            initialized = false;
            logSevere("Won't be able to send emails. SMTP host not set in preferences.");
            return;
        }

        // Locate colon, get string parts around.
        int i = smtpHost.indexOf(':');
        // Without a colon only the host is set. Port, SSL and STARTTLS keys come solely from what
        // was copied in from system properties or config.
        if (i < 0) {
            properties.put("mail.smtp.host", smtpHost);
        } else {
            try {
                // "smtp.example.org:465" gives i = 16, host "smtp.example.org" and port 465. A
                // non-numeric port such as ":abc" throws and lands in the catch below.
                int port = Integer.valueOf(smtpHost.substring(i + 1,
                    smtpHost.length()).trim());
                String host = smtpHost.substring(0, i);
                properties.put("mail.smtp.host", host);
                properties.put("mail.smtp.port", port);
                boolean smptsslEnabled = ConfigurationServerEntry.MAIL_SMTP_SSL_ENABLED
                        .getValueBoolean(getController());
                // SSL mode wraps the socket in TLS from the first byte on the given port and turns
                // STARTTLS off, because the connection is already encrypted.
                if (smptsslEnabled) {
                    properties.put("mail.smtp.starttls.enable", false);
                    properties.put("mail.smtp.socketFactory.class",
                        "javax.net.ssl.SSLSocketFactory");
                    properties.put("mail.smtp.socketFactory.port", port);
                } else {
                    // Drops socket-factory keys that may have been copied in from the config, so a
                    // plain connection is not wrapped in SSL by accident.
                    properties.remove("mail.smtp.socketFactory.class");
                    properties.remove("mail.smtp.socketFactory.port");
                    boolean starttlsEnabled = ConfigurationServerEntry.MAIL_SMTP_STARTTLS_ENABLED
                            .getValueBoolean(getController());
                    properties.put("mail.smtp.starttls.enable", starttlsEnabled);
                }
            } catch (Exception e) {
                // Returns before auth, bind address and the workaround are applied, and without
                // setting initialized to true.
                logSevere("Unable to parse smtp host: " + smtpHost + ". " + e);
                return;
            }
        }
        if (StringUtils.isNotBlank(ConfigurationServerEntry.MAIL_SMTP_USER
                .getValue(getController()))) {
            // Asking for SMTP AUTH only when a user is configured. openTransport passes the same
            // user and password to connect.
            properties.put("mail.smtp.auth", "true");
        }

        if (!StringUtils.isBlank(ConfigurationEntry.NET_BIND_ADDRESS
                .getValue(getController()))) {
            // The first configured bind address becomes the name this host announces in the SMTP
            // greeting.
            properties.put("mail.smtp.localhost",
                ConfigurationEntry.NET_BIND_ADDRESS.getValueArray(getController())[0]);
        }

        if (ConfigurationServerEntry.MAIL_SMTP_EXCHANGE_WORKAROUND
                .getValueBoolean(getController())) {
            // Disables the PLAIN mechanism for the IMAP and IMAPS protocols only. SMTP auth
            // settings are unchanged.
            properties.put("mail.imap.auth.plain.disable", "true");
            properties.put("mail.imaps.auth.plain.disable", "true");
        }

        // Reached only when the host was set and its optional port parsed.
        initialized = true;
    }

    /**
     * @param controller
     * @return the instance (cached)
     */
    public static synchronized EmailUtil getInstance(Controller controller) {
        // Synchronized on the class, so concurrent first calls for the same controller build just
        // one instance.
        Reject.ifNull(controller, "Controller is null");
        EmailUtil util = INSTANCES.get(controller);
        if (util == null) {
            util = new EmailUtil(controller);
            INSTANCES.put(controller, util);
        }
        return util;
    }

    /**
     * In test mode sends are recorded instead of delivered, in a list that is safe to read while
     * other threads add to it. Turning test mode off discards the captured messages.
     */
    public void setTestMode(boolean testMode) {
        if (testMode) {
            sentMessages = new CopyOnWriteArrayList<MimeMessage>();
        } else {
            sentMessages = null;
        }
    }

    /**
     * Returns the live capture list, or null outside test mode.
     */
    public List<MimeMessage> getSentMessages() {
        return sentMessages;
    }

    // General ****************************************************************

    /**
     * Validates the config and throws exception if config settings are invalid
     * 
     * @throws IllegalStateException
     *             a explanaitory exception message if validation fails
     */
    public void validateConfig() {
        // The SMTP host only has to be non-blank. The default sender and admin address must also
        // pass isValidEmail. The first failing entry throws.
        validateConfigEntry(ConfigurationServerEntry.MAIL_SMTP_HOST, false);
        validateConfigEntry(ConfigurationServerEntry.MAIL_DEFAULT_FROM_EMAIL,
            true);
        validateConfigEntry(ConfigurationServerEntry.MAIL_ADMIN_EMAIL, true);
    }

    private void validateConfigEntry(ConfigurationServerEntry entry,
        boolean email)
    {
        String value = entry.getValue(getController());
        if (StringUtils.isBlank(value)) {
            throw new IllegalStateException(
                "Email setup incomplete. Missing entry in config file for '"
                    + entry.getConfigKey() + "'");
        }
        // Email entries are checked for syntax only after the blank check, so a blank entry always
        // reports "Missing".
        if (email && !isValidEmail(value)) {
            throw new IllegalStateException(
                "Email setup incomplete. Invalid entry in config file for '"
                    + entry.getConfigKey() + "': " + value);
        }
    }

    /**
     * @return the admin email address or <code>NULL</code> if none available.
     */
    public String getAdminEmail() {
        return ConfigurationServerEntry.MAIL_ADMIN_EMAIL
                .getValue(getController());
    }

    /**
     * @return the default from address used in emails.
     */
    public InternetAddress getDefaultFrom() {
        String name = ConfigurationServerEntry.MAIL_DEFAULT_FROM_NAME
                .getValue(getController());
        String email = ConfigurationServerEntry.MAIL_DEFAULT_FROM_EMAIL
                .getValue(getController());
        try {
            // The sender is built only when the whole mail configuration validates, including the
            // admin address. Otherwise the exception is logged and null is returned.
            validateConfig();
            InternetAddress from = new InternetAddress(email);
            from.setPersonal(name, "UTF-8");
            return from;
        } catch (Exception e) {
            logSevere("Unable to get default from address. Invalid: " + name
                + " (" + email + "): " + e);
            return null;
        }
    }

    /**
     * @return the default replyto address used in emails.
     */
    public InternetAddress getDefaultReplyTo() {
        String email = ConfigurationServerEntry.MAIL_DEFAULT_REPLYTO_EMAIL
                .getValue(getController());
        if (StringUtils.isBlank(email)) {
            // Reply-to is optional: a blank address yields null, and callers then set no Reply-To
            // header. The display name is shared with the default sender.
            return null;
        }
        String name = ConfigurationServerEntry.MAIL_DEFAULT_FROM_NAME
                .getValue(getController());
        try {
            InternetAddress replyto = new InternetAddress(email);
            replyto.setPersonal(name, "UTF-8");
            return replyto;
        } catch (Exception e) {
            logSevere("Unable to get default reply-to address. Invalid: "
                + email);
            return null;
        }
    }

    // Email Features *********************************************************

    /**
     * Sends an email with the given params.
     * 
     * @param toEmail
     * @param subject
     * @param bodyText
     * @return if the email got sent.
     */
    public final boolean sendMessage(String toEmail, String subject,
        String bodyText)
    {
        // A null message means creation failed and was already logged, so there is nothing to
        // send.
        MimeMessage m = createMimeMessage(toEmail, subject, bodyText);
        if (m == null) {
            return false;
        }
        return sendMessage(m);
    }

    /**
     * Sends a email.
     * 
     * @param message
     * @return if the email got sent.
     */
    public final boolean sendMessage(MimeMessage message) {
        Reject.ifNull(message, "Message is null");
        String to = "";
        try {
            if (isFiner()) {
                logFiner("Sending email to "
                    + Arrays.asList(message
                        .getRecipients(Message.RecipientType.TO)));
            }
            // Checked before initialized, so tests can capture messages even without an SMTP host.
            // Capturing counts as a successful send.
            if (sentMessages != null) {
                sentMessages.add(message);
                logFine("Not sending email in test mode. '"
                    + message.getSubject() + "'");
                return true;
            }

            // No usable SMTP setup, so the send is refused without an attempt.
            if (!initialized) {
                return false;
            }

            // Stamps the sent date only once. saveChanges updates the headers, so a message that
            // was resent keeps its first date.
            if (message.getSentDate() == null) {
                message.setSentDate(new Date());
                message.saveChanges();
            }

            MimeMessage adminCopy = null;
            // Config switch that sends a copy of every outgoing message to the admin address.
            boolean ccAdmin = ConfigurationServerEntry.MAIL_ADMIN_CC
                    .getValueBoolean(getController());
            // Builds the TO recipients as one comma-separated string, e.g. "a@x, b@y". It is used
            // for logging and for the admin copy's subject.
            to = Arrays.asList(message.getRecipients(Message.RecipientType.TO))
                    .toString().replace("[", "").replace("]", "");
            if (ccAdmin) {
                String adminEmail = EmailUtil.getInstance(getController())
                        .getAdminEmail();
                // The admin address is compared with each TO recipient's address, so no copy is
                // made when the admin is one of them.
                if (isValidEmail(adminEmail)
                    && !isRecipient(message.getRecipients(Message.RecipientType.TO), adminEmail))
                {
                    // Send out copy to admin, but not if already a recipient
                    adminCopy = new MimeMessage(message);
                    // The copy goes only to the admin. CC and BCC are cleared so the original's
                    // other recipients do not get it twice.
                    adminCopy.setRecipients(Message.RecipientType.TO, adminEmail);
                    adminCopy.setRecipients(Message.RecipientType.CC, (Address[]) null);
                    adminCopy.setRecipients(Message.RecipientType.BCC, (Address[]) null);
                    // Subject "Report" sent to "a@x, b@y" becomes "Report | to: a@x, b@y" in the
                    // copy.
                    adminCopy.setSubject(message.getSubject() + " | to: " + to);
                    adminCopy.saveChanges();
                }
            }
            // openTransport throws MessagingException both on bad configuration and on connect
            // failure, so either case ends in the catch below and returns false.
            Transport transport = openTransport();
            try {
                transport.sendMessage(message, message.getAllRecipients());
                if (adminCopy != null) {
                    transport.sendMessage(adminCopy, adminCopy.getAllRecipients());
                }
            } finally {
                // Closing in finally releases the connection even when sending the original or the
                // copy fails.
                transport.close();
            }
            return true;
        } catch (MessagingException e) {
            // to is still "" if the failure came before the recipients were read.
            logWarning(to + ": Unable to send email: " + e.toString()
                + ". Message: " + message + ". " + e.getMessage());
            return false;
        }
    }

    /**
     * Creates a new {@link MimeMessage} instance.
     * 
     * @param toEmail
     * @param subject
     * @param bodyText
     *            returning plain or html content
     * @return the freshly created {@link MimeMessage} or NULL if creation
     *         failed
     */
    public final MimeMessage createMimeMessage(String toEmail, String subject,
        String bodyText)
    {
        // Blank arguments are rejected before anything is built, so callers get no null for them.
        Reject.ifBlank(toEmail, "toEmail is blank");
        Reject.ifBlank(subject, "Subject is blank");
        Reject.ifBlank(bodyText, "BodyText is blank");
        try {
            // No session is attached; sendMessage sends through the transport from openTransport,
            // which has its own session.
            MimeMessage message = new MimeMessage((Session) null);
            message.setSubject(subject);
            Address to = new InternetAddress(toEmail);
            message.setRecipient(Message.RecipientType.TO, to);

            // getDefaultFrom returns null when the mail config does not validate, so the sender
            // depends on all three required entries.
            message.setFrom(getDefaultFrom());
            Address replyTo = getDefaultReplyTo();
            if (replyTo != null) {
                message.setReplyTo(new Address[]{replyTo});
            }
            // Overrides the subject set above, now encoded as UTF-8.
            message.setSubject(subject, "UTF-8");
            // A case-sensitive check: a body containing "<html" is sent as HTML, and anything
            // else, including "<HTML", goes out as plain text. Both are UTF-8.
            if (bodyText.contains("<html")) {
                message.setText(bodyText, "UTF-8", "html");
            } else {
                message.setText(bodyText, "UTF-8");
            }
            message.saveChanges();
            return message;
        } catch (MessagingException e) {
            logSevere("Unable to create email: " + e.toString() + ". To: "
                + toEmail + ". Subject: " + subject + ". " + e.getMessage());
            return null;
        }
    }

    /**
     * Creates a new {@link MimeMessage} instance with attachements.
     * 
     * @param toEmail
     * @param subject
     * @param bodyText
     *            returning plain or html content
     * @param attachments
     * @return the freshly created {@link MimeMessage} or NULL if creation
     *         failed
     */
    public final MimeMessage createMimeMessage(String toEmail, String subject,
        String bodyText, DataSource... attachments)
    {
        Reject.ifBlank(toEmail, "toEmail is blank");
        Reject.ifBlank(subject, "Subject is blank");
        Reject.ifBlank(bodyText, "BodyText is blank");
        try {
            // Same header setup as the plain variant, but the body goes into the first part of a
            // multipart message.
            MimeMessage message = new MimeMessage((Session) null);
            message.setSubject(subject);
            Address to = new InternetAddress(toEmail);
            message.setRecipient(Message.RecipientType.TO, to);

            message.setFrom(getDefaultFrom());
            Address replyTo = getDefaultReplyTo();
            if (replyTo != null) {
                message.setReplyTo(new Address[]{replyTo});
            }
            // Unlike the plain variant, the subject is set without an explicit charset.
            message.setSubject(subject);

            // Create a multipart message for attachment
            MimeMultipart multi = new MimeMultipart();

            // Now set the actual message
            BodyPart part = new MimeBodyPart();
            // HTML detection is the same case-sensitive "<html" check. The HTML part declares
            // utf-8, while plain text uses setText's default charset.
            if (bodyText.contains("<html")) {
                part.addHeader("Content-Type", "text/html");
                part.setContent(bodyText, "text/html; charset=utf-8");
            } else {
                part.setText(bodyText);
            }
            multi.addBodyPart(part);
            // Each attachment becomes its own part after the body, in argument order. With no
            // attachments the message has just the body part.
            for (DataSource attachment : attachments) {
                Reject.ifNull(attachment, "Attachement is null");
                // Part two is attachment
                part = new MimeBodyPart();
                part.setDataHandler(new DataHandler(attachment));
                // The attachment's advertised name comes from the data source, so the override in
                // createFileDataSource decides the name the recipient sees.
                part.setFileName(attachment.getName());
                multi.addBodyPart(part);
            }

            // Put parts in message
            message.setContent(multi);
            message.saveChanges();

            return message;
        } catch (MessagingException e) {
            // Logs the full body and the number of attachments to help trace which message failed.
            logSevere("Unable to create email: " + e.toString() + ". To: "
                + toEmail + ". Subject: " + subject + ". Body: " + bodyText
                + ", " + attachments.length + " attachements. "
                + e.getMessage());
            return null;
        }
    }

    /**
     * Creates a {@link DataSource} for a file.
     * 
     * @param file
     *            the file to create the datahandler for.
     * @return the datasource
     */
    public static DataSource createFileDataSource(Path file) {
        // Uses the file's own name as the attachment name.
        return createFileDataSource(file, null);
    }

    /**
     * Creates a {@link DataSource} for a file.
     * 
     * @param file
     *            the file to create the datahandler for.
     * @param filename
     *            the name of the file to be advised to the client. NULL = Uses
     *            orignal name.
     * @return the datasource
     */
    public static DataSource createFileDataSource(final Path file,
        final String filename)
    {
        // The path must exist and be a regular file; directories and missing paths are rejected
        // before any data source is made.
        Reject.ifNull(file, "File is null");
        Reject.ifFalse(Files.exists(file),
            "File does not exists: " + file.toAbsolutePath());
        Reject.ifFalse(Files.isRegularFile(file),
            "File is not a file: " + file.toAbsolutePath());

        // A non-blank filename replaces the real file name. A null or blank one falls back to the
        // name on disk.
        FileDataSource datasource = new FileDataSource(file.toFile()) {
            public String getName() {
                if (StringUtils.isNotBlank(filename)) {
                    return filename;
                }
                return super.getName();
            }
        };
        // The content type is derived from the real file's name through MimeUtils. A renamed
        // attachment still gets the type of the underlying file, for example "report.pdf" shown as
        // "a.txt" keeps the PDF type.
        datasource.setFileTypeMap(new FileTypeMap() {
            public String getContentType(File aFile) {
                return getContentType(aFile.getName());
            }

            public String getContentType(String filename) {
                return MimeUtils.getMimeType(filename);
            }
        });
        return datasource;
    }

    public static boolean isValidEmail(String email) {
        return Util.isValidEmail(email);
    }

    /**
     * Retrieves the most specific email address for this account.
     * <p>
     * 1. {@link Account#getEmails()} <br>
     * 2. {@link Account#getUsername()} if a valid email and not authenticated
     * by Shibboleth<br>
     * 3. Lookup in LDAP if enabled<br>
     *
     *
     * @param account
     * @return the email or <code>null</code> if not found
     */
    public String retrieveEmail(final Account account) {
        // Returns mapped rather than raw account emails.
        return retrieveEmail(account, false);
    }

    /**
     * Retrieves the most specific email address for this account.
     * <p>
     * 1. {@link Account#getEmails()} <br>
     * 2. {@link Account#getUsername()} if a valid email and not authenticated
     * by Shibboleth<br>
     * 3. Lookup in LDAP if enabled<br>
     *
     *
     * @param account
     * @param returnRawValues
     *            when returning account emails do not perform any entity
     *            mapping.
     * @return the email or <code>null</code> if not found
     */
    public String retrieveEmail(final Account account,
        final boolean returnRawValues)
    {
        // Sources are tried in order and the first hit wins: the first stored email, then the
        // username if it is a valid address and the account is not authenticated by Shibboleth,
        // then LDAP.
        if (account == null) {
            return null;
        }

        if (!account.getEmails().isEmpty()) {
            if (returnRawValues) {
                // Raw and mapped lists are indexed alike, but only the mapped list is checked for
                // emptiness.
                return account.getRawEmails().get(0);
            } else {
                return account.getEmails().get(0);
            }
        }
        if (isValidEmail(account.getUsername()) && !account.authByShibboleth()) {
            return account.getUsername();
        }

        if (LDAPUtils.isEnabled(getController())) {
            try {
                // lookupMailInLDAP throws when no server yields an address. That and any other
                // failure are logged at fine level and end in null.
                String ldapMail = lookupMailInLDAP(account.getUsername());
                if (StringUtils.isNotBlank(ldapMail)) {
                    return ldapMail;
                }
            } catch (Exception e) {
                logFine(e.getMessage());
            }
        }
        return null;
    }

    /**
     * @return true if an account registered under this address is activated by a mail to it:
     *         its domain is in REGISTER_ACCOUNT_DOMAINS_MAIL_ACTIVATION ("*" = every domain).
     */
    public boolean requiresMailCheck(String email) {
        String domains = ConfigurationServerEntry.REGISTER_ACCOUNT_DOMAINS_MAIL_ACTIVATION
            .getValue(getController());
        if (StringUtils.isBlank(domains) || !isValidEmail(email)) {
            return false;
        }
        String domain = email.trim().toLowerCase();
        domain = domain.substring(domain.indexOf('@') + 1);
        for (String d : domains.trim().toLowerCase().replace("@", "").split(",")) {
            if ("*".equals(d.trim()) || domain.equals(d.trim())) {
                return true;
            }
        }
        return false;
    }

    public static boolean isFreemailer(final String email) {
        if (email == null) {
            return false;
        }
        String domain = email.toLowerCase();
        domain = "." + domain.substring(domain.lastIndexOf('@') + 1) + ".";
        for (String freeMailer : FREE_MAILER_DOMAINS) {
            String entry = freeMailer.endsWith(".") ? freeMailer : freeMailer + ".";
            if (domain.contains("." + entry)) {
                return true;
            }
        }
        return false;
    }

    // Internal ***************************************************************

    private Session getSession() {
        // Builds a new session from the current properties on each call, so changes made by
        // initialize apply to the next transport.
        return Session.getInstance(properties);
    }

    /**
     * Only InternetAddress recipients are compared, by bare address and ignoring case, so display
     * names do not matter.
     */
    private static boolean isRecipient(Address[] recipients, String email) {
        for (Address address : recipients) {
            if (address instanceof InternetAddress
                && email.equalsIgnoreCase(((InternetAddress) address).getAddress()))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * A configuration error is turned into MessagingException, so sendMessage handles it like a
     * delivery failure and returns false.
     */
    private Transport openTransport() throws MessagingException {
        try {
            validateConfig();
        } catch (IllegalStateException ise) {
            throw new MessagingException("Configuration validation failed.", ise);
        }
        // Connect to smtp host.
        String smtpHost = ConfigurationServerEntry.MAIL_SMTP_HOST
                .getValue(getController());

        String username = ConfigurationServerEntry.MAIL_SMTP_USER
                .getValue(getController());
        char[] passwordChars = LoginUtil
                .deobfuscate(ConfigurationServerEntry.MAIL_SMTP_PASSWORD_OBF
                        .getValue(getController()));
        String password;
        if (passwordChars == null || passwordChars.length == 0) {
            // Use plain text password
            password = ConfigurationServerEntry.MAIL_SMTP_PASSWORD
                    .getValue(getController());
        } else {
            password = Util.toString(passwordChars);
        }
        Session session = getSession();
        Transport transport = session.getTransport("smtp");

        // The host string is split the same way initialize splits it; without a colon the
        // transport uses the port from the session properties or its default.
        int i = smtpHost.indexOf(':');
        if (i < 0) {
            // Connect with default port
            transport.connect(smtpHost, username, password);
        } else {
            try {
                int port = Integer.valueOf(smtpHost.substring(i + 1,
                    smtpHost.length()).trim());
                String host = smtpHost.substring(0, i);
                transport.connect(host, port, username, password);
            } catch (IllegalArgumentException e) {
                throw new MessagingException("Unable to parse smtp host: "
                    + smtpHost + ". " + e);
            }
        }
        return transport;
    }

    /**
     * Servers are tried in list order. A NamingException or IllegalStateException moves on to the
     * next server. A server that answers ends the search, whether or not an address was found. No
     * address throws SecurityException.
     */
    private String lookupMailInLDAP(String username)
        throws de.prinonor.powerfolder.security.SecurityException
    {
        String email = null;

        List<LDAPConfiguration> ldapServers = Server.getInstance(getController()).getLDAPServers();
        for (LDAPConfiguration ldapConfig : ldapServers) {
            String serverURL = ldapConfig.getServerURL();
            String filter = ldapConfig.getSearchExpression();
            Reject.ifBlank(filter,
                "LDAP search query filter expression is blank");
            Reject.ifFalse(filter.contains("$username"),
                "LDAP Search filter expression does not contain placeholder for username ($username).");
            filter = filter.trim();
            // A filter missing both parentheses gets wrapped: "uid=$username" becomes
            // "(uid=$username)". One that has either parenthesis is left as it is.
            if (!filter.startsWith("(") && !filter.endsWith(")")) {
                filter = "(" + filter + ")";
            }
            // The username is escaped first so that its characters cannot change the filter, e.g.
            // "a*b" is inserted as "a\2ab".
            filter = filter.replace("$username", escapeLDAPFilterValue(username));
            String ldapSearchbase = ldapConfig.getSearchBase();
            String searchUsername = ldapConfig.getSearchUsername();
            String searchPassword = Util.toString(LoginUtil
                    .deobfuscate(ldapConfig.getPasswordObf()));
            try {
                // Explode out the mapping list from the mapping.mail string.
                String[] mailMappings = ldapConfig.getMappingMail().split(",");
                for (String mailMapping : mailMappings) {
                    if (StringUtils.isBlank(mailMapping)) {
                        continue;
                    }

                    // Try to obtain the mail address using this mapping.
                    email = (String) LDAPUtils.getAttributeValue(serverURL,
                        searchUsername, searchPassword, ldapSearchbase, filter,
                        mailMapping.trim());

                    if (StringUtils.isBlank(email)) {
                        // Nope.
                        continue;
                    }

                    // Mapping found something. Trim [SMTP:] or similar.
                    int colon = email.indexOf(':');
                    if (colon >= 0) {
                        String prefix = email.substring(0, colon).toUpperCase();
                        // Take out prefix for now.
                        email = email.substring(colon + 1);
                        if (!"SMTP".equals(prefix)) {
                            email = null;
                            continue;
                        }
                    }

                    if (isValidEmail(email)) {
                        return email;
                    }
                    // Reset so that an invalid value does not survive as the result of this
                    // server.
                    email = null;
                }

                // Reached when every mapping was blank or invalid; the loop still stops after this
                // server.
                if (email == null) {
                    logFine("Email not found for '" + filter + "' @ '"
                        + serverURL + "', search base '" + ldapSearchbase
                        + "'. Mapping: " + ldapConfig.getMappingMail());
                }
            } catch (NamingException e) {
                logWarning("Email not found for '" + filter + "' @ '"
                    + serverURL + "', search base '" + ldapSearchbase + "': "
                    + e);
                continue;
            } catch (IllegalStateException e) {
                logWarning("Found multiple Email not found for '" + filter + "' @ '"
                    + serverURL + "', search base '" + ldapSearchbase + "'."
                    + e);
                continue;
            }

            // Only try the next server if this one failed with an error.
            break;
        }

        // Reached when every server failed or the answering server had no valid address.
        if (email == null) {
            throw new de.prinonor.powerfolder.security.SecurityException(
                "Email not found for '" + username + "' in LDAP");
        }
        return email;
    }

    /**
     * Escapes the special characters of an LDAP search filter value.
     */
    private static String escapeLDAPFilterValue(String value) {
        // Escapes the five characters that have a meaning in an RFC 4515 filter value as "\" plus
        // two hex digits, e.g. "(x)" becomes "\28x\29". Other characters pass through unchanged.
        if (value == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(value.length());
        for (char c : value.toCharArray()) {
            switch (c) {
                case '\\' :
                    sb.append("\\5c");
                    break;
                case '*' :
                    sb.append("\\2a");
                    break;
                case '(' :
                    sb.append("\\28");
                    break;
                case ')' :
                    sb.append("\\29");
                    break;
                case '\0' :
                    sb.append("\\00");
                    break;
                default :
                    sb.append(c);
            }
        }
        return sb.toString();
    }
}
