package com.smart.oem.client.mine;

import static com.smart.oem.client.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.TextView;

import com.smart.oem.client.Constant;
import com.smart.oem.client.MainActivity;
import com.smart.oem.client.R;
import com.donkingliang.imageselector.ImageSelectorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

import standin.PlatformServer;

/** The personal screen (UID, nickname, avatar) reached from the Mine tab. */
@RunWith(RobolectricTestRunner.class)
public class PersonalTest {

    /** Logs in as the demo user, opens the Mine tab and taps the profile card (the user's name). */
    static PersonalActivity openPersonal(MainActivity main) {
        click(main.getWindow().getDecorView(), "我的");
        waitFor("Mine tab", () -> find(main.getWindow().getDecorView(), "演示用户") != null);
        click(main.getWindow().getDecorView(), "演示用户");
        return follow(PersonalActivity.class);
    }

    @Test
    public void copiesUidRenamesAndUploadsANewAvatar() throws Exception {
        server().activities.put("invite_activity", PlatformServer.map("id", 1L, "name", "邀请有礼", "status", 1));
        MainActivity main = loginDemo();
        PlatformServer.User demo = server().user(DEMO_PHONE);
        click(main.getWindow().getDecorView(), "我的");
        waitFor("invite entry shown", () -> ((ViewGroup.MarginLayoutParams) main.findViewById(R.id.ll_function).getLayoutParams()).topMargin > 0);
        PersonalActivity personal = openPersonal(main);

        view(personal, R.id.mine_user_id_llyt).performClick();
        ClipboardManager clip = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(String.valueOf(demo.id), clip.getPrimaryClip().getItemAt(0).getText().toString());

        view(personal, R.id.mine_modify_name_llyt).performClick();
        idle();
        TextView edit = dialog().findViewById(R.id.dialog_alert_two_message);
        type(edit, "");
        dialog().findViewById(R.id.dialog_alert_two_confirm).performClick();
        assertEquals("请输入昵称", lastToast());
        type(edit, "一二三四五六七八九十一二三四五六七八九十多");
        dialog().findViewById(R.id.dialog_alert_two_confirm).performClick();
        assertEquals("最多可输入字数：20", lastToast());
        type(edit, "新的昵称");
        dialog().findViewById(R.id.dialog_alert_two_confirm).performClick();
        waitFor("new nickname", () -> "新的昵称".equals(personal.binding.mineNameTv.getText().toString()));
        assertEquals("新的昵称", demo.nickname);
        waitFor("Room account renamed", () -> "新的昵称".equals(accounts().get(0).getName()));

        // The avatar: ImageSelector -> the system picker, answered with an image made here.
        personal.binding.mineHeadIv.performClick();
        ImageSelectorActivity selector = follow(ImageSelectorActivity.class);
        ShadowActivity.IntentForResult pick = shadowOf(selector).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        File picture = new File(app().getCacheDir(), "made.png");
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(selector).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        back();

        waitFor("avatar on the stand-in", () -> demo.avatar != null);
        String path = demo.avatar.substring(demo.avatar.indexOf("/storage/") + "/storage/".length());
        String sent = shadowOf(selector).getResultIntent().getStringArrayListExtra("select_result").get(0);
        assertEquals(PlatformServer.md5(java.nio.file.Files.readAllBytes(new File(sent).toPath())), server().receivedMd5(path));
        waitFor("user reloaded", () -> demo.avatar.equals(Constant.headUrl));

        personal.binding.layoutTitle.imageBack.performClick();
        back();
        waitFor("name on the Mine tab", () -> find(main.getWindow().getDecorView(), "新的昵称") != null);
    }
}
