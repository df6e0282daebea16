/*
 * Splits a list or set into numbered pages starting at 1 and returns the current page's items plus
 * paging data for JSON output. Setting the page size or the page recomputes the page count and
 * index bounds, and the page is clamped to the current page count, so the size must be set before
 * the page. In pre-sliced mode the list holds only one page's items and the caller supplies the
 * total count.
 */
package de.prinonor.powerfolder.server.util;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class Pageable<T> {

	public static final int PAGE_SIZE_UNLIMITED = Integer.MAX_VALUE;

	public static final int PAGE_SIZE_DEFAULT = 50;

	private List<T> _list;

	private int _page;

	private int _startIdx;

	private int _endIdx;

	private int _pageSize = PAGE_SIZE_DEFAULT;

	private int _maxPages;

	/** Total element count if the list supplied is already sublisted, -1 otherwise */
	private int _totalSize = -1;
	/**
	 * When set, _list already holds just the current page, so it is returned whole.
	 */
	private boolean _preSliced;

	public Pageable(List<T> list) {
		_list = list;
		_page = 1;
		_maxPages = 1;
		this.setPage(_page);
		recalculate();
	}

	public Pageable(Set<T> set) {
		_list = new ArrayList<T>();
		_list.addAll(set);
		_page = 1;
		_maxPages = 1;
		this.setPage(_page);
		recalculate();
	}

	public Pageable(List<T> list, int totalSize, int page, int pageSize) {
		_list = list;
		_preSliced = true;
		_totalSize = Math.max(totalSize, 0);
		_pageSize = pageSize > 0 ? pageSize : PAGE_SIZE_DEFAULT;
		// Ceiling division with at least one page: total 120 at size 50 gives 3 pages, and total 0
		// gives 1.
		_maxPages = Math.max(1, (_totalSize + _pageSize - 1) / _pageSize);
		// Out-of-range pages are clamped: page 5 of 3 becomes page 3, with indices 100 to 120.
		_page = Math.min(Math.max(page, 1), _maxPages);
		_startIdx = _pageSize * (_page - 1);
		_endIdx = Math.min(_startIdx + _pageSize, _totalSize);

	}

	public void initFromRequest(String pageStr, String pageSizeStr) {
		try {
			// Page size goes first because setPage clamps against the page count it produces;
			// unparseable or null strings leave the old value.
			this.setPageSize(Integer.parseInt(pageSizeStr));
		} catch (NumberFormatException nfe) {
		}

		try {
			this.setPage(Integer.parseInt(pageStr));
		} catch (NumberFormatException nfe) {
		}
		recalculate();
	}

	private void recalculate() {
		// A non-positive page size skips this, leaving the page count and end index unchanged.
		if (_pageSize > 0) {
			// Rounds up: 120 items at 50 per page give 3 pages, with the last page ending at index
			// 120; an empty list gives 0 pages.
			int totalSize = totalSize();

			// Calculate the maxPages
			if (0 == (totalSize % _pageSize)) {
				_maxPages = totalSize / _pageSize;
			} else {
				_maxPages = (totalSize / _pageSize) + 1;
			}

			// Recalculate the endIdx
			_endIdx = _startIdx + _pageSize;
			if (_endIdx > totalSize) {
				_endIdx = totalSize;
			}
		}
	}

	private int totalSize() {
		// Uses the caller-supplied total in pre-sliced mode, since _list then holds only one page.
		return 0 <= _totalSize ? _totalSize : _list.size();
	}

	public List<T> getListForCurrentPage() {
		if (_preSliced) {
			return _list;
		}
		// Since api of List#subList states this behaviour:
		// IndexOutOfBoundsException - if an endpoint index value is out of
		// range (fromIndex < 0 || toIndex > size)
		return _list.subList(_startIdx, _endIdx);
	}

	public int getPageSize() {
		return _pageSize;
	}

	public void setPageSize(int pageSize) {
		_pageSize = pageSize;
		recalculate();
	}

	public int getPage() {
		return _page;
	}

	public void setPage(int page) {
		// Clamps to the range 1 to max pages; if max pages is 0 the page becomes 0, and the start
		// index is then floored at 0.
		if (page >= _maxPages) {
			_page = _maxPages;
		} else if (page <= 1) {
			_page = 1;
		} else {
			_page = page;
		}
		_startIdx = _pageSize * (_page - 1);
		if (_startIdx < 0) {
			_startIdx = 0;
		}
		recalculate();
	}

	public int getMaxPages() {
		return _maxPages;
	}

	public int getPreviousPage() {
		if (1 < _page) {
			return _page - 1;
		}
		// 0 means there is no previous page.
		return 0;
	}

	public int getNextPage() {
		if (_page < _maxPages) {
			return _page + 1;
		}
		// 0 means there is no next page.
		return 0;
	}

	public JSONObject toJSON() throws JSONException {
		JSONObject obj = new JSONObject();
		obj.put("curPage", getPage());
		obj.put("maxPages", getMaxPages());
		obj.put("pageSize", getPageSize());
		obj.put("totalSize", totalSize());
		return obj;
	}
}
