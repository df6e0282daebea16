package de.prinonor.powerfolder.server.alfresco.migration;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.PFComponent;
import de.prinonor.powerfolder.clientserver.AccountService;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.server.alert.ServiceRegistry;
import de.prinonor.powerfolder.server.clientserver.ServerAccountService;
import de.prinonor.powerfolder.server.db.DAOProvider;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Sends the welcome mail (with the link to activate the account and set a password) to the
 * accounts the migration created, and then removes their {@value #PENDING_KEY} tag.
 */
public class MigrationEmailScheduler extends PFComponent {

    public static final String PENDING_KEY = "cmisMigrationEmailPending";

    public MigrationEmailScheduler(Controller controller) {
        super(controller);
    }

    /**
     * Queues the mails of all tagged accounts on an IO thread.
     *
     * @return the number of mails queued.
     */
    public int sendPending() {
        List<Account> pending = new ArrayList<>();
        for (Account account : DAOProvider.getInstance(getController()).getAccountDAO().getAccounts()) {
            if ("true".equals(account.getJSONObject().optString(PENDING_KEY))) {
                pending.add(account);
            }
        }
        if (!pending.isEmpty()) {
            getController().getIOProvider().startIO(() -> send(pending));
        }
        return pending.size();
    }

    private void send(List<Account> accounts) {
        ServerAccountService service = (ServerAccountService) ServiceRegistry.getService(
            getController(), AccountService.class);
        for (Account account : accounts) {
            service.sendRegistrationEmail(account, true);
            JSONObject json = account.getJSONObject();
            json.remove(PENDING_KEY);
            account.setJSONObject(json);
            DAOProvider.getInstance(getController()).getAccountDAO().store(account);
        }
        logInfo("Sent " + accounts.size() + " migration mail(s)");
    }
}
