package app.selection;

import androidx.recyclerview.widget.RecyclerView;

import com.bravera.dorrizo.view.main.selection.SingleSelectionFragment;

import androidx.lifecycle.Observer;

import java.util.List;

/**
 * Swaps in the emitted option list and redraws every row. The value must be a List.
 */
public final class SingleOptionObserver<T> implements Observer<Object> {
    public final SingleSelectionFragment fragment;

    public SingleOptionObserver(SingleSelectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        List it = (List) o;
        final SingleOptionAdapter adapter =  fragment.optionAdapter;
        adapter.options = it;
        // The same adapter is read again through its base type only to call the notify method.
        final RecyclerView.Adapter baseAdapter =  fragment.optionAdapter;
        baseAdapter.notifyDataSetChanged();
    }
}
