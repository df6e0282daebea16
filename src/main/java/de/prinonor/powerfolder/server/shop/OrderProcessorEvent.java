/*
 * Event reporting an item delivered for an account, optionally within an organization. The
 * OrderProcessor that fires it is the event source, and getOrderProcessor casts the source back to
 * that type.
 */
package de.prinonor.powerfolder.server.shop;

import de.prinonor.powerfolder.pro.register.domain.Item;
import de.prinonor.powerfolder.security.Account;
import de.prinonor.powerfolder.security.Organization;
import de.prinonor.powerfolder.util.Reject;

import java.util.EventObject;

public class OrderProcessorEvent extends EventObject {

    private static final long serialVersionUID = 1L;
    private Account account;
    private Organization organization;
    private Item item;

    /**
     * Delegates with a null organization, for deliveries that concern only an account.
     */
    public OrderProcessorEvent(OrderProcessor orderProcessor, Item item,
        Account account)
    {
        this(orderProcessor, item, account, null);
    }

    public OrderProcessorEvent(OrderProcessor orderProcessor, Item item,
        Account account, Organization organization)
    {
        // The item and account are required; the organization may be null and is returned as
        // given.
        super(orderProcessor);
        Reject.ifNull(orderProcessor, "Order Processor");
        Reject.ifNull(item, "Item");
        Reject.ifNull(account, "Account");
        this.item = item;
        this.account = account;
        this.organization = organization;
    }

    public OrderProcessor getOrderProcessor() {
        return (OrderProcessor) source;
    }

    public Organization getOrganization() {
        return organization;
    }

    public Account getAccount() {
        return account;
    }

    public Item getItem() {
        return item;
    }
}
