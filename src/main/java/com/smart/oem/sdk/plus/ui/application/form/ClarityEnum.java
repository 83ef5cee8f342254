package com.smart.oem.sdk.plus.ui.application.form;

/**
 * Picture levels; each level is the key of its frame rate and bitrate in utils.Constant.VIDEO_LEVEL.
 */
public enum ClarityEnum {
    AUTO(0),
    FLOW(1),
    NORMAL(2),
    CLEAR(3),
    ULTRA(4);

    private final int level;

    ClarityEnum(int level) {
        this.level = level;
    }

    public int getLevel() {
        return level;
    }
}
