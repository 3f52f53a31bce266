/*
 * Click listener that moves one step up the navigation back stack of the given fragment's
 * NavController.
 */
package app.employee.detail;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.bravera.dorrizo.view.main.employee.EmployeeDetailFragment;

public final class EmployeeDetailNavigateUpListener implements View.OnClickListener {
  public EmployeeDetailNavigateUpListener(EmployeeDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View it) {
    NavHostFragment.findNavController(this.fragment).navigateUp();
  }

  public final EmployeeDetailFragment fragment;
}
