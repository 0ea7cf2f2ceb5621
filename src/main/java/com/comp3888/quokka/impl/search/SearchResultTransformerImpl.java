/*
 * Copies the fields of one search hit into a new ContentNameMatch. The id is taken from the
 * numeric tail of the handle field, and the href joins the request's context path to the hit's
 * urlPath. The class name comes from the ContentTypesDisplayMapper.
 */
package com.comp3888.quokka.impl.search;

import com.atlassian.confluence.search.actions.json.ContentNameMatch;
import com.atlassian.confluence.search.v2.SearchResult;
import com.atlassian.confluence.user.UserAccessor;
import com.atlassian.confluence.util.actions.ContentTypesDisplayMapper;

import javax.servlet.http.HttpServletRequest;

/**
 * Turns one search hit into a quick-search match; the icon is left to the caller.
 */
public class SearchResultTransformerImpl {
    private final ContentTypesDisplayMapper displayMapper;
    private final UserAccessor userAccessor;

    public SearchResultTransformerImpl(ContentTypesDisplayMapper displayMapper, UserAccessor userAccessor) {
        this.displayMapper = displayMapper;
        this.userAccessor = userAccessor;
    }

    public ContentNameMatch transform(SearchResult result, HttpServletRequest request) {
        String handle = result.getField("handle");
        ContentNameMatch match = new ContentNameMatch();
        // The id is the text after the last '-', parsed and printed back. For example,
        // "com.atlassian.confluence.pages.Page-819201" gives "819201", and a tail of "007" gives
        // "7". A non-numeric tail throws NumberFormatException, and a missing handle throws
        // NullPointerException.
        match.setId(String.valueOf(Long.parseLong(handle.substring(handle.lastIndexOf('-') + 1))));
        match.setName(result.getField("content-name-unstemmed"));
        // With context path "/confluence" and urlPath "display/ds/Test", the href is
        // "/confluence/display/ds/Test".
        match.setHref(request.getContextPath() + "/" + result.getField("urlPath"));
        match.setClassName(displayMapper.getClassName(result));
        match.setSpaceKey(result.getSpaceKey());
        match.setSpaceName(result.getSpaceName());
        match.setUsername(result.getField("username"));
        return match;
    }
}
