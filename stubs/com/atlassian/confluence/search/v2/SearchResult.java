// Stand-in for Confluence's API.
package com.atlassian.confluence.search.v2;

import com.atlassian.bonnie.Handle;
import com.atlassian.confluence.user.ConfluenceUser;
import com.atlassian.user.User;

import java.util.Date;
import java.util.Map;
import java.util.Set;

public interface SearchResult {
    Map<String, String> getExtraFields();
    String getContent();
    String getType();
    String getStatus();
    boolean isHomePage();
    Date getLastModificationDate();
    String getLastModifier();
    ConfluenceUser getLastModifierUser();
    String getDisplayTitle();
    String getUrlPath();
    String getLastUpdateDescription();
    String getSpaceName();
    String getSpaceKey();
    boolean hasLabels();
    Set<String> getLabels(User user);
    Set<String> getPersonalLabels();
    Date getCreationDate();
    String getCreator();
    ConfluenceUser getCreatorUser();
    String getOwnerType();
    String getOwnerTitle();
    Integer getContentVersion() throws NumberFormatException;
    Handle getHandle();
    String getField(String fieldName);
    Set<String> getFieldValues(String fieldName);
    boolean isFieldRequested(String fieldName);
}
