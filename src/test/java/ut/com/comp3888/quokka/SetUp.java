/*
 * Builds the mocks that tests share. mainSetUp must run before a test uses the fields, which stay
 * null until then. The mocked search evaluates the query it receives against one fixed page
 * through the stubs' matches method, so a test's tokens decide whether that page is returned. All
 * stubbings are lenient, so tests that never call a stubbed method don't fail under strict
 * stubbing.
 */
package ut.com.comp3888.quokka;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.lenient;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;
import static org.mockito.Mockito.withSettings;

import com.atlassian.confluence.search.v2.ContentSearch;
import com.atlassian.confluence.search.v2.SearchManager;
import com.atlassian.confluence.search.v2.SearchResult;
import com.atlassian.confluence.search.v2.SearchResults;
import com.atlassian.confluence.user.UserAccessor;
import com.atlassian.confluence.util.actions.ContentTypesDisplayMapper;
import com.atlassian.plugin.webresource.UrlMode;
import com.atlassian.plugin.webresource.WebResourceUrlProvider;

import java.util.Collections;

import javax.servlet.http.HttpServletRequest;

/**
 * The tests' shared setup: a search over one page, "Test", labelled "test", in space "ds".
 */
public class SetUp {
    protected ContentTypesDisplayMapper displayMapper;
    protected UserAccessor userAccessor;
    protected SearchManager searchManager;
    protected WebResourceUrlProvider webResourceUrlProvider;

    public void mainSetUp() {
        displayMapper = new ContentTypesDisplayMapper();
        userAccessor = mock(UserAccessor.class);
        searchManager = mock(SearchManager.class);
        webResourceUrlProvider = mock(WebResourceUrlProvider.class);
        try {
            // The answer ignores the search limit, because it can return at most one page anyway.
            lenient().when(searchManager.search(any(ContentSearch.class))).thenAnswer(invocation -> {
                SearchResult page = getSearchResult("com.atlassian.confluence.pages.Page-819201");
                // The page's only label is "test". A query with the token "te" therefore returns
                // the page, and a query with "x" returns an empty list.
                boolean hit = invocation.<ContentSearch>getArgument(0).getQuery().matches(page);
                // SearchResults has the single method getAll, so a lambda can implement it.
                return (SearchResults) () -> hit ? Collections.singletonList(page) : Collections.<SearchResult>emptyList();
            });
        } catch (Exception e) {
            // search declares the checked InvalidSearchException even when it is only called
            // inside when(...), so the exception has to be caught here.
            throw new RuntimeException(e);
        }
        // Only this exact triple of arguments is stubbed; any other arguments get Mockito's
        // default of null.
        lenient().when(webResourceUrlProvider.getStaticPluginResourceUrl(
                "com.comp3888.quokka.searchassistant:searchassistant-resources", "images/icon.png", UrlMode.RELATIVE))
                .thenReturn("/download/resources/com.comp3888.quokka.searchassistant:searchassistant-resources/images/icon.png");
    }

    public HttpServletRequest getUpHttpServletRequest() {
        HttpServletRequest request = mock(HttpServletRequest.class);
        // This context path is what makes the expected href "/confluence/display/ds/Test".
        lenient().when(request.getContextPath()).thenReturn("/confluence");
        return request;
    }

    public SearchResult getSearchResult(String handle) {
        // The mock is lenient because a test may read only some of these fields.
        SearchResult result = mock(SearchResult.class, withSettings().lenient());
        when(result.getType()).thenReturn("page");
        when(result.getSpaceKey()).thenReturn("ds");
        when(result.getSpaceName()).thenReturn("Demonstration Space");
        when(result.getField("handle")).thenReturn(handle);
        when(result.getField("content-name-unstemmed")).thenReturn("Test");
        when(result.getField("urlPath")).thenReturn("display/ds/Test");
        when(result.getFieldValues("label")).thenReturn(Collections.singleton("test"));
        return result;
    }
}
