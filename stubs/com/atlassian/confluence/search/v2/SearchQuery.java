// Stand-in for Confluence's API.
package com.atlassian.confluence.search.v2;

public interface SearchQuery {
    // Not Confluence's: lets a stand-in search evaluate the query.
    boolean matches(SearchResult result);
}
