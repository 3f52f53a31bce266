/*
 * Lists shifts with their name, date range, start and end times and recurring days, and reports a
 * tap on a row to the supplied listener. Each row holds its own horizontal WeekdayAdapter, which
 * onBindViewHolder refills from the shift's recurringDay bitmask. Full, weekend-only and
 * five-weekday sets are collapsed into a single label. The shifts list is public and reassigned
 * from outside, and the click handler reads it at tap time, so a tap resolves against the current
 * list.
 */
package app.shift;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bravera.dorrizo.R;
import com.bravera.dorrizo.model.Shift;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.util.constants.ScheduleConstants;

public final class ShiftAdapter extends RecyclerView.Adapter {

    /**
     * Not final: it is swapped for a new list when fresh data arrives, and both getItemCount and
     * the click handler read it directly.
     */
    public List<Shift> shifts;
    public final Context context;
    public final OnShiftClickListener listener;
    public final Resources resources;

    /**
     * Implemented by the owner to receive the Shift behind a tapped row.
     */
    public interface OnShiftClickListener {
        void onShiftClick(Shift shift);
    }

    public final class ShiftHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final TextView name;
        public final TextView date;
        public final TextView time;
        /**
         * Created once per holder with an empty list; onBindViewHolder replaces its contents for
         * every shift shown.
         */
        public final WeekdayAdapter weekdayAdapter;
        public final RecyclerView weekdayRecyclerView;

        @Override
        public void onClick(View view) {
            // A row without a position reports -1, and the bounds check keeps such taps from
            // reaching the listener.
            if(getAdapterPosition() >= 0 && getAdapterPosition() < shifts.size()){
                listener.onShiftClick(shifts.get(getAdapterPosition()));
            }
        }

        public ShiftHolder(View view) {
            super(view);
            if (view == null) {
                Intrinsics.checkParameterIsNotNull(view, "view");
                throw null;
            }
            View nameView = view.findViewById(R.id.shift_name);
            Intrinsics.checkExpressionValueIsNotNull(nameView, "view.findViewById(R.id.shift_name)");
            this.name = (TextView) nameView;
            View dateView = view.findViewById(R.id.shift_date);
            Intrinsics.checkExpressionValueIsNotNull(dateView, "view.findViewById(R.id.shift_date)");
            this.date = (TextView) dateView;
            View timeView = view.findViewById(R.id.shift_time);
            Intrinsics.checkExpressionValueIsNotNull(timeView, "view.findViewById(R.id.shift_time)");
            this.time = (TextView) timeView;
            weekdayAdapter = new WeekdayAdapter(CollectionsKt.emptyList(), ShiftAdapter.this.context);
            View recyclerView = view.findViewById(R.id.weekday_recycler_view);
            Intrinsics.checkExpressionValueIsNotNull(recyclerView, "view.findViewById(R.id.weekday_recycler_view)");
            weekdayRecyclerView = (RecyclerView)recyclerView;

            // The whole row, not just its text views, is the click target.
            view.setOnClickListener(this);

            weekdayRecyclerView.setAdapter(weekdayAdapter);
            // Horizontal so that the day labels sit side by side inside the row.
            weekdayRecyclerView.setLayoutManager(new LinearLayoutManager(ShiftAdapter.this.context, LinearLayoutManager.HORIZONTAL, false));

        }

    }

    public ShiftAdapter(List<Shift> shifts, Context mContext, OnShiftClickListener onClickListener, Resources resources) {
        if (shifts == null) {
            Intrinsics.checkParameterIsNotNull(shifts, "shifts");
            throw null;
        }
        if (mContext == null) {
            Intrinsics.checkParameterIsNotNull(mContext, "mContext");
            throw null;
        }
        if (onClickListener == null) {
            Intrinsics.checkParameterIsNotNull(onClickListener, "onClickListener");
            throw null;
        }
        if (resources == null) {
            Intrinsics.checkParameterIsNotNull(resources, "resources");
            throw null;
        }
        this.shifts = shifts;
        this.context = mContext;
        this.listener = onClickListener;
        this.resources = resources;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int pos) {
        ShiftHolder shiftHolder = (ShiftHolder) viewHolder;
        String startTime;
        if (shiftHolder == null) {
            Intrinsics.checkParameterIsNotNull(shiftHolder, "holder");
            throw null;
        }
        String startDate = this.shifts.get(pos).getStartDate();
        String endDate = this.shifts.get(pos).getEndDate();

        int matchedDays = 0;
        int dayIndex = 0;
        String rawStartTime = this.shifts.get(pos).getStartTime();
        if(rawStartTime == null) {
            Intrinsics.checkParameterIsNotNull(rawStartTime, "date");
            throw null;
        }
        String to = "h:mma";
        String from = "HH:mm:ss";
        String fallback = "";
        try {
            // Times arrive as 24-hour HH:mm:ss and are shown as h:mma; for example, 14:30:00
            // becomes 2:30PM in an English locale.
            Date originalDate = (new SimpleDateFormat(from, Locale.getDefault())).parse(rawStartTime);
            SimpleDateFormat targetSdf = new SimpleDateFormat(to, Locale.getDefault());

            // If the parse gives no date, the current time is formatted in its place.
            if(originalDate == null){
                originalDate = new Date();
            }
            startTime = targetSdf.format(originalDate);
            Intrinsics.checkExpressionValueIsNotNull(startTime, "SimpleDateFormat(to, Loc…t(originalDate ?: Date())");
        } catch (Exception e) {
            startTime = fallback;
        }
        String endTime = this.shifts.get(pos).getEndTime();
        if(endTime == null) {
            Intrinsics.checkParameterIsNotNull(endTime, "date");
            throw null;
        }
        // The end time goes through the same conversion and the same empty-string fallback as the
        // start time.
        to = "h:mma";
        from = "HH:mm:ss";
        fallback = "";
        try {
            Date originalDate = (new SimpleDateFormat(from, Locale.getDefault())).parse(endTime);
            SimpleDateFormat targetSdf = new SimpleDateFormat(to, Locale.getDefault());

            if(originalDate == null){
                originalDate = new Date();
            }
            endTime = targetSdf.format(originalDate);
            Intrinsics.checkExpressionValueIsNotNull(endTime, "SimpleDateFormat(to, Loc…t(originalDate ?: Date())");
        } catch (Exception e) {
            endTime = fallback;
        }

        shiftHolder.name.setText(this.shifts.get(pos).getName());
        // Both string resources are format strings that take two arguments, filled in
        // start-then-end order.
        shiftHolder.date.setText(resources.getString(R.string.shift_date, startDate, endDate));
        shiftHolder.time.setText(resources.getString(R.string.shift_time, startTime, endTime));

        int recurringDay = this.shifts.get(pos).getRecurringDay();

        List<String> weekdays = new ArrayList<>();
        //check for every day of the week if it is contained in the shift
        for (int day : ScheduleConstants.DAY_BITMASKS){
            // A day counts when its mask shares any bit with recurringDay. A recurringDay of 0
            // matches nothing and leaves the list empty.
            if((day & recurringDay) > 0){
                weekdays.add(matchedDays++, ScheduleConstants.DAY_NAMES.get(dayIndex));
            }
            dayIndex++;
        }

        // The cases are checked in order. Every mask matched gives EVERYDAY. Exactly DAY_NAMES
        // indices 5 and 6 give WEEKEND. Five days that exclude both give WEEKDAY. Anything else
        // shows the matched names, one per label.
        if(weekdays.size() == ScheduleConstants.DAY_BITMASKS.size()){
            shiftHolder.weekdayAdapter.setWeekdays(CollectionsKt.listOf("EVERYDAY"));
        }
        else if (weekdays.size() == 2 && weekdays.contains(ScheduleConstants.DAY_NAMES.get(5)) && weekdays.contains(ScheduleConstants.DAY_NAMES.get(6))){
            shiftHolder.weekdayAdapter.setWeekdays(CollectionsKt.listOf("WEEKEND"));
        }
        else if(weekdays.size() == 5 && !weekdays.contains(ScheduleConstants.DAY_NAMES.get(5)) && !weekdays.contains(ScheduleConstants.DAY_NAMES.get(6))){
            shiftHolder.weekdayAdapter.setWeekdays(CollectionsKt.listOf("WEEKDAY"));
        }
        else {
            // Assigns the field directly, with the same effect as setWeekdays.
            shiftHolder.weekdayAdapter.weekdays = weekdays;
        }
        // Needed because neither setWeekdays nor the direct assignment notifies, and the nested
        // adapter may still show the previous shift's days.
        shiftHolder.weekdayAdapter.notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (parent == null) {
            Intrinsics.checkParameterIsNotNull(parent, "parent");
            throw null;
        }
        // Inflated without attaching; RecyclerView adds the row to parent.
        View view = LayoutInflater.from(this.context).inflate(R.layout.recycler_view_item_shift, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "view");
        return new ShiftHolder(view);
    }

    @Override
    public int getItemCount() {
        return shifts.size();
    }
}
