// Stand-in for the Baidu location SDK, which no registry serves: one fix of the device's location
// service, of which the app reads only the city.
package com.baidu.location;

public class BDLocation {
    private final String city;

    BDLocation(String city) {
        this.city = city;
    }

    public String getCity() {
        return city;
    }
}
