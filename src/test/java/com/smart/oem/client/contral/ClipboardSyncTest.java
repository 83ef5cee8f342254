package com.smart.oem.client.contral;

import static com.smart.oem.client.AppTestSupport.*;
import static com.smart.oem.client.contral.ControlJourney.*;
import static org.junit.Assert.assertEquals;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.oem.sdk.plus.ui.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Clipboard both ways, and a note sent from ClipboardDialog. */
@RunWith(RobolectricTestRunner.class)
public class ClipboardSyncTest {

    @Test
    public void deviceTextGoesToThePhoneAndPhoneTextComesBackAndNotesAreSent() {
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("", "本机复制的文字"));
        SdkPlusActivity a = enter(PHONE);
        waitFor("device clipboard at the phone", () -> peer().clipboard.size() == 1);
        assertEquals("本机复制的文字", peer().clipboard.get(0));

        peer().sendNotify("云机复制的文字");
        waitFor("phone text on the device clipboard", () -> "云机复制的文字".equals(
                String.valueOf(clipboard.getPrimaryClip().getItemAt(0).getText())));
        assertEquals("内容已复制到粘贴板", lastToast());

        menu(a).findViewById(R.id.clipboard_tv).performClick();
        idle();
        DialogFragment notes = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("clipboardDialog");
        RecyclerView rv = notes.getDialog().findViewById(R.id.rv_clipboard);
        waitFor("a blank note", () -> rv.getAdapter().getItemCount() == 1 && rv.findViewHolderForAdapterPosition(0) != null);
        ((EditText) rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.et_content)).setText("常用地址");
        idleFor(400);
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_copy).performClick();
        waitFor("note at the phone", () -> peer().clipboard.size() == 2);
        assertEquals(List.of("本机复制的文字", "常用地址"), peer().clipboard);
    }
}
