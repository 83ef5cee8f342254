// Stand-in for the image picker library's PreviewActivity (library not served).
package com.donkingliang.imageselector;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import com.donkingliang.imageselector.entry.Image;

import java.util.ArrayList;

/** Full-screen preview of a picture, handed to the system's image viewer. */
public final class PreviewActivity {

    private PreviewActivity() {
    }

    /** Shows the first image; selectImages and isSingle only matter for a multi-image selector. */
    public static void openActivity(Activity activity, ArrayList<Image> images,
                                    ArrayList<Image> selectImages, boolean isSingle) {
        if (images == null || images.isEmpty() || images.get(0).getUri() == null) {
            return;
        }
        Image image = images.get(0);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(image.getUri(), image.getMimeType() == null ? "image/*" : image.getMimeType());
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
            // no viewer installed: nothing to show
        }
    }
}
