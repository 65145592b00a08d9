package com.braberio.buysome.entity.result;

/**
 * Result of v1/activity/page/genLinkOrCommand.
 */
public class PreferentialShareLinkEntity {
    private String commandWord; // promotion type 1: the text to copy
    private String mobileUrl;
    private String schemaUrl;

    public String getCommandWord() {
        return commandWord;
    }

    public String getMobileUrl() {
        return mobileUrl;
    }

    public String getSchemaUrl() {
        return schemaUrl;
    }
}
