/*
 * Launches MainActivity with a LoggerLink set up but no device attached. It checks that the main
 * pager holds the status, data, measure and settings pages in that order, that each page has a
 * labelled tab, and that the status page's list exists.
 */
package com.telvobex.inno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.telvobex.inno.home.device_data.FragmentData;
import com.telvobex.inno.home.device_measure.FragmentMeasure;
import com.telvobex.inno.home.device_set.FragmentSet;
import com.telvobex.inno.home.device_status.FragmentDeviceStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launcherOpensMainScreenWithFourPages() {
        // The link is made only for its constructor, which closes screens left by earlier tests,
        // runs RxJava io work on the calling thread and hands UsbService to bindService.
        new LoggerLink();
        MainActivity main = AppLaunch.start();
        ViewPager pager = main.findViewById(R.id.viewpager);
        // the measure page holds a tablayout of its own: the main one sits below the pager
        TabLayout tabs = (TabLayout) ((ViewGroup) pager.getParent()).getChildAt(1);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(4, tabs.getTabCount());
        // The expected classes are listed in pager order, and index i of the adapter must give
        // exactly that class.
        Class<?>[] pages = {FragmentDeviceStatus.class, FragmentData.class, FragmentMeasure.class, FragmentSet.class};
        for (int i = 0; i < pages.length; i++) {
            assertEquals(pages[i], ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getClass());
            assertNotNull(tabs.getTabAt(i).getText());
        }
        // The view is looked up from the whole screen, so it only has to exist in one of the
        // loaded pages.
        assertNotNull(main.findViewById(R.id.rlv_device_datas));
    }
}
