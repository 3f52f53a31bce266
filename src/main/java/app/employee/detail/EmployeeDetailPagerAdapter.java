/*
 * Supplies the detail pager's pages. Position 0 is an EmployeeAlertFragment and every other
 * position an EmployeeProjectFragment, while the page count and titles come from the titles array.
 */
package app.employee.detail;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class EmployeeDetailPagerAdapter extends FragmentPagerAdapter {
  public final CharSequence[] titles;

  @Override
  public int getCount() {
    return this.titles.length;
  }

  @Override
  public CharSequence getPageTitle(int position) {
    return this.titles[position];
  }

  /**
   * FragmentPagerAdapter calls this only when it holds no fragment for the position yet, and each
   * call builds a new instance.
   */
  @Override
  public Fragment getItem(int position) {
    Fragment page;
    switch (position) {
      case 0:
        page = new EmployeeAlertFragment();
        break;
      default:
        page = new EmployeeProjectFragment();
    }

    return page;
  }

  public EmployeeDetailPagerAdapter(FragmentManager fm, CharSequence[] titles) {
    // With this behavior only the visible page reaches the resumed state.
    super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    Intrinsics.checkParameterIsNotNull(fm, "fm");
    Intrinsics.checkParameterIsNotNull(titles, "titles");
    this.titles = titles;
  }
}
