package com.smart.oem.client.bean;

import java.io.Serializable;

/**
 * A location picked on the map page.
 */
public class LatLngBean implements Serializable {
    private float longitude;
    private float latitude;

    public float getLongitude() {
        return longitude;
    }

    public void setLongitude(float longitude) {
        this.longitude = longitude;
    }

    public float getLatitude() {
        return latitude;
    }

    public void setLatitude(float latitude) {
        this.latitude = latitude;
    }
}
