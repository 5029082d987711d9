// Stand-in for Google Maps' Polyline: a line kept by its GoogleMap (points, width in px, ARGB colour).
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {
    private final Runnable onChange;
    private final List<LatLng> points;
    private float width = 10f;
    private int color = 0xff000000;

    public Polyline(Runnable onChange, PolylineOptions options) {
        this.onChange = onChange;
        points = new ArrayList<>(options.getPoints());
    }

    public List<LatLng> getPoints() {
        return new ArrayList<>(points);
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
        onChange.run();
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
        onChange.run();
    }
}
