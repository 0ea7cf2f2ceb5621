// Stand-in for Confluence's API.
package com.atlassian.confluence.search.v2;

public interface SearchFilter {
}
