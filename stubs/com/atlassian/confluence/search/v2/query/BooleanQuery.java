// Stand-in for Confluence's API.
package com.atlassian.confluence.search.v2.query;

import com.atlassian.confluence.search.v2.SearchQuery;
import com.atlassian.confluence.search.v2.SearchResult;

import java.util.Collection;

public class BooleanQuery implements SearchQuery {
    private final Collection<? extends SearchQuery> must;

    /**
     * Unlike Confluence's BooleanQuery, this stub discards the should and mustNot clauses.
     */
    public BooleanQuery(Collection<? extends SearchQuery> must, Collection<? extends SearchQuery> should,
            Collection<? extends SearchQuery> mustNot) {
        this.must = must;
    }

    @Override
    public boolean matches(SearchResult result) {
        return must.stream().allMatch(query -> query.matches(result));
    }
}
