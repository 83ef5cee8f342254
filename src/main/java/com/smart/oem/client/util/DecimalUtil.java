/*
 * Builds a SpannableString that draws the decimal part of a number string in a smaller size.
 */
package com.smart.oem.client.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;

public class DecimalUtil {
    public static SpannableString setDecimalStyle(String market) {
        if (TextUtils.isEmpty(market)) {
            return null;
        }
        SpannableString ss = new SpannableString(market);
        // Text from the first dot to the end is set to 10 dp, so "12.50" draws ".50" smaller. A
        // dot at index 0 is not styled.
        if (market.indexOf(".") > 0) {
            ss.setSpan(new AbsoluteSizeSpan(10, true), market.indexOf("."), market.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }
}
