/*
 * Declares the remote operations on accounts, the parameter and result types for each, and which
 * of them may fail with a checked exception. Most operations take or return Account or
 * AccountInfo. Queries choose their result type through the filter model passed to an overloaded
 * getAll. Since a companion must match the parameters, each overload needs its own authorizing
 * method.
 */
package de.prinonor.powerfolder.clientserver;

import de.prinonor.powerfolder.light.AccountInfo;
import de.prinonor.powerfolder.light.MemberInfo;
import de.prinonor.powerfolder.light.ServerInfo;
import de.prinonor.powerfolder.message.Invitation;
import de.prinonor.powerfolder.message.clientserver.AccountDetails;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.Group;
import de.prinonor.powerfolder.security.Organization;
import de.prinonor.powerfolder.security.Token;

import java.util.Collection;
import java.util.Date;
import java.util.List;

/**
 * Remote service for accounts: registration, account details, e-mails, merging, closing and
 * deleting accounts, and queries of accounts, groups and organizations.
 * <p>
 * Each method is called through the service registry and needs a companion
 * "&lt;method&gt;Allowed" with the same parameters on the implementation that authorizes the
 * call.
 */
public interface AccountService {

    /**
     * Only this overload declares the checked RegisterFailedException. The other register
     * overloads declare none, so their callers get no compile-time signal of a failed
     * registration.
     */
    Account register(String username, String password, boolean tellFriend,
        String invitorUsername) throws RegisterFailedException;

    Account register(String username, String password, boolean tellFriend, String invitorUsername,
        boolean sendWelcome);

    Account register(String username, String password, boolean tellFriend, ServerInfo serverInfo,
        String invitorUsername, boolean sendWelcome);

    /**
     * Same parameters as the fullest register overload, but kept as a separate operation for
     * invitees, with its own companion check.
     */
    Account registerInvitee(String username, String password, boolean tellFriend,
        ServerInfo serverInfo, String invitorUsername, boolean sendWelcome);

    AccountDetails getAccountDetails();

    void removeComputer(MemberInfo computer);

    boolean tellFriend(Collection<String> emails, String message);

    void checkAccounts(Collection<Account> accounts);

    void enableAccount(AccountDetails accountDetails);

    /**
     * The order of the arguments matters: the second account is the one the name marks for
     * deletion.
     */
    boolean mergeAccounts(Account targetAccount, Account accountToDelete);

    UpdateEmailResponse updateEmails(Account account, String[] emails);

    /**
     * These getAll overloads differ only in the filter type, so the static type of the argument
     * picks one. A bare null argument matches all three and does not compile.
     */
    List<Account> getAll(AccountFilterModel filter);

    List<Group> getAll(GroupFilterModel filter);

    List<Organization> getAll(OrganizationFilterModel filter);

    Collection<Invitation> getInvitationsFor(AccountInfo accountInfo);

    Collection<Token> getTokensFor(AccountInfo accountInfo);

    void setOrganizationValidTill(String organizationId, Date validTill);

    void deleteOrganization(String organizationOID);

    void closeAccount(Account account);

    void deleteAccount(Account account);

    List<String> getLicenseKeyContents();

    /**
     * The overload below adds createToken. Each overload needs its own companion check.
     */
    void sendRegistrationEmail(Account account, boolean selfActivation);

    void sendRegistrationEmail(Account account, boolean selfActivation, boolean createToken);

    String getClientSkinName(AccountInfo accountInfo);

    void requestToCloseOwnAccount();
}
