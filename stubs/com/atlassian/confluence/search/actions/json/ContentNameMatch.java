// Stand-in for Confluence's API.
package com.atlassian.confluence.search.actions.json;

public class ContentNameMatch {
    private String className;
    private String icon;
    private String href;
    private String id;
    private String name;
    private String spaceKey;
    private String spaceName;
    private String username;

    public String getClassName() { return className; }
    public void setClassName(String className) { this.className = className; }
    public String getIcon() { return icon; }
    public void setIcon(String icon) { this.icon = icon; }
    public String getHref() { return href; }
    public void setHref(String href) { this.href = href; }
    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getSpaceKey() { return spaceKey; }
    public void setSpaceKey(String spaceKey) { this.spaceKey = spaceKey; }
    public String getSpaceName() { return spaceName; }
    public void setSpaceName(String spaceName) { this.spaceName = spaceName; }
    public String getUsername() { return username; }
    public void setUsername(String username) { this.username = username; }
}
