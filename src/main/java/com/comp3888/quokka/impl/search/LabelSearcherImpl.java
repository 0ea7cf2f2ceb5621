/*
 * Runs a prefix search on the "label" field and turns the hits into quick-search matches.
 * getMatches builds one PrefixQuery per token and puts them all in the must list of a
 * BooleanQuery, so a hit needs, for each token, some label that starts with it. It asks the
 * SearchManager for at most maxResults hits from offset 0. Each hit is then passed through the
 * shared SearchResultTransformerImpl, and every match gets the same icon URL, which is looked up
 * once per call.
 */
package com.comp3888.quokka.impl.search;

import com.atlassian.confluence.search.actions.json.ContentNameMatch;
import com.atlassian.confluence.search.contentnames.QueryToken;
import com.atlassian.confluence.search.v2.ContentSearch;
import com.atlassian.confluence.search.v2.InvalidSearchException;
import com.atlassian.confluence.search.v2.SearchManager;
import com.atlassian.confluence.search.v2.SearchQuery;
import com.atlassian.confluence.search.v2.SearchResult;
import com.atlassian.confluence.search.v2.query.BooleanQuery;
import com.atlassian.confluence.search.v2.query.PrefixQuery;
import com.atlassian.plugin.webresource.UrlMode;
import com.atlassian.plugin.webresource.WebResourceUrlProvider;
import com.comp3888.quokka.api.LabelSearcher;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

/**
 * Asks Confluence's search for content that carries, for every token, a label starting with it.
 */
public class LabelSearcherImpl implements LabelSearcher {
    private final SearchManager searchManager;
    private final WebResourceUrlProvider webResourceUrlProvider;
    private final SearchResultTransformerImpl transformer;

    public LabelSearcherImpl(SearchManager searchManager, WebResourceUrlProvider webResourceUrlProvider,
            SearchResultTransformerImpl transformer) {
        this.searchManager = searchManager;
        this.webResourceUrlProvider = webResourceUrlProvider;
        this.transformer = transformer;
    }

    @Override
    public List<ContentNameMatch> getMatches(List<QueryToken> tokens, int maxResults, HttpServletRequest request) {
        // Each token gives its own prefix clause. For example, the tokens "te" and "do" match a
        // page labelled "test" and "docs", but not one labelled only "test".
        List<SearchQuery> labelQueries = new ArrayList<SearchQuery>();
        for (QueryToken token : tokens) {
            labelQueries.add(new PrefixQuery("label", token.getText()));
        }
        List<SearchResult> results;
        try {
            // Sort and filter are passed as null and the start offset is 0, so maxResults bounds
            // the first page of hits only.
            results = searchManager.search(new ContentSearch(new BooleanQuery(labelQueries, null, null), null, null, 0,
                    maxResults)).getAll();
        } catch (InvalidSearchException e) {
            // InvalidSearchException is checked and getMatches declares nothing, so it reaches
            // callers wrapped in an unchecked RuntimeException.
            throw new RuntimeException(e);
        }
        // The URL is resolved before the loop, so every match shares one string. The module key
        // must name the plugin's resource module, or the provider may return no usable URL.
        String icon = webResourceUrlProvider.getStaticPluginResourceUrl(
                "com.comp3888.quokka.searchassistant:searchassistant-resources", "images/icon.png", UrlMode.RELATIVE);
        List<ContentNameMatch> matches = new ArrayList<ContentNameMatch>();
        for (SearchResult result : results) {
            ContentNameMatch match = transformer.transform(result, request);
            match.setIcon(icon);
            matches.add(match);
        }
        return matches;
    }
}
