// Stand-in for Confluence's API.
package com.atlassian.confluence.search.v2;

public interface SearchQuery {
    /** Stand-in only: lets a stand-in search evaluate the query, as Confluence's index does. */
    boolean matches(SearchResult result);
}
