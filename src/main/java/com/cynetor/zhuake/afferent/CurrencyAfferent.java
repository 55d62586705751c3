package com.cynetor.zhuake.afferent;

/**
 * Request body of the paged list calls: page number, page size and a search keyword.
 */
public class CurrencyAfferent {

    private int page;
    private int pageSize;
    private String keyword;

    public CurrencyAfferent(int page, int pageSize, String keyword) {
        this.page = page;
        this.pageSize = pageSize;
        this.keyword = keyword;
    }

    public int getPage() {
        return page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getKeyword() {
        return keyword;
    }
}
