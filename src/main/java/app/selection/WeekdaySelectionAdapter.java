package app.selection;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravera.dorrizo.R;

import java.util.List;

import app.util.constants.ScheduleConstants;

/**
 * Shows every name in ScheduleConstants.dayNames as a toggle and keeps the caller's selected list
 * in step with the toggles. The list is held by reference, so the caller sees each change.
 */
public final class WeekdaySelectionAdapter extends RecyclerView.e {

    public final List<String> selected;
    public final List<String> weekdays;
    public final Context context;

    public WeekdaySelectionAdapter(List<String> selected, Context mContext) {
        if (selected == null) {
            m.o.c.g.a("selected");
            throw null;
        }
        if (mContext == null) {
            m.o.c.g.a("mContext");
            throw null;
        }
        this.selected = selected;
        context = mContext;
        // Rows always follow the order of dayNames, whatever order the entries in selected have.
        weekdays = ScheduleConstants.dayNames;
    }

    @Override
    public void a(RecyclerView.z viewHolder, int pos) {
        WeekdaySelectionHolder weekdaySelectionHolder = (WeekdaySelectionHolder) viewHolder;
        if(weekdaySelectionHolder == null) {
            m.o.c.g.a("holder");
            throw null;
        }
        weekdaySelectionHolder.checkedTextView.setText(weekdays.get(pos));
        // Checked state is rebuilt from selected on every bind, so a reused row never keeps the
        // previous day's state. Matching is by string equality.
        weekdaySelectionHolder.checkedTextView.setChecked(selected.contains(weekdays.get(pos)));
        if (weekdaySelectionHolder.checkedTextView.isChecked()){
            weekdaySelectionHolder.checkedTextView.setBackground(i.h.e.a.c(context, R.drawable.rounded_corner_border_red_filled));
            weekdaySelectionHolder.checkedTextView.setTextColor(i.h.e.a.a(context, R.color.colorPrimary));

        }else {
            weekdaySelectionHolder.checkedTextView.setBackground(i.h.e.a.c(context, R.drawable.rounded_corner_border_red));
            weekdaySelectionHolder.checkedTextView.setTextColor(i.h.e.a.a(context, R.color.colorPrimaryDark));
        }

    }

    @Override
    public RecyclerView.z a(ViewGroup parent, int viewType) {
        if (parent == null) {
            m.o.c.g.a("parent");
            throw null;
        }
        View view = LayoutInflater.from(this.context).inflate(R.layout.recycler_view_item_weekday_selection, parent, false);
        m.o.c.g.a(view, "view");
        return new WeekdaySelectionHolder(view);
    }

    @Override
    public int a() {
        return weekdays.size();

    }

    public final class WeekdaySelectionHolder extends RecyclerView.z {

        public final CheckedTextView checkedTextView;

        public WeekdaySelectionHolder(View view) {
            super(view);
            if (view == null) {
                m.o.c.g.a("view");
                throw null;
            }
            View findViewById = view.findViewById(R.id.check_text_view);
            m.o.c.g.a(findViewById, "view.findViewById(R.id.check_text_view)");
            this.checkedTextView = (CheckedTextView) findViewById;
            // The styling here must match the bind method so a clicked row and a freshly bound row
            // look the same.
            this.checkedTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // The day is looked up on each click, not stored here, because one holder is
                    // rebound to different rows.
                    String weekday = weekdays.get(c());
                    checkedTextView.setChecked(!checkedTextView.isChecked());
                    if (checkedTextView.isChecked()){
                        // add does not check for an existing entry. selected stays free of
                        // duplicates only because a checked row means the day was absent before
                        // the click.
                        selected.add(weekday);
                        checkedTextView.setBackground(i.h.e.a.c(context, R.drawable.rounded_corner_border_red_filled));
                        checkedTextView.setTextColor(i.h.e.a.a(context, R.color.colorPrimary));
                    }else {
                        // remove(Object) drops only the first matching entry.
                        selected.remove(weekday);
                        checkedTextView.setBackground(i.h.e.a.c(context, R.drawable.rounded_corner_border_red));
                        checkedTextView.setTextColor(i.h.e.a.a(context, R.color.colorPrimaryDark));
                    }
                }
            });

        }
    }
}
