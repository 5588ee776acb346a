/*
 * Pages through questions with one TestFragment per item; each fragment gets only its index under
 * "page_position", and page titles count from one.
 */
package com.velrivo.Adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.velrivo.Bean.BeanPractice;
import com.velrivo.Fragments.TestFragment;

import java.util.ArrayList;

public class TestPagerAdapter extends FragmentPagerAdapter {
    ArrayList<BeanPractice> practices;

    public TestPagerAdapter(FragmentManager fm, ArrayList<BeanPractice> practices) {
        super(fm);
        this.practices = practices;
    }

    /**
     * The page count follows the list size, so an empty list shows no pages.
     */
    public int getCount() {
        return this.practices.size();
    }

    public Fragment getItem(int position) {
        TestFragment fragment = new TestFragment();
        Bundle b = new Bundle();
        b.putInt("page_position", position);
        fragment.setArguments(b);
        return fragment;
    }

    public CharSequence getPageTitle(int position) {
        return "" + (position + 1);
    }
}
