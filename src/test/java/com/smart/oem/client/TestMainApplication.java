package com.smart.oem.client;

/**
 * The test hook of MainApplication: Robolectric takes a class named "Test" + the manifest's
 * application class from the same package in its place. Before MainApplication's own start it
 * starts the stand-ins and saves their addresses as TestActivity would (SP url, api, clientNo), so
 * MainApplication's restore points NetConfig at 127.0.0.1; at the end of a test it closes the
 * screens and stops the stand-ins.
 */
public class TestMainApplication extends MainApplication {

    @Override
    public void onCreate() {
        AppTestSupport.beforeAppStart(this);
        super.onCreate();
    }

    @Override
    public void onTerminate() {
        AppTestSupport.afterTest();
        super.onTerminate();
    }
}
