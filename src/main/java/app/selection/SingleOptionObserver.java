/*
 * Observer that swaps each emitted list into the single selection fragment's option adapter, then
 * calls notifyDataSetChanged so every row is rebound to the new options.
 */
package app.selection;

import com.bravera.dorrizo.view.main.selection.SingleSelectionFragment;

import androidx.lifecycle.Observer;

import java.util.List;

public final class SingleOptionObserver<T> implements Observer<Object> {
    public final SingleSelectionFragment fragment;

    public SingleOptionObserver(SingleSelectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        fragment.optionAdapter.options = (List) o;
        fragment.optionAdapter.notifyDataSetChanged();
    }
}
