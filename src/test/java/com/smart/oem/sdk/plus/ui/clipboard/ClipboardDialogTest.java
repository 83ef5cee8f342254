package com.smart.oem.sdk.plus.ui.clipboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.oem.sdk.plus.ui.R;
import com.smart.oem.sdk.plus.ui.bean.ClipboardsItem;
import com.smart.oem.sdk.plus.ui.db.SdkDataBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import io.reactivex.schedulers.Schedulers;

/**
 * Clipboard notes: ClipboardDialog shown over a host activity the way SdkPlusClient.showClipboardDialog
 * shows it, driven through its own buttons, checked against its list and the Room table.
 */
@RunWith(RobolectricTestRunner.class)
public class ClipboardDialogTest {

    public static class HostActivity extends AppCompatActivity {
        @Override
        protected void onCreate(android.os.Bundle savedInstanceState) {
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
        }
    }

    private Dialog dialog;
    private RecyclerView rv;

    private void waitFor(String what, BooleanSupplier cond) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) return;
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            Thread.sleep(10);
        }
    }

    private List<ClipboardsItem> table() {
        return SdkDataBase.getInstance(dialog.getContext()).clipboardDao().getClipboards()
                .subscribeOn(Schedulers.io()).blockingGet();
    }

    /** The contents of the table, newest first, locked ones marked with "*". */
    private List<String> rows() {
        List<String> out = new ArrayList<>();
        for (ClipboardsItem i : table()) out.add(i.getContent() + (i.getLocked() == LockStatus.LOCKED ? "*" : ""));
        return out;
    }

    /** Waits until both the list shown and the table hold n entries. */
    private void settle(int n) throws InterruptedException {
        waitFor(n + " entries", () -> rv.getAdapter().getItemCount() == n && table().size() == n);
        assertEquals("剪切板(" + n + ")", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
    }

    private View row(int position) {
        rv.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private void add(int expected) throws InterruptedException {
        dialog.findViewById(R.id.ll_add).performClick();
        settle(expected);
    }

    @Test
    public void addEditLockDeleteClearAndTheTenEntryRule() throws Exception {
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        new ClipboardDialog().show(host.getSupportFragmentManager(), "clipboardDialog");
        shadowOf(Looper.getMainLooper()).idle();
        dialog = ((DialogFragment) host.getSupportFragmentManager().findFragmentByTag("clipboardDialog")).getDialog();
        rv = dialog.findViewById(R.id.rv_clipboard);
        // An empty table gets one blank entry.
        settle(1);

        add(2);
        add(3);
        ((EditText) row(0).findViewById(R.id.et_content)).setText("第一条");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        waitFor("edit saved", () -> rows().get(0).equals("第一条"));

        row(1).findViewById(R.id.btn_lock).performClick();
        waitFor("lock saved", () -> rows().get(1).equals("*"));
        assertEquals("解除锁定", ((TextView) row(1).findViewById(R.id.btn_lock)).getText().toString());

        row(2).findViewById(R.id.btn_delete).performClick();
        settle(2);
        assertEquals(List.of("第一条", "*"), rows());

        dialog.findViewById(R.id.tv_clear).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog confirm = ((DialogFragment) host.getSupportFragmentManager().findFragmentByTag("AlertDialog")).getDialog();
        confirm.findViewById(com.smart.oem.basemodule.R.id.dialog_alert_two_confirm).performClick();
        // Cleared, then one blank entry again.
        settle(1);
        waitFor("cleared", () -> rows().equals(List.of("")));

        // Ten entries, the oldest (bottom) two locked: the next add drops the oldest unlocked one.
        for (int n = 2; n <= 10; n++) add(n);
        assertTrue("添加 still shows with ten notes", dialog.findViewById(R.id.ll_add).getHeight() > 0);
        row(9).findViewById(R.id.btn_lock).performClick();
        row(8).findViewById(R.id.btn_lock).performClick();
        ((EditText) row(7).findViewById(R.id.et_content)).setText("最老的未锁定");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        waitFor("saved", () -> rows().get(7).equals("最老的未锁定") && rows().get(8).equals("*"));
        add(10);
        waitFor("oldest unlocked dropped", () -> !rows().contains("最老的未锁定"));
        assertEquals("*", rows().get(9));
        assertTrue(dialog.findViewById(R.id.ll_add).isEnabled());

        // Ten locked entries: add is disabled.
        for (int i = 0; i < 10; i++) {
            if (table().get(i).getLocked() != LockStatus.LOCKED) row(i).findViewById(R.id.btn_lock).performClick();
        }
        waitFor("all locked", () -> !rows().contains("") && !dialog.findViewById(R.id.ll_add).isEnabled());
        assertFalse(dialog.findViewById(R.id.ll_add).isEnabled());
    }
}
