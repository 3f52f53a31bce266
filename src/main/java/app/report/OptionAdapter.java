/*
 * Shows a list of options as one text row each and hands the option of a tapped row to the
 * listener given at construction. The options field is public and not final, so an observer can
 * swap in a new list and then notify the adapter. The item count, row binding and tap handling all
 * read that field at the moment they run. Rows are inflated from recycler_view_item and show only
 * the option's name.
 */
package app.report;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravera.dorrizo.R;
import com.bravera.dorrizo.model.Option;

import java.util.List;

public final class OptionAdapter extends RecyclerView.Adapter {
    /**
     * Replaced as a whole by the report observer. Each swap must be followed by a notify call, or
     * the recycler view keeps drawing rows counted from the old list.
     */
    public List<Option> options;
    public final Context context;
    public final OptionClickListener listener;

    public OptionAdapter(List<Option> options, Context context, OptionClickListener listener) {
        this.options = options;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(context)
                .inflate(R.layout.recycler_view_item, parent, false);
        return new OptionViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        OptionViewHolder vh = (OptionViewHolder) holder;
        // Binding only sets the text. The click handler is attached once, in the holder's
        // constructor, so a recycled holder keeps the same listener.
        vh.nameView.setText(options.get(position).getName());
    }

    public final class OptionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final TextView nameView;

        public OptionViewHolder(View view) {
            super(view);
            nameView = view.findViewById(R.id.option);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The option is read from the current list at tap time, not captured when the row was
            // bound. A row without a position (-1) while the list changes ignores the tap.
            if (getAdapterPosition() >= 0 && getAdapterPosition() < options.size()) {
                listener.onOptionClick(options.get(getAdapterPosition()));
            }
        }
    }

    public interface OptionClickListener {

        void onOptionClick(Option item);
    }

}
