package com.seldano.cutout;

import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * Starts the app under Robolectric as a launcher does: ShanpingActivity, the privacy dialog's
 * confirm, the splash delay, MainActivity; writes target/screen.png (or -Dscreenshot.file=...).
 * Robolectric only boots through its JUnit runner, so this hands it one method of StartTest.
 */
public final class RunApp {
    public static void main(String[] args) {
        if (System.getProperty("robolectric.usePreinstrumentedJars") == null) {
            System.setProperty("robolectric.usePreinstrumentedJars", "false");
        }
        Result result = new JUnitCore().run(Request.method(StartTest.class, "firstRunConfirmReachesMain"));
        for (Failure f : result.getFailures()) {
            System.err.println(f.getTestHeader() + "\n" + f.getTrace());
        }
        System.out.println("RunApp: " + (result.wasSuccessful() ? "ok" : "failed"));
        // Robolectric leaves a non-daemon main thread running
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
