// A stand-in playing Confluence's part for the plugin: it searches the pages read from standard input.
package example;

import com.atlassian.confluence.search.actions.json.ContentNameMatch;
import com.atlassian.confluence.search.contentnames.QueryToken;
import com.atlassian.confluence.search.v2.SearchManager;
import com.atlassian.confluence.search.v2.SearchResult;
import com.atlassian.confluence.search.v2.SearchResults;
import com.atlassian.confluence.user.UserAccessor;
import com.atlassian.confluence.util.actions.ContentTypesDisplayMapper;
import com.atlassian.plugin.webresource.WebResourceUrlProvider;
import com.comp3888.quokka.impl.search.LabelSearcherImpl;
import com.comp3888.quokka.impl.search.SearchResultTransformerImpl;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

public class LabelSearchExample {
    public static void main(String[] args) {
        List<SearchResult> pages = new BufferedReader(new InputStreamReader(System.in)).lines()
                .map(line -> page(line.split("\\|")))
                .collect(Collectors.toList());
        // Unlike Confluence's SearchManager, which queries its index, this one filters the
        // in-memory pages with the stubs' matches. It applies only the limit, not offset, sort or
        // filter.
        SearchManager searchManager = search -> {
            List<SearchResult> hits = pages.stream().filter(search.getQuery()::matches)
                    .limit(search.getLimit()).collect(Collectors.toList());
            return (SearchResults) () -> hits;
        };
        WebResourceUrlProvider urlProvider = (moduleKey, resource, urlMode) ->
                "/download/resources/" + moduleKey + "/" + resource;
        LabelSearcherImpl searcher = new LabelSearcherImpl(searchManager, urlProvider,
                new SearchResultTransformerImpl(new ContentTypesDisplayMapper(), new UserAccessor() { }));

        List<QueryToken> tokens = new ArrayList<QueryToken>();
        for (int i = 0; i < args.length; i++) {
            tokens.add(new QueryToken(args[i], i == args.length - 1 ? QueryToken.Type.PARTIAL : QueryToken.Type.FULL));
        }
        // Unlike a servlet container's request, this proxy answers only getContextPath; every
        // other method returns null.
        HttpServletRequest request = proxy(HttpServletRequest.class,
                Collections.<String, Object>singletonMap("getContextPath", "/confluence"));
        for (ContentNameMatch match : searcher.getMatches(tokens, 10, request)) {
            System.out.println(String.join(" | ", match.getId(), match.getName(), match.getHref(),
                    match.getClassName(), match.getSpaceKey(), match.getSpaceName(), match.getIcon()));
        }
    }

    private static SearchResult page(String[] fields) {
        Map<String, Object> answers = new HashMap<String, Object>();
        answers.put("getField handle", "com.atlassian.confluence.pages.Page-" + fields[0]);
        answers.put("getField content-name-unstemmed", fields[3]);
        answers.put("getField urlPath", "display/" + fields[1] + "/" + fields[3]);
        answers.put("getFieldValues label", new HashSet<String>(Arrays.asList(fields[4].split(" "))));
        answers.put("getType", "page");
        answers.put("getSpaceKey", fields[1]);
        answers.put("getSpaceName", fields[2]);
        return proxy(SearchResult.class, answers);
    }

    /** Answers each call by its method name, and its first argument if any; else null. */
    private static <T> T proxy(Class<T> type, Map<String, Object> answers) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, (self, method, methodArgs) ->
                answers.get(methodArgs == null ? method.getName() : method.getName() + " " + methodArgs[0])));
    }
}
