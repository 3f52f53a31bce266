/*
 * Declares an AndroidInjector for ReportFormFragment and a nested factory interface, neither
 * adding any members.
 */
package app.data;

import com.bravera.dorrizo.view.main.report.ReportFormFragment;
import dagger.android.AndroidInjector;

public interface ReportFormSubcomponent extends AndroidInjector<ReportFormFragment> {

    interface Factory
            extends AndroidInjector.Factory<ReportFormFragment> {

    }
}
