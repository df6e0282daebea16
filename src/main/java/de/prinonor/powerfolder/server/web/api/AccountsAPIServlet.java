/*
 * Serves the account administration HTTP API. GET and POST both go to the inherited callAction.
 * Most public handlers come paired with a boolean method of the same name plus "Allowed", which
 * decides whether the call may go ahead. It compares the logged-in caller, from getAccount(), with
 * the target account named in the request, from getAccount(request). Handlers read request
 * parameters, load and change Account objects through the AccountDAO and services such as
 * AccountService, and answer with JSON result sets or status messages built by inherited helpers.
 * Archive purges, folder encryption and registration mail run in the background on the
 * controller's IO provider after the reply. Email verification links are matched against token
 * entries kept in the account's "token_info" JSON list.
 */
package de.prinonor.powerfolder.server.web.api;

import au.com.bytecode.opencsv.CSVReader;
import au.com.bytecode.opencsv.CSVWriter;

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
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.AccountFactory;
import de.prinonor.powerfolder.security.AdminPermission;
import de.prinonor.powerfolder.security.Group;
import de.prinonor.powerfolder.security.GroupAdminPermission;
import de.prinonor.powerfolder.security.Organization;
import de.prinonor.powerfolder.security.OrganizationAdminPermission;
import de.prinonor.powerfolder.security.OrganizationCreatePermission;
import de.prinonor.powerfolder.security.Permission;
import de.prinonor.powerfolder.security.Token;
import de.prinonor.powerfolder.server.core.exception.OrganizationStorageExceededException;
import de.prinonor.powerfolder.server.core.exception.MaximumUsersInOrganizationReachedException;
import de.prinonor.powerfolder.server.alert.ServiceRegistry;
import de.prinonor.powerfolder.server.migration.ServiceMigration;
import de.prinonor.powerfolder.server.core.Server;
import de.prinonor.powerfolder.server.util.GEOInfomation;
import de.prinonor.powerfolder.server.archive2.ClientRequests;
import de.prinonor.powerfolder.server.clientserver.ServerSecurityService;
import de.prinonor.powerfolder.server.clientserver.ServerAccountService;
import de.prinonor.powerfolder.server.security.auth.LDAPAccountSynchronizer;
import de.prinonor.powerfolder.server.security.SecurityContextRunnable;
import de.prinonor.powerfolder.server.security.AccountDAO;
import de.prinonor.powerfolder.server.db.LoginHistoryDAO;
import de.prinonor.powerfolder.server.archive.FolderArchiveService;
import de.prinonor.powerfolder.server.archive2.UserAgentParser;
import de.prinonor.powerfolder.server.check.EnablingCheck;
import de.prinonor.powerfolder.server.check.FederationConvertAccountCheck;
import de.prinonor.powerfolder.server.check.UsageCheck;
import de.prinonor.powerfolder.server.db.FolderSettingsDAO;
import de.prinonor.powerfolder.server.db.OrganizationDAO;
import de.prinonor.powerfolder.server.federation.FederationAccountDiscovery;
import de.prinonor.powerfolder.server.federation.FederationAccountHandler;
import de.prinonor.powerfolder.server.util.EmailUtil;
import de.prinonor.powerfolder.server.web.account.TwoFactorAuthenticationHelper;
import de.prinonor.powerfolder.server.web.auth.AuthSupport;
import de.prinonor.powerfolder.server.web.api.account.CopyAllAction;
import de.prinonor.powerfolder.server.web.api.account.CreateTokenForAccountAction;
import de.prinonor.powerfolder.server.web.api.account.GrantAction;
import de.prinonor.powerfolder.server.web.api.account.MigrationCopyAction;
import de.prinonor.powerfolder.server.web.api.account.MigrationSetActiveAction;
import de.prinonor.powerfolder.server.web.api.account.RevokeAllAction;
import de.prinonor.powerfolder.server.web.api.account.SaveFoldersToAccountAction;
import de.prinonor.powerfolder.server.web.api.account.SetExpiredAction;
import de.prinonor.powerfolder.server.web.api.account.UnsetExpiredAction;
import de.prinonor.powerfolder.server.web.api.account.UpdateAllAction;
import de.prinonor.powerfolder.server.web.core.FilterProvider;
import de.prinonor.powerfolder.server.web.core.WebInterfaceJetty;
import de.prinonor.powerfolder.util.AmplitudeTracker;
import de.prinonor.powerfolder.util.LoginUtil;
import de.prinonor.powerfolder.util.StringUtils;
import de.prinonor.powerfolder.util.Translator;
import de.prinonor.powerfolder.util.Util;
import de.prinonor.powerfolder.util.json.AccountJSONConverter;
import de.prinonor.powerfolder.util.json.GroupJSONConverter;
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
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.logging.Level;
import java.util.stream.Collectors;

import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.commons.fileupload.FileItem;
import org.apache.commons.fileupload.FileUploadException;
import org.apache.commons.fileupload.disk.DiskFileItemFactory;
import org.apache.commons.fileupload.servlet.ServletFileUpload;
import org.apache.commons.io.IOUtils;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONWriter;

/**
 * API servlet for managing accounts.
 */
public class AccountsAPIServlet extends AbstractAPIServlet {

    /**
     * Several of these values equal the names of handler methods below, such as getFolders,
     * getInfo and correctStoragePaths. Others are request parameter names or JSON keys the
     * handlers read and write. Changing a value changes the text clients have to send or will
     * receive.
     */
    public static final String GET_FOLDERS = "getFolders";
    /**
     * Placeholder ID in the organizationID[] list of saveOrganizationsToAccount. It asks for a new
     * organization, named by organizationNames[] at the same index, instead of naming an existing
     * one.
     */
    static final String NEW_ORG_ID = "new";
    public static final String ORGANIZATION_ID = "organizationID";
    /**
     * Translation key sent with REQUEST_TOO_LONG when storing an account would exceed its
     * organization's user limit.
     */
    static final String API_ORG_MAX_USERS_REACHED = "api.org.max_users_reached";
    static final String QUERY = "query";
    static final String PERMISSION = "permission";
    /**
     * Translation key for verification failures. Its argument names the item that could not be
     * found: "type", "token" or "account".
     */
    static final String ACCOUNT_MERGE_COULD_NOT_FIND_INFORMATION_VERIFICATION = "account.merge.could_not_find_information_verification";
    static final String API_FOLDER_NOT_FOUND = "api.folder_not_found";
    /**
     * Keys of the per-entry objects that findAccountsAndGroups writes, and parameter names that
     * store reads. USERNAME and EMAIL also serve as request parameter names.
     */
    static final String USERNAME = "username";
    static final String EMAIL = "email";
    static final String DISPLAY_NAME = "displayName";
    static final String OID = "OID";
    static final String IS_GROUP = "isGroup";
    static final String EMAILS = "emails";
    static final String NOTES = "notes";
    static final String BASE_PATH = "basePath";
    public static final String GET_INFO = "getInfo";
    public static final String ADD_ORGANIZATION_TO_ACCOUNT = "addOrganizationToAccount";
    public static final String UPDATE_ORGANIZATION_FOR_ACCOUNT = "updateOrganizationForAccount";
    public static final String REMOVE_ORGANIZATION_FROM_ACCOUNT = "removeOrganizationFromAccount";
    public static final String SET_JSON = "setJSON";
    public static final String REMOVE_JSON = "removeJSON";

    public static final String GET_FOLDER_PERMISSIONS = "getFolderPermissions";
    public static final String CORRECT_STORAGE_PATHS = "correctStoragePaths";
    public static final String RESTORE_ALL_FOLDERS = "restoreAllFolders";
    public static final String MERGE_ACCOUNT_IN_FEDERATION = "mergeAccountInFederation";
    public static final String BLOCK_FOLDERS = "blockFolders";
    public static final String UNBLOCK_FOLDERS = "unblockFolders";
    public static final String RESET_2_FA = "reset2fa";
    public static final String FIND_DUPLICATE_ACCOUNTS_IN_FEDERATION = "findDuplicateAccountsInFederation";
    public static final String SET_ACTIVATION_DATE_ALL = "setActivationDateAll";
    public static final String IMPORT_ACCOUNT_CSV = "importAccountCSV";
    public static final String GET_DETAILS = "getDetails";
    public static final String GET_DEVICE_LIST = "getDeviceList";
    public static final String GET_EMAILS = "getEmails";
    public static final String GET_GROUPS = "getGroups";
    public static final String GET_ORGANIZATIONS = "getOrganizations";
    public static final String FIND_ACCOUNTS_AND_GROUPS = "findAccountsAndGroups";
    public static final String GET_ALL = "getAll";
    public static final String GET_ACCOUNTS = "getAccounts";
    public static final String UPDATE_ALL = "updateAll";
    public static final String CLOSE_CONFIRMATION_TOKEN = "closeAccountConfirmToken";

    /** class to apply changes to the account */
    private final AccountJSONConverter converter;
    
    /** Converter for login history. */
    private final LoginHistoryJSONConverter loginHistoryConverter = new LoginHistoryJSONConverter();

    /**
     * Caps for findAccountsAndGroups. At most 10 accounts are requested from the DAO and at most
     * 10 groups are written. Those groups come from a window of up to 50 candidates, so the
     * folder-tree sort can move related groups to the front before the cut.
     */
    private static final int MAX_RESULTS_AUTO_COMPLETE_ACCOUNTS = 10;
    static final int MAX_RESULTS_AUTO_COMPLETE_GROUPS = 10;
    static final int GROUP_AUTO_COMPLETE_CANDIDATE_WINDOW = 50;

    /**
     * Parameter names read by setDetails. Each one present overwrites the matching account field
     * with its first value. ADDRESS is the key of the address object inside the account's JSON
     * data, and the four ADDRESS_* parameters fill its fields.
     */
    static final String ACCOUNT_ID = "id";
    static final String ACCOUNT_TITLE = "accountTitle";
    static final String ACCOUNT_FIRST_NAME = "accountFirstName";
    static final String ACCOUNT_LAST_NAME = "accountLastName";
    static final String ACCOUNT_PHONE = "accountPhone";
    static final String LANGUAGE = "language";
    static final String ETH_ADDRESS = "ethAddress";
    static final String ADDRESS = "address";
    static final String ADDRESS_DEPARTMENT = "addressDepartment";
    static final String ADDRESS_STREET = "addressStreet";
    static final String ADDRESS_POSTAL_CODE = "addressPostalCode";
    static final String ADDRESS_LOCATION = "addressLocation";

    /**
     * Session attribute that marks a running archive purge started by clearArchive. It is set to
     * TRUE before the background task starts and reset to FALSE in the task's finally block.
     */
    static final String SESSION_PURGING_VERSIONS = "powerfolder.purge_versions";

    /**
     * TOKEN_PARAM and EMAIL_PARAM are both required by verify. The ACTION_* values equal the names
     * of handler methods in this class.
     */
    public static final String TOKEN_PARAM = "token";
    static final String EMAIL_PARAM = "email";
    static final String ACTION_CHANGE_PASSWORD = "changePassword";
    static final String ACTION_CLEAR_ARCHIVE = "clearArchive";
    static final String ACTION_CORRECT_STORAGE_PATH = "correctStoragePath";
    static final String ACTION_DELETE = "delete";
    static final String ACTION_ENCRYPT_FOLDERS = "encryptFolders";
    static final String ACTION_GRANT = "grant";
    static final String ACTION_MERGE = "merge";
    static final String ACTION_REVOKE_ALL = "revokeAll";
    static final String ACTION_SAVE_FOLDERS_TO_ACCOUNT = "saveFoldersToAccount";
    static final String ACTION_SAVE_GROUPS_TO_ACCOUNT = "saveGroupsToAccount";
    static final String ACTION_SAVE_ORGANIZATIONS_TO_ACCOUNT = "saveOrganizationsToAccount";
    static final String ACTION_SET_ACTIVATION_DATE = "setActivationDate";
    static final String ACTION_SET_DETAILS = "setDetails";
    static final String ACTION_SET_EMAILS = "setEmails";
    static final String ACTION_STORE = "store";
    static final String ACTION_SYNC_LDAP = "syncLDAP";
    public static final String ACTION_VERIFY = "verify";
    public static final String ACTION_SETUP_2FA = "setup2fa";
    public static final String ACTION_TOGGLE_2FA = "toggle2fa";

    /**
     * Cached in the constructor. The security service is later cast to ServerSecurityService in
     * createWebDAVToken.
     */
    private AccountDAO accountDao;
    private SecurityService securityService;

    /**
     * Migration service shared with the migration actions registered below. getAll asks it for
     * each account's migration progress.
     */
    private final ServiceMigration migrator;

    /**
     * Registers the action objects that serve further API calls. The ones that take a migrator all
     * share this servlet's instance.
     */
    public AccountsAPIServlet(Controller controller, ServiceMigration migrator) {
        super(controller);
        this.converter = new AccountJSONConverter(getController());
        this.accountDao = getDAOProvider().getAccountDAO();
        this.securityService = getService(SecurityService.class);
        this.migrator = migrator;

        addAction(new CopyAllAction(controller, migrator));
        addAction(new GrantAction(controller));
        addAction(new MigrationCopyAction(controller, migrator));
        addAction(new RevokeAllAction(controller));
        addAction(new MigrationSetActiveAction(controller, migrator));
        addAction(new UpdateAllAction(controller, migrator));
        addAction(new CreateTokenForAccountAction(controller));
        addAction(new SetExpiredAction(controller));
        addAction(new UnsetExpiredAction(controller));
        addAction(new SaveFoldersToAccountAction(controller));
    }

    /**
     * GET and POST are handled alike, so each action can be reached with either method.
     */
    @Override
    protected void doGet(HttpServletRequest req, HttpServletResponse resp)
        throws ServletException, IOException {
        callAction(req, resp);
    }

    @Override
    protected void doPost(HttpServletRequest req, HttpServletResponse resp)
        throws ServletException, IOException {
        callAction(req, resp);
    }

    /**
     * Tells getInfo whether the request names a target account at all. A target is named by an ID
     * under one of four casings of "id", by a name under "name" or "username", or by any "emails"
     * value. Without one, getInfo reports on the caller.
     */
    private boolean hasSearchedForAccount(HttpServletRequest request) {
        String plainID = request.getParameter("id");
        if (plainID == null) {
            plainID = request.getParameter("ID");
        }
        if (plainID == null) {
            plainID = request.getParameter("Id");
        }
        if (plainID == null) {
            plainID = request.getParameter("iD");
        }
        String username = request.getParameter("name");
        if (username == null) {
            username = request.getParameter("username");
        }
        String[] emails = request.getParameterValues("emails");
        return plainID != null || username != null || emails != null;
    }

    /**
     * Permission rule shared by many predicates below. A missing or federated caller is refused. A
     * caller asking about someone else passes as server admin, or as an organization admin holding
     * OrganizationAdminPermission for the target's organization. Asking about oneself needs only a
     * login. A target that cannot be resolved compares unequal to the caller, so it takes the
     * "someone else" branch, where only server admins get through.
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

            // The target must belong to an organization, because its organization OID forms the
            // permission being checked.
            if (account.isAdminOfAnyOrganization() && Objects.nonNull(searchedAccount) && searchedAccount.isMemberOfOrganization()) {
                return account.hasPermission(OrganizationAdminPermission.of(searchedAccount.getOrganizationOID()));
            }

            return false;
        }

        return isLoggedIn();
    }

    /**
     * Resolves the account to describe, gathers its details through the inherited
     * collectAccountDetails and writes them with the account converter.
     */
    public void getInfo(HttpServletRequest request, HttpServletResponse response) throws IOException {

        Account account = getAccount();
        Account jsonAccount;
        // A request that names no account is about the caller. A named account that cannot be
        // found ends with a not-found reply.
        if (!hasSearchedForAccount(request)) {
            jsonAccount = account;
        } else {
            jsonAccount = getAccount(request);
            if (Objects.isNull(jsonAccount)) {
                notFound(request, response, "account");
                return;
            }
        }

        logAPI("AccountsAPI#getInfo - called by [Account : %s @ %s], Account : %s",
                account.getDisplayName(), request.getRemoteAddr(), jsonAccount);

        AccountDetails details = collectAccountDetails(jsonAccount);

        try {
            sendResultSet(request, response, converter.write(details));
        } catch (JSONException e) {
            // A conversion failure sends a 500 message and is then also thrown as IOException to
            // the caller of this handler.
            logAPI("Cannot write account details for %s", jsonAccount);
            sendMessageWithStatus(request, response, t(request, "api.server_error"), StatusCode.INTERNAL_SERVER_ERROR);
            throw new IOException(e);
        }
    }

    /**
     * Needs organization-admin permission in general. When organizationID is given and the caller
     * is not a server admin, the caller must administer exactly that organization. Without
     * organizationID the scope is narrowed later, inside getAll.
     */
    public boolean getAllAllowed(HttpServletRequest request, HttpServletResponse response) {

        if (!hasOrganizationAdminPermission()) {
            return false;
        }

        String organizationID = request.getParameter(ORGANIZATION_ID);

        // admins can do anything
        if (!StringUtils.isBlank(organizationID) && !hasServerAdminPermission()) {

            return getAccount().hasPermission(OrganizationAdminPermission.of(organizationID));
        }

        // admin team members can do this.
        return true;
    }


    /**
     * Lists accounts page by page. It builds an AccountFilterModel from the query text, the
     * caller's permissions and the paging parameters, then returns the accounts with paging
     * metadata.
     */
    public void getAll(HttpServletRequest request, HttpServletResponse response) throws IOException {

        Account account = getAccount();
        AccountFilterModel model = new AccountFilterModel();

        String query = request.getParameter(QUERY);

        if (StringUtils.isNotBlank(query)) {

            // Special tokens are cut out of the free-text query before the rest is parsed. For
            // example, "expired:true smith" sets expiredOnly and leaves "smith" for
            // applyFromQuery. String.replace removes every occurrence of the token.
            if(query.contains("notactivated:true")){
                query = query.replace("notactivated:true", "").trim();
                model.setActivatedOnly(Boolean.FALSE);
            }
            if (query.contains("expired:true")) {
                query = query.replace("expired:true", "").trim();
                model.setExpiredOnly(true);
            }
            model.applyFromQuery(query);

        }

        String organizationID = request.getParameter(ORGANIZATION_ID);

        //if's admin we can use any organizationID
        if (!account.hasPermission(AdminPermission.INSTANCE)) {
            // A non-admin without organizationID gets a scope built from their own permissions. An
            // organization creator is marked as reseller with an empty membership OID. Each
            // OrganizationAdminPermission adds its organization to the admin list, and a caller
            // holding both kinds gets both. With organizationID, getAllAllowed has already checked
            // that the caller administers it.
            if (StringUtils.isBlank(organizationID)) {
                // normal admin can only manage it's own organization
                for (Permission p : account.getPermissions()) {
                    if (p instanceof OrganizationCreatePermission) {
                        //allow the Isolation
                        model.setReseller(true);
                        model.setMemberOfOrganizationOID("");
                    }else if (p instanceof OrganizationAdminPermission) {
                        model.addAdminOfOrganizationOIDs(((OrganizationAdminPermission) p).getOrganizationOID());
                    }
                }
            } else {
                model.setMemberOfOrganizationOID(organizationID);
            }
        } else {
            //admin can use ant OID
            if (StringUtils.isNotBlank(organizationID)) {
                // Server admins see every account unless they name one organization.
                model.setMemberOfOrganizationOID(organizationID);
            }
        }

        // Repeated "permission" values are accepted. The older single "filterByPermission" value
        // is the fallback. When neither is sent, the model gets a one-element array holding null.
        String[] filterByPermissions = request.getParameterValues(PERMISSION);
        if (filterByPermissions == null || filterByPermissions.length <= 0) { // backwards compatibility when only a single value is passed
            filterByPermissions = new String[1];
            String filterByPermission = request.getParameter("filterByPermission");
            if (StringUtils.isNotBlank(filterByPermission)) {
                filterByPermissions[0] = filterByPermission;
            }
        }
        model.setFilterByPermission(filterByPermissions);

        // Integer.valueOf throws NumberFormatException for a null or non-numeric value. Absent or
        // bad parameters therefore keep the defaults: 50 per page and page 1.
        int pageSize = 50;
        try {
            pageSize = Integer.valueOf(request.getParameter("size"));
        } catch (NumberFormatException e) {
            //nothing
        }
        model.setMaxResults(pageSize);

        int page = 1;
        try {
            page = Integer.valueOf(request.getParameter("page"));
        } catch (NumberFormatException e) {
            //
        }
        model.setPageNumber(page);
        
        log().log(Level.INFO, String.format("AccountsAPI#getAll - called by [Account: %s @ %s]", account.getUsername(), request.getRemoteAddr())); //NON-NLS

        // A migration status is not a DAO filter, so those accounts are filtered in memory. The
        // helper also leaves the match total in the model's maxResults.
        List<Account> accounts;
        String migrationStatusFilter = request.getParameter("migrationStatus");
        if (StringUtils.isNotBlank(migrationStatusFilter)) {
            accounts = getAccountsFilteredByMigrationStatus(model, migrationStatusFilter);
        } else {
            accounts = getDAOProvider().getAccountDAO().getAccounts(model);
        }
        boolean accountIsAdmin = account.hasPermission(AdminPermission.INSTANCE);

        try {
            JSONArray results = new JSONArray();
            // Accounts with server admin permission are left out for callers without it. This
            // happens after paging, so such a page can hold fewer than pageSize entries.
            for (Account credential : accounts) {
                // hide admins from non-admins
                boolean isAdmin = credential.hasPermission(AdminPermission.INSTANCE);
                if (isAdmin && !accountIsAdmin) {
                    continue;
                }
                AccountDetails details = collectAccountDetails(credential);
                JSONObject listedAccount = converter.write(details);
                boolean isOrgCreator = credential.hasPermission(OrganizationCreatePermission.INSTANCE);
                // The reseller and restricted-org-admin flags are only set when the
                // ORGANIZATION_ADMIN_RESTRICT setting is on, and never for server admins.
                boolean onlyLock = ConfigurationServerEntry.ORGANIZATION_ADMIN_RESTRICT.getValueBoolean(this.getController());
                listedAccount.put("isOrgCreator", isOrgCreator);
                listedAccount.put("isAdmin", isAdmin);

                listedAccount.put("isRestrictedOrgAdmin", credential.isAdminOfAnyOrganization() && onlyLock && !isAdmin);
                listedAccount.put("isReseller", isOrgCreator && onlyLock && !isAdmin);

                listedAccount.put("isProxy", credential.isFederatedAccount());
                listedAccount.put("authType", credential.getAuthType());

                // Migration progress is added only when the caller is a server admin, the listed
                // account's status is not UNKNOWN, and the migrator reports a connection.
                if (account.hasPermission(AdminPermission.INSTANCE)) {
                    ServiceMigration.MigrationStatus migrationStatus = ServiceMigration.getMigrationStatus(credential);
                    if( migrationStatus != ServiceMigration.MigrationStatus.UNKNOWN && migrator.isConnected2()) {
                        listedAccount.put("migrationPercentage", migrator.getAccountMigrationPercentage(credential));
                        listedAccount.put("migrationStatus", migrationStatus.name());
                    }
                }
                results.put(listedAccount);
            }

            // Ceiling division of the total by the page size: 101 matches at 50 per page give (101
            // + 49) / 50 = 3 pages. The total is read from the model's maxResults, which the
            // migration-status path sets to its match count.
            int numberOfPages = (model.getMaxResults() + pageSize - 1) / pageSize;
            sendResultSetWithPageable(request, response, results, page, numberOfPages, pageSize, model.getMaxResults());
        } catch (JSONException e) {
            sendMessageWithStatus(request, response, t(request, "api.server_error"), StatusCode.INTERNAL_SERVER_ERROR);
        }
    }

    /**
     *  Gets accounts matching the given filter model and migration status filter.
     *  Note: Results are limited by the maxResults parameter in the filter model.
     *  Afterwards the model's maxResults holds the total number of matches.
     */
    private List<Account> getAccountsFilteredByMigrationStatus(@NotNull AccountFilterModel model, @NotNull String filter) {
        ServiceMigration.MigrationStatus status = parseMigrationStatusFilter(filter);
        int maxResults = model.getMaxResults();
        int pageNumber = model.getPageNumber();
        // A batch covers four pages and at least 100 rows. With maxResults 50 and page 3,
        // batchSize is 200 and skipNumber is 100, so matches 101 to 150 are returned.
        int batchSize = Math.max(maxResults * 4, 100);
        int skipNumber = Math.max(0, (pageNumber - 1) * maxResults);
        AccountDAO accountDao = getDAOProvider().getAccountDAO();
        List<Account> pagedResults = new ArrayList<>(maxResults);
        int matchedCount = 0;
        int originalPageNumber = model.getPageNumber();

        try {
            // Reads the DB in successive batches through the same model. Every match is counted,
            // so the total stays exact even after the page is full.
            int dbPage = 1;

            for (;;) {
                model.setMaxResults(batchSize);
                model.setPageNumber(dbPage++);
                List<Account> candidateAccounts = accountDao.getAccounts(model);

                if( candidateAccounts.isEmpty() ) {
                    break;
                }

                for( Account accCandidate : candidateAccounts ) {
                    if( matchesMigrationStatus(accCandidate, status) ) {
                        // A match is kept only after enough earlier matches have been skipped and
                        // while the page still has room. matchedCount grows for every match either
                        // way.
                        if (matchedCount >= skipNumber && pagedResults.size() < maxResults) {
                            pagedResults.add(accCandidate);
                        }
                        matchedCount++;
                    }
                }

                // A batch shorter than batchSize means the DB has no more rows, which saves one
                // final empty query.
                if( candidateAccounts.size() < batchSize ) {
                    break;
                }
            }
        } finally {
            // Restores the caller's page number even if the DAO throws. maxResults is left holding
            // the total match count rather than the page size, which getAll uses to compute the
            // page count.
            model.setPageNumber(originalPageNumber);
            model.setMaxResults(matchedCount);
        }

        return pagedResults;
    }

    /**
     * Turns a typed code into a MigrationStatus by case-insensitive prefix. The first constant, in
     * declaration order, whose name starts with the upper-cased code wins. A code starting with
     * "-" falls back to PLACEHOLDER when no name matches. Any other unmatched code yields null.
     */
    private static ServiceMigration.MigrationStatus parseMigrationStatusFilter(@NotNull String code) {
        ServiceMigration.MigrationStatus status = null;

        // a leading "-" selects PLACEHOLDER unless a status name matches
        if( code.startsWith("-")) {
            status = ServiceMigration.MigrationStatus.PLACEHOLDER;
        }

        for (ServiceMigration.MigrationStatus candidate : ServiceMigration.MigrationStatus.values()) {
            if (candidate.name().startsWith(code.toUpperCase())) {
                status = candidate;
                break;
            }
        }

        return status;
    }

    /**
     * Organization members never pass a migration status filter. For other accounts the status
     * must equal the wanted constant; enum constants compare by identity.
     */
    private static boolean matchesMigrationStatus(Account account, ServiceMigration.MigrationStatus status) {
        // organization members never match
        if( account.isMemberOfOrganization() ) {
            return false;
        }

        return ServiceMigration.getMigrationStatus(account) == status;
    }

    /**
     * Uses the self-or-administrator rule described at getInfoAllowed.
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

            if (account.isAdminOfAnyOrganization() && Objects.nonNull(searchedAccount) && searchedAccount.isMemberOfOrganization()) {
                return account.hasPermission(OrganizationAdminPermission.of(searchedAccount.getOrganizationOID()));
            }

            return false;
        }

        return isLoggedIn();
    }

    
    /**
     * Updates only the profile fields present in the request, each from its first value. Omitted
     * parameters leave their fields unchanged, and a present but empty value stores an empty
     * string.
     */
    public void setDetails(HttpServletRequest request, HttpServletResponse response)
            throws IOException {
        
        logInfo("AccountsAPI#setDetails - called by [Account : " + getAccount().getDisplayName() + " @ " +
                request.getRemoteAddr() + "]");

        Account account = getAccount(request);

        if (Objects.isNull(account)) {
            notFound(request, response, "account");
            return;
        }

        Map<String, String[]> parameters = request.getParameterMap();
        if (parameters.containsKey(ACCOUNT_TITLE)) {
            account.setTitle(parameters.get(ACCOUNT_TITLE)[0]);
        }
        if (parameters.containsKey(ACCOUNT_FIRST_NAME)) {
            account.setFirstname(parameters.get(ACCOUNT_FIRST_NAME)[0]);
        }
        if (parameters.containsKey(ACCOUNT_LAST_NAME)) {
            account.setSurname(parameters.get(ACCOUNT_LAST_NAME)[0]);
        }
        if (parameters.containsKey(ACCOUNT_PHONE)) {
            account.setTelephone(parameters.get(ACCOUNT_PHONE)[0]);
        }
        if (parameters.containsKey(LANGUAGE)) {
            account.setLanguage(parameters.get(LANGUAGE)[0]);
        }
        if (parameters.containsKey(ETH_ADDRESS)) {
            account.setETHAddress(parameters.get(ETH_ADDRESS)[0]);
        }
        // Address fields are kept in the account's JSON data, not in dedicated setters.
        updateAddressDetails(account, parameters);
        // The account is stored before the reply. The federation notice and tracking run after the
        // reply has been sent.
        getDAOProvider().getAccountDAO().store(account);
        sendMessageWithStatus(request, response, t(request, "api.data_updated"), StatusCode.OK);
        sendFederatedAccountDetailsChanged(account);
        AmplitudeTracker.getInstance().track(getAccount(), "account_setdetails");
    }

    /**
     * Merges the four address parameters into the "address" object of the account's JSON data.
     * Nothing changes when none of them is present. An existing "address" value that is not an
     * object is replaced by a fresh object.
     */
    private void updateAddressDetails(Account account, Map<String, String[]> parameters) {
        if (!(parameters.containsKey(ADDRESS_DEPARTMENT)
                || parameters.containsKey(ADDRESS_STREET)
                || parameters.containsKey(ADDRESS_POSTAL_CODE)
                || parameters.containsKey(ADDRESS_LOCATION))) {
            return;
        }

        try {
            JSONObject data = account.getJSONObject();

            JSONObject address = null;
            if (data.has(ADDRESS) && data.optJSONObject(ADDRESS) != null) {
                address = data.optJSONObject(ADDRESS);
            } else {
                address = new JSONObject();
            }

            applyAddressField(address, parameters, ADDRESS_DEPARTMENT, "department");
            applyAddressField(address, parameters, ADDRESS_STREET, "street");
            applyAddressField(address, parameters, ADDRESS_POSTAL_CODE, "postalCode");
            applyAddressField(address, parameters, ADDRESS_LOCATION, "location");

            // The changed JSON is written back with setJSONObject; setDetails persists the account
            // afterwards.
            data.put(ADDRESS, address);
            account.setJSONObject(data);
        } catch (JSONException e) {
            // A JSON failure is only logged. setDetails still stores the other fields and reports
            // success.
            logWarning("Failed to update address for " + account.getUsername(), e);
        }
    }

    /**
     * A present but blank value deletes the field, so sending addressStreet= clears the street.
     * Any other value is stored trimmed, so " x " becomes "x". A parameter that is absent is left
     * alone.
     */
    private static void applyAddressField(@NotNull JSONObject address,
                                                 @NotNull Map<String, String[]> parameterMap,
                                                 @NotNull String parameterName, @NotNull String jsonFieldName) throws JSONException {
        if (!parameterMap.containsKey(parameterName)) {
            return;
        }
        String value = parameterMap.get(parameterName)[0];
        if (StringUtils.isBlank(value)) {
            address.remove(jsonFieldName);
        } else {
            address.put(jsonFieldName, value.trim());
        }
    }

    /**
     * Uses the self-or-administrator rule described at getInfoAllowed.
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

            if (account.isAdminOfAnyOrganization() && Objects.nonNull(searchedAccount) && searchedAccount.isMemberOfOrganization()) {
                return account.hasPermission(OrganizationAdminPermission.of(searchedAccount.getOrganizationOID()));
            }

            return false;
        }

        return isLoggedIn();
    }


    /**
     * Unlike getInfo, this does not treat a request without a named account as a request about the
     * caller. It relies on getAccount(request) alone.
     */
    public void getDetails(HttpServletRequest request, HttpServletResponse response)
            throws IOException {

        try {
            Account account = getAccount(request);

            if (Objects.isNull(account)) {
                notFound(request, response, "account");
                return;
            }

            AccountDetails details = collectAccountDetails(account);
            sendResultSet(request, response, converter.write(details));
        } catch (JSONException e) {
            sendMessageWithStatus(request, response, t(request, "api.server_error"), StatusCode.INTERNAL_SERVER_ERROR);
        }
    }

    /**
     * Uses the self-or-administrator rule described at getInfoAllowed.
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

            if (account.isAdminOfAnyOrganization() && Objects.nonNull(searchedAccount) && searchedAccount.isMemberOfOrganization()) {
                return account.hasPermission(OrganizationAdminPermission.of(searchedAccount.getOrganizationOID()));
            }

            return false;
        }

        return isLoggedIn();
    }

    /**
     * Server admins replace the address list directly. Everyone else goes through
     * AccountService.updateEmails, which decides the outcome status. The addresses come from the
     * repeated "emails[]" parameter.
     */
    public void setEmails(HttpServletRequest request,
        HttpServletResponse response) throws IOException {

        Account account = getAccount(request);
        if (Objects.isNull(account)) {
            notFound(request, response, "account");
            return;
        }

        String[] newEmails = request.getParameterValues("emails[]");

        Account acc = getAccount();
        if (acc.hasPermission(AdminPermission.INSTANCE)) {
            setEmailsAsAdmin(request, response, account, newEmails);
        } else {
            setEmailsAsUser(request, response, account, newEmails);
        }

        logAPI("AccountsAPI#setEmails - called by [Account : %s @ %s]", getAccount().getDisplayName(), request.getRemoteAddr());
    }

    /**
     * Turns the service result into the reply, always using the result's status code. NO_CONTENT
     * sends no body. FORBIDDEN, OK and ACCEPTED send the resulting addresses and the type. Any
     * other status sends an empty object.
     */
    private void setEmailsAsUser(@NotNull HttpServletRequest request,
            @NotNull HttpServletResponse response, @NotNull Account account,
            @Nullable String[] emails) throws IOException {
        UpdateEmailResponse updateEmailResponse = getService(AccountService.class)
                .updateEmails(account, emails);
        JSONObject jsonObject = new JSONObject();
        switch (updateEmailResponse.getStatus()) {
            case NO_CONTENT:
                jsonObject = null;
                break;
            case FORBIDDEN:
            case OK:
            case ACCEPTED:
                addEmailsToJSONObject(updateEmailResponse.getEmails(),
                        jsonObject, updateEmailResponse.getType());
                break;
        }
        sendJSONObject(request, response, jsonObject,
                updateEmailResponse.getStatus().getCode());
    }

    /**
     * Writes the addresses under "emails" and adds "type" only when it is given. A null set yields
     * an empty array.
     */
    private void addEmailsToJSONObject(@Nullable Set<String> emails,
            @NotNull JSONObject jsonObject, @Nullable String type) {
        JSONArray addresses = new JSONArray();
        if (null != emails) {
            for (String address : emails) {
                addresses.put(address);
            }
        }
        try {
            jsonObject.put(EMAILS, addresses);
            if (null != type) {
                jsonObject.put("type", type);
            }
        } catch (JSONException e) {
            // ignore
        }
    }

    /**
     * Clears all addresses first, so a request without "emails[]" leaves the account with none.
     * Each given value is passed to addEmail as sent.
     */
    private void setEmailsAsAdmin(@NotNull HttpServletRequest request,
            @NotNull HttpServletResponse response, @NotNull Account account,
            @Nullable String[] newEmails) throws IOException {
        account.clearEmails();
        if (null != newEmails) {
            for (String eMail : newEmails) {
                account.addEmail(eMail);
            }
        }
        getDAOProvider().getAccountDAO().store(account);
        sendMessageWithStatus(request, response, t(request, "api.data_updated"), StatusCode.OK);
    }

    /**
     * Uses the self-or-administrator rule described at getInfoAllowed.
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

            if (account.isAdminOfAnyOrganization() && Objects.nonNull(searchedAccount) && searchedAccount.isMemberOfOrganization()) {
                return account.hasPermission(OrganizationAdminPermission.of(searchedAccount.getOrganizationOID()));
            }

            return false;
        }

        return isLoggedIn();
    }

    /**
     * Returns the target's addresses as a plain JSON array. The caller's account is used only for
     * the log line.
     */
    public void getEmails(HttpServletRequest request, HttpServletResponse response) throws IOException {

        Account account = getAccount();
        Account jsonAccount = getAccount(request);

        if (Objects.isNull(jsonAccount)) {
            notFound(request, response, "account");
            return;
        }

        logAPI("AccountsAPI#getEmails - called by [Account : %s @ %s] Account : %s",
                account.getDisplayName(), request.getRemoteAddr(), jsonAccount);

        JSONArray emails = new JSONArray();
        for (String email : jsonAccount.getEmails()) {
            emails.put(email);
        }

        sendResultSet(request, response, emails);

    }

    /**
     * Any logged-in, non-federated account may call this. Whether the token belongs to that
     * account is checked inside verify.
     */
    public boolean verifyAllowed(HttpServletRequest request, HttpServletResponse response) {
        Account account = getAccount();

        if (Objects.nonNull(account) && account.isFederatedAccount()) {
            return false;
        }

        return Objects.nonNull(getAccount());
    }

    /**
     * Handles a mailed verification link in four steps. It loads the token by its value, checks
     * that it is unexpired and was issued for the caller, finds the matching token_info entry, and
     * then runs the merge or add-email step named by the entry's "type". Each step sends its own
     * reply and returns null on failure, so verify simply stops.
     */
    public void verify(HttpServletRequest request, HttpServletResponse response) throws IOException {
        Account account = getAccount();

        Token token = getToken(request, response, account);
        if (token == null) {
            return;
        }
        Account tokenInitiator = getAccount(request, response, account, token);
        if (tokenInitiator == null) {
            return;
        }

        logFine("Checking the token information on the account");
        JSONObject tokenInfoJSON = getVerificationInformation(request, response, account, token);
        if (tokenInfoJSON == null) {
            return;
        }

        String type = tokenInfoJSON.optString("type");
        if("merge".equalsIgnoreCase(type)){
            logFine("Merge token found");
            verifyMerge(request, response, tokenInitiator, token, tokenInfoJSON);
        }else if("addEmail".equalsIgnoreCase(type)){
            logFine("Add-Email token found");
            verifyAddEmail(request, response, token, tokenInitiator, tokenInfoJSON);
        }else if(ClientRequests.isJsonRequest((ServletRequest) request)){
            // An unknown type gets a plain error for JSON clients and a redirect to the
            // verification page for browsers.
            sendError(request, response, t(request, ACCOUNT_MERGE_COULD_NOT_FIND_INFORMATION_VERIFICATION, "type"));
        }else{
            sendVerifyResult(request, response, t(request, ACCOUNT_MERGE_COULD_NOT_FIND_INFORMATION_VERIFICATION, "type"), StatusCode.NOT_FOUND);
        }
    }

    /**
     * Browser requests get the message and a success flag, true only for OK, put into the session
     * and are then redirected to /verify_email. JSON requests get the message with its status code
     * directly.
     */
    private void sendVerifyResult(HttpServletRequest request,
        HttpServletResponse response, String message, StatusCode code)
        throws IOException {
        if (!ClientRequests.isJsonRequest((ServletRequest) request)) {
            HttpSession session = request.getSession();
            session.setAttribute("verifyEmail.message", message);
            session.setAttribute("verifyEmail.successful",
                StatusCode.OK.equals(code));
            response.sendRedirect("/verify_email");
        } else {
            sendMessageWithStatus(request, response, message, code);
        }
    }

    /**
     * Looks up the entry in the account's "token_info" JSON array whose "token" field equals the
     * token's ID. Entries that are not JSON objects are skipped. With no array, or no matching
     * entry, a not-found result is sent and the token is cleaned up.
     */
    @Nullable
    private JSONObject getVerificationInformation(HttpServletRequest request, HttpServletResponse response,
                                                          Account account, Token token) throws IOException {
        JSONArray stored_information = account.getJSONObject().optJSONArray("token_info");
        if (stored_information == null) {
            sendVerifyResult(request, response, t(request, "account.merge.no_information_stored", account.getUsername()), StatusCode.NOT_FOUND);
            cleanupToken(account, token);
            return null;
        }

        for (int i = 0; i < stored_information.length(); i++) {
            JSONObject tokenInfoJSON;
            try {
                tokenInfoJSON = stored_information.getJSONObject(i);
            } catch (JSONException e) {
                continue;
            }
            String storedToken = tokenInfoJSON.optString("token");
            logFine("Comparing stored and passed token information");
            // We found the previously-created token matching this request
            if (token.getId().equals(storedToken)) {
                return tokenInfoJSON;
            }
        }

        sendVerifyResult(request, response, t(request, "account.merge.no_information_stored", account.getUsername()), StatusCode.NOT_FOUND);
        cleanupToken(account, token);
        return null;
    }

    /**
     * Returns the account the token was issued for, found through its verification account OID. An
     * expired token gives GONE. A token issued for someone other than the caller gives
     * NOT_ACCEPTABLE. Both paths clean up the token before replying.
     */
    @Nullable
    private Account getAccount(HttpServletRequest request, HttpServletResponse response,
                                       Account givenAccount, Token token) throws IOException {
        logFine("Searching for merge initiator");
        Account tokenInitiator = accountDao.findByID(token.getVerificationAccountOID());

        if (token.isExpired()) {
            cleanupToken(tokenInitiator, token);
            sendVerifyResult(request, response, t(request, "account.merge.token_expired"), StatusCode.GONE);
            return null;
        }

        logFine("Compare initiator and currently logged in account");
        if (!givenAccount.equals(tokenInitiator)) {
            cleanupToken(tokenInitiator, token);
            sendVerifyResult(request, response, t(request,
                "account.no_email_add_for_others"), StatusCode.NOT_ACCEPTABLE);
            return null;
        }
        return tokenInitiator;
    }

    /**
     * Needs both the token and email parameters, otherwise BAD_REQUEST. An unknown token value
     * gives NOT_FOUND after cleanupToken with a null token, which only reloads and re-stores the
     * caller's account.
     */
    @Nullable
    private Token getToken(HttpServletRequest request, HttpServletResponse response,
                                   @NotNull Account account) throws IOException {

        String tokenID = request.getParameter(TOKEN_PARAM);
        String email = request.getParameter(EMAIL_PARAM);

        if (StringUtils.isBlank(tokenID) || StringUtils.isBlank(email)) {
            sendVerifyResult(request, response, t(request, "account.no_information_passed"), StatusCode.BAD_REQUEST);
            return null;
        }

        logFine("Retrieving merge information: " + tokenID);
        Token token = getDAOProvider().getTokenDAO().findByValue(tokenID);
        if (token == null) {
            cleanupToken(account, null);
            sendVerifyResult(request, response, t(request, ACCOUNT_MERGE_COULD_NOT_FIND_INFORMATION_VERIFICATION, TOKEN_PARAM), StatusCode.NOT_FOUND);
        }
        return token;
    }

    /**
     * Merges the account named in the token info into the caller, who is the token's owner. The
     * token is cleaned up whether the merge succeeds or not.
     */
    private void verifyMerge(HttpServletRequest request, HttpServletResponse response,
                             @NotNull Account account, @NotNull Token token,
                             @NotNull JSONObject tokenInfoJSON) throws IOException {
        Account mergeAccount = getAccountForMerge(request, response, tokenInfoJSON);
        if (null == mergeAccount) {
            cleanupToken(account, token);
            return;
        }

        logInfo("AccountsAPI#verifyMerge - "+ account + ": Merging account " + mergeAccount + " into it, verified from " + request.getRemoteAddr());
        // The self-service merge of the mailed link: the caller is the target, the token proves it
        boolean success = ((ServerAccountService) getService(AccountService.class))
            .mergeVerifiedAccount(account, mergeAccount, request.getParameter(TOKEN_PARAM));
        cleanupToken(account, token);

        // On refusal the message names the authentication kind of both accounts. Each is labelled
        // by checking LDAP first, then the other external kind, and otherwise "Database".
        if (!success) {
            String authTypeAccount = "Database";
            if (account.authByLDAP()) {
                authTypeAccount = "LDAP";
            } else if (account.authByShibboleth()) {
                authTypeAccount = "Shibboleth";
            }
            String authTypeMerge = "Database";
            if (mergeAccount.authByLDAP()) {
                authTypeMerge = "LDAP";
            } else if (mergeAccount.authByShibboleth()) {
                authTypeMerge = "Shibboleth";
            }

            sendVerifyResult(request, response, t(request, "admin.account.merge.not_allowed", authTypeMerge, authTypeAccount), StatusCode.FORBIDDEN);
        } else {
            sendVerifyResult(request, response, t(request, "account.merge.success"), StatusCode.OK);
        }
    }

    /**
     * Checks, in this order, that merging is enabled, that the token info names an account OID
     * under "account", that this account exists, and that the email parameter is its username or
     * one of its addresses. The first failing check sends its reply and yields null.
     */
    @Nullable
    private Account getAccountForMerge(HttpServletRequest request, HttpServletResponse response,
                                               @NotNull JSONObject tokenInfoJSON) throws IOException {
        String email = request.getParameter(EMAIL_PARAM);

        if (!ConfigurationServerEntry.MERGE_ACCOUNTS_ENABLED.getValueBoolean(getController())) {
            sendVerifyResult(request, response, t(request, "account.merge.not_allowed"), StatusCode.FORBIDDEN);
            return null;
        }

        String accountIdFromJSON = tokenInfoJSON.optString("account");
        if (StringUtils.isBlank(accountIdFromJSON)) {
            sendVerifyResult(request, response, t(request, ACCOUNT_MERGE_COULD_NOT_FIND_INFORMATION_VERIFICATION, "account"), StatusCode.NOT_FOUND);
            return null;
        }

        Account mergeAccount = accountDao.findByID(accountIdFromJSON);
        if (mergeAccount == null) {
            sendVerifyResult(request, response, t(request, ACCOUNT_MERGE_COULD_NOT_FIND_INFORMATION_VERIFICATION, "account"), StatusCode.NOT_FOUND);
            return null;
        }
        logFine("Check if email from URI belongs to account id stored in JSON");
        if (mergeAccount != null && !mergeAccount.getUsername().equals(email) && !mergeAccount.getEmails().contains(email)) {
            sendVerifyResult(request, response, t(request, "account.merge.information_mismatch"), StatusCode.NOT_ACCEPTABLE);
            return null;
        }
        return mergeAccount;
    }

    /**
     * For add-email tokens the "account" entry holds the address to add. It must equal the email
     * parameter, ignoring case, and findByEmail must find no account using it. Only then is it
     * added and stored. The token is cleaned up on every path.
     */
    private void verifyAddEmail(HttpServletRequest request, HttpServletResponse response,
                                     Token token, Account account, JSONObject tokenInfoJSON) throws IOException {
        String emailRequest = request.getParameter(EMAIL_PARAM);
        String emailStore = tokenInfoJSON.optString("account");

        if (StringUtils.isBlank(emailStore)) {
            sendVerifyResult(request, response,
                    t(request, ACCOUNT_MERGE_COULD_NOT_FIND_INFORMATION_VERIFICATION, "account"), StatusCode.NOT_FOUND);
            cleanupToken(account, token);
            return;
        }
        if (!emailStore.equalsIgnoreCase(emailRequest)) {
            sendVerifyResult(request, response, t(request, "account.merge.information_mismatch"), StatusCode.NOT_ACCEPTABLE);
            cleanupToken(account, token);
            return;
        }

        if ((accountDao.findByEmail(emailStore)) != null) {
            sendVerifyResult(request, response, t(request, "account.account_allready_exists", emailStore), StatusCode.CONFLICT);
            cleanupToken(account, token);
            return;
        }

        account.addEmail(emailStore);
        accountDao.store(account);
        cleanupToken(account, token);
        sendVerifyResult(request, response, t(request, "account.add_email.success"), StatusCode.OK);
    }
    /**
     * Deletes the token record and its token_info entry, then stores the account. The account is
     * reloaded from the DAO first when found, so the write starts from the stored JSON rather than
     * from a copy changed in memory. Only the first entry carrying the token's ID is removed.
     */
    private void cleanupToken(Account user, Token token) {
        Account accountFromDB = accountDao.findByID(user.getOID());
        if (accountFromDB != null) {
            user = accountFromDB;
        }

        // A null token deletes nothing; the account is still reloaded and stored.
        if (token != null) getDAOProvider().getTokenDAO().delete(token);

        JSONObject accountDataJSON = user.getJSONObject();
        JSONArray stored_information = accountDataJSON.optJSONArray("token_info");

        // Remove the stored information of the given token
        if (stored_information != null && token != null) {
            for (int i = 0; i < stored_information.length(); i++) {
                JSONObject tokenInfoJSON = stored_information.optJSONObject(i);
                if (tokenInfoJSON != null) {
                    if (token.getId().equals(tokenInfoJSON.optString("token"))) {
                        stored_information.remove(i);
                        break;
                    }
                }
            }
        }

        try {
            // org.json's put with a null value removes the key, so an account without a token_info
            // array is stored without one.
            accountDataJSON.put("token_info", stored_information);
        } catch (JSONException e) {
            // ignore
        }
        user.setJSONObject(accountDataJSON);
        accountDao.store(user);
    }

    /**
     * Uses the self-or-administrator rule described at getInfoAllowed.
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

            if (account.isAdminOfAnyOrganization() && Objects.nonNull(searchedAccount) && searchedAccount.isMemberOfOrganization()) {
                return account.hasPermission(OrganizationAdminPermission.of(searchedAccount.getOrganizationOID()));
            }

            return false;
        }

        return isLoggedIn();
    }

    /**
     * Builds one list of the target's sign-ins from three sources. The first is login tokens for
     * web, Android and WebDAV. The second is a synthetic entry for the current request when no
     * token matched it. The third is registered client devices, desktop and iOS. Web and Android
     * tokens that do not belong to this request are filled in from recent login history.
     */
    public void getDeviceList(HttpServletRequest request, HttpServletResponse response) throws IOException {
        try {
            Account account = getAccount(request);

            if (Objects.isNull(account)) {
                notFound(request, response, "account");
                return;
            }

            Translator translator = getTranslator(request);

            // The "token" cookie identifies the caller's own session. token.validate against it
            // marks that one entry as currentSession.
            String currentToken = ClientRequests.getCookieValue(request, "token");

            boolean foundCurrentSession = false;

            JSONArray result = new JSONArray();
            List<JSONObject> itemsToEnrich = new ArrayList<>();

            // Add tokens (Web/Android don't have MemberInfo)
            for (Token token : getDAOProvider().getTokenDAO().findByAccount(account.getOID())) {
                // Service tokens are not listed. Tokens bound to a node are skipped because those
                // clients appear in the device section.
                if (token.getServiceInfo() != null) {
                    continue;
                }
                if (token.getNodeInfo() != null) {
                    // MemberInfo handled below
                    continue;
                }

                JSONObject object = new JSONObject();
                object.put("id", token.getId());
                object.put("type", "token");
                boolean currentSession = token.validate(currentToken);
                object.put("currentSession", currentSession);
                if (token.getValidTo() != null) {
                    object.put("validTo", token.getValidTo().getTime());
                }
                // The current Android or web session is described from this request's headers. All
                // other sessions are queued for the login-history lookup.
                if (token.isAndroid()) {
                    object.put("nick", translator.get("api.accounts.devices.android"));
                    object.put("platform", "Android");
                    if (currentSession) {
                        foundCurrentSession = true;
                        enrichCurrentSession(request, object);
                    } else {
                        itemsToEnrich.add(object);
                    }
                } else if (token.isWebDAV()) {
                    // WebDAV tokens get fixed labels and are never enriched.
                    object.put("nick", "WebDAV");
                    object.put("platform", "WebDAV");
                    object.put("deviceType", "WEBDAV");
                } else {
                    if (currentSession) {
                        foundCurrentSession = true;
                        enrichCurrentSession(request, object);
                        String browser = object.optString("browser", "");
                        String os = object.optString("os", "");
                        if (!browser.isEmpty() && !os.isEmpty()) {
                            object.put("nick", browser + " on " + os);
                        } else {
                            object.put("nick", translator.get("api.accounts.devices.browser_current"));
                        }
                        object.put("platform", "Web");
                    } else {
                        object.put("nick", translator.get("api.accounts.devices.browser"));
                        object.put("platform", "Web");
                        itemsToEnrich.add(object);
                    }
                }
                result.put(object);
            }

            // Enrich Web/Android tokens with login history data
            if (!itemsToEnrich.isEmpty()) {
                try {
                    LoginHistoryDAO dao = getDAOProvider().getLoginHistoryDAO();
                    // Reads up to 50 history rows from offset 0, in the order the DAO returns
                    // them, and keeps only successful logins.
                    List<LoginHistory> history = dao.findLoginHistory(account.getOID(), null, null, 0, 50);

                    // Filter history to only include successful logins for mapping
                    List<LoginHistory> successfulHistory = new ArrayList<>();
                    for (LoginHistory lh : history) {
                        if (lh.isSuccess()) {
                            successfulHistory.add(lh);
                        }
                    }

                    // Each queued item takes the first unused successful entry whose platform
                    // matches; "API" history counts as web. Used entries are removed from the
                    // list. Two web tokens with history [Web A, Android B, API C] therefore get A
                    // and C.
                    for (JSONObject item : itemsToEnrich) {
                        String platform = item.optString("platform", "Web");
                        LoginHistory match = null;
                        int matchIndex = -1;

                        for (int i = 0; i < successfulHistory.size(); i++) {
                            LoginHistory lh = successfulHistory.get(i);
                            String lhPlatform = lh.getPlatform() != null ? lh.getPlatform() : "";
                            boolean platformMatch = false;

                            if ("Android".equals(platform) && "Android".equalsIgnoreCase(lhPlatform)) {
                                platformMatch = true;
                            } else if ("Web".equals(platform) && ("Web".equalsIgnoreCase(lhPlatform) || "API".equalsIgnoreCase(lhPlatform))) {
                                platformMatch = true;
                            }
                            // history with 'API' platform count as Web

                            if (platformMatch) {
                                match = lh;
                                matchIndex = i;
                                break;
                            }
                        }

                        if (match != null) {
                            // Consume it from the list to handle multiple devices using different history entries
                            successfulHistory.remove(matchIndex);

                            if (match.getBrowser() != null) item.put("browser", match.getBrowser());
                            if (match.getOs() != null) item.put("os", match.getOs());
                            if (match.getDeviceType() != null) item.put("deviceType", match.getDeviceType());
                            if (match.getIpAddress() != null) item.put("ipAddress", match.getIpAddress());
                            if (match.getCity() != null) item.put("city", match.getCity());
                            if (match.getCountryName() != null) item.put("countryName", match.getCountryName());
                            if (match.getLatitude() != null) item.put("locationLat", match.getLatitude());
                            if (match.getLongitude() != null) item.put("locationLon", match.getLongitude());
                            
                            String browser = match.getBrowser();
                            String os = match.getOs();
                            if (browser != null && !browser.isEmpty() && os != null && !os.isEmpty()) {
                                item.put("nick", browser + " on " + os);
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any failure here is only logged. The entries keep their default labels and
                    // the list is still sent.
                    logWarning("Failed to enrich tokens with login history: " + e.getMessage());
                }
            }

            // Add the current session from the request if it was not found among the tokens
            boolean isTokenAuth = (ServiceRegistry.getCurrentMember() != null || AuthSupport.isCurrentRequestTokenAuth());
            // A caller who came in neither as a device member nor by token auth has a
            // session-based web login with no token row. In that case one entry is built from the
            // request itself.
            if (!isTokenAuth && !foundCurrentSession) {
                // Current session (Web) based on request
                JSONObject object = new JSONObject();
                object.put("type", "token");
                object.put("currentSession", true);
                object.put("platform", "Web");
                enrichCurrentSession(request, object);
                String browser = object.optString("browser", "");
                String os = object.optString("os", "");
                if (!browser.isEmpty() && !os.isEmpty()) {
                    object.put("nick", browser + " on " + os);
                } else {
                    object.put("nick", translator.get("api.accounts.devices.browser_current"));
                }
                result.put(object);
            }

            // Add MemberInfo (Desktop / iOS)
            for (MemberInfo memberInfo : account.getDevices()) {
                // Of the iOS members only the host app is listed
                if (memberInfo.isIOS() && !memberInfo.isIOSHostApp()) {
                    continue;
                }
                JSONObject object = new JSONObject();
                object.put("id", memberInfo.getId());
                object.put("type", "device");
                object.put("nick", memberInfo.getNick());
                // The Member from the first lookup supplies the connection state and the reported
                // identity. The "node" value is taken from a second lookup with false.
                Member node = memberInfo.getNode(getController(), true);
                object.put("node", memberInfo.getNode(getController(), false));
                object.put("lastConnectionTime", memberInfo.getLastConnectTime());
                object.put("connected", node.isCompletelyConnected());
                object.put("connectAddress", memberInfo.getConnectAddress());

                if (memberInfo.isIOS()) {
                    object.put("platform", "iOS");
                    object.put("deviceType", "MOBILE");
                } else {
                    object.put("platform", translator.get("api.accounts.devices.desktop"));
                    object.put("deviceType", "DESKTOP");
                }

                // When known, the node's identity gives the OS and the client program version. The
                // version is sent under "browser" so it lines up with the web entries. iOS devices
                // get "iOS" when no OS is reported.
                Identity identity = node.getIdentity();
                if (identity != null) {
                    String operatingSystem = identity.getOperatingSystem();
                    if (StringUtils.isNotBlank(operatingSystem)) {
                        object.put("os", operatingSystem);
                    } else if (memberInfo.isIOS()) {
                        object.put("os", "iOS");
                    }

                    String clientVersion = identity.getProgramVersion();
                    if (StringUtils.isNotBlank(clientVersion)) {
                        object.put("browser", clientVersion);
                    }
                } else if (memberInfo.isIOS()) {
                    object.put("os", "iOS");
                }

                // Location data needs a host name and the WEB_GEO_IP setting. Without them, or
                // when the lookup fails, the four location fields are sent as empty strings, so
                // clients always find the keys.
                if (memberInfo.getConnectAddress() != null && memberInfo.getConnectAddress().getHostName() != null) {
                    if (ConfigurationServerEntry.WEB_GEO_IP.getValueBoolean(getController())) {
                        GEOInfomation ipInfo = new GEOInfomation(memberInfo.getConnectAddress().getHostName());
                        if (ipInfo.query()) {
                            object.put("location", ipInfo.getCity());
                            object.put("countryName", ipInfo.getCountryName());
                            object.put("locationLat", ipInfo.getLatitude());
                            object.put("locationLon", ipInfo.getLongitude());
                        } else {
                            object.put("location", "");
                            object.put("countryName", "");
                            object.put("locationLat", "");
                            object.put("locationLon", "");
                        }
                    } else {
                        object.put("location", "");
                        object.put("countryName", "");
                        object.put("locationLat", "");
                        object.put("locationLon", "");
                    }
                    object.put("ipAddress", memberInfo.getConnectAddress().getHostName());
                }
                result.put(object);
            }

            sendResultSet(request, response, result);
        } catch (JSONException e) {
            sendMessageWithStatus(request, response, t(request, "api.server_error"), StatusCode.INTERNAL_SERVER_ERROR);
        }
    }

    /**
     * Fills browser, OS and device type by parsing the User-Agent header together with the
     * Sec-CH-UA client hint, and adds the client IP with optional geo data. Only values that were
     * found are set, so callers must allow for missing keys, as the nick logic does with
     * optString.
     */
    private void enrichCurrentSession(HttpServletRequest request, JSONObject object) throws JSONException {
        String userAgent = ClientRequests.getUserAgent(request);
        String clientHints = request.getHeader("Sec-CH-UA");
        String ipAddress = ClientRequests.getClientIp(request);
        
        if (userAgent != null) {
            UserAgentParser.ParsedAgent uaInfo = UserAgentParser.parse(clientHints, userAgent);
            if (uaInfo.getVersion() != null) {
                object.put("browser", uaInfo.getVersion());
            }
            if (uaInfo.getOs() != null) {
                object.put("os", uaInfo.getOs());
            }
            if (uaInfo.getDeviceType() != null) {
                object.put("deviceType", uaInfo.getDeviceType().name());
            }
        }
        
        if (ipAddress != null) {
            object.put("ipAddress", ipAddress);
            if (ConfigurationServerEntry.WEB_GEO_IP.getValueBoolean(getController())) {
                GEOInfomation ipInfo = new GEOInfomation(ipAddress);
                if (ipInfo.query()) {
                    object.put("city", ipInfo.getCity());
                    object.put("countryName", ipInfo.getCountryName());
                    object.put("location", ipInfo.getCity());
                    object.put("locationLat", ipInfo.getLatitude());
                    object.put("locationLon", ipInfo.getLongitude());
                }
            }
        }
    }

    /**
     * Any logged-in caller may call this; the handler acts only on the caller's own tokens.
     */
    public boolean revokeAllDevicesExceptCurrentAllowed(HttpServletRequest request, HttpServletResponse response) {
        return isLoggedIn();
    }

    /**
     * Deletes every non-service login token of the caller except the one matching the "token"
     * cookie, so this browser stays signed in. Registered client devices are not touched.
     */
    public void revokeAllDevicesExceptCurrent(HttpServletRequest request, HttpServletResponse response) throws IOException {
        try {
            Account account = getAccount();

            if (Objects.isNull(account)) {
                notFound(request, response, "account");
                return;
            }

            String currentToken = ClientRequests.getCookieValue(request, "token");
            
            // Revoke all tokens except current
            int tokensRevoked = 0;
            for (Token token : getDAOProvider().getTokenDAO().findByAccount(account.getOID())) {
                // Skip service tokens
                if (token.getServiceInfo() != null) {
                    continue;
                }
                
                // Skip current session token
                if (token.validate(currentToken)) {
                    continue;
                }
                
                // Delete other tokens
                getDAOProvider().getTokenDAO().delete(token);
                tokensRevoked++;
            }
            
            sendMessageWithStatus(request, response, t(request, "api.accounts.devices.all_revoked"), StatusCode.OK);
            
        } catch (Exception e) {
            // Any failure, DAO errors included, is logged and answered with a server error.
            logWarning("Error revoking devices: " + e, e);
            sendMessageWithStatus(request, response, t(request, "api.server_error"), StatusCode.INTERNAL_SERVER_ERROR);
        }
    }

    /**
     * The endpoint is off while the configured WebDAV token lifetime is missing or not positive.
     */
    public boolean createWebDAVTokenAllowed(HttpServletRequest request, HttpServletResponse response) {
        Integer validity = ConfigurationServerEntry.SECURITY_TOKENS_WEBDAV_VALID_TIME_SECONDS.getValueInt(getController());
        if (validity == null || validity <= 0) {
            return false;
        }
        return isLoggedIn();
    }

    /**
     * Issues a WebDAV token for the caller through ServerSecurityService. The reply holds the
     * token, the username, the WebDAV base URL with a trailing slash, and the remaining lifetime.
     */
    public void createWebDAVToken(HttpServletRequest request, HttpServletResponse response) throws IOException {
        try {
            Account account = getAccount();
            if (Objects.isNull(account)) {
                notFound(request, response, "account");
                return;
            }

            String rawToken = ((ServerSecurityService) securityService).requestWebDAVToken();
            if (StringUtils.isBlank(rawToken)) {
                sendMessageWithStatus(request, response, "Unable to generate WebDAV token", StatusCode.INTERNAL_SERVER_ERROR);
                return;
            }

            String webdavBase = WebInterfaceJetty.getURL(getController(), "/webdav") + "/";

            long expiresAt = Token.getValidTo(rawToken);
            // Remaining seconds by integer division, never negative: an expiry 90,500 ms ahead
            // gives 90.
            long validitySeconds = Math.max(0, (expiresAt - System.currentTimeMillis()) / 1000);

            JSONObject response2 = new JSONObject();
            response2.put("token", rawToken);
            response2.put("username", account.getUsername());
            response2.put("webdavUrl", webdavBase);
            response2.put("validitySeconds", validitySeconds);

            sendJSONObject(request, response, response2);
        } catch (Exception e) {
            logWarning("Error creating WebDAV token: " + e, e);
            sendMessageWithStatus(request, response, t(request, "api.server_error"), StatusCode.INTERNAL_SERVER_ERROR);
        }
    }

    /**
     * Checks if login history is enabled and the caller may view the requested history.
     *
     * @return true if login history is enabled and access is permitted.
     */
    public boolean getLoginHistoryAllowed(HttpServletRequest request, HttpServletResponse response) {
        // Check if login history is enabled
        Integer keepHours = ConfigurationServerEntry.LOGIN_HISTORY_KEEP_HOURS.getValueInt(getController());
        if (keepHours == null || keepHours <= 0) {
            return false;
        }

        Account account = getAccount();
        if (Objects.isNull(account)) {
            return false;
        }

        // Allow if accessing own history
        String accountId = request.getParameter("accountId");
        if (StringUtils.isBlank(accountId)) {
            return isLoggedIn();
        }

        // Check permissions for other user's history
        if (hasServerAdminPermission()) {
            return true;
        }

        // An organization admin may read the history of members of an organization they
        // administer. The target is loaded by the given accountId.
        if (account.isAdminOfAnyOrganization()) {
            Account target = getDAOProvider().getAccountDAO().findByID(accountId);
            if (target != null && target.isMemberOfOrganization()) {
                return account.hasPermission(OrganizationAdminPermission.of(target.getOrganizationOID()));
            }
        }

        return false;
    }

    /**
     * Gets login history for an account.
     *
     * @throws IOException
     */
    public void getLoginHistory(HttpServletRequest request, HttpServletResponse response) throws IOException {
        // Double-check if enabled
        Integer keepHours = ConfigurationServerEntry.LOGIN_HISTORY_KEEP_HOURS.getValueInt(getController());
        if (keepHours == null || keepHours <= 0) {
            sendMessageWithStatus(request, response, "Login history is disabled", HttpServletResponse.SC_FORBIDDEN);
            return;
        }

        Account account = getAccount();
        String accountId = request.getParameter("accountId");
        if (StringUtils.isBlank(accountId)) {
            accountId = account.getOID();
        }

        // Optional date range and paging. The defaults are page 1 and 25 rows per page.
        Date fromDate = parseJsonDateParameter(request, "fromDate");
        Date toDate = parseJsonDateParameter(request, "toDate");
        Integer pageNumber = getParameterInt(request, "page");
        Integer pageSize = getParameterInt(request, "size");
        int startPage = pageNumber != null ? pageNumber : 1;
        int pageSizeValue = pageSize != null ? pageSize : 25;

        // The total is counted with the same account and date filters, so the page count matches
        // the rows. Then one page is read from offset (page - 1) * size; page 3 at 25 per page
        // starts at 50.
        LoginHistoryDAO dao = getDAOProvider().getLoginHistoryDAO();
        
        // Get total count for pagination
        int total = dao.countLoginHistory(accountId, fromDate, toDate);
        
        // Calculate pagination parameters
        int offset = (startPage - 1) * pageSizeValue;
        
        // Get paginated data
        List<LoginHistory> historyList = dao.findLoginHistory(accountId, fromDate, toDate, offset, pageSizeValue);

        JSONArray jsonArray = new JSONArray();
        for (LoginHistory entry : historyList) {
            jsonArray.put(loginHistoryConverter.convert(entry));
        }

        // The page count rounds up: 51 rows at 25 per page give 3 pages.
        int numberOfPages = (int) Math.ceil((double) total / pageSizeValue);
        sendResultSetWithPageable(request, response, jsonArray, startPage, numberOfPages, pageSizeValue, total);
    }

    /**
     * Needs organization admin permission for some organization.
     */
    @Deprecated
    public boolean getLoginURLAllowed(HttpServletRequest request, HttpServletResponse response) {
        return hasOrganizationAdminPermission();
    }

    /**
     * Builds the login page URL from the server's base URL, decorated by LoginUtil with the
     * target's username and the given password. It returns the URL with the account's ID and
     * username. The password parameter is required.
     */
    public void getLoginURL(HttpServletRequest request, HttpServletResponse response) throws IOException {
        Account account = getAccount(request);

        if (Objects.isNull(account)) {
            notFound(request, response, "account");
            return;
        }

        char[] password = Util.toCharArray(request.getParameter("password"));

        logInfo("AccountsAPI#getLoginURL - called by [" + getAccount().getDisplayName() + " @ " +
                request.getRemoteAddr() + "] Username : " + account.getUsername() + ", ID : " + account.getOID());

        if (password == null) {
            sendMessageWithStatus(request, response, t(request, "api.missing_parameters"), StatusCode.BAD_REQUEST);
            return;
        }

        JSONObject jsonResponse = new JSONObject();
        try {
            jsonResponse.put("ID", account.getOID());
            jsonResponse.put("username", account.getUsername());
            String url = LoginUtil.decorateURL(Util.removeLastSlashFromURI(getURL("")) + "/login", account.getUsername(), password);

            jsonResponse.put("loginURL", url);
            sendSuccess(request, response, jsonResponse);
        } catch (JSONException e) {
            sendMessageWithStatus(request, response, t(request, "api.server_error"), StatusCode.INTERNAL_SERVER_ERROR);
        }
    }

    /**
     * For other accounts the rule is the one at getInfoAllowed. Changing one's own groups needs
     * server admin permission.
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

            if (account.isAdminOfAnyOrganization() && Objects.nonNull(searchedAccount) && searchedAccount.isMemberOfOrganization()) {
                return account.hasPermission(OrganizationAdminPermission.of(searchedAccount.getOrganizationOID()));
            }

            return false;
        }

        return hasServerAdminPermission();
    }

    /**
     * Replaces the target's group list with the one in the request. groupID[] names existing
     * groups, groupName[] names groups to create, and isGroupAdmin[] holds one flag per ID
     * followed by one per name. Groups the account has but the request omits are removed.
     */
    public void saveGroupsToAccount(HttpServletRequest request, HttpServletResponse response) throws IOException {

        Account account = getAccount();
        Account jsonAccount = getAccount(request);

        if (Objects.isNull(jsonAccount)) {
            notFound(request, response, "account");
            return;
        }

        boolean updated = false;

        logAPI("AccountsAPI#saveGroupsToAccount - called by [Account : %s @ %s] Account : %s",
                account.getDisplayName(), request.getRemoteAddr(), jsonAccount);
        String[] groupIds = request.getParameterValues("groupID[]");
        String[] groupNames = request.getParameterValues("groupName[]");
        String[] isGroupAdmin = request.getParameterValues("isGroupAdmin[]");

        // Starts as all current groups. Each group named in the request is taken out, so what
        // remains at the end is exactly what the request dropped.
        Collection<Group> newAccountGroups = new ArrayList<>(jsonAccount.getGroups());

        // add existing groups and update the group admin permission
        if (null != groupIds) {
            for (int i = 0; i < groupIds.length; i++) {
                if (StringUtils.isNotBlank(groupIds[i])) {
                    Group group = getDAOProvider().getGroupDAO().findByID(groupIds[i]);

                    if (null != group) {
                        // Joining a group the account is not yet in needs the caller to be server
                        // admin or admin of that group. Otherwise the call is refused and nothing
                        // is stored.
                        if (!newAccountGroups.contains(group)) {
                            if (!account.hasPermission(AdminPermission.INSTANCE) && !account.hasPermission(new GroupAdminPermission(group))) {
                                sendMessageWithStatus(request, response, t(request, "api.permission_denied"), StatusCode.FORBIDDEN);
                                return;
                            }
                            jsonAccount.addGroup(group);
                            updated = true;
                        }

                        GroupAdminPermission groupAdminPermission = new GroupAdminPermission(group);
                        boolean isAdminAmongAdmins = account.hasPermission(AdminPermission.INSTANCE) || account.hasPermission(groupAdminPermission);
                        boolean isAdminInGroup = Boolean.parseBoolean(isGroupAdmin[i]);

                        // The admin flag is applied only when the caller may administer this
                        // group; otherwise it is ignored without an error.
                        if (isAdminAmongAdmins) {
                            if (isAdminInGroup) {
                                if (!jsonAccount.hasPermission(groupAdminPermission)) {
                                    jsonAccount.grant(groupAdminPermission);
                                    updated = true;
                                }
                            } else {
                                if (jsonAccount.hasPermission(groupAdminPermission)) {
                                    jsonAccount.revoke(groupAdminPermission);
                                    updated = true;
                                }
                            }
                        }

                        newAccountGroups.remove(group);
                    } else {
                        // An unknown group ID gives NOT_FOUND. Changes already made to the account
                        // in memory are not stored.
                        logAPI("Could not find group with ID %s", groupIds[i]);
                        sendMessageWithStatus(request, response, t(request, "api.group_not_found"), StatusCode.NOT_FOUND);
                        return;
                    }
                }
            }
        }

        // check if group has to be created and added
        if (null != groupNames) {
            // Name flags follow the ID flags: with two IDs and one name, the name's flag is
            // isGroupAdmin[2]. Blank IDs and names still use up their index.
            int groupIdIndex = null != groupIds ? groupIds.length : 0;

            for (int j = 0; j < groupNames.length; j++) {
                if (StringUtils.isNotBlank(groupNames[j])) {
                    Group group = new Group(groupNames[j]);

                    boolean isAdmin = Boolean.parseBoolean(isGroupAdmin[j + groupIdIndex]);

                    if (isAdmin) {
                        GroupAdminPermission groupAdminPermission = new GroupAdminPermission(group);
                        jsonAccount.grant(groupAdminPermission);
                    }

                    // New groups are stored immediately, before the account itself is stored.
                    getDAOProvider().getGroupDAO().store(group);
                    jsonAccount.addGroup(group);
                    updated = true;
                }
            }
        }

        // remove groups that should not be in account anymore
        if (!newAccountGroups.isEmpty()) {
            jsonAccount.removeGroup(newAccountGroups.toArray(new Group[0]));
            updated = true;
        }

        // The account is stored only when something changed, and the reply says which case
        // applied.
        if (updated) {
            getDAOProvider().getAccountDAO().store(jsonAccount);
            sendMessageWithStatus(request, response, t(request, "api.data_updated"), StatusCode.OK);
        } else {
            sendMessageWithStatus(request, response, t(request, "api.data_unchanged"), StatusCode.OK);
        }
    }

    /**
     * For other accounts the rule is the one at getInfoAllowed. Changing one's own organizations
     * needs server admin permission.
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

            if (account.isAdminOfAnyOrganization() && Objects.nonNull(searchedAccount) && searchedAccount.isMemberOfOrganization()) {
                return account.hasPermission(OrganizationAdminPermission.of(searchedAccount.getOrganizationOID()));
            }

            return false;
        }

        return hasServerAdminPermission();
    }

    /**
     * Reconciles the target's organization membership and organization admin permissions with the
     * parallel arrays organizationID[], isMember[], isOrgAdmin[] and organizationNames[]. The ID
     * "new" creates an organization. Organizations the target administers but the request omits
     * lose that admin permission afterwards, where the caller may revoke it.
     */
    public void saveOrganizationsToAccount(HttpServletRequest request, HttpServletResponse response) throws IOException {

        Account account = getAccount();
        Account jsonAccount = getAccount(request);

        if (Objects.isNull(jsonAccount)) {
            notFound(request, response, "account");
            return;
        }

        boolean updated = false;

        logAPI("AccountsAPI#saveOrganizationsToAccount - called by [Account: %s @ %s] Account : %s",
                account.getDisplayName(), request.getRemoteAddr(), jsonAccount);
        String[] organizationIds = request.getParameterValues("organizationID[]");
        String[] memberships = request.getParameterValues("isMember[]");
        String[] isOrgAdminArray = request.getParameterValues("isOrgAdmin[]");
        String[] organizationNames = request.getParameterValues("organizationNames[]");

        boolean isAdmin = account.hasPermission(AdminPermission.INSTANCE);
        boolean isOrgCreator = account.hasPermission(OrganizationCreatePermission.INSTANCE);

        // An empty list means leaving the organization. It is refused with CONFLICT when the
        // target administers the organization it belongs to.
        if (null == organizationIds || 0 == organizationIds.length) {
            if (jsonAccount.isAdminOfOwnOrganization()) {
                sendMessageWithStatus(request, response, t(request, "api.missing_parameters"), StatusCode.CONFLICT);
                return;
            }

            if (!hasPermissionToChangeOrganization(jsonAccount, null)) {
                sendMessageWithStatus(request, response, t(request, "api.permission_denied"), StatusCode.FORBIDDEN);
                return;
            }

            jsonAccount.setOrganizationOID(null);
            updated = true;
        }

        // Organizations the target currently administers. Each one listed in the request is taken
        // out, and the rest are handled after the loop.
        OrganizationFilterModel filterModel = new OrganizationFilterModel();
        filterModel.setAdminAccountOID(jsonAccount.getOID());

        List<Organization> adminOrganizations = getDAOProvider().getOrganizationDAO().getAll(filterModel);

        if (null != organizationIds) {
            for (int i = 0; i < organizationIds.length; i++) {
                if (StringUtils.isNotBlank(organizationIds[i])) {
                    boolean isNewOrganization = String.valueOf(organizationIds[i]).equals(NEW_ORG_ID);
                    Organization organization;

                    if (isNewOrganization) {
                        if (!isAdmin && !isOrgCreator) {
                            sendMessageWithStatus(request, response, t(request, "api.permission_denied"), StatusCode.FORBIDDEN);
                            return;
                        }
                        // Create new organization
                        final String newOrgName = organizationNames != null && i < organizationNames.length ? organizationNames[i] : null;

                        // The name for a new organization comes from organizationNames[] at the
                        // same index. A missing or blank name gives BAD_REQUEST.
                        if (StringUtils.isBlank(newOrgName)) {
                            sendMessageWithStatus(request, response, t(request, "api.missing_parameters"), StatusCode.BAD_REQUEST);
                            return;
                        }

                        // A new organization gets unlimited users and storage and is stored at
                        // once. A caller who is not a server admin becomes its admin, so later
                        // checks in this call and in future calls pass.
                        organization = new Organization();
                        organization.setName(newOrgName.trim());
                        organization.setUnlimitedUsers();
                        organization.getOSSubscription().setStorageSizeUnlimited();
                        getDAOProvider().getOrganizationDAO().store(organization);

                        OrganizationAdminPermission adminPermission = OrganizationAdminPermission.of(organization.getOID());

                        if (!isAdmin && !account.hasPermission(adminPermission)) {
                            account.grant(adminPermission);
                            getDAOProvider().getAccountDAO().store(account);
                        }
                    } else {
                        organization = getDAOProvider().getOrganizationDAO().findByID(organizationIds[i]);
                    }

                    if (null != organization) {

                        OrganizationAdminPermission orgAdminPermission = new OrganizationAdminPermission(organization.getOID());
                        boolean hasPermission = jsonAccount.hasPermission(orgAdminPermission);
                        boolean isMember = organization.getOID().equals(jsonAccount.getOrganizationOID());
                        boolean targetHasPermission = jsonAccount.hasPermission(AdminPermission.INSTANCE);
                        boolean onlyLock = ConfigurationServerEntry.ORGANIZATION_ADMIN_RESTRICT.getValueBoolean(this.getController());
                        boolean hasReseller = jsonAccount.hasPermission(OrganizationCreatePermission.INSTANCE);
                        // Lock mode applies when ORGANIZATION_ADMIN_RESTRICT is on and the target
                        // holds organization create permission without being server admin. Such a
                        // target keeps its organization admin permission unless the caller is a
                        // server admin.
                        boolean lockMode = onlyLock && hasReseller && !targetHasPermission;

                        boolean isOrgAdmin = Boolean.parseBoolean(isOrgAdminArray[i]);
                        boolean isPartOfOrganization = Boolean.parseBoolean(memberships[i]);

                        // Admin flags change only when the caller is server admin, admin of this
                        // organization, or an organization creator who just created it.
                        if (isAdmin || account.hasPermission(orgAdminPermission) || (isNewOrganization && isOrgCreator)) {
                            if (hasPermission && !isOrgAdmin) {
                                // restricted resellers keep the permission unless a server admin revokes it
                                if (!lockMode || isAdmin) {
                                    jsonAccount.revoke(orgAdminPermission);
                                    updated = true;
                                }
                            } else if (!hasPermission && isOrgAdmin) {
                                jsonAccount.grant(orgAdminPermission);
                                updated = true;
                            }
                        }

                        // Membership changes go through hasPermissionToChangeOrganization. It is
                        // checked against the new OID when joining and against null when leaving.
                        if (isPartOfOrganization) {
                            if (!isMember) {
                                if (!hasPermissionToChangeOrganization(jsonAccount, organization.getOID())) {
                                    sendMessageWithStatus(request, response, t(request, "api.permission_denied"), StatusCode.FORBIDDEN);
                                    return;
                                }

                                jsonAccount.setOrganizationOID(organization.getOID());
                                updated = true;
                            }
                        } else {
                            if (isMember) {
                                if (!hasPermissionToChangeOrganization(jsonAccount, null)) {
                                    sendMessageWithStatus(request, response, t(request, "api.permission_denied"), StatusCode.FORBIDDEN);
                                    return;
                                }

                                jsonAccount.setOrganizationOID(null);
                                updated = true;
                            }
                        }

                        // Listing an organization the target administers marks the call as changed
                        // even if no flag changed, so the account will be stored.
                        if (adminOrganizations.contains(organization)) {
                            adminOrganizations.remove(organization);
                            updated = true;
                        }
                    } else {
                        logAPI("An organization oid was not recognized %s", organizationIds[i]);
                        sendMessageWithStatus(request, response, t(request, "api.organization_not_found"), StatusCode.NOT_FOUND);
                        return;
                    }
                }
            }
        }

        // Cleanup runs only when something changed. For each administered organization the request
        // left out, the admin permission is revoked if the caller may do so and kept otherwise. A
        // target that only belongs to such an organization leaves it.
        if (updated) {
            // remove organizations that should not be in account anymore
            for (Organization org : adminOrganizations) {
                OrganizationAdminPermission orgAdminPermission = new OrganizationAdminPermission(org.getOID());
                boolean hasPermission = jsonAccount.hasPermission(orgAdminPermission);
                boolean isMember = org.getOID().equals(jsonAccount.getOrganizationOID());

                if (hasPermission) {
                    if (isAdmin || account.hasPermission(orgAdminPermission)) {
                        jsonAccount.revoke(orgAdminPermission);
                    } else {
                        continue;
                    }
                } else if (isMember) {
                    if (!hasPermissionToChangeOrganization(jsonAccount, null)) {
                        sendMessageWithStatus(request, response, t(request, "api.permission_denied"), StatusCode.FORBIDDEN);
                        return;
                    }

                    jsonAccount.setOrganizationOID(null);
                }
            }

            // Storing can fail on organization limits, and then the account is not saved. Exceeded
            // storage gives PRECONDITION_FAILED and a reached user limit gives REQUEST_TOO_LONG.
            try {
                getDAOProvider().getAccountDAO().store(jsonAccount);
            } catch (OrganizationStorageExceededException e) {
                logInfo(e.getMessage());
                sendMessageWithStatus(request, response, t(request, "api.org.storage_exceeded"), StatusCode.PRECONDITION_FAILED);
                return;

            } catch (MaximumUsersInOrganizationReachedException e) {
                logInfo(e.getMessage());
                sendMessageWithStatus(request, response, t(request, API_ORG_MAX_USERS_REACHED), StatusCode.REQUEST_TOO_LONG);
                return;
            }
            sendMessageWithStatus(request, response, t(request, "api.data_updated"), StatusCode.OK);
        } else {
            sendMessageWithStatus(request, response, t(request, "api.data_unchanged"), StatusCode.OK);
        }
    }

    /**
     * For other accounts the rule is the one at getInfoAllowed, plus the caller must administer
     * the organization named by organizationID; a blank one passes that part. Adding an
     * organization to one's own account is never allowed here.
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

            if (account.isAdminOfAnyOrganization() && Objects.nonNull(searchedAccount) && searchedAccount.isMemberOfOrganization()) {
                return account.hasPermission(OrganizationAdminPermission.of(searchedAccount.getOrganizationOID())) && administersTargetOrganization(request);
            }

            return false;
        }

        return false;
    }

    /**
     * Adds one organization as membership, admin permission or both, but only when the target has
     * neither yet; otherwise CONFLICT. If both flags are false, the account is stored unchanged
     * and the reply still reports an update.
     */
    public void addOrganizationToAccount(HttpServletRequest request, HttpServletResponse response) throws IOException {

        Account account = getAccount();
        Account jsonAccount = getAccount(request);

        if (Objects.isNull(jsonAccount)) {
            notFound(request, response, "account");
            return;
        }

        logAPI("AccountsAPI#addOrganizationToAccount - called by [Account: %s @ %s] Account : %s",
                account.getDisplayName(), request.getRemoteAddr(), jsonAccount);

        String organizationID = request.getParameter(ORGANIZATION_ID);
        String isMember = request.getParameter("isMember");
        String isOrgAdmin = request.getParameter("isOrgAdmin");

        if (StringUtils.isBlank(organizationID)) {
            sendMessageWithStatus(request, response, t(request, "api.missing_parameters"), StatusCode.BAD_REQUEST);
            return;
        }

        Organization organization = getDAOProvider().getOrganizationDAO().findByID(organizationID);

        if (null == organization) {
            logAPI("An organization oid was not recognized %s", organizationID);
            sendMessageWithStatus(request, response, t(request, "api.organization_not_found"), StatusCode.NOT_FOUND);
            return;
        }

        OrganizationAdminPermission adminPermission = new OrganizationAdminPermission(organization.getOID());
        boolean hasPermission = jsonAccount.hasPermission(adminPermission);

        if (!organization.getOID().equals(jsonAccount.getOrganizationOID()) && !hasPermission) {

            boolean isOrgAdminBool = Boolean.parseBoolean(isOrgAdmin);
            boolean isPartOfOrganization = Boolean.parseBoolean(isMember);

            if (isOrgAdminBool) {
                jsonAccount.grant(adminPermission);
            }

            if (isPartOfOrganization) {
                if (!hasPermissionToChangeOrganization(jsonAccount, organization.getOID())) {
                    sendMessageWithStatus(request, response, t(request, "api.permission_denied"), StatusCode.FORBIDDEN);
                    return;
                }

                jsonAccount.setOrganizationOID(organization.getOID());
            }

            try {
                getDAOProvider().getAccountDAO().store(jsonAccount);
            } catch (OrganizationStorageExceededException e) {
                logInfo(e.getMessage());
                sendMessageWithStatus(request, response, t(request, "api.org.storage_exceeded"), StatusCode.PRECONDITION_FAILED);
                return;
            } catch (MaximumUsersInOrganizationReachedException e) {
                logInfo(e.getMessage());
                sendMessageWithStatus(request, response, t(request, API_ORG_MAX_USERS_REACHED), StatusCode.REQUEST_TOO_LONG);
                return;
            }
            sendMessageWithStatus(request, response, t(request, "api.data_updated"), StatusCode.OK);
        } else {
            logAPI("organization %s already added to %s", organizationID, jsonAccount.getDisplayName());
            sendMessageWithStatus(request, response, t(request, "api.already_exists"), StatusCode.CONFLICT);
        }
    }

    /**
     * Same rule as addOrganizationToAccountAllowed.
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

            if (account.isAdminOfAnyOrganization() && Objects.nonNull(searchedAccount) && searchedAccount.isMemberOfOrganization()) {
                return account.hasPermission(OrganizationAdminPermission.of(searchedAccount.getOrganizationOID())) && administersTargetOrganization(request);
            }

            return false;
        }

        return false;
    }

    /**
     * Drops whichever of the two the target has for this organization: the admin permission and
     * the membership. Having neither gives CONFLICT. The revoke happens before the membership
     * check, but a refused membership change returns FORBIDDEN before anything is stored.
     */
    public void removeOrganizationFromAccount(HttpServletRequest request, HttpServletResponse response) throws IOException {

        Account account = getAccount();
        Account jsonAccount = getAccount(request);

        if (Objects.isNull(jsonAccount)) {
            notFound(request, response, "account");
            return;
        }

        logAPI("AccountsAPI#removeOrganizationFromAccount - called by [Account: %s @ %s] Account : %s",
                account.getDisplayName(), request.getRemoteAddr(), jsonAccount);

        String organizationID = request.getParameter(ORGANIZATION_ID);

        if (StringUtils.isBlank(organizationID)) {
            sendMessageWithStatus(request, response, t(request, "api.missing_parameters"), StatusCode.BAD_REQUEST);
            return;
        }

        Organization organization = getDAOProvider().getOrganizationDAO().findByID(organizationID);

        if (null == organization) {
            logAPI("An organization oid was not recognized %s", organizationID);
            sendMessageWithStatus(request, response, t(request, "api.organization_not_found"), StatusCode.NOT_FOUND);
            return;
        }

        OrganizationAdminPermission adminPermission = new OrganizationAdminPermission(organization.getOID());
        boolean hasPermission = jsonAccount.hasPermission(adminPermission);
        boolean isMember = organization.getOID().equals(jsonAccount.getOrganizationOID());

        if (!isMember && !hasPermission) {
            logAPI("account %s  is not member or admin to %s", jsonAccount.getDisplayName(), organizationID);
            sendMessageWithStatus(request, response, t(request, "api.already_exists"), StatusCode.CONFLICT);
            return;
        }

        if (hasPermission) {
            jsonAccount.revoke(adminPermission);
        }

        if (isMember) {
            if (!hasPermissionToChangeOrganization(jsonAccount, null)) {
                sendMessageWithStatus(request, response, t(request, "api.permission_denied"), StatusCode.FORBIDDEN);
                return;
            }

            jsonAccount.setOrganizationOID(null);
        }

        getDAOProvider().getAccountDAO().store(jsonAccount);
        sendMessageWithStatus(request, response, t(request, "api.data_deleted"), StatusCode.OK);
    }

    /**
     * Sends the not-found reply itself when the target is missing. Otherwise server admins pass.
     * Others need both administersTargetOrganization and permission to move the target into
     * organizationID, since && binds before ||.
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
        if(searchedAccount == null) {
            notFound(request, response, "account");
            return false;
        }
        String organizationID = request.getParameter(ORGANIZATION_ID);

        return hasServerAdminPermission() || administersTargetOrganization(request) && hasPermissionToChangeOrganization(searchedAccount, organizationID);
    }

    /**
     * True for server admins, for a blank organizationID, or when the caller holds admin
     * permission for that organization.
     */
    private boolean administersTargetOrganization(HttpServletRequest request) {
        String organizationID = request.getParameter(ORGANIZATION_ID);
        return hasServerAdminPermission() || StringUtils.isBlank(organizationID) || getAccount().hasPermission(OrganizationAdminPermission.of(organizationID));
    }

    /**
     * Sets the admin flag and the membership for one organization the target already belongs to or
     * administers; any other organization gives CONFLICT. Changing the admin flag needs the caller
     * to be server admin or admin of that organization. The account is stored only if something
     * changed.
     */
    public void updateOrganizationForAccount(HttpServletRequest request, HttpServletResponse response) throws IOException {

        Account account = getAccount();
        Account jsonAccount = getAccount(request);

        if (Objects.isNull(jsonAccount)) {
            notFound(request, response, "account");
            return;
        }

        logAPI("AccountsAPI#updateOrganizationForAccount - called by [Account: %s @ %s] Account : %s",
                account.getDisplayName(), request.getRemoteAddr(), jsonAccount);

        boolean updated = false;

        String organizationID = request.getParameter(ORGANIZATION_ID);
        String isMember = request.getParameter("isMember");
        String isOrgAdmin = request.getParameter("isOrgAdmin");

        boolean isAdmin = account.hasPermission(AdminPermission.INSTANCE);

        if (StringUtils.isBlank(organizationID)) {
            sendMessageWithStatus(request, response, t(request, "api.missing_parameters"), StatusCode.BAD_REQUEST);
            return;
        }

        Organization organization = getDAOProvider().getOrganizationDAO().findByID(organizationID);

        if (null == organization) {
            logAPI("An organization oid was not recognized %s", organizationID);
            sendMessageWithStatus(request, response, t(request, "api.organization_not_found"), StatusCode.NOT_FOUND);
            return;
        }

        OrganizationAdminPermission adminPermission = new OrganizationAdminPermission(organization.getOID());
        boolean hasPermission = jsonAccount.hasPermission(adminPermission);
        boolean isMemberOfOrg = organization.getOID().equals(jsonAccount.getOrganizationOID());

        if (!isMemberOfOrg && !hasPermission) {
            logAPI("account %s  is not member or admin to %s", jsonAccount.getDisplayName(), organizationID);
            sendMessageWithStatus(request, response, t(request, "api.already_exists"), StatusCode.CONFLICT);
            return;
        }

        boolean isOrgAdminBool = Boolean.parseBoolean(isOrgAdmin);
        boolean isPartOfOrganization = Boolean.parseBoolean(isMember);

        if (isAdmin || account.hasPermission(adminPermission)) {
            if (hasPermission && !isOrgAdminBool) {
                jsonAccount.revoke(adminPermission);
                updated = true;
            } else if (!hasPermission && isOrgAdminBool) {
                jsonAccount.grant(adminPermission);
                updated = true;
            }
        }

        if (isPartOfOrganization) {
            if (!isMemberOfOrg) {
                if (!hasPermissionToChangeOrganization(jsonAccount, organization.getOID())) {
                    sendMessageWithStatus(request, response, t(request, "api.permission_denied"), StatusCode.FORBIDDEN);
                    return;
                }

                jsonAccount.setOrganizationOID(organization.getOID());
                updated = true;
            }
        } else {
            if (isMemberOfOrg) {
                if (!hasPermissionToChangeOrganization(jsonAccount, null)) {
                    sendMessageWithStatus(request, response, t(request, "api.permission_denied"), StatusCode.FORBIDDEN);
                    return;
                }

                jsonAccount.setOrganizationOID(null);
                updated = true;
            }
        }

        if (updated) {
            try {
                getDAOProvider().getAccountDAO().store(jsonAccount);
            } catch (OrganizationStorageExceededException e) {
                logInfo(e.getMessage());
                sendMessageWithStatus(request, response, t(request, "api.org.storage_exceeded"), StatusCode.PRECONDITION_FAILED);
                return;

            } catch (MaximumUsersInOrganizationReachedException e) {
                logInfo(e.getMessage());
                sendMessageWithStatus(request, response, t(request, API_ORG_MAX_USERS_REACHED), StatusCode.REQUEST_TOO_LONG);
                return;
            }
            sendMessageWithStatus(request, response, t(request, "api.data_updated"), StatusCode.OK);
        } else {
            sendMessageWithStatus(request, response, t(request, "api.data_unchanged"), StatusCode.OK);
        }
    }

    /**
     * Server admins may merge any accounts. Others must administer the target's organization and
     * the organization of every account to merge. An empty merge list passes allMatch; merge
     * itself rejects it later.
     */
    public boolean mergeAllowed(HttpServletRequest request, HttpServletResponse response) {
        Account account = getAccount();

        if (Objects.isNull(account)) {
            return false;
        }

        if (account.isFederatedAccount()) {
            return false;
        }

        List<Account> mergeAccounts = getAccountsToMerge(request, response, account);
        Account targetAccount = getAccount(request);

        return hasServerAdminPermission() || Objects.nonNull(targetAccount) && targetAccount.isMemberOfOrganization()
                && account.hasPermission(OrganizationAdminPermission.of(targetAccount.getOrganizationOID()))
                && mergeAccounts.stream()
                .allMatch(mergeAccount -> mergeAccount.isMemberOfOrganization()
                        && account.hasPermission(OrganizationAdminPermission.of(mergeAccount.getOrganizationOID())));
    }

    /**
     * Merges the accounts given by repeated mergeID and mergeUsername values into the target. All
     * of them are resolved first, and any unknown one stops the call before anything is merged.
     */
    public void merge(HttpServletRequest request, HttpServletResponse response) throws IOException {
        Account account = getAccount(request);

        if (Objects.isNull(account)) {
            notFound(request, response, "account");
            return;
        }

        String[] mergeIDs = request.getParameterValues("mergeID");
        String[] mergeUsernames = request.getParameterValues("mergeUsername");

        if ((mergeIDs == null || mergeIDs.length == 0) && (mergeUsernames == null || mergeUsernames.length == 0)) {
            sendError(request, response, "Please specify account IDs and/or usernames.");
            return;
        }

        int idCount = mergeIDs != null ? mergeIDs.length : 0;
        int usernameCount = mergeUsernames != null ? mergeUsernames.length : 0;
        List<Account> mergeAccounts = new ArrayList<>(idCount + usernameCount);
        StringBuilder notFoundAccounts = new StringBuilder();

        if (mergeIDs != null) {
            for (String mergeID : mergeIDs) {
                if (StringUtils.isBlank(mergeID)) {
                    logFine("Skipping empty ID");
                    continue;
                }
                // Merging an account into itself is refused. IDs are compared with the target's
                // OID and usernames with its stored username as sent, while the lookup uses the
                // lower-cased name.
                if (account.getOID().equals(mergeID)) {
                    sendError(request, response, "Cannot merge account with itself!");
                    return;
                }
                Account mergeAccount = accountDao.findByID(mergeID);
                if (mergeAccount == null) {
                    logInfo("Could not find account with ID '" + mergeID + "' to merge.");
                    notFoundAccounts.append(mergeID).append(",");
                } else {
                    mergeAccounts.add(mergeAccount);
                }
            }
        }

        if (mergeUsernames != null) {
            for (String mergeUsername : mergeUsernames) {
                if (StringUtils.isBlank(mergeUsername)) {
                    logFine("Skipping empty ID");
                    continue;
                }
                if (account.getUsername().equals(mergeUsername)) {
                    sendError(request, response, "Cannot merge account with itself!");
                    return;
                }
                Account mergeAccount = accountDao.findByUsername(mergeUsername.toLowerCase());
                if (mergeAccount == null) {
                    logInfo("Could not find account with username '" + mergeUsername + "' to merge.");
                    notFoundAccounts.append(mergeUsername).append(",");
                } else {
                    mergeAccounts.add(mergeAccount);
                }
            }
        }

        // The trailing comma is cut, so "a,b," becomes "a,b" in the message.
        if (notFoundAccounts.length() > 0) {
            notFoundAccounts.setLength(notFoundAccounts.length() - 1);
            sendError(request, response, "Could not find account(s) with ids/usernames " + notFoundAccounts.toString()
                    + ". Did not merge any account");
            return;
        }

        AccountService accountService = getService(AccountService.class);
        if (mergeAccounts.isEmpty()) {
            sendError(request, response, t(request, "admin.account.merge.not_allowed_general"));
            return;
        }

        List<String> failedIDs = new ArrayList<>();
        // Each account is merged in turn and failures are collected. If any fail, their OIDs are
        // reported as an error.
        for (Account mergeAccount : mergeAccounts) {
            logInfo("AccountsAPI#merge - " + account + ": Merging account " + mergeAccount + " into it, called by ["
                    + getAccount() + " @ " + request.getRemoteAddr() + "]");
            if (!accountService.mergeAccounts(account, mergeAccount)) {
                failedIDs.add(mergeAccount.getOID());
            }
        }

        if (!failedIDs.isEmpty()) {
            sendError(request, response, String.format(
                    "No accounts were merged because the accounts %s could not be merged.", String.join(",", failedIDs)));
            return;
        }

        // On full success the reply lists the target ID and every merged ID.
        try {
            JSONArray mergedIDs = new JSONArray();
            if (!mergeAccounts.isEmpty()) {
                for (Account mergeAccount : mergeAccounts) {
                    mergedIDs.put(mergeAccount.getOID());
                }
            }
            JSONObject jsonResponse = new JSONObject();
            jsonResponse.put("message", "Successfully merged accounts.");
            jsonResponse.put("ID", account.getOID());
            jsonResponse.put("mergedIDs", mergedIDs);
            sendSuccess(request, response, jsonResponse);
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    /**
     * Resolves the merge list for mergeAllowed the same way merge does. Instead of replying, it
     * quietly drops blank values, the target itself and unknown accounts.
     */
    public List<Account> getAccountsToMerge(HttpServletRequest request, HttpServletResponse response, Account account) {
        String[] mergeIDs = request.getParameterValues("mergeID");
        String[] mergeUsernames = request.getParameterValues("mergeUsername");

        if ((mergeIDs == null || mergeIDs.length == 0) && (mergeUsernames == null || mergeUsernames.length == 0)) {
            return Collections.emptyList();
        }

        List<Account> mergeAccounts = new ArrayList<>();
        if (mergeIDs != null) {
            mergeAccounts.addAll(Arrays.stream(mergeIDs)
                    .filter(mergeID -> !StringUtils.isBlank(mergeID) && !account.getOID().equals(mergeID))
                    .map(accountDao::findByID)
                    .filter(Objects::nonNull)
                    .collect(Collectors.toList()));
        }
        if (mergeUsernames != null) {
            mergeAccounts.addAll(Arrays.stream(mergeUsernames)
                    .filter(mergeUsername -> !StringUtils.isBlank(mergeUsername) && !account.getUsername().equals(mergeUsername))
                    .map(String::toLowerCase)
                    .map(accountDao::findByUsername)
                    .filter(Objects::nonNull)
                    .collect(Collectors.toList()));
        }
        return mergeAccounts;
    }

    /**
     * The decision is delegated to ServerAccountService.deleteAllowed with caller and target.
     */
    public boolean deleteAllowed(HttpServletRequest request, HttpServletResponse response) {
        Account account = getAccount();
        Account searchedAccount = getAccount(request);

        return ServerAccountService.deleteAllowed(getController(), account, searchedAccount);
    }

    /**
     * Deletes the target through AccountService. Tracking runs after the reply.
     */
    public void delete(HttpServletRequest request, HttpServletResponse response) throws IOException {
        Account account = getAccount(request);

        if (Objects.isNull(account)) {
            notFound(request, response, "account");
            return;
        }

        logInfo("AccountsAPI#delete - called by [" + getAccount().getDisplayName() + " @ " + request.getRemoteAddr()
                + "] username: " + account.getUsername() + ", ID: " + account.getOID());

        getService(AccountService.class).deleteAccount(account);
        sendMessageWithStatus(request, response, t(request, "api.data_deleted"), StatusCode.OK);
        AmplitudeTracker.getInstance().track(getAccount(), "account_deleted");
    }

    /**
     * Any logged-in account except server admins may ask to close its own account.
     */
    public boolean requestCloseAllowed(HttpServletRequest request, HttpServletResponse response) {
        Account account = getAccount();

        return Objects.nonNull(account) && !account.hasPermission(AdminPermission.INSTANCE);
    }

    /**
     * Accounts with a 2FA token must send the current TOTP code as mfaCode; a missing or wrong
     * code gives UNAUTHORIZED. Federated accounts get NOT_MODIFIED. Others pass the request to
     * AccountService.requestToCloseOwnAccount, which takes no account argument.
     */
    public void requestClose(HttpServletRequest request, HttpServletResponse response) throws IOException {
        Account account = getAccount();

        if (Objects.isNull(account)) {
            notFound(request, response, "account");
            return;
        }

        // accounts with MFA have to confirm with a valid code
        if (StringUtils.isNotEmpty(account.getTwoFactorAuthenticationToken())
                && !Objects.equals(request.getParameter("mfaCode"), TwoFactorAuthenticationHelper.getTOTPCode(account.getTwoFactorAuthenticationToken()))) {
            sendMessageWithStatus(request, response, t(request, ""), StatusCode.UNAUTHORIZED);
            return;
        }

        if (!account.isFederatedAccount()) {
            getService(AccountService.class).requestToCloseOwnAccount();
            sendMessageWithStatus(request, response, t(request, "api.data_updated"), StatusCode.OK);
        } else {
            sendMessageWithStatus(request, response, t(request, "api.data_unchanged"), StatusCode.NOT_MODIFIED);
        }
    }

    /**
     * Like getInfoAllowed, except that the self case returns true directly instead of checking the
     * login.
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

            if (account.isAdminOfAnyOrganization() && Objects.nonNull(searchedAccount) && searchedAccount.isMemberOfOrganization()) {
                return account.hasPermission(OrganizationAdminPermission.of(searchedAccount.getOrganizationOID()));
            }

            return false;
        }

        return true;
    }

    /**
     * Purges the version archives of every folder charged to the target in a background task, run
     * under the target's security context. The reply is sent at once.
     */
    public void clearArchive(HttpServletRequest request, HttpServletResponse response) throws IOException {
        HttpSession session = request.getSession();
        Account account = getAccount(request);

        if (Objects.isNull(account)) {
            notFound(request, response, "account");
            return;
        }

        // a purge is already running for this session
        Boolean purging = (Boolean) session.getAttribute(SESSION_PURGING_VERSIONS);
        // A second request from the same session while a purge runs gets OK without starting
        // another one. The flag is per session, so a different session can still start a purge.
        if (purging != null && purging) {
            sendMessageWithStatus(request, response, t(request, "api.data_updated"), StatusCode.OK);
            return;
        }

        // The flag is set before the task starts and cleared in the task's finally block, so a
        // failing purge does not leave it set.
        session.setAttribute(SESSION_PURGING_VERSIONS, Boolean.TRUE);
        getController().getIOProvider().startIO(new SecurityContextRunnable(account, () -> {
            try {
                for (FolderInfo folderInfo : account.getFoldersCharged()) {
                    getService(FolderService.class).purgeArchive(folderInfo);
                }
            } finally {
                session.setAttribute(SESSION_PURGING_VERSIONS, Boolean.FALSE);
            }
        }));

        sendMessageWithStatus(request, response, t(request, "api.data_updated"), StatusCode.OK);
    }

    @Deprecated
    public boolean setJSONAllowed(HttpServletRequest request, HttpServletResponse response) {
        return hasOrganizationAdminPermission();
    }

    /**
     * Copies request parameters into the target's JSON data through addRequestParameter, which
     * also stores the account.
     */
    public void setJSON(HttpServletRequest request, HttpServletResponse response) throws IOException {
        Account account = getAccount(request);

        if (Objects.isNull(account)) {
            notFound(request, response, "account");
            return;
        }

        logInfo("AccountsAPI#setJSON - called by [Account : " + getAccount().getDisplayName() + " @ "
                + request.getRemoteAddr() + "]");

        try {
            addRequestParameter(request, account);
            sendMessageWithStatus(request, response, t(request, "api.data_updated"), StatusCode.OK);
        } catch (JSONException e) {
            sendMessageWithStatus(request, response, t(request, "api.server_error"), StatusCode.INTERNAL_SERVER_ERROR);
        }
    }

    @Deprecated
    public boolean removeJSONAllowed(HttpServletRequest request, HttpServletResponse response) {
        return hasOrganizationAdminPermission();
    }

    /**
     * Removes keys from the target's JSON data through removeRequestParameter, which also stores
     * the account.
     */
    public void removeJSON(HttpServletRequest request, HttpServletResponse response) throws IOException {
        Account account = getAccount(request);

        if (Objects.isNull(account)) {
            notFound(request, response, "account");
            return;
        }

        logInfo("AccountsAPI#removeJSON - called by [Account : " + getAccount().getDisplayName() + " @ "
                + request.getRemoteAddr() + "]");

        removeRequestParameter(request, account);
        sendMessageWithStatus(request, response, t(request, "api.data_updated"), StatusCode.OK);
    }

    /**
     * Unlike getInfoAllowed, a request without a target account falls through to the login check,
     * so any logged-in, non-federated caller may search.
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

            if (account.isAdminOfAnyOrganization() && Objects.nonNull(searchedAccount) && searchedAccount.isMemberOfOrganization()) {
                return account.hasPermission(OrganizationAdminPermission.of(searchedAccount.getOrganizationOID()));
            }

            return false;
        }

        return isLoggedIn();
    }

    /**
     * Autocomplete for sharing. It streams up to 10 accounts and up to 10 groups as
     * {"ResultSet":{"Result":[...]}} straight to the response writer. Settings decide whether
     * search is on, the minimum input length, organization-only search and which admins are
     * hidden. A folder context drops entries that already have permission on that folder.
     */
    public void findAccountsAndGroups(HttpServletRequest request, HttpServletResponse response) throws IOException {
        ClientRequests.applyDosProtection(request);
        Account account = getAccount();
        boolean searchAccounts = true;
        String organizationOID = account.getOrganizationOID();
        boolean orgOnly = ConfigurationServerEntry.WEB_INVITE_AUTO_COMPLETE_ORG_ONLY_ENABLED.getValueBoolean(getController());
        // Organization-only search confines non-admin members of an organization to their own
        // organization.
        boolean restrictToOwnOrganization = orgOnly && organizationOID != null && !account.hasPermission(AdminPermission.INSTANCE);
        boolean hideServerAdmins = ConfigurationServerEntry.SECURITY_PERMISSIONS_SERVER_ADMIN_FOLDER_ACCESS.getValueBoolean(getController());
        boolean hideOrgAdmins = ConfigurationServerEntry.SECURITY_PERMISSIONS_ORG_ADMIN_FOLDER_ACCESS.getValueBoolean(getController());

        String rawQuery = request.getParameter(QUERY);
        String query = rawQuery;
        // Backslashes before % and _ make them literal in a LIKE search, so "a_b%" becomes
        // "a\_b\%". The unescaped rawQuery is kept for matching folder names.
        if (query != null) {
            // escape the LIKE wildcards
            query = query.replaceAll("%", "\\\\%").replaceAll("_", "\\\\_");
        }

        FolderInfo folderInfo = sharedFolder(request.getParameter("folderID"), request.getParameter("subDirPath"));
        // The folder context is used only if the caller administers that folder; otherwise results
        // are not filtered by folder.
        if (folderInfo != null && !account.hasAdminPermission(folderInfo)) {
            folderInfo = null;
        }

        logInfo("AccountsAPI#findAccountsAndGroups - called by [" + getAccount().getDisplayName() + " @ "
                + request.getRemoteAddr() + "] Username : " + account.getUsername() + ", ID : " + account.getOID());

        try {
            JSONWriter writer = new JSONWriter(response.getWriter());
            // The envelope is opened before any search. An error after this point leaves a partly
            // written body, and JSON errors are rethrown as IOException.
            writer.object().key("ResultSet").object().key("Result").array();

            boolean longEnough = true;
            int minimumLength = ConfigurationServerEntry.WEB_INVITE_AUTO_COMPLETE_MINIMUM_INPUT_LENGTH.getValueInt(getController());
            // The length is measured on the escaped, trimmed query: with a minimum of 3, "a_"
            // passes because it becomes "a\_". When the query is too short or search is off, the
            // reply holds an empty Result array.
            if (minimumLength > 0) {
                longEnough = StringUtils.isNotBlank(query) && query.trim().length() >= minimumLength;
            }

            if (ConfigurationServerEntry.WEB_INVITE_AUTO_COMPLETE_ENABLED.getValueBoolean(getController()) && longEnough) {
                // Under organization-only search, a caller outside any organization who
                // administers none gets no accounts, unless a server admin.
                if (orgOnly && account.getOrganizationOID() == null && !account.isAdminOfAnyOrganization()) {
                    searchAccounts = false;
                }

                if (searchAccounts || account.hasPermission(AdminPermission.INSTANCE)) {
                    AccountFilterModel accountFilter = new AccountFilterModel();
                    if (StringUtils.isNotBlank(query)) {
                        accountFilter.setQueryname(query.trim());
                    }
                    accountFilter.setMaxResults(MAX_RESULTS_AUTO_COMPLETE_ACCOUNTS);

                    if (restrictToOwnOrganization) {
                        accountFilter.setMemberOfOrganizationOID(organizationOID);
                    } else if (orgOnly && organizationOID == null && !account.hasPermission(AdminPermission.INSTANCE)) {
                        // Under organization-only search, a non-admin without an own organization
                        // gets the filter built by FilterProvider, keeping the query and the
                        // limit.
                        accountFilter = new FilterProvider().getAccountFilterModel(account, true, accountFilter.getQueryname(), null, MAX_RESULTS_AUTO_COMPLETE_ACCOUNTS);
                    }

                    List<Account> candidates = getDAOProvider().getAccountDAO().getAccounts(accountFilter);
                    for (Account candidate : candidates) {
                        // Candidates are dropped after the DAO query, so fewer than 10 accounts
                        // can appear. Dropped are server admins and admins of their own
                        // organization when the matching setting is on, and anyone who already has
                        // permission on the folder.
                        if (candidate.hasPermission(AdminPermission.INSTANCE) && hideServerAdmins
                                || candidate.isAdminOfOwnOrganization() && hideOrgAdmins
                                || folderInfo != null && candidate.getPermissionFor(folderInfo) != null) {
                            continue;
                        }
                        writer.object();
                        writer.key(USERNAME).value(candidate.getUsername());
                        writer.key(EMAIL).value(candidate.getEmail());
                        writer.key(DISPLAY_NAME).value(candidate.getDisplayName());
                        writer.key(OID).value(candidate.getOID());
                        writer.key(IS_GROUP).value(false);
                        writer.endObject();
                    }
                }

                GroupFilterModel groupFilter = new GroupFilterModel();
                // Under organization-only search the group filter comes from FilterProvider;
                // otherwise it is a plain name query.
                if (orgOnly) {
                    groupFilter = new FilterProvider().getGroupFilterModel(account, query);
                } else if (StringUtils.isNotBlank(query)) {
                    groupFilter.setQueryname(query);
                }
                groupFilter.setMaxResults(GROUP_AUTO_COMPLETE_CANDIDATE_WINDOW);

                // Up to 50 candidates are read and sorted by topFolderRank. Groups with a folder
                // in the shared folder's tree come first (0), then groups with no folders (1),
                // then the rest (2). List.sort is stable, so the DAO order is kept within a rank.
                List<Group> groups = new ArrayList<>(getDAOProvider().getGroupDAO().getGroups(groupFilter));
                FolderInfo topFolder = topFolderOf(folderInfo);
                // groups sharing the folder tree come first
                groups.sort(Comparator.comparingInt(group -> topFolderRank(group.getFolders(), topFolder)));

                int groupCount = 0;
                for (Group group : groups) {
                    // At most 10 groups are written. Groups that already hold permission on the
                    // folder are skipped without counting toward the limit.
                    if (groupCount >= MAX_RESULTS_AUTO_COMPLETE_GROUPS) {
                        break;
                    }
                    if (folderInfo != null && group.getPermissionFor(folderInfo) != null) {
                        continue;
                    }
                    writer.object();
                    writer.key(USERNAME).value(group.getName());
                    writer.key(DISPLAY_NAME).value(group.getDisplayName());
                    writer.key(OID).value(group.getOID());
                    writer.key(IS_GROUP).value(true);
                    // Folder labels are sent only with a folder context, up to three per group.
                    writer.key("folders").value(new JSONArray(folderInfo != null
                            ? folderLabels(group.getFolders(), topFolder, rawQuery, 3)
                            : new ArrayList<String>()));
                    writer.key("nFolder").value(group.getFolders().size());
                    // These two counts cost two DAO queries for every group written.
                    writer.key("nAccounts").value(getDAOProvider().getAccountDAO().countAccountsByGroup(group));
                    writer.key("nAdmins").value(getDAOProvider().getAccountDAO().countWithPermission(new GroupAdminPermission(group)));
                    writer.endObject();
                    groupCount++;
                }
            }

            writer.endArray();
            writer.endObject();
            writer.endObject();
        } catch (JSONException e) {
            throw new IOException(e);
        }
        response.flushBuffer();
    }

    /**
     * Resolves the request's folderID and subDirPath to the FolderInfo being shared. A blank ID
     * gives null. A folder not loaded here is looked up by ID only, and subDirPath is ignored.
     * With a subfolder path and subfolder sharing enabled, a loaded enclosing subfolder wins, then
     * one known to the DAO, then the folder itself.
     */
    private FolderInfo sharedFolder(String folderID, String subDirPath) {
        if (StringUtils.isBlank(folderID)) {
            return null;
        }

        Folder folder = getController().getFolderRepository().getFolder(folderID);
        if (folder == null) {
            return FolderInfoFactory.lookupInstance(folderID);
        }

        if (!StringUtils.isBlank(subDirPath)
                && ConfigurationEntry.FOLDER_SHARE_SUBFOLDER_ENABLED.getValueBoolean(getController())) {
            Folder subFolder = getController().getFolderRepository().findEnclosingSubFolder(folder.getInfo(), subDirPath);
            if (subFolder != null) {
                return subFolder.getInfo();
            }
            return enclosingSharedFolder(folder.getInfo(), subDirPath, getDAOProvider().getFolderInfoDAO().getSubFolders(folder.getInfo()));
        }

        return folder.getInfo();
    }

    /**
     * Picks the subfolder from the given list that encloses subDirPath, or the folder itself when
     * none does.
     */
    static FolderInfo enclosingSharedFolder(FolderInfo folderInfo, String subDirPath, Collection<FolderInfo> subFolders) {
        FolderInfo subFolder = FolderInfo.findEnclosingSubFolder(subFolders, folderInfo, subDirPath);
        return subFolder != null ? subFolder : folderInfo;
    }

    /**
     * Maps a subfolder to its top folder when that is known. Any other folder maps to itself, and
     * null maps to null.
     */
    private static FolderInfo topFolderOf(FolderInfo folderInfo) {
        if (folderInfo == null) {
            return null;
        }
        return folderInfo.isSubFolder() && folderInfo.getTopFolder() != null ? folderInfo.getTopFolder() : folderInfo;
    }

    /**
     * True when the folder is the top folder or has it as its top folder. Always false for a null
     * top folder.
     */
    private static boolean inTreeOf(FolderInfo folderInfo, FolderInfo topFolder) {
        return topFolder != null && (topFolder.equals(folderInfo) || topFolder.equals(folderInfo.getTopFolder()));
    }

    /**
     * Sort key for groups: 0 when any of its folders lies in the tree, 1 when it has no folders, 2
     * otherwise. Without a folder context every group with folders gets 2.
     */
    static int topFolderRank(Collection<FolderInfo> folders, FolderInfo topFolder) {
        if (folders.isEmpty()) {
            return 1;
        }
        for (FolderInfo folderInfo : folders) {
            if (inTreeOf(folderInfo, topFolder)) {
                return 0;
            }
        }
        return 2;
    }

    /**
     * Returns up to limit display paths. Folders in the tree come first, then folders whose name
     * contains the trimmed query, ignoring case. Both sort keys are booleans, and false sorts
     * before true. With query "rep" and folders Misc, Reports and an in-tree folder, the order is
     * the in-tree folder, Reports, Misc.
     */
    static List<String> folderLabels(Collection<FolderInfo> folders, FolderInfo topFolder, String query, int limit) {
        String needle = query != null ? query.trim().toLowerCase() : "";
        List<FolderInfo> sorted = new ArrayList<>(folders);
        // folders of the tree first, then folders whose name matches the query
        sorted.sort(Comparator.comparing((FolderInfo folderInfo) -> !inTreeOf(folderInfo, topFolder))
                .thenComparing(folderInfo -> needle.isEmpty() || folderInfo.getName() == null
                        || !folderInfo.getName().toLowerCase().contains(needle)));
        List<String> labels = new ArrayList<>(Math.min(limit, sorted.size()));
        for (FolderInfo folderInfo : sorted.subList(0, Math.min(limit, sorted.size()))) {
            labels.add(folderInfo.getDisplayPath());
        }
        return labels;
    }

    public boolean existsAllowed(HttpServletRequest request, HttpServletResponse response) {
        return isLoggedIn();
    }

    /**
     * Tells whether an account uses the given value as username or, failing that, as an email
     * address. Only a boolean is returned.
     */
    public void exists(HttpServletRequest request, HttpServletResponse response) throws IOException {
        Account account = getAccount();
        String username = request.getParameter(USERNAME);

        if (StringUtils.isBlank(username)) {
            sendMessageWithStatus(request, response, t(request, "api.missing_parameters"), StatusCode.BAD_REQUEST);
            return;
        }

        logInfo(String.format("AccountsAPI#exists - called by [Account : %s @ %s], Username : %s",
                account.getDisplayName(), request.getRemoteAddr(), username));

        Account existing = getDAOProvider().getAccountDAO().findByUsername(username);
        if (existing == null) {
            existing = getDAOProvider().getAccountDAO().findByEmail(username);
        }

        JSONObject jsonResponse = new JSONObject();
        try {
            jsonResponse.put("exists", existing != null);
        } catch (JSONException e) {
            logWarning("AccountsAPI#exists - Error building JSON response");
        }
        sendJSONObject(request, response, jsonResponse);
    }

    /**
     * For other accounts the rule is the one at getInfoAllowed. For oneself, an organization admin
     * who belongs to an organization needs admin permission for it, and anyone else needs server
     * admin.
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

            if (account.isAdminOfAnyOrganization() && Objects.nonNull(searchedAccount) && searchedAccount.isMemberOfOrganization()) {
                return account.hasPermission(OrganizationAdminPermission.of(searchedAccount.getOrganizationOID()));
            }

            return false;
        }

        if (account.isAdminOfAnyOrganization() && searchedAccount.isMemberOfOrganization()) {
            return account.hasPermission(OrganizationAdminPermission.of(searchedAccount.getOrganizationOID()));
        }

        return hasServerAdminPermission();
    }

    /**
     * The converter builds the target's folder permissions and gets the caller as its second
     * argument.
     */
    public void getFolders(HttpServletRequest request, HttpServletResponse response) throws IOException {
        Account account = getAccount(request);

        if (Objects.isNull(account)) {
            notFound(request, response, "account");
            return;
        }

        logAPI("AccountsAPI#getFolders - called by [Account %s @ %s] Account : %s",
                getAccount().getDisplayName(), request.getRemoteAddr(), account);

        try {
            sendResultSet(request, response, converter.getFolderPermissions(account, getAccount()));
        } catch (JSONException e) {
            logAPI("Couldn't get folders for account %s", account);
            sendMessageWithStatus(request, response, t(request, "api.server_error"), StatusCode.INTERNAL_SERVER_ERROR);
        }
    }

    /**
     * Allowed only for one's own account.
     */
    public boolean setup2faAllowed(HttpServletRequest request, HttpServletResponse response) {
        Account account = getAccount();

        Account searchedAccount = getAccount(request);

        return Objects.nonNull(account) && Objects.equals(account, searchedAccount);
    }

    /**
     * Starts 2FA setup without storing anything. It returns a new secret, its otpauth URL labelled
     * with the display name and web title, a recovery phrase, the phrase's salted hash, and three
     * word positions the client can ask the user to confirm. toggle2fa later stores the secret and
     * the hash after checking a code.
     */
    public void setup2fa(HttpServletRequest request, HttpServletResponse response) throws Exception {
        Account account = getAccount(request);

        if (Objects.isNull(account)) {
            logInfo("Attempted MFA setup for a non-existent account.");
            notFound(request, response, "account");
            return;
        }

        String secret = TwoFactorAuthenticationHelper.generateSecret();

        JSONObject jsonResponse = new JSONObject();
        try {
            jsonResponse.put("secret", secret);
            jsonResponse.put("OtpAuthUrl", TwoFactorAuthenticationHelper.buildOtpAuthUrl(secret, account.getDisplayName(), ConfigurationServerEntry.WEB_TITLE.getValue(getController())));

            // Setup recovery phrase
            List<String> words = TwoFactorAuthenticationHelper.generateRecoveryWords();
            String recoveryPhrase = String.join(" ", words);
            String recoveryPhraseEncoded = LoginUtil.hashAndSalt(recoveryPhrase.toCharArray());
            // Three different positions in ascending order, such as [1, 4, 9]. distinct() needs at
            // least three words to find three values.
            int[] wordIndexToValidate = new SecureRandom()
                    .ints(0, words.size())
                    .distinct()
                    .limit(3)
                    .sorted()
                    .toArray();

            jsonResponse.put("recoveryPhrase", recoveryPhrase);
            jsonResponse.put("validationIndices", wordIndexToValidate);
            jsonResponse.put("encodedRecoveryPhrase", recoveryPhraseEncoded);

            logInfo(account.getUsername() + ": MFA setup started");
        } catch (JSONException e) {
            // The failure is logged and the partly filled object is still sent.
            logWarning(account.getUsername() + ": Error occurred when building JSON response during MFA setup");
        }

        sendJSONObject(request, response, jsonResponse);
    }

    /**
     * Allowed only for one's own account.
     */
    public boolean toggle2faAllowed(HttpServletRequest request, HttpServletResponse response) {
        Account account = getAccount();
        Account searchedAccount = getAccount(request);

        return Objects.nonNull(account) && Objects.equals(account, searchedAccount);
    }

    /**
     * Enabling needs the secret and the encoded recovery phrase from setup2fa, plus a TOTP code
     * computed from that secret. A secret for which the user's app produces no matching code is
     * therefore never stored. Disabling needs no code and clears both values.
     */
    public void toggle2fa(HttpServletRequest request, HttpServletResponse response) throws IOException {
        Account account = getAccount(request);
        if (Objects.isNull(account)) {
            logInfo("Attempted MFA toggle for a non-existent account.");
            notFound(request, response, "account");
            return;
        }

        if (Boolean.parseBoolean(request.getParameter("tfaEnabled"))) {
            // verify TOTP code before storing the MFA token
            String token = request.getParameter("secret");
            String encodedRecoveryPhrase = request.getParameter("encodedRecoveryPhrase");

            if (StringUtils.isBlank(token) || StringUtils.isBlank(encodedRecoveryPhrase)) {
                logInfo(account.getUsername() + ": MFA toggle failed. Missing secret or encoded recovery phrase.");
                sendMessageWithStatus(request, response, t(request, ""), StatusCode.BAD_REQUEST);
                return;
            }

            String submittedTotp = request.getParameter("totp");
            String expectedTotp = TwoFactorAuthenticationHelper.getTOTPCode(token);
            if (!Objects.equals(submittedTotp, expectedTotp)) {
                logInfo(account.getUsername() + ": MFA toggle failed. TOTP verification failed.");
                sendMessageWithStatus(request, response, t(request, ""), StatusCode.NOT_ACCEPTABLE);
                return;
            }

            account.setTwoFactorAuthenticationToken(token);
            account.setEncodedRecoveryPhrase(encodedRecoveryPhrase);

            logInfo(account.getUsername() + ": MFA successfully enabled for Account.");
        } else {
            // reset the tfaToken to null to disable 2FA
            account.setTwoFactorAuthenticationToken(null);
            // clears any existing recovery phrase
            account.setEncodedRecoveryPhrase(null);

            logInfo(account.getUsername() + ": MFA successfully disabled for Account.");
        }

        getDAOProvider().getAccountDAO().store(account);
        sendMessageWithStatus(request, response, t(request, "api.data_updated"), StatusCode.OK);
    }

    /**
     * Uses the self-or-administrator rule described at getInfoAllowed.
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

            if (account.isAdminOfAnyOrganization() && Objects.nonNull(searchedAccount) && searchedAccount.isMemberOfOrganization()) {
                return account.hasPermission(OrganizationAdminPermission.of(searchedAccount.getOrganizationOID()));
            }

            return false;
        }

        return isLoggedIn();
    }

    /**
     * Lists the target's groups, each with an isGroupAdmin flag.
     */
    public void getGroups(HttpServletRequest request, HttpServletResponse response) throws IOException {
        Account account = getAccount();
        Account jsonAccount = getAccount(request);

        if (Objects.isNull(jsonAccount)) {
            notFound(request, response, "account");
            return;
        }

        logAPI("AccountsAPI#getGroups - called by [Account : %s @ %s] Account : %s",
                account.getDisplayName(), request.getRemoteAddr(), jsonAccount);

        String query = request.getParameter(QUERY);

        try {
            JSONArray groups = new JSONArray();
            for (Group group : jsonAccount.getGroups()) {
                // The condition reduces to: skip when the query is non-blank and the group name
                // does not start with it. The match is case-sensitive.
                if (!StringUtils.isBlank(query) && (!StringUtils.isNotBlank(query) || !group.getName().startsWith(query))) {
                    continue;
                }
                JSONObject jsonGroup = new GroupJSONConverter(getController()).convert(group);
                jsonGroup.put("isGroupAdmin", jsonAccount.hasPermission(new GroupAdminPermission(group)));
                groups.put(jsonGroup);
            }
            sendResultSet(request, response, groups);
        } catch (JSONException e) {
            logAPI("Couldn't get groups for account %s", jsonAccount);
            sendMessageWithStatus(request, response, t(request, "api.server_error"), StatusCode.INTERNAL_SERVER_ERROR);
        }
    }

    /**
     * Uses the self-or-administrator rule described at getInfoAllowed.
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

            if (account.isAdminOfAnyOrganization() && Objects.nonNull(searchedAccount) && searchedAccount.isMemberOfOrganization()) {
                return account.hasPermission(OrganizationAdminPermission.of(searchedAccount.getOrganizationOID()));
            }

            return false;
        }

        return isLoggedIn();
    }

    /**
     * Lists the organizations the target administers or belongs to, optionally narrowed by name.
     * Each comes with isMember, isOrgAdmin and hasReseller flags.
     */
    public void getOrganizations(HttpServletRequest request, HttpServletResponse response) throws IOException {
        Account account = getAccount();
        Account jsonAccount = getAccount(request);

        if (Objects.isNull(jsonAccount)) {
            notFound(request, response, "account");
            return;
        }

        logAPI("AccountsAPI#getOrganizations - called by [Account %s @ %s], Account : %s",
                account.getDisplayName(), request.getRemoteAddr(), jsonAccount);

        String query = request.getParameter(QUERY);

        OrganizationFilterModel filterModel = new OrganizationFilterModel();

        if (StringUtils.isNotBlank(query)) {
            filterModel.setName(query);
        }

        for (Permission permission : jsonAccount.getPermissions()) {
            if (permission instanceof OrganizationAdminPermission) {
                filterModel.addOrgOID(((OrganizationAdminPermission) permission).getOrganizationOID());
            }
        }

        // Added after the admin OIDs; for an account without an organization this passes null to
        // the filter.
        filterModel.addOrgOID(jsonAccount.getOrganizationOID());

        Collection<Organization> organizations = getDAOProvider().getOrganizationDAO().getAll(filterModel);

        try {
            JSONArray jsonArray = new JSONArray();
            for (Organization organization : organizations) {
                JSONObject orgJSON = OrganizationsAPIServlet.organizationToJSON(organization, getDAOProvider().getOrganizationDAO());
                orgJSON.put("isMember", organization.getOID().equals(jsonAccount.getOrganizationOID()));
                orgJSON.put("isOrgAdmin", jsonAccount.hasPermission(new OrganizationAdminPermission(organization.getOID())));
                orgJSON.put("hasReseller",hasReseller(organization));
                jsonArray.put(orgJSON);
            }
            sendResultSet(request, response, jsonArray);
        } catch (JSONException e) {
            logAPI("Couldn't get organizations for account %s", jsonAccount);
            sendMessageWithStatus(request, response, t(request, "api.server_error"), StatusCode.INTERNAL_SERVER_ERROR);
        }
    }

    /**
     * True when any account in the organization holds organization create permission. Every call
     * loads all of the organization's accounts.
     */
    private boolean hasReseller(Organization org) {
        Collection<Account> list = getDAOProvider().getAccountDAO().findByOrgID(org.getOID());

        return list.stream().anyMatch(account -> account.hasPermission(OrganizationCreatePermission.INSTANCE));
    }

    /**
     * Server admins only, and never for their own account.
     */
    public boolean encryptFoldersAllowed(HttpServletRequest request, HttpServletResponse response) {
        Account account = getAccount();

        if (Objects.isNull(account)) {
            return false;
        }

        if (account.isFederatedAccount()) {
            return false;
        }

        return hasServerAdminPermission() && !Objects.equals(account, getAccount(request));
    }

    /**
     * Encrypts every folder charged to the target in a background task under the caller's security
     * context, provided encryption is active on this server. The reply is sent before any folder
     * is done.
     */
    public void encryptFolders(HttpServletRequest request, HttpServletResponse response) throws IOException {
        Account account = getAccount(request);
        if (Objects.isNull(account)) {
            notFound(request, response, "account");
            return;
        }

        if (!EncryptedFileSystemUtils.isEncryptionActivated(getController())) {
            sendMessageWithStatus(request, response, t(request, "api.accounts.migrate_to_encrypted_not_supported"), StatusCode.METHOD_NOT_ALLOWED);
            return;
        }

        Account finalAcc = getAccount();

        Runnable runnable = new SecurityContextRunnable(finalAcc, () -> {
            int folderCount = 0;
            for (FolderInfo folderInfo : account.getFoldersCharged()) {

                // A folder that fails with a runtime error is logged and skipped. A folder without
                // a FolderService ends the whole run, so later folders stay unencrypted.
                FolderService folderService = ServiceRegistry.getFolderService(getController(), folderInfo);
                if (folderService != null) {

                    try {
                        if (folderService.encrypt(folderInfo, account)) {
                            folderCount++;
                        }
                    } catch (RuntimeException e) {
                        logWarning(folderInfo.getName() + ": Not encrypted for " + account.getUsername() + ". " + e);
                    }
                } else {
                    logSevere("Failed to get FolderService for encrypting folder " + folderInfo.getName() + " / account: " + account.getUsername());
                    return;
                }
            }
            if (folderCount > 0) {
                logInfo("Successfully encrypted " + folderCount + " folders for account " + account.getUsername());
            } else {
                logInfo("No folders for account " + account.getUsername() + " were found that could be encrypted.");
            }
        });
        getController().getIOProvider().startIO(runnable);

        sendMessageWithStatus(request, response, t(request, "api.accounts.migrate_to_encrypted", account.getUsername()), StatusCode.OK);
    }

    public boolean correctStoragePathsAllowed(HttpServletRequest request, HttpServletResponse response) {
        return hasServerAdminPermission();
    }

    /**
     * Runs correctStoragePath for each folder charged to the target, synchronously within the
     * request. Folders without a FolderService are logged and skipped.
     */
    public void correctStoragePaths(HttpServletRequest request, HttpServletResponse response) throws IOException {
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
                logSevere("Failed to get FolderService for correcting storage path of folder " + folderInfo.getName() + " / account: " + account.getUsername());
            }
        }

        sendMessageWithStatus(request, response, t(request, "api.data_updated"), StatusCode.OK);
    }

    public boolean restoreAllFoldersAllowed(HttpServletRequest request, HttpServletResponse response) {
        return hasServerAdminPermission();
    }

    /**
     * Finds the target's archived folders on disk and restores each one, passing the caller as the
     * acting account.
     */
    public void restoreAllFolders(HttpServletRequest request, HttpServletResponse response) throws IOException {
        Account account = getAccount(request);
        if (Objects.isNull(account)) {
            notFound(request, response, "account");
            return;
        }

        FolderArchiveService folderRestorer = Server.getInstance(getController()).getFolderArchiveService();

        Map<?, Path> foldersInDiskMap = folderRestorer.findArchivesOfAccount(account, null);

        // Locking on the interned OID string makes restores for the same account in this JVM run
        // one after another, since equal interned strings are one object.
        synchronized (account.getOID().intern()) {
            for (Map.Entry<?, Path> entry : foldersInDiskMap.entrySet()) {
                // Each folder is handled alone: a null result or a runtime error is logged and the
                // loop goes on.
                try {
                    if (folderRestorer.restoreArchive(entry.getValue(), account, getAccount()) == null) {
                        logWarning("Could not restore folder at " + entry.getValue());
                    }
                } catch (RuntimeException e) {
                    logWarning("Failed to restore folder at " + entry.getValue() + ". " + e, e);
                }
            }
        }

        sendMessageWithStatus(request, response, t(request, "api.data_updated"), StatusCode.OK);
    }

    public boolean syncLDAPAllowed(HttpServletRequest request, HttpServletResponse response) {
        Account acc = getAccount();

        if (Objects.nonNull(acc) && acc.isFederatedAccount()) {
            return false;
        }

        return hasServerAdminPermission();
    }

    /**
     * Reloads the target from the LDAP configuration matching its DN and stores the refreshed
     * account. A null result gives an error.
     */
    public void syncLDAP(HttpServletRequest request, HttpServletResponse response) throws IOException {
        Account account = getAccount(request);
        if (Objects.isNull(account)) {
            notFound(request, response, "account");
            return;
        }

        LDAPAccountSynchronizer ldapConnector = new LDAPAccountSynchronizer(getController(), Server.getInstance(getController()).getLDAPConfigByDN(account.getLdapDN()));
        Account refreshedAcc = ldapConnector.retrieveAccount(account.getUsername(), account.getLdapDN());
        if (refreshedAcc != null) {
            getDAOProvider().getAccountDAO().store(refreshedAcc);
            sendMessageWithStatus(request, response, t(request, "api.data_updated"), StatusCode.OK);
        } else {
            sendError(request, response, t(request, "api.accounts.sync_ldap.fail"));
        }
    }

    public boolean mergeAccountInFederationAllowed(HttpServletRequest request, HttpServletResponse response) {
        return hasServerAdminPermission();
    }

    /**
     * Runs the federation conversion check for the target right away. When its condition does not
     * hold, NOT_MODIFIED is sent.
     */
    public void mergeAccountInFederation(HttpServletRequest request, HttpServletResponse response) throws IOException {
        Account account = getAccount(request);
        if (Objects.isNull(account)) {
            notFound(request, response, "account");
            return;
        }

        FederationConvertAccountCheck fed = FederationConvertAccountCheck.adHoc(getController());
        boolean result = fed.conditionReached(account);
        if (result) {
            fed.performConditionReached(account);
            sendMessageWithStatus(request, response, t(request, "api.data_updated"), StatusCode.OK);
        } else {
            sendMessageWithStatus(request, response, t(request, "api.server_error"), StatusCode.NOT_MODIFIED);
        }
    }

    /**
     * Needs a target, and the caller must administer its organization or be server admin.
     * Federated callers are refused.
     */
    public boolean setActivationDateAllowed(HttpServletRequest request, HttpServletResponse response) {
        Account acc = getAccount();

        if (Objects.nonNull(acc) && acc.isFederatedAccount()) {
            return false;
        }

        Account account = getAccount(request);
        boolean isAdminOfOrganization = account != null && acc != null && account.isMemberOfOrganization() && acc.hasPermission(OrganizationAdminPermission.of(account.getOrganizationOID()));

        return Objects.nonNull(account) && (isAdminOfOrganization || hasServerAdminPermission());
    }

    /**
     * Sets the target's activation date from the "date" parameter, written as day.month.four-digit
     * year, or to now when blank, and adds a dated note.
     */
    public void setActivationDate(HttpServletRequest request, HttpServletResponse response) throws IOException {
        Account account = getAccount(request);
        if (Objects.isNull(account)) {
            notFound(request, response, "account");
            return;
        }

        Date activationDate;
        String dateIn = request.getParameter("date");
        if (StringUtils.isBlank(dateIn)) {
            activationDate = new Date();
        } else {
            // SimpleDateFormat is lenient by default, so out-of-range parts roll over instead of
            // failing; only unparsable text gives BAD_REQUEST. A new instance is made per call
            // because the class is not thread-safe.
            SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy");
            try {
                activationDate = sdf.parse(dateIn);
            } catch (ParseException e) {
                sendMessageWithStatus(request, response, t(request, "api.illegal_characters"), StatusCode.BAD_REQUEST);
                return;
            }
        }

        account.setActivationDate(activationDate);
        account.addNotesWithDate("Activation date set by API");
        getDAOProvider().getAccountDAO().store(account);
        sendMessageWithStatus(request, response, t(request, "api.data_updated"), StatusCode.OK);
    }

    public boolean setActivationDateAllAllowed(HttpServletRequest request, HttpServletResponse response) {
        return hasServerAdminPermission();
    }

    /**
     * Applies the same date rule to every account, storing each one separately.
     */
    public void setActivationDateAll(HttpServletRequest request, HttpServletResponse response) throws IOException {
        Date activationDate;
        String dateIn = request.getParameter("date");
        if (StringUtils.isBlank(dateIn)) {
            activationDate = new Date();
        } else {
            SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy");
            try {
                activationDate = sdf.parse(dateIn);
            } catch (ParseException e) {
                sendError(request, response, t(request, "api.accounts.set_activation_date.error"));
                return;
            }
        }

        Collection<Account> accounts = getDAOProvider().getAccountDAO().getAccounts();
        for (Account account : accounts) {
            account.setActivationDate(activationDate);
            account.addNotesWithDate("Activation date set by API");
            getDAOProvider().getAccountDAO().store(account);
        }

        sendMessageWithStatus(request, response, t(request, "api.data_updated"), StatusCode.OK);
    }

    /**
     * Server admins and admins of any organization may import. Federated callers are refused.
     */
    public boolean importAccountCSVAllowed(HttpServletRequest request, HttpServletResponse response) {
        Account acc = getAccount();

        if (Objects.isNull(acc) || acc.isFederatedAccount()) {
            return false;
        }

        return hasServerAdminPermission() || acc.isAdminOfAnyOrganization();

    }

    /**
     * Creates or updates accounts from uploaded CSV files, one row each. The columns are username,
     * first name, surname, organization name and storage in GB, then up to three custom values.
     * Failed rows are collected with a reason. A file with failures is answered with an error CSV;
     * otherwise the reply is CREATED.
     */
    public void importAccountCSV(HttpServletRequest request, HttpServletResponse response) throws IOException {

        // A request that is not multipart is refused unless the caller is both server admin and
        // organization admin.
        if (!ServletFileUpload.isMultipartContent(request) && !(getAccount().hasPermission(AdminPermission.INSTANCE) && getAccount().isAdminOfAnyOrganization())) {
            sendError(request, response, t(request, "groupsapi.permission_denied", getAccount().getUsername()),StatusCode.FORBIDDEN.getCode());
            return;
        }

        // Create a factory for disk-based file items
        DiskFileItemFactory factory = new DiskFileItemFactory();

        // Create a new file upload handler
        ServletFileUpload upload = new ServletFileUpload(factory);

        // Parse the request
        List items;
        String fileName = null;
        List<String[]> errors = new ArrayList<>();

        try {
            // Items come through ClientRequests.getFileItems. Only items whose name ends in "csv"
            // are read.
            items = ClientRequests.getFileItems(upload.parseRequest(request));
            // Process the uploaded items
            Iterator iter = items.iterator();
            AccountDAO iAccount = getDAOProvider().getAccountDAO();
            OrganizationDAO iOrg = getDAOProvider().getOrganizationDAO();
            Translator translator = getTranslator(request);
            int errorCnt;

            while (iter.hasNext()) {
                errorCnt = 0;
                FileItem item = (FileItem) iter.next();
                fileName = item.getName();
                // The reader takes UTF-8 text, splits on commas with double-quote quoting, and
                // skips the first line as a header.
                if (fileName.endsWith("csv")) {

                    //username,firstname,surname,organization,licence,custom1,custom2,custom3
                    CSVReader csvReader = new CSVReader((new InputStreamReader(item.getInputStream(), "UTF-8")), ',', '"', 1);
                    List<String[]> myEntries;
                    try {
                        myEntries = csvReader.readAll();
                    } finally {
                        csvReader.close();
                    }

                    for (String[] rows : myEntries) {
                        // Rows with fewer than five fields are recorded under their first field. A
                        // row with no fields makes rows[0] throw, which the outer catch answers
                        // with BAD_REQUEST.
                        if (rows.length < 5) {
                            String errorMsg = translator.get("account.import.error.invalid.format");
                            errors.add(new String[]{rows[0], errorMsg});
                            logWarning("Importing a row of file '" + fileName + "' failed. " + errorMsg);
                            errorCnt++;
                            continue;
                        }
                        String username = rows[0];
                        String firstName = rows[1];
                        String surName = rows[2];
                        String organizationStr = rows[3];
                        String licence = rows[4];
                        String custom1 = rows.length > 5 ? rows[5] : null;
                        String custom2 = rows.length > 6 ? rows[6] : null;
                        String custom3 = rows.length > 7 ? rows[7] : null;

                        boolean ok = LoginUtil.isValidUsername(getController(),username);
                        // An existing account whose email is this username is updated instead of a
                        // new one being created.
                        Account account = iAccount.findByEmail(username);

                        Account newAccount;
                        if (!ok) {
                            String errorMsg = translator.get("account.import.error.invalid.email");
                            errors.add(new String[]{username, errorMsg});
                            logWarning("Importing account " + username + " failed. " + errorMsg);
                            errorCnt++;
                            continue;
                        }

                        // A blank licence keeps the storage size; a licence that is not a number
                        // fails the row.
                        Integer storageSizeGB = null;
                        if (licence != null && !licence.equals("")) {
                            try {
                                storageSizeGB = Integer.parseInt(licence);
                            } catch (NumberFormatException e) {
                                String errorMsg = translator.get("account.import.error.invalid.licence", licence);
                                errors.add(new String[]{username, errorMsg});
                                logWarning("Importing account " + username + " failed. " + errorMsg);
                                errorCnt++;
                                continue;
                            }
                        }

                        if (account != null) {
                            newAccount = account;
                        } else {
                            // A new account starts activated now, with auto-renew for 999 devices,
                            // no end date and the pro flag set.
                            newAccount = AccountFactory.createAccountWithDefaults(getController());
                            newAccount.setActivationDate(new Date());
                            newAccount.setAutoRenew(999, null, true);
                        }

                        String newOrgId = null;
                        // Callers without server admin or organization create permission only get
                        // an organization here if they are organization admins. A named
                        // organization must be one they administer. A blank one means their own
                        // organization, if they administer it. Rows that fail these checks are
                        // skipped.
                        if(!getAccount().hasPermission(AdminPermission.INSTANCE) && !getAccount().hasPermission(OrganizationCreatePermission.INSTANCE)) {
                            if (getAccount().isAdminOfAnyOrganization()) {
                                // organization admins may only import into organizations they administer
                                if (StringUtils.isNotBlank(organizationStr)) {
                                    Organization org = iOrg.findByName(organizationStr);
                                    if (org != null) {
                                        if(!getAccount().hasPermission(OrganizationAdminPermission.of(org.getOID()))) {
                                            String errorMsg = translator.get("account.import.error.organization.permission", organizationStr);
                                            errors.add(new String[]{username, errorMsg});
                                            logWarning("Failed to import user " + username + ". " + errorMsg);
                                            errorCnt++;
                                            continue;
                                        }
                                        newOrgId = org.getOID();
                                    } else {
                                        String errorMsg = translator.get("account.import.error.organization.not.found", organizationStr);
                                        errors.add(new String[]{username, errorMsg});
                                        logWarning("Failed to import user " + username + ". " + errorMsg);
                                        errorCnt++;
                                        continue;
                                    }
                                } else {
                                    if(getAccount().isAdminOfOwnOrganization()) {
                                        newOrgId = getAccount().getOrganizationOID();
                                    } else {
                                        String errorMsg = translator.get("account.import.error.organization.not.main");
                                        errors.add(new String[]{username, errorMsg});
                                        logWarning("Failed to import user " + username + ". " + errorMsg);
                                        errorCnt++;
                                        continue;
                                    }
                                }
                            }
                        } else {
                            // Server admins and creators may name any organization. An unknown
                            // name is recorded as a note, but the row is still imported without an
                            // organization. errorCnt is not raised, so this note alone does not
                            // switch the reply to the error file.
                            if (StringUtils.isNotBlank(organizationStr)) {
                                Organization org = iOrg.findByName(organizationStr);
                                if (org != null) {
                                    newOrgId = org.getOID();
                                } else {
                                    String errorMsg = translator.get("account.import.error.organization.not.found.import.ok", organizationStr);
                                    errors.add(new String[]{username, errorMsg});
                                    logWarning(errorMsg);
                                }
                            }
                        }

                        // A refused organization change stops the whole import with FORBIDDEN.
                        // Rows stored before it stay stored.
                        if (!hasPermissionToChangeOrganization(newAccount, newOrgId)) {
                            sendMessageWithStatus(request, response, t(request, "api.permission_denied"), StatusCode.FORBIDDEN);
                            return;
                        }

                        newAccount.setUsername(username);
                        // Empty cells leave the current values of an updated account untouched.
                        if (firstName != null && !firstName.equals("")) {
                            newAccount.setFirstname(firstName);
                        }
                        if (surName != null && !surName.equals("")) {
                            newAccount.setSurname(surName);
                        }
                        if (newOrgId != null) {
                            newAccount.setOrganizationOID(newOrgId);
                        }
                        if (storageSizeGB != null) {
                            newAccount.getOSSubscription().setStorageSizeGB(storageSizeGB);
                        }
                        if (custom1 != null && !custom1.equals("")) {
                            newAccount.setCustom1(custom1);
                        }
                        if (custom2 != null && !custom2.equals("")) {
                            newAccount.setCustom2(custom2);
                        }
                        if (custom3 != null && !custom3.equals("")) {
                            newAccount.setCustom3(custom3);
                        }
                        iAccount.store(newAccount);
                    }

                    // errorCnt counts this file only, while errors gathers rows from every file
                    // read so far. For example, 10 rows with 2 failures log "Imported 8/10".
                    if (errorCnt > 0) {
                        logWarning("Imported " + (myEntries.size() - errorCnt) + "/" + myEntries.size() + " accounts from file '" + fileName + "'.");

                        String fName = "import_errors.csv";
                        // The error report is written to a temp file, streamed as an attachment
                        // with status 400, and deleted afterwards.
                        final File file = File.createTempFile("import_errors", ".csv");
                        CSVWriter writer = null;
                        try {
                            writer = new CSVWriter(new FileWriter(file));
                            writer.writeNext(new String[]{translator.get("account.import.err.csv.header.username"), translator.get("account.import.err.csv.header.reason")});
                            for (String[] errorRow: errors) {
                                writer.writeNext(errorRow);
                            }
                        } finally {
                            if (writer != null) {
                                writer.close();
                            }
                        }

                        response.setContentType("text/csv");
                        response.setStatus(HttpServletResponse.SC_BAD_REQUEST);
                        response.setHeader("Content-Disposition", "attachment; filename=\"" + fName + "\"");
                        try (InputStream fis = new FileInputStream(file)) {
                            IOUtils.copy(fis, response.getOutputStream());
                            response.flushBuffer();
                        } finally {
                            file.delete();
                        }

                    } else {
                        logInfo("Successfully imported " + myEntries.size() + "/" + myEntries.size() + " accounts from file '" + fileName + "'.");
                        sendMessageWithStatus(request, response, t(request, "api.data_created"), StatusCode.CREATED);
                    }
                }
            }
        } catch (FileUploadException | IOException e) {
            // Upload and IO failures are answered with a server error, unless the response has
            // already started.
            logSevere("Failed to import account CSV file '" + fileName + "'." + e, e);
            if (!response.isCommitted()) {
                sendMessageWithStatus(request, response, t(request, "api.server_error"), StatusCode.INTERNAL_SERVER_ERROR);
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            // Reached when a row has fewer fields than an index the code reads.
            logSevere("Failed to import account CSV file '" + fileName + "'. Invalid CSV format. Check lines for correct number of delimiters." + e);
            if (!response.isCommitted()) {
                sendMessageWithStatus(request, response, t(request, "api.missing_parameters"), StatusCode.BAD_REQUEST);
            }
        }
    }

    public boolean changePasswordAllowed(HttpServletRequest request, HttpServletResponse response) {
        return isLoggedIn();
    }

    /**
     * Changes the caller's password once the old one matches and the new one meets the Unix-style
     * policy. It then ends every session: all login tokens and registered devices are deleted and
     * their nodes shut down. A missing or wrong old password gives BAD_REQUEST.
     */
    public void changePassword(HttpServletRequest request, HttpServletResponse response) throws IOException {
        Account account = getAccount();

        String oldPassword = request.getParameter("oldPassword");
        String newPassword = request.getParameter("newPassword");

        if( oldPassword != null && account.passwordMatches(Util.toCharArray(oldPassword))) {
            if(!LoginUtil.satisfiesUnixPolicy(newPassword)) {
                sendMessageWithStatus(request, response, t(request, "api.accounts.password_policy_mismatch"), StatusCode.NOT_ACCEPTABLE);
                return;
            }

            account.setPasswordSalted(newPassword);
            getDAOProvider().getAccountDAO().store(account);

            getDAOProvider().getTokenDAO().deleteByAccount(account.getOID());
            for (MemberInfo loginNode : account.getDevices()) {
                getDAOProvider().getMemberInfoDAO().delete(loginNode);
                Member node = loginNode.getNode(getController(), true);
                node.shutdown();
            }

            logInfo(MessageFormat.format("AccountsAPI#changePassword - called by [Account : {0} @ {1}]",
                    account.getDisplayName(), request.getRemoteAddr()));

            sendMessageWithStatus(request, response, t(request, "api.data_updated"), StatusCode.OK);
        } else {
            sendMessageWithStatus(request, response, t(request, "api.missing_parameters"), StatusCode.BAD_REQUEST);
        }
    }

    /**
     * Server admins always pass. With a target, the caller must administer its organization.
     * Without one, meaning account creation, organization admin permission for any organization is
     * enough. Federated callers are refused.
     */
    public boolean storeAllowed(HttpServletRequest request, HttpServletResponse response) {
        Account acc = getAccount();

        if (Objects.nonNull(acc) && acc.isFederatedAccount()) {
            return false;
        }

        if (hasServerAdminPermission()) {
            return true;
        }

        Account searchedAccount = getAccount(request);

        if(Objects.nonNull(searchedAccount)) {
            return Objects.nonNull(acc) && searchedAccount.isMemberOfOrganization()
                    && acc.hasPermission(OrganizationAdminPermission.of(searchedAccount.getOrganizationOID()));
        }

        return hasOrganizationAdminPermission();
    }

    /**
     * Creates an account when the request names none and otherwise updates the named one, applying
     * only the parameters present. It then stores the account, ends sessions after a password
     * change and replies with the account ID. Follow-ups come last: registration mail, federation
     * notice, quota check, auto configuration and tracking.
     */
    public void store(HttpServletRequest request, HttpServletResponse response) throws IOException {
        Account account = getAccount();
        Account jsonAccount = getAccount(request);
        String username = request.getParameter(USERNAME);
        // Usernames are lower-cased and trimmed. Without an "id", a username already taken gives
        // CONFLICT.
        if (StringUtils.isNotBlank(username)) {
            username = username.toLowerCase().trim();
            if(StringUtils.isBlank(request.getParameter("id")) && accountDao.findByUsername(username) != null){
                sendMessageWithStatus(request, response, t(request, "api.already_exists"), StatusCode.CONFLICT);
                return;
            }
        }

        String organizationID = null;

        // organizationID is honored only for server admins or admins of that organization;
        // otherwise it is ignored. New accounts then default to the caller's organization.
        boolean hasAdminPermission = request.getParameter(ORGANIZATION_ID) != null && account.hasPermission(OrganizationAdminPermission.of(request.getParameter(ORGANIZATION_ID)));

        if (account.hasPermission(AdminPermission.INSTANCE) || hasAdminPermission)  {
            organizationID = request.getParameter(ORGANIZATION_ID);
        }

        // Default new accounts to the organization of the calling account
        if (organizationID == null && jsonAccount == null) {
            organizationID = account.getOrganizationOID();
        }

        String password = request.getParameter("password");

        // A given password must meet the policy. Without one, an existing account keeps its
        // current password.
        if(null != password && !LoginUtil.satisfiesUnixPolicy(password)) {
            sendMessageWithStatus(request, response, t(request, "api.accounts.password_policy_mismatch"), StatusCode.NOT_ACCEPTABLE);
            return;
        }

        String notes = request.getParameter(NOTES);
        String language = request.getParameter(LANGUAGE);
        String basePath = request.getParameter(BASE_PATH);
        String custom1 = request.getParameter("custom1");
        String custom2 = request.getParameter("custom2");
        String custom3 = request.getParameter("custom3");
        String serverID = request.getParameter("serverID");
        // emails is one comma-separated string. When present, it replaces all addresses.
        String emailParam = request.getParameter(EMAILS);
        String[] emails = null;
        if (emailParam != null) {
            emails = emailParam.split(",");
        }

        String firstname = request.getParameter("firstname");
        String surname = request.getParameter("surname");
        String telephone = request.getParameter("telephone");
        String ldapDN = request.getParameter("ldapDN");
        String shibbolethPersistentID = request.getParameter("shibbolethPersistentID");
        logAPI(Level.INFO, "AccountsAPI#store - called by [Account : %s @ %s] Username : %s, Firstname : %s, Lastname : %s, Permissions : %s",
                account.getDisplayName(),
                request.getRemoteAddr(),
                username, firstname, surname,
                jsonAccount != null ? jsonAccount.getPermissions().size() : "new");

        ServerInfo serverInfo = null;
        boolean serverStatic = false;
        // A concrete serverID pins the account to that server, which marks it serverStatic. A
        // blank value or "dynamic" lets ClusterService choose a node. An unknown server gives
        // NOT_FOUND.
        if (!StringUtils.isBlank(serverID) && !"dynamic".equalsIgnoreCase(serverID)) {
            serverInfo = getDAOProvider().getServerInfoDAO().findByID(serverID);
            serverStatic = true;
        } else {
            serverInfo = getService(ClusterService.class).getNodeForNewAccounts(null);
        }
        if (serverInfo == null) {
            sendMessageWithStatus(request, response, t(request, "api.server_not_found"), StatusCode.NOT_FOUND);
            return;
        }

        // The device limit defaults to 999. "devicesAllowed" wins over the older "licenseDevices",
        // and a non-number gives BAD_REQUEST.
        int licenseDevices = 999;
        String licenseDevicesStr = request.getParameter("devicesAllowed");
        // Previously licenseDevices was used
        if(StringUtils.isBlank(licenseDevicesStr)){
            licenseDevicesStr = request.getParameter("licenseDevices");
        }
        if (StringUtils.isNotBlank(licenseDevicesStr)) {
            try {
                licenseDevices = Integer.valueOf(licenseDevicesStr);
            } catch (Exception e) {
                sendMessageWithStatus(request, response, t(request, "api.accounts.store_unable_to_parse_lisence_devices", licenseDevicesStr, e.toString()), StatusCode.BAD_REQUEST);
                return;
            }
        }

        boolean newClient = jsonAccount == null;


        // New accounts need a username and get register date, activation date, server, storage and
        // validity from initAccount.
        if (newClient) {
            if (StringUtils.isBlank(username)) {
                sendMessageWithStatus(request, response, t(request, "api.missing_parameters"), StatusCode.BAD_REQUEST);
                return;
            }
            if(null == request.getParameter("id") && null != getDAOProvider().getAccountDAO().findByUsername(username)){
                sendMessageWithStatus(request, response, t(request, "api.already_exists"), StatusCode.CONFLICT);
                return;
            }
            jsonAccount = AccountFactory.createAccountWithLanguage(getController());
            initAccount(username, jsonAccount, serverInfo);
        }

        // The organization is changed only after hasPermissionToChangeOrganization agrees.
        if(null != organizationID){
            if (!hasPermissionToChangeOrganization(jsonAccount, organizationID)) {
                sendMessageWithStatus(request, response, t(request, "api.permission_denied"), StatusCode.FORBIDDEN);
                return;
            }
            jsonAccount.setOrganizationOID(organizationID);
        }

        if (StringUtils.isNotBlank(username)) {
            jsonAccount.setUsername(username);
        }
        // Federated accounts keep their server assignment.
        if (!jsonAccount.isFederatedAccount()) {
            jsonAccount.setServer(serverInfo);
            jsonAccount.setServerStatic(serverStatic);
        }

        boolean changed = false;
        // The password is rewritten only when it differs. The changed flag then triggers the
        // session purge after storing.
        if (StringUtils.isNotBlank(password) && !jsonAccount.passwordMatches(password.toCharArray())) {
            jsonAccount.setPasswordSalted(password);
            changed = true;
        }
        if (Objects.nonNull(notes)) {
            jsonAccount.setNotes(notes);
        }
        if (custom1 != null) {
            jsonAccount.setCustom1(custom1);
        }
        if (custom2 != null) {
            jsonAccount.setCustom2(custom2);
        }
        if (custom3 != null) {
            jsonAccount.setCustom3(custom3);
        }

        // The current addresses are removed one by one before the new list is added.
        if (emails != null) {
            for (String email : jsonAccount.getEmails()){
                jsonAccount.removeEmail(email);
            }

            for (String email : emails) {
                jsonAccount.addEmail(email);
            }
        }
        // An empty basePath clears the setting to null; an absent one leaves it as it is.
        if (basePath != null) {
            if (StringUtils.isNotBlank(basePath)) {
                jsonAccount.setBasePath(basePath);
            } else {
                jsonAccount.setBasePath(null);
            }
        }

        if (firstname != null) {
            jsonAccount.setFirstname(firstname);
        }
        if (surname != null) {
            jsonAccount.setSurname(surname);
        }
        if (telephone != null) {
            jsonAccount.setTelephone(telephone);
        }
        if (ldapDN != null) {
            jsonAccount.setLdapDN(ldapDN);
        }
        if (shibbolethPersistentID != null) {
            jsonAccount.setShibbolethPersistentID(shibbolethPersistentID);
        }

        // Licensing
        Date validTill = null;
        // validTill is handled only when the parameter key is present. The parsed date, null
        // included, then replaces the subscription's end date.
        if (request.getParameterMap().containsKey("validTill")) {
            try {
                validTill = parseJsonDateParameter(request, "validTill");
            } catch (DateTimeParseException e) {
                sendMessageWithStatus(request, response, t(request, "api.accounts.store_invalid_validtill_format"), StatusCode.BAD_REQUEST);
                return;
            }

            // An account may not change the valid till date of itself
            if (validTill != null && !validTill.equals(jsonAccount.getOSSubscription().getValidTill()) && account.equals(jsonAccount)) {
                // This applies to every caller changing its own end date, server admins included.
                sendMessageWithStatus(request, response, t(request, "api.not_allowed"), StatusCode.METHOD_NOT_ALLOWED);
                return;
            }

            // For LDAP accounts whose configuration maps the expiration, the end date comes from
            // LDAP, so a new one is refused.
            if (jsonAccount.authByLDAP()) {
                //If ldap expiration mapping is true we are not allowed to change!
                if(null != validTill) {
                    Server container = Server.getInstance(getController());
                    LDAPConfiguration config = container.getLDAPConfigByDN(jsonAccount.getLdapDN());
                    if (config != null && config.isExpirationMapped()){
                        sendMessageWithStatus(request, response, t(request, "api.not_allowed"), StatusCode.METHOD_NOT_ALLOWED);
                        return;
                    }
                }
            }

            jsonAccount.getOSSubscription().setValidTill(validTill);
        }

        // Unsupported languages are ignored without an error.
        if (StringUtils.isNotBlank(language)) {
            if (Translator.isSupported(language)) {
                jsonAccount.setLanguage(language.toLowerCase());
            }
        }

        // licenseDevices is 999 unless given, so auto-renew is reset on every store. It uses this
        // request's validTill, null when absent, and the current pro flag.
        if (licenseDevices >= 0) {
            jsonAccount.setAutoRenew(licenseDevices, validTill, jsonAccount.isProUser());
        }

        if (request.getParameter("proUser") != null){
            boolean proUser = Boolean.parseBoolean(request.getParameter("proUser"));
            jsonAccount.setAutoRenew(jsonAccount.getAutoRenewDevices(), jsonAccount.getAutoRenewTill(), proUser);
        }


        String maxFolders = request.getParameter("maxFolders");
        // An unlimited folder count also turns on the pro flag.
        if (StringUtils.isNotBlank(maxFolders)){
            jsonAccount.setMaxFolders(Integer.valueOf(maxFolders));
            if(jsonAccount.isMaxFoldersUnlimited()){
                jsonAccount.setAutoRenew(jsonAccount.getAutoRenewDevices(), jsonAccount.getAutoRenewTill(), true);
            }
        }

        boolean quotaIncreased = false;
        if (request.getParameter("spaceAllowed") != null) {
            // A negative value means unlimited and becomes 9999 GiB: 9999 × 1,073,741,824 =
            // 10,736,344,498,176 bytes.
            long spaceAllowed = parseLongParameter(request, "spaceAllowed");
            if (0 > spaceAllowed) {
                spaceAllowed = 9999L * 1024 * 1024 * 1024;
            }

            // Used space sums the used and archived sizes of all folders charged to the account. A
            // quota below that sum triggers UsageCheck.
            long[] sizes = getDAOProvider().getFolderSettingsDAO().getSummedUsedAndArchivedSizes(
                    FolderInfo.ids(jsonAccount.getFoldersCharged()));
            long used = 0;
            for (long l : sizes) {
                used += l;
            }
            // quotaIncreased is decided before the new size is set. It later triggers
            // EnablingCheck.
            quotaIncreased = spaceAllowed > jsonAccount.getOSSubscription().getStorageSize();

            long oldQuota = jsonAccount.getOSSubscription().getStorageSize();
            jsonAccount.getOSSubscription().setStorageSize(spaceAllowed);
            if (oldQuota != spaceAllowed) {
                logAPI(Level.INFO, "AccountsAPI#store - quota changed by [Account: %s @ %s] for Account: %s, Old quota: %d bytes, New quota: %d bytes",
                        account.getDisplayName(),
                        request.getRemoteAddr(),
                        jsonAccount.getUsername(),
                        oldQuota,
                        spaceAllowed);
            }

            if (spaceAllowed < used) {
                // Notify quota exceeded
                new UsageCheck(
                        getController()).checkUser(jsonAccount);
            }
        }

        boolean activated = false;
        String activeParam = request.getParameter("active");
        // active=true sets the activation date only if none exists, and only then counts as an
        // activation. Any other value clears the date.
        if (activeParam != null) {
            if (activeParam.equalsIgnoreCase("true")) {
                if (jsonAccount.getActivationDate() == null) {
                    jsonAccount.setActivationDate(new Date());
                    activated = true;
                }
            } else {
                jsonAccount.setActivationDate(null);
            }
        }
        // Only server admins may grant or revoke server admin permission and organization create
        // permission. Each real change is logged.
        if (account.hasPermission(AdminPermission.INSTANCE)) {
            String adminPermissionStr = request.getParameter("adminPermission");
            if (adminPermissionStr != null) {
                boolean hadServerAdminPermission = jsonAccount.hasPermission(AdminPermission.INSTANCE);
                if (adminPermissionStr.equalsIgnoreCase("true")) {
                    jsonAccount.grant(AdminPermission.INSTANCE);
                    if (!hadServerAdminPermission) {
                        logAPI("AccountsAPI#store - admin permission granted by [Account: %s @ %s] to Account: %s",
                                account.getDisplayName(),
                                request.getRemoteAddr(),
                                jsonAccount.getUsername());
                    }
                } else {
                    if (hadServerAdminPermission) {
                        jsonAccount.revoke(AdminPermission.INSTANCE);
                        logAPI("AccountsAPI#store - admin permission revoked by [Account: %s @ %s] from Account: %s",
                                account.getDisplayName(),
                                request.getRemoteAddr(),
                                jsonAccount.getUsername());
                    }
                }
            }
            adminPermissionStr = request.getParameter("orgCreatePermission");
            if (adminPermissionStr != null) {
                boolean hadOrgCreatePermission = jsonAccount.hasPermission(OrganizationCreatePermission.INSTANCE);
                if (null != adminPermissionStr && adminPermissionStr.equalsIgnoreCase("true")) {
                    jsonAccount.grant(OrganizationCreatePermission.INSTANCE);
                    if (!hadOrgCreatePermission) {
                        logAPI("AccountsAPI#store - organization create permission granted by [Account: %s @ %s] to Account: %s",
                                account.getDisplayName(),
                                request.getRemoteAddr(),
                                jsonAccount.getUsername());
                    }
                } else {
                    if (hadOrgCreatePermission) {
                        jsonAccount.revoke(OrganizationCreatePermission.INSTANCE);
                        logAPI("AccountsAPI#store - organization create permission revoked by [Account: %s @ %s] from Account: %s",
                                account.getDisplayName(),
                                request.getRemoteAddr(),
                                jsonAccount.getUsername());
                    }
                }
            }
        }
        // On organization storage or user limits the account is not saved. Both answer with the
        // quota message: PRECONDITION_FAILED for storage and REQUEST_TOO_LONG for the user limit.
        try {
            accountDao.store(jsonAccount);
        } catch (OrganizationStorageExceededException e) {
            logInfo(e.getMessage());
            sendMessageWithStatus(request, response, t(request, "api.quota_exceeded"), StatusCode.PRECONDITION_FAILED);
            return;

        } catch (MaximumUsersInOrganizationReachedException e) {
            logInfo(e.getMessage());
            sendMessageWithStatus(request, response, t(request, "api.quota_exceeded"), StatusCode.REQUEST_TOO_LONG);
            return;
        }
        // After a password change, all tokens and devices of the account are removed and their
        // nodes shut down, so every client must log in again.
        if (changed) {
            getDAOProvider().getTokenDAO().deleteByAccount(jsonAccount.getOID());
            for (MemberInfo loginNode : jsonAccount.getDevices()) {
                getDAOProvider().getMemberInfoDAO().delete(loginNode);
                Member node = loginNode.getNode(getController(), true);
                node.shutdown();
            }
        }

        // New accounts always count as activated for the mail below.
        if (newClient) {
            sendMessageWithStatusAndID(request, response, t(request, "api.data_created"), jsonAccount.getOID(), StatusCode.CREATED);
            activated = true;
        } else {
            sendMessageWithStatusAndID(request, response, t(request, "api.data_updated"), jsonAccount.getOID(), StatusCode.OK);
        }

        // The registration mail is sent in the background. It is an activation mail only for new
        // accounts created without a password.
        if (activated) {
            Account finalJsonAccount = jsonAccount;
            boolean activationEmail = newClient && StringUtils.isBlank(password);
            Runnable runnable = () -> ((ServerAccountService) ServiceRegistry.getService(getController(), AccountService.class)).sendRegistrationEmail(finalJsonAccount, false, activationEmail);
            getController().getIOProvider().startIO(runnable);
        }

        sendFederatedAccountDetailsChanged(jsonAccount);

        if (quotaIncreased) {
            new EnablingCheck(getController()).checkUser(jsonAccount);
        }

        // Applies automatic configuration to the stored account, telling it whether the account is
        // new.
        Config.autoConfigure(getController(), jsonAccount, null, newClient);

        if (newClient) {
            AmplitudeTracker.getInstance().track(getAccount(), "account_created");
        } else {
            AmplitudeTracker.getInstance().track(getAccount(), "account_updated");
        }
    }


    public boolean blockFoldersAllowed(HttpServletRequest request, HttpServletResponse response) {
        return hasServerAdminPermission();
    }

    /**
     * Works only with dynamic folder mounting on. Marks every folder the target owns as blocked,
     * stores the settings, and unmounts the folder if it is loaded here. Folders already blocked
     * or without settings are skipped.
     */
    public void blockFolders(HttpServletRequest request, HttpServletResponse response) throws IOException {
        Account account = getAccount(request);
        if(Objects.isNull(account)) {
            notFound(request, response, "account");
            return;
        }

        boolean mountDynamically = ConfigurationServerEntry.FOLDERS_MOUNT_DYNAMICALLY.getValueBoolean(getController());
        if(!mountDynamically) {
            sendError(request, response, "This call is only supported when folders.mount.dynamic=true is set in config");
            return;
        }

        FolderSettingsDAO settingsDAO = getDAOProvider().getFolderSettingsDAO();

        Collection<FolderInfo> foldersCharged = getOwnFolders(account);
        for (FolderInfo folderInfo : foldersCharged) {
            FolderSettings settings = settingsDAO.findByID(folderInfo.getId());
            if(settings != null && !settings.isBlocked()){
                settings.block();
                settingsDAO.store(settings);

                Folder folder = folderInfo.getFolder(getController());
                if(folder != null){
                    Server.getInstance(getController()).getFolderMounter().unmountFolder(folder);
                }

                logInfo(account + ": Blocked access (" + settings.getBlocks() + ") to " + settings.getFolder());
            }
        }
        sendMessageWithStatus(request, response, t(request, "api.folder_blocked"), StatusCode.OK);
    }

    /**
     * The account's folders on which it holds owner permission.
     */
    private Collection<FolderInfo> getOwnFolders(Account account) {
        return account.getFolders().stream().filter(account::hasOwnerPermission).collect(Collectors.toList());
    }

    public boolean unblockFoldersAllowed(HttpServletRequest request, HttpServletResponse response) {
        return hasServerAdminPermission();
    }

    /**
     * Reverses blockFolders in the stored settings only; folders are not remounted here.
     */
    public void unblockFolders(HttpServletRequest request, HttpServletResponse response) throws IOException {
        boolean mountDynamically = ConfigurationServerEntry.FOLDERS_MOUNT_DYNAMICALLY.getValueBoolean(getController());
        if(!mountDynamically) {
            sendError(request, response, "This call is only supported when folders.mount.dynamic=true is set in config");
            return;
        }

        Account account = getAccount(request);
        if(account == null) {
            notFound(request, response, "account");
            return;
        }
        FolderSettingsDAO settingsDAO = getDAOProvider().getFolderSettingsDAO();

        Collection<FolderInfo> foldersCharged = getOwnFolders(account);
        for (FolderInfo folderInfo : foldersCharged) {
            FolderSettings settings = settingsDAO.findByID(folderInfo.getId());
            if(settings != null && settings.isBlocked()){
                settings.unblock();
                settingsDAO.store(settings);

                logInfo(account + ": Unblocked access (" + settings.getBlocks() + ") to " + settings.getFolder());
            }
        }
        sendMessageWithStatus(request, response, t(request, "api.folder_unblocked"), StatusCode.OK);
    }

    /**
     * Server admins, or admins of the target's organization.
     */
    public boolean reset2faAllowed(HttpServletRequest request, HttpServletResponse response) {
        if(hasServerAdminPermission()) {
            return true;
        }

        Account acc = getAccount();
        Account searchedAccount = getAccount(request);

        boolean isAdminOfOrganization = acc != null && acc.isAdminOfAnyOrganization() && Objects.nonNull(searchedAccount) && searchedAccount.isMemberOfOrganization();

        return isAdminOfOrganization && acc.hasPermission(OrganizationAdminPermission.of(searchedAccount.getOrganizationOID()));
    }

    /**
     * Clears the target's 2FA token and stores the account if a token was set; the encoded
     * recovery phrase is left as it is. Replies OK either way.
     */
    public void reset2fa(HttpServletRequest request, HttpServletResponse response) throws IOException {
        Account account = getAccount(request);
        if (Objects.isNull(account)) {
            notFound(request, response, "account");
            return;
        }
        if(StringUtils.isNotBlank(account.getTwoFactorAuthenticationToken())) {
            account.setTwoFactorAuthenticationToken(null);
            getDAOProvider().getAccountDAO().store(account);
            logInfo(account.getUsername() + ": MFA token successfully reset for Account.");
        } else {
            logInfo(account.getUsername() + ": No MFA token found for account.");
        }
        sendMessageWithStatus(request, response, t(request, "api.data_updated"), StatusCode.OK);
    }

    /**
     * Copies every parameter except "action" and "id", in any case, into the account's JSON data
     * under the same key. Only the first value is used and existing keys are overwritten. Then the
     * account is stored.
     */
    private JSONObject addRequestParameter(HttpServletRequest req,
                                           Account jsonAccount) throws JSONException {
        Map<String, String[]> parameters = req.getParameterMap();
        JSONObject jsonParams = jsonAccount.getJSONObject();

        for (String key : parameters.keySet()) {
            if (!"action".equalsIgnoreCase(key) && !"id".equalsIgnoreCase(key)) {
                String[] values = parameters.get(key);
                if (values.length >= 1) {
                    jsonParams.put(key, values[0]);
                }
            }
        }

        jsonAccount.setJSONData(jsonParams.toString());
        accountDao.store(jsonAccount);
        return jsonParams;
    }

    /**
     * Removes the keys named by the request's parameters, except "action" and "id", from the
     * account's JSON data and stores the account. The parameter values are ignored.
     */
    @Deprecated
    private JSONObject removeRequestParameter(HttpServletRequest req,
                                              Account jsonAccount) {
        Map<String, String[]> parameters = req.getParameterMap();
        JSONObject jsonParams = jsonAccount.getJSONObject();

        for (String key : parameters.keySet()) {
            if (!"action".equalsIgnoreCase(key) && !"id".equalsIgnoreCase(key)) {
                jsonParams.remove(key);
            }
        }

        jsonAccount.setJSONData(jsonParams.toString());
        accountDao.store(jsonAccount);
        return jsonParams;
    }

    /**
     * Defaults for an account created by store. Register and activation date are set to now, with
     * the given username and server. Storage and validity come from the REGISTER_ACCOUNT_OS_*
     * settings, and auto-renew covers 999 devices.
     */
    private void initAccount(String username, Account jsonAccount, ServerInfo serverInfo) {
        jsonAccount.setRegisterDate(new Date());
        jsonAccount.setActivationDate(new Date());
        jsonAccount.setUsername(username);
        jsonAccount.setServer(serverInfo);
        Integer storageMB = ConfigurationServerEntry.REGISTER_ACCOUNT_OS_MB.getValueInt(getController());
        Integer validDays = ConfigurationServerEntry.REGISTER_ACCOUNT_OS_DAYS.getValueInt(getController());

        Date validTill = null;
        // A positive day count gives an end date that many days ahead, computed in long
        // milliseconds: 30 days is 2,592,000,000 ms. Zero or less means no end date.
        if (validDays > 0) {
            validTill = new Date(System.currentTimeMillis() + validDays * 24L * 60 * 60 * 1000);
        }

        // Megabytes to bytes: 1024 MB gives 1,073,741,824 bytes. The long literals keep the
        // product from overflowing int.
        jsonAccount.getOSSubscription().setStorageSize(storageMB * 1024L * 1024L);
        jsonAccount.getOSSubscription().setValidTill(validTill);
        jsonAccount.setAutoRenew(999, null, true);
    }

    public boolean findDuplicateAccountsInFederationAllowed(HttpServletRequest request, HttpServletResponse response) {
        return hasServerAdminPermission();
    }

    /**
     * Works only with federation enabled. For each local, non-federated account, it asks the
     * federation about the username when that is an email, and about each of its addresses. The
     * reply is a JSON object mapping each address found elsewhere to the web URLs of the services
     * that have it.
     */
    public void findDuplicateAccountsInFederation(HttpServletRequest request, HttpServletResponse response) throws IOException {
        if (!ConfigurationEntry.SERVER_FEDERATION_ENABLED.getValueBoolean(getController())) {
            sendError(request, response, t(request, "api.accounts.federation_not_enabled"));
            return;
        }

        logInfo("AccountsAPI#findDuplicateAccountsInFederation - start");

        FederationAccountDiscovery searchService = new FederationAccountDiscovery(getController());
        Collection<Account> accounts = getDAOProvider().getAccountDAO().getAccounts();
        JSONObject accResults = new JSONObject();
        int duplicates = 0;
        for (Account account : accounts) {
            // skip federated accounts - fed search only makes sense to detect duplicates in this instance
            if (account.isFederatedAccount()) {
                continue;
            }

            try {
                if(EmailUtil.isValidEmail(account.getUsername())) {
                    Collection<FederationAccountDiscovery.Result> foundAccs = searchService.getFederatedServices(account.getUsername());
                    // Each address is queried only once, and later accounts with the same address
                    // skip it. duplicates counts addresses, not accounts.
                    if (foundAccs != null && !foundAccs.isEmpty() && !accResults.has(account.getUsername())) {
                        JSONArray accountsFound = new JSONArray();
                        foundAccs.forEach(pA -> accountsFound.put(pA.fedService.getWebUrl()));
                        accResults.put(account.getUsername(), accountsFound);
                        duplicates++;
                    }
                }

                if (!account.getEmails().isEmpty()) {
                    for (String email : account.getEmails()) {
                        if (!accResults.has(email)) {
                            Collection<FederationAccountDiscovery.Result> foundAccs = searchService.getFederatedServices(email);
                            if (foundAccs != null && !foundAccs.isEmpty()) {
                                JSONArray accountsFound = new JSONArray();
                                foundAccs.forEach(pA -> accountsFound.put(pA.fedService.getWebUrl()));
                                accResults.put(email, accountsFound);
                                duplicates++;
                            }
                        }
                    }
                }
            } catch (JSONException e) {
                // A JSON failure ends the scan with a server error; results gathered so far are
                // not sent.
                sendMessageWithStatus(request, response, t(request, "api.server_error"), StatusCode.INTERNAL_SERVER_ERROR);
                return;
            }
        }

        logInfo("AccountsAPI#findDuplicateAccountsInFederation - end. Checked " + accounts.size() + " accounts. " + duplicates + " duplicates found in federation.");
        sendJSONObject(request, response, accResults);
    }

    /**
     * Tells federated services about changed details of a local account, only when federation is
     * enabled. Federated accounts are skipped.
     */
    private void sendFederatedAccountDetailsChanged(Account account) {
        if(account.isFederatedAccount()) {
            return;
        }

        if(ConfigurationEntry.SERVER_FEDERATION_ENABLED.getValueBoolean(getController())) {
            new FederationAccountHandler(getController()).sendAccountDetailsChange(account);
        }
    }

    /**
     * Static summary of an account's ID, username and name fields, notes and organization ID,
     * using the key constants above.
     */
    public static JSONObject accountToJSON(Account account) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("ID", account.getOID());
        jsonObject.put(USERNAME, account.getUsername());
        jsonObject.put("title", account.getTitle());
        jsonObject.put("firstname", account.getFirstname());
        jsonObject.put("surname", account.getSurname());
        jsonObject.put(DISPLAY_NAME, account.getDisplayName());
        jsonObject.put(NOTES, account.getNotes());
        jsonObject.put(ORGANIZATION_ID, account.getOrganizationOID());
        return jsonObject;
    }
}
