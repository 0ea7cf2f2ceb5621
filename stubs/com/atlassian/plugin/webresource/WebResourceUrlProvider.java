// Stand-in for Confluence's API.
package com.atlassian.plugin.webresource;

public interface WebResourceUrlProvider {
    String getStaticPluginResourceUrl(String moduleCompleteKey, String resourceName, UrlMode urlMode);
}
