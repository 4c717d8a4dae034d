// Stand-in for the Baidu location SDK, which no registry serves: the device's location service.
// start() hands each registered listener one BDLocation whose city is the system property
// baidu.city; with the property unset there is no fix and no listener is called.
package com.baidu.location;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final List<BDLocationListener> listeners = new ArrayList<>();

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
    }

    public void start() {
        String city = System.getProperty("baidu.city");
        if (city == null) {
            return;
        }
        for (BDLocationListener listener : new ArrayList<>(listeners)) {
            listener.onReceiveLocation(new BDLocation(city));
        }
    }

    public void stop() {
    }
}
