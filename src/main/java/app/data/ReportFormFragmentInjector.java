package app.data;

import com.bravera.dorrizo.view.main.report.ReportFormFragment;

/**
 * Binds ReportFormFragment as the type argument and declares no members of its own.
 */
public interface ReportFormFragmentInjector extends k.a.a<ReportFormFragment> {

    interface ReportFormFragmentMembersInjector
            extends k.a.a.a_2<ReportFormFragment> {

    }
}
