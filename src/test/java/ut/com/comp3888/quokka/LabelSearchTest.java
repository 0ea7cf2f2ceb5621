/*
 * Checks the label searcher, which is built over a result transformer and the mocked services
 * inherited from SetUp. One test expects the partial token "test" to give a first match whose
 * every field equals a hand-built ContentNameMatch for page "Test" in space "ds". The other
 * expects no matches for token sets that don't start a label. setUp rebuilds both objects before
 * each test, so tests share no state.
 */
package ut.com.comp3888.quokka;

import com.atlassian.confluence.search.actions.json.ContentNameMatch;
import com.atlassian.confluence.search.contentnames.QueryToken;
import com.comp3888.quokka.api.LabelSearcher;
import com.comp3888.quokka.impl.search.LabelSearcherImpl;
import com.comp3888.quokka.impl.search.SearchResultTransformerImpl;

import java.util.ArrayList;
import java.util.List;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.runners.MockitoJUnitRunner;

@RunWith(MockitoJUnitRunner.class)
public class LabelSearchTest extends SetUp {
    private SearchResultTransformerImpl transformer;
    private LabelSearcher labelSearcher;

    /**
     * Expected first match for the "test" query; each value set in setUp must agree with what
     * getMatches returns.
     */
    private ContentNameMatch contentNameMatch;

    // SpaceKey = ds
    // SpaceName = Demonstration Space
    // className = content-type-page
    // icon = /download/resources/com.comp3888.quokka.searchassistant:searchassistant-resources/images/icon.png
    // href = /confluence/display/ds/Test
    // id = 819201
    // name = Test
    // username = null
    private List<ContentNameMatch> contentNameMatches;

    @Before
    public void setUp() {
        // Runs before the constructors below, which take the inherited displayMapper,
        // userAccessor, searchManager and webResourceUrlProvider.
        super.mainSetUp();

        transformer     = new SearchResultTransformerImpl(displayMapper, userAccessor);
        labelSearcher   = new LabelSearcherImpl(searchManager, webResourceUrlProvider, transformer);

        contentNameMatch = new ContentNameMatch();
        contentNameMatch.setClassName("content-type-page");
        contentNameMatch.setIcon("/download/resources/com.comp3888.quokka.searchassistant:searchassistant-resources/images/icon.png");
        contentNameMatch.setHref("/confluence/display/ds/Test");
        contentNameMatch.setId("819201");
        contentNameMatch.setName("Test");
        contentNameMatch.setSpaceKey("ds");
        contentNameMatch.setSpaceName("Demonstration Space");
        contentNameMatch.setUsername(null);
    }

    @Test
    public void testGetMatches() {
        // Only element 0 is read, and an empty result would make get(0) throw
        // IndexOutOfBoundsException rather than fail an assertion.
        int maxResults = 1;
        List<QueryToken> tokens = new ArrayList<QueryToken>();

        tokens.add(new QueryToken("test", QueryToken.Type.PARTIAL));
        contentNameMatches = new ArrayList<ContentNameMatch>();
        contentNameMatches.add(contentNameMatch);

        ContentNameMatch result = labelSearcher.getMatches(tokens, maxResults,
                getUpHttpServletRequest()).get(0);


        Assert.assertEquals(contentNameMatch.getClassName(), result.getClassName());
        Assert.assertEquals(contentNameMatch.getHref(), result.getHref());
        Assert.assertEquals(contentNameMatch.getIcon(), result.getIcon());
        Assert.assertEquals(contentNameMatch.getId(), result.getId());
        Assert.assertEquals(contentNameMatch.getName(), result.getName());
        Assert.assertEquals(contentNameMatch.getSpaceKey(), result.getSpaceKey());
        Assert.assertEquals(contentNameMatch.getSpaceName(), result.getSpaceName());
        Assert.assertEquals(contentNameMatch.getUsername(), result.getUsername());
    }

    @Test
    public void testGetMatchesNeedsEveryTokenToStartALabel() {
        List<QueryToken> tokens = new ArrayList<QueryToken>();
        // A lone partial "demo" is expected to match nothing, even though the page found for
        // "test" is in a space whose name begins "Demonstration".
        tokens.add(new QueryToken("demo", QueryToken.Type.PARTIAL));
        Assert.assertTrue(labelSearcher.getMatches(tokens, 1, getUpHttpServletRequest()).isEmpty());

        // Inserting at index 0 gives the query [te FULL, demo PARTIAL]; it must still be empty, so
        // "te" being a prefix of "Test" does not make up for "demo".
        tokens.add(0, new QueryToken("te", QueryToken.Type.FULL));
        Assert.assertTrue(labelSearcher.getMatches(tokens, 1, getUpHttpServletRequest()).isEmpty());
    }
}
