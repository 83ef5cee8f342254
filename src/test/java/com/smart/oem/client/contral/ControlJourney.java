package com.smart.oem.client.contral;

import static com.smart.oem.client.AppTestSupport.*;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

import com.smart.oem.basemodule.net.NetConfig;

import com.smart.oem.client.MainActivity;
import com.smart.oem.client.R;
import com.smart.oem.client.manager.DeviceManager;

/**
 * The way into the control screen as a user takes it: log in as the demo user, wait for the phone
 * list, tap a phone's card (security-token, get-extend-batch, SdkPlusActivity), and wait until the
 * session shows its first frame (the loading cover goes away).
 */
final class ControlJourney {
    static final String PHONE = "我的云手机";

    private ControlJourney() {
    }

    /** Taps the card of the named phone on the main screen's list, once the phone's status has arrived. */
    static void tapCard(Activity main, String phoneName) {
        waitFor("card of " + phoneName, () -> find(main.getWindow().getDecorView(), phoneName) != null);
        waitFor("status of " + phoneName, () -> DeviceManager.getInstance().phoneAllMap.values().stream()
                .anyMatch(p -> phoneName.equals(p.getPhoneName())
                        && DeviceManager.getInstance().getDeviceState(p.getUserPhoneId()) != null));
        View v = find(main.getWindow().getDecorView(), phoneName);
        while (v.getId() != R.id.adapter_plane) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /** Login, tap the card, follow to SdkPlusActivity; does not wait for the stream. */
    static SdkPlusActivity open(String phoneName) {
        MainActivity main = loginDemo();
        tapCard(main, phoneName);
        return follow(SdkPlusActivity.class);
    }

    /** open(), then waits for the first frame. */
    static SdkPlusActivity enter(String phoneName) {
        SdkPlusActivity a = open(phoneName);
        waitFor("first frame", () -> a.findViewById(R.id.play_loading).getVisibility() == View.GONE);
        waitFor("session start at the peer", () -> !peer().starts.isEmpty());
        return a;
    }

    /** Taps the float ball (the ImageView the float-ball manager puts on the window). */
    static void tapFloatBall(Activity a) {
        ViewGroup decor = (ViewGroup) a.getWindow().getDecorView();
        View ball = null;
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof ImageView && decor.getChildAt(i).isShown()) {
                ball = decor.getChildAt(i);
            }
        }
        if (ball == null) {
            throw new AssertionError("no float ball on the screen");
        }
        long t = SystemClock.uptimeMillis();
        ball.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        ball.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        idle();
    }

    /** Opens the float-ball menu (FloatWindDialog) and returns its content. */
    static View menu(SdkPlusActivity a) {
        tapFloatBall(a);
        DialogFragment[] menu = new DialogFragment[1];
        waitFor("float-ball menu", () -> (menu[0] = (DialogFragment) a.getSupportFragmentManager()
                .findFragmentByTag("flotBallMenu")) != null && menu[0].getView() != null && menu[0].getDialog().isShowing());
        return menu[0].getView();
    }

    /** Wall-clock time passes (the app reads it through NetConfig.TIMEDIF) and the main looper runs. */
    static void passTime(long ms) {
        NetConfig.TIMEDIF -= ms;
        idleFor(ms);
    }
}
