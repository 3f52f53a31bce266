package app.shift;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import i.k.a.j_2;
import i.k.a.r;

public final class TabsPagerAdapter extends r {

    public final CharSequence[] titles;

    public TabsPagerAdapter(j_2 fm, CharSequence[] titles) {
        super(fm, 1);
        if (fm == null) {
            m.o.c.g.a("fm");
            throw null;
        }
        if (titles == null) {
            m.o.c.g.a("titles");
            throw null;
        }
        this.titles = titles;
    }

    @Override
    public int a() {
        // The tab count is fixed at three, so titles needs at least three entries or the title
        // lookup throws ArrayIndexOutOfBoundsException.
        return 3;
    }

    @Override
    public Fragment b(int pos) {
        // Each page is a new ShiftPagerFragment that learns its index from the "tab" argument.
        Bundle bundle = new Bundle();
        bundle.putInt("tab", pos);
        Fragment fragment = new ShiftPagerFragment();
        fragment.e(bundle);
        return fragment;
    }

    @Override
    public CharSequence a(int pos) {
        return titles[pos];
    }
}
