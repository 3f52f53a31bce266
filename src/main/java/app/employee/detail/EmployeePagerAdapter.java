/*
 * Pager of employee lists, one page per title. Each page is a new EmployeePagerFragment whose
 * position is stored under the "tab" argument key.
 */
package app.employee.detail;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class EmployeePagerAdapter extends FragmentPagerAdapter {
  public final CharSequence[] titles;

  @Override
  public int getCount() {
    return this.titles.length;
  }

  @Override
  public CharSequence getPageTitle(int position) {
    return this.titles[position];
  }

  // Each page is an employee list for the tab at its position.
  @Override
  public Fragment getItem(int position) {
    if (EmployeePagerFragment.Companion == null) {
      throw null;
    }
    Bundle bundle = new Bundle();
    bundle.putInt("tab", position);
    Fragment fragment = new EmployeePagerFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  public EmployeePagerAdapter(FragmentManager fm, CharSequence[] titles) {
    // Only the visible page is resumed; the other created pages stay started.
    super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    Intrinsics.checkParameterIsNotNull(fm, "fm");
    Intrinsics.checkParameterIsNotNull(titles, "titles");
    this.titles = titles;
  }
}
