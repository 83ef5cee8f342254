// Stand-in for the image picker library's ImageSelector (library not served).
package com.donkingliang.imageselector.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.donkingliang.imageselector.ImageSelectorActivity;

import java.io.File;

/**
 * Picks pictures through the system's picker. start() opens ImageSelectorActivity, which runs the
 * system picker, saves each picked picture as a JPEG file in the app's cache (cropped to the
 * ratio when asked) and returns to the caller's onActivityResult with RESULT_OK and the file
 * paths as a string list under SELECT_RESULT.
 */
public final class ImageSelector {

    /** Result extra: ArrayList&lt;String&gt; of the picked pictures' file paths. */
    public static final String SELECT_RESULT = "select_result";

    static final String CACHE_DIR = "image_select";

    private ImageSelector() {
    }

    public static Builder builder() {
        return new Builder();
    }

    /** Folder the picked pictures are saved in. */
    public static File getCacheDir(Context context) {
        File base = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        return new File(base, CACHE_DIR);
    }

    /** Deletes the pictures saved by earlier picks. */
    public static void clearCache(Context context) {
        File[] files = getCacheDir(context).listFiles();
        if (files != null) {
            for (File file : files) {
                //noinspection ResultOfMethodCallIgnored
                file.delete();
            }
        }
    }

    /** Options of one pick. The system picker has no camera or preview option of its own. */
    public static class Builder {
        private boolean single;
        private boolean crop;
        private float cropRatio = 1.0f;

        public Builder useCamera(boolean useCamera) {
            return this;
        }

        public Builder canPreview(boolean canPreview) {
            return this;
        }

        public Builder setSingle(boolean single) {
            this.single = single;
            return this;
        }

        /** Centre-crop each picture to cropRatio (width / height). */
        public Builder setCrop(boolean crop) {
            this.crop = crop;
            return this;
        }

        public Builder setCropRatio(float cropRatio) {
            if (cropRatio > 0) {
                this.cropRatio = cropRatio;
            }
            return this;
        }

        public void start(Activity activity, int requestCode) {
            Intent intent = new Intent(activity, ImageSelectorActivity.class);
            intent.putExtra(ImageSelectorActivity.EXTRA_SINGLE, single);
            intent.putExtra(ImageSelectorActivity.EXTRA_CROP, crop);
            intent.putExtra(ImageSelectorActivity.EXTRA_CROP_RATIO, cropRatio);
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
