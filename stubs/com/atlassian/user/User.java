// Stand-in for Confluence's API.
package com.atlassian.user;

public interface User {
}
