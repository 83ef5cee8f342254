/*
 * Sends an in-memory byte array as an OkHttp request body, writing it in 1 MiB slices while
 * reporting the full array length as the content length. The media type defaults to
 * application/octet-stream and is replaced only by a non-blank constructor argument.
 */
package com.smart.oem.sdk.plus.ui.service;

import com.smart.oem.sdk.plus.ui.utils.StrKit;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

public class BigFileRequestBody extends RequestBody {
    private byte[] content;

    public BigFileRequestBody(byte[] content, String mediaType) {
        this.content = content;
        // Field initializers run before this body even though they are declared below, so a
        // non-blank argument overrides the default.
        if (StrKit.isNotBlank(mediaType)) {
            this.mediaType = mediaType;
        }
    }

    private String mediaType = "application/octet-stream";
    private int SEGMENT_SIZE = 1 * 1024 * 1024;
    private int count;

    @Override
    public MediaType contentType() {
        return MediaType.parse(mediaType);
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // Ceiling division: a 2.5 MiB array gives 2 full slices plus 1 for the remainder, so count
        // is 3; an empty array gives 0 and nothing is written.
        count = content.length / SEGMENT_SIZE + ((content.length % SEGMENT_SIZE != 0) ? 1 : 0);
        long offset = 0;
        int segmentSize = 0;

        for (int i = 0; i < count; i++) {
            if (i != count - 1) {
                segmentSize = SEGMENT_SIZE;
            } else { // 否则是最后一块，size = 内容长度 - 上一次偏移量
                // The last slice takes whatever remains, 0.5 MiB in the example above; an exact
                // multiple of 1 MiB makes it a full slice.
                segmentSize = (int) (content.length - offset);
            }

            sink.buffer().write(content, (int) offset, segmentSize);
            sink.buffer().flush();

            offset += segmentSize;
        }
    }

    @Override
    public long contentLength() throws IOException {
        /* 返回文件总长度 */
        return content.length;
    }
}
