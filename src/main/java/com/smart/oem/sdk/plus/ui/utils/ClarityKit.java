package com.smart.oem.sdk.plus.ui.utils;

import com.smart.oem.sdk.plus.ui.application.form.ClarityEnum;

import java.util.Map;

/**
 * Turns a picture level into stream parameters, taking frame rate and bitrate from
 * Constant.VIDEO_LEVEL and keeping the given size.
 */
public class ClarityKit {

    /**
     * A null level means ClarityEnum.AUTO.
     */
    public static Clarity getClarity(ClarityEnum clarityEnum, int width, int height) {
        ClarityEnum level = clarityEnum == null ? ClarityEnum.AUTO : clarityEnum;
        Map<String, Object> params = Constant.VIDEO_LEVEL.get(level.getLevel());
        return new Clarity(width, height, (Integer) params.get("frameRate"), (Integer) params.get("bitRate"));
    }

    public static class Clarity {
        private final int width;
        private final int height;
        private final int frameRate;
        private final int bitRate;

        public Clarity(int width, int height, int frameRate, int bitRate) {
            this.width = width;
            this.height = height;
            this.frameRate = frameRate;
            this.bitRate = bitRate;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public int getFrameRate() {
            return frameRate;
        }

        public int getBitRate() {
            return bitRate;
        }
    }
}
