package com.cytedex.rhythm;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import com.cytedex.rhythm.ui.MainActivity;
import com.cytedex.rhythm.ui.SplashActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (see README): runs the app on Robolectric as the launcher does. It launches SplashActivity,
 * answers the first-launch consent dialog with OK, lets the splash hand over to MainActivity and prints
 * the screen in front and the words on its tabs. Left out of the test run; started on its own.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() {
        MainActivity main = launch();
        TabLayout tabs = main.findViewById(R.id.bottom_control);
        StringBuilder words = new StringBuilder();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            words.append(i == 0 ? "" : " | ").append(tabs.getTabAt(i).getText());
        }
        System.out.println("Screen in front: " + main.getClass().getSimpleName());
        System.out.println("Tabs: " + words);
    }

    /** Launches the app from its launcher intent with consent given, and returns the main screen. */
    public static MainActivity launch() {
        Host.bindServices();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash).getNextStartedActivity();
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }
}
