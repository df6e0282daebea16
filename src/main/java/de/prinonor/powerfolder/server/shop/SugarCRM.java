/*
 * Sends records to a CRM's REST service over HTTP. A client is built from a base URL, logs in once
 * to get a session id, and then stores accounts, opportunities and leads and links leads to
 * accounts or opportunities. Each operation writes its JSON payload as a string and posts it
 * through request as multipart form fields. Values are then picked out of the reply text by string
 * search, not by parsing it. The session id kept by login goes into every later payload, and the
 * store calls write the returned record id back into the passed object, which assign relies on.
 * Static helpers guess a country or website from a phone number or email address.
 */
package de.prinonor.powerfolder.server.shop;

import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.server.util.EmailUtil;
import de.prinonor.powerfolder.util.Convert;
import de.prinonor.powerfolder.util.StreamUtils;
import de.prinonor.powerfolder.util.StringUtils;
import de.prinonor.powerfolder.util.VelocityTools;
import de.prinonor.powerfolder.util.logging.Loggable;

import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClientBuilder;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Simple interface to the Sugar CRM REST API.
 */
public class SugarCRM extends Loggable {

    public static final String GOOGLE_ADWORDS_2014_CAMPAIGN_ID = "dadc0ee1"
        + "-36d6-1c71-5b97-54277f759f5b";

    public static final String EMAIL_MARKETING_2014_CAMPAIGN_ID =
        "98515b2f-4aa7-75a6-1042-542c80d386bc";

    /**
     * Lead source values callers can pass to setLeadSource; storeLead and storeOpportunity send
     * such values as lead_source.
     */
    public static final String LEAD_SOURCE_CONTACT = "Contact";

    public static final String LEAD_SOURCE_SALES = "Sales";

    public static final String LEAD_SOURCE_SUPPORT = "Support";

    public static final String LEAD_SOURCE_INBOUND_CALL = "Inbound_Call";

    /** Campaign reserved for quick tests. */
    private static final String TEST_CAMPAIGN_ID =
        "f366765f-78b8-bef6-7227-54276c8a8d97";

    /**
     * Date-only pattern for every date sent, so the time of day is dropped. A new SimpleDateFormat
     * is made at each use, so no formatter instance is shared between threads.
     */
    private static final String CRM_DATE_FORMAT = "yyyy-MM-dd";

    /**
     * Session id from the last login; null before any login and after a failed one, in which case
     * the payloads carry the text null as session.
     */
    private String sessionID;
    /**
     * Credentials of the last login call, stored even when that login fails.
     */
    private String username;
    private String password;

    /**
     * Root of the CRM installation; request appends the REST endpoint path to it for every call.
     */
    private String baseURL;

    /**
     * Makes a client without a session; login has to succeed before store or assign calls send a
     * real session id.
     */
    public SugarCRM(String baseURL) {
        this.baseURL = baseURL;
    }

    /**
     * Reads URL and credentials from the server configuration and logs in only when all three are
     * non-blank. The boolean from login is ignored here, so a failed login still returns a client,
     * just with a null session.
     */
    public static SugarCRM newInstance(Controller controller) throws IOException {
        String url = ConfigurationServerEntry.SUGAR_URL.getValue(controller);
        String username = ConfigurationServerEntry.SUGAR_USERNAME.getValue(controller);
        String password = ConfigurationServerEntry.SUGAR_PASSWORD.getValue(controller);
        SugarCRM crm = new SugarCRM(url);
        if (crm.isSupported() && StringUtils.isNotBlank(username)
            && StringUtils.isNotBlank(password))
        {
            crm.login(username, password);
        }
        return crm;
    }

    /**
     * Same test as the instance isSupported, but made on the configuration alone without building
     * a client.
     */
    public static boolean isSupported(Controller controller) {
        String url = ConfigurationServerEntry.SUGAR_URL.getValue(controller);
        return StringUtils.isNotBlank(url);
    }

    public boolean isSupported() {
        return StringUtils.isNotBlank(baseURL);
    }

    /**
     * Login to sugar RESTful api.
     * 
     * @return true if the login succeeded and a session id was received.
     */
    public boolean login(String username, String password) throws IOException {
        this.username = username;
        this.password = password;
        try {
            // MD5 is an algorithm every Java platform must provide, so the
            // NoSuchAlgorithmException branch is not expected to run.
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            // Signum 1 makes the digest a positive number; %032x gives its 32 lowercase hex
            // digits, leading zeros included, as the CRM compares them.
            String passwordHash = String.format("%032x", new BigInteger(1, md5.digest(password
                .getBytes("UTF-8"))));
            // Only the hash goes into the payload; the plain password is not sent.
            String jsonStr = "{\"user_auth\":{\"user_name\":\"" + username
                + "\",\"password\":\"" + passwordHash
                + "\",\"version\":\"1\"}, \"application_name\":\"RestClient\"}";

            if (isFine()) {
                logFine("Logging into " + baseURL + ", user: " + username);
            }

            String res = request("login", jsonStr);
            // The session id is the text after the first {"id":" in the reply, up to the next
            // quote; e.g. a reply starting {"id":"abc123","module_name":... yields abc123.
            int ids = res.indexOf("{\"id\":\"");
            if (ids >= 0) {
                int ide = res.indexOf("\"", ids + 9);
                if (ide > 0) {
                    sessionID = res.substring(ids + "{\"id\":\"".length(), ide);
                    if (isFine()) {
                        logFine("Login successful " + baseURL + ", user: "
                            + username);
                    }
                    return true;
                }
            }
            // Any reply without that marker, such as an error object, counts as failure and clears
            // the session, so later calls do not go out with an id from an earlier login.
            logWarning("Login into " + baseURL + ", user: " + username
                + " FAILED. Response: " + res);
            sessionID = null;
            return false;
        } catch (NoSuchAlgorithmException e) {
            // Wrapped unchecked so callers only deal with IOException from the network side.
            throw new RuntimeException(e);
        }
    }

    /**
     * Tests CRM functions.
     */
    public static void main(String... args) throws IOException {
        // Exits with status 0 when the two arguments are not given.
        if (args.length != 2) {
            System.out
                .println("Please specify username and password as parameter.");
            System.out.println("Usage: SugarCRM <username> <password>");
            System.exit(0);
        }
        String username = args[0];
        String password = args[1];

        // -Dsugar.crm.url=<url> points the test at another CRM (e.g. on this machine)
        SugarCRM crm = new SugarCRM(System.getProperty("sugar.crm.url", "https://www.crm.example/crm"));
        // Runs one pass against the CRM: stores an account, an opportunity for it, and a lead,
        // then updates that lead and links it to both. The login result is not checked, so the
        // later steps run even after a failed login.
        crm.login(username, password);

        // A preset id is sent, so each run addresses the same account record; the opportunity
        // below points at it through the same id.
        Account account = new Account();
        account.setId("a6178e33-efd2-03d9-6c3d-54200fb7daf5");
        account.setName("Test");
        account.setDescription("Test Account für Cloud Sugar API integration. Nicht löschen");
        account.setBillingAddressStreet("Straße 1");
        account.setBillingAddressPostalcode("12345");
        account.setBillingAddressCity("Stadt");
        account.setBillingAddressState("BY");
        account.setBillingAddressCountry("Germany");
        account.setAccountType("Customer");
        account.setCampaignID(TEST_CAMPAIGN_ID);
        account.setEmail1("testmail@shop.example");
        account.setPhoneFax("+4900000-FAX");
        account.setPhoneOffice("+491234567890");
        account.setWebsite("test.de");
        crm.storeAccount(account);

        Opportunity opp = new Opportunity();
        opp.setName("Test Opportunity");
        opp.setDescription("This is a description");
        opp.setDateClosed(new Date());
        opp.setSalesStage("Closed Won");
        opp.setAmount("1337");
        opp.setOpportunityType("Existing Business");
        opp.setAccountID("a6178e33-efd2-03d9-6c3d-54200fb7daf5");
        opp.setLeadSource("Registration_in_Client");
        opp.setProbability(107);
        opp.setNextStep("Delete this test");
        opp.setCampaignID(TEST_CAMPAIGN_ID);
        crm.storeOpportunity(opp);

        Lead lead = new Lead();
        // 390 days in the future
        lead.setCreateDate(new Date(System.currentTimeMillis()
            + (3600 * 1000L * 24 * 390)));
        lead.setStatus("Assigned");
        lead.setStatusDescription("Testlead. Kann gelöscht werden");
        lead.setLeadSource("Test");
        lead.setLeadSourceDescription("Our website");
        lead.setCampaignID(TEST_CAMPAIGN_ID);
        lead.setReferredBy("sales@partner");
        lead.setEmail1("test@shop.example");
        lead.setFirstName("Heinz");
        lead.setLastName("Stockhausen");
        lead.setTitle("Musiker");
        lead.setDepartment("Sirius A");
        lead.setAccountName("Sirius");
        lead.setPhoneWork("+49000222");
        lead.setPhoneFax("+4900001-FAX");
        lead.setPhoneMobile("+4916012345678");
        lead.setWebsite("en.wikipedia.org/wiki/Karlheinz_Stockhausen");
        lead.setPrimaryAddressStreet("Karlheinz-Stockhausen-Platz 1");
        lead.setPrimaryAddressPostalcode("51515");
        lead.setPrimaryAddressCity("Kürten");
        lead.setPrimaryAddressState("NRW");
        lead.setPrimaryAddressCountry("Germany");
        lead.setDescription("Erster lead mit der automatischen Anbindung");
        lead.setOpportunityAmount("10 User");
        crm.storeLead(lead);

        // A second Lead holding only the id and a last login date shows a partial update.
        // putIfNotBlank leaves out every unset field, so only id and lastlogin_c are sent. If the
        // first storeLead got no id back, only lastlogin_c goes out.
        Lead l = new Lead();
        l.setId(lead.getId());
        l.setLastLogin(new Date());
        crm.storeLead(l);

        // Assign to opportunity
        crm.assign(lead, opp);
        // Assign to account
        crm.assign(lead, account);
    }

    /**
     * Links the lead through the account's leads link field. Both ids must already be set, as the
     * store methods do when the CRM returns an id.
     */
    public boolean assign(Lead lead, Account account) throws IOException {
        return setRelationShip("Accounts", account.getId(), "leads", lead
            .getId());
    }

    /**
     * Same as the account variant, through the opportunity's leads link field.
     */
    public boolean assign(Lead lead, Opportunity opportunity)
        throws IOException
    {
        return setRelationShip("Opportunities", opportunity.getId(), "leads",
            lead.getId());
    }

    /**
     * Stores the account. Returns the Sugar ID. Updates the {@link Account}'s
     * ID.
     * 
     * @return the resulting SugarCRM id of the account.
     */
    public String storeAccount(Account account) throws IOException {
        try {
            // Envelope for set_entry: session, target module, and below it the fields as a list of
            // name/value objects.
            String js = "{\"session\":\"" + sessionID + "\"";
            js += ",\"module_name\":\"Accounts\"";

            // Only non-blank fields enter the list, so a blank or null value in the Account is not
            // sent at all. An update therefore cannot clear a field through this method.
            JSONArray data = new JSONArray();
            data = putIfNotBlank(data, "id", account.getId());
            data = putIfNotBlank(data, "name", account.getName());
            data = putIfNotBlank(data, "description", account.getDescription());
            data = putIfNotBlank(data, "email1", account.getEmail1());
            data = putIfNotBlank(data, "account_type", account.getAccountType());
            data = putIfNotBlank(data, "phone_office", account.getPhoneOffice());
            data = putIfNotBlank(data, "phone_fax", account.getPhoneFax());
            data = putIfNotBlank(data, "website", account.getWebsite());
            data = putIfNotBlank(data, "campaign_id", account.getCampaignID());
            data = putIfNotBlank(data, "billing_address_street",
                account.getBillingAddressStreet());
            data = putIfNotBlank(data, "billing_address_postalcode",
                account.getBillingAddressPostalcode());
            data = putIfNotBlank(data, "billing_address_city",
                account.getBillingAddressCity());
            data = putIfNotBlank(data, "billing_address_state",
                account.getBillingAddressState());
            data = putIfNotBlank(data, "billing_address_country",
                account.getBillingAddressCountry());

            js += ",\"name_value_list\":" + data.toString();
            js += "}";

            String res = request("set_entry", js);
            // readID takes the first id in the reply text. When none is found, null is returned
            // and logged, and the account keeps its previous id.
            String resId = readID(res);
            if (StringUtils.isNotBlank(resId)) {
                account.setId(resId);
                logInfo("Updated account in CRM: " + account.getName() + ": "
                    + data.toString());
            } else {
                logWarning("Unable to store account: " + res);
            }
            return resId;
        } catch (JSONException e) {
            // JSON building errors surface as IOException, the same as network errors.
            throw new IOException(e);
        }
    }

    /**
     * Stores the opportunity. Returns the Sugar ID. Updates the
     * {@link Opportunity}' ID.
     * 
     * @return the opportunity id.
     */
    public String storeOpportunity(Opportunity opportunity) throws IOException {
        try {
            String js = "{\"session\":\"" + sessionID + "\"";
            js += ",\"module_name\":\"Opportunities\"";

            JSONArray data = new JSONArray();
            data = putIfNotBlank(data, "id", opportunity.getId());
            data = putIfNotBlank(data, "name", opportunity.getName());
            data = putIfNotBlank(data, "description",
                opportunity.getDescription());
            data = putIfNotBlank(data, "account_id", opportunity.getAccountID());
            data = putIfNotBlank(data, "account_name",
                opportunity.getAccountName());
            data = putIfNotBlank(data, "amount", opportunity.getAmount());
            data = putIfNotBlank(data, "opportunity_type",
                opportunity.getOpportunityType());
            data = putIfNotBlank(data, "next_step", opportunity.getNextStep());
            // Probability is an int, so a negative value marks it as unset; 0 and up are sent as
            // text, e.g. 50 becomes "50".
            if (opportunity.getProbability() >= 0) {
                data = putIfNotBlank(data, "probability",
                    String.valueOf(opportunity.getProbability()));
            }
            data = putIfNotBlank(data, "sales_stage",
                opportunity.getSalesStage());
            data = putIfNotBlank(data, "lead_source",
                opportunity.getLeadSource());
            data = putIfNotBlank(data, "campaign_id",
                opportunity.getCampaignID());
            data = putIfNotBlank(data, "avangate_order_reference_c",
                opportunity.getAvangateOrderReference());
            // Sent as yyyy-MM-dd in the JVM's default time zone, so a date late in the evening in
            // another zone may land on a different day.
            if (opportunity.getDateClosed() != null) {
                data = putIfNotBlank(data, "date_closed",
                    new SimpleDateFormat(CRM_DATE_FORMAT).format(opportunity
                        .getDateClosed()));
            }

            js += ",\"name_value_list\":" + data.toString();
            js += "}";

            String res = request("set_entry", js);
            // As with accounts, a blank id leaves the opportunity's id unchanged and null is
            // returned.
            String resId = readID(res);
            if (StringUtils.isNotBlank(resId)) {
                opportunity.setId(resId);
                logInfo("Updated opportunity in CRM: " + opportunity.getName()
                    + ": " + data.toString());
            } else {
                logWarning("Unable to store opportunity: " + res);
            }
            return resId;
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    /**
     * Stores the lead. Returns the Sugar ID. Updates the {@link Lead}' ID.
     * 
     * @return the lead id.
     */
    public String storeLead(Lead lead) throws IOException {
        try {
            String js = "{\"session\":\"" + sessionID + "\"";
            js += ",\"module_name\":\"Leads\"";

            JSONArray data = new JSONArray();
            // Field order in the list follows these calls; each field is added at most once, since
            // each name appears in a single call.
            data = putIfNotBlank(data, "email1", lead.getEmail1());
            data = putIfNotBlank(data, "id", lead.getId());
            // The create date is written to date_modified together with update_date_modified 0;
            // both go out only when a create date is set.
            if (lead.getCreateDate() != null) {
                String date = new SimpleDateFormat(CRM_DATE_FORMAT).format(lead
                    .getCreateDate());
                data = putIfNotBlank(data, "date_modified", date);
                data = putIfNotBlank(data, "update_date_modified", "0");
            }
            data = putIfNotBlank(data, "first_name", lead.getFirstName());
            data = putIfNotBlank(data, "last_name", lead.getLastName());
            data = putIfNotBlank(data, "title", lead.getTitle());
            data = putIfNotBlank(data, "department", lead.getDepartment());
            data = putIfNotBlank(data, "account_name", lead.getAccountName());
            data = putIfNotBlank(data, "phone_work", lead.getPhoneWork());
            data = putIfNotBlank(data, "phone_mobile", lead.getPhoneMobile());
            data = putIfNotBlank(data, "phone_fax", lead.getPhoneFax());
            data = putIfNotBlank(data, "website", lead.getWebsite());
            data = putIfNotBlank(data, "primary_address_street",
                lead.getPrimaryAddressStreet());
            data = putIfNotBlank(data, "primary_address_city",
                lead.getPrimaryAddressCity());
            data = putIfNotBlank(data, "primary_address_state",
                lead.getPrimaryAddressState());
            data = putIfNotBlank(data, "primary_address_postalcode",
                lead.getPrimaryAddressPostalcode());
            data = putIfNotBlank(data, "primary_address_country",
                lead.getPrimaryAddressCountry());
            data = putIfNotBlank(data, "description", lead.getDescription());
            data = putIfNotBlank(data, "opportunity_amount",
                lead.getOpportunityAmount());
            data = putIfNotBlank(data, "lead_source", lead.getLeadSource());
            data = putIfNotBlank(data,
                "lead_source_description", lead.getLeadSourceDescription());
            data = putIfNotBlank(data, "refered_by", lead.getReferredBy());
            data = putIfNotBlank(data, "campaign_id", lead.getCampaignID());
            data = putIfNotBlank(data, "status", lead.getStatus());
            data = putIfNotBlank(data, "loginname_c", lead.getLoginName());
            data = putIfNotBlank(data, "geoip_c", lead.getGeoIp());
            // Boolean wrappers: null means the field is not sent, true and false become 1 and 0.
            if (lead.getActive() != null) {
                data = putIfNotBlank(data, "active_c", lead.getActive() ? "1" : "0");
            }
            if (lead.getConverted() != null) {
                data = putIfNotBlank(data, "converted", lead.getConverted() ? "1" : "0");
            }
            data = putIfNotBlank(data, "assigned_user_name", lead.getAssignedTo());
            data = putIfNotBlank(data, "status_description",
                lead.getStatusDescription());
            // Only the day of the last login is sent, in the same date format as the other dates.
            if (lead.getLastLogin() != null) {
                data = putIfNotBlank(data, "lastlogin_c",
                    new SimpleDateFormat(CRM_DATE_FORMAT)
                        .format(lead.getLastLogin()));
            }

            js += ",\"name_value_list\":" + data.toString();
            js += "}";

            String res = request("set_entry", js);
            String resId = readID(res);
            if (StringUtils.isNotBlank(resId)) {
                lead.setId(resId);
                // Logged at info level with the email when one is set. A lead stored without
                // email, like the id-only update in main, is logged only at fine level.
                if (StringUtils.isNotBlank(lead.getEmail1())) {
                    logInfo("Updated lead in CRM: " + lead.getEmail1() + ": "
                        + data.toString());
                } else {
                    logFine("Updated lead in CRM: " + data.toString());
                }
            } else {
                logWarning("Unable to store lead: " + res);
            }
            return resId;
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    /**
     * Tries to guess the country name from given phone number.
     * 
     * @param phone
     *            the phone number
     * @return the guessed country name or <code>null</code> if unable to guess
     *         from given phone.
     */
    public static String guessCountryFromPhone(String phone) {
        // Turns + into the 00 international prefix, e.g. +41 44 becomes 0041 44. A null phone
        // throws NullPointerException here.
        phone = phone.replace("+", "00");
        // && binds tighter than ||, so this reads (single leading 0) or 0049. E.g. 030123 and
        // +4930 give Germany, while 0030 matches no prefix and gives null. Separators are not
        // stripped, so "+ 49" becomes "00 49" and also gives null.
        if (!phone.startsWith("00") && phone.startsWith("0")
            || phone.startsWith("0049"))
        {
            return "Germany";
        }
        // Prefixes are tested in order and the first match wins; 001 takes every number of the +1
        // zone.
        if (phone.startsWith("001")) {
            return "United States";
        }
        if (phone.startsWith("0041")) {
            return "Switzerland";
        }
        if (phone.startsWith("0031")) {
            return "Netherlands";
        }
        if (phone.startsWith("0033")) {
            return "France";
        }
        if (phone.startsWith("0034")) {
            return "Spain";
        }
        // Placed after 0033 and 0034, which do not overlap it, so 00353 numbers reach this test.
        if (phone.startsWith("00353")) {
            return "Ireland";
        }
        if (phone.startsWith("0039")) {
            return "Italy";
        }
        if (phone.startsWith("0043")) {
            return "Austria";
        }
        if (phone.startsWith("0044")) {
            return "United Kingdom";
        }
        if (phone.startsWith("0047")) {
            return "Norway";
        }
        if (phone.startsWith("0064")) {
            return "New Zealand";
        }
        if (phone.startsWith("0091")) {
            return "India";
        }
        return null;
    }

    /**
     * Guesses country from email (tld).
     * 
     * @return the guessed country(code).
     */
    public static String guessCountyFromEmail(String email) {
        if (email == null) {
            return null;
        }
        try {
            // Treats the text after the last dot as the top-level domain. A dot at index 0 or no
            // dot gives null.
            int i = email.lastIndexOf(".");
            if (i <= 0) {
                return null;
            }
            String countryCode = email.substring(i + 1).trim().toUpperCase();
            if (countryCode.length() == 2) {
                return countryCode;
            }
            return null;
        } catch (Exception e) {
            Logger.getLogger(SugarCRM.class.getName()).log(Level.SEVERE,
                "Unable to parse/guess country from email: " + email + ". " + e,
                e);
            return null;
        }
    }

    /**
     * Guesses the company website (using the email domain)
     * 
     * @return the website or <code>null</code> for freemailers.
     */
    public static String guessWebsite(String email) {
        if (email == null) {
            return null;
        }
        try {
            // Freemail domains and any address containing switchdata, in any case, give no
            // website.
            if (EmailUtil.isFreemailer(email)
                || email.toLowerCase().contains("switchdata"))
            {
                return null;
            }
            return "www." + email.substring(email.indexOf("@") + 1).trim().toLowerCase();
        } catch (Exception e) {
            Logger.getLogger(SugarCRM.class.getName()).log(Level.SEVERE,
                "Unable to parse/guess website from email: " + email + ". "
                    + e, e);
            return null;
        }
    }

    private String readID(String res) {
        // Finds the first id":" anywhere in the reply, whatever the field name before it, and
        // returns the text from that marker up to the next quote.
        int ids = res.indexOf("id\":\"");
        if (ids >= 0) {
            int ide = res.indexOf("\"", ids + 7);
            if (ide > 0) {
                return res.substring(ids + 5, ide);
            }
        }
        return null;
    }

    /**
     * Returns the same array so calls can be chained. Blank values are skipped; others are trimmed
     * and passed through VelocityTools.escapeXSite, then added as a {name, value} object.
     */
    private JSONArray putIfNotBlank(JSONArray ja, String attrName, String value)
        throws JSONException
    {
        if (StringUtils.isBlank(value)) {
            return ja;
        }
        ja.put(new JSONObject().put("name", attrName).put("value",
            VelocityTools.escapeXSite(value.trim())));
        return ja;
    }

    /**
     * Links the given related IDs to the record of the module via the given
     * link field.
     * 
     * @return true if the relationship was set.
     */
    @SuppressWarnings("deprecation")
    private boolean setRelationShip(String module, String id,
        String fieldName, String... relatedIDs) throws IOException
    {
        try {
            // Session, module, id and link field are spliced in as raw text; related_ids is built
            // with JSONArray, so each id in it is quoted.
            String js = "{\"session\":\"" + sessionID + "\"";
            js += ",\"module_name\":\"" + module + "\"";
            js += ",\"module_id\":\"" + id + "\"";
            js += ",\"link_field_name\":\"" + fieldName + "\"";
            JSONArray relatedIDsArr = new JSONArray();
            for (String relatedID : relatedIDs) {
                relatedIDsArr.put(relatedID);
            }
            js += ",\"related_ids\":" + relatedIDsArr.toString();

            JSONArray data = new JSONArray();
            data = putIfNotBlank(data, "lead_role", "Other");

            js += "}";

            String res = request("set_relationship", js);
            // Success is read from text positions: a 1 must occur before the first "failed". E.g.
            // a reply of the form created 1, failed 0 passes. A null reply or one where "failed"
            // comes first does not.
            boolean success = res != null && res.indexOf("1") >= 0
                && res.indexOf("1") < res.indexOf("failed");
            if (success) {
                logInfo("Added to " + module + " " + id + ": " + fieldName);
            } else {
                logWarning("Failed to add to " + module + " " + id + ": "
                    + fieldName + ": " + res);
            }
            return success;
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    /**
     * Posts the request, returns the content of the response.
     * 
     * @return the content of the response.
     */
    private String request(String method, String jsonStr) throws IOException {
        // The call goes out as multipart form fields: method names the REST call, input and
        // response type select JSON, and rest_data carries the payload as UTF-8 text.
        MultipartEntityBuilder builder = MultipartEntityBuilder.create();

        builder.setCharset(Convert.UTF8);
        builder.addTextBody("method", method);
        builder.addTextBody("input_type", "JSON");
        builder.addTextBody("response_type", "JSON");
        builder.addTextBody("rest_data", jsonStr, ContentType.create(
            "text/plain", Convert.UTF8));

        // Fixed REST endpoint path appended to the base URL for every method.
        String url = baseURL + "/service/v4_1/rest.php?";
        HttpPost httpPost = new HttpPost(url);
        httpPost.setEntity(builder.build());
        // A new client per call, closed in finally, so no connection is kept between calls. The
        // body is read fully before the close.
        CloseableHttpClient httpClient = HttpClientBuilder.create().build();
        try {
            HttpResponse execute;
            try {
                execute = httpClient.execute(httpPost);
            } catch (ClientProtocolException e) {
                throw new IOException(e);
            }
            HttpEntity entity = execute.getEntity();
            // The body is returned whatever the HTTP status; callers decide success by searching
            // it for their own markers.
            byte[] buf = StreamUtils.readIntoByteArray(entity.getContent());
            return new String(buf, Convert.UTF8);
        } finally {
            httpClient.close();
        }
    }
}
