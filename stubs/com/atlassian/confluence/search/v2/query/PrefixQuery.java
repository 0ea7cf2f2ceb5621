// Stand-in for Confluence's API.
package com.atlassian.confluence.search.v2.query;

import com.atlassian.confluence.search.v2.SearchQuery;
import com.atlassian.confluence.search.v2.SearchResult;

import java.util.Set;

public class PrefixQuery implements SearchQuery {
    private final String fieldName;
    private final String prefix;

    public PrefixQuery(String fieldName, String prefix) {
        this.fieldName = fieldName;
        this.prefix = prefix;
    }

    @Override
    public boolean matches(SearchResult result) {
        Set<String> values = result.getFieldValues(fieldName);
        return values != null && values.stream().anyMatch(value -> value.startsWith(prefix));
    }
}
