/*
 * Click listener that leaves the report form: it finds the fragment's navigation controller and
 * calls navigateUp, which goes back one level.
 */
package app.report;

import android.view.View;

import com.bravera.dorrizo.view.main.report.ReportFormFragment;

import androidx.navigation.fragment.NavHostFragment;

public final class ReportFormNavigateUpListener implements View.OnClickListener {

    public final ReportFormFragment fragment;

    public ReportFormNavigateUpListener(ReportFormFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        NavHostFragment.findNavController(fragment).navigateUp();
    }
}
