/*
 * Hands out a single shared BaseCodec, created lazily with double-checked locking on a volatile
 * field.
 */
package com.smart.socket;

import com.smart.socket.driver.BaseCodec;
import com.smart.socket.callback.FlatBufferRequestBuilder;
import com.smart.socket.callback.WebSocketDriver;

public class CodecFactory {

    private static volatile BaseCodec codec = null;

    private static final byte[] lock = new byte[0];

    /**
     * @param type  编码类型
     * @return BaseCodec
     */
    public static BaseCodec getCodec(CodecType type) {
        if (codec != null) {
            return codec;
        }
        synchronized (lock) {
            // Only JAR creates the codec, a WebSocketDriver over a FlatBufferRequestBuilder; SO
            // before creation returns null, and once the codec exists every type gets the same
            // instance.
            if (codec == null && type == CodecType.JAR) {
                codec = new WebSocketDriver(new FlatBufferRequestBuilder());
            }
            return codec;
        }
    }
}
