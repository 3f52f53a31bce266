/*
 * Page listener that shows the fragment's edit button when page 1 is selected and hides it for
 * every other page. Scroll callbacks do nothing.
 */
package app.employee.detail;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.bravera.dorrizo.view.main.employee.EmployeeDetailFragment;

import kotlin.jvm.internal.Intrinsics;

public final class PageChangeListener implements ViewPager.OnPageChangeListener {
  public PageChangeListener(EmployeeDetailFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * Required by the interface; scroll state plays no part in showing or hiding the button.
   */
  @Override
  public void onPageScrollStateChanged(int state) {
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
  }

  /**
   * Shows the edit button on the second page and hides it on the others.
   */
  @Override
  public void onPageSelected(int position) {
    if (position == 1) {
      FloatingActionButton editButton = fragment.editButton;
      // editButton must be set before any page is selected, or this throws
      // UninitializedPropertyAccessException.
      if (editButton == null) {
        Intrinsics.throwUninitializedPropertyAccessException("editButton");
        throw null;
      }
      editButton.show();
    } else {
      // For example, selecting page 0 or page 2 takes this branch and hides the button.
      FloatingActionButton editButton = fragment.editButton;
      if (editButton == null) {
        Intrinsics.throwUninitializedPropertyAccessException("editButton");
        throw null;
      }
      editButton.hide();
    }
  }

  public final EmployeeDetailFragment fragment;
}
