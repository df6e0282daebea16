package de.prinonor.powerfolder.server.shop;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The item lines and the description of one invoice to create at Stripe (unit amounts in cents).
 */
public class InvoiceItems {

    private final List<Map<String, Object>> items = new ArrayList<>();
    private String description;

    public boolean isEmpty() {
        return items.isEmpty();
    }

    public void add(int quantity, long unitAmount, String description) {
        Map<String, Object> item = new HashMap<>();
        item.put("quantity", quantity);
        item.put("unit_amount", unitAmount);
        item.put("description", description);
        items.add(item);
    }

    public void add(int quantity, String unitAmount, String description) {
        add(quantity, Long.parseLong(unitAmount), description);
    }

    public List<Map<String, Object>> getItems() {
        return items;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
