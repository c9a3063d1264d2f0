package com.google.android.gms.measurement.internal;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for Play services' measurement service (play-services-measurement is not on the class
 * path here): the service that logs analytics events. It binds to nothing.
 */
public class AppMeasurementDynamiteService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
