// Stand-in for Confluence's API.
package com.atlassian.plugin.webresource;

public enum UrlMode {
    RELATIVE
}
