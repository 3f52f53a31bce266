/*
 * Declares an AndroidInjector for ReportFragment together with a nested, member-free factory
 * interface.
 */
package app.data;

import com.bravera.dorrizo.view.main.report.ReportFragment;
import dagger.android.AndroidInjector;

public interface ReportSubcomponent extends AndroidInjector<ReportFragment> {

    interface Factory
            extends AndroidInjector.Factory<ReportFragment> {

    }
}
