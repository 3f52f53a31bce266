/*
 * Feeds the home view pager. Each page is a new AlertListFragment whose "tab" argument is the page
 * index, and the titles array supplies each page's label at the same index.
 */
package app.home.tabs;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class HomePagerAdapter extends FragmentPagerAdapter {
    public final CharSequence[] titles;

    public HomePagerAdapter(FragmentManager fragmentManager, CharSequence[] titles) {
        // With this behavior only the visible page is moved to the resumed state, and the other
        // pages stay started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        // These checks run after the super call, so a null manager has already been handed to the
        // superclass constructor.
        if (fragmentManager == null) {
            Intrinsics.checkNotNullParameter(fragmentManager, "fm");
            throw null;
        }
        if (titles == null) {
            Intrinsics.checkNotNullParameter(titles, "titles");
            throw null;
        }
        this.titles = titles;
    }

    @Override public Fragment getItem(int index) {
        Bundle arguments = new Bundle();
        arguments.putInt("tab", index);
        Fragment fragment = new AlertListFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    // The pager always shows four alert tabs.
    @Override public int getCount() {
        return 4;
    }

    @Override public CharSequence getPageTitle(int index) {
        // titles needs at least four entries, since getCount reports four pages and the index
        // reaches 3.
        return titles[index];
    }
}
