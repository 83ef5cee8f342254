package com.smart.oem.client;

import android.view.View;

import com.smart.oem.client.demo.StartDemoActivity;
import com.smart.oem.client.login.LoginActivity;
import com.smart.oem.client.login.StartActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowView;

import java.io.File;

/**
 * Starts the app on its host here (Robolectric; MainApplication as the manifest names it, through
 * TestMainApplication, which starts the stand-ins) from StartActivity and walks the first screens
 * as the demo user: consent dialog, logged-out home, login, device list. Prints each screen's
 * visible texts and saves it as target/screens/NN-name.png.
 *
 *   mvn -q test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {
    private int shot;

    public static void main(String[] args) {
        System.exit(JUnitCore.runClasses(AppLauncher.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        System.out.println("Stand-ins: platform " + AppTestSupport.server().baseUrl() + ", control peer port "
                + AppTestSupport.peer().getPort() + "; demo account " + AppTestSupport.DEMO_PHONE + " / " + AppTestSupport.DEMO_PASSWORD);
        show("start", AppTestSupport.start());
        StartDemoActivity demo = AppTestSupport.follow(StartDemoActivity.class);
        AppTestSupport.waitFor("consent dialog", () -> AppTestSupport.dialog() != null);
        show("consent", AppTestSupport.dialog().getWindow().getDecorView());
        AppTestSupport.click(AppTestSupport.dialog().getWindow().getDecorView(), "同意");
        AppTestSupport.waitFor("logged-out home", () -> AppTestSupport.view(demo, R.id.ll_login_register) != null);
        AppTestSupport.runFor(1500);
        show("home", demo);
        AppTestSupport.view(demo, R.id.ll_login_register).performClick();
        LoginActivity login = AppTestSupport.follow(LoginActivity.class);
        show("login", login);
        AppTestSupport.submitPassword(login, AppTestSupport.DEMO_PHONE, AppTestSupport.DEMO_PASSWORD);
        show("password-login", login);
        MainActivity main = AppTestSupport.follow(MainActivity.class);
        AppTestSupport.waitFor("device list", () -> AppTestSupport.find(main.getWindow().getDecorView(), "我的云手机") != null);
        AppTestSupport.runFor(1500);
        show("devices", main);
    }

    private void show(String name, android.app.Activity activity) throws Exception {
        show(name, activity.getWindow().getDecorView());
    }

    private void show(String name, View root) throws Exception {
        AppTestSupport.idle();
        File png = new File("target/screens", String.format("%02d-%s.png", ++shot, name));
        System.out.println("== " + name + ": " + AppTestSupport.texts(root));
        if (ShadowView.useRealGraphics()) {
            System.out.println("   saved " + AppTestSupport.savePng(root, png));
        } else {
            System.out.println("   (Robolectric's native graphics do not run on this host: no picture)");
        }
    }
}
