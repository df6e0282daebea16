/*
 * Handles a client's request to edit an account's profile. Name, surname and phone are copied onto
 * the account from the security service's account details only when the request supplies them. The
 * account is then stored through the account DAO, and any email list is passed to the account
 * service. The reply is the email update's status when that is ACCEPTED or FORBIDDEN, and OK
 * otherwise. A missing details object, account or DAO is answered as an internal error.
 */
package de.prinonor.powerfolder.server.clientserver;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.Member;
import de.prinonor.powerfolder.StatusCode;
import de.prinonor.powerfolder.d2d.D2DReplyMessage;
import de.prinonor.powerfolder.d2d.D2DRequestMessage;
import de.prinonor.powerfolder.message.clientserver.AccountChangeReply;
import de.prinonor.powerfolder.message.clientserver.AccountChangeRequest;
import de.prinonor.powerfolder.message.clientserver.AccountDetails;
import de.prinonor.powerfolder.security.Account;

import java.util.Collection;

class AccountChangeHandler extends ClientServerRequestHandler {

    AccountChangeHandler(Controller controller, Member remoteMember, D2DRequestMessage request) {
        super(controller, remoteMember, request);
    }

    @Override
    D2DReplyMessage createReply(String requestCode, StatusCode statusCode) {
        return new AccountChangeReply(requestCode, statusCode);
    }

    @Override
    void executeRequest() {
        // validateRequest decides whether processing continues; when it fails, this method sends
        // nothing further itself.
        if (!validateRequest()) {
            return;
        }

        AccountChangeRequest accountChangeRequest = (AccountChangeRequest) this.request;
        String firstName = accountChangeRequest.getFirstname();
        String surname = accountChangeRequest.getSurname();
        String phone = accountChangeRequest.getTelephone();
        Collection<String> emails = accountChangeRequest.getEmails();

        var securityService = getSecurityService();
        // A null security service ends the request here, and this method sends no reply.
        if (securityService == null) {
            return;
        }
        AccountDetails accDet = securityService.getAccountDetails();
        if (accDet == null) {
            sendInternalError();
            return;
        }
        Account account = accDet.getAccount();
        if (account == null) {
            sendInternalError();
            return;
        }

        // A null field means "leave unchanged", so a request carrying only a phone number updates
        // just the telephone.
        if (firstName != null) {
            account.setFirstname(firstName);
        }
        if (surname != null) {
            account.setSurname(surname);
        }
        if (phone != null) {
            account.setTelephone(phone);
        }

        var accountDao = getDAOProvider().getAccountDAO();
        if (accountDao == null) {
            sendInternalError();
            return;
        }

        // The profile is stored before emails are processed, so name and phone changes persist
        // even if the email update is refused.
        accountDao.store(account);

        // sc stays null when no email list was sent, which falls through to sendOk. Any email
        // status other than ACCEPTED or FORBIDDEN also ends in OK.
        StatusCode sc = null;
        if (emails != null) {
            sc = getAccountService().updateEmails(account, emails.toArray(new String[0])).getStatus();
        }

        if (sc == StatusCode.ACCEPTED || sc == StatusCode.FORBIDDEN) {
            sendStatus(sc);
            return;
        }

        // Confirm that the changes were stored
        sendOk();
    }
}
