// Stand-in for Google Play services' GoogleApiAvailability (play-services-base), which is not
// rebuilt here: Google Play services are reported missing.
package com.google.android.gms.common;

import android.content.Context;

public class GoogleApiAvailability {

    /** ConnectionResult.SERVICE_MISSING. */
    private static final int SERVICE_MISSING = 1;

    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isGooglePlayServicesAvailable(Context context) {
        return SERVICE_MISSING;
    }
}
