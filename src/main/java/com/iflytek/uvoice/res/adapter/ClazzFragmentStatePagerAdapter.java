/*
 * Pages a FragmentStatePagerAdapter over a list of fragment classes, creating each page's fragment
 * by class name when the pager asks for it.
 */
package com.iflytek.uvoice.res.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

/**
 * A pager whose pages are made from their fragment classes.
 */
public class ClazzFragmentStatePagerAdapter extends FragmentStatePagerAdapter {
    private final Context context;
    private final ArrayList<Class<? extends Fragment>> classes;

    public ClazzFragmentStatePagerAdapter(FragmentManager fm, Context context, ArrayList<Class<? extends Fragment>> classes) {
        super(fm);
        this.context = context;
        this.classes = classes;
    }

    @Override
    public Fragment getItem(int position) {
        // Fragment.instantiate makes a new instance through the class's public no-argument
        // constructor each time the pager needs this position.
        return Fragment.instantiate(context, classes.get(position).getName());
    }

    @Override
    public int getCount() {
        return classes.size();
    }
}
