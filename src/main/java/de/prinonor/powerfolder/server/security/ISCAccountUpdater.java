/*
 * Holds two constant base addresses of an admin web page, one to be followed by an order ID and
 * one by a customer search query.
 */
package de.prinonor.powerfolder.server.security;

public class ISCAccountUpdater {

    public static final String VIEW_ORDER_URL = "https://www.vendor.example/backup-shop/admin/index.php?ToDo=viewOrders&orderId=";
    public static final String VIEW_CUSTOMER_URL = "https://www.vendor.example/backup-shop/admin/index.php?ToDo=viewCustomers&searchQuery=";
}
