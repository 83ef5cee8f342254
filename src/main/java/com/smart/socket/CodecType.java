package com.smart.socket;

/**
 * CodecFactory builds a codec only for JAR; asking for SO yields null unless one is already
 * cached.
 */
public enum CodecType {
    /**
     * so lib
     */
    SO,
    /**
     * java lib
     */
    JAR,
}
