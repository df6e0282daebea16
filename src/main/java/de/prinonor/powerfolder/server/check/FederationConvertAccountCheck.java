/*
 * Finds accounts whose email addresses are also registered on other federated services and, when
 * this server ranks as the best host, takes those remote accounts over. It copies their access
 * tokens, folder permissions, tokens for further services and invitations onto the local account.
 * conditionReached decides using local discovery only. performConditionReached then queries every
 * federated service, collects account details from each, asks each one to convert its account, and
 * merges the JSON reply. Both methods first check the hour window set by the factory methods and
 * use getEmailsToCheck for the set of addresses, and each remote service is handled in its own try
 * block.
 */
package de.prinonor.powerfolder.server.check;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.domain.FolderSettings;
import de.prinonor.powerfolder.light.FolderInfo;
import de.prinonor.powerfolder.light.FolderInfoFactory;
import de.prinonor.powerfolder.light.ServerInfo;
import de.prinonor.powerfolder.message.Invitation;
import de.prinonor.powerfolder.security.AccessMode;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.AdminPermission;
import de.prinonor.powerfolder.security.FolderPermission;
import de.prinonor.powerfolder.security.Token;
import de.prinonor.powerfolder.server.db.DAOProvider;
import de.prinonor.powerfolder.server.federation.FederationAccountDiscovery;
import de.prinonor.powerfolder.server.federation.FederationAccountHandler;
import de.prinonor.powerfolder.server.util.EmailUtil;
import de.prinonor.powerfolder.util.StringUtils;

import java.io.IOException;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Check for a user who will have a duplicate account in federation convert it.
 */
public class FederationConvertAccountCheck extends AbstractAccountCheck {
    /**
     * -1 means the check has no hour limit, as built by adHoc; any value of zero or more turns on
     * the window that isAllowedToRun checks.
     */
    private int startHour = -1;
    /**
     * Exclusive end hour of the window; it is only read when startHour is zero or more.
     */
    private int endHour;
    /**
     * Created once per check instance and shared by conditionReached and performConditionReached.
     */
    private FederationAccountDiscovery federationAccountDiscovery;

    private FederationConvertAccountCheck(Controller controller) {
        super(controller);
        this.federationAccountDiscovery = new FederationAccountDiscovery(getController());
    }

    /**
     * Builds a check limited to the overnight window from hour 20 up to, but not including, hour
     * 7.
     */
    public static FederationConvertAccountCheck continuous(Controller controller) {
        FederationConvertAccountCheck fcac = new FederationConvertAccountCheck(controller);
        fcac.startHour = 20;
        fcac.endHour = 07;
        return fcac;
    }

    /**
     * Builds a check with startHour left at -1, so it runs at any hour.
     */
    public static FederationConvertAccountCheck adHoc(Controller controller) {
        return new FederationConvertAccountCheck(controller);
    }

    private boolean isAllowedToRun() {
        if (startHour < 0) {
            return true;
        }
        int hourOfDay = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // The window may wrap past midnight, so passing either test is enough: with 20 and 7, hour
        // 22 passes the first test, hour 3 passes the second, and hour 12 fails both.
        return hourOfDay >= startHour || hourOfDay < endHour;
    }

    @Override
    protected boolean conditionNear(Account account) {
        return false;
    }

    @Override
    protected void performConditionNear(Account account) {

    }


    @Override
    public boolean conditionReached(Account account) {
        // Outside the window the condition is reported as not reached, so performConditionReached
        // is not reached through this path either.
        if (!isAllowedToRun()) {
            return false;
        }
        // Accounts with the admin permission are never converted.
        if (account.hasPermission(AdminPermission.INSTANCE)) {
            return false;
        }
        // A blank primary email rules the account out, even when the username or the extra emails
        // hold valid addresses.
        if (StringUtils.isBlank(account.getEmail())) {
            return false;
        }

        // Check each email address of the account.
        for (String email : getEmailsToCheck(account)) {
            // Only local discovery is used here. The remote services are contacted only once the
            // condition holds, and one hosted address is enough.
            FederationAccountDiscovery.Result result = federationAccountDiscovery.queryLocal(email);
            if (result.hosted) {
                return true;
            }
        }
        return false;
    }


    @Override
    public void performConditionReached(Account account) {
        // Repeats the window check, because this method can be called without conditionReached
        // being called right before it.
        if (!isAllowedToRun()) {
            return;
        }
        if (isFine()) {
            logFine(account.getEmail() + ": Checking for duplicate accounts in federation");
        }
        // The ranking for the primary email is the reference that every address's federated
        // results are compared against, including secondary addresses.
        FederationAccountDiscovery.Result localResult = federationAccountDiscovery.queryLocal(account.getEmail());
        Date thisMostRecentActivity = account.getLastLoginDate() != null
                ? account.getLastLoginDate()
                : account.getRegisterDate();

        // Create federation account handler
        FederationAccountHandler federationAccountHandler = new FederationAccountHandler(getController());

        // Keyed by service, so if several addresses lead to the same service, the later account
        // details replace the earlier ones and that service is converted only once.
        Map<ServerInfo, JSONObject> foundOnServices = new HashMap<>();
        // Check each email address of the account.
        Collection<String> emailsToCheck = getEmailsToCheck(account);
        if (emailsToCheck.isEmpty()) {
            return;
        }
        for (String email : emailsToCheck) {
            List<FederationAccountDiscovery.Result> fedResults = federationAccountDiscovery.getFederatedServices(email,
                    true);
            if (isFine()) {
                logFine(email + ": Retrieved results: " + fedResults);
            }
            if (!fedResults.isEmpty()) {
                // Merging goes ahead only when the local result compares greater than the first
                // federated result returned. Otherwise every result for this address is skipped
                // and only logged.
                boolean iamBestHoster = localResult.compareTo(fedResults.get(0)) > 0;
                if (iamBestHoster) {
                    for (FederationAccountDiscovery.Result fedResult : fedResults) {
                        // A result without a service has nowhere to send the details request.
                        if (fedResult.fedService == null) {
                            continue;
                        }
                        if (isFine()) {
                            logFine(email + ": Processing result: " + fedResult);
                        }
                        try {
                            // A null reply or an exception only leaves this service out of the
                            // merge; the other results and addresses are still processed.
                            JSONObject accountJSON = federationAccountHandler.sendAccountDetailsRequest(fedResult.fedService, email);
                            if (accountJSON == null) {
                                logWarning(email + ": Not considering merge in federation. Did not receive a valid response from " + fedResult.fedService);
                            } else {
                                foundOnServices.put(fedResult.fedService, accountJSON);
                            }
                        } catch (Exception e) {
                            logWarning(email + ": Federation Account merge failed: Unable to retrieve account details from " + fedResult.fedService
                                    + ". " + e);
                        }
                    }
                } else {
                    logInfo(email + ": This service is not best hoster. Found better: " + fedResults.get(0));
                }
            }
        }
        // No service returned usable account details, so nothing is converted.
        if (foundOnServices.isEmpty()) {
            if (isFine()) {
                logFine(account.getEmail() + ": No account merge in federation required");
            }
            return;
        }
        // Convert the accounts found on other services and merge them into the local account

        for (ServerInfo fedService : foundOnServices.keySet()) {
            JSONObject accountJSON = foundOnServices.get(fedService);
            // Declared outside the try so the catch blocks can add the received JSON to their
            // warning. It stays null if the conversion request itself failed.
            JSONObject response = null;
            boolean changed = false;
            try {
                // A missing key throws JSONException, which is caught below and drops this
                // service.
                String username = accountJSON.getString("username");
                String id = accountJSON.getString("id");
                response = federationAccountHandler.sendConvertToFederatedAccount(fedService, username, id);
                if (response == null) {
                    // No valid response from the other service.
                    continue;
                }

                String accessToken = response.getString("access_token");
                String existingAccessToken = account.getToken(fedService);
                // A non-expired token from the reply replaces the stored one. Otherwise a
                // non-expired existing token is kept. If neither exists, only a warning is logged
                // and the folders, tokens and invitations are still merged.
                if (StringUtils.isNotBlank(accessToken) && !Token.isExpired(accessToken)) {
                    account.setToken(fedService, accessToken);
                    changed = true;
                    logInfo(account + ": Received new access token for " + fedService + ": " + Token.extractId(accessToken));
                } else if (StringUtils.isNotBlank(existingAccessToken) && !Token.isExpired(existingAccessToken)) {
                    logInfo(account + ": Re-using existing token to access " + fedService + ": " + Token.extractId(existingAccessToken));
                } else {
                    logWarning(account + ": No valid access-token found for " + fedService);
                }

                // merge folders and permissions
                JSONArray foldersArr = response.getJSONArray("folders");
                int mergedFolders = 0;
                for (int i = 0; i < foldersArr.length(); i++) {
                    JSONObject folderJSON = foldersArr.getJSONObject(i);
                    String folderID = folderJSON.getString("ID");
                    String folderName = folderJSON.getString("name");
                    String folderPermission = folderJSON.getString("permission");
                    FolderInfo folderInfo = FolderInfoFactory.lookupInstance(folderID, folderName);
                    FolderSettings folderSettings = DAOProvider.getInstance(getController()).getFolderSettingsDAO().findByID(folderID);
                    // Folders stored in the cloud but not in federation are left alone. Folders
                    // without settings get default settings and are then handled like federated
                    // ones.
                    if (folderSettings != null && folderSettings.isStoredInCloud() && !folderSettings.isStoredInFederation()) {
                        // local stored folder changes are not allowed.
                        logFine(folderSettings.getFolder() + ": Stored local, not in federation for " + account);
                    } else {
                        if (folderSettings == null) {
                            folderSettings = FolderSettings.createDefaultSettings(folderInfo, getController());
                        }
                        // AccessMode.valueOf throws IllegalArgumentException for an unknown name.
                        // That RuntimeException is caught below and drops the rest of this
                        // service.
                        FolderPermission fp = FolderPermission.get(folderInfo, AccessMode.valueOf(folderPermission));
                        // Only permissions the account does not already hold are counted, so
                        // running again on the same reply grants nothing new.
                        if (!account.hasPermission(fp)) {
                            account.grant(fp);
                            mergedFolders++;
                            changed = true;
                        }
                        // These settings are stored at once, whether or not the account itself is
                        // stored later.
                        if (!fedService.equals(folderSettings.getServer())) {
                            folderSettings.setServer(fedService);
                            DAOProvider.getInstance(getController()).getFolderSettingsDAO().store(folderSettings);
                            changed = true;
                        }
                    }
                }

                // merge tokens for other federated services
                try {
                    // The tokens section may fail on its own: any exception here is only logged at
                    // fine level and the merge goes on with invitations. Failures elsewhere end
                    // the work for this service.
                    JSONArray tokensArr = response.getJSONArray("tokens");
                    for (int i = 0; i < tokensArr.length(); i++) {
                        JSONObject tokenJSON = tokensArr.getJSONObject(i);
                        String anotherFedServiceURL = tokenJSON.getString("fedService");
                        String token = tokenJSON.getString("token");
                        ServerInfo anotherFedService = DAOProvider.getInstance(getController()).getServerInfoDAO().findFederatedServiceByWebURL(anotherFedServiceURL);
                        // A token for another service is taken over only when that service is
                        // known locally by its web URL, the account's current token for it is
                        // expired, and the offered token is not.
                        if (anotherFedService != null && Token.isExpired(account.getToken(anotherFedService)) && !Token.isExpired(token)) {
                            account.setToken(anotherFedService, token);
                            changed = true;
                        }
                    }
                } catch (Exception e) {
                    logFine(account.getUsername() + ": Unable to take over tokens of federated service. " + e);
                }

                // merge invitations
                JSONArray invitationsArray = response.getJSONArray("invitations");
                int nInvitations = 0;
                for (int i = 0; i < invitationsArray.length(); i++) {
                    JSONObject invJSON = invitationsArray.getJSONObject(i);
                    JSONObject folderJSON = invJSON.getJSONObject("folder");
                    String folderName = folderJSON.getString("name");
                    String folderID = folderJSON.getString("ID");
                    FolderInfo folderInfo = FolderInfoFactory.lookupInstance(folderID, folderName);
                    // The folder info is stored before the invitation that refers to it.
                    DAOProvider.getInstance(getController()).getFolderInfoDAO().store(folderInfo);
                    String folderPermission = folderJSON.getString("permission");
                    FolderPermission fp = FolderPermission.get(folderInfo, AccessMode.valueOf(folderPermission));
                    String invID = invJSON.getString("ID");
                    // Invitations whose ID already exists are skipped, so repeated runs do not
                    // duplicate them and nInvitations counts only new ones.
                    if (DAOProvider.getInstance(getController()).getInvitationDAO().findByID(invID) == null) {
                        Invitation invitation = new Invitation(fp, invID);
                        if (invJSON.has("sender")) {
                            invitation.setSender(invJSON.getString("sender"));
                        }
                        invitation.setRecipient(invJSON.getString("recipient"));
                        invitation.setServer(fedService);
                        DAOProvider.getInstance(getController()).getInvitationDAO().store(invitation);
                        nInvitations++;
                        changed = true;
                    }
                }

                // The account is stored only when something changed. If an exception is thrown
                // earlier, changes already made to the account object are not stored here, while
                // folder settings and invitations that were already stored remain.
                if (changed) {
                    // The bracketed number is every invitation in the reply, not only the new
                    // ones. For example, 2 new permissions and 3 invitations give "Granted 2(3)
                    // folders from" followed by the web URL.
                    String msg = "Now hosted here. Granted " + mergedFolders + "(" + invitationsArray.length() + ") folders from " + fedService.getWebUrl();
                    // Identical note text is not added again, so an unchanged result does not pile
                    // up repeated notes.
                    if (account.getNotes() == null || !account.getNotes().contains(msg)) {
                        account.addNotesWithDate(msg);
                    }
                    DAOProvider.getInstance(getController()).getAccountDAO().store(account);
                    // Token-only changes are logged at fine level; granted folders or new
                    // invitations are logged at info level.
                    if (mergedFolders + nInvitations > 0) {
                        logInfo(account + ": Merged accounts in federation. Granted " + mergedFolders + "(" + nInvitations + ") folders from " + fedService.getWebUrl());
                    } else {
                        logFine(account + ": Merged accounts in federation. Granted " + mergedFolders + "(" + nInvitations + ") folders from " + fedService.getWebUrl());
                    }
                }

                if (isFine()) {
                    logFine(account.getEmail() + ": Response from " + fedService + ": " + response);
                }
            } catch (IOException e) {
                logWarning(account.getEmail() + ": Federation Account merge failed: Error while executing at "
                        + fedService + ". " + e + ". JSON: " + response);
            } catch (JSONException e) {
                logWarning(account.getEmail() + ": Federation Account merge failed: Error while executing at "
                        + fedService + ". " + e + ". JSON: " + response);
            } catch (RuntimeException e) {
                logWarning(account.getEmail() + ": Federation Account merge failed: Error while executing at "
                        + fedService + ". " + e + ". JSON: " + response);
            }
        }
    }

    // Contains the account's emails and the username, if it is a valid email.
    private Collection<String> getEmailsToCheck(Account account) {
        // A set, so an address that is both the username and one of the emails is checked only
        // once. An account with no valid email as username and no emails gives an empty set.
        Collection<String> emailsToCheck = new HashSet<>();
        if (EmailUtil.isValidEmail(account.getUsername())) {
            emailsToCheck.add(account.getUsername());
        }
        emailsToCheck.addAll(account.getEmails());
        return emailsToCheck;
    }
}
