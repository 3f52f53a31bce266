package app.shift;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravera.dorrizo.R;

import java.util.List;

/**
 * Shows a read-only row of day labels. ShiftAdapter replaces the list on every bind and then
 * refreshes the whole adapter.
 */
public final class WeekdayAdapter extends RecyclerView.e {

    public List<String> weekdays;
    public final Context context;

    public WeekdayAdapter(List<String> weekdays, Context mContext) {
        if (weekdays == null) {
            m.o.c.g.a("weekdays");
            throw null;
        }
        if (mContext == null) {
            m.o.c.g.a("mContext");
            throw null;
        }
        this.weekdays = weekdays;
        context = mContext;
    }
    public final class WeekdayHolder extends RecyclerView.z {
        public final TextView weekdayText;
        public WeekdayHolder(View view) {
            super(view);
            if (view == null) {
                m.o.c.g.a("view");
                throw null;
            }
            View weekdayView = view.findViewById(R.id.weekday);
            m.o.c.g.a(weekdayView, "view.findViewById(R.id.weekday)");
            weekdayText = (TextView) weekdayView;
        }
    }

    /**
     * Only swaps the reference, so the caller must trigger the redraw itself. A null list throws
     * NullPointerException.
     */
    public final void setWeekdays(List<String> list) {
        if (list == null) {
            m.o.c.g.a("<set-?>");
            throw null;
        }
        this.weekdays = list;
    }

    @Override
    public void a(RecyclerView.z viewHolder, int pos) {
        WeekdayHolder holder = (WeekdayHolder) viewHolder;
        if(holder == null) {
            m.o.c.g.a("holder");
            throw null;
        }
        // pos must be below weekdays.size(), the count this adapter reports.
        holder.weekdayText.setText(weekdays.get(pos));
    }

    @Override
    public RecyclerView.z a(ViewGroup parent, int viewType) {
        if (parent == null) {
            m.o.c.g.a("parent");
            throw null;
        }
        View view = LayoutInflater.from(this.context).inflate(R.layout.recycler_view_item_weekday, parent, false);
        m.o.c.g.a(view, "view");
        return new WeekdayHolder(view);
    }

    @Override
    public int a() {
        return weekdays.size();

    }

}
