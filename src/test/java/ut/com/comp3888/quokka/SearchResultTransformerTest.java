/*
 * Drives SearchResultTransformerImpl with a hand-written SearchResult stub and checks each field
 * of the ContentNameMatch it produces. The stub answers field lookups by key, and only its handle
 * varies between calls. This lets one test feed both a well-formed and a malformed handle. With
 * "com.atlassian.confluence.pages.Page-819202" every field must equal the match built in setUp;
 * with "invalid" the transform is expected to throw a RuntimeException.
 */
package ut.com.comp3888.quokka;

import com.atlassian.bonnie.Handle;
import com.atlassian.confluence.search.actions.json.ContentNameMatch;
import com.atlassian.confluence.search.v2.SearchResult;
import com.atlassian.confluence.user.ConfluenceUser;
import com.atlassian.user.User;
import com.comp3888.quokka.impl.search.SearchResultTransformerImpl;

import java.util.Date;
import java.util.Map;
import java.util.Set;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.runners.MockitoJUnitRunner;

@RunWith(MockitoJUnitRunner.class)
public class SearchResultTransformerTest extends SetUp {
    private SearchResultTransformerImpl searchResultTransformer;
    /**
     * Expected output for the stub: space key "ds" and space name from the stub's getters, name
     * "long" from its content-name-unstemmed field, id from its handle.
     */
    private ContentNameMatch contentNameMatch;

    @Before
    public void setUp() {
        super.mainSetUp();

        searchResultTransformer = new SearchResultTransformerImpl(displayMapper, userAccessor);

        contentNameMatch = new ContentNameMatch();
        contentNameMatch.setClassName("content-type-page");
        // The expected icon is null, so the test requires the transformer to set no icon for this
        // result.
        contentNameMatch.setIcon(null);
        // The stub's urlPath "display/ds/long" with "/confluence/" in front.
        contentNameMatch.setHref("/confluence/display/ds/long");
        // The number after the hyphen in the stub's handle
        // "com.atlassian.confluence.pages.Page-819202".
        contentNameMatch.setId("819202");
        contentNameMatch.setName("long");
        contentNameMatch.setSpaceKey("ds");
        contentNameMatch.setSpaceName("Demonstration Space");
        contentNameMatch.setUsername(null);
    }

    @Test
    public void testTransform() {
        //Test implementation of the SearchResult interface with 819202 hidden in the handle.

        SearchResult searchResult = getSearchResult("com.atlassian.confluence.pages.Page-819202");
        ContentNameMatch result = searchResultTransformer.transform(searchResult, getUpHttpServletRequest());

        Assert.assertEquals(contentNameMatch.getClassName(), result.getClassName());
        Assert.assertEquals(contentNameMatch.getHref(), result.getHref());
        Assert.assertEquals(contentNameMatch.getIcon(), result.getIcon());
        Assert.assertEquals(contentNameMatch.getId(), result.getId());
        Assert.assertEquals(contentNameMatch.getName(), result.getName());
        Assert.assertEquals(contentNameMatch.getSpaceKey(), result.getSpaceKey());
        Assert.assertEquals(contentNameMatch.getSpaceName(), result.getSpaceName());
        Assert.assertEquals(contentNameMatch.getUsername(), result.getUsername());

        // Assert.fail throws AssertionError, an Error and not a RuntimeException, so it escapes
        // the catch below and fails the test if transform returns normally for the malformed
        // handle.
        try {
            // Test the invalid exception condition
            searchResult = getSearchResult("invalid");
            searchResultTransformer.transform(searchResult, getUpHttpServletRequest());
            Assert.fail();
        }
        catch (RuntimeException ex) {

        }
    }

    /**
     * Overrides the inherited helper so that the handle argument is exactly what
     * getField("handle") returns; the other getters return fixed values or null.
     */
    @Override
    public SearchResult getSearchResult(final String handle){
        return new SearchResult() {
            @Override
            public Map<String, String> getExtraFields() {
                return null;
            }

            @Override
            public String getContent() {
                return null;
            }

            @Override
            public String getType() {
                // The stub's type is "page", while the expected class name is "content-type-page".
                return "page";
            }

            @Override
            public String getStatus() {
                return null;
            }

            @Override
            public boolean isHomePage() {
                return false;
            }

            @Override
            public Date getLastModificationDate() {
                return null;
            }

            @Override
            public String getLastModifier() {
                return null;
            }

            @Override
            public ConfluenceUser getLastModifierUser() {
                return null;
            }

            @Override
            public String getDisplayTitle() {
                return null;
            }

            @Override
            public String getUrlPath() {
                return null;
            }

            @Override
            public String getLastUpdateDescription() {
                return null;
            }

            // Space name and key equal the expected match's values, so the comparisons pass only
            // if the transformer copies them through.
            @Override
            public String getSpaceName() {
                return "Demonstration Space";
            }

            @Override
            public String getSpaceKey() {
                return "ds";
            }

            @Override
            public boolean hasLabels() {
                return false;
            }

            @Override
            public Set<String> getLabels(User user) {
                return null;
            }

            @Override
            public Set<String> getPersonalLabels() {
                return null;
            }

            @Override
            public Date getCreationDate() {
                return null;
            }

            // The creator is "admin", yet the expected username is null, matching the null the
            // stub gives for the "username" field.
            @Override
            public String getCreator() {
                return "admin";
            }

            @Override
            public ConfluenceUser getCreatorUser() {
                return null;
            }

            @Override
            public String getOwnerType() {
                return null;
            }

            @Override
            public String getOwnerTitle() {
                return null;
            }

            @Override
            public Integer getContentVersion() throws NumberFormatException {
                return null;
            }

            @Override
            public Handle getHandle() {
                // With getHandle returning null, the expected id 819202 appears only in the string
                // that getField returns for "handle".
                return null;
            }

            @Override
            public String getField(String s) {
                // Four keys are recognised and any other key returns null; a null key would throw
                // NullPointerException because equals is called on s.
                if (s.equals("urlPath"))
                    return "display/ds/long";
                else if (s.equals("handle"))
                    return handle;
                else if (s.equals("username"))
                    return null;
                else if (s.equals("content-name-unstemmed"))
                    return "long";
                else
                    return null;
            }

            @Override
            public Set<String> getFieldValues(String s) {
                return null;
            }

            @Override
            public boolean isFieldRequested(String s) {
                return false;
            }
        };
    }
}
