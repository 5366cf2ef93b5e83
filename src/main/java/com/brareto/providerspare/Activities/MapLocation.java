/*
 * Shows the device's address for the user to confirm. init() builds a Geocoder in the saved
 * language and asks for fine location if it is missing. onResume() or a granted permission then
 * calls locate(), which either uses a cached fix at once or registers for updates on every enabled
 * provider. Each fix goes through onTrakerSuccess(), which stores the text in address. A non-null
 * address stops onResume() from locating again and lets the confirm button return it, while
 * onPause() and the first new fix unregister the listener.
 */
package com.brareto.providerspare.Activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.brareto.providerspare.Base.ParentActivity;
import com.brareto.providerspare.GPS.GPSTrakerListner;
import com.brareto.providerspare.R;

import java.io.IOException;
import java.util.Locale;

/**
 * Finds the device's location, shows it as an address line and, on confirm, hands that line back
 * under "address". The lookup runs each time the screen comes to front until an address is found.
 */
public class MapLocation extends ParentActivity implements GPSTrakerListner, LocationListener {
    TextView tvAddress;
    Geocoder geocoder;
    String address;
    LocationManager manager;

    @Override
    protected void init() {
        tvAddress = findViewById(R.id.tv_address);
        // Addresses come back in the app's chosen language instead of the device's.
        geocoder = new Geocoder(this, new Locale(globalPreferences.getLanguage()));
        manager = (LocationManager) getSystemService(LOCATION_SERVICE);
        findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before any fix, confirming only shows a prompt and keeps the screen open.
                if (address == null) {
                    toaster.makeToast(getString(R.string.detect_location));
                } else {
                    setResult(RESULT_OK, new Intent().putExtra("address", address));
                    finish();
                }
            }
        });
        // Uses request code 1; the answer arrives in onRequestPermissionsResult, which then starts
        // locating.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skipped once an address is known, so coming back from another screen keeps it; also
        // skipped without permission, in which case onRequestPermissionsResult starts the lookup
        // after a grant.
        if (address == null && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            locate();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops pending updates while the screen is hidden; onResume registers again if no address
        // was found yet.
        manager.removeUpdates(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array, as when the request is interrupted, counts as a denial and shows
        // the prompt.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            locate();
        } else {
            toaster.makeToast(getString(R.string.detect_location));
        }
    }

    /**
     * Uses the last fix of GPS, else of the network; without one, waits for the first new fix.
     */
    @SuppressLint("MissingPermission")
    void locate() {
        // Shows the locating text first; it stays on screen if there is neither a cached fix nor
        // any enabled provider.
        onStartTraker();
        Location location = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (location == null) {
            location = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }
        if (location != null) {
            onTrakerSuccess(location.getLatitude(), location.getLongitude());
        } else {
            for (String provider : manager.getProviders(true)) {
                // Zero minimum time and distance so the first fix arrives as soon as possible;
                // onLocationChanged removes this listener from all providers after that first fix.
                manager.requestLocationUpdates(provider, 0, 0, this);
            }
        }
    }

    @Override
    public void onStartTraker() {
        tvAddress.setText(R.string.map_locating);
    }

    /**
     * Shows the first address line found for the point, or the coordinates when none is found.
     */
    @Override
    public void onTrakerSuccess(Double lat, Double log) {
        try {
            // Asks for at most one result. An empty list makes get(0) throw
            // IndexOutOfBoundsException, and a geocoder I/O failure throws IOException. Both fall
            // back to the raw coordinates, e.g. 24.5 and 46.7 give "24.5,46.7".
            address = geocoder.getFromLocation(lat, log, 1).get(0).getAddressLine(0);
        } catch (IOException | IndexOutOfBoundsException e) {
            address = lat + "," + log;
        }
        tvAddress.setText(address);
    }

    @Override
    public void onLocationChanged(Location location) {
        // Unregistering first means only the first fix from any provider sets the address.
        manager.removeUpdates(this);
        onTrakerSuccess(location.getLatitude(), location.getLongitude());
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_map_location;
    }

    @Override
    protected boolean hideInputeType() {
        return true;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected boolean isEnableBack() {
        return false;
    }
}
