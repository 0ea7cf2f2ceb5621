// Stand-in for Confluence's API.
package com.atlassian.confluence.search.v2;

public class ContentSearch {
    private final SearchQuery query;
    private final int limit;

    /**
     * Unlike Confluence's ContentSearch, this stub discards sort, filter and startOffset.
     */
    public ContentSearch(SearchQuery query, SearchSort sort, SearchFilter searchFilter, int startOffset, int limit) {
        this.query = query;
        this.limit = limit;
    }

    public SearchQuery getQuery() { return query; }
    public int getLimit() { return limit; }
}
