/*
 * Binds a list of alerts to recycler rows. Each row shows the employee, the site, a reformatted
 * start time, a type label whose colour and extras depend on the alert type, and a cropped,
 * rounded image loaded through Glide. Row clicks go through the holder to onAlertSelected, and
 * binding one of the last rows asks the listener to load more.
 */
package app.ui.main.alert;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Transformation;
import com.bravera.dorrizo.R;
import com.bravera.dorrizo.model.Alert;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class AlertAdapter extends RecyclerView.Adapter {

    /**
     * Not final: item count, binding and clicks each read the current list, so a swapped list
     * applies from the next bind.
     */
    public List<Alert> alerts;
    public final RequestManager requestManager;
    public final Context mContext;
    public final AlertClickListener onClickListener;

    public AlertAdapter(List<Alert> alerts, RequestManager requestManager, Context mContext, AlertClickListener onClickListener) {
        this.alerts = alerts;
        this.requestManager = requestManager;
        this.mContext = mContext;
        this.onClickListener = onClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing the parent
        // still gives the row the parent's layout params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.recycler_view_item_alert, parent, false);
        return new AlertViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AlertViewHolder viewHolder = (AlertViewHolder) holder;
        viewHolder.employeeNameView.setText(alerts.get(position).getEmployeeName());
        viewHolder.employeeIdView.setText(alerts.get(position).getEmployeeId());
        viewHolder.siteNameView.setText(alerts.get(position).getLocationName());
        TextView dateView = viewHolder.alertDateView;
        String startTime = alerts.get(position).getStartTime();

        // Stays empty when parsing fails, so the date view is cleared instead of keeping a
        // recycled row's date.
        String formattedDate = "";

        try {
            // Input is a local timestamp with seconds and no zone. Output is day, short month, an
            // apostrophe before the two-digit year (the doubled quote is a literal quote), weekday
            // and 12-hour time with an AM/PM marker. Both formats use the default locale and time
            // zone, so names follow the device language and the clock time is not shifted.
            String from = "yyyy-MM-dd'T'HH:mm:ss";
            String to = "d MMM ''yy, EEE h:mma";
            Date originalDate = (new SimpleDateFormat(from, Locale.getDefault())).parse(startTime);
            SimpleDateFormat formatter = new SimpleDateFormat(to, Locale.getDefault());
            formattedDate = formatter.format(originalDate != null ? originalDate : new Date());
        } catch (Exception e) {
            // an unparseable date is shown as empty text
        }

        dateView.setText(formattedDate);
        viewHolder.remarksView.setText(alerts.get(position).getRemarks());
        // Rows are recycled, so each known type sets the label, background and visibility
        // explicitly: 1 is green and 2 is red, both with remarks hidden, and 3 is yellow with
        // remarks and icon shown. Any other type sets none of these, and the row keeps what its
        // last bind left.
        switch (alerts.get(position).getType()) {
            case 1:
                viewHolder.alertTypeView.setText(mContext.getResources().getString(R.string.alert_type_in));
                viewHolder.alertTypeView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rounded_corner_green));
                viewHolder.remarksView.setText(alerts.get(position).getRemarks());
                viewHolder.remarksView.setVisibility(View.GONE);
                viewHolder.messageIconView.setVisibility(View.GONE);
                break;
            case 2:
                viewHolder.alertTypeView.setText(mContext.getResources().getString(R.string.alert_type_out));
                viewHolder.alertTypeView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rounded_corner_red));
                viewHolder.remarksView.setVisibility(View.GONE);
                viewHolder.messageIconView.setVisibility(View.GONE);
                break;
            case 3:
                viewHolder.alertTypeView.setText(mContext.getResources().getString(R.string.alert_type_interval));
                viewHolder.alertTypeView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rounded_corner_yellow));
                viewHolder.remarksView.setVisibility(View.VISIBLE);
                viewHolder.messageIconView.setVisibility(View.VISIBLE);
        }

        // Glide binds the request to the image view, so this load replaces any earlier load on a
        // recycled row.
        RequestBuilder builder = this.requestManager.load("https://images.example/Images/" + alerts.get(position).getImageUrl());
        // CenterCrop runs before RoundedCorners, so the 12-pixel corners are cut from the already
        // cropped image.
        Transformation[] transformations = new Transformation[]{new CenterCrop(), new RoundedCorners(12)};
        ((RequestBuilder) builder.transform(transformations)).into(viewHolder.alertImage);
        // Ask for more items when nearing the end of the list
        if (position >= this.getItemCount() - 4) {
            // This runs on every bind. With 20 alerts, positions 16 to 19 each call onLoadMore;
            // with 4 or fewer alerts every row does. The listener can therefore get repeated calls
            // for the same end of the list.
            onClickListener.onLoadMore();
        }

    }

    @Override
    public int getItemCount() {
        return this.alerts.size();
    }

    public interface AlertClickListener {

        void onAlertSelected(Alert alert);

        void onLoadMore();
    }

    /**
     * An inner class rather than a static one, so it reads the adapter's current list and
     * listener.
     */
    public final class AlertViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final ImageView alertImage;
        public final TextView employeeNameView;
        public final TextView employeeIdView;
        public final TextView alertDateView;
        public final TextView siteNameView;
        public final TextView remarksView;
        public final TextView alertTypeView;
        public final ImageView messageIconView;

        public AlertViewHolder(View view) {
            super(view);
            this.alertImage = (ImageView) view.findViewById(R.id.alert_image);
            this.employeeNameView = (TextView) view.findViewById(R.id.employee_name);
            this.employeeIdView = (TextView) view.findViewById(R.id.employee_id);
            this.alertDateView = (TextView) view.findViewById(R.id.alert_date);
            this.siteNameView = (TextView) view.findViewById(R.id.site_name);
            this.remarksView = (TextView) view.findViewById(R.id.remarks);
            this.alertTypeView = (TextView) view.findViewById(R.id.alert_type);
            this.messageIconView = (ImageView) view.findViewById(R.id.message_icon);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition returns -1 while the position is unknown, and the list may have
            // shrunk since binding, so the code checks both bounds before reading.
            if (this.getAdapterPosition() >= 0 && this.getAdapterPosition() < AlertAdapter.this.alerts.size()) {
                onClickListener.onAlertSelected(alerts.get(this.getAdapterPosition()));
            }

        }
    }
}
