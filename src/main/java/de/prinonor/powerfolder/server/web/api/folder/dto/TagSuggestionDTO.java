package de.prinonor.powerfolder.server.web.api.folder.dto;

/**
 * One suggested value and how often it is used, as sent by the folder suggestion actions
 * (TagSuggestAction, TagSuggestAllAction, SearchSuggestAction) through JSONUtil.
 */
public class TagSuggestionDTO {

    private final String tag;
    private final int count;

    public TagSuggestionDTO(String tag, int count) {
        this.tag = tag;
        this.count = count;
    }

    public String getTag() {
        return tag;
    }

    public int getCount() {
        return count;
    }
}
