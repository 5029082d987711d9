// Stand-in for Google Maps' GoogleMap: keeps markers, polylines, camera, style, UI settings and listeners for
// the plain MapView that draws them; taps on the view reach the app's marker, map and info-window listeners and
// its InfoWindowAdapter.
package com.google.android.gms.maps;

import android.graphics.Point;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap implements Marker.Owner {

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    private final MapView view;
    private final UiSettings uiSettings = new UiSettings();
    final List<Marker> markers = new ArrayList<>();
    final List<Polyline> polylines = new ArrayList<>();
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2f);
    private MapStyleOptions style;
    private OnMarkerClickListener markerClickListener;
    private OnMapClickListener mapClickListener;
    private OnInfoWindowClickListener infoWindowClickListener;
    private InfoWindowAdapter infoWindowAdapter;
    Marker infoWindowMarker;
    private int nextId;

    GoogleMap(MapView view) {
        this.view = view;
    }

    public Marker addMarker(MarkerOptions options) {
        if (options.getPosition() == null) {
            throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        }
        Marker marker = new Marker(this, "m" + nextId++, options);
        markers.add(marker);
        view.invalidate();
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(view::invalidate, options);
        polylines.add(polyline);
        view.invalidate();
        return polyline;
    }

    public void clear() {
        hideInfoWindow(infoWindowMarker);
        markers.clear();
        polylines.clear();
        view.invalidate();
    }

    /** The plain map has no animation: the camera is at the target at once. */
    public void animateCamera(CameraUpdate update) {
        camera = new CameraPosition(update.target, update.zoom);
        view.requestLayout();
        view.invalidate();
    }

    public void stopAnimation() {
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public Projection getProjection() {
        return new Projection(camera.target, camera.zoom, view.getResources().getDisplayMetrics().density,
                view.getWidth(), view.getHeight());
    }

    /** True when the style is a JSON array of style rules, as the map service takes it. */
    public boolean setMapStyle(MapStyleOptions style) {
        this.style = style;
        if (style == null) {
            return true;
        }
        try {
            new JSONArray(style.getJson());
            return true;
        } catch (JSONException e) {
            return false;
        }
    }

    MapStyleOptions getMapStyle() {
        return style;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        infoWindowClickListener = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    /** A tap at view pixels (x, y): the topmost marker within reach is clicked, otherwise the map. */
    void onTap(float x, float y) {
        Projection projection = getProjection();
        float reach = 24 * view.getResources().getDisplayMetrics().density;
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker marker = markers.get(i);
            Point p = projection.toScreenLocation(marker.getPosition());
            // The hit area is a fixed circle of 24 dp radius centred 12 dp above the marker's
            // point, whatever the icon's size, where the library tests the icon's bounds; the
            // last-added marker wins ties.
            if (Math.hypot(p.x - x, p.y - y - reach / 2) <= reach) {
                if (markerClickListener == null || !markerClickListener.onMarkerClick(marker)) {
                    animateCamera(CameraUpdateFactory.newLatLngZoom(marker.getPosition(), camera.zoom));
                    showInfoWindow(marker);
                }
                return;
            }
        }
        hideInfoWindow(infoWindowMarker);
        if (mapClickListener != null) {
            mapClickListener.onMapClick(projection.fromScreenLocation(new Point((int) x, (int) y)));
        }
    }

    @Override
    public void onMarkerChanged(Marker marker) {
        // Here a shown window is rebuilt on any marker change; the library keeps its rendered
        // window until showInfoWindow is called again.
        if (marker == infoWindowMarker) {
            showInfoWindow(marker);
        }
        view.invalidate();
    }

    /** As the map service does: the adapter's window, else its contents, else the title; none without a title. */
    @Override
    public void showInfoWindow(final Marker marker) {
        // Contents from getInfoContents are shown bare here, without the default frame the library
        // puts around them, and the default window shows only the title.
        View window = null;
        if (infoWindowAdapter != null) {
            window = infoWindowAdapter.getInfoWindow(marker);
            if (window == null) {
                window = infoWindowAdapter.getInfoContents(marker);
            }
        }
        if (window == null) {
            if (marker.getTitle() == null) {
                return;
            }
            TextView title = new TextView(view.getContext());
            title.setText(marker.getTitle());
            title.setBackgroundColor(0xffffffff);
            window = title;
        }
        // The window stays a live child view here, whereas the library draws it as a still image,
        // so buttons or inputs inside it react here but not there.
        window.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (infoWindowClickListener != null) {
                    infoWindowClickListener.onInfoWindowClick(marker);
                }
            }
        });
        infoWindowMarker = marker;
        view.showInfoWindow(window);
    }

    @Override
    public void hideInfoWindow(Marker marker) {
        if (marker != null && marker == infoWindowMarker) {
            infoWindowMarker = null;
            view.showInfoWindow(null);
        }
    }

    @Override
    public boolean isInfoWindowShown(Marker marker) {
        return marker == infoWindowMarker;
    }

    @Override
    public void removeMarker(Marker marker) {
        hideInfoWindow(marker);
        markers.remove(marker);
        view.invalidate();
    }
}
