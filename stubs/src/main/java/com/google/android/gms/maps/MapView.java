// Stand-in for Google Maps' MapView: a plain view that draws its GoogleMap's polylines and markers around the
// camera target (no tiles), shows the info window as a child view and hands taps to the map. getMapAsync calls
// back on the main thread.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;

public class MapView extends FrameLayout {

    private final GoogleMap map = new GoogleMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private View infoWindow;
    private float downX;
    private float downY;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        setClickable(true);
    }

    public void getMapAsync(final OnMapReadyCallback callback) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onMapReady(map);
            }
        });
    }

    /**
     * These lifecycle calls do nothing, and only onDestroy drops pending getMapAsync callbacks;
     * the library needs them forwarded for the map to load and render.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
        mainHandler.removeCallbacksAndMessages(null);
    }

    public void onLowMemory() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    void showInfoWindow(View window) {
        if (infoWindow != null) {
            removeView(infoWindow);
        }
        infoWindow = window;
        if (window != null) {
            if (window.getParent() instanceof ViewGroup) {
                ((ViewGroup) window.getParent()).removeView(window);
            }
            addView(window, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (infoWindow != null && map.infoWindowMarker != null) {
            Point p = map.getProjection().toScreenLocation(map.infoWindowMarker.getPosition());
            int w = infoWindow.getMeasuredWidth();
            int h = infoWindow.getMeasuredHeight();
            int lift = (int) (40 * getResources().getDisplayMetrics().density);
            infoWindow.layout(p.x - w / 2, p.y - lift - h, p.x - w / 2 + w, p.y - lift);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(0xffe8e4da);
        Projection projection = map.getProjection();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        for (Polyline line : map.polylines) {
            Path path = new Path();
            boolean first = true;
            for (LatLng point : line.getPoints()) {
                Point p = projection.toScreenLocation(point);
                if (first) {
                    path.moveTo(p.x, p.y);
                } else {
                    path.lineTo(p.x, p.y);
                }
                first = false;
            }
            paint.setColor(line.getColor());
            paint.setStrokeWidth(line.getWidth());
            canvas.drawPath(path, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        float size = 32 * getResources().getDisplayMetrics().density;
        for (Marker marker : map.markers) {
            Point p = projection.toScreenLocation(marker.getPosition());
            Drawable icon = null;
            if (marker.getIcon() != null) {
                try {
                    icon = getContext().getDrawable(marker.getIcon().getResourceId());
                } catch (RuntimeException e) {
                    icon = null;
                }
            }
            if (icon != null) {
                int w = icon.getIntrinsicWidth() > 0 ? icon.getIntrinsicWidth() : (int) size;
                int h = icon.getIntrinsicHeight() > 0 ? icon.getIntrinsicHeight() : (int) size;
                icon.setBounds(p.x - w / 2, p.y - h, p.x - w / 2 + w, p.y);
                icon.draw(canvas);
            } else {
                paint.setColor(0xffd32f2f);
                canvas.drawCircle(p.x, p.y - size / 2, size / 3, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            if (Math.abs(event.getX() - downX) <= slop && Math.abs(event.getY() - downY) <= slop) {
                map.onTap(event.getX(), event.getY());
            }
        }
        return true;
    }
}
