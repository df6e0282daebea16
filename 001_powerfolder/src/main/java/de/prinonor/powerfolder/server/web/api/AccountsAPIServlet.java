/*
 * Serves the account-management HTTP API. Both doGet and doPost hand every request to the
 * inherited callAction. The public methods come in pairs: a check named xAllowed that returns
 * whether the caller may run action x, and the handler x, which reads request parameters, changes
 * accounts through the DAO provider and services, and writes a JSON or status reply. Most checks
 * compare the logged-in account from getAccount() with the target from getAccount(request); server
 * admins pass, and organization admins pass only for members of organizations they administer.
 * Handlers generally write their own error reply and return at once. Some work, such as archive
 * purging, folder encryption and the welcome sync, is queued on the controller's IO provider and
 * finishes after the reply.
 */
package de.prinonor.powerfolder.server.web.api;

import au.com.bytecode.opencsv.CSVReader;
import au.com.bytecode.opencsv.CSVWriter;

import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;

import de.prinonor.powerfolder.ConfigurationEntry;
import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.LDAPConfiguration;
import de.prinonor.powerfolder.Member;
import de.prinonor.powerfolder.StatusCode;
import de.prinonor.powerfolder.clientserver.AccountFilterModel;
import de.prinonor.powerfolder.clientserver.AccountService;
import de.prinonor.powerfolder.clientserver.ClusterService;
import de.prinonor.powerfolder.clientserver.FolderService;
import de.prinonor.powerfolder.clientserver.GroupFilterModel;
import de.prinonor.powerfolder.clientserver.OrganizationFilterModel;
import de.prinonor.powerfolder.clientserver.SecurityService;
import de.prinonor.powerfolder.clientserver.UpdateEmailResponse;
import de.prinonor.powerfolder.disk.EncryptedFileSystemUtils;
import de.prinonor.powerfolder.disk.Folder;
import de.prinonor.powerfolder.domain.Config;
import de.prinonor.powerfolder.domain.FolderSettings;
import de.prinonor.powerfolder.domain.LoginHistory;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.light.FolderInfoFactory;
import de.prinonor.powerfolder.light.MemberInfo;
import de.prinonor.powerfolder.light.ServerInfo;
import de.prinonor.powerfolder.message.Identity;
import de.prinonor.powerfolder.message.clientserver.AccountDetails;
import de.prinonor.powerfolder.security.AccessMode;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.AccountFactory;
import de.prinonor.powerfolder.security.AdminPermission;
import de.prinonor.powerfolder.security.FolderOwnerPermission;
import de.prinonor.powerfolder.security.FolderPermission;
import de.prinonor.powerfolder.security.Group;
import de.prinonor.powerfolder.security.GroupAdminPermission;
import de.prinonor.powerfolder.security.Organization;
import de.prinonor.powerfolder.security.OrganizationAdminPermission;
import de.prinonor.powerfolder.security.OrganizationCreatePermission;
import de.prinonor.powerfolder.security.Permission;
import de.prinonor.powerfolder.security.Token;
import de.prinonor.powerfolder.server.security.AccountDAO;
import de.prinonor.powerfolder.server.account.AccountIOTask;
import de.prinonor.powerfolder.server.account.ldap.LdapAccountSync;
import de.prinonor.powerfolder.server.accountrules.AccountStorageSync;
import de.prinonor.powerfolder.server.accountrules.FederationAccountMerger;
import de.prinonor.powerfolder.server.accountrules.StorageUsageTask;
import de.prinonor.powerfolder.server.archive.FolderArchive;
import de.prinonor.powerfolder.server.dao.FolderSettingsDao;
import de.prinonor.powerfolder.server.dao.LoginHistoryDAO;
import de.prinonor.powerfolder.server.dao.OrganizationDAO;
import de.prinonor.powerfolder.server.federation.FederationClient;
import de.prinonor.powerfolder.server.federation.ServerLookup;
import de.prinonor.powerfolder.server.helpers.GeoIpLookup;
import de.prinonor.powerfolder.server.helpers.MailService;
import de.prinonor.powerfolder.server.helpers.ResponseHeaders;
import de.prinonor.powerfolder.server.helpers.UserAgentParser;
import de.prinonor.powerfolder.server.migration.FolderMounts;
import de.prinonor.powerfolder.server.alert.ServiceRegistry;
import de.prinonor.powerfolder.server.migration.ServiceMigration;
import de.prinonor.powerfolder.server.migration.exceptions.FolderQuotaException;
import de.prinonor.powerfolder.server.migration.exceptions.MaxUsersException;
import de.prinonor.powerfolder.server.service.AccountServiceImpl;
import de.prinonor.powerfolder.server.service.ServerSecurityService;
import de.prinonor.powerfolder.server.web.api.account.CopyAllAction;
import de.prinonor.powerfolder.server.web.api.account.CreateTokenForAccountAction;
import de.prinonor.powerfolder.server.web.api.account.GrantAction;
import de.prinonor.powerfolder.server.web.api.account.MigrationCopyAction;
import de.prinonor.powerfolder.server.web.api.account.MigrationSetActiveAction;
import de.prinonor.powerfolder.server.web.api.account.RevokeAllAction;
import de.prinonor.powerfolder.server.web.api.account.UpdateAllAction;
import de.prinonor.powerfolder.server.web.core.WebUrlBuilder;
import de.prinonor.powerfolder.server.web.dtos.FolderDto;
import de.prinonor.powerfolder.server.web.register.TwoFactorAuth;
import de.prinonor.powerfolder.server.web.security.CurrentAccount;
import de.prinonor.powerfolder.util.AmplitudeTracker;
import de.prinonor.powerfolder.util.LoginUtil;
import de.prinonor.powerfolder.util.StringUtils;
import de.prinonor.powerfolder.util.Translator;
import de.prinonor.powerfolder.util.Util;
import de.prinonor.powerfolder.util.VelocityTools;
import de.prinonor.powerfolder.util.json.AccountJSONConverter;
import de.prinonor.powerfolder.util.json.LoginHistoryJSONConverter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.text.MessageFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.logging.Level;
import java.util.stream.Collectors;
import java.util.stream.LongStream;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.commons.fileupload.FileItem;
import org.apache.commons.fileupload.FileUploadException;
import org.apache.commons.fileupload.disk.DiskFileItemFactory;
import org.apache.commons.fileupload.servlet.ServletFileUpload;
import org.apache.commons.io.IOUtils;
import org.hibernate.Session;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONWriter;

/**
 * Account Management API.
 *
 */
public class AccountsAPIServlet extends AbstractAPIServlet {

    /** Path to get the folders of an account: /accounts?action=getFolders&id=ACCOUNT_OID */
    public static final String GET_FOLDERS = "getFolders";
    /**
     * Marker value in the organizationID[] parameter of saveOrganizationsToAccount that asks for a
     * new organization to be created instead of an existing one being looked up.
     */
    static final String NEW_ORG_ID = "new";

    /**
     * Request parameter naming an organization OID; getAll uses it as a filter, and the
     * single-organization actions read the same literal.
     */
    public static final String ORGANIZATION_ID = "organizationID";
    /**
     * Translation key sent with the REQUEST_TOO_LONG status when storing an account runs into
     * MaxUsersException.
     */
    static final String API_ORG_MAX_USERS_REACHED = "api.org.max_users_reached";
    /**
     * Free-text search parameter; getAll first strips the tokens notactivated:true and
     * expired:true out of it, and getGroups and getOrganizations use it as a name filter.
     */
    static final String QUERY = "query";
    /**
     * Multi-valued parameter listing permissions for the getAll filter; filterByPermission is the
     * single-value fallback when it is absent.
     */
    static final String PERMISSION = "permission";
    /**
     * Translation key for the verify flow when stored token data lacks something; the extra
     * argument to t names the missing part, such as type, token or account.
     */
    static final String ACCOUNT_MERGE_COULD_NOT_FIND_INFORMATION_VERIFICATION =
            "account.merge.could_not_find_information_verification";
    static final String API_FOLDER_NOT_FOUND = "api.folder_not_found";
    /**
     * USERNAME through IS_GROUP name the fields of each entry written by findAccountsAndGroups;
     * store also reads USERNAME as a request parameter.
     */
    static final String USERNAME = "username";
    static final String EMAIL = "email";
    static final String DISPLAY_NAME = "displayName";
    static final String OID = "OID";
    static final String IS_GROUP = "isGroup";
    /**
     * store reads this parameter as one comma-separated string, while setEmails reads the array
     * form emails[].
     */
    static final String EMAILS = "emails";
    static final String NOTES = "notes";
    static final String BASE_PATH = "basePath";

    /** Path to get account details: /accounts?action=getInfo&id=ACCOUNT_OID */
    public static final String GET_INFO = "getInfo";
    /** Path to join organization: /accounts?action=addOrganizationToAccount&id=ACCOUNT_OID&organizationID=ORG_OID&isMember=BOOLEAN&isOrgAdmin=BOOLEAN  */
    public static final String ADD_ORGANIZATION_TO_ACCOUNT = "addOrganizationToAccount";
    /** Path to update organization: /accounts?action=updateOrganizationForAccount&id=ACCOUNT_OID&organizationID=ORG_OID&isMember=BOOLEAN&isOrgAdmin=BOOLEAN  */
    public static final String UPDATE_ORGANIZATION_FOR_ACCOUNT = "updateOrganizationForAccount";
    /** Path to leave organization:  /accounts?action=removeOrganizationFromAccount&id=ACCOUNT_OID&organizationID=ORG_OID  */
    public static final String REMOVE_ORGANIZATION_FROM_ACCOUNT = "removeOrganizationFromAccount";
    /**
     * Action names for writing or deleting free-form keys in an account's JSON data; see
     * addRequestParameter and removeRequestParameter.
     */
    public static final String SET_JSON = "setJSON";
    public static final String REMOVE_JSON = "removeJSON";
    /** Path to get folder permissions: /accounts?action=getFolderPermissions&id=ACCOUNT_OID */
    public static final String GET_FOLDER_PERMISSIONS = "getFolderPermissions";
    /**
     * Names of admin-only maintenance actions; each has a handler and an Allowed check of the same
     * name below.
     */
    public static final String CORRECT_STORAGE_PATHS = "correctStoragePaths";
    public static final String RESTORE_ALL_FOLDERS = "restoreAllFolders";
    public static final String MERGE_ACCOUNT_IN_FEDERATION = "mergeAccountInFederation";
    public static final String BLOCK_FOLDERS = "blockFolders";
    public static final String UNBLOCK_FOLDERS = "unblockFolders";
    public static final String RESET_2_FA = "reset2fa";
    public static final String FIND_DUPLICATE_ACCOUNTS_IN_FEDERATION =
            "findDuplicateAccountsInFederation";
    public static final String SET_ACTIVATION_DATE_ALL = "setActivationDateAll";
    public static final String IMPORT_ACCOUNT_CSV = "importAccountCSV";
    /** Path to get account details: /accounts?action=getDetails&id=ACCOUNT_OID */
    public static final String GET_DETAILS = "getDetails";
    /** Path to get all connected devices to an account: /accounts?action=getDeviceList&id=ACCOUNT_OID */
    public static final String GET_DEVICE_LIST = "getDeviceList";
    /** Path to get all emails for an account: /accounts?action=getEmails&id=ACCOUNT_OID */
    public static final String GET_EMAILS = "getEmails";
    /** Path to get all groups for an active account: /accounts?action=getGroups&id=ACCOUNT_OID */
    public static final String GET_GROUPS = "getGroups";
    /** Path to get the organizations the account is member or admin of: /accounts?action=getOrganizations&id=ACCOUNT_OID */
    public static final String GET_ORGANIZATIONS = "getOrganizations";
    /** Path to find all accounts and groups on the system matching a query: /accounts?action=findAccountsAndGroups&query=QUERY_STRING&id=ACCOUNT_OID */
    public static final String FIND_ACCOUNTS_AND_GROUPS = "findAccountsAndGroups";
    /** Path to get all accounts on the system: /accounts?action=getAll */
    public static final String GET_ALL = "getAll";
    /** Path to get all accounts on the system matching a query: /accounts?action=getAccounts&query=QUERY_STRING */
    public static final String GET_ACCOUNTS = "getAccounts";

    /** Path to update all accounts: /accounts?action=updateAll */
    public static final String UPDATE_ALL = "updateAll";
    /** Action name to close an account with a confirmation token */
    public static final String CLOSE_CONFIRMATION_TOKEN = "closeAccountConfirmToken";

    /**
     * Turns AccountDetails into JSON for getInfo, getAll and getDetails, and builds the folder
     * permission view for getFolders; it is created in the constructor because it needs the
     * controller.
     */
    private final AccountJSONConverter converter;
    /**
     * Converts LoginHistory rows to JSON for getLoginHistory; it holds no per-request state, so
     * one instance serves all calls.
     */
    private final LoginHistoryJSONConverter loginHistoryConverter = new LoginHistoryJSONConverter();

    /**
     * Cap passed to the account query in findAccountsAndGroups; the group query there gets no cap.
     */
    private final static int MAX_RESULTS_AUTO_COMPLETE_ACCOUNTS = 10;

    /**
     * Parameter carrying the target account id; store treats its absence as a request to create a
     * new account.
     */
    static final String ACCOUNT_ID = "id";
    /**
     * setDetails reads ACCOUNT_TITLE through ETH_ADDRESS as optional parameters and changes only
     * those that are present.
     */
    static final String ACCOUNT_TITLE = "accountTitle";
    static final String ACCOUNT_FIRST_NAME = "accountFirstName";
    static final String ACCOUNT_LAST_NAME = "accountLastName";
    static final String ACCOUNT_PHONE = "accountPhone";
    static final String LANGUAGE = "language";
    static final String ETH_ADDRESS = "ethAddress";

    /**
     * Session attribute that is TRUE while a clearArchive purge runs in the background, so a
     * second request in the same HTTP session does not start another purge.
     */
    static final String SESSION_PURGING_VERSIONS = "powerfolder.purge_versions";

    /**
     * Parameters of the verify link: the token id and the email it was issued for.
     */
    public static final String TOKEN_PARAM = "token";
    static final String EMAIL_PARAM = "email";

    /**
     * Action names for handlers below; the Allowed check of each shares the name with an Allowed
     * suffix.
     */
    static final String ACTION_CHANGE_PASSWORD = "changePassword";
    static final String ACTION_CLEAR_ARCHIVE = "clearArchive";
    static final String ACTION_CORRECT_STORAGE_PATH = "correctStoragePath";
    static final String ACTION_DELETE = "delete";
    static final String ACTION_ENCRYPT_FOLDERS = "encryptFolders";
    static final String ACTION_GRANT = "grant";
    static final String ACTION_MERGE = "merge";
    static final String ACTION_REVOKE_ALL = "revokeAll";

    /** Path to save a folder to an account: /accounts?action=saveFoldersToAccount&id=ACCOUNT_OID */
    static final String ACTION_SAVE_FOLDERS_TO_ACCOUNT = "saveFoldersToAccount";

    /** Path to save a group to an account: /accounts?action=saveGroupsToAccount&id=ACCOUNT_OID */
    static final String ACTION_SAVE_GROUPS_TO_ACCOUNT = "saveGroupsToAccount";

    /** Path to save an organizations to an account: /accounts?action=saveOrganizationsToAccount&id=ACCOUNT_OID */
    static final String ACTION_SAVE_ORGANIZATIONS_TO_ACCOUNT = "saveOrganizationsToAccount";

    static final String ACTION_SET_ACTIVATION_DATE = "setActivationDate";
    static final String ACTION_SET_DETAILS = "setDetails";
    static final String ACTION_SET_EMAILS = "setEmails";
    static final String ACTION_STORE = "store";
    static final String ACTION_SYNC_LDAP = "syncLDAP";
    public static final String ACTION_VERIFY = "verify";
    static final String ACTION_SETUP_2FA = "setup2fa";
    static final String ACTION_TOGGLE_2FA = "toggle2fa";

    /**
     * Taken once from the DAO provider in the constructor; some handlers use this field and others
     * fetch a fresh DAO from getDAOProvider() on each call.
     */
    private AccountDAO accountDAO;
    /**
     * createWebDAVToken casts this to ServerSecurityService, so that action needs the registered
     * SecurityService to be that class.
     */
    private SecurityService securityService;
    /**
     * Shared with the migration actions registered in the constructor and used by getAll to report
     * migration progress per account.
     */
    private final ServiceMigration migrator;

    /**
     * The fields are set before addAction runs because the registered action objects receive the
     * controller and this same migrator instance.
     */
    public AccountsAPIServlet(Controller controller, ServiceMigration migrator) {
        super(controller);
        this.converter = new AccountJSONConverter(getController());
        this.accountDAO = getDAOProvider().getAccountDAO();
        this.securityService = getService(SecurityService.class);
        this.migrator = migrator;

        // Registers separate action objects for copy, grant, migration, revoke, update and token
        // creation next to the handler methods of this class.
        addAction(new CopyAllAction(getController(), this.migrator));
        addAction(new GrantAction(getController()));
        addAction(new MigrationCopyAction(getController(), this.migrator));
        addAction(new RevokeAllAction(getController()));
        addAction(new MigrationSetActiveAction(getController(), this.migrator));
        addAction(new UpdateAllAction(getController(), this.migrator));
        addAction(new CreateTokenForAccountAction(getController()));
    }


    /**
     * GET and POST share one path through callAction, so every action here can be invoked with
     * either verb.
     */
    @Override
    protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        callAction(request, response);
    }

    @Override
    protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        callAction(request, response);
    }

    /**
     * Tells whether the request names a target at all: an id in any of four spellings, a name or
     * username, or an emails value. getInfo uses it to fall back to the caller's own account when
     * nothing is named, so a bare getInfo call returns the caller's details.
     */
    private boolean hasSearchedForAccount(HttpServletRequest request) {
        String id = request.getParameter("id");
        if (id == null) {
            id = request.getParameter("ID");
        }
        if (id == null) {
            id = request.getParameter("Id");
        }
        if (id == null) {
            id = request.getParameter("iD");
        }
        String username = request.getParameter("name");
        if (username == null) {
            username = request.getParameter("username");
        }
        // getParameterValues returns an array whenever emails is present, so even an empty emails
        // value counts as a search.
        String[] emails = request.getParameterValues("emails");
        return id != null || username != null || emails != null;
    }

    /**
     * Denies anonymous and federated callers. A missing target counts as different from the caller
     * because Objects.equals with null is false; for a different target, server admins pass and
     * organization admins pass only for members of an organization they administer. For their own
     * account, any logged-in caller passes.
     */
    public boolean getInfoAllowed(HttpServletRequest request, HttpServletResponse response) {
        Account account = getAccount();
        if (Objects.isNull(account)) {
            return false;
        }
        if (account.isFederatedAccount()) {
            return false;
        }
        Account searchedAccount = getAccount(request);
        if (!Objects.equals(account, searchedAccount)) {
            if (hasServerAdminPermission()) {
                return true;
            }
            // The caller must administer some organization and the target must belong to one, and
            // then the permission must name the target's own organization; an admin of
            // organization A is refused for a member of organization B.
            if (account.isAdminOfAnyOrganization() && Objects.nonNull(searchedAccount) &&
                    searchedAccount.isMemberOfOrganization()) {
                return account.hasPermission(OrganizationAdminPermission.of(searchedAccount
                        .getOrganizationOID()));
            }
            return false;
        } else {
            return isLoggedIn();
        }
    }

    /**
     * Starts from the caller and looks up a target only when hasSearchedForAccount sees one, so a
     * named but unknown account yields 404 rather than the caller's own data.
     */
    public void getInfo(HttpServletRequest request, HttpServletResponse response)
        throws IOException {
        Account account = getAccount();
        Account searchedAccount = account;
        if (hasSearchedForAccount(request)) {
            searchedAccount = getAccount(request);
            if (Objects.isNull(searchedAccount)) {
                notFound(request, response, "account");
                return;
            }
        }

        logAPI("AccountsAPI#getInfo - called by " +
                "[Account : %s @ %s], Account : %s",
                account.getDisplayName(), request.getRemoteAddr(), searchedAccount);
        // collectAccountDetails gathers the details object, and the converter renders it as the
        // JSON result.
        AccountDetails accountDetails = collectAccountDetails(searchedAccount);
        try {
            JSONObject resultObject = converter.write(accountDetails);
            sendResultSet(request, response, resultObject);
        } catch (JSONException e) {
            logAPI("Cannot write account details for %s", searchedAccount);
            sendMessageWithStatus(request, response, t(request, "api.server_error"),
                    StatusCode.INTERNAL_SERVER_ERROR);
            // The 500 reply is written first and the exception is then rethrown as IOException, so
            // the container also sees the failure.
            throw new IOException(e);
        }
    }

    /**
     * Delegates to hasOrganizationAdminPermission; the filter built in getAll then narrows what a
     * caller who is not a server admin can see.
     */
    public boolean getAllAllowed(HttpServletRequest request, HttpServletResponse response) {
        return hasOrganizationAdminPermission();
    }

    /**
     * Builds an AccountFilterModel from the query, organization, permission and paging parameters,
     * fetches one page either directly or through the migration-status scan, drops server admins
     * for callers who are not one, and returns each account as converter JSON plus role flags,
     * with paging data.
     */
    public void getAll(HttpServletRequest request, HttpServletResponse response)
        throws IOException {
        Account account = getAccount();

        AccountFilterModel filterModel = new AccountFilterModel();
        String queryParam = request.getParameter(QUERY);
        if (StringUtils.isNotBlank(queryParam)) {
            // The special tokens are cut from the query text before applyFromQuery sees it; the
            // query bob notactivated:true becomes bob, with only non-activated accounts wanted.
            if (queryParam.contains("notactivated:true")) {
                queryParam = queryParam.replace("notactivated:true", "").trim();
                filterModel.setActivatedOnly(Boolean.FALSE);
            }

            if (queryParam.contains("expired:true")) {
                queryParam = queryParam.replace("expired:true", "").trim();
                filterModel.setExpiredOnly(true);
            }

            filterModel.applyFromQuery(queryParam);
        }
        String filterByOrganizationId = request.getParameter(ORGANIZATION_ID);
        // Callers without AdminPermission are confined: with no organizationID they see the
        // organizations they administer, and with one they must administer exactly that
        // organization or get 403.
        if (!account.hasPermission(AdminPermission.INSTANCE)) {
            // not global admin, restrict to organization
            if (StringUtils.isBlank(filterByOrganizationId)) {
                // no org filter given, so restrict to any organization for
                // which the current user is an admin.
                for (Permission permission : account.getPermissions()) {
                    // An organization-create permission marks the filter as reseller and sets its
                    // member filter to an empty OID; each organization admin permission adds its
                    // organization to the admin-of set.
                    if (permission instanceof OrganizationCreatePermission) {
                        filterModel.setReseller(true); 
                        filterModel.setMemberOfOrganizationOID("");
                    } else if (permission instanceof OrganizationAdminPermission) {
                        filterModel.addAdminOfOrganizationOIDs(
                                ((OrganizationAdminPermission) permission).getOrganizationOID());
                    }
                }
            } else {
                // org id filter given, so restrict to that organization.
                if (!account.hasPermission(OrganizationAdminPermission.of(filterByOrganizationId))) {
                    sendMessageWithStatus(request, response, t(request, "api.permission_denied"),
                            StatusCode.FORBIDDEN);
                    return;
                }
                filterModel.setMemberOfOrganizationOID(filterByOrganizationId);
            }
        } else if (StringUtils.isNotBlank(filterByOrganizationId)) {
            // admin
            filterModel.setMemberOfOrganizationOID(filterByOrganizationId);
        }

        // When no permission values are sent, a one-element array is passed on, holding
        // filterByPermission if it was given and null otherwise.
        String[] permissionStrings = request.getParameterValues(PERMISSION);
        if (permissionStrings == null || permissionStrings.length <= 0) {
            permissionStrings = new String[1];
            String filterByPermission = request.getParameter("filterByPermission");
            if (StringUtils.isNotBlank(filterByPermission)) {
                permissionStrings[0] = filterByPermission;
            }
        }
        filterModel.setFilterByPermission(permissionStrings);

        // Integer.valueOf throws NumberFormatException for a missing or non-numeric value, so the
        // page size falls back to 50 and the page number below to 1.
        int size;
        try {
            size = Integer.valueOf(request.getParameter("size"));
        } catch (NumberFormatException e) {
            size = 50;
        }
        filterModel.setMaxResults(size);
        
        int page;
        try {
            page = Integer.valueOf(request.getParameter("page"));
        } catch (NumberFormatException e) {
            page = 1;
        }
        filterModel.setPageNumber(page);

        log().log(Level.INFO,
                String.format("AccountsAPI#getAll - called by [Account: %s @ %s], " +
                                "Query : %s",
                                account.getUsername(), request.getRemoteAddr(), queryParam));

        // A migrationStatus value switches to a scan that filters by status in memory; that scan
        // also rewrites the filter's max results to the total number of matches.
        List<Account> accounts;
        String migrationStatusFilter = request.getParameter("migrationStatus");
        if (StringUtils.isNotBlank(migrationStatusFilter)) {
            accounts = getAccountsFilteredByMigrationStatus(filterModel, migrationStatusFilter);
        } else {
            AccountDAO dao = getDAOProvider().getAccountDAO();
            accounts = dao.findFiltered(filterModel);
        }
        boolean isAdmin = account.hasPermission(AdminPermission.INSTANCE);

        try {
            JSONArray array = new JSONArray();
            for (Account nextAccount : accounts) {
                // Server admin accounts are left out of the listing for callers who are not server
                // admins themselves.
                boolean targetIsAdmin = nextAccount.hasPermission(AdminPermission.INSTANCE);
                if (targetIsAdmin && !isAdmin) {
                    continue;
                }
                AccountDetails nextAccountDetails = collectAccountDetails(nextAccount);

                JSONObject jsonObject = converter.write(nextAccountDetails);
                boolean isOrgCreator = nextAccount
                        .hasPermission(OrganizationCreatePermission.INSTANCE);
                // Read from ORGANIZATION_ADMIN_RESTRICT on every row; when it is off,
                // isRestrictedOrgAdmin and isReseller are false for every account.
                boolean restrictOrgCreator = ConfigurationServerEntry.ORGANIZATION_ADMIN_RESTRICT
                        .getValueBoolean(getController());
                jsonObject.put("isOrgCreator", isOrgCreator);
                jsonObject.put("isAdmin", targetIsAdmin);
                jsonObject.put("isRestrictedOrgAdmin",
                        nextAccount.isAdminOfAnyOrganization() && restrictOrgCreator
                            && !targetIsAdmin);
                jsonObject.put("isReseller", isOrgCreator && restrictOrgCreator && !targetIsAdmin);
                jsonObject.put("isProxy", nextAccount.isFederatedAccount());
                jsonObject.put("authType", nextAccount.getAuthType());

                // migration status (admin only and if it's configured)
                if (account.hasPermission(AdminPermission.INSTANCE)) {
                    // Migration fields are added only for a server-admin caller, only when
                    // migrator.isConnected2() is true, and only when the account's status is not
                    // UNKNOWN.
                    ServiceMigration.MigrationStatus nextMigrationStatus = ServiceMigration.getMigrationStatus(nextAccount);
                    if (nextMigrationStatus != ServiceMigration.MigrationStatus.UNKNOWN && migrator.isConnected2()) {
                        jsonObject.put("migrationPercentage", this.migrator.getAccountMigrationPercentage(nextAccount));
                        jsonObject.put("migrationStatus", nextMigrationStatus.name());
                    }
                }

                // Add to list.
                array.put(jsonObject);
            }

            // Ceiling division of the filter's max results by size. After the migration scan that
            // value is the match count, so 23 matches with size 10 give (23 + 9) / 10 = 3 pages.
            int pages = (filterModel.getMaxResults() + size - 1) / size;

            sendResultSetWithPageable(request, response, array, page, pages, size, filterModel.getMaxResults());
        } catch (JSONException e) {
            sendMessageWithStatus(request, response, t(request, "api.server_error"),
                    StatusCode.INTERNAL_SERVER_ERROR);
        }
    }

    /**
     * Retrieves all accounts that match the filter model and migration status. For this, this method issues several
     * queries if needed.
     * @param filterModel The filter model used to filter before filtering with migrationStatus
     * @param migrationStatusString The string representation of the MigrationStatus. Case-insensitive startsWith(..) is used for mapping to MigrationStatus enum.
     * @return the requested page of accounts with a matching migration status
     */
    private List<Account> getAccountsFilteredByMigrationStatus(AccountFilterModel filterModel, String migrationStatusString) {
        // Pages through the unfiltered results in large service pages and keeps only the matching
        // accounts that fall on the requested page, while counting every match so the caller can
        // compute the page total.
        ServiceMigration.MigrationStatus statusFilter = parseMigrationStatusFilter(migrationStatusString);

        // prepare for loop to get #pageSize accounts matching status filter
        final int pageSize = filterModel.getMaxResults(); // e.g., 10
        final int pageNumber = filterModel.getPageNumber(); // e.g., 1
        // The service page is four times the wanted page but at least 100 accounts: pageSize 10
        // gives 100, pageSize 50 gives 200.
        final int queryPageSize = Math.max(pageSize * 4, 100); // maybe more than 10 accounts need to be filtered until we determine 10 with matching status (min 100)
        // Position among the matching accounts where the wanted page begins: page 3 of size 10
        // starts at index 20, the 21st match.
        final int effectiveStartIndex = Math.max(0, (pageNumber - 1) * pageSize); // e.g., 0, only start searching when matching status accounts have been found

        AccountDAO dao = getDAOProvider().getAccountDAO();
        List<Account> filteredAccounts = new ArrayList<>(pageSize);
        int filteredAccountsCount = 0;
        // Saved so the finally block can put the caller's page number back after the loop has
        // overwritten it.
        final int initialServicePage = filterModel.getPageNumber();
        // The loop ends only through the two returns below, on an empty service page or on one
        // shorter than queryPageSize; it keeps reading after the result page is full so that
        // filteredAccountsCount covers every match.
        try {
            // counter starting with 1
            for (int servicePageIndex = 1; ; servicePageIndex++) {
                // overwrite service page number temporarily
                filterModel.setMaxResults(queryPageSize);
                // Both values are overwritten on each pass; findFiltered reads them as the service
                // page size and the 1-based service page number.
                filterModel.setPageNumber(servicePageIndex);
                var servicePage = dao.findFiltered(filterModel);
                if (servicePage.isEmpty()) {
                    // we have retrieved the last page and did not yet find enough accounts -> return what we found
                    return filteredAccounts;
                }
                // now filter service page for matching status accounts
                for (Account a : servicePage) {
                    if (matchesMigrationStatus(a, statusFilter)) {
                        // With start index 20 and page size 10, matches 0 to 19 are only counted,
                        // matches 20 to 29 are collected, and later matches are counted as well.
                        if (filteredAccountsCount >= effectiveStartIndex && filteredAccounts.size() < pageSize) {
                            // add until we have pageSize accounts (that match the status)
                            filteredAccounts.add(a);
                        }
                        filteredAccountsCount++;
                    }
                }
                if (servicePage.size() < queryPageSize) {
                    // found partial (nonempty) service page -> no more accounts to be retrieved from service
                    return filteredAccounts;
                }
            }
        } finally {
            // recover from temporary overwrite
            filterModel.setPageNumber(initialServicePage);
            // total count = number of accounts with status
            filterModel.setMaxResults(filteredAccountsCount);
        }
    }

    /**
     * Maps a filter string to one of the enum values. If no match can be found,
     * {@code null} is returned, or {@link ServiceMigration.MigrationStatus#PLACEHOLDER} if the filter starts with "-".
     * @param filter The filter string, e.g., "UNM"
     * @return e.g., {@link ServiceMigration.MigrationStatus#UNMIGRATED}
     */
    private static ServiceMigration.MigrationStatus parseMigrationStatusFilter(String filter) {
        // Prefix match against the enum names in declaration order: the first constant whose name
        // starts with the upper-cased filter wins, so lower-case input works. A leading dash
        // preselects PLACEHOLDER, which stands only if no name matches; with no match at all the
        // result is null.
        ServiceMigration.MigrationStatus result = null;
        if (filter.startsWith("-")) {
            result = ServiceMigration.MigrationStatus.PLACEHOLDER;
        }
        for (ServiceMigration.MigrationStatus status: ServiceMigration.MigrationStatus.values()) {
            if (status.name().startsWith(filter.toUpperCase())) {
                result = status;
                break;
            }
        }
        return result;
    }

    /**
     * Organization members never match, whatever their status; other accounts match when
     * getMigrationStatus equals the filter, so a null filter matches only a null status.
     */
    private static boolean matchesMigrationStatus(Account a, ServiceMigration.MigrationStatus statusFilter) {
        if (a.isMemberOfOrganization()) {
            return false;
        }
        var migrationStatus = ServiceMigration.getMigrationStatus(a);
        return migrationStatus == statusFilter;
    }

    /**
     * Same rules as getInfoAllowed: anonymous and federated callers are refused, any logged-in
     * caller may edit their own details, server admins may edit anyone, and organization admins
     * may edit members of organizations they administer.
     */
    public boolean setDetailsAllowed(HttpServletRequest request, HttpServletResponse response) {
        Account account = getAccount();
        if (Objects.isNull(account)) {
            return false;
        }
        if (account.isFederatedAccount()) {
            return false;
        }
        Account searchedAccount = getAccount(request);
        if (!Objects.equals(account, searchedAccount)) {
            if (hasServerAdminPermission()) {
                return true;
            }
            if (account.isAdminOfAnyOrganization() && Objects.nonNull(searchedAccount) &&
                searchedAccount.isMemberOfOrganization()) {
                return account.hasPermission(OrganizationAdminPermission.of(searchedAccount
                    .getOrganizationOID()));
            }
            return false;
        } else {
            return isLoggedIn();
        }
    }

    /**
     * Changes only the profile fields whose parameters are present, using the first value of each,
     * so an omitted field keeps its value while an empty one is stored as empty.
     */
    public void setDetails(HttpServletRequest request, HttpServletResponse response)
        throws IOException {

        // getAccount() is dereferenced for logging before the target is looked up, so this handler
        // relies on a logged-in caller.
        logInfo("AccountsAPI#setDetails - called by " +
                "[Account : " +
                getAccount().getDisplayName() + " @ " + request.getRemoteAddr() + "]");
        Account account = getAccount(request);
        if (Objects.isNull(account)) {
            notFound(request, response, "account");
            return;
        }

        Map<String, String[]> params = request.getParameterMap();
        if (params.containsKey(ACCOUNT_TITLE)) {
            account.setTitle(params.get(ACCOUNT_TITLE)[0]);
        }
        if (params.containsKey(ACCOUNT_FIRST_NAME)) {
            account.setFirstname(params.get(ACCOUNT_FIRST_NAME)[0]);
        }
        if (params.containsKey(ACCOUNT_LAST_NAME)) {
            account.setSurname(params.get(ACCOUNT_LAST_NAME)[0]);
        }
        if (params.containsKey(ACCOUNT_PHONE)) {
            account.setTelephone(params.get(ACCOUNT_PHONE)[0]);
        }
        if (params.containsKey(LANGUAGE)) {
            account.setLanguage(params.get(LANGUAGE)[0]);
        }
        if (params.containsKey(ETH_ADDRESS)) {
            account.setETHAddress(params.get(ETH_ADDRESS)[0]);
        }

        // Stored before the reply; the federation notice and the tracking event come after the
        // reply and do not affect its status.
        getDAOProvider().getAccountDAO().store(account);

        sendMessageWithStatus(request, response, t(request, "api.data_updated"),
                StatusCode.OK);
        // Does nothing for federated accounts or when federation is off; see
        // sendFederatedAccountDetailsChanged.
        sendFederatedAccountDetailsChanged(account);

        AmplitudeTracker.getInstance().track(getAccount(), "account_setdetails");
    }

    /**
     * Identical rules to getInfoAllowed and setDetailsAllowed.
     */
    public boolean getDetailsAllowed(HttpServletRequest request, HttpServletResponse response) {
        Account account = getAccount();
        if (Objects.isNull(account)) {
            return false;
        }
        if (account.isFederatedAccount()) {
            return false;
        }

        Account searchedAccount = getAccount(request);
        if (!Objects.equals(account, searchedAccount)) {
            if (hasServerAdminPermission()) {
                return true;
            }
            if (account.isAdminOfAnyOrganization() && Objects.nonNull(searchedAccount) &&
                    searchedAccount.isMemberOfOrganization()) {
                return account.hasPermission(OrganizationAdminPermission.of(searchedAccount
                    .getOrganizationOID()));
            }
            return false;
        } else {
            return isLoggedIn();
        }
    }

    /**
     * Unlike getInfo, the target comes only from getAccount(request); when that finds none the
     * reply is 404. JSON errors give a 500 without rethrowing.
     */
    public void getDetails(HttpServletRequest request, HttpServletResponse response)
        throws IOException {
        try {
            Account account = getAccount(request);
            if (Objects.isNull(account)) {
                notFound(request, response, "account");
                return;
            }

            AccountDetails accountDetails = collectAccountDetails(account);
            JSONObject jsonObject = converter.write(accountDetails);
            sendResultSet(request, response, jsonObject);
        } catch (JSONException e) {
            sendMessageWithStatus(request, response, t(request, "api.server_error"),
                    StatusCode.INTERNAL_SERVER_ERROR);
        }
    }

    /**
     * Same rules as the other profile checks; the choice between the admin and user paths happens
     * later, in setEmails.
     */
    public boolean setEmailsAllowed(HttpServletRequest request, HttpServletResponse response) {
        Account account = getAccount();
        if (Objects.isNull(account)) {
            return false;
        }
        if (account.isFederatedAccount()) {
            return false;
        }
        Account searchedAccount = getAccount(request);
        if (!Objects.equals(account, searchedAccount)) {
            if (hasServerAdminPermission()) {
                return true;
            }
            if (account.isAdminOfAnyOrganization() && Objects.nonNull(searchedAccount) &&
                searchedAccount.isMemberOfOrganization()) {
                return account.hasPermission(OrganizationAdminPermission.of(searchedAccount
                    .getOrganizationOID()));
            }
            return false;
        } else {
            return isLoggedIn();
        }
    }

    /**
     * Reads the array parameter emails[] and branches on the caller's server admin permission, not
     * the target's: admins overwrite the list directly, and everyone else goes through
     * AccountService.updateEmails, which also decides the reply status.
     */
    public void setEmails(HttpServletRequest request, HttpServletResponse response)
        throws IOException {
        Account account = getAccount(request);
        if (Objects.isNull(account)) {
            notFound(request, response, "account");
            return;
        }

        String[] emails = request.getParameterValues(EMAILS + "[]");

        if (getAccount().hasPermission(AdminPermission.INSTANCE)) {
            setEmailsAsAdmin(request, response, account, emails);
        } else {
            setEmailsAsUser(request, response, account, emails);
        }

        // Logged only after the reply has been written.
        logAPI("AccountsAPI#setEmails - called by " +
                "[Account : %s @ %s]", getAccount().getDisplayName(), request.getRemoteAddr());
    }

    /**
     * Handle setting the emails as a user. The update itself is done by the AccountService.
     *
     * @param request
     * @param response
     * @param account
     * @param emails
     * @throws IOException
     */
    private void setEmailsAsUser(@NotNull HttpServletRequest request, @NotNull HttpServletResponse response,
                                 @NotNull Account account, @Nullable String[] emails) throws IOException {
        // The service response carries the HTTP status: NO_CONTENT sends a null body; OK, ACCEPTED
        // and FORBIDDEN send the emails and type; any other status sends an empty JSON object.
        AccountService accountService = getService(AccountService.class);
        UpdateEmailResponse updateEmailResponse = accountService.updateEmails(account, emails);

        JSONObject jsonMessage = new JSONObject();

        switch (updateEmailResponse.getStatus()) {
            case NO_CONTENT:
                jsonMessage = null;
                break;
            case OK:
            case ACCEPTED:
            case FORBIDDEN:
                // add emails to the json object
                addEmailsToJSONObject(updateEmailResponse.getEmails(), jsonMessage, updateEmailResponse.getType());
                break;
            default:
                break;
        }

        // getStatus().getCode() turns the service status into the numeric HTTP code of the reply.
        sendJSONObject(request, response, jsonMessage, updateEmailResponse.getStatus().getCode());
    }

    /**
     * Add the given emails and type to the json object
     *
     * @param emails
     * @param message
     * @param type
     */
    private void addEmailsToJSONObject(@Nullable Set<String> emails, @NotNull JSONObject message, @Nullable String type) {
      // A null email set yields an empty emails array and a null type leaves the type key out; two
      // emails with a null type give an object with only a two-element emails array.
      JSONArray jsonArray = new JSONArray();

      if (null != emails) {
        for (String email : emails) {
          jsonArray.put(email);
        }
      }
      try {
        message.put("emails", jsonArray);
        if (null != type) {
          message.put("type", type);
        }
      } catch (JSONException e) {
        // ignored
      }
    }

    /**
     * Handles setting the emails as an admin. Provided emails will replace all current information.
     *
     * @param request
     * @param response
     * @param account
     * @param emails
     * @throws IOException
     */
    private void setEmailsAsAdmin(@NotNull HttpServletRequest request, @NotNull HttpServletResponse response,
                                  @NotNull Account account, @Nullable String[] emails) throws IOException {
      // Clearing first makes the request the complete new list, so a missing emails[] parameter
      // leaves the account with no emails at all.
      account.clearEmails();
      if (null != emails) {
        for (String email : emails) {
          account.addEmail(email);
        }
      }

      getDAOProvider().getAccountDAO().store(account);
      sendMessageWithStatus(request, response, t(request, "api.data_updated"), StatusCode.OK);
    }

    /**
     * Same rules as the other profile checks: own account when logged in, otherwise server admin
     * or admin of the target's organization.
     */
    public boolean getEmailsAllowed(HttpServletRequest request, HttpServletResponse response) {
        Account account = getAccount();
        if (Objects.isNull(account)) {
            return false;
        }
        if (account.isFederatedAccount()) {
            return false;
        }
        Account searchedAccount = getAccount(request);
        if (!Objects.equals(account, searchedAccount)) {
            if (hasServerAdminPermission()) {
                return true;
            }
            if (account.isAdminOfAnyOrganization() && Objects.nonNull(searchedAccount) &&
                    searchedAccount.isMemberOfOrganization()) {
                return account.hasPermission(OrganizationAdminPermission.of(searchedAccount
                    .getOrganizationOID()));
            }
            return false;
        } else {
            return isLoggedIn();
        }
    }

    /**
     * Returns the target's stored emails as a plain JSON array, in the order getEmails yields
     * them.
     */
    public void getEmails(HttpServletRequest request, HttpServletResponse response)
            throws IOException {
        Account searchingForAccount = getAccount();
        Account searchedAccount = getAccount(request);
        if (Objects.isNull(searchedAccount)) {
            notFound(request, response, "account");
            return;
        }
        // Log
        logAPI("AccountsAPI#getEmails - called by [Account : %s @ %s] " +
                "Account : %s", searchingForAccount.getDisplayName(), request.getRemoteAddr(), searchedAccount);

        JSONArray array = new JSONArray();
        for (String string : searchedAccount.getEmails()) {
            array.put(string);
        }
        sendResultSet(request, response, array);
    }

  /**
   * Only requires a logged-in, non-federated caller; the token checks in verify decide the rest.
   */
  public boolean verifyAllowed(HttpServletRequest request, HttpServletResponse response) {
    Account account = getAccount();
    if (Objects.nonNull(account) && account.isFederatedAccount()) {
      return false;
    }
    return Objects.nonNull(getAccount());
  }

  /**
   * Runs a chain of helpers that each write their own error reply and return null. getToken checks
   * the token and email parameters; the four-argument getAccount checks expiry and that the token
   * belongs to the caller; getVerificationInformation finds the matching entry in the caller's
   * token_info. The entry's type then picks merge or add-email confirmation.
   */
  public void verify(HttpServletRequest request, HttpServletResponse response) throws IOException {
    Account account = getAccount();
    Token token = getToken(request, response, account);
    if (token == null) {
      return;
    }

    Account initiator = getAccount(request, response, account, token);
    if (initiator == null) {
      return;
    }

    logFine("Checking the token information on the account");
    JSONObject tokenInfo = getVerificationInformation(request, response, account, token);
    if (tokenInfo == null) {
      return;
    }
    String type = tokenInfo.optString("type");
    // The type is compared ignoring case; any other type gets an error naming the missing type
    // field.
    if ("merge".equalsIgnoreCase(type)) { // merge the accounts
      logFine("Merge token found");
      this.verifyMerge(request, response, initiator, token, tokenInfo);
    } else if ("addEmail".equalsIgnoreCase(type)) {
      logFine("Add-Email token found");
      this.verifyAddEmail(request, response, token, initiator, tokenInfo);
    } else {
      this.sendError(request, response, t(request, ACCOUNT_MERGE_COULD_NOT_FIND_INFORMATION_VERIFICATION, "type"));
    }
  }

  @Nullable
  private JSONObject getVerificationInformation(HttpServletRequest request, HttpServletResponse response, Account account, Token token) throws IOException {
    // token_info is a JSON array in the account's own JSON data with one object per pending token;
    // without it the token is cleaned up and 404 is sent.
    JSONArray tokenInformation = account.getJSONObject().optJSONArray("token_info");
    if (tokenInformation == null) {
      sendMessageWithStatus(request, response, t(request, "account.merge.no_information_stored", account.getUsername()), StatusCode.NOT_FOUND);
      this.cleanupToken(account, token);
      return null;
    }
    // -- get the token and initiators account
    JSONObject tokenInfo = null;
    // Linear search for the entry whose token field equals the token id; entries that are not JSON
    // objects are skipped.
    for (int i = 0; i < tokenInformation.length(); i++) {
      try {
        tokenInfo = tokenInformation.getJSONObject(i);
      } catch (JSONException e) {
        continue;
      }
      String tokenId = tokenInfo.optString("token");
      logFine("Comparing stored and passed token information");
      if (!token.getId().equals(tokenId)) {
        // Reset so that running off the end of the array leaves tokenInfo null, which the check
        // below reads as not found.
        tokenInfo = null; // reset the tokenInfo initializer
        continue;
      }
      break;
    }
    if (tokenInfo == null) {
      sendMessageWithStatus(request, response, t(request, "account.merge.no_information_stored", account.getUsername()), StatusCode.NOT_FOUND);
      this.cleanupToken(account, token);
      return null;
    }
    return tokenInfo;
  }

  @Nullable
  private Account getAccount(HttpServletRequest request, HttpServletResponse response, Account account, Token token) throws IOException {
    logFine("Searching for merge initiator");
    // The account that created the token is looked up through the OID stored on the token itself.
    Account initiator = this.accountDAO.findByID(token.getAccountInfo().getOID());
    // Expiry is checked before ownership, so an expired token is removed with 410 even when
    // another account presents it.
    if (token.isExpired()) {
      this.cleanupToken(initiator, token);
      this.sendMessageWithStatus(request, response, t(request, "account.merge.token_expired"), StatusCode.GONE);
      return null;
    }
    logFine("Compare initiator and currently logged in account");
    // Only the account that created the token may confirm it; anyone else gets 406, and the token
    // is deleted so it cannot be tried again.
    if (!account.equals(initiator)) { // not logged in and trying to merge another account
      this.cleanupToken(initiator, token);
      this.sendMessageWithStatus(request, response, t(request, "account.no_email_add_for_others"), StatusCode.NOT_ACCEPTABLE);
      return null;
    }
    return initiator;
  }

  @Nullable
  private Token getToken(HttpServletRequest request, HttpServletResponse response, @NotNull Account account) throws IOException {
    // Both token and email are required even though only the token is looked up here; the email is
    // compared later, in the merge or add-email step.
    String tokenId = request.getParameter(TOKEN_PARAM);
    String email = request.getParameter(EMAIL_PARAM);
    if (StringUtils.isBlank(tokenId) || StringUtils.isBlank(email)) {
      this.sendMessageWithStatus(request, response, t(request, "account.no_information_passed"), StatusCode.BAD_REQUEST);
      return null;
    }
    // try to get the information from the account
    logFine("Retrieving merge information");
    Token token = getDAOProvider().getTokenDAO().findByID(tokenId);
    if (token == null) {
      // With no token found, cleanupToken gets null, so it deletes nothing and only re-stores the
      // caller's JSON data; the null returned ends verify.
      this.cleanupToken(account, null);
      this.sendMessageWithStatus(request, response, t(request, ACCOUNT_MERGE_COULD_NOT_FIND_INFORMATION_VERIFICATION, TOKEN_PARAM), StatusCode.NOT_FOUND);
    }
    return token;
  }

  private void verifyMerge(HttpServletRequest request, HttpServletResponse response,
                           @NotNull Account account, @NotNull Token token,
                           @NotNull JSONObject tokenInfo) throws IOException {

    // getAccountForMerge writes its own error reply; the token is then removed so the link cannot
    // be reused.
    Account accountToMergeWith = this.getAccountForMerge(request, response, tokenInfo);
    if (null == accountToMergeWith) {
      this.cleanupToken(account, token);
      return;
    }

    logFine("Merging accounts");
    AccountService service = getService(AccountService.class);
    // The caller's account is the merge target and the account from the token is merged into it. A
    // null result means the merge was refused outright and the token is kept; any other result
    // removes the token before replying.
    List<String> mergeFailures = service.mergeAccounts(account, accountToMergeWith);
    if (mergeFailures == null) {
      sendMessageWithStatus(request, response,
        t(request, "admin.account.merge.not_allowed_general"), StatusCode.FORBIDDEN);
      return;
    }

    this.cleanupToken(account, token);

    // A non-empty failure list means the authentication types clash. Each side is labelled
    // Database by default, LDAP when authByLDAP holds, or the authByShibboleth label, and the
    // message names the merged account's type first.
    if (!mergeFailures.isEmpty()) {
      String firstAuthType = "Database";
      if (account.authByLDAP()) {
        firstAuthType = "LDAP";
      } else if (account.authByShibboleth()) {
        firstAuthType = "Shibboleth";
      }

      String mergeAccountAuthType = "Database";
      if (accountToMergeWith.authByLDAP()) {
        mergeAccountAuthType = "LDAP";
      } else if (accountToMergeWith.authByShibboleth()) {
        mergeAccountAuthType = "Shibboleth";
      }

      sendMessageWithStatus(request, response,
        t(request, "admin.account.merge.not_allowed", mergeAccountAuthType, firstAuthType), StatusCode.FORBIDDEN);
      return;
    }

    this.sendMessageWithStatus(request, response, t(request, "account.merge.success"), StatusCode.OK);
  }

  @Nullable
  private Account getAccountForMerge(HttpServletRequest request, HttpServletResponse response, @NotNull JSONObject tokenInfo) throws IOException {
    // Checks in order: merging enabled by MERGE_ACCOUNTS_ENABLED, an account id in the token
    // entry, that account existing, and the email parameter equal to its username or one of its
    // emails. Each failure writes its own status and returns null.
    String emailParam = request.getParameter(EMAIL_PARAM);
    // try to get the information from the account
    ConfigurationServerEntry merge = ConfigurationServerEntry.MERGE_ACCOUNTS_ENABLED;
    boolean mergable = merge.getValueBoolean(getController());
    if (!mergable) {
      // merges not allowed
      this.sendMessageWithStatus(request, response, t(request, "account.merge.not_allowed"), StatusCode.FORBIDDEN);
      return null;
    }
    String accountId = tokenInfo.optString("account");
    if (StringUtils.isBlank(accountId)) {
      // no account id found
      this.sendMessageWithStatus(request, response, t(request, ACCOUNT_MERGE_COULD_NOT_FIND_INFORMATION_VERIFICATION, "account"), StatusCode.NOT_FOUND);
      return null;
    }
    Account accountToMergeWith = this.accountDAO.findByID(accountId);
    if (accountToMergeWith == null) {
      this.sendMessageWithStatus(request, response, t(request, ACCOUNT_MERGE_COULD_NOT_FIND_INFORMATION_VERIFICATION, "account"), StatusCode.NOT_FOUND);
      return null;
    }
    logFine("Check if email from URI belongs to account id stored in JSON");
    if (accountToMergeWith != null) {
      // Both comparisons are exact and case-sensitive, unlike the add-email check, which ignores
      // case.
      if (!accountToMergeWith.getUsername().equals(emailParam)) {
        if (!accountToMergeWith.getEmails().contains(emailParam)) {
          this.sendMessageWithStatus(request, response, t(request, "account.merge.information_mismatch"), StatusCode.NOT_ACCEPTABLE);
          return null;
        }
      }
    }
    return accountToMergeWith;
  }

  private void verifyAddEmail(HttpServletRequest request, HttpServletResponse response, Token token,
                              Account account, JSONObject tokenInfo) throws IOException {
    // For add-email tokens the entry's account field holds the email address to add. It must match
    // the email parameter ignoring case and must not belong to any account yet; every outcome
    // removes the token.
    String email = request.getParameter(EMAIL_PARAM);
    String emailInfo = tokenInfo.optString("account");
    if (StringUtils.isBlank(emailInfo)) {
      this.sendMessageWithStatus(request, response, t(request, ACCOUNT_MERGE_COULD_NOT_FIND_INFORMATION_VERIFICATION, "account"), StatusCode.NOT_FOUND);
      this.cleanupToken(account, token);
      return;
    }
    if (!emailInfo.equalsIgnoreCase(email)) {
      this.sendMessageWithStatus(request, response, t(request, "account.merge.information_mismatch"), StatusCode.NOT_ACCEPTABLE);
      this.cleanupToken(account, token);
      return;
    }
    // findByEmail searches all accounts, so an address already held by anyone, the caller
    // included, gives 409.
    if (this.accountDAO.findByEmail(emailInfo) != null) {
      this.sendMessageWithStatus(request, response, t(request, "account.account_allready_exists", emailInfo), StatusCode.CONFLICT);
      this.cleanupToken(account, token);
      return;
    }
    account.addEmail(emailInfo);
    this.accountDAO.store(account);
    this.cleanupToken(account, token);
    this.sendMessageWithStatus(request, response, t(request, "account.add_email.success"), StatusCode.OK);
  }

  /**
   * Deletes the token row if there is one, drops the first token_info entry whose token field
   * matches it, then writes the JSON back and stores the account in every case; with a null token
   * it only re-stores.
   */
  private void cleanupToken(Account account, Token token) {
    if (token != null) {
      getDAOProvider().getTokenDAO().delete(token);
    }
    JSONObject json = account.getJSONObject();
    JSONArray jsonArray = json.optJSONArray("token_info");
    if (jsonArray != null) {
      for (int i = 0; i < jsonArray.length(); i++) {
        JSONObject jsonObject = jsonArray.optJSONObject(i);
        if (jsonObject != null) {
          if (token != null && token.getId().equals(jsonObject.optString("token"))) {
            // Removing inside the loop does not disturb the iteration because the loop stops right
            // after the first removal.
            jsonArray.remove(i);
            break;
          }
        }
      }
    }
    try {
      // When token_info was absent, jsonArray is null, and org.json's put with a null value
      // removes the key instead of storing it.
      json.put("token_info", jsonArray);
    } catch (JSONException e) {
      // ignored
    }
    account.setJSONObject(json);
    accountDAO.store(account);
  }

  /**
   * Same rules as the other per-account checks: own devices when logged in, otherwise server admin
   * or admin of the target's organization.
   */
  public boolean getDeviceListAllowed(HttpServletRequest request, HttpServletResponse response) {
    Account account = getAccount();
    if (Objects.isNull(account)) {
      return false;
    }
    if (account.isFederatedAccount()) {
      return false;
    }
    Account searchedAccount = getAccount(request);
    if (!Objects.equals(account, searchedAccount)) {
      if (hasServerAdminPermission()) {
        return true;
      }
      if (account.isAdminOfAnyOrganization() && Objects.nonNull(searchedAccount) &&
              searchedAccount.isMemberOfOrganization()) {
        return account.hasPermission(OrganizationAdminPermission.of(searchedAccount
                .getOrganizationOID()));
      }
      return false;
    } else {
      return isLoggedIn();
    }
  }

  /**
   * Builds one array of the target's sessions and devices: login tokens first, then a synthetic
   * entry for the current browser session when no token matched it, then linked client devices.
   * Non-current Android and browser tokens are filled in from recent successful logins, because
   * only the current request has a user agent and IP to read.
   */
  public void getDeviceList(HttpServletRequest request, HttpServletResponse response)
    throws IOException {
    try {
      Account account = getAccount(request);
      if (Objects.isNull(account)) {
        notFound(request, response, "account");
        return;
      }

      Translator translator = getTranslator(request);
      // The token this request came with; each stored token's validate compares against it to flag
      // the current session.
      String requestToken = ResponseHeaders.getValue(request, "token");
      boolean hasCurrentSession = false;

      // Return both Tokens (logged-in users) and MemberInfo (linked devices)
      JSONArray resultArray = new JSONArray();

      // Collect Token devices (Android, current web session, other web sessions)
      // Also collect stale sessions for enrichment from login history
      List<JSONObject> staleWebSessions = new ArrayList<>();
      // Tokens with service or node info belong to server-to-server traffic and are not listed.
      for (Token token : getDAOProvider().getTokenDAO().findByAccount(account.getOID())) {
        // Skip Server tokens (inter-server communication)
        if (token.getServiceInfo() != null || token.getNodeInfo() != null) {
          continue;
        }

        JSONObject tokenJson = new JSONObject();
        tokenJson.put("id", token.getId());
        tokenJson.put("type", "token");

        // Check if this is the current session
        boolean isCurrent = token.validate(requestToken);
        tokenJson.put("currentSession", isCurrent);

        // Add validity info (long-lived tokens have null validTo)
        if (token.getValidTo() != null) {
          // Epoch milliseconds; tokens whose validTo is null get no validTo key.
          tokenJson.put("validTo", token.getValidTo().getTime());
        }

        if (token.isAndroid()) {
          tokenJson.put("nick", translator.get("api.accounts.devices.android"));
          tokenJson.put("platform", "Android");
          if (isCurrent) {
            hasCurrentSession = true;
            enrichCurrentSession(request, tokenJson);
          } else {
            // Non-current Android and browser tokens are collected for enrichment from login
            // history; WebDAV tokens are not.
            staleWebSessions.add(tokenJson);
          }
        } else if (token.isWebDAV()) {
          tokenJson.put("nick", "WebDAV");
          tokenJson.put("platform", "WebDAV");
          tokenJson.put("deviceType", "WEBDAV");
        } else {
          // Browser session
          if (isCurrent) {
            hasCurrentSession = true;
            enrichCurrentSession(request, tokenJson);
            // Use actual browser/OS from user-agent for nick (e.g. "Chrome on macOS")
            String browser = tokenJson.optString("browser", "");
            String os = tokenJson.optString("os", "");
            // enrichCurrentSession may have set browser and os; the nick becomes browser plus " on
            // " plus os only when both are known, otherwise the translated current-browser label.
            if (!browser.isEmpty() && !os.isEmpty()) {
              tokenJson.put("nick", browser + " on " + os);
            } else {
              tokenJson.put("nick", translator.get("api.accounts.devices.browser_current"));
            }
            tokenJson.put("platform", "Web");
          } else {
            tokenJson.put("nick", translator.get("api.accounts.devices.browser"));
            tokenJson.put("platform", "Web");
            staleWebSessions.add(tokenJson);
          }
        }

        resultArray.put(tokenJson);
      }

      // Enrich stale session entries with login history data (browser, OS, IP, location).
      // Each successful login history entry is used for at most one session.
      if (!staleWebSessions.isEmpty()) {
        try {
          // Only the first 50 entries the DAO returns for the account, with no date bounds, take
          // part in matching.
          List<LoginHistory> recentHistory = getDAOProvider().getLoginHistoryDAO()
              .findLoginHistory(account.getOID(), null, null, 0, 50);
          // Only successful logins are used for matching
          List<LoginHistory> successEntries = new ArrayList<>();
          for (LoginHistory lh : recentHistory) {
            if (lh.isSuccess()) {
              successEntries.add(lh);
            }
          }
          // WebDAV tokens are not enriched from browser login history
          for (JSONObject stale : staleWebSessions) {
            String platform = stale.optString("platform", "Web");
            // Greedy matching: each stale entry takes the first unused success entry of a fitting
            // platform, and removing that entry from successEntries keeps it from being used
            // twice. With two Web tokens and one Web login, only the first token is enriched.
            for (int i = 0; i < successEntries.size(); i++) {
              LoginHistory lh = successEntries.get(i);
              // Android tokens take Android history entries, and Web tokens take Web or API
              // entries; the history platform is compared ignoring case, and a null platform
              // counts as empty, so it matches nothing.
              String lhType = lh.getPlatform() != null ? lh.getPlatform() : "";
              // Match Android tokens to Android history, Web tokens to Web/API history
              boolean matches = ("Android".equals(platform) && "Android".equalsIgnoreCase(lhType))
                  || ("Web".equals(platform) && ("Web".equalsIgnoreCase(lhType) || "API".equalsIgnoreCase(lhType)));
              if (matches) {
                successEntries.remove(i);
                // Enrich with login history data
                if (lh.getBrowser() != null) stale.put("browser", lh.getBrowser());
                if (lh.getOs() != null) stale.put("os", lh.getOs());
                if (lh.getDeviceType() != null) stale.put("deviceType", lh.getDeviceType());
                if (lh.getIpAddress() != null) stale.put("ipAddress", lh.getIpAddress());
                if (lh.getCity() != null) stale.put("city", lh.getCity());
                if (lh.getCountryName() != null) stale.put("countryName", lh.getCountryName());
                if (lh.getLatitude() != null) stale.put("locationLat", lh.getLatitude());
                if (lh.getLongitude() != null) stale.put("locationLon", lh.getLongitude());
                break;
              }
            }
          }
          // Update nick for enriched entries
          for (JSONObject stale : staleWebSessions) {
            // Entries that gained both browser and os get a composed nick; the others keep the
            // generic label set earlier.
            String b = stale.optString("browser", "");
            String o = stale.optString("os", "");
            if (!b.isEmpty() && !o.isEmpty()) {
              stale.put("nick", b + " on " + o);
            }
          }
        } catch (Exception e) {
          // Enrichment is optional: any failure is logged and the unenriched entries are still
          // sent.
          logWarning("Failed to enrich tokens with login history: " + e.getMessage());
        }
      }

      // No token for this request: include the current session
      boolean noToken = ServiceRegistry.getCurrentToken() == null
                     && !CurrentAccount.isPresent();
      // The synthetic current-session entry is added only when neither ServiceRegistry nor
      // CurrentAccount holds anything for this request and no stored token validated as current;
      // it has no id and is built from this request alone.
      if (noToken && !hasCurrentSession) {
        JSONObject currentSessionEntry = new JSONObject();
        currentSessionEntry.put("type", "token");
        currentSessionEntry.put("currentSession", true);
        currentSessionEntry.put("platform", "Web");
        enrichCurrentSession(request, currentSessionEntry);
        String webBrowser = currentSessionEntry.optString("browser", "");
        String webOs = currentSessionEntry.optString("os", "");
        if (!webBrowser.isEmpty() && !webOs.isEmpty()) {
          currentSessionEntry.put("nick", webBrowser + " on " + webOs);
        } else {
          currentSessionEntry.put("nick", translator.get("api.accounts.devices.browser_current"));
        }
        resultArray.put(currentSessionEntry);
      }

      // Collect MemberInfo devices
      for (MemberInfo memberInfo : account.getDevices()) {
        // Skip iOS devices that are not the host app
        if (memberInfo.isIOS() && !memberInfo.isIOSHostApp()) {
          continue;
        }

        // Device entries carry type device and the MemberInfo id, so a client can tell them from
        // token entries.
        JSONObject memberInfoJson = new JSONObject();
        memberInfoJson.put("id", memberInfo.getId());
        memberInfoJson.put("type", "device");
        memberInfoJson.put("nick", memberInfo.getNick());

        // Connection status
        Member node = memberInfo.getNode(getController(), true);
        // Two node lookups: the one with true feeds the connection flag and identity below, and
        // the one with false is what goes into the JSON.
        memberInfoJson.put("node", memberInfo.getNode(getController(), false));
        memberInfoJson.put("lastConnectionTime", memberInfo.getLastConnectTime());
        memberInfoJson.put("connected", node.isCompletelyConnected());
        memberInfoJson.put("connectAddress", memberInfo.getConnectAddress());

        // Platform/deviceType from flags only (iOS host app, desktop client)
        if (memberInfo.isIOS()) {
          memberInfoJson.put("platform", "iOS");
          memberInfoJson.put("deviceType", "MOBILE");
        } else {
          // Every device that is not iOS is reported as a desktop client with a translated
          // platform label.
          memberInfoJson.put("platform", translator.get("api.accounts.devices.desktop"));
          memberInfoJson.put("deviceType", "DESKTOP");
        }

        // Read OS/browser from Identity
        Identity nodeIdentity = node.getIdentity();
        if (nodeIdentity != null) {
          // The operating system the client reported wins; iOS devices without one fall back to
          // the literal iOS. The program version fills the browser field, so the UI can show it
          // where web entries show a browser.
          String os = nodeIdentity.getOperatingSystem();
          if (StringUtils.isNotBlank(os)) {
            memberInfoJson.put("os", os);
          } else if (memberInfo.isIOS()) {
            memberInfoJson.put("os", "iOS");
          }
          String clientVersion = nodeIdentity.getProgramVersion();
          if (StringUtils.isNotBlank(clientVersion)) {
            memberInfoJson.put("browser", clientVersion);
          }
        } else if (memberInfo.isIOS()) {
          memberInfoJson.put("os", "iOS");
        }

        // Add geo location info if available
        if (memberInfo.getConnectAddress() != null && memberInfo.getConnectAddress().getHostName() != null) {
          // The geo lookup runs only when WEB_GEO_IP is on; when it is off or the lookup fails,
          // the four location keys are still set, to empty strings, so device entries keep the
          // same shape.
          if (ConfigurationServerEntry.WEB_GEO_IP.getValueBoolean(getController())) {
            GeoIpLookup geoIpLookup = new GeoIpLookup(memberInfo.getConnectAddress().getHostName());
            if (geoIpLookup.query()) {
              memberInfoJson.put("location", geoIpLookup.getCity());
              memberInfoJson.put("countryName", geoIpLookup.getCountry());
              memberInfoJson.put("locationLat", geoIpLookup.getLatitude());
              memberInfoJson.put("locationLon", geoIpLookup.getLongitude());
            } else {
              memberInfoJson.put("location", "");
              memberInfoJson.put("countryName", "");
              memberInfoJson.put("locationLat", "");
              memberInfoJson.put("locationLon", "");
            }
          } else {
            memberInfoJson.put("location", "");
            memberInfoJson.put("countryName", "");
            memberInfoJson.put("locationLat", "");
            memberInfoJson.put("locationLon", "");
          }
          // The host name of the connect address is what gets reported as ipAddress.
          memberInfoJson.put("ipAddress", memberInfo.getConnectAddress().getHostName());
        }

        resultArray.put(memberInfoJson);
      }

      sendResultSet(request, response, resultArray);
    } catch (JSONException e) {
      sendMessageWithStatus(request, response, t(request, "api.server_error"),
              StatusCode.INTERNAL_SERVER_ERROR);
    }
  }

  /**
   * Enriches a JSONObject with browser, OS, and location info for the current web session.
   */
  private void enrichCurrentSession(HttpServletRequest request, JSONObject json) throws JSONException {
    // Reads the user agent and the Sec-CH-UA client hint for browser, OS and device type, and the
    // remote IP for the address and the optional geo lookup. Keys are set only for values that
    // were found, which is why callers test for empty strings afterward.
    String userAgent = ResponseHeaders.getUserAgent(request);
    String secChUa = request.getHeader("Sec-CH-UA");
    String ip = ResponseHeaders.getRemoteIp(request);
    if (userAgent != null) {
      UserAgentParser.Result parsed = UserAgentParser.parse(secChUa, userAgent);
      if (parsed.getBrowser() != null) {
        json.put("browser", parsed.getBrowser());
      }
      if (parsed.getOs() != null) {
        json.put("os", parsed.getOs());
      }
      if (parsed.getDeviceType() != null) {
        json.put("deviceType", parsed.getDeviceType().name());
      }
    }
    if (ip != null) {
      json.put("ipAddress", ip);
      if (ConfigurationServerEntry.WEB_GEO_IP.getValueBoolean(getController())) {
        GeoIpLookup geoIpLookup = new GeoIpLookup(ip);
        if (geoIpLookup.query()) {
          json.put("city", geoIpLookup.getCity());
          json.put("countryName", geoIpLookup.getCountry());
          // The city is written both as city and as location, matching the key names used by
          // history-enriched entries and device entries.
          json.put("location", geoIpLookup.getCity());
          json.put("locationLat", geoIpLookup.getLatitude());
          json.put("locationLon", geoIpLookup.getLongitude());
        }
      }
    }
  }

  /**
   * The handler only touches the caller's own tokens and reads no target, so being logged in is
   * the whole check.
   */
  public boolean revokeAllDevicesExceptCurrentAllowed(HttpServletRequest request, HttpServletResponse response) {
    // Any authenticated user can revoke their own sessions
    return isLoggedIn();
  }

  /**
   * Deletes every token of the caller except service tokens and the one this request authenticated
   * with. Unlike getDeviceList, tokens with node info are not skipped here, so they are deleted
   * too; linked client devices stay connected. The reply is the same however many tokens went, and
   * any exception gives 500.
   */
  public void revokeAllDevicesExceptCurrent(HttpServletRequest request, HttpServletResponse response)
    throws IOException {
    try {
      Account account = getAccount();
      if (Objects.isNull(account)) {
        notFound(request, response, "account");
        return;
      }

      String requestToken = ResponseHeaders.getValue(request, "token");
      int revokedCount = 0;

      // Each deletion is a separate DAO call; there is no surrounding transaction, so a failure
      // midway leaves earlier deletions in place.
      for (Token token : getDAOProvider().getTokenDAO().findByAccount(account.getOID())) {
        // Skip Server tokens (inter-server)
        if (token.getServiceInfo() != null) {
          continue;
        }

        // Skip current session
        if (token.validate(requestToken)) {
          continue;
        }

        getDAOProvider().getTokenDAO().delete(token);
        revokedCount++;
      }

      // Note: MemberInfo devices (desktop clients) are not revoked here

      sendMessageWithStatus(request, response, t(request, "api.accounts.devices.all_revoked"), StatusCode.OK);
    } catch (Exception e) {
      sendMessageWithStatus(request, response, t(request, "api.server_error"), StatusCode.INTERNAL_SERVER_ERROR);
    }
  }

  public boolean createWebDAVTokenAllowed(HttpServletRequest request, HttpServletResponse response) {
    // Any authenticated user can create their own WebDAV token
    return isLoggedIn();
  }

  /**
   * Asks the security service for a WebDAV token and returns it with the caller's username, a
   * WebDAV URL and the configured validity; any exception gives 500.
   */
  public void createWebDAVToken(HttpServletRequest request, HttpServletResponse response)
          throws IOException {
    try {
      Account account = getAccount();
      if (Objects.isNull(account)) {
        notFound(request, response, "account");
        return;
      }

      // Generate WebDAV token using SecurityService
      String webdavToken = ((ServerSecurityService) securityService).requestWebDAVToken();

      // A blank token means the service produced none; the reply is a fixed English message with
      // 500.
      if (StringUtils.isBlank(webdavToken)) {
        sendMessageWithStatus(request, response, "Unable to generate WebDAV token", StatusCode.INTERNAL_SERVER_ERROR);
        return;
      }

      // Build WebDAV URL from server's base URL
      String baseUrl = WebUrlBuilder.build(getController(), "/webdav");
      // The URL always ends in a slash: the base URL with /webdav, then a trailing slash.
      String webdavUrl = baseUrl + "/";

      // Get token validity duration for informational purposes
      int validitySeconds = ConfigurationServerEntry.SECURITY_TOKENS_WEBDAV_VALID_TIME_SECONDS.getValueInt(getController());

      // validitySeconds is read from SECURITY_TOKENS_WEBDAV_VALID_TIME_SECONDS and only reported;
      // nothing here applies it to the token.
      JSONObject result = new JSONObject();
      result.put("token", webdavToken);
      result.put("username", account.getUsername());
      result.put("webdavUrl", webdavUrl);
      result.put("validitySeconds", validitySeconds);

      sendJSONObject(request, response, result);

    } catch (Exception e) {
      logWarning("Error creating WebDAV token: " + e.getMessage());
      sendMessageWithStatus(request, response, t(request, "api.server_error"), StatusCode.INTERNAL_SERVER_ERROR);
    }
  }

  public boolean getLoginHistoryAllowed(HttpServletRequest request, HttpServletResponse response) {
    // Check if login history is enabled
    Integer loginHistoryHours = ConfigurationServerEntry.LOGIN_HISTORY_KEEP_HOURS.getValueInt(getController());
    // A null or non-positive LOGIN_HISTORY_KEEP_HOURS turns the feature off for everyone, admins
    // included.
    if (loginHistoryHours == null || loginHistoryHours <= 0) {
      return false;
    }

    Account account = getAccount();
    if (Objects.isNull(account)) {
      return false;
    }

    // Own history is always allowed
    String targetAccountId = request.getParameter("accountId");
    // The target here comes from accountId, not from the id parameter the other checks use;
    // without it the caller may read their own history.
    if (StringUtils.isBlank(targetAccountId)) {
      return isLoggedIn();
    }

    // Admin can see all histories
    if (hasServerAdminPermission()) {
      return true;
    }

    // Organization admin can see history for their org members
    if (account.isAdminOfAnyOrganization()) {
      // Organization admins are checked against the target's own organization, so an admin of
      // organization A is refused for a member of organization B.
      Account targetAccount = getDAOProvider().getAccountDAO().findByID(targetAccountId);
      if (targetAccount != null && targetAccount.isMemberOfOrganization()) {
        return account.hasPermission(OrganizationAdminPermission.of(targetAccount.getOrganizationOID()));
      }
    }

    return false;
  }

  public void getLoginHistory(HttpServletRequest request, HttpServletResponse response)
      throws IOException {
    // Check if login history is enabled
    Integer loginHistoryHours = ConfigurationServerEntry.LOGIN_HISTORY_KEEP_HOURS.getValueInt(getController());
    // Same enablement check as getLoginHistoryAllowed; here it replies with a raw 403.
    if (loginHistoryHours == null || loginHistoryHours <= 0) {
      sendMessageWithStatus(request, response, "Login history is disabled", 403);
      return;
    }

    Account account = getAccount();
    String targetAccountId = request.getParameter("accountId");
    if (StringUtils.isBlank(targetAccountId)) {
      // Without accountId the caller's own history is shown.
      targetAccountId = account.getOID();
    }

    // Parse date range filters
    Date fromDate = parseJsonDateParameter(request, "fromDate");
    // Both bounds are optional; null bounds are passed to the DAO count and query unchanged.
    Date toDate = parseJsonDateParameter(request, "toDate");

    // Pagination support
    Integer page = getParameterInt(request, "page");
    Integer size = getParameterInt(request, "size");
    // Defaults are page 1 with 25 entries per page.
    int currentPage = (page != null) ? page : 1;
    int pageSize = (size != null) ? size : 25;

    LoginHistoryDAO loginHistoryDAO = getDAOProvider().getLoginHistoryDAO();

    // Get total count for pagination
    int totalCount = loginHistoryDAO.countLoginHistory(targetAccountId, fromDate, toDate);

    // Fetch paginated results
    int offset = (currentPage - 1) * pageSize;
    // The offset is (page - 1) * size, so page 3 of size 25 starts at entry 50.
    List<LoginHistory> historyList = loginHistoryDAO.findLoginHistory(targetAccountId, fromDate, toDate, offset, pageSize);

    // Convert to JSON array
    JSONArray jsonArray = new JSONArray();
    for (LoginHistory history : historyList) {
      jsonArray.put(loginHistoryConverter.convert(history));
    }

    // Calculate total pages
    int totalPages = (int) Math.ceil((double) totalCount / pageSize);

    // The page count rounds up, so 51 entries at 25 per page give 3 pages.
    sendResultSetWithPageable(request, response, jsonArray, currentPage, totalPages, pageSize, totalCount);
  }

  /**
   * Deprecated; delegates to hasOrganizationAdminPermission without checking which organization
   * the target belongs to.
   */
  @Deprecated
  public boolean getLoginURLAllowed(HttpServletRequest request, HttpServletResponse response) {
    return hasOrganizationAdminPermission();
  }

  /**
   * Return the autologin link
   */
  public void getLoginURL(HttpServletRequest request, HttpServletResponse response)
    throws IOException {
    // Builds a login link for the target carrying the username and the password given in the
    // request; that password is not checked against the account here.
    Account searchedAccount = getAccount(request);
    if (Objects.isNull(searchedAccount)) {
      notFound(request, response, "account");
      return;
    }
    // The check below rejects a null result with 400, and only after the call has been logged.
    char[] tempPW = Util.toCharArray(request.getParameter("password"));
    logInfo("AccountsAPI#getLoginURL - called by " +
            "[" + getAccount().getDisplayName() + " @ " + request.getRemoteAddr() +
            "] Username : " + searchedAccount.getUsername() + ", ID : " + searchedAccount.getOID());
    if (tempPW == null) {
      sendMessageWithStatus(request, response, t(request, "api.missing_parameters"),
              StatusCode.BAD_REQUEST);
      return;
    }

    try {
      JSONObject resultObject = new JSONObject();
      resultObject.put("ID", searchedAccount.getOID());
      resultObject.put("username", searchedAccount.getUsername());
      StringBuilder url = new StringBuilder();
      // Any trailing slash is removed from the base URL before /login is appended, so no double
      // slash appears there.
      url.append(Util.removeLastSlashFromURI(getURL(""))).append("/login");
      final String decorateURL = LoginUtil.decorateURL(
        url.toString(), searchedAccount.getUsername(), tempPW);
      resultObject.put("loginURL", decorateURL);
      sendSuccess(request, response, resultObject);
    } catch (JSONException e) {
      sendMessageWithStatus(request, response, t(request, "api.server_error"),
              StatusCode.INTERNAL_SERVER_ERROR);
    }
  }

  /**
   * Like the other checks for another account, but changing one's own folder list is allowed only
   * to server admins.
   */
  public boolean saveFoldersToAccountAllowed(HttpServletRequest request, HttpServletResponse response) {
    Account account = getAccount();
    if (Objects.isNull(account)) {
      return false;
    }
    if (account.isFederatedAccount()) {
      return false;
    }
    Account searchedAccount = getAccount(request);
    if (!Objects.equals(account, searchedAccount)) {
      if (hasServerAdminPermission()) {
        return true;
      }
      if (account.isAdminOfAnyOrganization() && Objects.nonNull(searchedAccount) &&
          searchedAccount.isMemberOfOrganization()) {
          return account.hasPermission(OrganizationAdminPermission.of(searchedAccount
              .getOrganizationOID()));
      }
      return false;
    } else {
      return hasServerAdminPermission();
    }
  }

  /**
   * Makes the target's folder permissions match the JSON list in the folders parameter, inside one
   * transaction. Every current folder starts in a removal set; each listed folder is granted or
   * kept and taken out of that set, listed names create new folders, and whatever is left at the
   * end loses all its permissions.
   */
  public void saveFoldersToAccount(HttpServletRequest request, HttpServletResponse response)
    throws IOException {
    Account account = getAccount();
    Account searchedAccount = getAccount(request);
    if (Objects.isNull(searchedAccount)) {
      notFound(request, response, "account");
      return;
    }

    // changed decides whether the target is stored; permissionChanged also stores the caller,
    // whose owner permission moves when a new folder is handed to someone else.
    boolean changed = false;
    boolean permissionChanged = false;
    logInfo("AccountsAPI#saveFoldersToAccount - called by " +
            "[Account : %s @ %s] for %s, Permissions : %s",
            account.getDisplayName(), request.getRemoteAddr(), searchedAccount,
            searchedAccount.getPermissions().size());

    // Prepare list
    Collection<FolderInfo> remove = new HashSet<FolderInfo>(searchedAccount
            .getFolders());

    // Gson parses the folders parameter into FolderDto objects; a missing parameter gives null,
    // and the resulting failure in the loop lands in the catch below, which rolls back and replies
    // 500.
    Gson gson = new Gson();
    List<FolderDto> folders =
            gson.fromJson(request.getParameter("folders"), new TypeToken<ArrayList<FolderDto>>() {
            }.getType());

    Session session = null;
    try {
      // Every early return inside the loop rolls back first, so a bad entry leaves no partial
      // change in the database.
      session = getDAOProvider().getTransactionManager().beginTransaction();

      for (FolderDto folderDto : folders) {
        FolderInfo fInfo;
        if (StringUtils.isNotBlank(folderDto.getFolderID())) {

          // Folder id
          FolderInfo folderInfo = getDAOProvider().getFolderDAO().findByID(folderDto.getFolderID());
          if (null == folderInfo) {
            logAPI("Could not find folder with ID %s", folderDto.getFolderID());
              sendMessageWithStatus(request, response, t(request, API_FOLDER_NOT_FOUND),
                      StatusCode.NOT_FOUND);
              getDAOProvider().getTransactionManager().rollback(session);
              return;
          }

          fInfo = folderInfo;
          // The owner permission on this folder, used both to test the caller's authority and the
          // target's current state.
          FolderOwnerPermission uiPermission = FolderPermission.owner(fInfo);

          boolean isServerAdmin = account.hasPermission(AdminPermission.INSTANCE);
          boolean isFolderOwner = account.hasPermission(uiPermission);

          // Only a server admin or the folder's current owner may pass ownership on.
          boolean ownership = isServerAdmin || isFolderOwner;

          boolean accountHadOwnershipBefore = searchedAccount
              .hasPermission(uiPermission);

          AccessMode accessMode;
          try {
            // The permission string is trimmed and upper-cased into an AccessMode name, so " owner
            // " becomes OWNER; an unknown name gets 404 after a rollback.
            accessMode = AccessMode.valueOf(folderDto.getPermission().trim()
                    .toUpperCase());
          } catch (Exception e) {
              sendMessageWithStatus(request, response, t(request, "api.permission_not_found"),
                      StatusCode.NOT_FOUND);
              getDAOProvider().getTransactionManager().rollback(session);
              return;
          }
          if (AccessMode.OWNER == accessMode) {
            // Ownership moves only when the caller may pass it and the target is not owner yet;
            // the previous owner is lowered to admin so the folder keeps a single owner. Without a
            // previous owner the entry is skipped.
            if (ownership && !accountHadOwnershipBefore) {
              // Find old owner
              Account oldOwner = getDAOProvider().getAccountDAO().findOwnerByFolder(fInfo);
              if (oldOwner == null) {
                logFine(fInfo
                  + ": No previous folder owner found while passing ownership to "
                  + searchedAccount);
                continue;
              }
              oldOwner.grant(FolderPermission.admin(fInfo));
              getDAOProvider().getAccountDAO().store(oldOwner);
              searchedAccount.grant(uiPermission);
              changed = true;
            }
          } else {
            // Convert it
            FolderPermission uiPermission1 = FolderPermission.get(fInfo,
                    accessMode);

            // A target who already owns the folder keeps ownership; a lower mode in the list does
            // not replace it.
            if (accountHadOwnershipBefore) {
              remove.remove(fInfo);
              continue;
            }

            // When the target is the caller, nothing is granted in this branch.
            if (!searchedAccount.equals(account)) {
              // Grant permission (if not yet granted)
              searchedAccount.grant(uiPermission1);
              changed = true;
            }
          }
          // Taken out of the removal set so the folder survives the revoke pass below.
          remove.remove(fInfo);
        } else if (StringUtils.isNotBlank(folderDto.getFolderName())) {
          // Folder name, create that folder
          fInfo = FolderInfoFactory.newTopFolder(folderDto.getFolderName());
          // A name entry creates a new top-level folder; if one with that name is already mounted,
          // the entry is ignored.
          FolderSettingsDao folderSettingsDao = getDAOProvider().getFolderSettingsDAO();
          if (folderSettingsDao.isMounted(fInfo)) {
            // Folder exists, discard
            continue;
          }
          FolderService folderService = getService(FolderService.class);
          folderService.createFolder(fInfo, null);
          AccessMode accessMode;
          try {
            accessMode = AccessMode.valueOf(folderDto.getPermission().trim()
                    .toUpperCase());
          } catch (Exception e) {
              sendMessageWithStatus(request, response, t(request, "api.permission_not_found"),
                      StatusCode.NOT_FOUND);
              getDAOProvider().getTransactionManager().rollback(session);
              return;
          }
          // For a new folder with OWNER, the caller's owner permission on it is revoked and then
          // granted to the target, or back to the caller when the caller is the target.
          if (AccessMode.OWNER == accessMode) {
            FolderOwnerPermission uiPermission = FolderPermission.owner(fInfo);

            // Reassign ownership
            account.revoke(uiPermission);

            if (account.equals(searchedAccount)) {
              account.grant(uiPermission);
            } else {
              searchedAccount.grant(uiPermission);
            }
            permissionChanged = true;
          } else {
            // Convert it
            FolderPermission uiPermission = FolderPermission.get(fInfo,
                    accessMode);
            // Other modes are granted to the target directly; the caller's permissions on the new
            // folder are left as they are.
            searchedAccount.grant(uiPermission);
          }
          changed = true;
        }
      }

      // Revoke missing permissions
      if (0 < remove.size()) {
        // On one's own account, owned folders missing from the list are kept; every other missing
        // folder loses all folder permissions.
        for (FolderInfo info : remove) {
          //	If it's the own account don't revoke not configured OWNER permission
          boolean sameAccountAsLogin = account.equals(searchedAccount);
          if (sameAccountAsLogin
                  && searchedAccount.hasPermission(FolderPermission
                  .owner(info))) {
            continue;
          }
          searchedAccount.revokeAllFolderPermission(info);
        }
        changed = true;
      }

      // The reply depends only on changed; the commit follows the reply.
      if (changed) {
        getDAOProvider().getAccountDAO().store(searchedAccount);
        if (permissionChanged) {
          getDAOProvider().getAccountDAO().store(account);
        }
        sendMessageWithStatus(request, response, t(request, "api.data_updated"),
                StatusCode.OK);
      } else {
        sendMessageWithStatus(request, response, t(request, "api.data_unchanged"),
                StatusCode.OK);
      }
      getDAOProvider().getTransactionManager().commit(session);
    } catch (Exception e) {
      logWarning(e.toString(), e);
      getDAOProvider().getTransactionManager().rollback(session);
      sendMessageWithStatus(request, response, t(request, "api.server_error"),
              StatusCode.INTERNAL_SERVER_ERROR);
    }
  }

  /**
   * Like the folder check: for another account the usual rules hold, and changing one's own groups
   * needs server admin.
   */
  public boolean saveGroupsToAccountAllowed(HttpServletRequest request, HttpServletResponse response) {
    Account account = getAccount();
    if (Objects.isNull(account)) {
      return false;
    }
    if (account.isFederatedAccount()) {
      return false;
    }
    Account searchedAccount = getAccount(request);
    if (!Objects.equals(account, searchedAccount)) {
      if (hasServerAdminPermission()) {
        return true;
      }
      if (account.isAdminOfAnyOrganization() && Objects.nonNull(searchedAccount) &&
          searchedAccount.isMemberOfOrganization()) {
          return account.hasPermission(OrganizationAdminPermission.of(searchedAccount
              .getOrganizationOID()));
      }
      return false;
    } else {
      return hasServerAdminPermission();
    }
  }

  /**
   * Makes the target's groups match groupID[] and groupName[]; isGroupAdmin[] holds one flag per
   * entry, first for all IDs and then for all names. Unlisted groups are removed at the end.
   * Changes stay in memory until the single store at the end, so an early error reply stores
   * nothing.
   */
  public void saveGroupsToAccount(HttpServletRequest request, HttpServletResponse response)
    throws IOException {
    Account account = getAccount();
    Account searchedAccount = getAccount(request);
    if (Objects.isNull(searchedAccount)) {
      notFound(request, response, "account");
      return;
    }
    boolean changed = false;
    logAPI("AccountsAPI#saveGroupsToAccount - called by " +
            "[Account : %s @ %s] Account : %s",
            account.getDisplayName(), request.getRemoteAddr(), searchedAccount);

    // New groups
    String[] groupIDs = request.getParameterValues("groupID[]");
    String[] groupNames = request.getParameterValues("groupName[]");
    String[] groupIsAdmins = request.getParameterValues("isGroupAdmin[]");

    // Starts as every current group; listed IDs are taken out of it and the rest are removed.
    Collection<Group> remove = new ArrayList(searchedAccount.getGroups());

    if (null != groupIDs) {
      int groupsToHandle = groupIDs.length;
      for (int i = 0; i < groupsToHandle; i++) {
        if (StringUtils.isNotBlank(groupIDs[i])) {

          Group groupToHandle = getDAOProvider().getGroupDAO().findByID(groupIDs[i]);

          if (null == groupToHandle) {
            logAPI("Could not find group with ID %s", groupIDs[i]);
            sendMessageWithStatus(request, response, t(request, "api.group_not_found"),
                    StatusCode.NOT_FOUND);
            return;
          }

          // Joining a group the target is not in yet requires server admin or group admin rights
          // over that group; groups the target already has need no new check.
          if (!remove.contains(groupToHandle)) {
            if (!account.hasPermission(AdminPermission.INSTANCE)
                    && !account.hasPermission(new GroupAdminPermission(groupToHandle))) {
              sendMessageWithStatus(request, response, t(request, "api.permission_denied"),
                      StatusCode.FORBIDDEN);
              return;
            }
            searchedAccount.addGroup(groupToHandle);
            changed = true;
          }

          GroupAdminPermission groupAdminPermission = new GroupAdminPermission(groupToHandle);

          boolean isServerAdmin = account.hasPermission(AdminPermission.INSTANCE);
          boolean isGroupAdmin = account.hasPermission(groupAdminPermission);

          // The admin flag is applied only when the caller is server admin or admin of that group;
          // otherwise it is ignored without an error.
          boolean setGroupAdminRole = isServerAdmin || isGroupAdmin;
          // Boolean.parseBoolean treats anything other than true, in any letter case, as false.
          boolean shouldBeGroupAdmin = Boolean.parseBoolean(groupIsAdmins[i]);

          if (setGroupAdminRole) {

            // Switch for possible user of group admin permission
            if (shouldBeGroupAdmin) {
              if (!searchedAccount.hasPermission(groupAdminPermission)) {
                searchedAccount.grant(groupAdminPermission);
                changed = true;
              }
            } else {
              if (searchedAccount.hasPermission(groupAdminPermission)) {
                searchedAccount.revoke(groupAdminPermission);
                changed = true;
              }
            }
          }
          // Keep this group: do not remove it below.
          remove.remove(groupToHandle);
        }
      }
    }

    if (null != groupNames) {
      // Flags for names start after the ID flags: with 2 IDs and 1 name, the name's flag is read
      // from isGroupAdmin[2].
      int offset = null != groupIDs ? groupIDs.length : 0;

      int groupsToHandle = groupNames.length;
      for (int i = 0; i < groupsToHandle; i++) {
        if (StringUtils.isNotBlank(groupNames[i])) {
          // Each non-blank name creates and stores a new group, with no lookup for an existing
          // group of that name.
          Group groupToHandle = new Group(groupNames[i]);
          if (Boolean.parseBoolean(groupIsAdmins[i + offset])) {
            GroupAdminPermission groupAdminPermission = new GroupAdminPermission(groupToHandle);
            searchedAccount.grant(groupAdminPermission);
          }
          getDAOProvider().getGroupDAO().store(groupToHandle);
          searchedAccount.addGroup(groupToHandle);
          changed = true;
        }
      }
    }

    // Remove leftovers.
    if (!remove.isEmpty()) {
      // All leftover groups are removed in one call.
      searchedAccount.removeGroup(remove.toArray(new Group[0]));
      changed = true;
    }

    if (changed) {
      getDAOProvider().getAccountDAO().store(searchedAccount);
      sendMessageWithStatus(request, response, t(request, "api.data_updated"),
              StatusCode.OK);
    } else {
      sendMessageWithStatus(request, response, t(request, "api.data_unchanged"),
              StatusCode.OK);
    }
  }

  /**
   * Like the folder and group checks: for another account the usual rules hold, and changing one's
   * own organizations needs server admin.
   */
  public boolean saveOrganizationsToAccountAllowed(HttpServletRequest request, HttpServletResponse response) {
    Account account = getAccount();
    if (Objects.isNull(account)) {
      return false;
    }
    if (account.isFederatedAccount()) {
      return false;
    }
    Account searchedAccount = getAccount(request);
    if (!Objects.equals(account, searchedAccount)) {
      if (hasServerAdminPermission()) {
        return true;
      }
      if (account.isAdminOfAnyOrganization() && Objects.nonNull(searchedAccount) &&
          searchedAccount.isMemberOfOrganization()) {
          return account.hasPermission(OrganizationAdminPermission.of(searchedAccount
              .getOrganizationOID()));
      }
      return false;
    } else {
      return hasServerAdminPermission();
    }
  }

  /**
   * Reconciles the target's organization membership and organization admin roles with the parallel
   * arrays organizationID[], isMember[], isOrgAdmin[] and organizationNames[], all read at the
   * same index. Organizations the target administers but that are not listed lose the admin role,
   * or the membership, at the end. Store failures on quota or user limits map to their own
   * statuses.
   */
  public void saveOrganizationsToAccount(HttpServletRequest request, HttpServletResponse response)
    throws IOException {
    Account account = getAccount();
    Account searchedAccount = getAccount(request);
    if (Objects.isNull(searchedAccount)) {
      notFound(request, response, "account");
      return;
    }

    boolean changed = false;
    logAPI("AccountsAPI#saveOrganizationsToAccount - called by " +
                    "[Account: %s @ %s] Account : %s",
            account.getDisplayName(), request.getRemoteAddr(), searchedAccount);
    String[] organizationOIDs = request.getParameterValues("organizationID[]");
    // any of member or admin
    String[] isMember = request.getParameterValues("isMember[]");
    String[] isOrgAdmin = request.getParameterValues("isOrgAdmin[]");
    String[] organizationNames = request.getParameterValues("organizationNames[]");
        
    boolean isServerAdmin = account.hasPermission(AdminPermission.INSTANCE);
    boolean isOrgCreator = account.hasPermission(OrganizationCreatePermission.INSTANCE);
    // Server admins and organization creators may create organizations and change admin roles in
    // any organization; other callers only in organizations they administer.
    boolean managedAllowed = isServerAdmin || isOrgCreator;
    
    // An empty list means leaving the current organization; an admin of their own organization
    // cannot leave this way and gets 409.
    if (null == organizationOIDs || 0 == organizationOIDs.length) {
        // remove account from organization
        if (searchedAccount.isAdminOfOwnOrganization()) {
          // account is organization admin
            sendMessageWithStatus(request, response, t(request, "api.missing_parameters"),
                    StatusCode.CONFLICT);
            return;
        } else {
          // check if it's allowed to change
        if (!hasPermissionToChangeOrganization(searchedAccount, null)) {
            sendMessageWithStatus(request, response, t(request, "api.permission_denied"),
                    StatusCode.FORBIDDEN);
            return;
        }
          searchedAccount.setOrganizationOID(null);
          changed = true;
        }
    }

    OrganizationFilterModel filter = new OrganizationFilterModel();
    // Holds the organizations the target administers; listed ones are taken out of it below and
    // the rest lose the target's admin role.
    filter.setAdminAccountOID(searchedAccount.getOID());
    List<Organization> possibleOrganizations = getDAOProvider().getOrganizationDAO()
        .findFiltered(filter);
    
    if (null != organizationOIDs) {
        for (int i = 0; i < organizationOIDs.length; i++) {
          if (StringUtils.isNotBlank(organizationOIDs[i])) {

            Organization organizationToHandle;
            // NEW_ORG_ID creates an organization named by organizationNames[i], with unlimited
            // users and storage, and stores it before use.
            if (String.valueOf(organizationOIDs[i])
                    .equals(NEW_ORG_ID)) {
              if (!managedAllowed) {
                  sendMessageWithStatus(request, response, t(request, "api.permission_denied"),
                          StatusCode.FORBIDDEN);
                  return;
              }
              // get newly created
              organizationToHandle = new Organization();
              organizationToHandle.setName(organizationNames[i]);
              organizationToHandle.setUnlimitedUsers();
              organizationToHandle.getOSSubscription().setStorageSizeUnlimited();
              getDAOProvider().getOrganizationDAO().store(organizationToHandle);
            } else {
              // get existing
              organizationToHandle = getDAOProvider().getOrganizationDAO()
                  .findByOID(organizationOIDs[i]);
            }

            if (null == organizationToHandle) {
              logAPI("An organization oid was not recognized %s", organizationOIDs[i]);
              sendMessageWithStatus(request, response, t(request, "api.organization_not_found"),
                      StatusCode.NOT_FOUND);
              return;
            }

            OrganizationAdminPermission organizationAdminPermission = new OrganizationAdminPermission(organizationToHandle.getOID());
            
            // the current state of the account
            boolean accountIsOrgAdmin = searchedAccount.hasPermission(organizationAdminPermission);
            boolean accountIsMember = organizationToHandle.getOID().equals(
                    searchedAccount.getOrganizationOID());
            
            boolean accountIsServerAdmin = searchedAccount.hasPermission(AdminPermission.INSTANCE);
            boolean restrictOrgCreator = ConfigurationServerEntry.ORGANIZATION_ADMIN_RESTRICT
                    .getValueBoolean(getController());
            // A restricted organization creator holds the create permission while
            // ORGANIZATION_ADMIN_RESTRICT is on and is not a server admin; only a server admin can
            // take such an account's organization admin role away.
            boolean accountIsVisibleOrgCreator = searchedAccount
                    .hasPermission(OrganizationCreatePermission.INSTANCE) && restrictOrgCreator && !accountIsServerAdmin;
            
            // the desired state of the account
            boolean shouldBeOrgAdmin = Boolean.parseBoolean(isOrgAdmin[i]);
            boolean shouldBeMember = Boolean.parseBoolean(isMember[i]);

            
            if (managedAllowed || account.hasPermission(organizationAdminPermission)) {

              if (accountIsOrgAdmin && !shouldBeOrgAdmin) {
                // a restricted org creator loses org admin only by a server admin
                if (!accountIsVisibleOrgCreator || isServerAdmin) {
                  searchedAccount.revoke(organizationAdminPermission);
                  changed = true;
                }
              } else if (!accountIsOrgAdmin && shouldBeOrgAdmin) {
                searchedAccount.grant(organizationAdminPermission);
                changed = true;
              }

            }
            
            // Membership is a single OID on the account, so joining here replaces any previous
            // organization; each change is checked with hasPermissionToChangeOrganization first.
            if (shouldBeMember) {
              if (!accountIsMember) {
                // check if it's allowed to change
                if (!hasPermissionToChangeOrganization(searchedAccount, organizationToHandle.getOID())) {
                  sendMessageWithStatus(request, response, t(request, "api.permission_denied"),
                          StatusCode.FORBIDDEN);
                  return;
                }
                searchedAccount.setOrganizationOID(organizationToHandle.getOID());
                changed = true;
              }
            } else {
              if (accountIsMember) {
                // check if it's allowed to change
                if (!hasPermissionToChangeOrganization(searchedAccount, null)) {
                  sendMessageWithStatus(request, response, t(request, "api.permission_denied"),
                          StatusCode.FORBIDDEN);
                  return;
                }
                searchedAccount.setOrganizationOID(null);
                changed = true;
              }
            }
            
            // Handled organizations are not removed below.
            if (possibleOrganizations.contains(organizationToHandle)) {
              // Taking a listed organization out of possibleOrganizations also marks the request
              // as changed, so the cleanup and store below run.
              possibleOrganizations.remove(organizationToHandle);
              changed = true;
            }
          }
        }
    }

    // Only when something changed are the unlisted administered organizations cleaned up: each
    // loses the target's admin role and the loop moves on, and membership is cleared only where
    // the target held no admin role.
    if (changed) {
      // take the removed organizations
      for (Organization organization : possibleOrganizations) {
        OrganizationAdminPermission organizationAdminPermission = new OrganizationAdminPermission(organization.getOID());
        
        // the current state of the account
        boolean accountIsOrgAdmin = searchedAccount.hasPermission(organizationAdminPermission);
        boolean accountIsMember = organization.getOID().equals(
                searchedAccount.getOrganizationOID());
        
        if (accountIsOrgAdmin) {
            searchedAccount.revoke(organizationAdminPermission);
            continue;
        }
    
        if (accountIsMember) {
          // check if it's allowed to change
          if (!hasPermissionToChangeOrganization(searchedAccount, null)) {
            sendMessageWithStatus(request, response, t(request, "api.permission_denied"),
                    StatusCode.FORBIDDEN);
            return;
          }
          searchedAccount.setOrganizationOID(null);
        }

      } 

      // check if save works, may fail due to quota/users constraints
      try {
        // Storing can fail on the organization's storage or user limits: FolderQuotaException
        // gives 412 and MaxUsersException the REQUEST_TOO_LONG status.
        getDAOProvider().getAccountDAO().store(searchedAccount);
      } catch (FolderQuotaException e) {
          logInfo(e.getLocalizedMessage(getTranslator(request)));
          sendMessageWithStatus(request, response, t(request, "api.org.storage_exceeded"),
                  StatusCode.PRECONDITION_FAILED);
          return;
      } catch (MaxUsersException e) {
          logInfo(e.getLocalizedMessage(getTranslator(request)));
          sendMessageWithStatus(request, response, t(request, API_ORG_MAX_USERS_REACHED),
                  StatusCode.REQUEST_TOO_LONG);
          return;
      }
      sendMessageWithStatus(request, response, t(request, "api.data_updated"), StatusCode.OK);
    } else {
      sendMessageWithStatus(request, response, t(request, "api.data_unchanged"), StatusCode.OK);
    }
  }

  /**
   * Same as the other checks, except that no caller can use this action on their own account.
   */
  public boolean addOrganizationToAccountAllowed(HttpServletRequest request, HttpServletResponse response) {
    Account account = getAccount();
    if (Objects.isNull(account)) {
      return false;
    }
    if (account.isFederatedAccount()) {
      return false;
    }
    Account searchedAccount = getAccount(request);
    if (!Objects.equals(account, searchedAccount)) {
      if (hasServerAdminPermission()) {
        return true;
      }
      if (account.isAdminOfAnyOrganization() && Objects.nonNull(searchedAccount) &&
          searchedAccount.isMemberOfOrganization()) {
          return account.hasPermission(OrganizationAdminPermission.of(searchedAccount
              .getOrganizationOID()));
      }
      return false;
    } else {
      return false;
    }
  }

  /**
   * Adds one organization to the target as member, admin or both, and answers 409 when the target
   * is already its member or admin.
   */
  public void addOrganizationToAccount(HttpServletRequest request, HttpServletResponse response)
    throws IOException {
    Account account = getAccount();
    Account searchedAccount = getAccount(request);
    if (Objects.isNull(searchedAccount)) {
      notFound(request, response, "account");
      return;
    }
    logAPI("AccountsAPI#addOrganizationToAccount - called by " +
                    "[Account: %s @ %s] Account : %s",
            account.getDisplayName(), request.getRemoteAddr(), searchedAccount);
    String organizationOID = request.getParameter("organizationID");
    String isMember = request.getParameter("isMember");
    String isOrgAdmin = request.getParameter("isOrgAdmin");
    if (StringUtils.isBlank(organizationOID)) {
          sendMessageWithStatus(request, response, t(request, "api.missing_parameters"),
                  StatusCode.BAD_REQUEST);
          return;
    }

    Organization organization = getDAOProvider().getOrganizationDAO().findByID(organizationOID);
    if (null == organization) {
      logAPI("An organization oid was not recognized %s", organizationOID);
          sendMessageWithStatus(request, response, t(request, "api.organization_not_found"),
                  StatusCode.NOT_FOUND);
          return;
    }

    OrganizationAdminPermission organizationAdminPermission =
            new OrganizationAdminPermission(
            organization.getOID());
    
    boolean isAccountAdminOfOrginization = searchedAccount.hasPermission(organizationAdminPermission);
    
    // Despite its name, this is true when the target is already a member of this very
    // organization.
    boolean isMemberOfOtherOrganization = organization.getOID().equals(
            searchedAccount.getOrganizationOID());
    
    if (isMemberOfOtherOrganization || isAccountAdminOfOrginization) {
          logAPI("organization %s already added to %s", organizationOID,
                  searchedAccount.getDisplayName());
          sendMessageWithStatus(request, response, t(request, "api.already_exists"),
                  StatusCode.CONFLICT);
          return;
    }

    boolean shouldBeOrgAdmin = Boolean.parseBoolean(isOrgAdmin);
    boolean shouldBeMember = Boolean.parseBoolean(isMember);
    
    // The admin role is granted only when the caller is server admin, organization creator or
    // admin of this organization; otherwise isOrgAdmin is ignored without an error.
    boolean mayGrantOrgAdmin = account.hasPermission(AdminPermission.INSTANCE)
        || account.hasPermission(OrganizationCreatePermission.INSTANCE)
        || account.hasPermission(organizationAdminPermission);
    if (shouldBeOrgAdmin && mayGrantOrgAdmin) {
      searchedAccount.grant(organizationAdminPermission);
    }
    
    // Membership replaces any current organization once hasPermissionToChangeOrganization allows
    // it.
    if (shouldBeMember) {
      // check if it's allowed to change
      if (!hasPermissionToChangeOrganization(searchedAccount, organization.getOID())) {
        sendMessageWithStatus(request, response, t(request, "api.permission_denied"),
                StatusCode.FORBIDDEN);
        return;
      }
      searchedAccount.setOrganizationOID(organization.getOID());
    }

    // check if save works, may fail due to quota/users constraints
    try {
      // The account is stored even when neither flag was set, in which case nothing on it changed.
      getDAOProvider().getAccountDAO().store(searchedAccount);
    } catch (FolderQuotaException e) {
        logInfo(e.getLocalizedMessage(getTranslator(request)));
        sendMessageWithStatus(request, response, t(request, "api.org.storage_exceeded"),
                StatusCode.PRECONDITION_FAILED);
        return;
    } catch (MaxUsersException e) {
        logInfo(e.getLocalizedMessage(getTranslator(request)));
        sendMessageWithStatus(request, response, t(request, API_ORG_MAX_USERS_REACHED),
                StatusCode.REQUEST_TOO_LONG);
        return;
    }
    
    sendMessageWithStatus(request, response, t(request, "api.data_updated"), StatusCode.OK);
  }

  /**
   * Same as addOrganizationToAccountAllowed: never for the caller's own account.
   */
  public boolean removeOrganizationFromAccountAllowed(HttpServletRequest request, HttpServletResponse response) {
    Account account = getAccount();
    if (Objects.isNull(account)) {
      return false;
    }
    if (account.isFederatedAccount()) {
      return false;
    }
    Account searchedAccount = getAccount(request);
    if (!Objects.equals(account, searchedAccount)) {
      if (hasServerAdminPermission()) {
        return true;
      }
      if (account.isAdminOfAnyOrganization() && Objects.nonNull(searchedAccount) &&
          searchedAccount.isMemberOfOrganization()) {
          return account.hasPermission(OrganizationAdminPermission.of(searchedAccount
              .getOrganizationOID()));
      }
      return false;
    } else {
      return false;
    }
  }

  /**
   * Takes away the target's admin role in the named organization and its membership of it; the
   * reply is 409 when it holds neither.
   */
  public void removeOrganizationFromAccount(HttpServletRequest request, HttpServletResponse response)
    throws IOException {
    Account account = getAccount();
    Account searchedAccount = getAccount(request);
    if (Objects.isNull(searchedAccount)) {
      notFound(request, response, "account");
      return;
    }
    logAPI("AccountsAPI#removeOrganizationFromAccount - called by " +
                    "[Account: %s @ %s] Account : %s",
            account.getDisplayName(), request.getRemoteAddr(), searchedAccount);
    String organizationOID = request.getParameter("organizationID");
    if (StringUtils.isBlank(organizationOID)) {
          sendMessageWithStatus(request, response, t(request, "api.missing_parameters"),
                  StatusCode.BAD_REQUEST);
          return;
    }

    Organization organization = getDAOProvider().getOrganizationDAO().findByID(organizationOID);
    if (null == organization) {
      logAPI("An organization oid was not recognized %s", organizationOID);
          sendMessageWithStatus(request, response, t(request, "api.organization_not_found"),
                  StatusCode.NOT_FOUND);
          return;
    }
    
    OrganizationAdminPermission organizationAdminPermission =
            new OrganizationAdminPermission(
            organization.getOID());

    boolean isAccountAdminOfOrgnization = searchedAccount.hasPermission(organizationAdminPermission);

    boolean isMemberOfOtherOrganization = organization.getOID().equals(
            searchedAccount.getOrganizationOID());
    
    if (!isMemberOfOtherOrganization && !isAccountAdminOfOrgnization) {
          logAPI("account %s  is not member or admin to %s", searchedAccount.getDisplayName(),
                  organizationOID);
          sendMessageWithStatus(request, response, t(request, "api.already_exists"),
                  StatusCode.CONFLICT);
          return;
    }

    // The admin role is revoked directly; only the membership change below is additionally checked
    // with hasPermissionToChangeOrganization.
    if (isAccountAdminOfOrgnization) {
      searchedAccount.revoke(organizationAdminPermission);
    }

    if (isMemberOfOtherOrganization) {
      // check if it's allowed to change
      if (!hasPermissionToChangeOrganization(searchedAccount, null)) {
        sendMessageWithStatus(request, response, t(request, "api.permission_denied"),
                StatusCode.FORBIDDEN);
        return;
      }
      searchedAccount.setOrganizationOID(null);
    }

    // Both changes are stored together here; a refused membership change returns before this
    // store.
    getDAOProvider().getAccountDAO().store(searchedAccount);
    sendMessageWithStatus(request, response, t(request, "api.data_deleted"), StatusCode.OK);
  }

  /**
   * Unlike the other checks, it writes a 404 reply itself for an unknown target. It allows server
   * admins, or any caller for whom hasPermissionToChangeOrganization permits the target to move
   * into the given organization.
   */
  public boolean updateOrganizationForAccountAllowed(HttpServletRequest request, HttpServletResponse response) throws IOException {
    Account account = getAccount();
    if (Objects.isNull(account)) {
      return false;
    }
    if (account.isFederatedAccount()) {
      return false;
    }
    Account searchedAccount = getAccount(request);
    if (searchedAccount == null) {
      notFound(request, response, "account");
      return false;
    }

    String organizationOID = request.getParameter("organizationID");
    return hasServerAdminPermission() || hasPermissionToChangeOrganization(searchedAccount, organizationOID);
  }

  /**
   * Sets the target's admin role and membership in one organization to the isOrgAdmin and isMember
   * flags; the target must already be its member or admin, or the reply is 409.
   */
  public void updateOrganizationForAccount(HttpServletRequest request, HttpServletResponse response)
    throws IOException {
    Account account = getAccount();
    Account searchedAccount = getAccount(request);
    if (Objects.isNull(searchedAccount)) {
      notFound(request, response, "account");
      return;
    }
    logAPI("AccountsAPI#updateOrganizationForAccount - called by " +
                    "[Account: %s @ %s] Account : %s",
            account.getDisplayName(), request.getRemoteAddr(), searchedAccount);
    boolean changed = false;

    String organizationOID = request.getParameter("organizationID");
    String isMember = request.getParameter("isMember");
    String isOrgAdmin = request.getParameter("isOrgAdmin");

    // organization create permission allowed
    boolean isServerAdmin = account.hasPermission(AdminPermission.INSTANCE);
    boolean isOrgCreator = account.hasPermission(OrganizationCreatePermission.INSTANCE);
    boolean managedAllowed = isServerAdmin || isOrgCreator;

    if (StringUtils.isBlank(organizationOID)) {
          sendMessageWithStatus(request, response, t(request, "api.missing_parameters"),
                  StatusCode.BAD_REQUEST);
          return;
    }

    Organization organization = getDAOProvider().getOrganizationDAO().findByID(organizationOID);

    if (null == organization) {
          logAPI("An organization oid was not recognized %s", organizationOID);
          sendMessageWithStatus(request, response, t(request, "api.organization_not_found"),
                  StatusCode.NOT_FOUND);
          return;
    }

    OrganizationAdminPermission organizationAdminPermission =
            new OrganizationAdminPermission(
            organization.getOID());

    boolean isAccountAdminOfOrgnization = searchedAccount.hasPermission(organizationAdminPermission);

    boolean isMemberOfOtherOrganization = organization.getOID().equals(
            searchedAccount.getOrganizationOID());
    
    if (!isMemberOfOtherOrganization && !isAccountAdminOfOrgnization) {
          logAPI("account %s  is not member or admin to %s", searchedAccount.getDisplayName(),
                  organizationOID);
          sendMessageWithStatus(request, response, t(request, "api.already_exists"),
                  StatusCode.CONFLICT);
          return;
    }

    boolean shouldBeOrgAdmin = Boolean.parseBoolean(isOrgAdmin);
    boolean shouldBeMember = Boolean.parseBoolean(isMember);

    // Admin role changes need the caller to be server admin, organization creator or admin of this
    // organization; otherwise the flag is ignored.
    if (managedAllowed || account.hasPermission(organizationAdminPermission)) {
      if (isAccountAdminOfOrgnization && !shouldBeOrgAdmin) {
        searchedAccount.revoke(organizationAdminPermission);
        changed = true;
      }
      if (!isAccountAdminOfOrgnization && shouldBeOrgAdmin) {
        searchedAccount.grant(organizationAdminPermission);
        changed = true;
      }
    }
    
    // Membership is set or cleared only when it differs from the flag, each time checked with
    // hasPermissionToChangeOrganization.
    if (shouldBeMember) {
      if (!isMemberOfOtherOrganization) {
        // check if it's allowed to change
        if (!hasPermissionToChangeOrganization(searchedAccount, organization.getOID())) {
            sendMessageWithStatus(request, response, t(request, "api.permission_denied"),
                    StatusCode.FORBIDDEN);
            return;
        }
        searchedAccount.setOrganizationOID(organization.getOID());
        changed = true;
      }
    } else {
        if (isMemberOfOtherOrganization) {
          if (!hasPermissionToChangeOrganization(searchedAccount, null)) {
              sendMessageWithStatus(request, response, t(request, "api.permission_denied"),
                      StatusCode.FORBIDDEN);
              return;
          }
          searchedAccount.setOrganizationOID(null);
          changed = true;
        }
    }

    if (changed) {
      try {
        getDAOProvider().getAccountDAO().store(searchedAccount);
      } catch (FolderQuotaException e) {
          logInfo(e.getLocalizedMessage(getTranslator(request)));
          sendMessageWithStatus(request, response, t(request, "api.org.storage_exceeded"),
                  StatusCode.PRECONDITION_FAILED);
          return;
      } catch (MaxUsersException e) {
          logInfo(e.getLocalizedMessage(getTranslator(request)));
          sendMessageWithStatus(request, response, t(request, API_ORG_MAX_USERS_REACHED),
                  StatusCode.REQUEST_TOO_LONG);
          return;
      }
      sendMessageWithStatus(request, response, t(request, "api.data_updated"), StatusCode.OK);
    } else {
      sendMessageWithStatus(request, response, t(request, "api.data_unchanged"), StatusCode.OK);
    }
  }

    /**
     * Server admins may always merge. Otherwise the target and every account named for merging
     * must be members of organizations the caller administers; with no other account named,
     * allMatch over the empty list is true and only the target is checked.
     */
    public boolean mergeAllowed(HttpServletRequest request, HttpServletResponse response) {
        Account account = getAccount();
        if (Objects.isNull(account)) {
            return false;
        }
        if (account.isFederatedAccount()) {
            return false;
        }
        List<Account> accountsToMerge = this.getAccountsToMerge(request, response, account);
        Account targetAccount = getAccount(request);
        return hasServerAdminPermission()
          || (Objects.nonNull(targetAccount) && targetAccount.isMemberOfOrganization()
              && account.hasPermission(OrganizationAdminPermission.of(targetAccount.getOrganizationOID()))
              && accountsToMerge.stream()
          .allMatch(a -> a.isMemberOfOrganization() &&
                         account.hasPermission(OrganizationAdminPermission.of(a.getOrganizationOID()))));
    }

    /**
     * Merges the accounts named by mergeID and mergeUsername into the target account. Every named
     * account must exist; if any is missing, nothing is merged and the reply lists the missing ids
     * and names.
     */
    public void merge(HttpServletRequest request, HttpServletResponse response)
      throws IOException {

        Account account = getAccount(request);
        if (Objects.isNull(account)) {
            notFound(request, response, "account");
            return;
        }
        String[] mergeWithIds = request.getParameterValues("mergeID");
        String[] mergeWithUsernames = request.getParameterValues("mergeUsername");

        if ((mergeWithIds == null || mergeWithIds.length == 0) &&
                (mergeWithUsernames == null || mergeWithUsernames.length == 0)) {
            sendError(request, response, "Please specify account IDs and/or usernames.");
            return;
        }

        int idsCount = mergeWithIds != null ? mergeWithIds.length : 0;
        int usernamesCount = mergeWithUsernames != null ? mergeWithUsernames.length : 0;
        List<Account> accountsToMerge = new ArrayList<>(idsCount + usernamesCount);
        StringBuilder notFoundAccounts = new StringBuilder();

        // pick accounts by id if specified
        if (mergeWithIds != null) {
            for (String id: mergeWithIds) {
                if (StringUtils.isBlank(id)) {
                    logFine("Skipping empty ID");
                    continue;
                }
                // Naming the target itself, by id or by username, aborts the whole request.
                if (account.getOID().equals(id)) {
                    sendError(request, response, "Cannot merge account with itself!");
                    return;
                }
                Account accountToMerge = accountDAO.findByID(id);
                if (accountToMerge == null) {
                    logInfo("Could not find account with ID '" + id + "' to merge.");
                    notFoundAccounts.append(id).append(",");
                } else {
                    accountsToMerge.add(accountToMerge);
                }
            }
        }

        // pick accounts by username if specified
        if (mergeWithUsernames != null) {
            for (String username: mergeWithUsernames) {
                if (StringUtils.isBlank(username)) {
                    logFine("Skipping empty ID");
                    continue;
                }
                if (account.getUsername().equals(username)) {
                    sendError(request, response, "Cannot merge account with itself!");
                    return;
                }
                // Usernames are looked up in lower case.
                Account accountToMerge = accountDAO.findByUsername(username.toLowerCase());
                if (accountToMerge == null) {
                    logInfo("Could not find account with username '" + username + "' to merge.");
                    notFoundAccounts.append(username + ",");
                } else {
                    accountsToMerge.add(accountToMerge);
                }
            }
        }

        // Drops the trailing comma, so a1,bob, becomes a1,bob.
        if (notFoundAccounts.length() > 0) {
            notFoundAccounts.replace(notFoundAccounts.length() - 1, notFoundAccounts.length(), "");
            sendError(request, response, "Could not find account(s) with ids/usernames " +
                    notFoundAccounts.toString() + ". Did not merge any account");
            return;
        }

        AccountService accountService = getService(AccountService.class);
        // A null result means merging was refused; a non-empty list names the accounts that could
        // not be merged, and the message states that none were merged.
        List<String> mergeFailures = accountService.mergeAccounts(account, accountsToMerge.toArray(new Account[0]));
        if (mergeFailures == null) {
          sendError(request, response, t(request, "admin.account.merge.not_allowed_general"));
          return;
        }
        if (!mergeFailures.isEmpty()) {
          String failedAccounts = String.join(",", mergeFailures);
          sendError(request, response, String.format("No accounts were merged because the accounts %s could not be merged.", failedAccounts));
          return;
        }
        try {
            // The reply lists the merged OIDs under mergedIDs and the surviving target under ID.
            JSONArray accountArray = new JSONArray();
            if (!accountsToMerge.isEmpty()) {
                for (Account accountToMerge: accountsToMerge) {
                    accountArray.put(accountToMerge.getOID());
                }
            }
            JSONObject resultObj = new JSONObject();
            resultObj.put("message", "Successfully merged accounts.");
            resultObj.put("ID", account.getOID());
            resultObj.put("mergedIDs", accountArray);
            sendSuccess(request, response, resultObj);
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    /**
     * Resolves the same parameters as merge for the permission check, but silently drops blanks,
     * self references and unknown accounts instead of failing. IDs go through findByOID, and
     * usernames are lower-cased before findByUsername.
     */
    public List<Account> getAccountsToMerge(HttpServletRequest request,
                HttpServletResponse response, Account account) {
        String[] mergeWithIds = request.getParameterValues("mergeID");
        String[] mergeWithUsernames = request.getParameterValues("mergeUsername");
        if ((mergeWithIds == null || mergeWithIds.length == 0) &&
            (mergeWithUsernames == null || mergeWithUsernames.length == 0)) {
          return Collections.emptyList();
        }
        List<Account> accountsToMerge = new ArrayList<>();
        if (mergeWithIds != null) {
            accountsToMerge.addAll(Arrays.stream(mergeWithIds)
                .filter(id -> !StringUtils.isBlank(id) && !account.getOID().equals(id))
                .collect(Collectors.toList()).stream()
                .map(accountDAO::findByOID)
                .filter(Objects::nonNull).collect(Collectors.toList()));
        }
        if (mergeWithUsernames != null) {
            accountsToMerge.addAll(Arrays.stream(mergeWithUsernames)
                .filter(username -> !StringUtils.isBlank(username)
                    && !account.getUsername().equals(username))
                .map(String::toLowerCase).collect(Collectors.toList()).stream()
                .map(accountDAO::findByUsername)
                .filter(Objects::nonNull).collect(Collectors.toList()));
        }
        return accountsToMerge;
      }

      /**
       * The decision rests entirely on AccountServiceImpl.canDelete with the caller and the
       * target.
       */
      public boolean deleteAllowed(HttpServletRequest request, HttpServletResponse response) {
        Account account = getAccount();
        Account accountToDelete = getAccount(request);
        return AccountServiceImpl.canDelete(getController(), account, accountToDelete);
      }

      public void delete(HttpServletRequest request, HttpServletResponse response)
          throws IOException {
    // Deletion goes through AccountService.deleteAccount; the tracking event for the caller comes
    // after the reply.
    Account searchedAccount = getAccount(request);
    if (Objects.isNull(searchedAccount)) {
      notFound(request, response, "account");
      return;
    }

    logInfo("AccountsAPI#delete - called by " +
            "[" + getAccount().getDisplayName() + " @ " + request.getRemoteAddr() +
            "] username: " + searchedAccount.getUsername() + ", ID: " + searchedAccount.getOID());
    AccountService accountService = getService(AccountService.class);
    accountService.deleteAccount(searchedAccount);
    sendMessageWithStatus(request, response, t(request, "api.data_deleted"), StatusCode.OK);
    AmplitudeTracker.getInstance().track(getAccount(), "account_deleted");
  }

      /**
       * Any logged-in account except a server admin may ask to close its own account.
       */
      public boolean requestCloseAllowed(HttpServletRequest request, HttpServletResponse response) {
        Account account = getAccount();
        return Objects.nonNull(account) && !account.hasPermission(AdminPermission.INSTANCE);
      }

  public void requestClose(HttpServletRequest request, HttpServletResponse response)
      throws IOException {
    // Closes the caller's own account through AccountService, first demanding the current one-time
    // code in mfaCode when two-factor is set up; federated accounts get 304 and nothing changes.
    Account account = getAccount();
    if (Objects.isNull(account)) {
      notFound(request, response, "account");
      return;
    }

    if (StringUtils.isNotEmpty(account.getTwoFactorAuthenticationToken())) {
      String providedTotp = request.getParameter("mfaCode");
      // The expected code is computed from the stored secret and compared exactly with the
      // submitted one, so a missing mfaCode fails.
      String accountTotp = TwoFactorAuth.currentCode(account.getTwoFactorAuthenticationToken());

      if (!Objects.equals(providedTotp, accountTotp)) {
        sendMessageWithStatus(request, response, t(request, ""), StatusCode.UNAUTHORIZED);
        return;
      }
    }

    if (!account.isFederatedAccount()) {
      AccountService accountService = getService(AccountService.class);
      accountService.requestToCloseOwnAccount();
      sendMessageWithStatus(request, response, t(request, "api.data_updated"), StatusCode.OK);
    } else {
      sendMessageWithStatus(request, response, t(request, "api.data_unchanged"),
          StatusCode.NOT_MODIFIED);
    }
  }

  /**
   * Returns the first token of the account whose id contains the part of tokenID before the first
   * dash, so ab12-xyz searches for ab12; a tokenID without a dash is used whole. Null when nothing
   * matches.
   */
  private Token getValidInviteToken(String tokenID, String accountOID) {
    Collection<Token> inviteTokens =
        getDAOProvider().getTokenDAO().findByAccount(accountOID);

    String codeFront = tokenID.split("-")[0];
    for (Token token : inviteTokens) {
      if (token.getId().contains(codeFront)) {
        return token;
      }
    }
    return null;
  }

      /**
       * Callers may always clear their own archives; for other accounts, server admins pass and
       * organization admins pass for members of organizations they administer.
       */
      public boolean clearArchiveAllowed(HttpServletRequest request, HttpServletResponse response) {
        Account account = getAccount();
        if (Objects.isNull(account)) {
          return false;
        }
        if (account.isFederatedAccount()) {
          return false;
        }
        Account searchedAccount = getAccount(request);
        if (!Objects.equals(account, searchedAccount)) {
          if (hasServerAdminPermission()) {
            return true;
          }
          if (account.isAdminOfAnyOrganization() && Objects.nonNull(searchedAccount) &&
            searchedAccount.isMemberOfOrganization()) {
                  return account.hasPermission(OrganizationAdminPermission.of(searchedAccount
              .getOrganizationOID()));
          }
          return false;
        } else {
          return true;
        }
      }

      /**
       * Starts a background purge of the archives of every folder charged to the target and
       * replies at once; the session flag allows one purge per HTTP session at a time.
       */
      public void clearArchive(HttpServletRequest request, HttpServletResponse response)
          throws IOException {
        HttpSession session = request.getSession();

        final Account account = getAccount(request);
        if (Objects.isNull(account)) {
          notFound(request, response, "account");
          return;
        }
        // A second request while the flag is set gets the same success reply without starting
        // another purge.
        Boolean purge = (Boolean) session.getAttribute(SESSION_PURGING_VERSIONS);
        if (purge != null && purge) {
          // Already purging.
          sendMessageWithStatus(request, response, t(request, "api.data_updated"),
            StatusCode.OK);
          return;
        }
        // Set before the task is queued, so a quick second request already sees it.
        session.setAttribute(SESSION_PURGING_VERSIONS, Boolean.TRUE);

        final Account accountForIO = account;
        getController().getIOProvider().startIO(
          new AccountIOTask(accountForIO, () -> {
            // The finally clears the flag even when a purge throws, so a failed run does not block
            // later requests in this session.
            try {
              for (FolderInfo folderInfo : accountForIO.getFoldersCharged()) {
                // A FolderService is fetched for each folder in turn.
                FolderService folderService = getService(FolderService.class);
                folderService.purgeArchive(folderInfo);
              }
            } finally {
              session.setAttribute(SESSION_PURGING_VERSIONS, Boolean.FALSE);
            }
          }));

        sendMessageWithStatus(request, response, t(request, "api.data_updated"),
          StatusCode.OK);
      }

      /**
       * Deprecated; delegates to hasOrganizationAdminPermission without relating it to the target.
       */
      @Deprecated
      public boolean setJSONAllowed(HttpServletRequest request, HttpServletResponse response) {
        return hasOrganizationAdminPermission();
      }

      public void setJSON(HttpServletRequest request, HttpServletResponse response)
          throws IOException {
        // Copies every request parameter except action and id into the target's JSON data, using
        // each parameter's first value and overwriting existing keys.
        Account searchedAccount = getAccount(request);
        if (Objects.isNull(searchedAccount)) {
          notFound(request, response, "account");
          return;
        }
        logInfo("AccountsAPI#setJSON - called by " +
                "[Account : " +
                getAccount().getDisplayName() + " @ " + request.getRemoteAddr() + "]");
        try {
          addRequestParameter(request, searchedAccount);
          sendMessageWithStatus(request, response, t(request, "api.data_updated"), StatusCode.OK);
        } catch (JSONException e) {
          sendMessageWithStatus(request, response, t(request, "api.server_error"),
                  StatusCode.INTERNAL_SERVER_ERROR);
        }
      }

      @Deprecated
      public boolean removeJSONAllowed(HttpServletRequest request, HttpServletResponse response) {
        return hasOrganizationAdminPermission();
      }

      public void removeJSON(HttpServletRequest request, HttpServletResponse response)
          throws IOException {
        // Deletes from the target's JSON data every key named by a request parameter other than
        // action and id; the values are ignored.
        Account searchedAccount = getAccount(request);
        if (Objects.isNull(searchedAccount)) {
          notFound(request, response, "account");
          return;
        }
        logInfo("AccountsAPI#removeJSON - called by " +
                "[Account : " +
                getAccount().getDisplayName() + " @ " + request.getRemoteAddr() + "]");
        removeRequestParameter(request, searchedAccount);
        sendMessageWithStatus(request, response, t(request, "api.data_updated"), StatusCode.OK);
      }

      /**
       * Differs from the common pattern in that a missing target goes to the logged-in branch, so
       * a plain search without an id needs only a login.
       */
      public boolean findAccountsAndGroupsAllowed(HttpServletRequest request, HttpServletResponse response) {
        Account account = getAccount();
        if (Objects.isNull(account)) {
          return false;
        }
        if (account.isFederatedAccount()) {
          return false;
        }
        Account searchedAccount = getAccount(request);
        if (Objects.nonNull(searchedAccount) && !Objects.equals(account, searchedAccount)) {
          if (hasServerAdminPermission()) {
            return true;
          }
          if (account.isAdminOfAnyOrganization() && Objects.nonNull(searchedAccount) &&
            searchedAccount.isMemberOfOrganization()) {
                  return account.hasPermission(OrganizationAdminPermission.of(searchedAccount
              .getOrganizationOID()));
          }
          return false;
        } else {
          return isLoggedIn();
        }
      }

      /**
       * Autocomplete search that streams {"ResultSet":{"Result":[...]}} straight to the response
       * through JSONWriter, listing matching accounts and then groups. Config decides the minimum
       * input length, whether autocomplete runs at all, organization-only search, and hiding of
       * server admins or organization admins. With folderID, entries that already hold a
       * permission on that folder are left out.
       */
      public void findAccountsAndGroups(HttpServletRequest request, HttpServletResponse response)
          throws IOException {
        ResponseHeaders.prepareResponse(request);
        Account account = getAccount();

        boolean accountAllowed = true;

        String orgId = account.getOrganizationOID();
        boolean orgOnly = ConfigurationServerEntry.WEB_INVITE_AUTO_COMPLETE_ORG_ONLY_ENABLED
                .getValueBoolean(getController());

        // Hide server admins from the results?
        boolean hideServerAdmins = ConfigurationServerEntry.SECURITY_PERMISSIONS_SERVER_ADMIN_FOLDER_ACCESS
                .getValueBoolean(getController());

        // Hide admins of their own organization from the results?
        boolean hideOrgAdmins = ConfigurationServerEntry.SECURITY_PERMISSIONS_ORG_ADMIN_FOLDER_ACCESS
                .getValueBoolean(getController());

        String query = request.getParameter("query");

        // Escape LIKE wildcards and remove spaces
        if (query != null) {
          // Escapes the query for a SQL LIKE pattern and drops spaces, so a_b c% becomes a\_bc\%.
          query = query.replaceAll("%", "\\\\%").replaceAll("_", "\\\\_")
              .replaceAll(" ", "");
        }

        // get Folder from folderID
        final String folderInfoId = request.getParameter("folderID");
        FolderInfo folderInfo = null;
        // lookupInstance resolves the folder id so accounts and groups already on that folder can
        // be skipped.
        if (StringUtils.isNotBlank(folderInfoId)) {
          folderInfo = FolderInfoFactory.lookupInstance(folderInfoId);
        }

        logInfo("AccountsAPI#findAccountsAndGroups - called by "
          + "[" + getAccount().getDisplayName() + " @ " + request.getRemoteAddr() +
          "] Username : " + account.getUsername() + ", ID : " +
          account.getOID());
        try {
          // Written incrementally, so the response body has begun before the lookups run; JSON
          // errors after this point surface as IOException.
          JSONWriter w = new JSONWriter(response.getWriter());
          w.object().key("ResultSet").object().key("Result").array();

          boolean lengthOK = true;
          // With a positive minimum, a blank or shorter query gives an empty result array; a
          // minimum of 3 rejects ab. Length is measured after escaping, so each escaped wildcard
          // counts as two characters.
          int minLength = ConfigurationServerEntry.WEB_INVITE_AUTO_COMPLETE_MINIMUM_INPUT_LENGTH.getValueInt(getController());
          if(minLength > 0) {
            lengthOK = StringUtils.isNotBlank(query) && query.trim().length() >= minLength;
          }

          if (ConfigurationServerEntry.WEB_INVITE_AUTO_COMPLETE_ENABLED.getValueBoolean(
              getController()) && lengthOK) {

            // When results are limited to the caller's organization, a caller without an
            // organization gets nothing unless they are a server admin.
            if (orgOnly && account.getOrganizationOID() == null) {
              accountAllowed = false;
            }

            if (accountAllowed || account.hasPermission(AdminPermission.INSTANCE)) {
              // Do the lookup query.
              AccountFilterModel accountFilterModel = new AccountFilterModel();

              if (StringUtils.isNotBlank(query)) {
                accountFilterModel.setQueryname(query.trim());
              }
              // At most MAX_RESULTS_AUTO_COMPLETE_ACCOUNTS accounts come from the DAO, before
              // hidden admins and folder holders are dropped, so fewer may appear in the reply.
              accountFilterModel.setMaxResults(MAX_RESULTS_AUTO_COMPLETE_ACCOUNTS);

              if (orgOnly && orgId != null) {
                accountFilterModel.setMemberOfOrganizationOID(orgId);
              }

              Collection<Account> resultAccounts = getDAOProvider()
                      .getAccountDAO()
                      .findFiltered(accountFilterModel);

              for (Account foundAccount : resultAccounts) {
                // Server admins are hidden when SECURITY_PERMISSIONS_SERVER_ADMIN_FOLDER_ACCESS is
                // on, and admins of their own organization when
                // SECURITY_PERMISSIONS_ORG_ADMIN_FOLDER_ACCESS is on.
                if (foundAccount.hasPermission(AdminPermission.INSTANCE) && hideServerAdmins ||
                    foundAccount.isAdminOfOwnOrganization() && hideOrgAdmins) {
                  continue;
                }

                // Check if folderPermission found, and if so, skip Account
                if (folderInfo != null && foundAccount.getPermissionFor(folderInfo) != null) {
                  continue;
                }

                w.object();
                // Text values pass through VelocityTools.escapeXSite before they are written.
                w.key(USERNAME).value(VelocityTools.escapeXSite(
                    foundAccount.getUsername()));
                w.key(EMAIL).value(VelocityTools.escapeXSite(
                    foundAccount.getEmail()));
                w.key(DISPLAY_NAME).value(VelocityTools.escapeXSite(
                    foundAccount.getDisplayName()));
                w.key(OID).value(foundAccount.getOID());
                w.key(IS_GROUP).value(false);
                w.endObject();
              }

              // check for groups too
              GroupFilterModel groupFilterModel = new GroupFilterModel();
              // Groups use the escaped query without trimming or a result cap and are limited to
              // the caller's organization whenever the caller has one, whatever the org-only
              // setting says.
              groupFilterModel.setQueryname(query);

              if (orgId != null) {
                groupFilterModel.setMemberOfOrganizationOID(orgId);
              }

              Collection<Group> resultGroups =
                      getDAOProvider().getGroupDAO().getGroups(groupFilterModel);

              for (Group foundGroup : resultGroups) {

                // Check if folderPermission found, and if so, skip Group
                if (folderInfo != null && foundGroup.getPermissionFor(folderInfo) != null) {
                  continue;
                }

                w.object();
                w.key(USERNAME).value(VelocityTools.escapeXSite(
                    foundGroup.getName()));
                w.key(DISPLAY_NAME).value(VelocityTools.escapeXSite(
                    foundGroup.getDisplayName()));
                w.key(OID).value(foundGroup.getOID());
                w.key(IS_GROUP).value(true);
                w.key("nFolder").value(foundGroup.getFolders().size());
                w.key("nAccounts").value(foundGroup.getPermissions().size());
                w.key("nAdmins").value(foundGroup.getPermissions().size());
                w.endObject();
              }
            }
          }
          // The array and both objects are closed even when no lookup ran, so the reply is then a
          // well-formed empty result.
          w.endArray();
          w.endObject();
          w.endObject();
        } catch (JSONException e) {
          throw new IOException(e);
        }
        response.flushBuffer();
      }

      public boolean existsAllowed(HttpServletRequest request, HttpServletResponse response) {
        return isLoggedIn();
      }

      /**
       * Reports only whether some account has the value as username or, failing that, as an email;
       * nothing else about the account is returned.
       */
      public void exists(HttpServletRequest request, HttpServletResponse response) throws IOException {
        Account account = getAccount();
        String lookup = request.getParameter("username");

        if (StringUtils.isBlank(lookup)) {
          sendMessageWithStatus(request, response, t(request, "api.missing_parameters"), StatusCode.BAD_REQUEST);
          return;
        }

        logInfo(String.format("AccountsAPI#exists - called by [Account : %s @ %s], Username : %s", account.getDisplayName(), request.getRemoteAddr(), lookup));

        Account result = getDAOProvider().getAccountDAO().findByUsername(lookup);

        if (result == null) {
          result = getDAOProvider().getAccountDAO().findByEmail(lookup);
        }

        JSONObject resultObject = new JSONObject();
        try {
          resultObject.put("exists", (result != null));
        } catch (JSONException e) {
          logWarning("AccountsAPI#exists - Error building JSON response");
        }

        sendJSONObject(request, response, resultObject);
      }

  /**
   * For another account the usual rules hold. For one's own account, an organization admin who is
   * a member of an organization needs admin rights there, and everyone else must be server admin.
   */
  public boolean getFoldersAllowed(HttpServletRequest request, HttpServletResponse response) {
    Account account = getAccount();
    if (Objects.isNull(account)) {
      return false;
    }
    if (account.isFederatedAccount()) {
      return false;
    }
    Account searchedAccount = getAccount(request);
    if (!Objects.equals(account, searchedAccount)) {
      if (hasServerAdminPermission()) {
        return true;
      }
      if (account.isAdminOfAnyOrganization() && Objects.nonNull(searchedAccount) &&
        searchedAccount.isMemberOfOrganization()) {
          return account.hasPermission(OrganizationAdminPermission.of(searchedAccount
          .getOrganizationOID()));
      }
      return false;
    } else {
      if (account.isAdminOfAnyOrganization() &&
          searchedAccount.isMemberOfOrganization()) {
          return account.hasPermission(OrganizationAdminPermission.of(searchedAccount
          .getOrganizationOID()));
      } else {
        return hasServerAdminPermission();
      }
    }
  }

  public void getFolders(HttpServletRequest request, HttpServletResponse response)
      throws IOException {
    // The converter builds the folder permission view and is told whether the caller is a server
    // admin.
    Account searchedAccount = getAccount(request);
    if (Objects.isNull(searchedAccount)) {
      notFound(request, response, "account");
      return;
    }
    logAPI("AccountsAPI#getFolders - called by " +
                    "[Account %s @ %s] Account : %s",
            getAccount().getDisplayName(), request.getRemoteAddr(), searchedAccount);

    try {
      JSONObject resultObject = converter.getFolderPermissions(searchedAccount, hasServerAdminPermission());
      sendResultSet(request, response, resultObject);
    } catch (JSONException e) {
      logAPI("Couldn't get folders for account %s", searchedAccount);
      sendMessageWithStatus(request, response, t(request, "api.server_error"),
              StatusCode.INTERNAL_SERVER_ERROR);
    }
  }

  /**
   * Only the logged-in account may start setup, and only for itself.
   */
  public boolean setup2faAllowed(HttpServletRequest request, HttpServletResponse response) {
    Account account = getAccount();
    Account accountToEnable2fa = getAccount(request);

    return Objects.nonNull(account) && Objects.equals(account, accountToEnable2fa);
  }

  public void setup2fa(HttpServletRequest request, HttpServletResponse response)
      throws Exception {
    // Generates a new secret, its otpauth URL and a recovery phrase and returns them without
    // storing anything on the account; toggle2fa later receives the secret and encoded phrase back
    // and stores them once a valid code is shown.
    Account account = getAccount(request);
    if (Objects.isNull(account)) {
      logInfo("Attempted MFA setup for a non-existent account.");
      notFound(request, response, "account");
      return;
    }

    String tfaSecret = TwoFactorAuth.generateSecret();
    JSONObject resultObject = new JSONObject();

    try {
      resultObject.put("secret", tfaSecret);
      // The URL combines the secret, the account's display name and the WEB_TITLE setting.
      String uri = TwoFactorAuth.buildOtpAuthUrl(
        tfaSecret,
        account.getDisplayName(),
        ConfigurationServerEntry.WEB_TITLE.getValue(getController()));
      resultObject.put("OtpAuthUrl", uri);
      List<String> recoveryWordsList = TwoFactorAuth.generateRecoveryWords();
      String recoveryPhrase = String.join(" ", recoveryWordsList);
      // The plain phrase goes to the client for display, with its hashed and salted form
      // alongside; toggle2fa stores only the encoded form.
      String encodedRecoveryPhrase = LoginUtil.hashAndSalt(recoveryPhrase);

      // Select 3 random indices for validation, ordered sequentially
      int[] validationIndices = new SecureRandom().ints(0, recoveryWordsList.size())
        .distinct()
        .limit(3)
        .sorted()
        .toArray();

      // validationIndices are three distinct positions from 0 to the word count minus one, drawn
      // with SecureRandom and sorted ascending; with twelve words a result such as 1, 5, 9 is
      // possible.
      resultObject.put("recoveryPhrase", recoveryPhrase);
      resultObject.put("validationIndices", validationIndices);
      resultObject.put("encodedRecoveryPhrase", encodedRecoveryPhrase);
      logInfo(account.getUsername() + ": MFA setup started");
    } catch (JSONException e) {
      // On a JSON error the partly filled object is still sent.
      logWarning(account.getUsername() + ": Error occurred when building JSON response during MFA setup");
    }

    sendJSONObject(request, response, resultObject);
  }

      /**
       * Only the logged-in account may switch two-factor, and only for itself.
       */
      public boolean toggle2faAllowed(HttpServletRequest request, HttpServletResponse response) {
        Account account = getAccount();
        Account accountToToggle2fa = getAccount(request);

        return Objects.nonNull(account) && Objects.equals(account, accountToToggle2fa);
      }

      public void toggle2fa(HttpServletRequest request, HttpServletResponse response)
          throws IOException {
        // tfaEnabled=true stores the secret and encoded phrase from setup once the submitted totp
        // matches the secret's current code; any other value clears both, after checking a code
        // against the current secret if one is set.
        Account account = getAccount(request);
        if (Objects.isNull(account)) {
          logInfo("Attempted MFA toggle for a non-existent account.");
          notFound(request, response, "account");
          return;
        }

        if (Boolean.parseBoolean(request.getParameter("tfaEnabled"))) {
          String tfaSecret = request.getParameter("secret");
          String encodedRecoveryPhrase = request.getParameter("encodedRecoveryPhrase");

          // Both values come from the client's copy of the setup reply and are required.
          if (StringUtils.isBlank(tfaSecret) || StringUtils.isBlank(encodedRecoveryPhrase)) {
            logInfo(account.getUsername() + ": MFA toggle failed. Missing secret or encoded recovery phrase.");
            sendMessageWithStatus(request, response, t(request, ""), StatusCode.BAD_REQUEST);
            return;
          }

          String providedTotp = request.getParameter("totp");
          String expectedTotp = TwoFactorAuth.currentCode(tfaSecret);

          if (!Objects.equals(providedTotp, expectedTotp)) {
            logInfo(account.getUsername() + ": MFA toggle failed. TOTP verification failed.");
            sendMessageWithStatus(request, response, t(request, ""), StatusCode.NOT_ACCEPTABLE);
            return;
          }

          account.setTwoFactorAuthenticationToken(tfaSecret);
          account.setEncodedRecoveryPhrase(encodedRecoveryPhrase);
          logInfo(account.getUsername() + ": MFA successfully enabled for Account.");
        } else {
          // An account with no secret can be switched off without a code.
          String currentSecret = account.getTwoFactorAuthenticationToken();
          if (StringUtils.isNotBlank(currentSecret)) {
            String providedTotp = request.getParameter("totp");
            String expectedTotp = TwoFactorAuth.currentCode(currentSecret);

            if (!Objects.equals(providedTotp, expectedTotp)) {
              logInfo(account.getUsername() + ": MFA toggle failed. TOTP verification failed.");
              sendMessageWithStatus(request, response, t(request, ""), StatusCode.NOT_ACCEPTABLE);
              return;
            }
          }
          account.setTwoFactorAuthenticationToken(null);
          account.setEncodedRecoveryPhrase(null);
          logInfo(account.getUsername() + ": MFA successfully disabled for Account.");
        }

        getDAOProvider().getAccountDAO().store(account);
        sendMessageWithStatus(request, response, t(request, "api.data_updated"), StatusCode.OK);
      }

  /**
   * Same rules as the other per-account reads: own groups when logged in, otherwise server admin
   * or admin of the target's organization.
   */
  public boolean getGroupsAllowed(HttpServletRequest request, HttpServletResponse response) {
    Account account = getAccount();
    if (Objects.isNull(account)) {
      return false;
    }
    if (account.isFederatedAccount()) {
      return false;
    }
    Account searchedAccount = getAccount(request);
    if (!Objects.equals(account, searchedAccount)) {
      if (hasServerAdminPermission()) {
        return true;
      }
      if (account.isAdminOfAnyOrganization() && Objects.nonNull(searchedAccount) &&
        searchedAccount.isMemberOfOrganization()) {
          return account.hasPermission(OrganizationAdminPermission.of(searchedAccount
          .getOrganizationOID()));
      }
      return false;
    } else {
      return isLoggedIn();
    }
  }

  /**
   * Lists the target's groups with an isGroupAdmin flag; a query keeps only groups whose name
   * starts with it, case-sensitively, so Sal matches Sales but not sales.
   */
  public void getGroups(HttpServletRequest request, HttpServletResponse response)
      throws IOException {
    Account account = getAccount();
    Account searchedAccount = getAccount(request);
    if (Objects.isNull(searchedAccount)) {
      notFound(request, response, "account");
      return;
    }

    logAPI("AccountsAPI#getGroups - called by " +
            "[Account : %s @ %s] Account : %s", account.getDisplayName(), request.getRemoteAddr(),
            searchedAccount);

    String query = request.getParameter(QUERY);
    try {
      JSONArray array = new JSONArray();
      for (Group group : searchedAccount.getGroups()) {
          // check criteria
          if (StringUtils.isBlank(query)) {
            // add
            JSONObject jsonObject = GroupsAPIServlet.groupToJSON(group);
            jsonObject.put("isGroupAdmin",
                    searchedAccount.hasPermission(new GroupAdminPermission(group)));
            array.put(jsonObject);
          } else {
            if (StringUtils.isNotBlank(query) && group.getName().startsWith(query)) {
              // add
              JSONObject jsonObject = GroupsAPIServlet.groupToJSON(group);
              jsonObject.put("isGroupAdmin",
                      searchedAccount.hasPermission(new GroupAdminPermission(group)));
              array.put(jsonObject);
            }
          }
      }
      sendResultSet(request, response, array);
    } catch (JSONException e) {
      logAPI("Couldn't get groups for account %s", searchedAccount);
      sendMessageWithStatus(request, response, t(request, "api.server_error"),
              StatusCode.INTERNAL_SERVER_ERROR);
    }
  }

  /**
   * Same rules as getGroupsAllowed.
   */
  public boolean getOrganizationsAllowed(HttpServletRequest request, HttpServletResponse response) {
    Account account = getAccount();
    if (Objects.isNull(account)) {
      return false;
    }
    if (account.isFederatedAccount()) {
      return false;
    }
    Account searchedAccount = getAccount(request);
    if (!Objects.equals(account, searchedAccount)) {
      if (hasServerAdminPermission()) {
        return true;
      }
      if (account.isAdminOfAnyOrganization() && Objects.nonNull(searchedAccount) &&
        searchedAccount.isMemberOfOrganization()) {
          return account.hasPermission(OrganizationAdminPermission.of(searchedAccount
          .getOrganizationOID()));
      }
      return false;
    } else {
      return isLoggedIn();
    }
  }

  /**
   * Lists the organizations the target administers or belongs to, optionally filtered by name,
   * with isMember, isOrgAdmin and hasReseller flags.
   */
  public void getOrganizations(HttpServletRequest request, HttpServletResponse response)
      throws IOException {
    Account account = getAccount();
    Account searchedAccount = getAccount(request);
    if (Objects.isNull(searchedAccount)) {
      notFound(request, response, "account");
      return;
    }
    logAPI("AccountsAPI#getOrganizations - called by [Account %s @ %s], Account : %s",
            account.getDisplayName(), request.getRemoteAddr(), searchedAccount);
    
    
    String query = request.getParameter(QUERY);

    OrganizationFilterModel filter = new OrganizationFilterModel();
    
    if (StringUtils.isNotBlank(query)) {
      filter.setName(query);
    }
    
    //  look for isMember and isAdmin
    for (Permission permission : searchedAccount.getPermissions()) {
      if (permission instanceof OrganizationAdminPermission) {
        filter.addOrgOID(((OrganizationAdminPermission)permission).getOrganizationOID());
      }
    }
    
    // add organization the user is member of
    filter.addOrgOID(searchedAccount.getOrganizationOID());
    // The membership OID is added even when the target has none, so the filter may receive a null
    // OID.
    Collection<Organization> organizations =
        getDAOProvider().getOrganizationDAO().findFiltered(filter);

    try {
      JSONArray array = new JSONArray();
      for (Organization organization : organizations) {
        final JSONObject jsonObject = OrganizationsAPIServlet.organizationToJSON(organization, getDAOProvider().getOrganizationDAO());

        boolean isMember = organization.getOID().equals(searchedAccount.getOrganizationOID());
        jsonObject.put("isMember", isMember);
        jsonObject.put("isOrgAdmin", searchedAccount.hasPermission(new OrganizationAdminPermission(organization.getOID())));
        // hasReseller loads every account of the organization, so each listed organization costs
        // one more account query.
        jsonObject.put("hasReseller", hasReseller(organization));
        array.put(jsonObject);
      }
      sendResultSet(request, response, array);
    } catch (JSONException e) {
      logAPI("Couldn't get organizations for account %s", searchedAccount);
      sendMessageWithStatus(request, response, t(request, "api.server_error"),
              StatusCode.INTERNAL_SERVER_ERROR);
    }
  }

    /**
     * True when any account of the organization holds the organization-create permission.
     */
    private boolean hasReseller(Organization organization) {
      Collection<Account> accounts =
            getDAOProvider().getAccountDAO().findByOrganization(organization);
      for (Account a : accounts) {
        if (a.hasPermission(OrganizationCreatePermission.INSTANCE)) {
          return true;
        }
      }
      return false;
    }

      /**
       * Only for another account: server admins, or organization admins of the target's
       * organization; an account can never start this for itself.
       */
      public boolean encryptFoldersAllowed(HttpServletRequest request, HttpServletResponse response) {
        Account account = getAccount();
        if (Objects.isNull(account)) {
          return false;
        }
        if (account.isFederatedAccount()) {
          return false;
        }
        Account searchedAccount = getAccount(request);
        if (!Objects.equals(account, searchedAccount)) {
          if (hasServerAdminPermission()) {
            return true;
          }
          if (account.isAdminOfAnyOrganization() && Objects.nonNull(searchedAccount) &&
            searchedAccount.isMemberOfOrganization()) {
              return account.hasPermission(OrganizationAdminPermission.of(searchedAccount
              .getOrganizationOID()));
          }
          return false;
        } else {
          return false;
        }
      }

      public void encryptFolders(HttpServletRequest request, HttpServletResponse response) throws IOException {
        // Queues a background task that encrypts each folder charged to the target and replies at
        // once; the reply neither waits for nor reports the outcome.
        Account account = getAccount(request);
        if (Objects.isNull(account)) {
          notFound(request, response, "account");
          return;
        }

        // Refused with 405 while encrypted storage is not activated on this server.
        if (!EncryptedFileSystemUtils.isEncryptionActivated(getController())) {
          sendMessageWithStatus(request, response,
            t(request, "api.accounts.migrate_to_encrypted_not_supported"),
            StatusCode.METHOD_NOT_ALLOWED);
          return;
        }

        // The IO task is registered under the caller's account while the work runs on the target's
        // folders.
        Account accountForIO = getAccount();
        getController().getIOProvider().startIO(new AccountIOTask(accountForIO, () -> {
          Collection<FolderInfo> foldersCharged = account.getFoldersCharged();
          int encryptedFolders = 0;
          for (FolderInfo folderInfo : foldersCharged) {
            // A missing FolderService for any folder ends the whole task, leaving later folders
            // unencrypted and skipping the summary log.
            FolderService folderService = ServiceRegistry.getFolderService(getController(), folderInfo);
            if (folderService != null) {
              if (folderService.encrypt(folderInfo, account)) {
                encryptedFolders++;
              }
            } else {
              logSevere("Failed to get FolderService for encrypting folder " + folderInfo.getName() + " / account: " + account.getUsername());
              return;
            }
          }
          // The count covers only folders for which encrypt returned true.
          if (encryptedFolders > 0) {
            logInfo("Successfully encrypted " + encryptedFolders + " folders for account " + account.getUsername());
          } else {
            logInfo("No folders for account " + account.getUsername() + " were found that could be encrypted.");
          }
        }));

        sendMessageWithStatus(request, response, t(request, "api.accounts.migrate_to_encrypted", account.getUsername()),
          StatusCode.OK);
      }

      /**
       * Server admins only; the handler rewrites storage paths of another account's folders.
       */
      public boolean correctStoragePathsAllowed(HttpServletRequest request, HttpServletResponse response) {
        return hasServerAdminPermission();
      }

      public void correctStoragePaths(HttpServletRequest request, HttpServletResponse response) throws IOException {
        // Runs synchronously over the target's charged folders; a folder without a FolderService
        // is logged and skipped while the rest go on.
        Account account = getAccount(request);
        if (Objects.isNull(account)) {
          notFound(request, response, "account");
          return;
        }
        for (FolderInfo folderInfo : account.getFoldersCharged()) {
          FolderService folderService = ServiceRegistry.getFolderService(getController(), folderInfo);
          if (folderService != null) {
            folderService.correctStoragePath(folderInfo, account, true);
          } else {
            logSevere("Failed to get FolderService for correcting storage path of folder " +
              folderInfo.getName() + " / account: " + account.getUsername());
          }
        }
        sendMessageWithStatus(request, response, t(request, "api.data_updated"), StatusCode.OK);
      }

      /**
       * Server admins only.
       */
      public boolean restoreAllFoldersAllowed(HttpServletRequest request, HttpServletResponse response) {
        return hasServerAdminPermission();
      }

      public void restoreAllFolders(HttpServletRequest request, HttpServletResponse response) throws IOException {
        // Restores every archived folder of the target listed by the archive; the map values are
        // the archive paths.
        Account account = getAccount(request);
        if (Objects.isNull(account)) {
          notFound(request, response, "account");
          return;
        }

        // Restore each archived folder of the account that is not restored yet
        FolderArchive f = FolderMounts.getInstance(getController()).getArchive();
        Map<?, ?> restorableFolders = f.listUserArchives(account, null);
        // Synchronizing on the interned OID string serializes restores for the same account within
        // this JVM, because equal interned strings are one object.
        synchronized (account.getOID().intern()) {
          for (Map.Entry<?, ?> entry : restorableFolders.entrySet()) {
            try {
              // restoreFolder is tried first; when it returns null, restoreFolderForAccount
              // restores the path for this account instead.
              if (f.restoreFolder((Path) entry.getValue()) == null) {
                f.restoreFolderForAccount((Path) entry.getValue(), account);
              }
            } catch (RuntimeException re) {
              // A RuntimeException for one folder is logged and the loop goes on; the reply is
              // success regardless.
              logWarning("Failed to restore folder at " + entry.getValue() + ". " + re, re);
            }
          }
        }
        sendMessageWithStatus(request, response, t(request, "api.data_updated"), StatusCode.OK);
      }

      /**
       * Server admins only, and never from a federated account.
       */
      public boolean syncLDAPAllowed(HttpServletRequest request, HttpServletResponse response) {
        Account account = getAccount();
        if (Objects.nonNull(account) && account.isFederatedAccount()) {
          return false;
        }
        return hasServerAdminPermission();
      }

      public void syncLDAP(HttpServletRequest request, HttpServletResponse response)
          throws IOException {
        // Pulls the target afresh from LDAP by username and DN; a null result gives an error, and
        // otherwise the returned account is stored, not the one looked up here.
        Account searchedAccount = getAccount(request);
        if (Objects.isNull(searchedAccount)) {
          notFound(request, response, "account");
          return;
        }
        Account newAccount = new LdapAccountSync(getController())
                .syncAccount(searchedAccount.getUsername(), searchedAccount.getLdapDN());
        if (newAccount == null) {
          sendError(request, response, t(request, "api.accounts.sync_ldap.fail"));
          return;
        }
        // persist changes
        getDAOProvider().getAccountDAO().store(newAccount);
        sendMessageWithStatus(request, response, t(request, "api.data_updated"), StatusCode.OK);
      }

      /**
       * Server admins only.
       */
      public boolean mergeAccountInFederationAllowed(HttpServletRequest request, HttpServletResponse response) {
        return hasServerAdminPermission();
      }
      public void mergeAccountInFederation(HttpServletRequest request, HttpServletResponse response)
          throws IOException {
        // Runs the federation merger only when its condition holds for the target; otherwise the
        // reply is 304 with the server-error text.
        Account searchedAccount = getAccount(request);
        if (Objects.isNull(searchedAccount)) {
          notFound(request, response, "account");
          return;
        }
        FederationAccountMerger m = FederationAccountMerger.getInstance(getController());
        if (m.isConditionReached(searchedAccount)) {
          m.onConditionReached(searchedAccount);
        } else {
          // We did not succeed
          sendMessageWithStatus(request, response,
            t(request, "api.server_error"),
            StatusCode.NOT_MODIFIED);
          return;
        }
        sendMessageWithStatus(request, response, t(request, "api.data_updated"), StatusCode.OK);
      }

      /**
       * Server admins may set it for any existing target; organization admins only for members of
       * an organization they administer.
       */
      public boolean setActivationDateAllowed(HttpServletRequest request, HttpServletResponse response) {
        Account account = getAccount();
        if (Objects.nonNull(account) && account.isFederatedAccount()) {
          return false;
        }
        Account searchedAccount = getAccount(request);
        boolean onSameOrganization =
                searchedAccount != null && searchedAccount.isMemberOfOrganization() &&
        account.hasPermission(OrganizationAdminPermission.of(searchedAccount.getOrganizationOID()));
        return Objects.nonNull(searchedAccount) && (onSameOrganization || hasServerAdminPermission());
      }

      public void setActivationDate(HttpServletRequest request, HttpServletResponse response)
          throws IOException {
        // The date is parsed in day.month.four-digit-year form; a blank value means now. A note is
        // added and the account stored.
        Account searchedAccount = getAccount(request);
        if (Objects.isNull(searchedAccount)) {
          notFound(request, response, "account");
          return;
        }

        // Check if date set, else set to now.
        String dateString = request.getParameter("date");
        Date activationDate;
        if (StringUtils.isBlank(dateString)) {
          activationDate = new Date();
        } else {
          try {
            // SimpleDateFormat is lenient by default, so out-of-range day or month values roll
            // over instead of failing.
            activationDate = new SimpleDateFormat("dd.MM.yyyy").parse(dateString);
          } catch (ParseException e) {
            sendMessageWithStatus(request, response,
              t(request, "api.illegal_characters"),
              StatusCode.BAD_REQUEST);
            return;
          }
        }
        searchedAccount.setActivationDate(activationDate);
        searchedAccount.addNotesWithDate("Activation date set by API");
        getDAOProvider().getAccountDAO().store(searchedAccount);
        sendMessageWithStatus(request, response, t(request, "api.data_updated"), StatusCode.OK);
      }

      /**
       * Server admins only, since the handler touches every account.
       */
      public boolean setActivationDateAllAllowed(HttpServletRequest request, HttpServletResponse response) {
        return hasServerAdminPermission();
      }

      /**
       * Same date rules as setActivationDate, applied to every account from findAll and stored one
       * at a time, so an error midway leaves the earlier accounts changed.
       */
      public void setActivationDateAll(HttpServletRequest request, HttpServletResponse response)
          throws IOException {
        // Check if date set, else set to now.
        String dateString = request.getParameter("date");
        Date activationDate;
        if (StringUtils.isBlank(dateString)) {
          activationDate = new Date();
        } else {
          try {
            activationDate = new SimpleDateFormat("dd.MM.yyyy").parse(dateString);
          } catch (ParseException e) {
            sendError(request, response,
              t(request, "api.accounts.set_activation_date.error"));
            return;
          }
        }

        // update all accounts
        AccountDAO aDao = getDAOProvider().getAccountDAO();
        for (Account account : aDao.findAll()) {
          account.setActivationDate(activationDate);
          account.addNotesWithDate("Activation date set by API");
          getDAOProvider().getAccountDAO().store(account);          
        }

        sendMessageWithStatus(request, response, t(request, "api.data_updated"), StatusCode.OK);
      }

      /**
       * Server admins, or admins of any organization.
       */
      public boolean importAccountCSVAllowed(HttpServletRequest request, HttpServletResponse response) {
        Account account = getAccount();
        if (Objects.isNull(account)) {
          return false;
        }
        if (account.isFederatedAccount()) {
          return false;
        }
        return hasServerAdminPermission() || account.isAdminOfAnyOrganization();
      }

      /**
       * Reads uploaded CSV files and creates or updates one account per row. Columns are email,
       * first name, last name, organization name, storage in GB and up to three custom fields; the
       * header line is skipped. Rows that fail validation are collected and sent back as a CSV
       * download with status 400.
       */
      public void importAccountCSV(HttpServletRequest request, HttpServletResponse response)
          throws IOException {
        if (!ServletFileUpload.isMultipartContent(request) && (
          !getAccount().hasPermission(AdminPermission.INSTANCE) ||
            !getAccount().isAdminOfAnyOrganization())) {
          sendError(request, response,
            t(request, "groupsapi.permission_denied",
              getAccount().getUsername()), 403);
          return;
        }

        DiskFileItemFactory factory = new DiskFileItemFactory();

        ServletFileUpload upload = new ServletFileUpload(factory);

        String fileName = null;
        List<String[]> errorRows = new ArrayList<>();
        try {
          Iterator<?> iterator =
            ResponseHeaders.filterFileItems(upload.parseRequest(request)).iterator();

          AccountDAO aDao = getDAOProvider().getAccountDAO();
          OrganizationDAO oDao = getDAOProvider().getOrganizationDAO();

          Translator translator = getTranslator(request);

          while (iterator.hasNext()) {
            FileItem i = (FileItem) iterator.next();
            fileName = i.getName();
            // Only file items whose names end in csv are processed.
            if (fileName.endsWith("csv")) {

              // Comma separator, double-quote quoting, first line skipped, read as UTF-8.
              CSVReader reader = new CSVReader(new InputStreamReader(
                i.getInputStream(), "UTF-8"), ',', '"', 1);

              List<String[]> all;
              try {
                all = reader.readAll();
              } finally {
                reader.close();
              }
              int failedRows = 0;
              for (String[] s : all) {
                // csv rows. each row is a user account.
                String email = s[0];
                // A row with fewer than five columns throws ArrayIndexOutOfBoundsException, caught
                // at the end with a 400; rows before it are already stored.
                String firstName = s[1];
                String lastName = s[2];
                String orgName = s[3];
                String diskgb = s[4];
                String custom1 = s.length > 5 ? s[5] : null;
                String custom2 = s.length > 6 ? s[6] : null;
                String custom3 = s.length > 7 ? s[7] : null;

                // The email doubles as username, so it must pass the username rules; failing rows
                // are recorded and skipped.
                boolean validEmail = LoginUtil.isValidUsername(getController(), email);

                Account existing = aDao.findByEmail(email);
                if (!validEmail) {
                  String reason = translator.get("account.import.error.invalid.email");
                  errorRows.add(new String[] {email, reason});
                  logWarning("Importing account " + email + " failed. " + reason);
                  failedRows++;
                  continue;
                }

                // update an existing user, or create a new user
                Account user;
                // An existing account with that email is updated; otherwise a new one gets
                // defaults, an activation date of now and auto-renew with 999 devices.
                if (existing != null) {
                  user = existing;
                } else {
                  // set default/expected values
                  user = AccountFactory.createAccountWithDefaults(getController());
                  user.setActivationDate(new Date());
                  user.setAutoRenew(999, null, true);
                }

                String organizationOID = null;

                // Server admins and organization creators may name any organization; an unknown
                // name is recorded, but the account is still imported without one and the row is
                // not counted as failed.
                if (getAccount().hasPermission(AdminPermission.INSTANCE) ||
                    getAccount().hasPermission(OrganizationCreatePermission.INSTANCE)) {

                  // Find if the org exists.
                  if (StringUtils.isNotBlank(orgName)) {
                    Organization org = oDao.findByName(orgName);
                    if (org != null) {
                      organizationOID = org.getOID();
                    } else {
                      String reason = translator.get("account.import.error.organization.not.found.import.ok", orgName);
                      errorRows.add(new String[] {email, reason});
                      logWarning(reason);
                    }
                  }
                } else if (getAccount().isAdminOfAnyOrganization()) {
                  // try to get org based on name, or use the organization of the admin
                  if (StringUtils.isNotBlank(orgName)) {
                    // Organization admins must name an organization they administer; with no name,
                    // the account joins the admin's own organization, provided the admin
                    // administers it.
                    Organization org = oDao.findByName(orgName);
                    if (org == null) {
                      String reason = translator.get("account.import.error.organization.not.found", orgName);
                      errorRows.add(new String[] {email, reason});
                      logWarning("Failed to import user " + email + ". " + reason);
                      failedRows++;
                      continue;
                    }
                    if (!getAccount().hasPermission(
                      OrganizationAdminPermission.of(org.getOID()))) {
                      String reason = translator.get("account.import.error.organization.permission", orgName);
                      errorRows.add(new String[] {email, reason});
                      logWarning("Failed to import user " + email + ". " + reason);
                      failedRows++;
                      continue;
                    }
                    organizationOID = org.getOID();
                  } else {
                    // no org
                    if (!getAccount().isAdminOfOwnOrganization()) {
                      String reason = translator.get("account.import.error.organization.not.main");
                      errorRows.add(new String[] {email, reason});
                      logWarning("Failed to import user " + email + ". " + reason);
                      failedRows++;
                      continue;
                    }
                    // admin of the own organization: use it as default
                    organizationOID = getAccount().getOrganizationOID();
                  }
                }

                // A refused organization change stops the whole import with 403, leaving the
                // earlier rows stored.
                if (!hasPermissionToChangeOrganization(user, organizationOID)) {
                  sendMessageWithStatus(request, response, t(request, "api.permission_denied"),
                          StatusCode.FORBIDDEN);
                  return;
                }

                // The username is set to the email on every row, for existing accounts too.
                user.setUsername(email);
                if (firstName != null && !firstName.equals("")) {
                  user.setFirstname(firstName);
                }
                if (lastName != null && !lastName.equals("")) {
                  user.setSurname(lastName);
                }
                if (organizationOID != null) {
                  user.setOrganizationOID(organizationOID);
                }
                if (diskgb != null && !diskgb.equals("")) {
                  // Storage is set in whole gigabytes from the fifth column.
                  user.getOSSubscription().setStorageSizeGB(
                    Integer.parseInt(diskgb));
                }
                if (custom1 != null && !custom1.equals("")) {
                  user.setCustom1(custom1);
                }
                if (custom2 != null && !custom2.equals("")) {
                  user.setCustom2(custom2);
                }
                if (custom3 != null && !custom3.equals("")) {
                  user.setCustom3(custom3);
                }

                // save
                aDao.store(user);
              }
              // Only counted failures produce the error file; organization-not-found notes from
              // the admin path alone still lead to the success reply.
              if (failedRows > 0) {
                logWarning("Imported "+(all.size() - failedRows)
                  +"/"+all.size()+" accounts from file '" + fileName + "'.");

                // write a file and send it back as download
                String errorFileName = "import_errors.csv";
                // The error CSV goes through a temp file, which is deleted once it has been copied
                // to the response.
                File file = File.createTempFile("import_errors", ".csv");

                CSVWriter writer = null;
                try {
                  writer = new CSVWriter(new FileWriter(file));
                  writer.writeNext(
                    new String[] {translator.get("account.import.err.csv.header.username"),translator.get("account.import.err.csv.header.reason")});
                  for (String[] error : errorRows) {
                    writer.writeNext(error);
                  }
                } finally {
                  if (writer != null) {
                    writer.close();
                  }
                }
                response.setContentType("text/csv");
                // A partial import is answered with 400 and the error rows as an attachment named
                // import_errors.csv.
                response.setStatus(HttpServletResponse.SC_BAD_REQUEST);
                response.setHeader("Content-Disposition", "attachment; filename=\"" + errorFileName+"\"");
                try (InputStream in = new FileInputStream(file)) {
                  IOUtils.copy(in, response.getOutputStream());
                  response.flushBuffer();
                } finally {
                  file.delete();
                }
              } else {
                logInfo(   "Successfully imported "+all.size()+"/"+all.size()+" accounts from file '" + fileName + "'.");
                sendMessageWithStatus(request, response, t(request, "api.data_created"), StatusCode.CREATED);
              }

              reader.close();
            }
          }
        } catch (FileUploadException | IOException e) {
          logSevere("Failed to import account CSV file '" + fileName + "'." + e, e);
          // The error download may already have committed the response, so an error message is
          // sent only when it has not.
          if (!response.isCommitted()) {
            sendMessageWithStatus(request, response, t(request, "api.server_error"),
                    StatusCode.INTERNAL_SERVER_ERROR);
          }
        } catch (ArrayIndexOutOfBoundsException e) {
          logSevere("Failed to import account CSV file '" + fileName + "'. Invalid CSV format. Check lines for correct number of delimiters." + e );
          if (!response.isCommitted()) {
            sendMessageWithStatus(request, response, t(request, "api.missing_parameters"),
                    StatusCode.BAD_REQUEST);
          }
        }
      }

      /**
       * Any logged-in caller may change their own password; no target account is read.
       */
      public boolean changePasswordAllowed(HttpServletRequest request, HttpServletResponse response) {
        return isLoggedIn();
      }

      public void changePassword(HttpServletRequest request, HttpServletResponse response)
          throws IOException {
        // Requires the correct old password and a new one that passes the Unix-style policy; a
        // missing or wrong old password gets 400 with the missing-parameters text.
        Account account = getAccount();
        String oldPassword = request.getParameter("oldPassword");
        String newPassword = request.getParameter("newPassword");
        if (oldPassword != null
                && account.passwordMatches(Util.toCharArray(oldPassword))) {
          if (!LoginUtil.satisfiesUnixPolicy(newPassword)) {
            sendMessageWithStatus(request, response, t(request,
                    "api.accounts.password_policy_mismatch"),
                    StatusCode.NOT_ACCEPTABLE);
            return;
          }
          account.setPasswordSalted(newPassword);

          // After storing, every token is deleted, this session's included, and every linked
          // device is removed and its node shut down, so all clients must log in again.
          getDAOProvider().getAccountDAO().store(account);

          // Invalidate all tokens.
          getDAOProvider().getTokenDAO().deleteByAccount(account.getOID());
          for (MemberInfo memberInfo : account.getDevices()) {
            getDAOProvider().getMemberInfoDAO().removeDevice(memberInfo);
            Member node = memberInfo.getNode(getController(), true);
            node.shutdown();
          }
          logInfo(MessageFormat.format("AccountsAPI#changePassword - called by " +
                  "[Account : {0} @ {1}]", account.getDisplayName(), request.getRemoteAddr()));
          sendMessageWithStatus(request, response, t(request, "api.data_updated"), StatusCode.OK);
        } else {
          sendMessageWithStatus(request, response, t(request, "api.missing_parameters"),
                  StatusCode.BAD_REQUEST);
        }
      }

  /**
   * Server admins may store any account. Otherwise an existing target requires admin rights over
   * its organization, and without a target being an admin of any organization is enough to create
   * one.
   */
  public boolean storeAllowed(HttpServletRequest request, HttpServletResponse response) {
    Account account = getAccount();
    if (Objects.nonNull(account) && account.isFederatedAccount()) {
      return false;
    }
    if (hasServerAdminPermission()) {
      return true;
    }
    Account changeAccount = getAccount(request);
    if (Objects.nonNull(changeAccount)) {
      return account.hasPermission(OrganizationAdminPermission.of(changeAccount
        .getOrganizationOID()));
    } else {
      return hasOrganizationAdminPermission();
    }
  }

  /**
   * Creates an account when no existing target is found and otherwise updates it, changing only
   * fields whose parameters are present. Order: conflict, organization and password checks, field,
   * quota and permission updates, one store, logout after a password change, the reply, then the
   * background welcome sync, federation notice, storage sync and auto-configuration.
   */
  public void store(HttpServletRequest request, HttpServletResponse response)
      throws IOException {
    Account account = getAccount();
    Account changeAccount = getAccount(request);

    // Get account by username if not null
    String username = request.getParameter(USERNAME);
    if (StringUtils.isNotBlank(username)) {
      // usernames are always lowercase
      username = username.toLowerCase().trim();
      // Without an id, an existing username is a conflict rather than an update.
      if (StringUtils.isBlank(request.getParameter(ACCOUNT_ID))) {
        // check for existing account with same username
        // with new account (without ID), no change/update possible
        if (accountDAO.findByUsername(username) != null) {
            sendMessageWithStatus(request, response, t(request, "api.already_exists"),
                    StatusCode.CONFLICT);
            return;
        }
      }
    }

    String organizationOID = null;
    // this is allowed, if admin, or org admin of the given organization

    boolean organizationOIDAllowed = (request
            .getParameter("organizationID") != null
            && account.hasPermission(OrganizationAdminPermission.of(request
            .getParameter("organizationID"))))
            ||  // or ..
            (account.hasPermission(AdminPermission.INSTANCE));
 
    // organizationID is honoured only when the caller administers that organization or is server
    // admin; otherwise it is ignored.
    if (organizationOIDAllowed) {
      // use organizationID, if available
      organizationOID = request.getParameter("organizationID");
    }

    // if organizationID not set, use the organization of the calling account for new accounts
    if (organizationOID == null && changeAccount == null) {
      organizationOID = account.getOrganizationOID();
    }

    String password = request.getParameter("password");
    // A given password must meet the Unix-style policy; an absent one is accepted.
    if (null != password && !LoginUtil.satisfiesUnixPolicy(password)) {
      sendMessageWithStatus(request, response, t(request,
                      "api.accounts.password_policy_mismatch"),
                      StatusCode.NOT_ACCEPTABLE);
        return;
    }

    String notes = request.getParameter(NOTES);
    String language = request.getParameter(LANGUAGE);
    String basePath = request.getParameter(BASE_PATH);


    String custom1 = request.getParameter("custom1");
    String custom2 = request.getParameter("custom2");
    String custom3 = request.getParameter("custom3");

    String server = request.getParameter("serverID");
    String allEmails = request.getParameter(EMAILS);
    String[] emails = null;
    // emails is one comma-separated string, so a,b gives two entries; surrounding spaces are kept.
    if (allEmails != null) {
      // split email string
      emails = allEmails.split(",");
    }
    String firstname = request.getParameter("firstname");
    String surname = request.getParameter("surname");
    String telephone = request.getParameter("telephone");
    String ldapDN = request.getParameter("ldapDN");
    String shibbolethPersistentID = request.getParameter("shibbolethPersistentID");

    logInfo( "AccountsAPI#store - called by [Account : %s @ %s] Username : %s, Firstname : %s, "
      + "Lastname : %s, Permissions : %s", account.getDisplayName(), request.getRemoteAddr(),
            username, firstname, surname, changeAccount != null ? changeAccount.getPermissions().size() : "new");

    // Server setting
    ServerInfo serverInfo;
    boolean serverStatic;
    // A serverID that is neither blank nor dynamic pins the account to that server; otherwise
    // ClusterService picks a node and the assignment stays dynamic.
    if (!StringUtils.isBlank(server) && !"dynamic".equalsIgnoreCase(server)) {
      serverInfo = getDAOProvider().getServerInfoDAO().findByID(server);
      serverStatic = true;
    } else {
      serverInfo = getService(ClusterService.class).getNodeForNewAccounts(null);
      serverStatic = false;
    }

    if (serverInfo == null) {
          sendMessageWithStatus(request, response, t(request, "api.server_not_found"),
                  StatusCode.NOT_FOUND);
          return;
    }

    // devices
    // default unlimited
    int devicesAllowed = 999;
    // devicesAllowed falls back to licenseDevices; the default is 999, and a value that cannot be
    // parsed gives 400.
    String devices = request.getParameter("devicesAllowed");
    if (StringUtils.isBlank(devices)) {
      devices = request.getParameter("licenseDevices");
    }

    if (StringUtils.isNotBlank(devices)) {
      try {
        devicesAllowed = Integer.valueOf(devices);
      } catch (Exception e) {
        sendMessageWithStatus(request, response, t(request,
                "api.accounts.store_unable_to_parse_lisence_devices", devices, e.toString()),
                StatusCode.BAD_REQUEST);                
        return;
      }
    }
    
    // changeLogin is true when creating; it later decides the 201 status, the welcome step and the
    // tracking event.
    boolean changeLogin = changeAccount == null;

    if (changeLogin) {
      // Account is null, assume new user

      if (StringUtils.isBlank(username)) {
        sendMessageWithStatus(request, response, t(request, "api.missing_parameters"),StatusCode.BAD_REQUEST);
        return;
      }
      // A second duplicate check for creation, keyed on the id parameter being absent altogether
      // rather than blank.
      if (null == request.getParameter(ACCOUNT_ID)) {
        // with new account (without ID), no change/update possible
        if (null != getDAOProvider().getAccountDAO().findByUsername(username)) {
          sendMessageWithStatus(request, response, t(request, "api.already_exists"), StatusCode.CONFLICT);
          return;
        }
      }
      // New accounts get register and activation dates, server, starting quota and validity from
      // initAccount.
      changeAccount = AccountFactory.createAccountWithLanguage(getController());
      initAccount(username, changeAccount, serverInfo);
    }

    if (null != organizationOID) {
        // check if it's allowed to change
        if (!hasPermissionToChangeOrganization(changeAccount, organizationOID)) {
            sendMessageWithStatus(request, response, t(request, "api.permission_denied"),
                    StatusCode.FORBIDDEN);
            return;
        }
        changeAccount.setOrganizationOID(organizationOID);
    }

    // Set username
    if (StringUtils.isNotBlank(username)) {
      changeAccount.setUsername(username);
    }
    // Federated accounts keep their server assignment.
    if (!changeAccount.isFederatedAccount()) {
      changeAccount.setServer(serverInfo);
      changeAccount.setServerStatic(serverStatic);
    }

    // Set password
    boolean passwordChanged = false;
    // The password is reset only when it differs from the current one, so sending the same
    // password does not log everyone out.
    if (StringUtils.isNotBlank(password) && !changeAccount.passwordMatches(password.toCharArray())) {
      changeAccount.setPasswordSalted(password);
      passwordChanged = true;
    }
    // Set user notes
    if (Objects.nonNull(notes)) {
      changeAccount.setNotes(notes);
    }
    // Only update further fields if passed in the request
    if (custom1 != null) {
      changeAccount.setCustom1(custom1);
    }
    if (custom2 != null) {
      changeAccount.setCustom2(custom2);
    }
    if (custom3 != null) {
      changeAccount.setCustom3(custom3);
    }
    // When given, the emails replace the whole list.
    if (emails != null) {
      // Remove old emails from account
      for (String oldEmail : changeAccount.getEmails()) {
        changeAccount.removeEmail(oldEmail);
      }

      // Add new email
      for (String email : emails) {
        changeAccount.addEmail(email);
      }
    }
    if (basePath != null) {
      // A blank basePath clears it to null; an absent one leaves it as it is.
      if (StringUtils.isNotBlank(basePath)) {
        changeAccount.setBasePath(basePath);
      } else {
        changeAccount.setBasePath(null);
      }
    }
    if (firstname != null) {
      changeAccount.setFirstname(firstname);
    }
    if (surname != null) {
      changeAccount.setSurname(surname);
    }
    if (telephone != null) {
      changeAccount.setTelephone(telephone);
    }

    if (ldapDN != null) {
      changeAccount.setLdapDN(ldapDN);
    }

    if (shibbolethPersistentID != null) {
      changeAccount.setShibbolethPersistentID(shibbolethPersistentID);
    }

    Date validTill = null;
    // A present validTill is parsed and written to the subscription, so whatever the parser
    // returns, null included, replaces the old value; a format error gives 400.
    if (request.getParameterMap().containsKey("validTill")) {
      try {
        validTill = parseJsonDateParameter(request, "validTill");
      } catch (DateTimeParseException e) {
        sendMessageWithStatus(request, response, t(request,
                "api.accounts.store_invalid_validtill_format"),
                StatusCode.BAD_REQUEST);
        return;
      }
      // Validate. Not allowed to change a) own login or b) change
      // LDAP-Account containing expired info
      if (validTill != null
              && !validTill.equals(changeAccount.getOSSubscription()
              .getValidTill())
              && account.equals(changeAccount)) {
              sendMessageWithStatus(request, response, t(request, "api.not_allowed"),
                      StatusCode.METHOD_NOT_ALLOWED);
              return;
      } else if (changeAccount.authByLDAP() && null != validTill) {
        LDAPConfiguration ldapConfig =
                FolderMounts.getInstance(getController())
                        .findLdapConfiguration(changeAccount.getLdapDN());
        if (ldapConfig != null && ldapConfig.isExpirationMapped()) {
          sendMessageWithStatus(request, response, t(request, "api.not_allowed"),
                  StatusCode.METHOD_NOT_ALLOWED);
          return;
        }
      }
      // Reached only when neither rule refused: a caller may not change their own validity date,
      // and an LDAP account whose LDAP configuration maps expiration cannot have it set here.
      changeAccount.getOSSubscription().setValidTill(validTill);
    }
    if (StringUtils.isNotBlank(language)) {
      // Unsupported languages are ignored without an error.
      if (Translator.isSupported(language)) {
        changeAccount.setLanguage(language.toLowerCase());
      }
    }

    // devicesAllowed is 999 unless a parameter set it, so auto-renew is rewritten on every store,
    // with validTill null when that parameter was absent.
    if (devicesAllowed >= 0) {
      changeAccount.setAutoRenew(devicesAllowed, validTill, changeAccount.isProUser());
    }

    // proUser flag
    if (request.getParameter("proUser") != null) {
      // proUser keeps the auto-renew devices and date and changes only the pro flag.
      Boolean isPro = Boolean.parseBoolean(request.getParameter("proUser"));
      changeAccount.setAutoRenew(changeAccount.getAutoRenewDevices(), changeAccount.getAutoRenewTill(), isPro);
    }

    String maxFolders = request.getParameter("maxFolders");
    if (StringUtils.isNotBlank(maxFolders)) {
      changeAccount.setMaxFolders(Integer.valueOf(maxFolders));
      // An unlimited folder count also turns the account into a pro user.
      if (changeAccount.isMaxFoldersUnlimited()) {
        // unlimited folders: make it a pro user
        changeAccount.setAutoRenew(changeAccount.getAutoRenewDevices(), changeAccount.getAutoRenewTill(), true);
      }
    }

    boolean quotaChanged = false;
    // Account quota
    if (request.getParameter("spaceAllowed") != null) {
      long quota = parseLongParameter(request, "spaceAllowed");
      // A negative spaceAllowed is replaced by a fixed large byte count.
      if (0 > quota) {
        quota = 10736344498176L;
      }

      FolderService folderService = getService(FolderService.class);
      // Current usage is the sum of the sizes of all folders charged to the account.
      long accountUsage = LongStream.of(
              folderService.calculateSizes(changeAccount.getFoldersCharged())).sum();

      // quotaChanged is set only for an increase, which triggers an immediate storage sync after
      // storing; a quota below usage makes StorageUsageTask check the account instead.
      if (quota > changeAccount.getOSSubscription().getStorageSize()) {
        quotaChanged = true;
      }

      long currentQuota = changeAccount.getOSSubscription().getStorageSize();
      changeAccount.getOSSubscription().setStorageSize(quota);

      if (currentQuota != quota) {
        logInfo("AccountsAPI#store - quota changed by [Account: %s @ %s] for Account: %s, Old quota: %d bytes, New quota: %d bytes",
                account.getDisplayName(), request.getRemoteAddr(),
                changeAccount.getUsername(), currentQuota, quota);
      }

      // check the account if the quota is now below its usage
      if (quota < accountUsage) {
        new StorageUsageTask(getController()).checkAccount(changeAccount);
      }
    }
    
    boolean sendWelcomeEmail = false;
    String active = request.getParameter("active");
    // active=true sets the activation date only if none is set and then asks for a welcome; any
    // other value clears it.
    if (active != null) {
      if (active.equalsIgnoreCase("true")) {
        if (changeAccount.getActivationDate() == null) {
          // on activation date set
          changeAccount.setActivationDate(new Date());
          // send welcome only if user became active
          sendWelcomeEmail = true;
        }
      } else {
        changeAccount.setActivationDate(null);
      }
    }

    // Set Permissions
    if (account.hasPermission(AdminPermission.INSTANCE)) {
      // Only server-admin callers can grant or revoke the server admin and organization-create
      // permissions; the log line is written only when the state actually changes.
      String adminPermission = request.getParameter("adminPermission");
      if (adminPermission != null) {
        boolean adminPermissionBefore = changeAccount.hasPermission(AdminPermission.INSTANCE);

        if (adminPermission.equalsIgnoreCase("true")) {
          changeAccount.grant(AdminPermission.INSTANCE);
          if (!adminPermissionBefore) {
            logAPI("AccountsAPI#store - admin permission granted by " +
                    "[Account: %s @ %s] to Account: %s", account.getDisplayName(),
                    request.getRemoteAddr(), changeAccount.getUsername());
          }
        } else {
          if (adminPermissionBefore) {
            changeAccount.revoke(AdminPermission.INSTANCE);
            logAPI("AccountsAPI#store - admin permission revoked by " +
                    "[Account: %s @ %s] from Account: %s", account.getDisplayName(),
                    request.getRemoteAddr(), changeAccount.getUsername());
          }
        }

      }

      // Set org create permissions
      String orgCreatePermission = request.getParameter("orgCreatePermission");
      if (orgCreatePermission != null) {
        boolean orgFrontend =
                changeAccount.hasPermission(OrganizationCreatePermission.INSTANCE);
        
        if (null != orgCreatePermission && orgCreatePermission.equalsIgnoreCase("true")) {
          changeAccount.grant(OrganizationCreatePermission.INSTANCE);
          if (!orgFrontend) {
            logAPI("AccountsAPI#store - organization create permission granted by " +
                    "[Account: %s @ %s] to Account: %s", account.getDisplayName(),
                    request.getRemoteAddr(), changeAccount.getUsername());
          }
        } else if (orgFrontend) {
            changeAccount.revoke(OrganizationCreatePermission.INSTANCE);
            logAPI("AccountsAPI#store - organization create permission revoked by " +
                    "[Account: %s @ %s] from Account: %s", account.getDisplayName(),
                    request.getRemoteAddr(), changeAccount.getUsername());
        }
      }
    }

    try {
      // Organization quota or user limits may reject the store; both cases reply with the
      // quota_exceeded text, under different statuses.
      accountDAO.store(changeAccount);
    } catch (FolderQuotaException e) {
      logInfo(e.getLocalizedMessage(getTranslator(request)));
      sendMessageWithStatus(request, response, t(request, "api.quota_exceeded"), StatusCode.PRECONDITION_FAILED);
      return;
    } catch (MaxUsersException e) {
      logInfo(e.getLocalizedMessage(getTranslator(request)));
      sendMessageWithStatus(request, response, t(request, "api.quota_exceeded"), StatusCode.REQUEST_TOO_LONG);
      return;
    }

    // Logout old sessions, if password changed
    if (passwordChanged) {
      // Invalidate all tokens.
      getDAOProvider().getTokenDAO().deleteByAccount(changeAccount.getOID());
      // As in changePassword, a password change removes all tokens and devices, ending every
      // existing session.
      for (MemberInfo memberInfo : changeAccount.getDevices()) {
        getDAOProvider().getMemberInfoDAO().removeDevice(memberInfo);
        Member node = memberInfo.getNode(getController(), true);
        node.shutdown();
      }
    }

    // If new user, send welcome email
    if (changeLogin) {
      sendMessageWithStatusAndID(request, response, t(request, "api.data_created"),
              changeAccount.getOID(), StatusCode.CREATED);
      // A new account always gets the welcome step; welcomeMail is true only when it was created
      // without a password.
      sendWelcomeEmail = true;
    } else {
      sendMessageWithStatusAndID(request, response, t(request, "api.data_updated"),
              changeAccount.getOID(), StatusCode.OK);
    }
    
    if (sendWelcomeEmail) {
          final Account accountForSync = changeAccount;
          final boolean welcomeMail = changeLogin && StringUtils.isBlank(password);
          // syncAccount runs on the IO provider after the reply has been sent.
          Runnable onSuccess = () -> {
            AccountServiceImpl asi =
                    (AccountServiceImpl) ServiceRegistry.getService(getController(), AccountService.class);
            asi.syncAccount(accountForSync, false, welcomeMail);
          };

          getController().getIOProvider().startIO(onSuccess);
    }

    sendFederatedAccountDetailsChanged(changeAccount);

    // Quota increased: sync storage immediately.
    if (quotaChanged) {
      // The storage sync follows a quota increase only.
      new AccountStorageSync(getController()).sync(changeAccount);
    }

    // invoke configuration manager
    Config.autoConfigure(getController(), changeAccount, /*organization*/ null, /*isNew*/ changeLogin);

    if (changeLogin) {
        AmplitudeTracker.getInstance().track(getAccount(), "account_created");
    } else {
        AmplitudeTracker.getInstance().track(getAccount(), "account_updated");
    }
  }

  /**
   * Server admins only.
   */
  public boolean blockFoldersAllowed(HttpServletRequest request, HttpServletResponse response) {
    return hasServerAdminPermission();
  }

  public void blockFolders(HttpServletRequest request, HttpServletResponse response)
      throws IOException {
    // Blocks every folder the target owns, stores the blocked settings and unmounts any that are
    // mounted; supported only when FOLDERS_MOUNT_DYNAMICALLY is on.
    Account account = getAccount(request);
    if (Objects.isNull(account)) {
      notFound(request, response, "account");
      return;
    }

    if (!ConfigurationServerEntry.FOLDERS_MOUNT_DYNAMICALLY.getValueBoolean(getController())) {
      sendError(request, response, "This call is only supported when folders.mount.dynamic=true is set in config");
      return;
    }

    // go through all own folders of the account and set block
    FolderSettingsDao folderSettingsDao = getDAOProvider().getFolderSettingsDAO();
    for (FolderInfo folderInfo : getOwnFolders(account)) {
      FolderSettings fs = folderSettingsDao.findByFolderID(folderInfo.getId());
      // Folders that are already blocked or have no settings are skipped.
      if (fs != null && !fs.isBlocked()) {
          fs.block();
          folderSettingsDao.store(fs);
          // Unmount if currently mounted
          Folder folder = folderInfo.getFolder(getController());
          if (folder != null) {
              FolderMounts folderMounts = FolderMounts.getInstance(getController());
              folderMounts.getMounts().unmount(folder);
          }
          logInfo(account + ": Blocked access ("+fs.getBlocks()+") to " + fs.getFolder());
      }
    }

    sendMessageWithStatus(request, response, t(request, "api.folder_blocked"), StatusCode.OK);
  }

  /**
   * Keeps the account's folders on which it holds owner permission.
   */
  private Collection<FolderInfo> getOwnFolders(Account account) {
    return account.getFolders().stream().filter(account::hasOwnerPermission).collect(Collectors.toList());
  }

      /**
       * Server admins only.
       */
      public boolean unblockFoldersAllowed(HttpServletRequest request, HttpServletResponse response) {
        return hasServerAdminPermission();
      }

      public void unblockFolders(HttpServletRequest request, HttpServletResponse response)
          throws IOException {

        // Unblocks and stores each blocked folder the target owns, after the same dynamic-mount
        // check as blockFolders; nothing is mounted here.
        if (!ConfigurationServerEntry.FOLDERS_MOUNT_DYNAMICALLY.getValueBoolean(getController())) {
          sendError(request, response, "This call is only supported when folders.mount.dynamic=true is set in config");
          return;
        }

        Account searchedAccount = getAccount(request);
        if (searchedAccount == null) {
          notFound(request, response, "account");
          return;
        }

        FolderSettingsDao fsDao = getDAOProvider().getFolderSettingsDAO();
        for (FolderInfo fi : getOwnFolders(searchedAccount)) {
          FolderSettings fs = fsDao.findByFolderID(fi.getId());
          if (fs != null && fs.isBlocked()) {
            fs.unblock();
            fsDao.store(fs);
            logInfo(searchedAccount + ": Unblocked access (" + fs.getBlocks() + ") to " + fs.getFolder());
          }
        }
        sendMessageWithStatus(request, response, t(request, "api.folder_unblocked"), StatusCode.OK);
      }

      public boolean reset2faAllowed(HttpServletRequest request, HttpServletResponse response) {
    // If you're the server admin you can reset any 2FA token
    if (hasServerAdminPermission()) {
      return true;
    }

    // If you're an org admin, you can reset 2FA for members of your organization
    Account account = getAccount();
    // Organization admins may reset only members of an organization they administer.
    Account memberAccount = getAccount(request);
    return account.isAdminOfAnyOrganization() &&
        Objects.nonNull(memberAccount) &&
        memberAccount.isMemberOfOrganization() &&
        account.hasPermission(OrganizationAdminPermission.of(memberAccount.getOrganizationOID()));
  }

  public void reset2fa(HttpServletRequest request, HttpServletResponse response) throws IOException {
    // Clears the stored two-factor secret if one is set and stores the account; the encoded
    // recovery phrase is left in place, and the reply is success either way.
    Account account = getAccount(request);

    if (StringUtils.isNotBlank(account.getTwoFactorAuthenticationToken())) {
      account.setTwoFactorAuthenticationToken(null);
      getDAOProvider().getAccountDAO().store(account);
      logInfo(account.getUsername() + ": MFA token successfully reset for Account.");
    } else {
      logInfo(account.getUsername() + ": No MFA token found for account.");
    }

    sendMessageWithStatus(request, response, t(request, "api.data_updated"), StatusCode.OK);
  }

  /**
   * Reserved names are compared ignoring case, so ACTION or Id are skipped as well; only the first
   * value of a repeated parameter is kept.
   */
  private JSONObject addRequestParameter(HttpServletRequest request, Account account)
    throws JSONException {
    // Add other values in json field
    Map<String, String[]> params = request.getParameterMap();
    JSONObject jsonAccount = account.getJSONObject();
    for (String parameter : params.keySet()) {
      if ("action".equalsIgnoreCase(parameter) || "id".equalsIgnoreCase(parameter)) {
        // Those parameters are reserved
        continue;
      }

      String[] values = params.get(parameter);
      if (values.length >= 1) {
        jsonAccount.put(parameter, values[0]);
      }
    }

    // The JSON is written back as a string through setJSONData and stored at once.
    account.setJSONData(jsonAccount.toString());
    accountDAO.store(account);
    return jsonAccount;
  }

  /**
   * Mirror of addRequestParameter that removes keys instead of setting them, with the same
   * reserved names.
   */
  @Deprecated
  private JSONObject removeRequestParameter(HttpServletRequest request, Account account) {
    // Remove values from json field
    Map<String, String[]> params = request.getParameterMap();
    JSONObject jsonAccount = account.getJSONObject();
    for (String parameter : params.keySet()) {
      if ("action".equalsIgnoreCase(parameter) || "id".equalsIgnoreCase(parameter)) {
        // Those parameters are reserved
        continue;
      }

      // Remove it
      jsonAccount.remove(parameter);
    }

    account.setJSONData(jsonAccount.toString());
    accountDAO.store(account);
    return jsonAccount;
  }

  /**
   * Init all fields of a new account.
   *
   * @param username
   * @param account
   * @param serverInfo
   */
  private void initAccount(String username, Account account, ServerInfo serverInfo) {
    // Fills a new account with now as register and activation date, the chosen server, and the
    // configured starting storage and validity.
    account.setRegisterDate(new Date());
    account.setActivationDate(new Date());
    account.setUsername(username);
    account.setServer(serverInfo);

    // Default Settings for new users
    int newUserMB = ConfigurationServerEntry.REGISTER_ACCOUNT_OS_MB
            .getValueInt(getController());
    int newUserDays = ConfigurationServerEntry.REGISTER_ACCOUNT_OS_DAYS
            .getValueInt(getController());
    Date validTill = null;
    if (newUserDays > 0) {
      // Validity is now plus newUserDays days in milliseconds, so 30 days adds 2592000000 ms; zero
      // or negative days leave validTill null.
      validTill = new Date(System.currentTimeMillis() + 86400000L * newUserDays);
    }

    // Storage is newUserMB times 1048576 bytes, so 5 MB gives 5242880 bytes.
    account.getOSSubscription().setStorageSize(1048576L * newUserMB);
    account.getOSSubscription().setValidTill(validTill);
    // Auto-renew with 999 devices, no end date and the pro flag on.
    account.setAutoRenew(999, null, true);
  }

  // FEDERATION /////////////////////////////////////////////////////////////////////////

      public boolean findDuplicateAccountsInFederationAllowed(HttpServletRequest request, HttpServletResponse response) {
        // Server admins only, since the handler scans every account.
        return hasServerAdminPermission();
      }

      /**
       * Asks the federation, through ServerLookup, which other servers know each local account's
       * username, when it is an email address, and each of its emails. The reply maps each such
       * identifier to an array of the web URLs of the matching servers.
       */
      public void findDuplicateAccountsInFederation(HttpServletRequest request, HttpServletResponse response)
        throws IOException {

        // Check if Federation is enabled
        if (!ConfigurationEntry.SERVER_FEDERATION_ENABLED.getValueBoolean(getController())) {
          sendError(request, response, t(request, "api.accounts.federation_not_enabled"));
          return;
        }

        logInfo("AccountsAPI#findDuplicateAccountsInFederation - start");

        // Analyze all accounts
        ServerLookup lookup = new ServerLookup(getController());
        final Collection<Account> allAccounts = getDAOProvider().getAccountDAO().findAll();
        JSONObject resultObject = new JSONObject();
        int duplicatesCount = 0;
        for (Account acc : allAccounts) {
          // Federated accounts are skipped, so only local identities are looked up.
          if (acc.isFederatedAccount()) {
            // Only check local accounts
            continue;
          }
          try {
            // username as mail => query for username in federation.
            if (MailService.isEmailAddress(acc.getUsername())) {
              Collection<ServerLookup.Match> matches = lookup.lookup(acc.getUsername());
              // Identifiers already in the result are not added again, so an address shared by two
              // accounts appears once and is counted once.
              if (matches != null && !matches.isEmpty() && !resultObject.has(acc.getUsername())) {
                JSONArray duplicates = new JSONArray();
                matches.forEach(m -> duplicates.put(m.server.getWebUrl()));
                resultObject.put(acc.getUsername(), duplicates);
                duplicatesCount++;
              }
            }
            // each mail account => query to find duplicates in federation.
            if (!acc.getEmails().isEmpty()) {
              for (String email : acc.getEmails()) {
                if (resultObject.has(email)) {
                  continue;
                }
                Collection<ServerLookup.Match> matches = lookup.lookup(email);
                if (matches != null && !matches.isEmpty()) {
                  JSONArray duplicates = new JSONArray();
                  matches.forEach(m -> duplicates.put(m.server.getWebUrl()));
                  resultObject.put(email, duplicates);
                  duplicatesCount++;
                }
              }
            }
          } catch (JSONException e) {
            // A JSON error aborts the whole scan with 500.
            sendMessageWithStatus(request, response, t(request, "api.server_error"),
              StatusCode.INTERNAL_SERVER_ERROR);
            return;
          }
        }

        logInfo("AccountsAPI#findDuplicateAccountsInFederation - end. Checked "
          + allAccounts.size() + " accounts. " + duplicatesCount + " duplicates found in federation.");

        sendJSONObject(request, response, resultObject);
      }

  /**
   * Notifies the federation only about local accounts, and only when federation is enabled.
   */
  private void sendFederatedAccountDetailsChanged(Account changeAccount) {
    if (changeAccount.isFederatedAccount()) return;
    if (!ConfigurationEntry.SERVER_FEDERATION_ENABLED.getValueBoolean(getController())) return;
    FederationClient client = new FederationClient(getController());
    client.notifyAccountChanged(changeAccount);
  }

  /**
   * Static summary of an account with ID, names, notes and organizationID, callable without a
   * servlet instance.
   */
  public static JSONObject accountToJSON(Account acc) throws JSONException {
    JSONObject result = new JSONObject();
    result.put("ID", acc.getOID());
    result.put("username", acc.getUsername());
    result.put("title", acc.getTitle());
    result.put("firstname", acc.getFirstname());
    result.put("surname", acc.getSurname());
    result.put("displayName", acc.getDisplayName());
    result.put("notes", acc.getNotes());
    result.put("organizationID", acc.getOrganizationOID());
    return result;
  }
}
