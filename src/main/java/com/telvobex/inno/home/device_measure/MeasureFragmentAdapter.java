/*
 * Supplies a view pager with the fragments from the list it was given.
 */
package com.telvobex.inno.home.device_measure;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages over the given fragments, in list order.
 */
public class MeasureFragmentAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;

    public MeasureFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        // Keeps the caller's list itself, so the pages follow that list's later contents.
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // position runs from 0 to getCount() - 1.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
