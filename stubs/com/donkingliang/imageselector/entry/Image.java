// Stand-in for the image picker library's Image entry (library not served).
package com.donkingliang.imageselector.entry;

import android.net.Uri;

/** One picture. Path, time and name are accepted as the library takes them; preview needs only type and uri. */
public class Image {

    private final String mimeType;
    private final Uri uri;

    public Image(String path, long time, String name, String mimeType, Uri uri) {
        this.mimeType = mimeType;
        this.uri = uri;
    }

    public String getMimeType() {
        return mimeType;
    }

    public Uri getUri() {
        return uri;
    }
}
