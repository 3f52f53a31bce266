/*
 * Supplies three shift tabs, each a fresh ShiftPagerFragment that learns its index from the tab
 * argument, with titles taken from the given array.
 */
package app.shift;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class TabsPagerAdapter extends FragmentPagerAdapter {

    public final CharSequence[] titles;

    public TabsPagerAdapter(FragmentManager fm, CharSequence[] titles) {
        // Only the visible fragment reaches the resumed state; the others stay at most started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        if (fm == null) {
            Intrinsics.checkParameterIsNotNull(fm, "fm");
            throw null;
        }
        if (titles == null) {
            Intrinsics.checkParameterIsNotNull(titles, "titles");
            throw null;
        }
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public Fragment getItem(int pos) {
        Bundle bundle = new Bundle();
        bundle.putInt("tab", pos);
        Fragment fragment = new ShiftPagerFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int pos) {
        // titles needs at least three entries, one per page, or this index throws.
        return titles[pos];
    }
}
