// Stand-in for Google Maps' Marker: a marker kept by its GoogleMap (position, title, icon, tag, info window).
package com.google.android.gms.maps.model;

public final class Marker {

    /** What the owning map does when a marker changes; set by com.google.android.gms.maps.GoogleMap. */
    public interface Owner {
        void onMarkerChanged(Marker marker);

        void showInfoWindow(Marker marker);

        void hideInfoWindow(Marker marker);

        boolean isInfoWindowShown(Marker marker);

        void removeMarker(Marker marker);
    }

    private final Owner owner;
    private final String id;
    private LatLng position;
    private String title;
    private BitmapDescriptor icon;
    private Object tag;

    public Marker(Owner owner, String id, MarkerOptions options) {
        this.owner = owner;
        this.id = id;
        position = options.getPosition();
        title = options.getTitle();
        icon = options.getIcon();
    }

    public String getId() {
        return id;
    }

    public LatLng getPosition() {
        return position;
    }

    /**
     * A null position is accepted here, unlike the library, which rejects it with
     * IllegalArgumentException.
     */
    public void setPosition(LatLng position) {
        this.position = position;
        owner.onMarkerChanged(this);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        owner.onMarkerChanged(this);
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
        owner.onMarkerChanged(this);
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void showInfoWindow() {
        owner.showInfoWindow(this);
    }

    public void hideInfoWindow() {
        owner.hideInfoWindow(this);
    }

    public boolean isInfoWindowShown() {
        return owner.isInfoWindowShown(this);
    }

    public void remove() {
        owner.removeMarker(this);
    }
}
