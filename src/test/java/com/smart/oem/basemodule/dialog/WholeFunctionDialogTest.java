package com.smart.oem.basemodule.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.smart.oem.basemodule.R;
import com.smart.oem.basemodule.base.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicBoolean;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class WholeFunctionDialogTest {

    public static class HostActivity extends AppCompatActivity {
        @Override
        protected void onCreate(android.os.Bundle savedInstanceState) {
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
        }
    }

    @Test
    public void opensWithItsTextsAndRunsTheRightButton() {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        AtomicBoolean agreed = new AtomicBoolean();
        new WholeFunctionDialog.Builder(activity)
                .setTitle("用户协议与隐私政策")
                .setMsg("请阅读并同意用户协议与隐私政策")
                .setLeftText("不同意")
                .setRightText("同意")
                .setRightRunnable(() -> agreed.set(true))
                .show();
        shadowOf(Looper.getMainLooper()).idle();

        DialogFragment fragment = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("");
        Dialog dialog = fragment.getDialog();
        assertTrue(dialog.isShowing());
        assertEquals("用户协议与隐私政策", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("请阅读并同意用户协议与隐私政策", ((TextView) dialog.findViewById(R.id.tv_msg)).getText().toString());
        assertEquals("不同意", ((TextView) dialog.findViewById(R.id.wtv_left)).getText().toString());
        assertEquals(View.GONE, dialog.findViewById(R.id.ll_check).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_notice).getVisibility());

        dialog.findViewById(R.id.wtv_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(agreed.get());
        assertFalse(dialog.isShowing());
    }
}
