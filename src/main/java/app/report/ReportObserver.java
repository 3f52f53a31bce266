/*
 * LiveData observer that puts each emitted list into the report fragment's option adapter and
 * redraws every row. The value is cast without a check, so an emission that is not a List throws.
 */
package app.report;

import com.bravera.dorrizo.view.main.report.ReportFragment;

import androidx.lifecycle.Observer;

import java.util.List;

public final class ReportObserver<T> implements Observer<Object> {

    public final ReportFragment fragment;

    public ReportObserver(ReportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        List options = (List) o;
        fragment.optionAdapter.options = options;
        fragment.optionAdapter.notifyDataSetChanged();
    }
}
