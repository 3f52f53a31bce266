/*
 * Renders one toggleable row per day name and mirrors each tap into the caller's selected list.
 * Binding reads membership from that list to set the checked state and styling. The click handler
 * flips the view and adds or removes the day, so the view state and the list agree even as holders
 * are recycled across rows.
 */
package app.selection;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bravera.dorrizo.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.util.constants.ScheduleConstants;

/**
 * Shows every name in ScheduleConstants.DAY_NAMES as a toggle and keeps the caller's selected list
 * in step with the toggles. The list is held by reference, so the caller sees each change.
 */
public final class WeekdaySelectionAdapter extends RecyclerView.Adapter {

    /**
     * Owned by the caller and changed in place by taps, so it must support add and remove. A
     * duplicate entry keeps its row checked on rebind until every copy is removed.
     */
    public final List<String> selected;
    public final List<String> weekdays;
    public final Context context;

    public WeekdaySelectionAdapter(List<String> selected, Context mContext) {
        if (selected == null) {
            Intrinsics.checkParameterIsNotNull(selected, "selected");
            throw null;
        }
        if (mContext == null) {
            Intrinsics.checkParameterIsNotNull(mContext, "mContext");
            throw null;
        }
        this.selected = selected;
        context = mContext;
        // Rows always follow the order of DAY_NAMES, whatever order the entries in selected have.
        weekdays = ScheduleConstants.DAY_NAMES;
    }

    /**
     * Both the checked state and the styling are set on every bind, because a recycled view still
     * carries the look of the row it last showed.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int pos) {
        // The cast holds because onCreateViewHolder only ever returns WeekdaySelectionHolder.
        WeekdaySelectionHolder weekdaySelectionHolder = (WeekdaySelectionHolder) viewHolder;
        if(weekdaySelectionHolder == null) {
            Intrinsics.checkParameterIsNotNull(weekdaySelectionHolder, "holder");
            throw null;
        }
        weekdaySelectionHolder.checkedTextView.setText(weekdays.get(pos));
        weekdaySelectionHolder.checkedTextView.setChecked(selected.contains(weekdays.get(pos)));
        // Checked rows get the filled border and colorPrimary text, and unchecked rows get the
        // outline and colorPrimaryDark. The click handler repeats the same pairing.
        if (weekdaySelectionHolder.checkedTextView.isChecked()){
            weekdaySelectionHolder.checkedTextView.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_corner_border_red_filled));
            weekdaySelectionHolder.checkedTextView.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));

        }else {
            weekdaySelectionHolder.checkedTextView.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_corner_border_red));
            weekdaySelectionHolder.checkedTextView.setTextColor(ContextCompat.getColor(context, R.color.colorPrimaryDark));
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (parent == null) {
            Intrinsics.checkParameterIsNotNull(parent, "parent");
            throw null;
        }
        // attachToRoot is false because RecyclerView attaches the row itself; parent only supplies
        // the layout params.
        View view = LayoutInflater.from(this.context).inflate(R.layout.recycler_view_item_weekday_selection, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "view");
        return new WeekdaySelectionHolder(view);
    }

    @Override
    public int getItemCount() {
        // Fixed at the DAY_NAMES length, no matter how many days are selected.
        return weekdays.size();

    }

    public final class WeekdaySelectionHolder extends RecyclerView.ViewHolder {

        public final CheckedTextView checkedTextView;

        public WeekdaySelectionHolder(View view) {
            super(view);
            if (view == null) {
                Intrinsics.checkParameterIsNotNull(view, "view");
                throw null;
            }
            View textView = view.findViewById(R.id.check_text_view);
            Intrinsics.checkExpressionValueIsNotNull(textView, "view.findViewById(R.id.check_text_view)");
            this.checkedTextView = (CheckedTextView) textView;
            this.checkedTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // The day is looked up on each click, not stored here, because one holder is
                    // rebound to different rows. A row without a position (-1) ignores the tap.
                    if (getAdapterPosition() < 0 || getAdapterPosition() >= weekdays.size()) return;
                    String weekday = weekdays.get(getAdapterPosition());
                    // The state is flipped first so the branch below reads the new value: tapping
                    // an unchecked day checks it and takes the add path.
                    checkedTextView.setChecked(!checkedTextView.isChecked());
                    if (checkedTextView.isChecked()){
                        // Appends, so selected ends up in tap order: tapping the third row and
                        // then the first stores those two names in that order.
                        selected.add(weekday);
                        checkedTextView.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_corner_border_red_filled));
                        checkedTextView.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
                    }else {
                        // List.remove(Object) drops only the first matching entry.
                        selected.remove(weekday);
                        checkedTextView.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_corner_border_red));
                        checkedTextView.setTextColor(ContextCompat.getColor(context, R.color.colorPrimaryDark));
                    }
                }
            });

        }
    }
}
