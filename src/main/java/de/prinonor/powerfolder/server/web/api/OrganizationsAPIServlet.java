/*
 * Serves the organization API: it reads request parameters, checks the calling account's
 * permissions, loads or creates Organization objects through OrganizationDAO, and answers with
 * JSON result sets or translated status messages. GET and POST both go to callAction. Handlers
 * come in pairs: a ...Allowed permission check and the handler itself. Four more actions
 * registered in the constructor share the ServiceMigration instance. Edits usually change the
 * organization in memory and persist it with odao.store, while user-limit and quota changes also
 * pass old and new values to OrganizationService. The expiry report and bulk delete compare
 * subscription end dates with a cutoff derived from a day count.
 */
package de.prinonor.powerfolder.server.web.api;

import de.prinonor.powerfolder.ConfigurationServerEntry;
import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.StatusCode;
import de.prinonor.powerfolder.clientserver.AccountFilterModel;
import de.prinonor.powerfolder.clientserver.AccountService;
import de.prinonor.powerfolder.clientserver.OrganizationFilterModel;
import de.prinonor.powerfolder.clientserver.OrganizationService;
import de.prinonor.powerfolder.domain.FolderSettings;
import de.prinonor.powerfolder.domain.FolderSettingsFilterModel;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.AdminPermission;
import de.prinonor.powerfolder.security.Group;
import de.prinonor.powerfolder.security.OnlineStorageSubscription;
import de.prinonor.powerfolder.security.Organization;
import de.prinonor.powerfolder.security.OrganizationAdminPermission;
import de.prinonor.powerfolder.security.OrganizationCreatePermission;
import de.prinonor.powerfolder.security.Permission;
import de.prinonor.powerfolder.server.core.exception.OrganizationStorageExceededException;
import de.prinonor.powerfolder.server.core.exception.TranslatableException;
import de.prinonor.powerfolder.server.core.exception.OrganizationNotInDomainsException;
import de.prinonor.powerfolder.server.core.exception.MaximumUsersInOrganizationReachedException;
import de.prinonor.powerfolder.server.migration.ServiceMigration;
import de.prinonor.powerfolder.server.migration.ServiceMigration.MigrationStatus;
import de.prinonor.powerfolder.server.util.Pageable;
import de.prinonor.powerfolder.server.helpers.ThumbnailCache;
import de.prinonor.powerfolder.server.db.OrganizationDAO;
import de.prinonor.powerfolder.server.web.api.organization.CopyAllAction;
import de.prinonor.powerfolder.server.web.api.organization.DownloadReportAction;
import de.prinonor.powerfolder.server.web.api.organization.MigrationCopyAction;
import de.prinonor.powerfolder.server.web.api.organization.MigrationSetActiveAction;
import de.prinonor.powerfolder.util.Format;
import de.prinonor.powerfolder.util.Reject;
import de.prinonor.powerfolder.util.StringUtils;
import de.prinonor.powerfolder.util.json.FolderInfoJSONConverter;
import de.prinonor.powerfolder.util.json.GroupJSONConverter;
import de.prinonor.powerfolder.util.json.JSONConverter;

import java.io.IOException;
import java.math.BigDecimal;
import java.text.ParseException;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.logging.Level;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Servlet to handle organizations
 *
 */
public class OrganizationsAPIServlet extends AbstractAPIServlet {

	/**
	 * Shared with the four registered migration and report actions and queried in getAll for
	 * per-organization migration progress; the constructor rejects null.
	 */
	private final ServiceMigration migrator;

	/**
	 * Public parameter and JSON key names. organizationToJSON writes several of them, so anything
	 * that reads those keys depends on these exact strings.
	 */
	public static final String PAGE = "page";

	private static final long serialVersionUID = 100L;

	/**
	 * Request parameter carrying the organization OID. findOrganization reads it, and setJSON and
	 * removeJSON skip it so it never lands in an organization's JSON data.
	 */
	private static final String ORGANIZATION_ID = "id";
	private static final String ACCOUNT_TARGET_ID = "accountId";
	private static final String API_PERMISSION_DENIED = "api.permission_denied";
	private static final String API_ORGANIZATIONS_FEDERATED_ACCOUNT_ADD_FORBIDDEN = "api.organizations.federated_account.add.forbidden";

	/**
	 * Message keys for failed stores. In store, organization storage exceeded maps to
	 * PRECONDITION_FAILED and maximum users to REQUEST_TOO_LONG. In saveAccountsToOrganization
	 * both failures reuse API_QUOTA_EXCEEDED instead.
	 */
	private static final String API_ORG_QUOTA_EXCEEDED = "api.org.storage_exceeded";
	private static final String API_ORG_MAX_USERS_REACHED = "api.org.max_users_reached";
	private static final String API_QUOTA_EXCEEDED = "api.storage_exceeded";
	public static final String NOTES = "notes";
	public static final String COLOR_1 = "color1";
	public static final String COLOR_2 = "color2";
	public static final String COLOR_3 = "color3";
	public static final String MAX_USERS = "maxUsers";
	public static final String BASE_PATH = "basePath";
	public static final String LDAP_DN = "ldapDN";
	public static final String CUSTOM_3 = "custom3";
	public static final String CUSTOM_2 = "custom2";
	public static final String CUSTOM_1 = "custom1";
	public static final String SPACE_ALLOWED = "spaceAllowed";
	public static final String VALID_FROM = "validFrom";
	public static final String VALID_TILL = "validTill";
	public static final String VALID_TILL_MS = "validTillMS";
	public static final String API_ILLEGAL_CHARACTERS = "api.illegal_characters";
	public static final String OS_VALID_TILL = "OSValidTill";
	public static final String NAME = "name";
	public static final String ADMIN_ACCOUNT_OID = "adminAccountOID";
	public static final String ADMIN_ACCOUNT_USERNAME = "adminAccountUsername";
	public static final String SIZE = "size";
	public static final String N_USERS = "nUsers";
	public static final String OWN_ORGANIZATION = "ownOrganization";
	public static final String STORAGE_ASSIGNED = "storageAssigned";
	public static final String STORAGE_SIZE = "storageSize";
	public static final String STORAGE_USED = "storageUsed";
	public static final String IS_MEMBER = "isMember";
	public static final String IS_ORG_ADMIN = "isOrgAdmin";
	public static final String RESTRICT_TO_DOMAIN = "restrictToDomain";
	public static final String API_ACCOUNT_NOT_NOT_FOUND = "api.account_not_not_found";
	public static final String API_GROUP_NOT_FOUND = "api.group_not_found";
	public static final String API_ACCOUNT_NOT_IN_DOMAIN = "api.account_not_in_domain";
	public static final String API_ACCOUNT_NOT_FOUND = "api.account_not_found";
	public static final String RESTRICT_TO_DOMAINS = "restrictToDomains";

	/**
	 * Set in a field initializer, which Java runs after the superclass constructor returns, so
	 * getDAOProvider is usable here; the same DAO instance serves every request to this servlet.
	 */
	private final OrganizationDAO odao = getDAOProvider()
			.getOrganizationDAO();

	private final OrganizationService organizationService;

	/**
	 * Resolves OrganizationService once and registers the report, copy and migration actions. The
	 * migrator is checked and assigned before the actions that receive it are built.
	 */
	public OrganizationsAPIServlet(Controller controller,
			ServiceMigration migrator) {
		super(controller);
		Reject.ifNull(migrator, "ServiceMigrator");
		this.migrator = migrator;
		organizationService = getService(OrganizationService.class);

		addAction(new DownloadReportAction(getController()));
		addAction(new CopyAllAction(getController(), this.migrator));
		addAction(new MigrationCopyAction(getController(), this.migrator));
		addAction(new MigrationSetActiveAction(getController(), this.migrator));
	}

	/**
	 * GET and POST behave identically; both hand the choice of handler to callAction.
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

	// Action methods ********************************************************
	// Handled by actions

	public void downloadReport(HttpServletRequest req,
							   HttpServletResponse resp) {
		throwActionDispatchException();
	}

	/**
	 * Creation and editing share one rule. The caller must be an admin of the organization named
	 * by the id parameter. If no organization is found, the action must be store and the caller
	 * must hold create permission.
	 */
	public boolean storeAllowed(HttpServletRequest req, HttpServletResponse resp) {
		return isOrganizationAdminOrHasCreatePermission(req);
	}

	/**
	 * Creates an organization when the id parameter finds none, otherwise edits it, and answers
	 * with created, updated or unchanged. Each parameter is compared with the current value and
	 * only a difference sets changed. Restricted organization admins take a separate early branch
	 * limited to notes and colors.
	 */
	public void store(HttpServletRequest req, HttpServletResponse resp)
			throws IOException {
		boolean changed = false;

		// also works for creation
		boolean isNew = false;

		Account account = getAccount();
		Organization org = findOrganization(req);
		// Without a found organization only the store action may continue, since that case means
		// creation.
		if (!isStore(req) && Objects.isNull(org)) {
			notFound(req, resp, "Organization");
			return;
		}

		// isOrgAdmin is true for an admin of any organization, not necessarily the one being
		// edited; the permission on this organization was already decided by storeAllowed.
		boolean isServerAdmin = account.hasPermission(AdminPermission.INSTANCE);
		boolean isOrgAdmin = account.isAdminOfAnyOrganization();
		boolean hasOrgCreate = account
				.hasPermission(OrganizationCreatePermission.INSTANCE);
		boolean resellerRestrict = ConfigurationServerEntry.ORGANIZATION_ADMIN_RESTRICT
				.getValueBoolean(getController());

		// Restricted mode applies only when ORGANIZATION_ADMIN_RESTRICT is on and the caller
		// administers some organization without being server admin or holding create permission.
		// Example: an org admin without create permission on a server with the setting on gets
		// true; the same account with create permission gets false and takes the full path below.
		boolean restrictAccountAccess = isOrgAdmin && resellerRestrict
				&& !isServerAdmin && !hasOrgCreate;

		if (restrictAccountAccess) {
			// A restricted caller may not create. A name means a creation attempt and gets
			// FORBIDDEN; no name at all gets BAD_REQUEST.
			if (null == org) {
				// User is trying to create new organisation
				// User is not allowed to do so due to restricted access.

				String name = req.getParameter(NAME);
				if (StringUtils.isNotBlank(name)) {
					sendMessageWithStatus(req, resp,
							t(req, API_PERMISSION_DENIED), StatusCode.FORBIDDEN);
					return;
				}
				sendMessageWithStatus(req, resp,
						t(req, "api.missing_parameters"), StatusCode.BAD_REQUEST);
				return;
			}
			// User is trying to edit a current organisation.
			String notes = req.getParameter(NOTES);
			if (null != notes && !notes.equals(org.getNotes())) {
				org.setNotes(notes);
				changed = true;
			}
			String color1 = req.getParameter(COLOR_1);
			if (null == color1 || !color1.equals(org.getColor1())) {
				// Colors longer than 10 characters are refused with BAD_REQUEST before anything is
				// stored, so values already set earlier in this request stay only in memory.
				if (color1 != null && color1.length() > 10) {
					sendMessageWithStatus(req, resp,
							t(req, API_ILLEGAL_CHARACTERS),
							StatusCode.BAD_REQUEST);
					return;
				}
				org.setColor1(color1);
				changed = true;
			}
			String color2 = req.getParameter(COLOR_2);
			if (null == color2 || !color2.equals(org.getColor2())) {
				if (color2 != null && color2.length() > 10) {
					sendMessageWithStatus(req, resp,
							t(req, API_ILLEGAL_CHARACTERS),
							StatusCode.BAD_REQUEST);
					return;
				}
				org.setColor2(color2);
				changed = true;
			}
			String color3 = req.getParameter(COLOR_3);
			if (null == color3 || !color3.equals(org.getColor3())) {
				if (color3 != null && color3.length() > 10) {
					sendMessageWithStatus(req, resp,
							t(req, API_ILLEGAL_CHARACTERS),
							StatusCode.BAD_REQUEST);
					return;
				}
				org.setColor3(color3);
				changed = true;
			}
			// Logging happens before storing, so it also records requests that change nothing or
			// fail.
			logAPI("OrganizationAPI#store - called by [ %s @ %s ] Organization : %s, Max Users : %d, Storage : %d, Notes : %s, LdapDN : %s, BasePath : %s",
					account.getDisplayName(), req.getRemoteAddr(), org,
					org.getMaxUsers(), org.getOSSubscription().getStorageSize(),
					org.getNotes(), org.getLdapDN(), org.getBasePath());
			// The catch order keeps the specific storage and user-limit statuses ahead of the
			// general TranslatableException, which becomes INTERNAL_SERVER_ERROR.
			if (changed) {
                try {
                    odao.store(org);
                } catch (OrganizationStorageExceededException qe) {
                    logInfo(qe.getMessage());
                    sendMessageWithStatus(req, resp, t(req, API_ORG_QUOTA_EXCEEDED),
                            StatusCode.PRECONDITION_FAILED);
                    return;
                } catch (MaximumUsersInOrganizationReachedException qe) {
                    logInfo(qe.getMessage());
                    sendMessageWithStatus(req, resp, t(req, API_ORG_MAX_USERS_REACHED),
							StatusCode.REQUEST_TOO_LONG);
                    return;
                } catch (TranslatableException se) {
                    logInfo(se.getMessage());
                    sendMessageWithStatus(req, resp,
							t(req, "api.server_error"), StatusCode.INTERNAL_SERVER_ERROR);
                    return;
                }
				sendMessageWithStatus(req, resp, t(req, "api.data_updated"),
						StatusCode.OK);
			} else {
				sendMessageWithStatus(req, resp, t(req, "api.data_unchanged"),
						StatusCode.OK);
			}
			return;
		}

		String id = req.getParameter(ORGANIZATION_ID);
		String name = req.getParameter(NAME);

		// Creation needs a non-blank name. A non-blank id that matched no stored organization
		// becomes the new OID; for example, id=abc with name=Acme creates Acme under abc. Without
		// an id the no-argument constructor is used.
		if (null == org) {
			if (!StringUtils.isNotBlank(name)) {
				sendMessageWithStatus(req, resp, t(req,
						"api.missing_parameters"), StatusCode.BAD_REQUEST);
				return;
			}
			if (StringUtils.isNotBlank(id)) {
				org = new Organization(id);
			} else {
				org = new Organization();
			}
			isNew = true;
		}

		// The stored name is the trimmed parameter.
		if (null != name && !name.equals(org.getName())) {
			org.setName(name.trim());
			changed = true;
		}
		// Notes, custom fields, LDAP DN and base path change only when the parameter is present
		// and differs; an absent parameter keeps the current value.
		String notes = req.getParameter(NOTES);
		if (null != notes && !notes.equals(org.getNotes())) {
			org.setNotes(notes);
			changed = true;
		}
		String color1 = req.getParameter(COLOR_1);
		if (null == color1 || !color1.equals(org.getColor1())) {
			if (color1 != null && color1.length() > 10) {
				sendMessageWithStatus(req, resp,
						t(req, API_ILLEGAL_CHARACTERS), StatusCode.BAD_REQUEST);
				return;
			}
			org.setColor1(color1);
			changed = true;
		}
		String color2 = req.getParameter(COLOR_2);
		if (null == color2 || !color2.equals(org.getColor2())) {
			if (color2 != null && color2.length() > 10) {
				sendMessageWithStatus(req, resp,
						t(req, API_ILLEGAL_CHARACTERS), StatusCode.BAD_REQUEST);
				return;
			}
			org.setColor2(color2);
			changed = true;
		}
		String color3 = req.getParameter(COLOR_3);
		if (null == color3 || !color3.equals(org.getColor3())) {
			if (color3 != null && color3.length() > 10) {
				sendMessageWithStatus(req, resp,
						t(req, API_ILLEGAL_CHARACTERS), StatusCode.BAD_REQUEST);
				return;
			}
			org.setColor3(color3);
			changed = true;
		}
		String custom1 = req.getParameter(CUSTOM_1);
		if (null != custom1 && !custom1.equals(org.getCustomFields().getCustom1())) {
			org.getCustomFields().setCustom1(custom1);
			changed = true;
		}
		String custom2 = req.getParameter(CUSTOM_2);
		if (null != custom2 && !custom2.equals(org.getCustomFields().getCustom2())) {
			org.getCustomFields().setCustom2(custom2);
			changed = true;
		}
		String custom3 = req.getParameter(CUSTOM_3);
		if (null != custom3 && !custom3.equals(org.getCustomFields().getCustom3())) {
			org.getCustomFields().setCustom3(custom3);
			changed = true;
		}

		String ldapDN = req.getParameter(LDAP_DN);
		if (null != ldapDN && !ldapDN.equals(org.getLdapDN())) {
			org.setLdapDN(ldapDN);
			changed = true;
		}

		String basePath = req.getParameter(BASE_PATH);
		if (null != basePath && !basePath.equals(org.getBasePath())) {
			org.setBasePath(basePath);
			changed = true;
		}

		// Limits and validity of the subscription are managed by server
		// admins and accounts with organization create permission only.
		boolean mayChangeSubscription = isServerAdmin || hasOrgCreate;

		// Only values of zero or more from parseLongParameter are applied, and any such value sets
		// changed, even one equal to the current limit. The old values are kept so
		// OrganizationService can be given both after storing. Example: maxUsers=25 on an
		// organization with 10 sets 25 here and later calls changeMaxUsers(oid, 10, 25).
		long maxUsers = parseLongParameter(req, MAX_USERS);
		int oldMaxUsers = org.getMaxUsers();
		if (mayChangeSubscription && 0L <= maxUsers) {
			org.setMaxUsers((int) maxUsers);
			changed = true;
		}

		long spaceAllowed = parseLongParameter(req, SPACE_ALLOWED);
		long oldSpace = org.getOSSubscription().getStorageSize();
		if (mayChangeSubscription && 0L <= spaceAllowed) {
			org.getOSSubscription().setStorageSize(spaceAllowed);
			changed = true;
		}

		// Each date is applied whenever its key is present in the request, whatever its value, and
		// that alone sets changed.
		if (mayChangeSubscription
				&& req.getParameterMap().containsKey(VALID_FROM)) {
			Date validFrom = parseJsonDateParameter(req, VALID_FROM);
			org.getOSSubscription().setValidFrom(validFrom);
			changed = true;
		}

		if (mayChangeSubscription
				&& req.getParameterMap().containsKey(VALID_TILL)) {
			Date validTill = parseJsonDateParameter(req, VALID_TILL);
			org.getOSSubscription().setValidTill(validTill);
			changed = true;
		}

		logAPI("OrganizationAPI#store - called by [ %s @ %s ] Organization : %s, Max Users : %d, Storage : %d, Notes : %s, LdapDN : %s, BasePath : %s",
				account.getDisplayName(), req.getRemoteAddr(), org,
				org.getMaxUsers(), org.getOSSubscription().getStorageSize(),
				org.getNotes(), org.getLdapDN(), org.getBasePath());
		// The organization is stored before the service calls, so changeMaxUsers and
		// changeSpaceAllowed run on a persisted record; new organizations skip both calls.
		if (changed) {
			try {
                odao.store(org);
                if (!isNew) {
                    if (org.getMaxUsers() != oldMaxUsers) {
                        organizationService.changeMaxUsers(org.getOID(), oldMaxUsers, org.getMaxUsers());
                        logAPI(Level.INFO, "OrganizationsAPI#store - max users changed by [Account: %s @ %s] " +
                                        "for Organization: %s, Old max users: %d, New max users: %d",
                                account.getDisplayName(), req.getRemoteAddr(), org.getName(),
                                oldMaxUsers, org.getMaxUsers());
                    }
                    // Storage is compared in bytes; a difference calls changeSpaceAllowed with the
                    // old and new byte counts and logs both.
                    long storageSize = org.getOSSubscription().getStorageSize();
                    if (storageSize != oldSpace) {
                        organizationService.changeSpaceAllowed(org.getOID(), oldSpace, storageSize);
                        logAPI(Level.INFO, "OrganizationsAPI#store - quota changed by [Account: %s @ %s] " +
                                        "for Organization: %s, Old quota: %d bytes, New quota: %d bytes",
                                account.getDisplayName(), req.getRemoteAddr(), org.getName(),
                                oldSpace, storageSize);
                    }
                }
            } catch (OrganizationStorageExceededException qe) {
				logInfo(qe.getMessage());
				sendMessageWithStatus(req, resp, t(req, API_ORG_QUOTA_EXCEEDED),
						StatusCode.PRECONDITION_FAILED);
				return;
			} catch (MaximumUsersInOrganizationReachedException mu) {
                logInfo(mu.getMessage());
				sendMessageWithStatus(req, resp, t(req, API_ORG_MAX_USERS_REACHED),
						StatusCode.REQUEST_TOO_LONG);
				return;
            } catch (TranslatableException se) {
                logInfo(se.getMessage());
                sendMessageWithStatus(req, resp,
						t(req, "api.server_error"), StatusCode.INTERNAL_SERVER_ERROR);
				return;
            }
            // After a successful creation the creator is granted admin of the new OID if not
            // already held, and the account is stored. The ...Allowed checks that test
            // OrganizationAdminPermission then let the creator manage it.
            if (isNew) {
                // The creator becomes admin of the new organization.
                if (!account.hasPermission(OrganizationAdminPermission.of(org.getOID()))) {
                    account.grant(OrganizationAdminPermission.of(org.getOID()));
                    getDAOProvider().getAccountDAO().store(account);
                }
                sendMessageWithStatus(req, resp, t(req, "api.data_created"),
                        StatusCode.CREATED);
            } else {
                sendMessageWithStatus(req, resp, t(req, "api.data_updated"),
                        StatusCode.OK);
            }
		} else {
			sendMessageWithStatus(req, resp, t(req, "api.data_unchanged"),
					StatusCode.OK);
		}
	}

	/**
	 * Deletion needs both isAtLeastReseller and admin permission on this particular organization;
	 * a missing account or an unknown id returns false.
	 */
	public boolean deleteAllowed(HttpServletRequest request,
			HttpServletResponse response) {
		Account account = getAccount();
		if (account == null) {
			return false;
		}
		Organization org = findOrganization(request);
		if (Objects.isNull(org)) {
			return false;
		}
		return isAtLeastReseller()
				&& account.hasPermission(new OrganizationAdminPermission(org));
	}

	public void delete(HttpServletRequest request, HttpServletResponse response)
			throws IOException {
		Organization organization = findOrganization(request);
		if (Objects.isNull(organization)) {
			notFound(request, response, "Organization");
			return;
		}
		// AccountService performs the removal by OID; this handler only resolves the organization
		// and reports the result.
		getService(AccountService.class)
				.deleteOrganization(organization.getOID());
		sendMessageWithStatus(request, response, t(request, "api.data_deleted"),
				StatusCode.OK);
	}

	public boolean changeMaxUsersAllowed(HttpServletRequest req,
			HttpServletResponse resp) {
		return isAtLeastReseller();
	}

	public void changeMaxUsers(HttpServletRequest req, HttpServletResponse resp)
			throws IOException {

		String maxUsers = req.getParameter(MAX_USERS);
		Organization organization = findOrganization(req);
		if (Objects.isNull(organization)) {
			notFound(req, resp, "Organization");
			return;
		}
		try {
			// A missing or non-numeric maxUsers makes Integer.valueOf throw NumberFormatException
			// and yields BAD_REQUEST. The service is called with the current limit as old value
			// even when it equals the new one; only the info log is limited to real changes.
			int maxUsersValue = Integer.valueOf(maxUsers);
			if (maxUsersValue != organization.getMaxUsers()) {
				logInfo(organization + ": Change of max accounts from "
						+ organization.getMaxUsers() + " to " + maxUsersValue);
			}
			organizationService.changeMaxUsers(organization.getOID(),
					organization.getMaxUsers(), maxUsersValue);
		} catch (NumberFormatException e) {
			sendMessageWithStatus(req, resp, t(req, API_ILLEGAL_CHARACTERS),
					StatusCode.BAD_REQUEST);
			return;
		}
		logAPI("OrganizationAPI#changeMaxUsers - called by [ %s @ %s ] Organization : %s, Max Users : %d",
				getAccount().getDisplayName(), req.getRemoteAddr(),
				organization, organization.getMaxUsers());
		sendMessageWithStatus(req, resp, t(req, "api.data_updated"),
				StatusCode.OK);
	}

	public boolean changeValidTillAllowed(HttpServletRequest req, HttpServletResponse resp) {
		return isAtLeastReseller();
	}

	public boolean changeValidFromAllowed(HttpServletRequest req, HttpServletResponse resp) {
		return isAtLeastReseller();
	}

	public void changeValidTill(HttpServletRequest req,
			HttpServletResponse resp) throws IOException {

		// Sets the subscription end from OSValidTill as parsed by parseDateParameter and stores it
		// with no further checks.
		Date date = parseDateParameter(req, OS_VALID_TILL);
		Organization organization = findOrganization(req);
		if (Objects.isNull(organization)) {
			notFound(req, resp, "Organization");
			return;
		}
		organization.getOSSubscription().setValidTill(date);
		logAPI("OrganizationAPI#changeValidTill - called by [ %s @ %s ] Organization : %s, ValidTill : %s",
				getAccount().getDisplayName(), req.getRemoteAddr(),
				organization, organization.getOSSubscription().getValidTill());
		odao.store(organization);
		sendMessageWithStatus(req, resp, t(req, "api.data_updated"),
				StatusCode.OK);
	}

	public void changeValidFrom(HttpServletRequest req,
			HttpServletResponse resp) throws IOException {

		Organization organization = findOrganization(req);
		if (Objects.isNull(organization)) {
			notFound(req, resp, "Organization");
			return;
		}
		// A blank OSValidFrom leaves date null, which clears the start date. A non-blank value
		// must parse with Format.parseDateCanonical, or the request fails with BAD_REQUEST before
		// anything is stored.
		Date date = null;
		try {
			String param = req.getParameter("OSValidFrom");
			if (StringUtils.isNotBlank(param)) {
				date = Format.parseDateCanonical(param);
			}
		} catch (ParseException e) {
			sendMessageWithStatus(req, resp, t(req, API_ILLEGAL_CHARACTERS),
					StatusCode.BAD_REQUEST);
			return;
		}
		organization.getOSSubscription().setValidFrom(date);
		logAPI("OrganizationAPI#changeValidFrom - called by [ %s @ %s ] Organization : %s, ValidFrom : %s",
				getAccount().getDisplayName(), req.getRemoteAddr(),
				organization, organization.getOSSubscription().getValidFrom());
		odao.store(organization);
		sendMessageWithStatus(req, resp, t(req, "api.data_updated"),
				StatusCode.OK);
	}

	public boolean changeSizeAllowed(HttpServletRequest req, HttpServletResponse resp) {
		return isAtLeastReseller();
	}

	public void changeSize(HttpServletRequest req, HttpServletResponse resp)
			throws IOException {
		String storageSizeGB = req.getParameter("storageSizeGB");
		Organization organization = findOrganization(req);
		if (Objects.isNull(organization)) {
			notFound(req, resp, "Organization");
			return;
		}

		// Determine user space assigned. Accept blank assigned to go to 0.
		long usedSpace = 0;
		if (StringUtils.isNotBlank(storageSizeGB)) {
			try {
				// The value is in gigabytes and may be fractional. BigDecimal multiplies exactly
				// and longValue drops any remaining fraction. Example: 1.5 gives 1.5 × 1073741824
				// = 1610612736 bytes. Text that is not a number throws NumberFormatException and
				// yields BAD_REQUEST.
				usedSpace = new BigDecimal(storageSizeGB).multiply(
						new BigDecimal(1024 * 1024 * 1024L)).longValue();
			} catch (NumberFormatException e) {
				sendMessageWithStatus(req, resp,
						t(req, API_ILLEGAL_CHARACTERS), StatusCode.BAD_REQUEST);
				return;
			}
		}

		// Determine the sum of the accounts in the org. Apply new quota if no exceeded.
		AccountFilterModel accountFilterModel = new AccountFilterModel();
		accountFilterModel.setMemberOfOrganizationOID(organization.getOID());
		List<Account> accounts = getDAOProvider().getAccountDAO()
				.getAccounts(accountFilterModel);
		// The new organization quota may not be smaller than the summed storage sizes of all
		// member accounts. Example: members with 2 GiB and 3 GiB give 5 GiB, so storageSizeGB=4 is
		// refused with PRECONDITION_FAILED while 5 is accepted. A blank value means 0 and is
		// refused whenever any member has storage assigned.
		long accountSizes = 0;
		for (Account account : accounts) {
			accountSizes += account.getOSSubscription().getStorageSize();
		}
        if (usedSpace < accountSizes) {
        	sendMessageWithStatus(req, resp, t(req, API_QUOTA_EXCEEDED),
					StatusCode.PRECONDITION_FAILED);
			return;
		}

		if (organization.getOSSubscription().getStorageSize() != usedSpace) {
			logInfo(organization
					+ ": Change of storage size from "
					+ Format.formatBytesShort(organization.getOSSubscription()
							.getStorageSize())
					+ " to "
					+ Format.formatBytesShort(usedSpace));
			// The old size is captured so changeSpaceAllowed receives both values. The log line
			// runs before that call, so it shows the gigabyte size as it was before the change.
			long oldSpace = organization.getOSSubscription().getStorageSize();
			logAPI("OrganizationAPI#changeSize - called by [ %s @ %s ] Organization : %s, Storagesize GB : %d",
					getAccount().getDisplayName(), req.getRemoteAddr(),
					organization,organization.getOSSubscription().getStorageSizeGB());
			organizationService.changeSpaceAllowed(organization.getOID(), oldSpace, usedSpace);
			sendMessageWithStatus(req, resp, t(req, "api.data_updated"),
					StatusCode.OK);
		} else {
			sendMessageWithStatus(req, resp, t(req, "api.data_unchanged"),
					StatusCode.OK);
		}
	}

	public boolean changeNotesAllowed(HttpServletRequest req, HttpServletResponse resp) {
		return isOrganizationAdminOrHasCreatePermission(req);
	}

	public void changeNotes(HttpServletRequest req, HttpServletResponse resp) throws IOException {

		String notes = req.getParameter(NOTES);
		Organization org = findOrganization(req);
		if (Objects.isNull(org)) {
			notFound(req, resp, "Organization");
			return;
		}
		// An absent notes parameter counts as unchanged. An empty string that differs from the
		// current notes is stored and clears them.
		if (null != notes && !notes.equals(org.getNotes())) {
			org.setNotes(notes);
			logAPI("OrganizationAPI#changeSize - called by [ %s @ %s ] Organization : %s, Notes : %s",
					getAccount().getDisplayName(), req.getRemoteAddr(),
					org, org.getNotes());
			odao.store(org);
			sendMessageWithStatus(req, resp, t(req, "api.data_updated"),
					StatusCode.OK);
		} else {
			sendMessageWithStatus(req, resp, t(req, "api.data_unchanged"),
					StatusCode.OK);
		}
	}

	public boolean renameAllowed(HttpServletRequest req, HttpServletResponse resp) {
		return isAtLeastReseller();
	}

	public void rename(HttpServletRequest req, HttpServletResponse resp)
			throws IOException {

		String name = req.getParameter(NAME);
		Organization org = findOrganization(req);
		if (Objects.isNull(org)) {
			notFound(req, resp, "Organization");
			return;
		}
		// Unlike store, the new name is saved without trimming, and a blank name is refused with
		// BAD_REQUEST rather than treated as unchanged.
		if (StringUtils.isBlank(name)) {
			sendMessageWithStatus(req, resp, t(req, "api.missing_parameters"),
					StatusCode.BAD_REQUEST);
			return;
		}
		if (!org.getName().equals(name)) {
			org.setName(name);
			logAPI("OrganizationAPI#rename - called by [ %s @ %s ] Organization : %s, Name : %s",
					getAccount().getDisplayName(), req.getRemoteAddr(),
					org, org.getName());
			odao.store(org);
			sendMessageWithStatus(req, resp, t(req, "api.data_updated"),
					StatusCode.OK);
		} else {
			sendMessageWithStatus(req, resp, t(req, "api.data_unchanged"),
					StatusCode.OK);
		}
	}

	public boolean getAllAllowed(HttpServletRequest req, HttpServletResponse resp) {
		return hasOrganizationAdminPermissions();
	}

	/**
	 * Builds an OrganizationFilterModel from the query and admin parameters and loads the matching
	 * organizations. It can narrow them by migration status, then pages them and adds
	 * per-organization flags to each JSON object.
	 */
	public void getAll(HttpServletRequest req, HttpServletResponse resp) throws IOException {
		Account account = getAccount();
		OrganizationFilterModel filter = new OrganizationFilterModel();

		String query = getQuery(req);

		// The token expired:true is stripped from the query and turned into the expired-only flag;
		// the rest becomes the name filter. Example: 'expired:true acme' gives expiredOnly with
		// name 'acme', while 'expired:true' alone sets no name.
		if (StringUtils.isNotBlank(query)) {
			if (query.contains("expired:true")) {
				query = query.replace("expired:true", "").trim();
				filter.setExpiredOnly(true);
			}
			if (StringUtils.isNotBlank(query)) {
				filter.setName(query.trim());
			}
		}

		// An explicit admin OID wins over an admin username, which is trimmed and lowercased. With
		// neither, accounts without server admin permission are limited to organizations
		// administered by their own OID.
		if (StringUtils.isNotBlank(req.getParameter(ADMIN_ACCOUNT_OID))) {
			filter.setAdminAccountOID(req.getParameter(ADMIN_ACCOUNT_OID));
		} else if (StringUtils.isNotBlank(req.getParameter(ADMIN_ACCOUNT_USERNAME))){
			filter.setAdminAccountUsername(req.getParameter(ADMIN_ACCOUNT_USERNAME).
					trim().toLowerCase());
		}  else if (!account.hasPermission(AdminPermission.INSTANCE)){
			filter.setAdminAccountOID(account.getOID());
		}

		// Limit to the administered orgs if an orgCreate account.
		if (account.hasPermission(OrganizationCreatePermission.INSTANCE) &&
			!account.hasPermission(AdminPermission.INSTANCE)) {
			// Every OrganizationAdminPermission held by the account adds its organization OID to
			// the filter. If none was added the OID list is still null, so an empty OID is added
			// to leave the filter with a list.
			Collection<Permission> permissions = account.getPermissions();
			for (Permission permission : permissions) {
				if (permission instanceof OrganizationAdminPermission) {
					String uuid = ((OrganizationAdminPermission) permission)
							.getOrganizationOID();
					filter.addOrgOID(uuid);
				}
			}
			if (filter.getOrgOIDs() == null) {
				filter.addOrgOID("");
			}

		}

		logAPI("OrganizationAPI#getAll - called by [Account : %s @ %s ]",
				getAccount().getDisplayName(), req.getRemoteAddr());
		List<Organization> resultList = odao.getAll(filter);

		Pageable<Organization> paginator = new Pageable<>(resultList);

		// The parameter is uppercased and matched by prefix against the enum names in declaration
		// order; the first name that starts with it wins. A value starting with '-' starts as
		// PLACEHOLDER unless a name also matches. When nothing matches, status stays null and only
		// organizations whose status compares equal to null are kept.
		String statusParam = req.getParameter("migrationStatus");
		if (StringUtils.isNotBlank(statusParam)) {
			MigrationStatus status = null;
			if ((statusParam.startsWith("-"))) {
				status = MigrationStatus.PLACEHOLDER;
			}
			MigrationStatus[] statusValues = MigrationStatus.values();
			for (MigrationStatus migrationStatus : statusValues) {
				if (migrationStatus.name().startsWith(statusParam.toUpperCase())) {
					status = migrationStatus;
					break;
				}
			}
			List<Organization> statusList = new ArrayList<>(resultList.size());
			for (Organization organization : resultList) {
				if (ServiceMigration.getMigrationStatus(organization) == status) {
					statusList.add(organization);
				}
			}
			// Paging applies to the status-filtered list, so page numbers and totals refer to the
			// matches rather than to all loaded organizations.
			paginator = new Pageable<>(statusList);
		}

		paginator.initFromRequest(req.getParameter(PAGE), req.getParameter(SIZE));
		try {
			JSONArray array = new JSONArray();
			// Each entry on the page gets hasReseller, ownOrganization and hasAvatar.
			// ownOrganization is true only when the caller is a member of exactly that
			// organization. Migration progress is added only for server admins, when the status is
			// not UNKNOWN and the migrator reports a connection.
			for (Organization org: paginator.getListForCurrentPage()) {
				JSONObject json = organizationToJSON(org, odao);
				json.put("hasReseller", hasReseller(org));
				json.put(OWN_ORGANIZATION,
						account.isMemberOfOrganization() && account.getOrganizationOID().equals(org.getOID()));
				if (account.hasPermission(AdminPermission.INSTANCE)) {
					MigrationStatus migrationStatus = ServiceMigration
							.getMigrationStatus(org);
					if (migrationStatus != MigrationStatus.UNKNOWN
							&& migrator.isConnected2()) {
						json.put("migrationPercentage",
								migrator.getOrganizationMigrationPercentage(org));
						json.put("migrationStatus", migrationStatus.name());
					}
				}
				json.put("hasAvatar", ThumbnailCache.getInstance(getController()).hasThumbnail(org.getOID()));
				array.put(json);
			}
			sendResultSetWithPageable(req, resp, array, paginator);
		} catch (JSONException e) {
			logAPI("Couldn't get organizations");
			sendMessageWithStatus(req, resp, t(req, "api.server_error"),
					StatusCode.INTERNAL_SERVER_ERROR);
		}
	}

	public boolean getInfoAllowed(HttpServletRequest req, HttpServletResponse resp) {
		return isOrganizationAdminOrHasCreatePermission(req);
	}

	public void getInfo(HttpServletRequest req, HttpServletResponse resp) throws IOException {
		Account account = getAccount();
		Organization org = findOrganization(req);
		if (Objects.isNull(org)) {
			notFound(req, resp, "Organization");
			return;
		}
		logAPI("OrganizationAPI#getInfo - called by [Account : %s @ %s ] Organization : %s",
				getAccount().getDisplayName(), req.getRemoteAddr(), org);
		try {
			// Adds storageAssigned after organizationToJSON and computes ownOrganization with a
			// null-safe check of the account.
			JSONObject jsonObject = organizationToJSON(org, odao);
			jsonObject.put(STORAGE_ASSIGNED, odao.countSpaceAssigned(org.getOID()));
			jsonObject.put(OWN_ORGANIZATION,
					account != null && account.isMemberOfOrganization() && account.getOrganizationOID().equals(org.getOID()));
			sendResultSet(req, resp, jsonObject);
		} catch (JSONException e) {
			logAPI("Couldn't get info for %s", org);
			sendMessageWithStatus(req, resp, t(req, "api.server_error"),
					StatusCode.INTERNAL_SERVER_ERROR);
		}
	}

	public boolean getDomainsAllowed(HttpServletRequest req, HttpServletResponse resp) {
		return isOrganizationAdminOrHasCreatePermission(req);
	}

	public void getDomains(HttpServletRequest req, HttpServletResponse resp) throws IOException {

		Account account = getAccount();
		Organization org = findOrganization(req);
		if (Objects.isNull(org)) {
			notFound(req, resp, "Organization");
			return;
		}
		logAPI("OrganizationAPI#getdomains - called by [Account : %s @ %s ] Organization : %s",
				account.getDisplayName(), req.getRemoteAddr(), org);
		JSONArray resultSet = new JSONArray();
		for (String domain : org.getDomains()) {
			resultSet.put(domain);
		}
		sendResultSet(req, resp, resultSet);
	}

	public boolean getFoldersAllowed(HttpServletRequest req, HttpServletResponse resp) {
		return isOrganizationAdminOrHasCreatePermission(req);
	}

	public void getFolders(HttpServletRequest req, HttpServletResponse resp) throws IOException {

		Account account = getAccount();
		Organization org = findOrganization(req);
		if (Objects.isNull(org)) {
			notFound(req, resp, "Organization");
			return;
		}
		logAPI("OrganizationAPI#getFolders - called by [Account : %s @ %s ] Organization : %s",
				account.getDisplayName(), req.getRemoteAddr(), org);
		String query = getQuery(req);
		FolderSettingsFilterModel filter;
		// A null query lists through FolderSettingsFilterModel.all; any other query is trimmed and
		// passed as keyword with the same limit argument. setMemberOfOrganizationOID then narrows
		// the filter to this organization before each FolderSettings is reduced to its FolderInfo.
		if (null == query) {
			filter = FolderSettingsFilterModel.all(500);
		} else {
			filter = FolderSettingsFilterModel.byKeyword(query.trim(), 500);
		}
		filter.setMemberOfOrganizationOID(org.getOID());
		Collection<FolderSettings> folderSettingsList =
				getDAOProvider().getFolderSettingsDAO().get(filter);
		Collection<FolderInfo> folderInfos = new ArrayList<>(
				folderSettingsList.size());
		for (FolderSettings folderSettings : folderSettingsList) {
			folderInfos.add(folderSettings.getFolder());
		}
		
		JSONArray resultSet = new JSONArray();
		JSONConverter converter = new FolderInfoJSONConverter(getController());
		for (FolderInfo foInfo : folderInfos) {
			resultSet.put(converter.convert(foInfo));
		}
		sendResultSet(req, resp, resultSet);
	}

	public boolean getAccountsAllowed(HttpServletRequest req, HttpServletResponse resp) {
		return isOrganizationAdminOrHasCreatePermission(req);
	}

	public void getAccounts(HttpServletRequest req, HttpServletResponse resp) throws IOException {

		Account account = getAccount();
		Organization org = findOrganization(req);
		if (Objects.isNull(org)) {
			notFound(req, resp, "Organization");
			return;
		}
		logAPI("OrganizationAPI#getAccounts - called by [Account : %s @ %s ] Organization : %s",
				account.getDisplayName(), req.getRemoteAddr(), org);
		// Lists plain members first, then every account holding admin permission for this
		// organization, so an admin who is also a member appears once. isServerAdmin here holds
		// the caller's organization create permission; callers without it do not see accounts that
		// have create permission in either list.
		OrganizationAdminPermission orgAdminPermission = new OrganizationAdminPermission(
				org.getOID());
		boolean isServerAdmin = account
				.hasPermission(OrganizationCreatePermission.INSTANCE);
		Collection<Account> members = getDAOProvider().getAccountDAO()
				.findByOrgID(org.getOID());
		Collection<Account> orgAdminMembers = getDAOProvider().getAccountDAO()
				.findWithPermission(orgAdminPermission);
		try {
			JSONArray resultSet = new JSONArray();
			for (Account member : members) {
				if (member.hasPermission(orgAdminPermission)) {
					// Included in next list
					continue;
				}
				if (!isServerAdmin
						&& member
								.hasPermission(OrganizationCreatePermission.INSTANCE)) {
					// Do not include resellers
					continue;
				}
				JSONObject json = AccountsAPIServlet.accountToJSON(member);
				json.put(STORAGE_SIZE, member.getOSSubscription().getStorageSize());
				json.put(IS_MEMBER, true);
				json.put(IS_ORG_ADMIN, false);
				json.put("organizationID", member.getOrganizationOID());
				resultSet.put(json);
			}

			for (Account orgAdmin : orgAdminMembers) {
				if (!isServerAdmin
						&& orgAdmin
								.hasPermission(OrganizationCreatePermission.INSTANCE)) {
					// Do not include resellers
					continue;
				}
				JSONObject json = AccountsAPIServlet.accountToJSON(orgAdmin);
				json.put(STORAGE_SIZE, orgAdmin.getOSSubscription().getStorageSize());
				// An admin may belong to another organization. isMember reports whether the
				// admin's own organization is this one, and organizationID shows which one it is.
				json.put(IS_MEMBER, org.getOID().equals(orgAdmin.getOrganizationOID()));
				json.put(IS_ORG_ADMIN, true);
				json.put("organizationID", orgAdmin.getOrganizationOID());
				resultSet.put(json);
			}

			sendResultSet(req, resp, resultSet);
		} catch (JSONException e) {
			logAPI("Couldn't get accounts for %s", org);
			sendMessageWithStatus(req, resp, t(req, "api.server_error"),
					StatusCode.INTERNAL_SERVER_ERROR);
		}
	}

	public boolean getGroupsAllowed(HttpServletRequest req, HttpServletResponse resp) {
		return isOrganizationAdminOrHasCreatePermission(req);
	}

	public void getGroups(HttpServletRequest req, HttpServletResponse resp) throws IOException {

		Organization org = findOrganization(req);
		if (Objects.isNull(org)) {
			notFound(req, resp, "Organization");
			return;
		}
		logAPI("OrganizationAPI#getGroups - called by [Account : %s @ %s ] Organization : %s",
				getAccount().getDisplayName(), req.getRemoteAddr(), org);
		// Groups are found by organization OID and converted one by one; a single JSON failure
		// answers INTERNAL_SERVER_ERROR for the whole list.
		Collection<Group> list = getDAOProvider().getGroupDAO().findByOrgID(
				org.getOID());
		try {
			JSONArray resultSet = new JSONArray();
			for (Group group : list) {
				JSONObject json = new GroupJSONConverter(getController()).convert(group);
				resultSet.put(json);
			}
			sendResultSet(req, resp, resultSet);
		} catch (JSONException e) {
			logAPI("Couldn't get groups for %s", org);
			sendMessageWithStatus(req, resp, t(req, "api.server_error"),
					StatusCode.INTERNAL_SERVER_ERROR);
		}
	}

	public boolean saveDomainsToOrganizationAllowed(HttpServletRequest req, HttpServletResponse resp) {
		return isOrganizationAdminOrHasCreatePermission(req);
	}

	public void saveDomainsToOrganization(HttpServletRequest req, HttpServletResponse resp) throws IOException {

		Account account = getAccount();
		Organization org = findOrganization(req);
		if (Objects.isNull(org)) {
			notFound(req, resp, "Organization");
			return;
		}
		logAPI("OrganizationAPI#saveDomainsToOrganization - called by [Account : %s @ %s ] Organization : %s",
				account.getDisplayName(), req.getRemoteAddr(), org);
		// The submitted list replaces the stored domains. Each entry is checked against other
		// organizations first, and the first conflict answers CONFLICT with nothing changed.
		// Sending no domains[] parameter at all clears the list.
		List<String> domains = new ArrayList<>();
		String[] params = req.getParameterValues("domains[]");
		if (null != params) {
			for (String domain : params) {
				if (odao.existsOtherOrganizationWithDomain(org, domain)) {
					sendMessageWithStatus(req, resp,
							t(req, "api.already_exists"), StatusCode.CONFLICT);
					return;
				}
				domains.add(domain);
			}
		}
		org.setDomains(domains);
		odao.store(org);
		sendMessageWithStatus(req, resp, t(req, "api.data_updated"),
				StatusCode.OK);
	}

	public boolean saveAccountsToOrganizationAllowed(HttpServletRequest req, HttpServletResponse resp) {
		return isOrganizationAdminOrHasCreatePermission(req);
	}

	/**
	 * Reconciles the organization's members and admins with the submitted list. Accounts are named
	 * by accountID[] or accountName[]. isMember[] and isOrgAdmin[] are parallel arrays holding the
	 * flags for the IDs first, then those for the names. Accounts that are processed with
	 * membership or admin kept leave the working set, and whoever is left afterwards loses rights,
	 * subject to the reseller rules.
	 */
	public void saveAccountsToOrganization(HttpServletRequest req, HttpServletResponse resp) throws IOException {

		Account account = getAccount();
		Organization org = findOrganization(req);
		if (Objects.isNull(org)) {
			notFound(req, resp, "Organization");
			return;
		}
		logAPI("OrganizationAPI#saveAccountsToOrganization - called by [Account : %s @ %s ] Organization : %s",
				account.getDisplayName(), req.getRemoteAddr(), org);
		String[] accountIDs = req.getParameterValues("accountID[]");
		String[] accountNames = req.getParameterValues("accountName[]");
		String[] isMemberParams = req.getParameterValues("isMember[]");
		String[] isOrgAdminParams = req.getParameterValues("isOrgAdmin[]");
		OrganizationAdminPermission orgAdminPermission = new OrganizationAdminPermission(org.getOID());
		Collection<Account> memberList = getDAOProvider().getAccountDAO()
				.findByOrgID(org.getOID());
		Collection<Account> orgAdminList = getDAOProvider().getAccountDAO().findWithPermission(
				orgAdminPermission);
		// Working set of current members and admins. The HashSet drops accounts in both lists, and
		// remove matches freshly loaded accounts through Account's equals and hashCode.
		HashSet<Account> members = new HashSet<>();
		members.addAll(memberList);
		members.addAll(orgAdminList);
		// Admin rights of others may be changed only by a server admin, an account with create
		// permission or an admin of this organization; membership changes below do not depend on
		// this flag.
		boolean admin = account.hasPermission(AdminPermission.INSTANCE);
		admin |= account.hasPermission(OrganizationCreatePermission.INSTANCE);
		admin |= account.hasPermission(orgAdminPermission);
		if (null != accountIDs) {
			for (int i = 0; i < accountIDs.length; i++) {
				if (StringUtils.isNotBlank(accountIDs[i])) {
					boolean changed = false;
					Account toUpdate = getDAOProvider().getAccountDAO()
							.findByID(accountIDs[i]);
					if (null == toUpdate) {
						logAPI("Could not find account with ID %s", accountIDs[i]);
						sendMessageWithStatus(req, resp, t(req, API_ACCOUNT_NOT_FOUND), StatusCode.NOT_FOUND);
						return;
					}

					// Flags are read at the same index as the ID, so the flag arrays must be at
					// least as long as accountID[]. Boolean.parseBoolean treats anything but
					// 'true', in any case, as false.
					boolean wantAdmin = Boolean.parseBoolean(isOrgAdminParams[i]);
					boolean wantMember = Boolean.parseBoolean(isMemberParams[i]);

					boolean currentAdmin = toUpdate.hasPermission(orgAdminPermission);
					boolean currentMember = org.getOID().equals(toUpdate.getOrganizationOID());
					boolean isServerAdmin = toUpdate.hasPermission(AdminPermission.INSTANCE);

					// An account counts as a restricted reseller only with create permission, the
					// restrict setting on and no server admin permission.
					boolean resellerRestrict = ConfigurationServerEntry.ORGANIZATION_ADMIN_RESTRICT
							.getValueBoolean(getController());
					boolean accountIsReseller = toUpdate
							.hasPermission(OrganizationCreatePermission.INSTANCE) && resellerRestrict && !isServerAdmin;

					if (admin) {
						if (wantAdmin) {
							if (!currentAdmin) {
								toUpdate.grant(orgAdminPermission);
								changed = true;
							}
							members.remove(toUpdate);
						} else if (currentAdmin) {
							// Revoking admin from a restricted reseller needs a server admin
							// caller. Otherwise the account keeps the permission but still leaves
							// the working set.
							if (!accountIsReseller || account.hasPermission(AdminPermission.INSTANCE)) {
								toUpdate.revoke(orgAdminPermission);
							}
							members.remove(toUpdate);
							changed = true;
						}
					}

					if (wantMember) {
						if (!currentMember) {
							// Moving an account into or out of the organization requires
							// hasPermissionToChangeOrganization; a refusal answers FORBIDDEN and
							// stops the whole request.
							if (hasPermissionToChangeOrganization(toUpdate,
									org.getOID())) {
								toUpdate.setOrganizationOID(org.getOID());
							} else {
								sendMessageWithStatus(req, resp, t(req,
										API_PERMISSION_DENIED),
										StatusCode.FORBIDDEN);
								return;
							}
							changed = true;
						}
						members.remove(toUpdate);
					} else {
						// not member
						if (currentMember) {
							if (hasPermissionToChangeOrganization(toUpdate,
									null)) {
								toUpdate.setOrganizationOID(null);
							} else {
								sendMessageWithStatus(req, resp, t(req,
										API_PERMISSION_DENIED),
										StatusCode.FORBIDDEN);
								return;
							}
							changed = true;
						}
					}
					// Each account is stored as soon as it is processed, so accounts stored before
					// a later error in the same request keep their changes. Both limit failures
					// answer with API_QUOTA_EXCEEDED, and an account outside the organization's
					// domains gives CONFLICT.
					if (changed) {
						try {
							getDAOProvider().getAccountDAO().store(toUpdate);
						} catch (OrganizationStorageExceededException qe) {
							logInfo(qe.getMessage());
							sendMessageWithStatus(req, resp, t(req, API_QUOTA_EXCEEDED),
									StatusCode.PRECONDITION_FAILED);
							return;
						} catch (MaximumUsersInOrganizationReachedException e) {
							logInfo(e.getMessage());
							sendMessageWithStatus(req, resp, t(req, API_QUOTA_EXCEEDED),
									StatusCode.REQUEST_TOO_LONG);
							return;
						} catch (OrganizationNotInDomainsException adr) {
							logInfo(adr.getMessage());
							sendMessageWithStatus(req, resp, t(req, API_ACCOUNT_NOT_IN_DOMAIN),
									StatusCode.CONFLICT);
							return;
						}

					}
				}
			}
		}

		if (null != accountNames) {
			// Flags for names continue after those for IDs. Example: two accountID[] values and
			// one accountName[] value read the name's flags at index 2 of isMember[] and
			// isOrgAdmin[].
			int offset = null != accountIDs ? accountIDs.length : 0;
			for (int i = 0; i < accountNames.length; i++) {
				if (StringUtils.isNotBlank(accountNames[i])) {
					boolean changed = false;
					Account toUpdate = getDAOProvider().getAccountDAO()
							.findByUsername(accountNames[i]);
					if (null == toUpdate) {
						logAPI("An account name was not recognized %s",
								accountNames[i]);
						sendMessageWithStatus(req, resp, t(req, API_ACCOUNT_NOT_FOUND), StatusCode.NOT_FOUND);
						return;
					}

					boolean wantAdmin = Boolean.parseBoolean(isOrgAdminParams[i + offset]);
					boolean wantMember = Boolean.parseBoolean(isMemberParams[i + offset]);

					boolean currentAdmin = toUpdate.hasPermission(orgAdminPermission);
					boolean currentMember = org.getOID().equals(toUpdate.getOrganizationOID());
					boolean isServerAdmin = toUpdate.hasPermission(AdminPermission.INSTANCE);

					boolean resellerRestrict = ConfigurationServerEntry.ORGANIZATION_ADMIN_RESTRICT
							.getValueBoolean(getController());
					boolean accountIsReseller = toUpdate
							.hasPermission(OrganizationCreatePermission.INSTANCE) && resellerRestrict && !isServerAdmin;

					if (admin) {
						if (wantAdmin) {
							if (!currentAdmin) {
								toUpdate.grant(orgAdminPermission);
								changed = true;
							}
							members.remove(toUpdate);
						} else if (currentAdmin) {
							if (!accountIsReseller || account.hasPermission(AdminPermission.INSTANCE)) {
								toUpdate.revoke(orgAdminPermission);
							}
							members.remove(toUpdate);
							changed = true;
						}
					}

					if (wantMember) {
						if (!currentMember) {
							if (hasPermissionToChangeOrganization(toUpdate, org.getOID())) {
								toUpdate.setOrganizationOID(org.getOID());
							} else {
								sendMessageWithStatus(req, resp,
										t(req, API_PERMISSION_DENIED),
										StatusCode.FORBIDDEN);
								return;
							}
							changed = true;
						}
						members.remove(toUpdate);
					} else {
						// not member
						if (currentMember) {
							if (hasPermissionToChangeOrganization(toUpdate, null)) {
								toUpdate.setOrganizationOID(null);
							} else {
								sendMessageWithStatus(req, resp,
										t(req, API_PERMISSION_DENIED),
										StatusCode.FORBIDDEN);
								return;
							}
							changed = true;
						}
					}
					if (changed) {
						try {
							getDAOProvider().getAccountDAO().store(toUpdate);
						} catch (OrganizationStorageExceededException qe) {
							logInfo(qe.getMessage());
							sendMessageWithStatus(req, resp, t(req, API_QUOTA_EXCEEDED),
									StatusCode.PRECONDITION_FAILED);
							return;
						} catch (MaximumUsersInOrganizationReachedException e) {
							logInfo(e.getMessage());
							sendMessageWithStatus(req, resp, t(req, API_QUOTA_EXCEEDED),
									StatusCode.REQUEST_TOO_LONG);
							return;
						} catch (OrganizationNotInDomainsException adr) {
							logInfo(adr.getMessage());
							sendMessageWithStatus(req, resp, t(req, API_ACCOUNT_NOT_IN_DOMAIN),
									StatusCode.CONFLICT);
							return;
						}

					}
				}
			}
		}

		// Now all updates are done. Resolve the remainng members.
		for (Account remaining : members) {
			if (remaining.hasPermission(OrganizationCreatePermission.INSTANCE)
					&& !account
							.hasPermission(OrganizationCreatePermission.INSTANCE)) {
				// skip removal of org creators (unless the caller is a creator too)
				continue;
			}
			// An entry whose loaded organization is still this one is skipped, which leaves its
			// membership and admin permission untouched.
			if (StringUtils.isNotBlank(remaining.getOrganizationOID())
					&& remaining.getOrganizationOID().equals(org.getOID())) {
				// Still member of this org
				continue;
			}
			// Only a server admin caller clears the organization of a remaining account; other
			// callers only have the admin permission revoked below.
			if (account.hasPermission(AdminPermission.INSTANCE)) {
				remaining.setOrganizationOID(null);
			}
			boolean isServerAdmin = remaining.hasPermission(AdminPermission.INSTANCE);
			boolean resellerRestrict = ConfigurationServerEntry.ORGANIZATION_ADMIN_RESTRICT
					.getValueBoolean(getController());
			boolean accountIsReseller = remaining
					.hasPermission(OrganizationCreatePermission.INSTANCE) && resellerRestrict && !isServerAdmin;
			if (!accountIsReseller || account.hasPermission(AdminPermission.INSTANCE)) {
				// Restricted resellers keep their admin permission unless a server admin acts
				remaining.revoke(orgAdminPermission);
			}

			// Each remaining account that reaches this point is stored, even when nothing on it
			// changed.
			getDAOProvider().getAccountDAO().store(remaining);
		}

		sendMessageWithStatus(req, resp, t(req, "api.data_updated"),
				StatusCode.OK);
	}

	public boolean saveGroupsToOrganizationAllowed(HttpServletRequest req, HttpServletResponse resp) {
		return isOrganizationAdminOrHasCreatePermission(req);
	}

	/**
	 * Reconciles the organization's groups. Groups listed by groupID[] are attached and get admin
	 * permission from isOrgAdmin[] at the same index. groupName[] entries create new groups in the
	 * organization. Every previously attached group not listed by ID is detached.
	 */
	public void saveGroupsToOrganization(HttpServletRequest req, HttpServletResponse resp) throws IOException {

		Account account = getAccount();
		Organization org = findOrganization(req);
		if (Objects.isNull(org)) {
			notFound(req, resp, "Organization");
			return;
		}
		logAPI("OrganizationAPI#saveGroupsToOrganization - called by [Account : %s @ %s ] Organization : %s",
				account.getDisplayName(), req.getRemoteAddr(), org);
		String[] groupIdsList = req.getParameterValues("groupID[]");
		String[] groupNamesList = req.getParameterValues("groupName[]");
		String[] isOrgAdminList = req.getParameterValues("isOrgAdmin[]");
		Collection<Group> groups = getDAOProvider().getGroupDAO().findByOrgID(
				org.getOID());
		OrganizationAdminPermission orgAdminPermission = new OrganizationAdminPermission(org.getOID());
		boolean admin = account.hasPermission(AdminPermission.INSTANCE);
		admin |= account.hasPermission(OrganizationCreatePermission.INSTANCE);
		admin |= account.hasPermission(orgAdminPermission);

		// IDs are processed only when isOrgAdmin[] is also sent. Without it no listed group is
		// kept, and every currently attached group is detached at the end.
		if (null != groupIdsList && null != isOrgAdminList) {
			for (int i = 0; i < groupIdsList.length; i++) {
				if (StringUtils.isNotBlank(groupIdsList[i])) {
					boolean changed = false;
					Group toAdd = getDAOProvider().getGroupDAO().findByID(
							groupIdsList[i]);
					if (null == toAdd) {
						logAPI("Could not find group with ID %s",
								groupIdsList[i]);
						sendMessageWithStatus(req, resp, t(req, API_GROUP_NOT_FOUND), StatusCode.NOT_FOUND);
						return;
					}
					if (! groups.contains(toAdd)) {
						toAdd.setOrganizationOID(org.getOID());
						changed = true;
					}
					boolean wantAdmin = Boolean.parseBoolean(isOrgAdminList[i]);
					// Without admin rights the caller can attach groups, but their admin
					// permission stays as it is.
					if (admin) {
						if (wantAdmin) {
							if (!toAdd.hasPermission(orgAdminPermission)) {
								toAdd.grant(orgAdminPermission);
								changed = true;
							}
						} else {
							if (toAdd.hasPermission(orgAdminPermission)) {
								toAdd.revoke(orgAdminPermission);
								changed = true;
							}
						}
					}
					if (changed) {
						getDAOProvider().getGroupDAO().store(toAdd);
					}
					// Removing the group from the loaded collection keeps the final loop from
					// detaching it.
					groups.remove(toAdd);
				}
			}
		}
		if (null != groupNamesList) {
			for (int i = 0; i < groupNamesList.length; i++) {
				if (StringUtils.isNotBlank(groupNamesList[i])) {
					// Each name creates a new group; no existing group with that name is looked
					// up.
					Group toAdd = new Group(groupNamesList[i]);
					toAdd.setOrganizationOID(org.getOID());
					getDAOProvider().getGroupDAO().store(toAdd);
				}
			}
		}
		// Now all updates are done. Resolve the remainng groups.
		for (Group remaining : groups) {
			// Groups left in the collection were attached before but not listed by ID, so they
			// lose the organization OID; their admin permission is not changed.
			remaining.setOrganizationOID(null);
			getDAOProvider().getGroupDAO().store(remaining);
		}

		sendMessageWithStatus(req, resp, t(req, "api.data_updated"),
				StatusCode.OK);
	}

	public boolean addAdminAllowed(HttpServletRequest req, HttpServletResponse resp) {
		return isOrganizationAdminOrHasCreatePermission(req);
	}

	public void addAdmin(HttpServletRequest req, HttpServletResponse resp)
			throws IOException {
		// Grants admin of this organization to the account in accountId without changing its
		// membership. A blank id gives BAD_REQUEST and an unknown one gives NOT_FOUND.
		String accountID = req.getParameter(ACCOUNT_TARGET_ID);
		Organization org = findOrganization(req);
		if (Objects.isNull(org)) {
			notFound(req, resp, "Organization");
			return;
		}

		if (StringUtils.isBlank(accountID)) {
			sendMessageWithStatus(req, resp, t(req,
					"api.parameter_missing", ACCOUNT_TARGET_ID),
					StatusCode.BAD_REQUEST);
			return;
		}
		Account toUpdate = getDAOProvider().getAccountDAO().findByID(accountID);
		if (null == toUpdate) {
			sendMessageWithStatus(req, resp, t(req,
					API_ACCOUNT_NOT_NOT_FOUND, accountID),
					StatusCode.NOT_FOUND);
			return;
		}
		logAPI("OrganizationAPI#addAdmin - called by [Account : %s @ %s ] Organization : %s, Target Account : %s",
				getAccount().getDisplayName(), req.getRemoteAddr(),
				org.getName(), toUpdate);

		toUpdate.grant(new OrganizationAdminPermission(org.getOID()));
		getDAOProvider().getAccountDAO().store(toUpdate);
		sendMessageWithStatus(req, resp, t(req, "api.data_created"),
				StatusCode.OK);
	}

	public boolean removeAdminAllowed(HttpServletRequest req, HttpServletResponse resp) {
		return isOrganizationAdminOrHasCreatePermission(req);
	}

	public void removeAdmin(HttpServletRequest req, HttpServletResponse resp)
			throws IOException {
		// The account is looked up before the organization, but an unknown organization is still
		// reported first.
		Account toUpdate = getDAOProvider().getAccountDAO().findByID(
				req.getParameter(ACCOUNT_TARGET_ID));
		Organization org = findOrganization(req);
		if (Objects.isNull(org)) {
			notFound(req, resp, "Organization");
			return;
		}
		if (null == toUpdate) {
			sendMessageWithStatus(req, resp, t(req, API_ACCOUNT_NOT_NOT_FOUND),
					StatusCode.NOT_FOUND);
			return;
		}
		logAPI("OrganizationAPI#removeAdmin - called by [Account : %s @ %s ] Organization : %s, Target Account : %s",
				getAccount().getDisplayName(), req.getRemoteAddr(), org, toUpdate);

		toUpdate.revoke(new OrganizationAdminPermission(org.getOID()));
		getDAOProvider().getAccountDAO().store(toUpdate);
		sendMessageWithStatus(req, resp, t(req, "api.data_deleted"),
				StatusCode.OK);
	}

	public boolean setJSONAllowed(HttpServletRequest req, HttpServletResponse resp) {
		return isAtLeastReseller();
	}

	/**
	 * Copies every request parameter except action and id, compared without case, into the
	 * organization's JSON data as a string. Parameters sent with several values are skipped. Any
	 * single-valued one sets changed even if the stored value is equal, so such a request always
	 * stores.
	 */
	public void setJSON(HttpServletRequest req, HttpServletResponse resp) throws IOException {

		Organization org = findOrganization(req);
		if (Objects.isNull(org)) {
			notFound(req, resp, "Organization");
			return;
		}

		logAPI("OrganizationAPI#setJSON - called by [Account : %s @ %s ] Organization : %s",
				getAccount().getDisplayName(), req.getRemoteAddr(), org);
		Map<String, String[]> params = req.getParameterMap();
		try {
			boolean changed = false;
			JSONObject json = org.getJSONObject();
			Set<String> keys = params.keySet();
			for (String key : keys) {
				if ("action".equalsIgnoreCase(key) || ORGANIZATION_ID.equalsIgnoreCase(key)) {
					continue;
				}
				String[] value = params.get(key);
				if (1 == value.length) {
					json.put(key, value[0]);
					changed = true;
				}
			}
			org.setJSONObject(json);
			if (changed) {
				odao.store(org);
				sendMessageWithStatus(req, resp, t(req, "api.data_updated"),
						StatusCode.OK);
			} else {
				sendMessageWithStatus(req, resp, t(req, "api.data_unchanged"),
						StatusCode.OK);
			}
		} catch (JSONException e) {
			logAPI("Couldn't set JSON for %s", org);
			sendMessageWithStatus(req, resp, t(req, "api.server_error"),
					StatusCode.INTERNAL_SERVER_ERROR);
		}
	}

	public boolean removeJSONAllowed(HttpServletRequest req, HttpServletResponse resp) {
		return isAtLeastReseller();
	}

	public void removeJSON(HttpServletRequest req, HttpServletResponse resp) throws IOException {

		Organization org = findOrganization(req);
		if (Objects.isNull(org)) {
			notFound(req, resp, "Organization");
			return;
		}

		logAPI("OrganizationAPI#removeJSON - called by [Account : %s @ %s ] Organization : %s",
				getAccount().getDisplayName(), req.getRemoteAddr(), org);
		boolean changed = false;
		Map<String, String[]> params = req.getParameterMap();

		JSONObject json = org.getJSONObject();

		Set<String> keys = params.keySet();
		for (String key : keys) {
			if ("action".equalsIgnoreCase(key) || ORGANIZATION_ID.equalsIgnoreCase(key)) {
				continue;
			}
			// A key counts as changed only when it existed, since JSONObject.remove returns null
			// for a missing key; if no key existed, nothing is stored.
			Object old = json.remove(key);
			if (null != old) {
				changed = true;
			}
		}
		org.setJSONObject(json);

		if (changed) {
			odao.store(org);
			sendMessageWithStatus(req, resp, t(req, "api.data_updated"),
					StatusCode.OK);
		} else {
			sendMessageWithStatus(req, resp, t(req, "api.data_unchanged"),
					StatusCode.OK);
		}
	}

	public boolean restrictOrgToDomainAllowed(HttpServletRequest req, HttpServletResponse resp) {
		return isOrganizationAdminOrHasCreatePermission(req);
	}

	public void restrictOrgToDomain(HttpServletRequest req, HttpServletResponse resp) throws IOException {

		String restrictToDomains = req.getParameter(RESTRICT_TO_DOMAIN);
		Organization org = findOrganization(req);
		if (Objects.isNull(org)) {
			notFound(req, resp, "Organization");
			return;
		}
		if (StringUtils.isBlank(restrictToDomains)) {
			sendMessageWithStatus(req, resp, t(req,
					"api.parameter_missing", RESTRICT_TO_DOMAIN),
					StatusCode.BAD_REQUEST);
			return;
		}
		// Boolean.parseBoolean is true only for 'true' in any case, so any other non-blank value,
		// such as 'yes', stores false.
		boolean dontRestrict = Boolean.parseBoolean(restrictToDomains);
		org.setRestrictedToDomain(dontRestrict);

		logAPI("OrganizationAPI#restrictOrgToDomain - called by [Account : %s @ %s ] Organization : %s, restrictToDomain: %b",
				getAccount().getDisplayName(), req.getRemoteAddr(), org, dontRestrict);
		odao.store(org);
		sendMessageWithStatus(req, resp, t(req, "api.data_updated"),
				StatusCode.OK);
	}

	public boolean simplifiedCreateAllowed(HttpServletRequest req, HttpServletResponse resp) {
		Account account = getAccount();
		// Unlike isAtLeastReseller, create permission is enough here even when the restrict
		// setting is on.
		return Objects.nonNull(account) && (account.hasPermission(AdminPermission.INSTANCE)
				|| account
				.hasPermission(OrganizationCreatePermission.INSTANCE));
	}

	public void simplifiedCreate(HttpServletRequest req, HttpServletResponse resp) throws IOException {
		Account account = getAccount();
		String orgname = req.getParameter("name");
		logAPI("OrganizationAPI#simplifiedCreate - called by [ %s @ %s ] Organization : %s",
				account.getDisplayName(), req.getRemoteAddr(), orgname);
		try {
			// The name is passed on as given, with no blank check in this handler; any
			// TranslatableException becomes INTERNAL_SERVER_ERROR.
			organizationService.simplifiedCreate(orgname);
		} catch (TranslatableException se) {
			logInfo(se.getMessage());
			sendMessageWithStatus(req, resp,
					t(req, "api.server_error"), StatusCode.INTERNAL_SERVER_ERROR);
			return;
        }
		sendMessageWithStatus(req, resp, t(req, "api.data_created"),
				StatusCode.CREATED);
	}

	public boolean cancelSubscriptionAllowed(HttpServletRequest req, HttpServletResponse resp) {
		return isOrganizationAdminOrHasCreatePermission(req);
	}

	public void cancelSubscription(HttpServletRequest req, HttpServletResponse resp) throws IOException {
		Account account = getAccount();
		String id = req.getParameter(ORGANIZATION_ID);
		logAPI("OrganizationAPI#cancelSubscription - called by [ %s @ %s ] Organization : %s",
				account.getDisplayName(), req.getRemoteAddr(), id);
		// The id goes straight to the service without loading the organization here;
		// cancelSubscriptionAllowed already returns false for an id that finds no organization.
		organizationService.cancelSubscription(id);
		sendMessageWithStatus(req, resp, t(req, "api.data_updated"),
				StatusCode.OK);
	}

	public boolean renewSubscriptionAllowed(HttpServletRequest req, HttpServletResponse resp) {
		return isOrganizationAdminOrHasCreatePermission(req);
	}

	public void renewSubscription(HttpServletRequest req, HttpServletResponse resp) throws IOException {
		Account account = getAccount();
		String id = req.getParameter(ORGANIZATION_ID);
		logAPI("OrganizationAPI#renewSubscription - called by [ %s @ %s ] Organization : %s",
				account.getDisplayName(), req.getRemoteAddr(), id);
		// Like cancelSubscription, the id reaches the service unloaded, and
		// renewSubscriptionAllowed returns false for an id that finds no organization.
		organizationService.renewSubscription(id);
		sendMessageWithStatus(req, resp, t(req, "api.data_updated"),
				StatusCode.OK);
	}

	/**
	 * Static utility for converting an organization to JSON.
	 */
	public static JSONObject organizationToJSON(Organization org, OrganizationDAO odao)
			throws JSONException {
		// Builds the shared JSON view used by getAll and getInfo. nUsers and storageUsed both take
		// odao.countAccounts. validFrom and validTill are written only when set, and validTillMS
		// gives the end in milliseconds since the epoch. jsonData is written only when the stored
		// JSON text is not blank.
		JSONObject json = new JSONObject();
		json.put("ID", org.getOID());
		json.put(NAME, org.getName());
		json.put("skin", org.getSkin());
		json.put(NOTES, org.getNotes());
		json.put(CUSTOM_1, org.getCustomFields().getCustom1());
		json.put(CUSTOM_2, org.getCustomFields().getCustom2());
		json.put(CUSTOM_3, org.getCustomFields().getCustom3());
		json.put(COLOR_1, org.getColor1());
		json.put(COLOR_2, org.getColor2());
		json.put(COLOR_3, org.getColor3());
		json.put(MAX_USERS, org.getMaxUsers());
		json.put(N_USERS, odao.countAccounts(org.getOID()));
		json.put(LDAP_DN, org.getLdapDN());
		json.put(BASE_PATH, org.getBasePath());
		json.put(STORAGE_SIZE, org.getOSSubscription().getStorageSize());
		if (null != odao) {
			json.put(STORAGE_ASSIGNED, odao.countSpaceAssigned(org.getOID()));
			json.put(STORAGE_USED, odao.countAccounts(org.getOID()));
		}
		json.put(RESTRICT_TO_DOMAINS, org.isRestrictedToDomain());
		if (null != org.getOSSubscription().getValidFrom()) {
			json.put(VALID_FROM, org.getOSSubscription().getValidFrom());
		}
		if (null != org.getOSSubscription().getValidTill()) {
			json.put(VALID_TILL, org.getOSSubscription().getValidTill());
			json.put(VALID_TILL_MS, org.getOSSubscription().getValidTill()
					.getTime());
		}
		if (StringUtils.isNotBlank(org.getJSONData())) {
			json.put("jsonData", org.getJSONObject());
		}
		return json;
	}

	// helper methods for actions

	/**
	 * Extracts the organization ID parameter and finds the organization.
	 *
	 * @param req
	 *            the request.
	 * @return Null if not found.
	 */
	private Organization findOrganization(HttpServletRequest req) {
		String id = req.getParameter(ORGANIZATION_ID);
		return getOrganization(id);
	}

	/**
	 * Get organization from the DB.
	 *
	 * @param id
	 *            the id.
	 * @return Null if not found.
	 */
	private Organization getOrganization(String id) {
		Organization org = null;
		if (StringUtils.isNotBlank(id)) {
			org = odao.findByID(id);
		}
		return org;
	}

	/**
	 * Examine if the user is an org admin for the organization id'd in the
	 * request.
	 *
	 * OR is an organisation create admin and action is a store.
	 *
	 * @param req
	 *            the request.
	 * @return False if account == null. If org cannot be found: true only for
	 *         a store action by an account with organization create
	 *         permission. True if account has org admin permission for the
	 *         organization in the request.
	 */
	private boolean isOrganizationAdminOrHasCreatePermission(HttpServletRequest req) {
		Account account = getAccount();
		if (account == null) {
			return false;
		}
		boolean admin;
		Organization org = findOrganization(req);
		if (org == null) {
			// User can not have org admin permission if org is not known.
			return isStore(req) && account.hasPermission(OrganizationCreatePermission.INSTANCE);
		}
		admin = account.hasPermission(new OrganizationAdminPermission(org));
		return admin;
	}

	private boolean isStore(HttpServletRequest req) {
		// Compares the action parameter exactly, so 'Store' or a missing action is not a store.
		return Objects.equals(req.getParameter("action"), "store");
	}

	private boolean isAtLeastReseller() {
		boolean resellerRestrict = ConfigurationServerEntry.ORGANIZATION_ADMIN_RESTRICT
				.getValueBoolean(getController());

		Account account = getAccount();
		// && binds tighter than ||, so the result is server admin, or create permission while the
		// restrict setting is off. Example: with the setting on, an account holding only create
		// permission gets false.
		return Objects.nonNull(account) && (account.hasPermission(AdminPermission.INSTANCE)
				|| account
				.hasPermission(OrganizationCreatePermission.INSTANCE) && !resellerRestrict);
	}

	/**
	 * Checks whether one of the organization's resellers is a member of it.
	 */
	private boolean hasReseller(Organization organization) {
		Collection<Account> resellers = getDAOProvider().getAccountDAO().findOrgResellers(organization);
		// An empty reseller collection gives false.
		return resellers.stream().anyMatch(r -> organization.getOID().equals(r.getOrganizationOID()));
	}

	public boolean reportExpiredBeforeAllowed(HttpServletRequest req, HttpServletResponse resp) {
		return hasServerAdminPermission();
	}

	/**
	 * Lists organizations whose subscription ended before today minus days, with their account
	 * count, how many accounts also ended before that cutoff, and the other accounts with their
	 * end date. Example: days=30 keeps an organization that ended 31 days ago and skips one that
	 * ended exactly 30 days ago, since isBefore is strict.
	 */
	public void reportExpiredBefore(HttpServletRequest req, HttpServletResponse resp) throws IOException {
		String daysParam = req.getParameter("days");
		if (StringUtils.isBlank(daysParam)) {
			sendMessageWithStatus(req, resp, t(req, "api.parameter_missing", "days"),
					StatusCode.BAD_REQUEST);
			return;
		}

		final int days;
		try {
			days = Integer.parseInt(daysParam);
		} catch (NumberFormatException e) {
			sendMessageWithStatus(req, resp, t(req, "api.invalid_parameter", "days"),
					StatusCode.BAD_REQUEST);
			return;
		}

		LocalDate cutoffDate = LocalDate.now().minusDays(days);

		List<Organization> allOrganizations = odao.getAll();

		JSONArray reportArray = new JSONArray();

		for (Organization org : allOrganizations) {
			OnlineStorageSubscription subscription = org.getOSSubscription();
			Date validTill = subscription != null ? subscription.getValidTill() : null;

			// Organizations without a subscription or without an end date never appear in the
			// report.
			if (validTill != null && toLocalDate(validTill).isBefore(cutoffDate)) {
				try {
					JSONObject orgEntry = new JSONObject();
					orgEntry.put("organizationOID", org.getOID());
					orgEntry.put("organizationName", org.getName());
					orgEntry.put("organizationExpiredDate", Format.formatDateShort(validTill));

					Collection<Account> accounts = getDAOProvider().getAccountDAO()
							.findByOrgID(org.getOID());

					orgEntry.put("totalAccounts", accounts.size());

					JSONArray accountsArray = new JSONArray();
					int expiredAccounts = 0;

					for (Account account : accounts) {
						OnlineStorageSubscription accountSubscription = account.getOSSubscription();
						Date accountValidTill = accountSubscription != null
								? accountSubscription.getValidTill() : null;

						// Accounts without an end date count as valid and are listed as never
						// expires.
						if (accountValidTill != null && toLocalDate(accountValidTill).isBefore(cutoffDate)) {
							expiredAccounts++;
						} else {
							JSONObject accountInfo = new JSONObject();
							accountInfo.put("username", account.getUsername());
							accountInfo.put("validTill", accountValidTill != null
									? Format.formatDateShort(accountValidTill) : "never expires");
							accountsArray.put(accountInfo);
						}
					}

					orgEntry.put("expiredAccounts", expiredAccounts);
					orgEntry.put("validAccounts", accountsArray);

					reportArray.put(orgEntry);

				} catch (JSONException e) {
					logWarning("Failed to create JSON report for organization "
							+ org.getOID() + ": " + e.getMessage());
				}
			}
		}

		try {
			JSONObject result = new JSONObject();
			result.put("expiredBefore", cutoffDate.toString());
			result.put("organizationsFound", reportArray.length());
			result.put("organizations", reportArray);
			sendJSONObject(req, resp, result);
		} catch (JSONException e) {
			sendMessageWithStatus(req, resp, t(req, "api.server_error"),
					StatusCode.INTERNAL_SERVER_ERROR);
		}
	}

	public boolean deleteExpiredBeforeAllowed(HttpServletRequest req, HttpServletResponse resp) {
		return hasServerAdminPermission();
	}

	/**
	 * Deletes organizations whose subscription ended before today minus days and whose accounts
	 * all ended before that cutoff too. strict defaults to true and aborts the whole run with
	 * CONFLICT, deleting nothing, if any scanned expired organization has an unexpired account.
	 * With strict=false such organizations are skipped and reported. limit defaults to
	 * Integer.MAX_VALUE.
	 */
	public void deleteExpiredBefore(HttpServletRequest req, HttpServletResponse resp) throws IOException {
		String daysParam = req.getParameter("days");
		String limitParam = req.getParameter("limit");
		String strictParam = req.getParameter("strict");
		if (StringUtils.isBlank(daysParam)) {
			sendMessageWithStatus(req, resp, t(req, "api.parameter_missing", "days"),
					StatusCode.BAD_REQUEST);
			return;
		}

		final int days;
		final int limit;
		final boolean strict;
		// A non-numeric days or limit gives BAD_REQUEST. strict cannot fail to parse, since any
		// value other than 'true' means false.
		try {
			days = Integer.parseInt(daysParam);
			limit = StringUtils.isNotBlank(limitParam) ? Integer.parseInt(limitParam) : Integer.MAX_VALUE;
			strict = StringUtils.isNotBlank(strictParam) ? Boolean.parseBoolean(strictParam) : true;
		} catch (NumberFormatException e) {
			sendMessageWithStatus(req, resp, t(req, "api.invalid_parameter"),
					StatusCode.BAD_REQUEST);
			return;
		}

		LocalDate cutoffDate = LocalDate.now().minusDays(days);

		List<Organization> allOrganizations = odao.getAll();
		List<Organization> organizationsToDelete = new ArrayList<>();
		List<String> warnings = new ArrayList<>();
		List<String> unexpiredAccountsFound = new ArrayList<>();

		for (Organization org : allOrganizations) {
			OnlineStorageSubscription subscription = org.getOSSubscription();
			Date validTill = subscription != null ? subscription.getValidTill() : null;

			if (validTill != null && toLocalDate(validTill).isBefore(cutoffDate)) {
				Collection<Account> accounts = getDAOProvider().getAccountDAO()
						.findByOrgID(org.getOID());

				int unexpiredAccountCount = 0;

				for (Account account : accounts) {
					OnlineStorageSubscription accountSubscription = account.getOSSubscription();
					Date accountValidTill = accountSubscription != null
							? accountSubscription.getValidTill() : null;

					// An account without an end date counts as not expired, so one such account
					// keeps its organization from deletion.
					boolean accountNotExpired = accountValidTill == null
							|| !toLocalDate(accountValidTill).isBefore(cutoffDate);

					if (accountNotExpired) {
						unexpiredAccountCount++;
						if (strict) {
							unexpiredAccountsFound.add(String.format(
									"Organization '%s' (OID: %s) has unexpired account: %s (valid till: %s)",
									org.getName(), org.getOID(), account.getUsername(),
									accountValidTill != null
											? Format.formatDateShort(accountValidTill) : "never expires"));
						}
					}
				}

				// Such organizations are recorded as warnings and never queued for deletion; in
				// strict mode the abort below comes first.
				if (unexpiredAccountCount > 0) {
					String warning = String.format("%s (OID: %s) - has %d unexpired account%s",
							org.getName(), org.getOID(), unexpiredAccountCount,
							unexpiredAccountCount > 1 ? "s" : "");
					warnings.add(warning);
					logWarning("Skipping deletion of organization " + org.getName()
							+ " (" + org.getOID() + ") - contains " + unexpiredAccountCount + " unexpired accounts");
				} else {
					organizationsToDelete.add(org);

					// The scan stops once the number of deletable organizations reaches limit, so
					// later organizations are neither deleted nor checked for unexpired accounts.
					// Example: limit=2 stops right after the second deletable organization is
					// found.
					if (organizationsToDelete.size() >= limit) {
						break;
					}
				}
			}
		}

		// The strict check runs before any deletion, so an abort leaves every organization in
		// place.
		if (strict && !unexpiredAccountsFound.isEmpty()) {
			try {
				JSONObject error = new JSONObject();
				error.put("error", "Organizations with unexpired accounts found - deletion aborted");

				JSONArray warningArray = new JSONArray();
				for (String w : unexpiredAccountsFound) {
					warningArray.put(w);
				}
				error.put("warnings", warningArray);
				error.put("aborted", true);

				sendJSONObject(req, resp, error, StatusCode.CONFLICT.getCode());
				return;
			} catch (JSONException e) {
				// If the JSON body cannot be built, a plain message still reports the abort with
				// CONFLICT.
				sendMessageWithStatus(req, resp, "Organizations with unexpired accounts found - deletion aborted",
						StatusCode.CONFLICT);
				return;
			}
		}

		int deletedCount = 0;
		List<String> deletedOrganizations = new ArrayList<>();

		for (Organization org : organizationsToDelete) {
			// Each deletion is attempted separately; a failure is logged and the loop moves on, so
			// deletedCount counts only successful deletions.
			try {
				getService(AccountService.class).deleteOrganization(org.getOID());
				deletedOrganizations.add(org.getName() + " (OID: " + org.getOID() + ")");
				deletedCount++;
				logInfo("Deleted expired organization: " + org.getName() + " (OID: " + org.getOID() + ")");
			} catch (Exception e) {
				logWarning("Failed to delete organization " + org.getName()
						+ " (OID: " + org.getOID() + "): " + e.getMessage());
			}
		}

		try {
			JSONObject result = new JSONObject();
			result.put("deleted", deletedCount);
			result.put("skipped", warnings.size());
			result.put("expiredBefore", cutoffDate.toString());
			result.put("organizations", new JSONArray(deletedOrganizations));
			if (!warnings.isEmpty()) {
				result.put("skippedOrganizations", new JSONArray(warnings));
			}
			sendJSONObject(req, resp, result);
		} catch (JSONException e) {
			// Deletions have already happened here, so a JSON failure still answers OK with the
			// deleted count.
			sendMessageWithStatus(req, resp,
					t(req, "api.deleted_count", String.valueOf(deletedCount)),
					StatusCode.OK);
		}
	}

	private LocalDate toLocalDate(Date date) {
		// Uses the server's default time zone, so the calendar day compared with the cutoff
		// depends on that zone.
		return date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
	}
}
