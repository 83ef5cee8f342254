/*
 * Formats countdowns to an end time and loads device screenshots. Every countdown takes the end
 * time in milliseconds, subtracts the local clock and adds NetConfig.TIMEDIF as an offset. It then
 * splits the gap into days, hours and minutes, and picks a wording by the largest unit that is not
 * zero. getMD5 hashes a file's contents. glideLoad fetches a fresh screenshot for an InstancePhone
 * and stores the result on the phone and in DeviceManager.
 */
package com.smart.oem.client.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.smart.oem.basemodule.net.NetConfig;
import com.smart.oem.client.R;
import com.smart.oem.client.bean.InstancePhoneRes;
import com.smart.oem.client.index.ObjectKey;
import com.smart.oem.client.manager.DeviceManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.ExecutionException;

public class Util {
    public static long getRemainTimeSecond(long endTime) {
        // Integer division gives whole seconds despite the variable name, and the result is
        // negative once the end time has passed.
        long timeDiff = endTime - System.currentTimeMillis() + NetConfig.TIMEDIF;
        long day = timeDiff / (1000);

        return day;
    }

    public static long getRemainDay(long endTime) {
        long timeDiff = endTime - System.currentTimeMillis() + NetConfig.TIMEDIF;
        long day = timeDiff / (1000);
        // Clamps to zero, so expired items report 0 instead of a negative number of seconds.
        if (day <= 0) {

            return 0;
        }
        return day;
    }

    public static String getRemainTime(Context mContext, long endTime, long stop) {
        long remainTimeCount = 0;
        long timeDiff = endTime - System.currentTimeMillis() + NetConfig.TIMEDIF;
        String remainTimeMessage;
        // Gaps under one second count as ended and take the end-message branch.
        if (timeDiff >= 1000) {
            remainTimeCount = timeDiff / (1000);
            // Example: a gap of 90,061,000 ms gives remainTimeCount 90061, hour 25, day 1, hour 1
            // after the modulo, and minute 90061/60 = 1501 % 60 = 1, so the day branch shows 1 day
            // 1 hour 1 min.
            long hour = timeDiff / (60 * 60 * 1000);
            long day = hour / 24;
            hour = hour % 24;
            long minute = remainTimeCount / 60 % 60;
            if (day > 0) {
                remainTimeMessage = mContext.getString(R.string.index_time_left) + " " +
                        day + mContext.getString(R.string.index_time_left_day) +
                        hour + mContext.getString(R.string.index_time_left_hour) +
                        minute + mContext.getString(R.string.index_time_left_min);
            } else if (hour > 0) {
                remainTimeMessage = mContext.getString(R.string.index_time_left) + " " +
                        hour + mContext.getString(R.string.index_time_left_hour) +
                        minute + mContext.getString(R.string.index_time_left_min);
            } else {
                // Under one hour the minute is rounded up, so a gap of 59 s shows 1 min rather
                // than 0.
                remainTimeMessage = mContext.getString(R.string.index_time_left) + " " +
                        (minute + 1) + mContext.getString(R.string.index_time_left_min);
            }
        } else {
            remainTimeMessage = mContext.getString(R.string.index_time_left_end_chinese);
        }

        return remainTimeMessage;
    }


    public static String getRemainTimeName(Context mContext, long endTime) {
        long remainTimeCount = 0;
        long timeDiff = endTime - System.currentTimeMillis() + NetConfig.TIMEDIF;
        if (timeDiff >= 1000) {
            remainTimeCount = timeDiff / (1000);
            long hour = timeDiff / (60 * 60 * 1000);
            long day = hour / 24;
            hour = hour % 24;
            long minute = remainTimeCount / 60 % 60;

            if (day > 0) {
                return mContext.getString(R.string.index_time_left) + " " +
                        day + mContext.getString(R.string.index_time_left_day) +
                        hour + mContext.getString(R.string.index_time_left_hour) +
                        minute + mContext.getString(R.string.index_time_left_min);
            } else if (hour > 0) {
                return mContext.getString(R.string.index_time_left) + " " +
                        hour + mContext.getString(R.string.index_time_left_hour) +
                        minute + mContext.getString(R.string.index_time_left_min);
            } else {
                // Unlike getRemainTime, gaps under one hour give an empty string, so callers show
                // nothing instead of a minute count.
                return "";
            }
        } else {
            return "";
        }
    }


    public static String getRemainTimeChinese(Context mContext, long endTime, long stop) {
        long remainTimeCount = 0;
        long timeDiff = endTime - System.currentTimeMillis() + NetConfig.TIMEDIF;
        String remainTimeMessage;
        if (timeDiff >= 1000) {
            remainTimeCount = timeDiff / (1000);
            long hour = timeDiff / (60 * 60 * 1000);
            long day = hour / 24;
            hour = hour % 24;
            long minute = remainTimeCount / 60 % 60;
            if (day > 0) {
                // Same layout as getRemainTime, but the units are Chinese literals for day, hour
                // and minute instead of string resources; only the prefix and the end message come
                // from resources.
                remainTimeMessage = mContext.getString(R.string.index_time_left) + " " +
                        day + "天 " +
                        hour + "小时 " +
                        minute + "分钟";
            } else if (hour > 0) {
                remainTimeMessage = mContext.getString(R.string.index_time_left) + " " +
                        hour + "小时 " +
                        minute + "分钟";
            } else {
                remainTimeMessage = mContext.getString(R.string.index_time_left) + " " +
                        (minute + 1) + "分钟";
            }
        } else {
            remainTimeMessage = mContext.getString(R.string.index_time_left_end_chinese);
        }
        return remainTimeMessage;
    }

    public static String getRemainTimeShort(Context mContext, long endTime, long stop) {
        String remainTimeMessage;
        long timeDiff = endTime - System.currentTimeMillis() + NetConfig.TIMEDIF;
        if (timeDiff >= 1000) {
            long remainTimeCount = timeDiff / (1000);
            long hour = timeDiff / (60 * 60 * 1000);
            long day = hour / 24;
            hour = hour % 24;
            long minute = remainTimeCount / 60 % 60;
            if (day > 0) {
                // No "time left" prefix here, only the numbers and unit strings.
                remainTimeMessage = day + mContext.getString(R.string.day) +
                        hour + mContext.getString(R.string.hour) +
                        minute + mContext.getString(R.string.min);
            } else if (hour > 0) {
                remainTimeMessage = hour + mContext.getString(R.string.hour) +
                        minute + mContext.getString(R.string.min);
            } else {
                remainTimeMessage = (minute + 1) + mContext.getString(R.string.min);
            }

        } else {
            // An expired gap still renders every unit, as zero days, zero hours and zero minutes,
            // so the label keeps its shape.
            remainTimeMessage = 0 + mContext.getString(R.string.day) + 0
                    + mContext.getString(R.string.hour) + 0 + mContext.getString(R.string.min);
        }

        return remainTimeMessage;
    }

    public static String getRemainTimeShortChinese(Context mContext, long endTime, long stop) {
        String remainTimeMessage;
        long timeDiff = endTime - System.currentTimeMillis() + NetConfig.TIMEDIF;
        if (timeDiff >= 1000) {
            long remainTimeCount = timeDiff / (1000);
            long hour = timeDiff / (60 * 60 * 1000);
            long day = hour / 24;
            hour = hour % 24;
            long minute = remainTimeCount / 60 % 60;
            if (day > 0) {
                remainTimeMessage = day + "天 " +
                        hour + "小时 " +
                        minute + "分钟";
            } else if (hour > 0) {
                remainTimeMessage = hour + "小时 " +
                        minute + "分钟";
            } else {
                remainTimeMessage = (minute + 1) + "分钟";
            }

        } else {
            // Chinese-literal version of the all-zero label used once the end time has passed.
            remainTimeMessage = 0 + "天 " + 0 + "小时 " + 0 + "分钟";
        }

        return remainTimeMessage;
    }

    public static String getMD5(File file) {

        // Reads the file in 8 KB chunks, so large files are hashed without loading them whole into
        // memory.
        byte[] buffer = new byte[8192];

        int len;

        MessageDigest digest = null;

        BigInteger bigInt = null;

        try {

            digest = MessageDigest.getInstance("MD5");

            try (FileInputStream in = new FileInputStream(file)) {

                while ((len = in.read(buffer)) != -1) {

                    digest.update(buffer, 0, len);

                }

                in.close();

            }

            byte[] bytes = digest.digest();

            // Signum 1 reads the digest bytes as an unsigned number, so the value is never
            // negative.
            bigInt = new BigInteger(1, bytes);

        } catch (NoSuchAlgorithmException e) {

            e.printStackTrace();

        } catch (IOException e) {

            e.printStackTrace();

        }

        // The %032x format pads with leading zeros to 32 hex digits; a digest that starts with a
        // zero byte would otherwise print shorter. Any failure leaves bigInt null and yields an
        // empty string.
        return bigInt == null ? "" : String.format("%032x", bigInt);

    }

    public static void glideLoad(Context mContext,Handler handler, InstancePhoneRes.InstancePhone instancePhone, ImageView img_iv) {
        // Phones without a screenshot URL are left untouched.
        if (!TextUtils.isEmpty(instancePhone.getScreenShotUrl())){
            long newSystemTime = System.currentTimeMillis();
            // At most one fetch per phone per second. The timestamp is stored before the load
            // starts, so a failing load is throttled too.
            if (newSystemTime - instancePhone.getScreenShotgettTs() > 1000) {
                try{
                    instancePhone.setScreenShotgettTs(newSystemTime);
                    // submit().get() blocks the calling thread until Glide finishes, which is why
                    // every view update is posted through the handler.
                    Bitmap bitmap = Glide.with(mContext)
                            .asBitmap()
                            .load(instancePhone.getScreenShotUrl())
                            .placeholder(instancePhone.isResourceErr() ? mContext.getResources().getDrawable(R.mipmap.icon_launch) : img_iv.getDrawable())
                            .signature(new ObjectKey(System.currentTimeMillis()))
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .listener(new RequestListener<Bitmap>() {
                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                    instancePhone.setResourceErr(true);
                                    // The launcher icon replaces the view only when no earlier
                                    // bitmap is stored on the phone; otherwise the last good
                                    // screenshot stays visible.
                                    if (instancePhone.getResource() == null) {
                                        handler.post(() -> {
                                            img_iv.setImageResource(R.mipmap.icon_launch);
                                        });
                                    }
                                    // Returning false lets Glide complete the request as failed,
                                    // so get() throws ExecutionException and the bitmap line below
                                    // is not reached.
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                    // A successful bitmap is cached both in DeviceManager under
                                    // the user phone ID and on the phone itself, and the error
                                    // flag is cleared so the next placeholder is the current image
                                    // again.
                                    DeviceManager.getInstance().setBitMapData(instancePhone.getUserPhoneId(), resource);
                                    instancePhone.setResource(resource);
                                    instancePhone.setResourceErr(false);
                                    // Returning false passes the bitmap on to the future, so get()
                                    // returns it.
                                    return false;
                                }
                            }).submit().get();

                    // The bitmap is posted to the handler's thread because this method blocks and
                    // is not assumed to run on it.
                    handler.post(() -> {
                        img_iv.setImageBitmap(bitmap);
                    });
                } catch (ExecutionException | InterruptedException e) {
                }
            }
        }
    }
}
