/*
 * Looks up Item records, one by article number or all at once.
 */
package de.prinonor.powerfolder.server.shop;

import de.prinonor.powerfolder.pro.register.domain.Item;

import java.util.List;

public interface ItemDAO {

    Item findByArticleNo(String articleNo);
    
    List<Item> getAllItems();
}
