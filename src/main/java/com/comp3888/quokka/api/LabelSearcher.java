package com.comp3888.quokka.api;

import com.atlassian.confluence.search.actions.json.ContentNameMatch;
import com.atlassian.confluence.search.contentnames.QueryToken;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

/**
 * Finds the content whose labels start with the words typed into the quick search.
 */
public interface LabelSearcher {
    /**
     * Each match's link is prefixed with the request's context path.
     */
    List<ContentNameMatch> getMatches(List<QueryToken> tokens, int maxResults, HttpServletRequest request);
}
