// Stand-in for Confluence's API.
package com.atlassian.confluence.search.contentnames;

public class QueryToken {
    public enum Type { FULL, PARTIAL }

    private final String text;
    private final Type type;

    public QueryToken(String text, Type type) {
        this.text = text;
        this.type = type;
    }

    public String getText() { return text; }
    public Type getType() { return type; }
}
