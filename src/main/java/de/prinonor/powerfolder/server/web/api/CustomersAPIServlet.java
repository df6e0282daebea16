/*
 * Handles Stripe customer records for accounts: it opens a Stripe billing portal session, checks
 * that Stripe customers and reseller accounts match each other, and reads, creates or updates the
 * customer linked to an account. Each public action has a boolean "...Allowed" companion method.
 * When that method returns false, it has already written the error response. The shared
 * customerDAO is the only route to Stripe customers, and a null value marks Stripe as not
 * configured. Customers are linked to accounts through the "accountOID" metadata key, which
 * buildStripCustomerParamsFrom and updateCustomerIfRequired write and countMissingAccount reads
 * first.
 */
package de.prinonor.powerfolder.server.web.api;

import com.stripe.exception.StripeException;
import com.stripe.model.Customer;
import com.stripe.model.CustomerCollection;
import com.stripe.model.billingportal.Session;
import com.stripe.param.billingportal.SessionCreateParams;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.StatusCode;
import de.prinonor.powerfolder.clientserver.AccountFilterModel;
import de.prinonor.powerfolder.clientserver.OrganizationFilterModel;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.AdminPermission;
import de.prinonor.powerfolder.security.Organization;
import de.prinonor.powerfolder.security.OrganizationAdminPermission;
import de.prinonor.powerfolder.security.OrganizationCreatePermission;
import de.prinonor.powerfolder.server.db.DAOProvider;
import de.prinonor.powerfolder.server.shop.CustomerDAO;
import de.prinonor.powerfolder.util.StringUtils;
import de.prinonor.powerfolder.util.json.StripeCustomerJSONConverter;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class CustomersAPIServlet extends AbstractAPIServlet {

  /**
   * Fetched once in the constructor; stripeEnabled treats a null value as missing configuration
   * and refuses every guarded action.
   */
  private CustomerDAO customerDAO;

  public CustomersAPIServlet(Controller controller) {
    super(controller);
    customerDAO = getDAOProvider().getCustomerDAO();
  }

  @Override
  protected void doGet(HttpServletRequest request, HttpServletResponse response)
      throws ServletException, IOException {
    // GET and POST both go through callActionMethod, so every action accepts either verb.
    callActionMethod(request, response);
  }

  @Override
  protected void doPost(HttpServletRequest request, HttpServletResponse response)
      throws ServletException, IOException {
    callActionMethod(request, response);
  }

  public boolean redirectToPortalSessionAllowed(
      HttpServletRequest request, HttpServletResponse response)
      throws IOException {

    // Short-circuit order matters: when Stripe is not configured, the PRECONDITION_FAILED response
    // is already sent and the permission is not checked.
    return stripeEnabled(request, response)
        && hasPermission(OrganizationCreatePermission.INSTANCE);
  }

  /**
   * Finds or creates the Stripe customer of the logged-in account, then creates a billing portal
   * session and redirects the browser to it; the portal returns to /admin/dashboard.
   */
  public void redirectToPortalSession(
      HttpServletRequest request, HttpServletResponse response)
      throws IOException {

    Account account = requiresLogin();
    Customer customer = customerDAO.findForAccount(account);
    if (customer == null) {
      // No customer yet: one is created from request parameters, falling back to the account's
      // email and phone, with accountOID metadata attached.
      Map<String, Object> params = buildStripCustomerParamsFrom(
          request, account);
      customer = customerDAO.createCustomer(params);
      if (customer == null) {
        sendMessageWithStatus(request, response,
            t(request, "api.data_create_failed"),
            StatusCode.FAILED_DEPENDENCY);
        return;
      }
    } else {
      // An existing customer only gets its blank email or missing accountOID link filled in before
      // the portal opens.
      updateCustomerIfRequired(account, customer);
    }

    if (customer == null) {
      pageNotFound(request, response);
      return;
    }

    SessionCreateParams.Locale locale = SessionCreateParams.Locale.AUTO;
    // Auto is default
    if (StringUtils.isNotBlank(account.getLanguage())) {
      try {
        locale = SessionCreateParams.Locale.valueOf(
            account.getLanguage().replace("-", "_").toUpperCase());
      } catch (RuntimeException re) {
        // ignore
      }
    }

    SessionCreateParams params = SessionCreateParams.builder()
        .setCustomer(customer.getId())
        .setLocale(locale)
        .setReturnUrl(getURL("/admin/dashboard"))
        .build();

    Session session;
    try {
      // A StripeException is logged and answered with INTERNAL_SERVER_ERROR including Stripe's
      // message; an IOException from sendRedirect propagates.
      session = Session.create(params);
      response.sendRedirect(session.getUrl());
    } catch (StripeException e) {
      logWarning(account + ": redirectToPortalSession failed: " + e.getMessage(), e);
      sendMessageWithStatus(request, response,
          "Failed. Please contact the support if the problem persists. " + e.getMessage(),
          StatusCode.INTERNAL_SERVER_ERROR);
    }
  }

  public boolean checkMissingAllowed(
      HttpServletRequest request, HttpServletResponse response)
      throws IOException {

    // Only server admins may run the consistency check, and only with Stripe configured.
    return stripeEnabled(request, response) && hasServerAdminPermission();
  }

  public void checkMissing(
      HttpServletRequest request, HttpServletResponse response)
      throws IOException {

    // mA is -1 when the customers could not be loaded; testing mA < 0 separately keeps that a
    // failure even when the sum hides it, e.g. mA=-1 and mC=1 sum to 0 but still yield
    // EXPECTATION_FAILED.
    int mA = countMissingAccount();
    int mC = countMissingCustomer();
    if (mA < 0 || mA + mC > 0) {
      logWarning(mA + " missing reseller accounts. " + mC + " missing customers");
      sendMessageWithStatus(request, response,
          mA + " missing reseller accounts. " + mC + " missing customers",
          StatusCode.EXPECTATION_FAILED);
    } else {
      // Reached only when both counts are zero.
      sendMessageWithStatus(request, response,
          mA + " missing reseller accounts. " + mC + " missing customers",
          StatusCode.OK);
    }
  }

  /**
   * Counts Customers without a matching reseller account.
   * <pre>
   * - account linked via metadata "accountOID"
   * - reseller account with the same email
   * - reseller account in an organization named by metadata "DebitorNr"
   *   (organization admin, same email or first found)
   * - any account with the same email
   * </pre>
   * @return number of missing accounts, -1 if the Customers could not be loaded
   */
  private int countMissingAccount() {
    Collection<Customer> customers = new HashSet<>();
    // autoPagingIterable fetches further pages from Stripe while iterating, so customers on every
    // page are collected, not just the first page.
    CustomerCollection all = DAOProvider.getInstance(getController())
        .getCustomerDAO().getAll();
    if (all == null) {
      return -1;
    }
    for (Customer customer : all.autoPagingIterable()) {
      customers.add(customer);
    }

    Collection<Customer> withoutAccount = new HashSet<>();
    Collection<Account> matchingAccount = new HashSet<>();
    for (Customer customer : customers) {
      String email = customer.getEmail();
      // First rule: an existing account referenced by metadata counts as a match even without
      // reseller permission; that case is only logged.
      String accountOID = customer.getMetadata().get("accountOID");
      if (StringUtils.isNotBlank(accountOID)) {
        Account account = getDAOProvider().getAccountDAO().findByID(accountOID);
        if (account != null) {
          if (!account.hasPermission(OrganizationCreatePermission.INSTANCE)) {
            logWarning(account + ": Is not reseller account. Found for customer: " + customer);
          }
          matchingAccount.add(account);
          continue; // OK
        }

      }

      if (StringUtils.isNotBlank(email)) {
        // Second rule: an email match counts only for a reseller; a non-reseller falls through and
        // may still match in the last rule.
        Account account = getDAOProvider().getAccountDAO().findByEmail(email);
        if (account != null) {
          if (account.hasPermission(OrganizationCreatePermission.INSTANCE)) {
            matchingAccount.add(account);
            continue; // OK
          }
        }
      }

      // Third rule: DebitorNr is used as the organization name filter.
      String debitorNr = customer.getMetadata().get("DebitorNr");
      if (StringUtils.isNotBlank(debitorNr)) {
        boolean foundAccount = false;

        OrganizationFilterModel organizationFilterModel = new OrganizationFilterModel();
        organizationFilterModel.setName(debitorNr);
        Collection<Organization> organizations = getDAOProvider()
            .getOrganizationDAO().getAll(organizationFilterModel);

        for (Organization organization : organizations) {
          if (!organization.isUnlimitedUsers()) {
            // Only organizations with unlimited users are considered
            continue;
          }

          AccountFilterModel accountFilterModel = new AccountFilterModel();
          accountFilterModel.setMemberOfOrganizationOID(organization.getOID());
          accountFilterModel.setFilterByPermission(new String[] { OrganizationCreatePermission.INSTANCE.toString() });

          Collection<Account> accounts = getDAOProvider()
              .getAccountDAO().getAccounts(accountFilterModel);
          // A single reseller account in the organization is taken directly.
          if (accounts.size() == 1) {
            foundAccount = true;
            matchingAccount.add(accounts.iterator().next());
          } else if (accounts.size() > 1) {
            // Try to find the account with OAD
            if (!foundAccount) {
              for (Account account : accounts) {
                // Every account holding admin permission for this organization is added; a second
                // one only triggers the warning.
                if (account.hasPermission(OrganizationAdminPermission.of(organization.getOID()))) {
                  if (foundAccount) {
                    logWarning("Found multiple accounts " + accounts + " for " + customer);
                  }
                  matchingAccount.add(account);
                  foundAccount = true;
                }
              }
            }

            // Try to find the account by email
            if (!foundAccount && StringUtils.isNotBlank(email)) {
              for (Account account : accounts) {
                // Case-insensitive match, and each account with that email is added, not just the
                // first.
                if (email.equalsIgnoreCase(account.getEmail())) {
                  matchingAccount.add(account);
                  foundAccount = true;
                }
              }
            }

            // Fall back to the first account
            if (!foundAccount) {
              // Which account is "first" depends on the iteration order of the collection returned
              // by the DAO.
              matchingAccount.add(accounts.iterator().next());
              logWarning("Found multiple accounts " + accounts + " for " + customer);
            }
          }
        }
        // Any account found for any organization settles this customer; otherwise it falls through
        // to the email rule below.
        if (foundAccount) {
          // OK
          continue;
        }
      }

      // Last rule: any account with the customer's email counts, reseller or not, so a
      // non-reseller rejected by the second rule is accepted here with a warning.
      if (StringUtils.isNotBlank(email)) {
        Account account = getDAOProvider().getAccountDAO().findByEmail(email);
        if (account != null) {
          if (!account.hasPermission(OrganizationCreatePermission.INSTANCE)) {
            logWarning(account + ": Is not reseller account. Found for customer: " + toString(customer));
          }
          matchingAccount.add(account);
          continue; // OK
        }
      }

      // Only customers that none of the four rules matched are counted.
      withoutAccount.add(customer);
      logWarning(toString(customer) + ": No reseller account found for Customer");
    }
    if (!withoutAccount.isEmpty()) {
      logWarning("Found " + withoutAccount.size() +
          " Customers without matching reseller accounts. See logs for details.");
    }
    logInfo("Found " + matchingAccount.size() + " reseller accounts with matching Customer");
    // This count is what checkMissing compares; matchingAccount is used only for the info log.
    return withoutAccount.size();
  }

  /**
   * Counts reseller accounts without Customer.
   *
   * @return number of missing customers
   */
  private int countMissingCustomer() {
    AccountFilterModel accountFilterModel = new AccountFilterModel();
    // Reseller accounts are those with the reseller flag and the OrganizationCreatePermission id.
    accountFilterModel.setReseller(true);
    accountFilterModel.setFilterByPermission(new String[] {
        OrganizationCreatePermission.INSTANCE.getId() });
    Collection<Account> resellerAccounts = getDAOProvider()
      .getAccountDAO().getAccounts(accountFilterModel);

    Collection<Customer> matchingCustomer = new HashSet<>();
    Collection<Account> withoutCustomer = new HashSet<>();
    for (Account reseller : resellerAccounts) {
      // One Stripe lookup per reseller account; each reseller without a customer adds one to the
      // result.
      Customer customer = customerDAO.findForAccount(reseller);
      if (customer != null) {
        matchingCustomer.add(customer);
      } else {
        withoutCustomer.add(reseller);
        logWarning(toString(reseller) + ": No Customer found reseller account");
      }
    }
    if (!withoutCustomer.isEmpty()) {
      logWarning("Found " + withoutCustomer.size() +
          " reseller accounts without matching Customers. Check logs for details.");
    }
    logInfo("Found " + matchingCustomer.size() + " Customers with matching reseller accounts");
    return withoutCustomer.size();
  }

  // -------------------------------------------------------------------------

  public boolean getCustomerAllowed(
      HttpServletRequest request, HttpServletResponse response)
      throws IOException {
    // Reading a customer requires exactly the same rights as storing one.
    return storeCustomerAllowed(request, response);
  }

  public void getCustomer(
      HttpServletRequest request, HttpServletResponse response)
      throws IOException {

    // The target comes from the accountOID parameter or else the session account;
    // storeCustomerAllowed has already rejected a null account.
    Account account = getAccount(request);
    Customer customer = customerDAO.findForAccount(account);
    if (customer == null) {
      sendMessageWithStatus(request, response, t(request,
          "api.account_not_found"), StatusCode.NOT_FOUND);
      return;
    }

    // flushBuffer commits the response right after the JSON result is written.
    sendResultSet(request, response, new StripeCustomerJSONConverter().convert(customer));
    response.flushBuffer();
  }

  // -------------------------------------------------------------------------

  public boolean storeCustomerAllowed(
      HttpServletRequest request, HttpServletResponse response)
      throws IOException {

    // Each false return below has already sent its own error response, so nothing else may be
    // written afterwards.
    if (!stripeEnabled(request, response)) {
      return false;
    }

    // The caller is the logged-in user, while the target account may differ through the accountOID
    // parameter.
    Account caller = requiresLogin();
    Account account = getAccount(request);

    if (account == null) {
      sendMessageWithStatus(request, response, t(request,
          "api.account_not_found"), StatusCode.NOT_FOUND);
      return false;
    }

    // Server admins may act on any account, reseller or not.
    if (caller.hasPermission(AdminPermission.INSTANCE)) {
      // Server Admins can do everything
      return true;
    }

    // Everyone else may only act on their own account; naming another account's OID gives
    // FORBIDDEN.
    if (!caller.equals(account)){
      sendMessageWithStatus(request, response, t(request,
          "api.permission_denied"), StatusCode.FORBIDDEN);
      return false;
    }

    // Even on their own account, non-admins need reseller permission; otherwise
    // PRECONDITION_FAILED is returned.
    if (account.hasPermission(OrganizationCreatePermission.INSTANCE)) {
      // Resellers can create Customers
      return true;
    }

    sendMessageWithStatus(request, response, t(request,
        "api.permission_denied"), StatusCode.PRECONDITION_FAILED);
    return false;
  }

  public void storeCustomer(
      HttpServletRequest request, HttpServletResponse response)
      throws IOException {

    Account account = getAccount(request);
    Customer customer = customerDAO.findForAccount(account);
    // Parameters are built before choosing create or update, so both paths use the same field
    // rules.
    Map<String, Object> params = buildStripCustomerParamsFrom(request, account);

    // The request id is only used in log messages; the customer is always located through the
    // account, never by this id.
    String idInRequest = request.getParameter("id");
    if (customer == null) {
      if (StringUtils.isNotBlank(idInRequest)) {
        logWarning("Customer not found with id=" + idInRequest + ". Creating new one.");
      }
      // Create path: CREATED on success, FAILED_DEPENDENCY when the DAO returns null.
      customer = customerDAO.createCustomer(params);
      if (customer != null) {
        sendMessageWithStatus(request, response, t(request,
            "api.data_created"), StatusCode.CREATED);
        return;
      } else {
        sendMessageWithStatus(request, response, t(request,
            "api.data_create_failed"), StatusCode.FAILED_DEPENDENCY);
      }
    } else {
      // A mismatching id is only logged; the update always targets the account's own customer id.
      if (StringUtils.isNotBlank(idInRequest) &&
          !customer.getId().equals(idInRequest)) {
        logWarning("Updating Customer id mismatch found in String id=" +
            customer.getId() + ". Found in request id=" + idInRequest);
      }
      // Update path: OK on success, METHOD_FAILURE when the DAO returns null.
      customer = customerDAO.updateCustomer(customer.getId(), params);
      if (customer != null) {
        sendMessageWithStatus(request, response,
            t(request, "api.data_updated"),  StatusCode.OK);
        return;
      } else {
        sendMessageWithStatus(request, response,
            t(request, "api.data_update_failed"),
            StatusCode.METHOD_FAILURE);
      }
    }
  }

  private Map<String, Object> buildStripCustomerParamsFrom(
      HttpServletRequest request, Account account) {
    Map<String, Object> params = new HashMap<>();
    // Metadata always carries accountOID so the customer can later be traced back to this account.
    params.put("metadata", extractMetaData(account));
    // Blank checks use the raw value, while the stored value is trimmed by getParameter; email and
    // phone fall back to the account's values.
    if (StringUtils.isNotBlank(request.getParameter("email"))) {
      params.put("email", getParameter(request, "email"));
    } else {
      // use accountEmail
      params.put("email", account.getEmail());
    }
    if (StringUtils.isNotBlank(request.getParameter("phone"))) {
      params.put("phone", getParameter(request, "phone"));
    } else {
      // use accountPhone
      params.put("phone", account.getTelephone());
    }
    // Name and VAT id keys are only added when the request gives a non-blank value.
    if (StringUtils.isNotBlank(request.getParameter("name"))) {
      params.put("name", getParameter(request, "name"));
    }
    if (StringUtils.isNotBlank(request.getParameter("vatId"))) {
      Map<String, Object> tax = new HashMap<>();
      // The VAT id is always typed eu_vat, whatever the country.
      tax.put("type", "eu_vat");
      tax.put("value", getParameter(request,"vatId"));
      params.put("vatId", tax);
    }

    // The address map is added when any address parameter key is present, even with blank values;
    // e.g. a lone empty addressCity yields an empty address map.
    if (!Collections.disjoint(
        request.getParameterMap().keySet(),
        Arrays.asList(
            "addressLine1", "addressLine2", "addressPostalCode",
            "addressCity", "addressCountry"))) {
      Map<String, String> address = new HashMap<>();
      if (StringUtils.isNotBlank(request.getParameter("addressLine1"))) {
        // Request names are mapped to Stripe's address field names such as line1 and postal_code.
        address.put("line1", getParameter(request,"addressLine1"));
      }
      if (StringUtils.isNotBlank(request.getParameter("addressLine2"))) {
        address.put("line2", getParameter(request,"addressLine2"));
      }
      if (StringUtils.isNotBlank(request.getParameter("addressPostalCode"))) {
        address.put("postal_code",
            getParameter(request,"addressPostalCode"));
      }
      if (StringUtils.isNotBlank(request.getParameter("addressCity"))) {
        address.put("city", getParameter(request,"addressCity"));
      }
      if (StringUtils.isNotBlank(request.getParameter("addressCountry"))) {
        address.put("country", getParameter(request,"addressCountry"));
      }
      params.put("address", address);
    }
    return params;
  }

  private Map<String, String> extractMetaData(Account account) {
    Map<String, String> metaData = new HashMap<>();
    metaData.put("accountOID", account.getOID());
    return metaData;
  }

  private boolean stripeEnabled(HttpServletRequest request, HttpServletResponse response)
      throws IOException {

    // A null DAO means no Stripe configuration; the client gets PRECONDITION_FAILED.
    if (customerDAO == null) {
      sendMessageWithStatus(request, response, t(request,
          "api.configuration_not_found"), StatusCode.PRECONDITION_FAILED);
      return false;
    }
    return true;
  }

  protected Account getAccount(HttpServletRequest request) {
    // A non-blank accountOID overrides the session account; an unknown OID yields null, which
    // storeCustomerAllowed turns into NOT_FOUND.
    String accountOID = request.getParameter("accountOID");
    if (StringUtils.isBlank(accountOID)) {
      return getAccount();
    }
    return DAOProvider.getInstance(getController())
        .getAccountDAO().findByID(accountOID);
  }

  private String getParameter(HttpServletRequest request, String parameterName) {
    // Null stays null; other values are trimmed.
    String value = request.getParameter(parameterName);
    if (value == null) {
      return null;
    }
    return value.trim();
  }

  private void updateCustomerIfRequired(Account reseller, Customer customer) {
    String accountOID = customer.getMetadata().get("accountOID");
    // Only customers missing an email or an accountOID link are updated, and only the blank fields
    // are filled; existing values are never overwritten.
    if (StringUtils.isBlank(customer.getEmail()) ||
        StringUtils.isBlank(accountOID)) {

      Map<String, Object> params = new HashMap<>();
      if (StringUtils.isBlank(accountOID)) {
        params.put("metadata", extractMetaData(reseller));
        logInfo(logPrefix(reseller, customer) +
            ": Linking customer (ID=" + customer.getId() + ") to reseller account (OID="
            + reseller.getOID() + ")");

      } else if (!accountOID.equals(reseller.getOID())) {
        logWarning(logPrefix(reseller, customer) +
          ": Mismatch of accountOID. Reseller account OID=" + reseller.getOID()
              + ". Customer accountOID=" + accountOID);
      }

      if (StringUtils.isBlank(customer.getEmail())) {
        params.put("email", reseller.getEmail());
        logInfo(logPrefix(reseller, customer) + ": Setting customer email");
      }

      // params holds at least one key here, because the outer condition requires one of the two
      // fields to be blank; the update result is ignored.
      getDAOProvider().getCustomerDAO().updateCustomer(customer.getId(), params);
    }
  }

  private String logPrefix(Account account, Customer customer) {
    String message = "";
    if (customer != null) {
      message += toString(customer);
      // toString(customer) ends with the customer email, so the account email is appended only
      // when it differs.
      if (account != null && !message.endsWith(account.getEmail())) {
        message += "/";
        message += account.getEmail();
      }
      return message;
    }
    // No Customer. Use organizationName or Account name
    Organization organization = null;
    if (account != null && account.getOrganizationOID() != null) {
      organization = getDAOProvider().getOrganizationDAO()
          .findByID(account.getOrganizationOID());
    }
    if (organization != null) {
      message += organization.getName();
    }
    if (account != null) {
      message += "/";
      message += account.getEmail();
    }
    return message;
  }

  private String toString(Customer customer) {
    if (customer == null) {
      return null;
    }
    // Missing DebitorNr, name or email appear as "null" through string concatenation.
    return customer.getMetadata().get("DebitorNr") + "-" +
        customer.getName() + "/" +
        customer.getEmail();
  }

  private String toString(Account account) {
    if (account == null) {
      return null;
    }
    // Accounts in an organization print as organization name and email; others use
    // Account.toString.
    if (account.getOrganizationOID() != null) {
      Organization organization = getDAOProvider().getOrganizationDAO().findByID(account.getOrganizationOID());
      return organization.getName() + "/" + account.getEmail();
    }
    return account.toString();
  }

  void logWarning(Customer customer, Account account, String message, Exception e) {
    String prefix = "";
    if (customer != null) {
      prefix += customer.getEmail();
    }
    if (account != null) {
      // The account email is removed from the customer part and appended once; e.g. customer and
      // account both "a@x" give "a@x " as the prefix.
      prefix = prefix.replace(account.getEmail(), "").trim();
      prefix += account.getEmail() + " ";
    }
    logWarning(prefix + ": " + message, e);
  }
}
