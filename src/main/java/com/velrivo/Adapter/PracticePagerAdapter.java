/*
 * Supplies one PracticeFragment page per practice item, giving each fragment only its page index
 * in its arguments under "page_position".
 */
package com.velrivo.Adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.velrivo.Bean.BeanPractice;
import com.velrivo.Fragments.PracticeFragment;

import java.util.ArrayList;

public class PracticePagerAdapter extends FragmentPagerAdapter {
    ArrayList<BeanPractice> practices;

    public PracticePagerAdapter(FragmentManager fm, ArrayList<BeanPractice> practices) {
        super(fm);
        this.practices = practices;
    }

    public int getCount() {
        return this.practices.size();
    }

    public Fragment getItem(int position) {
        PracticeFragment fragment = new PracticeFragment();
        Bundle b = new Bundle();
        b.putInt("page_position", position);
        fragment.setArguments(b);
        return fragment;
    }

    public CharSequence getPageTitle(int position) {
        // Titles are one-based, so position 0 shows "1".
        return "" + (position + 1);
    }
}
