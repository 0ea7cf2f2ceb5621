// Stand-in for Confluence's API.
package com.atlassian.bonnie;

public interface Handle {
}
