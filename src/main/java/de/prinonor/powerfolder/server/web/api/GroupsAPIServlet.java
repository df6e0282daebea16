/*
 * Exposes group management over HTTP by registering one action object per group operation with the
 * inherited action table while the servlet is constructed. Because registration happens in the
 * constructor, every action is in place before the first request can reach callAction. Both doGet
 * and doPost pass the request unchanged to the inherited callAction, so the choice among the
 * registered actions is made there and not by the HTTP method.
 */
package de.prinonor.powerfolder.server.web.api;

import de.prinonor.powerfolder.Controller;
import de.prinonor.powerfolder.server.migration.ServiceMigration;
import de.prinonor.powerfolder.server.web.api.group.AddAccountAction;
import de.prinonor.powerfolder.server.web.api.group.AddChildGroupAction;
import de.prinonor.powerfolder.server.web.api.group.DeleteAction;
import de.prinonor.powerfolder.server.web.api.group.GetAccountsAction;
import de.prinonor.powerfolder.server.web.api.group.GetAllAction;
import de.prinonor.powerfolder.server.web.api.group.GetChildGroupsAction;
import de.prinonor.powerfolder.server.web.api.group.GetFoldersAction;
import de.prinonor.powerfolder.server.web.api.group.GetInfoAction;
import de.prinonor.powerfolder.server.web.api.group.GetOrganizationsAction;
import de.prinonor.powerfolder.server.web.api.group.GrantAction;
import de.prinonor.powerfolder.server.web.api.group.LeaveAction;
import de.prinonor.powerfolder.server.web.api.group.RemoveAccountAction;
import de.prinonor.powerfolder.server.web.api.group.RemoveChildGroupAction;
import de.prinonor.powerfolder.server.web.api.group.RevokeAllAction;
import de.prinonor.powerfolder.server.web.api.group.SaveAccountsToGroupAction;
import de.prinonor.powerfolder.server.web.api.group.SaveFoldersToGroupAction;
import de.prinonor.powerfolder.server.web.api.group.SaveOrganizationsToGroupAction;
import de.prinonor.powerfolder.server.web.api.group.SetChildGroupsAction;
import de.prinonor.powerfolder.server.web.api.group.SetParentGroupsAction;
import de.prinonor.powerfolder.server.web.api.group.StoreAction;
import de.prinonor.powerfolder.util.Reject;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Routes every GET and POST request to one of the group actions registered in the constructor.
 */
public class GroupsAPIServlet extends AbstractAPIServlet {
	/**
	 * Fixed serialization version for this servlet, which is Serializable through HttpServlet.
	 */
	private static final long serialVersionUID = 100L;

	/**
	 * serviceMigrator must not be null even though it is not stored. The order of registration is
	 * kept as it stands.
	 */
	public GroupsAPIServlet(Controller controller, ServiceMigration serviceMigrator) {
		super(controller);
		// This check runs after the superclass constructor, so the base servlet is already
		// initialised by the time the argument is examined.
		Reject.ifNull(serviceMigrator, "ServiceMigrator");

		// Each action receives the same controller. The blank-line groups cover listing and
		// storing, permission and removal operations, account membership, folder and organisation
		// assignment, read lookups, child-group links and parent-group links.
		addAction(new GetAllAction(controller));
		addAction(new StoreAction(controller));

		addAction(new GrantAction(controller));
		addAction(new RevokeAllAction(controller));
		addAction(new DeleteAction(controller));
		addAction(new LeaveAction(controller));

		addAction(new SaveAccountsToGroupAction(controller));
		addAction(new AddAccountAction(controller));
		addAction(new RemoveAccountAction(controller));

		addAction(new SaveFoldersToGroupAction(controller));
		addAction(new SaveOrganizationsToGroupAction(controller));

		addAction(new GetInfoAction(controller));
		addAction(new GetAccountsAction(controller));
		addAction(new GetFoldersAction(controller));
		addAction(new GetOrganizationsAction(controller));

		// Child links can be changed one at a time through add and remove, or all at once through
		// set.
		addAction(new GetChildGroupsAction(controller));
		addAction(new AddChildGroupAction(controller));
		addAction(new RemoveChildGroupAction(controller));
		addAction(new SetChildGroupsAction(controller));

		addAction(new SetParentGroupsAction(controller));
	}

	/**
	 * doGet is widened to public while doPost keeps protected visibility. Both delegate the same
	 * way, so the visibility change does not alter routing.
	 */
	@Override
	public void doGet(HttpServletRequest req, HttpServletResponse resp)
			throws IOException, ServletException {
		callAction(req, resp);
	}

	@Override
	protected void doPost(HttpServletRequest req, HttpServletResponse resp)
			throws ServletException, IOException {
		callAction(req, resp);
	}
}
