package app.home.tabs;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import i.k.a.j_2;
import i.k.a.r;

import m.o.c.g;

public final class HomePagerAdapter extends r {
    public final CharSequence[] titles;

    public HomePagerAdapter(j_2 fragmentManager, CharSequence[] titles) {
        super(fragmentManager, 1);
        if (fragmentManager == null) {
            g.a("fm");
            throw null;
        }
        if (titles == null) {
            g.a("titles");
            throw null;
        }
        this.titles = titles;
    }

    /**
     * Each page gets a new AlertListFragment that receives its position as the "tab" argument,
     * which it reads back to pick its alert list.
     */
    @Override public Fragment b(int index) {
        Bundle input = new Bundle();
        input.putInt("tab", index);
        Fragment fragment = new AlertListFragment();
        fragment.e(input);
        return fragment;
    }

    // The pager always shows four alert tabs.
    @Override public int a() {
        return 4;
    }

    @Override public CharSequence a(int index) {
        // titles needs at least four entries, because the page count is fixed at four.
        return titles[index];
    }
}
