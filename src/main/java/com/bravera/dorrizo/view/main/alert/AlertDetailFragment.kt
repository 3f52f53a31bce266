/*
 * Displays one Alert held by an activity-scoped AlertDetailViewModel: text fields, a formatted
 * start time, a Glide-loaded image, a colored type badge and a map marker. onViewCreated copies
 * the alert into a field, fills the views, and then requests the map. onMapReady later reads that
 * same field to place the marker. An alert of type -1 makes the fragment navigate up before any of
 * this, and onDestroyView resets the shared alert to a fresh Alert().
 */
package com.bravera.dorrizo.view.main.alert

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.ui.base.BaseLoadingFragment
import app.data.viewmodel.ViewModelFactory
import app.ui.main.alert.AlertDetailViewModel
import app.ui.main.alert.NavigateBackClickListener
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.bravera.dorrizo.R
import com.bravera.dorrizo.model.Alert
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

class AlertDetailFragment : BaseLoadingFragment(), OnMapReadyCallback {

    @Inject lateinit var requestManager: RequestManager
    @Inject lateinit var factory: ViewModelFactory

    private lateinit var viewModel: AlertDetailViewModel

    /**
     * Set in onViewCreated before getMapAsync, which keeps it initialized when onMapReady reads
     * it.
     */
    private lateinit var alert: Alert

    /**
     * Replaces the shared alert with a fresh Alert, so the next onViewCreated reads that rather
     * than this alert unless a new one is set.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.alert.value = Alert()
    }

    override fun initData() {}

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_alert_detail, container, false)
    }

    /**
     * Zoom 17 on the Maps scale, where higher numbers are closer, frames the marker at street
     * level.
     */
    override fun onMapReady(googleMap: GoogleMap?) {
        val latLng = LatLng(alert.latitude, alert.longitude)
        googleMap?.addMarker(MarkerOptions().position(latLng).title(alert.locationName))
        googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17f))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(requireActivity(), factory).get(AlertDetailViewModel::class.java)
        // A null value falls back to a fresh Alert.
        alert = viewModel.alert.value ?: Alert()
        // Returning here skips getMapAsync, so onMapReady never runs for such an alert.
        if (alert.type == -1) {
            findNavController().navigateUp()
            return
        }
        view.findViewById<ConstraintLayout>(R.id.alert_detail).run {
            background = ContextCompat.getDrawable(requireContext(), R.drawable.border_top)
            // Converts 16dp to pixels, for example 32 at density 2.0. toInt truncates any
            // fraction.
            val bottomPadding = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 16f, this@AlertDetailFragment.resources.displayMetrics
            ).toInt()
            // Also sets the left, top and right padding to 0.
            setPadding(0, 0, 0, bottomPadding)
        }
        view.findViewById<ImageButton>(R.id.back_button).run {
            setOnClickListener(NavigateBackClickListener(this@AlertDetailFragment))
        }
        val alertImage = view.findViewById<ImageView>(R.id.alert_image)
        val employeeName = view.findViewById<TextView>(R.id.employee_name)
        val employeeId = view.findViewById<TextView>(R.id.employee_id)
        val alertDate = view.findViewById<TextView>(R.id.alert_date)
        val siteName = view.findViewById<TextView>(R.id.site_name)
        val remarks = view.findViewById<TextView>(R.id.remarks)
        val alertType = view.findViewById<TextView>(R.id.alert_type)
        val messageIcon = view.findViewById<ImageView>(R.id.message_icon)
        employeeName.text = alert.employeeName
        employeeId.text = alert.employeeId
        siteName.text = alert.locationName
        remarks.text = alert.remarks
        // Input must match yyyy-MM-dd'T'HH:mm:ss. The output shows the day without a leading zero,
        // the short month, an apostrophe before a two-digit year, the weekday and 12-hour time
        // with an AM/PM marker. Any exception, such as unparseable text, leaves the date empty. If
        // parse returns null, the current time is used.
        val date = try {
            val alertDateTime = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
                .parse(alert.startTime) ?: Date()
            SimpleDateFormat("d MMM ''yy, EEE h:mma", Locale.getDefault()).format(alertDateTime)
        } catch (e: Exception) { "" }
        alertDate.text = date
        // imageUrl is appended as a path under a fixed base. CenterCrop runs first, then the
        // 12-pixel rounded corners are applied to the cropped image.
        requestManager.load("https://images.example/Images/${alert.imageUrl}")
            .transform(CenterCrop(), RoundedCorners(12))
            .into(alertImage)
        // Only types 1, 2 and 3 style the badge. Any other value keeps the badge, remarks and icon
        // as the layout defines them.
        when (alert.type) {
            1 -> {
                alertType.text = getString(R.string.alert_type_in)
                alertType.background = ContextCompat.getDrawable(requireContext(), R.drawable.rounded_corner_green)
                remarks.text = alert.remarks
                remarks.visibility = View.GONE
                messageIcon.visibility = View.GONE
            }
            2 -> {
                alertType.text = getString(R.string.alert_type_out)
                alertType.background = ContextCompat.getDrawable(requireContext(), R.drawable.rounded_corner_red)
                remarks.visibility = View.GONE
                messageIcon.visibility = View.GONE
            }
            3 -> {
                alertType.text = getString(R.string.alert_type_interval)
                alertType.background = ContextCompat.getDrawable(requireContext(), R.drawable.rounded_corner_yellow)
                // Interval alerts are the only type that shows the remarks and the message icon.
                remarks.visibility = View.VISIBLE
                messageIcon.visibility = View.VISIBLE
            }
        }

        // map
        val mapFragment = childFragmentManager.findFragmentById(R.id.google_map) as SupportMapFragment
        // The layout's google_map must be a SupportMapFragment, or the cast above throws. The
        // callback arrives later, on the main thread.
        mapFragment.getMapAsync(this)
    }
}
