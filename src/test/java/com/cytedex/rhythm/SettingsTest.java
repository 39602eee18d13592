/*
 * Checks the settings tab of MainActivity under Robolectric. Before each test the app is started
 * through AppStart.launch and the third bottom tab is tapped, which leaves page pointing at the
 * settings fragment's root view. Helpers tap rows by their visible text and read back the next
 * activity the shadow recorded. Each test then checks stored flags, view state and the intents
 * fired.
 */
package com.cytedex.rhythm;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.cytedex.rhythm.ui.MainActivity;
import com.cytedex.rhythm.utils.SpfresUtils;
import com.dotools.dtcommon.privacy.AgreementActivity;
import com.dotools.dtcommon.privacy.ICPActivity;
import com.dotools.dtcommon.privacy.PrivacyPolicyActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** SettingFragment, the third tab: the two switches, the feedback mail and the three pages. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Application context passed to SpfresUtils, so the stored switch flags can be checked apart
     * from the views.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    private MainActivity main;
    /**
     * Root view of the settings fragment, re-read by every showTab; it is null while that
     * fragment's view is destroyed.
     */
    private View page;

    @Before
    public void openSettings() {
        main = AppStart.launch();
        showTab(2);
    }

    /**
     * Selects a bottom tab, then re-reads page. Idling the main looper first lets the ViewPager
     * finish the fragment changes the tap queued.
     */
    private void showTab(int position) {
        TabLayout tabs = main.findViewById(R.id.bottom_control);
        tabs.getTabAt(position).view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = main.findViewById(R.id.main_pager);
        // Always item 2, whichever tab was picked, so page follows the settings fragment even
        // while another tab is shown.
        page = ((MainActivity.ViewAdapter) pager.getAdapter()).getItem(2).getView();
    }

    /** Taps the row that carries the given word, as a user taps it. */
    private void tapRow(String word) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches text that contains the word, ignoring case. If no view carries
        // it, get(0) throws IndexOutOfBoundsException. The label's parent, the row, is what gets
        // clicked.
        page.findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT);
        ((View) found.get(0).getParent()).performClick();
    }

    private String nextStarted() {
        // getNextStartedActivity removes the intent it returns, so successive calls walk the
        // started activities in order. With none left it returns null and this line throws.
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void switchesFlipTheStoredFlagAndShowItOnReturn() {
        View vibrate = page.findViewById(R.id.vibrate);
        View flash = page.findViewById(R.id.flash);
        // Robolectric gives each test a fresh app and storage, so both switches start off.
        assertFalse(vibrate.isSelected() || flash.isSelected());
        assertEquals(View.GONE, page.findViewById(R.id.img_appwall).getVisibility());

        vibrate.performClick();
        flash.performClick();
        // Each click flips the view's selected state and the stored flag together.
        assertTrue(vibrate.isSelected() && SpfresUtils.isOptenVibrate(app));
        assertTrue(flash.isSelected() && SpfresUtils.isOptenFlash(app));
        flash.performClick();
        assertFalse(flash.isSelected() || SpfresUtils.isOptenFlash(app));

        // Away on the first tab, the page's views are dropped; the return shows the stored state.
        showTab(0);
        assertEquals(null, page);
        showTab(2);
        assertTrue(page.findViewById(R.id.vibrate).isSelected());
        assertFalse(page.findViewById(R.id.flash).isSelected());
    }

    @Test
    public void feedbackMailsSupportAndLinksOpenTheirPages() {
        tapRow("意见反馈");
        // The feedback row fires a SENDTO mail intent whose subject is the row's own text.
        Intent mail = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals(Uri.parse("mailto:support@mail.example"), mail.getData());
        assertEquals("意见反馈", mail.getStringExtra(Intent.EXTRA_SUBJECT));

        tapRow("隐私政策");
        // Each nextStarted call consumes the start queued by the tap just before it, so every tap
        // must stay paired with its check.
        assertEquals(PrivacyPolicyActivity.class.getName(), nextStarted());
        tapRow("用户协议");
        assertEquals(AgreementActivity.class.getName(), nextStarted());

        TextView icp = page.findViewById(R.id.case_number);
        assertEquals("备案号：京ICP备18003326号-28A", icp.getText().toString());
        // The record-number text itself opens ICPActivity when clicked.
        icp.performClick();
        assertEquals(ICPActivity.class.getName(), nextStarted());
    }
}
