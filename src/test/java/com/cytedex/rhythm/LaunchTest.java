/*
 * Launches the app end to end through AppStart.launch, with consent accepted and the splash handed
 * over. It then checks that MainActivity's pager adapter is a MainActivity.ViewAdapter holding
 * exactly three pages: RhythmFragment, RecordFragment and SettingFragment, in that order.
 */
package com.cytedex.rhythm;

import androidx.viewpager.widget.ViewPager;

import com.cytedex.rhythm.ui.MainActivity;
import com.cytedex.rhythm.ui.RecordFragment;
import com.cytedex.rhythm.ui.RhythmFragment;
import com.cytedex.rhythm.ui.SettingFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void freshInstallWithConsentReachesMainWithThreePages() {
        MainActivity main = AppStart.launch();
        ViewPager pager = main.findViewById(R.id.main_pager);
        assertEquals(3, pager.getAdapter().getCount());
        MainActivity.ViewAdapter adapter = (MainActivity.ViewAdapter) pager.getAdapter();
        assertTrue(adapter.getItem(0) instanceof RhythmFragment);
        assertTrue(adapter.getItem(1) instanceof RecordFragment);
        assertTrue(adapter.getItem(2) instanceof SettingFragment);
    }
}
