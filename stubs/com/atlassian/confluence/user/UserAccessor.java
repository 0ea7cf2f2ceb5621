// Stand-in for Confluence's API.
package com.atlassian.confluence.user;

public interface UserAccessor {
}
