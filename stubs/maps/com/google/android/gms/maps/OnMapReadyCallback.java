// Stand-in for Google Maps (play-services-maps), whose renderer can't run here; written from this
// app's callers (AlertDetailFragment).
package com.google.android.gms.maps;

/** Called back by {@link SupportMapFragment#getMapAsync} with the map. */
public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
