package mx.org.solbevik.geo.map.utils;

/**
 * Page arithmetic: pages are counted from 1.
 */
public class Pagination {

	public int getOffset(int page, int limit) {
		return (page - 1) * limit;
	}

	public int getNumberOfPages(int records, int limit) {
		return (records + limit - 1) / limit;
	}

	/**
	 * A page past the last one becomes the last one.
	 */
	public int validatePage(int page, int pages) {
		return page > pages && pages > 0 ? pages : page;
	}
}
