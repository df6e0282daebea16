/*
 * Takes over an account's folders, invitations and access tokens from other federation servers
 * when this server ranks above them for the account's addresses. isConditionReached screens the
 * account: it must be inside the time window, not an admin, have an email, and some lookup key
 * must report a better hoster. onConditionReached compares this server's own lookup result with
 * each key's results, fetches account details from the servers it outranks, and calls mergeAccount
 * once per server. Each response updates tokens, folder permissions, folder-to-server records and
 * invitations. The account is saved only if something changed. The two factories differ only in
 * the nightly time window.
 */
package de.prinonor.powerfolder.server.accountrules;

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
import de.prinonor.powerfolder.server.helpers.MailService;
import de.prinonor.powerfolder.server.federation.FederationApiClient;
import de.prinonor.powerfolder.server.federation.FederationLookup;
import de.prinonor.powerfolder.server.federation.FederationLookup.LookupResult;
import de.prinonor.powerfolder.util.Profiling;
import de.prinonor.powerfolder.util.ProfilingEntry;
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
 * Merges Accounts in the PowerFolder Federation.
 * 
 */
public class FederationAccountMerger extends AbstractAccountChecker {

    /**
     * A negative value means no time window. Only createDefault sets it.
     */
    private int startHour = -1;
    /**
     * Exclusive end hour, read only when startHour is not negative.
     */
    private int endHour;
    private FederationLookup federation;

    private FederationAccountMerger(Controller controller) {
        super(controller);
        federation = new FederationLookup(getController());
    }

    public static FederationAccountMerger createDefault(Controller controller) {
        FederationAccountMerger merger = new FederationAccountMerger(controller);
        // The window from 20:00 to 07:00 wraps past midnight, so isInWindow joins its two tests
        // with OR.
        merger.startHour = 20;
        merger.endHour = 7;
        return merger;
    }

    public static FederationAccountMerger create(Controller controller) {
        FederationAccountMerger merger = new FederationAccountMerger(controller);
        // startHour stays -1, so this merger runs at any hour.
        return merger;
    }

    private boolean isInWindow() {
        if (startHour < 0) {
            return true;
        } else {
            int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
            // With 20 and 7: hour 22 gives 22 >= 20, true; hour 3 gives 3 < 7, true; hour 12 fails
            // both.
            return hour >= startHour || hour < endHour;
        }
    }

    @Override
    protected boolean isConditionNear(Account account) {
        return false;
    }

    @Override
    protected void onConditionNear(Account account) {

    }

    @Override
    public boolean isConditionReached(Account account) {
        // The window is tested again in onConditionReached.
        if (!isInWindow()) {
            return false;
        }
        // Skip admin accounts
        if (account.hasPermission(AdminPermission.INSTANCE)) {
            return false;
        }
        if (StringUtils.isBlank(account.getEmail())) {
            return false;
        }
        // Is there a better server?
        for (String lookupKey : getLookupKeys(account)) {
            // One lookup per key, and the first key reporting a better hoster is enough.
            if (federation.lookup(lookupKey).betterHoster) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onConditionReached(Account account) {
        if (!isInWindow()) {
            return;
        }
        if (isFine()) {
            logFine(account.getEmail()
                + ": Checking for duplicate accounts in federation");
        }
        ProfilingEntry pe = Profiling.start();

        // Is there a better server OR higher login date?
        LookupResult own = federation.lookup(account.getEmail());

        Date lastLoginDate = account.getLastLoginDate() != null ? account
                .getLastLoginDate() : account.getRegisterDate();

        // The map keeps one details object per server. A server found under several keys is
        // fetched again, and the later details replace the earlier ones.
        FederationApiClient httpAPIClient = new FederationApiClient(getController());
        Map<ServerInfo, JSONObject> accountDetailsByServerInfo = new HashMap<ServerInfo, JSONObject>();
        Collection<String> lookupKeys = getLookupKeys(account);
        // With no lookup keys there is nothing to fetch or merge.
        if (lookupKeys.isEmpty()) {
            return;
        }
        for (String lookupKey : lookupKeys) {
          List<LookupResult> results = federation.lookupAll(lookupKey, true);
          if (isFine()) {
              logFine(lookupKey + ": Retrieved results: " + results);
          }
          if (!results.isEmpty()) {
              // All results of a key are fetched only when this server's own result compares
              // greater than the key's first result. Otherwise the key is skipped.
              if (own.compareTo(results.get(0)) > 0) { // merge now
                  // 1. Fetch details
                  // 2. send confirm with details
                  for (LookupResult result : results) {
                      // A result without a server cannot be queried.
                      if (result.server == null) {
                          continue;
                      }

                      if (isFine()) {
                          logFine(lookupKey + ": Processing result: " + result);
                      }
                      JSONObject details;
                      try {
                          details = httpAPIClient.getAccountDetails(result.server, lookupKey);
                          // Null means no valid response. The NOT_AVAILABLE marker is compared by
                          // identity and means that server has nothing for this key. Only real
                          // details are kept.
                          if (details == null) {
                              logWarning(lookupKey
                                  + ": Not considering merge in federation. Did not receive a valid response from "
                                  + result.server);
                          } else if (details == FederationApiClient.NOT_AVAILABLE) {
                              // Nothing to merge from that server
                          } else {
                              accountDetailsByServerInfo.put(result.server, details);
                          }
                      } catch (Exception e) {
                          // A failure for one server is logged, and the loop goes on with the next
                          // result.
                          logWarning(lookupKey
                              + ": Federation Account merge failed: Unable to retrieve account details from "
                              + result.server + ". " + e);
                      }
                  }
              } else {
                  // don't account merge
                  if (isFine()) {
                      logFine(lookupKey + ": This service is not best hoster. Found better: " + results.get(0));
                  }
              }
          }            
        }

        // No server returned details, so no merge runs.
        if (accountDetailsByServerInfo.isEmpty()) {
            if (isFine()) {
                logFine(account.getEmail() + ": No account merge in federation required");
            }
            return;
        }

        // Each server is merged in its own try block, so one failing server does not stop the
        // others.
        for (Map.Entry<ServerInfo, JSONObject> entry : accountDetailsByServerInfo
            .entrySet())
        {
            ServerInfo serverInfo = entry.getKey();
            JSONObject ourCopy = entry.getValue();
            // Finally do the merge :-))
            JSONObject response = null;
            boolean needSaveAcc = false;
            int grantedFolders = 0;
            int grantedInvites = 0;
            try {
                // The merge uses the username and id from that server's fetched details. A missing
                // field throws JSONException, which ends this server's merge.
                response = httpAPIClient.mergeAccount(serverInfo,
                    ourCopy.getString("username"), ourCopy.getString("id"));
                if (response == null) {
                    // A null response skips this server without a log entry.
                    continue;
                }
                
                // Update token for that service
                String accountToken = response.getString("access_token");
                String existingToken = account.getToken(serverInfo);
                // A new, unexpired token from the response wins, and a still valid stored token is
                // kept otherwise. With neither, only a warning is logged and the merge goes on.
                if (StringUtils.isNotBlank(accountToken) && !Token.isExpired(accountToken)) {
                    account.setToken(serverInfo, accountToken);
                    needSaveAcc = true;
                    logInfo(account + ": Received new access token for " + serverInfo + ": " + Token.extractId(accountToken));
                } else if (StringUtils.isNotBlank(existingToken) && !Token.isExpired(existingToken)) {
                    logFine(account + ": Re-using existing token to access " + serverInfo + ": " + Token.extractId(existingToken));
                } else {
                    logWarning(account + ": No valid access-token found for " + serverInfo);
                }
                
                // Grant remote folders to account on this server
                JSONArray foldersArray = response.getJSONArray("folders");
                for (int ix = 0; ix < foldersArray.length(); ix++) {
                    JSONObject folderJSON = foldersArray.getJSONObject(ix);
                    // Grant each folder permission
                    String id = folderJSON.getString("ID");
                    String name = folderJSON.getString("name");
                    String permissionStr = folderJSON.getString("permission");
                    // The folder record is stored before the settings check, so even a skipped
                    // folder is written.
                    FolderInfo fi = findOrCreateFolder(id, name);
                    FolderSettings fs = getServices().getFolderSettingsDao().findByID(id);
                    // Folders kept in this cloud and not in the federation are skipped, with no
                    // permission and no server change.
                    if (fs != null && fs.isStoredInCloud()
                        && !fs.isStoredInFederation())
                    {
                        // Hosted in cloud: Don't grant to user
                        logFine(fs.getFolder() + ": Stored local, not in federation for " + account);
                        continue;
                    }
                    if (fs == null) {
                        // Missing settings get defaults so the server can be recorded below. They
                        // are stored only when the server differs.
                        fs = FolderSettings.createDefaultSettings(fi, getController());
                    }
                    // An unknown permission name makes valueOf throw IllegalArgumentException. The
                    // RuntimeException catch then ends this server's merge.
                    FolderPermission fp = FolderPermission.get(fi, AccessMode.valueOf(permissionStr));
                    // A permission already held is neither granted again nor counted.
                    if (!account.hasPermission(fp)) {
                        account.grant(fp);
                        needSaveAcc = true;
                        grantedFolders++;
                    }
                    // Mark infos that this folder is hosted on that server
                    if (!serverInfo.equals(fs.getServer())) {
                        // Store folder settings about this folder.
                        fs.setServer(serverInfo);
                        getServices().getFolderSettingsDao().store(fs);
                        // A change to folder settings alone also triggers the account save and
                        // note.
                        needSaveAcc = true;
                    }
                }
                
                // Take over REMOTE tokens
                try {
                    // The tokens block is optional. A missing array or a bad entry stops the inner
                    // loop with a fine log, and tokens already taken over stay set.
                    JSONArray remoteTokensArr = response
                        .getJSONArray("tokens");
                    for (int ix = 0; ix < remoteTokensArr.length(); ix++) {
                        JSONObject remoteToken = remoteTokensArr
                            .getJSONObject(ix);
                        String fedService = remoteToken.getString("fedService");
                        String token = remoteToken.getString("token");
                        ServerInfo srv = getServices().getServerInfoDao().findByServiceId(fedService);
                        // A remote token is taken only for a known service where the account's own
                        // token is expired and the remote one is not.
                        if (srv == null
                            || !Token.isExpired(account.getToken(srv))
                            || Token.isExpired(token)) {
                            continue;
                        }
                        account.setToken(srv, token);
                        needSaveAcc = true;
                    }
                } catch (Exception e) {
                    logFine(account.getUsername()
                        + ": Unable to take over tokens of federated service. "
                        + e);
                }

                // Grant remote invites to account on this server
                JSONArray invitesArray = response.getJSONArray("invitations");
                // The invitations array is required. Without it JSONException skips the account
                // save below for this server.
                for (int ix = 0; ix < invitesArray.length(); ix++) {
                    JSONObject inviteJSON = invitesArray.getJSONObject(ix);
                    JSONObject folderJSON = inviteJSON.getJSONObject("folder");
                    String folderName = folderJSON.getString("name");
                    FolderPermission fp = FolderPermission.get(
                        findOrCreateFolder(folderJSON.getString("ID"),
                            folderName), AccessMode.valueOf(folderJSON
                            .getString("permission")));
                    String inviteID = inviteJSON.getString("ID");
                    Invitation invitation = getServices().getInvitationDao().findByID(
                        inviteID);
                    // Invitations are keyed by the remote ID. One already stored here is left
                    // unchanged and not counted.
                    if (invitation == null) {
                        invitation = new Invitation(fp, inviteID);
                        // The sender is optional, while the recipient must be present.
                        if (inviteJSON.has("sender")) {
                            invitation.setSender(inviteJSON.getString("sender"));
                        }
                        invitation.setRecipient(inviteJSON.getString("recipient"));
                        invitation.setServer(serverInfo);
                        getServices().getInvitationDao().store(invitation);
                        grantedInvites++;
                        needSaveAcc = true;
                    }

                }

                // Save account
                if (needSaveAcc) {
                    // In brackets the note counts all invitations in the response, while the log
                    // counts only new ones. Example: 2 grants and 3 invitations, 1 of them new,
                    // give "Granted 2(3)" in the note but "Granted 2(1)" in the log.
                    String note = "Now hosted here. Granted " + grantedFolders
                        + "(" + invitesArray.length() + ") folders from "
                        + serverInfo.getWebUrl();
                    // An identical note is added only once, so repeated equal merges do not pile
                    // up notes.
                    if (account.getNotes() == null
                        || !account.getNotes().contains(note))
                    {
                        account.addNotesWithDate(note);
                    }

                    getServices().getAccountDao().store(account);

                    // Logs at info level when folders or invitations were granted, and at fine
                    // level when only tokens or settings changed.
                    if (grantedFolders + grantedInvites > 0) {
                        logInfo(account + ": Merged accounts in federation. Granted "
                                + grantedFolders + "(" + grantedInvites
                                + ") folders from " + serverInfo.getWebUrl());
                    } else {
                        logFine(account + ": Merged accounts in federation. Granted "
                                + grantedFolders + "(" + grantedInvites
                                + ") folders from " + serverInfo.getWebUrl());
                    }
                }
                if (isFine()) {
                    logFine(account.getEmail() + ": Response from " + serverInfo
                            + ": " + response);
                }
            } catch (IOException e) {
                logWarning(account.getEmail()
                    + ": Federation Account merge failed: Error while executing at "
                    + serverInfo + ". " + e + ". JSON: " + response);
            } catch (JSONException e) {
                logWarning(account.getEmail()
                    + ": Federation Account merge failed: Error while executing at "
                    + serverInfo + ". " + e + ". JSON: " + response);
            } catch (RuntimeException e) {
                logWarning(account.getEmail()
                    + ": Federation Account merge failed: Error while executing at "
                    + serverInfo + ". " + e + ". JSON: " + response);
            }
        }
        Profiling.end(pe);
    }

    /**
     * Reuses a stored folder unless it is missing or only a lookup instance, in which case a new
     * top folder is built from the id and name. The result is stored every time, even when it was
     * found.
     */
    private FolderInfo findOrCreateFolder(String folderId, String name) {
        FolderInfo result = getServices().getFolderInfoDao().findByID(
            folderId);
        if (result == null || result.isLookupInstance()) {
            result = FolderInfoFactory.newTopFolder(folderId, name);
        }
        getServices().getFolderInfoDao().store(result);
        return result;
    }

    /**
     * The username is a key only if it is a valid email address. All account emails are added, and
     * the set drops duplicates such as a username equal to an email.
     */
    private Collection<String> getLookupKeys(Account account) {
        Collection<String> lookupKeys = new HashSet<String>();
        if (MailService.isValidEmail(account.getUsername())) {
            lookupKeys.add(account.getUsername());
        }
        lookupKeys.addAll(account.getEmails());
        return lookupKeys;
    }

    /**
     * The provider is looked up from the controller on each call.
     */
    private DAOProvider getServices() {
        return DAOProvider.getInstance(getController());
    }
}
