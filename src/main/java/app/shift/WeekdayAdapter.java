/*
 * Shows a list of strings, one text label per row, for the recurring-day strip inside each shift
 * row. The list can be replaced through setWeekdays or through the public field. Neither path
 * notifies the RecyclerView, so the caller must call a notify method afterwards, as ShiftAdapter
 * does after each bind.
 */
package app.shift;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravera.dorrizo.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class WeekdayAdapter extends RecyclerView.Adapter {

    /**
     * Public and mutable so that the owner can swap it; getItemCount and onBindViewHolder read
     * whatever list is set at that moment.
     */
    public List<String> weekdays;
    public final Context context;

    public WeekdayAdapter(List<String> weekdays, Context mContext) {
        if (weekdays == null) {
            Intrinsics.checkParameterIsNotNull(weekdays, "weekdays");
            throw null;
        }
        if (mContext == null) {
            Intrinsics.checkParameterIsNotNull(mContext, "mContext");
            throw null;
        }
        this.weekdays = weekdays;
        context = mContext;
    }
    public final class WeekdayHolder extends RecyclerView.ViewHolder {
        public final TextView weekdayText;
        public WeekdayHolder(View view) {
            super(view);
            if (view == null) {
                Intrinsics.checkParameterIsNotNull(view, "view");
                throw null;
            }
            View weekdayView = view.findViewById(R.id.weekday);
            Intrinsics.checkExpressionValueIsNotNull(weekdayView, "view.findViewById(R.id.weekday)");
            weekdayText = (TextView) weekdayView;
        }
    }

    /**
     * Rejects null but leaves the redraw to the caller.
     */
    public final void setWeekdays(List<String> list) {
        if (list == null) {
            Intrinsics.checkParameterIsNotNull(list, "<set-?>");
            throw null;
        }
        this.weekdays = list;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int pos) {
        // onCreateViewHolder only returns WeekdayHolder, so this cast holds.
        WeekdayHolder holder = (WeekdayHolder) viewHolder;
        if(holder == null) {
            Intrinsics.checkParameterIsNotNull(holder, "holder");
            throw null;
        }
        // pos comes from RecyclerView and stays below getItemCount, which is the current list's
        // size.
        holder.weekdayText.setText(weekdays.get(pos));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (parent == null) {
            Intrinsics.checkParameterIsNotNull(parent, "parent");
            throw null;
        }
        // attachToRoot is false because RecyclerView attaches the label itself.
        View view = LayoutInflater.from(this.context).inflate(R.layout.recycler_view_item_weekday, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "view");
        return new WeekdayHolder(view);
    }

    @Override
    public int getItemCount() {
        return weekdays.size();

    }

}
