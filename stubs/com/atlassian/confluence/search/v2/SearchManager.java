// Stand-in for Confluence's API.
package com.atlassian.confluence.search.v2;

public interface SearchManager {
    SearchResults search(ContentSearch search) throws InvalidSearchException;
}
