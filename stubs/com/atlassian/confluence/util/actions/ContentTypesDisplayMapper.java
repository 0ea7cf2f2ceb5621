// Stand-in for Confluence's API.
package com.atlassian.confluence.util.actions;

import com.atlassian.confluence.search.v2.SearchResult;

public class ContentTypesDisplayMapper {
    public String getClassName(SearchResult result) {
        return "content-type-" + result.getType();
    }
}
