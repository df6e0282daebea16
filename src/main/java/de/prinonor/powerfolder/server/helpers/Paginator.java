package de.prinonor.powerfolder.server.helpers;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Simple paginator for given list of objects
 *
 */
public class Paginator<T> {

    public static final int DEFAULT_PAGE_SIZE = 50;

    public static final int MAX_PAGE_SIZE = Integer.MAX_VALUE;

    private List<T> items;

    private int pageSize = DEFAULT_PAGE_SIZE;

    private int currentPage;

    private int startIndex;

    private int endIndex;

    private int pageCount;

    /**
     * Accepts the given list as is, without copying it, so later changes to that list show up in
     * the pages and can move past the stored indexes.
     */
    public Paginator(List<T> data) {
        this.items = data;

        // Set current page.
        currentPage = 1;

        pageCount = 1;
        // pageCount is still 1 here, so any page clamps to 1 and startIndex becomes 0; recalculate
        // then sets the real page count.
        setCurrentPage(currentPage);

        recalculate();
    }

    public Paginator(Set<T> data) {
        // A set has no index access, so its items are copied into a list in the set's iteration
        // order.
        this.items = new ArrayList<>();
        items.addAll(data);

        // Set current page.
        currentPage = 1;

        pageCount = 1;
        setCurrentPage(currentPage);

        recalculate();
    }

    /**
     * A page or size that is not a number leaves the old value in place. The size is applied
     * before the page, so the page's start index uses the new page size.
     */
    public void setPageAndSize(String page, String size) {
        try {
            setPageSize(Integer.parseInt(size));
        } catch (NumberFormatException ignore) {
            // ignore parsing error
        }

        try {
            setCurrentPage(Integer.parseInt(page));
        } catch (NumberFormatException ignore) {
            // ignore parsing error
        }

        recalculate();
    }

    /**
     * Updates pageCount and endIndex from the item count and page size, but never moves
     * currentPage or startIndex. For example, 101 items with size 50 give 3 pages, and page 3
     * covers indexes 100 to 101.
     */
    private void recalculate() {

        // Do not bother if page size is 0 (which is not 100% a valid).
        if (pageSize > 0) {

            // Set max pages.
            if (0 == items.size() % pageSize) {
                // With no items this gives 0 pages, so getNextPage returns 0 and setCurrentPage
                // clamps to page 0, which is caught by the "page <= 1" branch only if pageCount is
                // 1 or more.
                pageCount = items.size() / pageSize;
            } else {
                pageCount = items.size() / pageSize + 1;
            }

            // update the end index
            endIndex = startIndex + pageSize;
            // Keeps the last page short instead of running past the end of the list, also where
            // a very large page size makes the sum overflow to a negative value.
            if (endIndex > items.size() || endIndex < 0) {
                endIndex = items.size();
            }
        }
    }

    /**
     * List with {@link #getPageSize()} many object starting with
     * {@link #startIndex}.
     */
    public List<T> getItemsOnPage() {
        // Returns a view backed by the items list, not a copy.
        return items.subList(startIndex, endIndex);
    }

    public int getPageSize() {
        return pageSize;
    }

    /**
     * Changing the size does not move startIndex, so the current page and its start can disagree
     * until setCurrentPage is called again.
     */
    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
        recalculate();
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int page) {
        // Set current page.
        if (page >= pageCount) {
            currentPage = pageCount;
        } else if (page <= 1) {
            currentPage = 1;
        } else {
            currentPage = page;
        }

        // For example, page 3 with size 50 starts at index 100. A very large size can overflow
        // this product, which the check below turns to 0 only if it goes negative.
        startIndex = pageSize * (currentPage - 1);

        // Adjust start entry.
        if (startIndex < 0) {
            startIndex = 0;
        }

        recalculate();
    }

    public int getPageCount() {
        return pageCount;
    }

    /**
     * Returns the previous page or <code>0</code> if current page is first page.
     */
    public int getPreviousPage() {
        if (1 < currentPage) {
            return currentPage - 1;
        }
        return 0;
    }

    /**
     * Returns the next page or <code>0</code> if current page is last page.
     */
    public int getNextPage() {
        if (currentPage < pageCount) {
            return currentPage + 1;
        }
        return 0;
    }

    /**
     * @return a JSON object representing the paginator state.
     * @throws JSONException
     */
    public JSONObject toJSON() throws JSONException {
        JSONObject result = new JSONObject();
        result.put("curPage", getCurrentPage());
        result.put("maxPages", getPageCount());
        result.put("pageSize", getPageSize());
        result.put("totalSize", items.size());
        return result;
    }

}
