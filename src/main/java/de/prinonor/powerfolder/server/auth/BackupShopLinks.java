/*
 * Holds two base links into the backup shop's admin pages. Each string ends in an open query
 * parameter, so an order ID or a search term is appended to make a full link.
 */
package de.prinonor.powerfolder.server.auth;

/**
 * Admin links of the backup shop.
 */
public class BackupShopLinks {
    public static final String ORDER_URL = "https://www.vendor.example/backup-shop/admin/index.php?ToDo=viewOrders&orderId=";
    public static final String CUSTOMER_SEARCH_URL = "https://www.vendor.example/backup-shop/admin/index.php?ToDo=viewCustomers&searchQuery=";
}
