/*
 * Builds FloatBallManager instances for an Activity through overloaded static factories that
 * differ in which of ball size, icon, gravity and hide-half behaviour the caller supplies. Each
 * overload converts the size from dp to pixels with DensityUtil, resolves the icon through
 * getIcon, packs the values into a FloatBallCfg and hands that to a new FloatBallManager. The
 * five-argument overload also reads a saved x/y position from DataKit configuration, and when both
 * values are present that position overrides the requested gravity and hide-half flag.
 */
package com.smart.oem.sdk.plus.ui.application;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import com.smart.floatball.DensityUtil;
import com.smart.floatball.FloatBallCfg;
import com.smart.floatball.FloatBallManager;
import com.smart.floatball.Util;
import com.smart.oem.sdk.plus.ui.R;
import com.smart.oem.sdk.plus.ui.utils.DataKit;
import com.smart.oem.sdk.plus.ui.utils.LogKit;
import com.smart.oem.sdk.plus.ui.utils.ScreenKit;

public class HandleFloatBall {

    /**
     * Default ball: 45 dp, the bundled icon (id 0) and LEFT_CENTER gravity, with hide-half enabled
     * both by the constructor flag and again through setHideHalfLater.
     */
    public static FloatBallManager createFloatBall(Activity act) {
        int size = DensityUtil.dip2px(act, 45);
        Drawable drawable = getIcon(act,0);
        FloatBallCfg floatBallCfg = new FloatBallCfg(size, drawable, FloatBallCfg.Gravity.LEFT_CENTER,true);
        floatBallCfg.setHideHalfLater(true);
        return new FloatBallManager(act, floatBallCfg);
    }

    /**
     * ballSize is in dp; gravity is fixed to LEFT_CENTER and the caller decides the hide-half
     * flag.
     */
    public static FloatBallManager createFloatBall(Activity act, int ballSize,
                                                   int ballIconId, boolean hideHalfLater) {
        int ballSize2 = DensityUtil.dip2px(act, ballSize);
        Drawable drawable = getIcon(act, ballIconId);
        FloatBallCfg floatBallCfg = new FloatBallCfg(ballSize2, drawable, FloatBallCfg.Gravity.LEFT_CENTER, hideHalfLater);
        return new FloatBallManager(act, floatBallCfg);
    }
    /**
     * Like the previous overload, but the caller chooses gravity and hide-half is always true.
     */
    public static FloatBallManager createFloatBall(Activity act, int ballSize, int ballIconId,
                                                   FloatBallCfg.Gravity gravity) {
        int ballSize2 = DensityUtil.dip2px(act, ballSize);
        Drawable drawable = getIcon(act, ballIconId);
        FloatBallCfg floatBallCfg = new FloatBallCfg(ballSize2, drawable, gravity, true);
        return new FloatBallManager(act, floatBallCfg);
    }

    /**
     * Size is fixed at 45 dp; only the icon, gravity and hide-half flag come from the caller.
     */
    public static FloatBallManager createFloatBall(Activity act, int ballIconId,
                                                   FloatBallCfg.Gravity gravity, boolean hideHalfLater) {
        int size = DensityUtil.dip2px(act, 45);
        Drawable drawable = getIcon(act, ballIconId);
        FloatBallCfg floatBallCfg = new FloatBallCfg(size, drawable, gravity, hideHalfLater);
        return new FloatBallManager(act, floatBallCfg);
    }

    /**
     * When a saved position exists, it takes priority over both gravity and hideHalfLater.
     */
    public static FloatBallManager createFloatBall(Activity act, int ballSize, int ballIconId,
                                                   FloatBallCfg.Gravity gravity, boolean hideHalfLater) {
        int size = DensityUtil.dip2px(act, ballSize);
        Drawable drawable = getIcon(act, ballIconId);
        // Both coordinates come back null when nothing is stored, which sends control to the last
        // branch and the caller's own settings.
        Integer floatBallX=  DataKit.getConf(act,R.string.group_floatBall_settings,R.string.floatBall_x,null);
        Integer floatBallY=  DataKit.getConf(act,R.string.group_floatBall_settings,R.string.floatBall_y,null);
        LogKit.d("FloatBall","FloatBall start location x ={} ,y = {}",floatBallX,floatBallY);
        FloatBallCfg floatBallCfg = null;
        if(floatBallX!=null && floatBallY!=null ){
            // A stored (0,0) counts as no real position: it uses LEFT_CENTER and the
            // three-argument FloatBallCfg constructor, so neither the caller's gravity nor
            // hideHalfLater is applied.
            if (floatBallX==0 && floatBallY==0){
                floatBallCfg  = new FloatBallCfg(size, drawable, FloatBallCfg.Gravity.LEFT_CENTER);
            }else{
                int screenWidth = ScreenKit.width(act,0);

                FloatBallCfg.Gravity defaultGravity = gravity;
                // The side is picked by comparing x to half the screen width. If the width is
                // 1080, x=300 gives LEFT_TOP and x=540 gives RIGHT_TOP, because 540 is not below
                // 540. Either way the caller's gravity is replaced.
                if(floatBallX.intValue()<screenWidth/2){
                    defaultGravity = FloatBallCfg.Gravity.LEFT_TOP;
                }else{
                    defaultGravity = FloatBallCfg.Gravity.RIGHT_TOP;
                }
                // The stored y goes into the config together with the chosen side, and hide-half
                // is forced to true whatever the argument says.
                floatBallCfg = new FloatBallCfg(size, drawable, defaultGravity,floatBallY,true);
            }
        }else {
            floatBallCfg = new FloatBallCfg(size, drawable, gravity, hideHalfLater);
        }

        return new FloatBallManager(act, floatBallCfg);
    }

    /**
     * Icon id 0 means the bundled asset image loaded by Util.getdrawble. Any other value is
     * treated as a drawable resource id and resolved against the activity's theme.
     */
    private static Drawable getIcon(Activity act, int ballIconId){
        if(ballIconId==0){
            return Util.getdrawble("image/ic_floatball.png",act);
        }else {
            return act.getResources().getDrawable(ballIconId,act.getTheme());
        }
    }

}
