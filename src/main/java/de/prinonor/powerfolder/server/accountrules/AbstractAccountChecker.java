package de.prinonor.powerfolder.server.accountrules;

import de.prinonor.powerfolder.ConfigurationEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.PFComponent;
import de.prinonor.powerfolder.clientserver.Notification;
import de.prinonor.powerfolder.message.clientserver.AccountDetails;
import de.prinonor.powerfolder.pro.loader.LicenseKey;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.AdminPermission;
import de.prinonor.powerfolder.security.OnlineStorageSubscription;
import de.prinonor.powerfolder.server.db.DAOProvider;
import de.prinonor.powerfolder.server.db.LicenseKeyStore;
import de.prinonor.powerfolder.server.db.NotificationDAO;
import de.prinonor.powerfolder.server.helpers.AccountDetailsFactory;
import de.prinonor.powerfolder.server.helpers.MailService;
import de.prinonor.powerfolder.server.web.context.AccountContextBuilder;
import de.prinonor.powerfolder.server.web.core.WebUrlBuilder;
import de.prinonor.powerfolder.util.Format;
import de.prinonor.powerfolder.util.Profiling;
import de.prinonor.powerfolder.util.ProfilingEntry;
import de.prinonor.powerfolder.util.Reject;
import de.prinonor.powerfolder.util.Translator;
import de.prinonor.powerfolder.util.VelocityTools;

import java.io.UnsupportedEncodingException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import javax.mail.MessagingException;
import javax.mail.internet.MimeMessage;

import org.apache.velocity.VelocityContext;

/**
 * Class which esp. checks for expirations.
 */
public abstract class AbstractAccountChecker extends PFComponent {

	private static final String DISPLAY_DATE_FORMAT = "dd-MMM-yyyy";
	private static final String ISO_DATE_FORMAT = "yyyy-MM-dd";

	public AbstractAccountChecker(Controller controller) {
		super(controller);
	}

	private NotificationDAO getNotificationRepository() {
		return DAOProvider.getInstance(getController()).getNotificationDAO();
	}

	/**
	 * Admin accounts are never checked. A reached condition takes precedence, so onConditionNear
	 * runs only when the condition is not reached.
	 */
	public final void checkAccount(Account account) {
		if (isFiner()) {
			logFiner("Checking user: " + account);
		}
		if (account.hasPermission(AdminPermission.INSTANCE)) {
			logFiner("Skipping account check on admin user: " + account);
			return;
		}

		ProfilingEntry pe = Profiling.start();
		if (isConditionReached(account)) {
			if (isFiner()) {
				logFiner("Condition reached: " + account);
			}
			onConditionReached(account);
		} else if (isConditionNear(account)) {
			if (isFiner()) {
				logFiner("Condition near: " + account);
			}
			onConditionNear(account);
		} else {
			if (isFiner()) {
				logFiner("User is ok: " + account);
			}
		}
		Profiling.end(pe);
	}

	/**
	 * @param account
	 * @return true if condition to a hard expire is near.
	 */
	protected abstract boolean isConditionNear(Account account);

	/**
	 * Do something needed. Typically by sending a warning message.
	 */
	protected abstract void onConditionNear(Account account);

	/**
	 * @param account
	 * @return true if condition to a hard expire is met.
	 */
	protected abstract boolean isConditionReached(Account account);

	/**
	 * Do something needed. Typically by sending a expiring message message.
	 */
	protected abstract void onConditionReached(Account account);

	/**
	 * Creates the velocity context filled in with the account details.
	 * 
	 * @param account
	 * @return the filled context
	 */
	protected VelocityContext createVelocityContext(Account account) {
		Reject.ifNull(account, "Account is null");

		VelocityContext context = new VelocityContext();
		new AccountContextBuilder(getController()).fill(context, account);
		context.put("username", VelocityTools.escapeXSite(account
			.getUsername()));
		context.put("accountType", account.getOSSubscription().getDescription());
		context.put("spaceAllowed", Format.formatBytesShort(account
			.getOSSubscription().getStorageSize()));
		AccountDetails details = AccountDetailsFactory.create(getController(),
			account);
		context.put("spaceUsed", Format.formatBytesShort(details
			.getSpaceUsed()));
		context.put("archiveSize", Format.formatBytesShort(details.getArchiveSize()));
		context.put("daysLeft", account.getOSSubscription().getDaysLeft());
		context.put("daysSinceRegistration", account.getDaysSinceRegistration());
		context.put("t",
			Translator
				.findOrCreate(null, DAOProvider.getInstance(getController())
						.getConfigurationDao().getTranslations(), account));

		return context;
	}

	/**
	 * Creates an mime message
	 * 
	 * @param account
	 * @param subject
	 * @param bodyText
	 * @return the mime message to send, ready to send or null if email address
	 *         for user could not be found.
	 * @throws MessagingException
	 * @throws UnsupportedEncodingException
	 */
	protected final MimeMessage createEmailMessage(Account account,
		String subject, String bodyText) throws MessagingException,
		UnsupportedEncodingException
	{
		Reject.ifNull(account, "Receiver is blank");
		Reject.ifBlank(subject, "Subject is blank");
		Reject.ifBlank(bodyText, "BodyText is blank");

		MailService mailService = MailService.getInstance(getController());
		String email = mailService.getEmailAddress(account);
		if (email == null) {
			return null;
		}
		MimeMessage msg = mailService.createMessage(email, subject, bodyText);
		if (msg == null) {
			return null;
		}
		// saveChanges updates the message headers before the message is handed back for sending.
		msg.saveChanges();
		return msg;
	}

	/**
	 * Sends an message out.
	 * 
	 * @param msg
	 */
	protected final void sendEmail(MimeMessage msg) {
		if (msg == null) {
			return;
		}
		MailService.getInstance(getController()).send(msg);
	}

	/**
	 * Stores the account.
	 * 
	 * @param account
	 */
	protected final void saveAccount(Account account) {
		Reject.ifNull(account, "Account is null");
		DAOProvider.getInstance(getController()).getAccountDAO().store(
			account);
	}

	/**
	 * @return the "buy" url, either already an absolute url or one relative to
	 *         '/'
	 */
	protected String getBuyUrl() {
		String buyUrl = ConfigurationEntry.PROVIDER_BUY_URL
				.getValue(getController());
		// Only URLs starting with "http:" or "https:" count as absolute. Any other value is
		// wrapped in a login URL with originalURI.
		return isHttpUrl(buyUrl) ? buyUrl : WebUrlBuilder.buildUrl(
				getController(), "/login?originalURI=" + buyUrl);
	}

	/**
	 * @return true if the given url is already a absolute url
	 */
	private boolean isHttpUrl(String buyUrl) {
		return buyUrl != null && (buyUrl.toLowerCase().startsWith("http:")
				|| buyUrl.toLowerCase().startsWith("https:"));
	}

	protected List<ExpiryNotice> buildSubscriptionItems(Account account,
			boolean cyf, boolean lic, boolean up)
	{
		// Builds the notices to include. cyf adds cloud space (Pro with an expiry only), lic adds
		// license keys, up adds update/support dates.
		List<ExpiryNotice> subItems = new ArrayList<ExpiryNotice>(3);
		if (cyf && account.isProUser()
				&& account.getOSSubscription().getValidTill() != null)
		{
			String k = "OS-" + account.getOSSubscription().getStorageSizeGB()
					+ "-"
					+ formatIsoDate(account.getOSSubscription().getValidTill());
			String desc = account.getOSSubscription().getDescription()
					+ " cloud space";
			subItems.add(new ExpiryNotice(k, desc, account.getOSSubscription()
					.getValidTill()));
		}
		if (lic) {
			Collection<LicenseKey> licenses = getLicenseKeys(account);
			if (!licenses.isEmpty()) {
				boolean activationServerOnly = false;
				// If any key is a server edition, non-server keys are left out of the expiring
				// list below.
				for (LicenseKey lk : licenses) {
					if (lk.getEdition().isServer()) {
						activationServerOnly = true;
					}
				}
				for (LicenseKey lk : licenses) {
					if (lk.isTrial()) {
						// Trial license, ignore
						continue;
					}
					if (lk.isAutoRenewKey() && account.willAutoRenew()) {
						// Auto-renewed keys are skipped
						continue;
					}
					if (lk.getExpiration() != null) {
						// Non-server keys are only listed if no server key exists
						if (lk.getEdition().isServer() || !activationServerOnly) {
							String k = "LIC_" + lk.getKeyId();
							// Server editions show the user count or the server count. Other
							// editions show the device count only when it lies between 1 and 998.
							String desc = lk.getEdition().isServer()
									? ("" + (lk.isUserBased()
											? (" (" + lk.getMaxUsers() + " User)")
											: (" (" + lk.getDevices() + " Server)")))
											: (""
													+ (lk.getDevices() > 0 && lk.getDevices() < 999
															? (" (" + lk.getDevices() + " devices)")
															: ""));
							String comp = "PowerFolder" + desc;
							if (!lk.getOwner().equals(account.getUsername())) {
								comp += (" for ") + lk.getOwner();
							}
							subItems.add(new ExpiryNotice(k, comp, lk.getExpiration()));
						}
					} else if (!lk.isPermanent()) {
						// Neither expiring nor permanent
						logSevere("Found invalid, non expirable license for "
								+ account + ". " + lk.getKeyId());
					}
					// The update/support notice is added for every key, including ones that were
					// not listed as expiring.
					if (up) {
						Date updateExpiry = getUpdateSupportExpiry(lk);
						if (updateExpiry != null) {
							// The key is date-based, so two licenses with the same update expiry
							// produce the same notice key.
							String k = "UPSUP_" + formatIsoDate(updateExpiry);
							subItems.add(new ExpiryNotice(k,
									"Software Updates and Support", updateExpiry));
						}
					}
				}
			}
		}
		return subItems;
	}

	/**
	 * Extract the date of what the update & support will expire.
	 * 
	 * @param licenseKey
	 * @return the expiry date or null if none could be determined
	 */
	private Date getUpdateSupportExpiry(LicenseKey licenseKey) {
		if (licenseKey.getUpdateServiceUsername() == null) {
			return null;
		}
		// Any key whose update username starts with "powerfolderpro" gets a fixed expiry of 1 May
		// 2008, at the current time of day.
		if (licenseKey.getUpdateServiceUsername().startsWith("powerfolderpro")) {
			// This is Pro
			Calendar cal = Calendar.getInstance();
			cal.set(Calendar.YEAR, 2008);
			cal.set(Calendar.MONTH, Calendar.MAY);
			cal.set(Calendar.DAY_OF_MONTH, 1);
			return cal.getTime();
		}

		if (!licenseKey.getUpdateServiceUsername().startsWith("ppc200")) {
			return null;
		}

		try {
			// The pattern reads the year and month after the literal "ppc". The expiry is that
			// month plus one year and one month, e.g. ppc200805 becomes June 2009.
			Date d = new SimpleDateFormat("'ppc'yyyyMM").parse(licenseKey
				.getUpdateServiceUsername());
			Calendar cal = Calendar.getInstance();
			cal.setTime(d);
			cal.add(Calendar.YEAR, 1);
			cal.add(Calendar.MONTH, 1);
			return cal.getTime();
		} catch (ParseException e) {
			logSevere("Unable to parse update service expiration date from update service username: "
					+ licenseKey.getUpdateServiceUsername(), e);
			return null;
		}
	}

	private Collection<LicenseKey> getLicenseKeys(Account account) {
		return new LicenseKeyStore(getController())
				.findByAccount(account);
	}

	protected boolean isStorageExpired(Account account) {
		OnlineStorageSubscription sub = account.getOSSubscription();
		// A storage size of zero is treated as having no subscription, so it is never expired.
		if (sub.getStorageSize() == 0) {
			// No OS Sub
			return false;
		}

		return sub.isExpired();
	}

	private String formatIsoDate(Date validTill) {
		// A new SimpleDateFormat is created on each call because instances are not thread-safe.
		SimpleDateFormat isoDateFormat = new SimpleDateFormat(ISO_DATE_FORMAT);
		return isoDateFormat.format(validTill);
	}

	private String formatDisplayDate(Date d) {
		SimpleDateFormat isoDateFormat = new SimpleDateFormat(
			DISPLAY_DATE_FORMAT);
		return isoDateFormat.format(d);
	}

	/**
	 * Checks all expiry items whether a notification email has been sent before
	 * for the provided expiry notices
	 * 
	 * @param account
	 * @param typePrefix
	 * @param expiryNotice
	 *            the expiry notice
	 * @return true if a notification for this account + expiry notice has been
	 *         sent.
	 */
	protected boolean isNotificationSent(Account account, String typePrefix,
		ExpiryNotice expiryNotice)
	{
		// Counts as sent only if at least one notification exists and every stored one has its
		// email flagged as sent.
		String notificationId = buildNotificationId(typePrefix, expiryNotice);
		Collection<Notification> notifications = getNotificationRepository()
			.findByAccountOIDAndTypeId(account.getOID(), notificationId);
		if (notifications.isEmpty()) {
			return false;
		}
		for (Notification notification : notifications) {
			if (!notification.isEmailSent()) {
				return false;
			}
		}
		return true;
	}

	private String buildNotificationId(String typePrefix,
		ExpiryNotice expiryNotice)
	{
		// The id has the form prefix_key, e.g. "EXP_LIC_42". It must stay stable, because
		// deduplication depends on it.
		return typePrefix + '_' + expiryNotice.getKey();
	}

	/**
	 * Records the notifications so no messages will be send the second time.
	 * 
	 * @param account
	 * @param typePrefix
	 * @param expiryItems
	 */
	protected void recordNotifications(Account account, String typePrefix,
		List<ExpiryNotice> expiryItems)
	{
		// One notification is stored per notice, each marked as sent now.
		for (ExpiryNotice expiryItem : expiryItems) {
			Notification notification = new Notification(buildNotificationId(
				typePrefix, expiryItem));
			notification.setAccountOID(account.getOID());
			notification.setEmailSentDate(new Date());
			getNotificationRepository().store(notification);
		}
	}

	/**
	 * An expiry notice.
	 */
	protected class ExpiryNotice {
		private Date expiry;
		private String description;
		private String key;

		protected ExpiryNotice(String key, String description, Date expiry)
		{
			this.expiry = expiry;
			this.description = description;
			this.key = key;
		}

		public String getKey() {
			return key;
		}

		public boolean isExpired() {
			return new Date().after(expiry);
		}

		public Date getExpiry() {
			return expiry;
		}

		/**
		 * Wheather the notice will expire within the given days
		 * 
		 * @param days
		 * @return true if not yet expired and expiring within the given days
		 */
		public boolean expiresWithin(int days) {
			if (isExpired()) {
				return false;
			}
			return getDaysLeft2() <= days;
		}

		public int getDaysLeft2() {
			// Whole days are rounded down, so 47 hours gives 1. An expired or current date gives
			// 0.
			long diff = expiry.getTime() - System.currentTimeMillis();
			if (diff > 0) {
				return (int) (diff / (24 * 60 * 60 * 1000));
			}
			return 0;
		}

		@Override
		public String toString() {
			if (isExpired()) {
				return description + " expired at "
					+ formatDisplayDate(expiry);
			}
			return description + " in " + getDaysLeft2() + " days";
		}
	}
}
