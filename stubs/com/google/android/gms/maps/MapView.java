/*
 * Stand-in written for this project for the Play services maps MapView (Play services are not
 * served here). It draws no map: each marker is a row of a list with its icon and coordinates,
 * and a tap on a row shows that marker's info window at the bottom of the view.
 */
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import java.util.Locale;

/**
 * A view usable from XML that hands its GoogleMap to getMapAsync callers on the main thread.
 */
public class MapView extends FrameLayout {
    private GoogleMap map;
    private ArrayAdapter<Marker> markers;
    private FrameLayout infoWindowHolder;

    public MapView(Context context) {
        super(context);
        init(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setBackgroundColor(Color.parseColor("#E3F0DA"));
        ListView markerList = new ListView(context);
        int padding = dp(8);
        markerList.setPadding(padding, padding, padding, padding);
        markers = new ArrayAdapter<Marker>(context, 0) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                return markerRow(getItem(position));
            }
        };
        markerList.setAdapter(markers);
        markerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                showInfoWindow(markers.getItem(position));
            }
        });
        addView(markerList, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        infoWindowHolder = new FrameLayout(context);
        infoWindowHolder.setPadding(padding, padding, padding, padding);
        infoWindowHolder.setVisibility(View.GONE);
        addView(infoWindowHolder, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    /**
     * savedInstanceState is ignored, and getMapAsync builds the map itself if this was never
     * called, where the real view needs onCreate forwarded first.
     */
    public void onCreate(Bundle savedInstanceState) {
        if (map == null) {
            map = new GoogleMap(this);
        }
    }

    /**
     * These do nothing here; the real view needs each one forwarded to run the map.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    /**
     * May be called from any thread here; the real one must be called on the main thread.
     */
    public void getMapAsync(final OnMapReadyCallback callback) {
        if (map == null) {
            map = new GoogleMap(this);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onMapReady(map);
            }
        });
    }

    void addMarkerView(Marker marker) {
        markers.add(marker);
    }

    private View markerRow(Marker marker) {
        TextView row = new TextView(getContext());
        LatLng position = marker.getPosition();
        row.setText(position == null ? "Marcador"
                : String.format(Locale.US, "Marcador (%.5f, %.5f)", position.latitude, position.longitude));
        row.setTextColor(Color.parseColor("#212121"));
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setMinHeight(dp(40));
        row.setCompoundDrawablePadding(dp(8));
        if (marker.getIcon() != null) {
            row.setCompoundDrawablesWithIntrinsicBounds(marker.getIcon().getResourceId(), 0, 0, 0);
        }
        return row;
    }

    private void showInfoWindow(final Marker marker) {
        View window = null;
        GoogleMap.InfoWindowAdapter adapter = map.getInfoWindowAdapter();
        if (adapter != null) {
            window = adapter.getInfoWindow(marker);
            if (window == null) {
                window = adapter.getInfoContents(marker);
            }
        }
        if (window == null) {
            TextView text = new TextView(getContext());
            text.setText("Ver detalle");
            text.setTextColor(Color.parseColor("#212121"));
            text.setBackgroundColor(Color.WHITE);
            text.setPadding(dp(12), dp(8), dp(12), dp(8));
            window = text;
        }
        infoWindowHolder.removeAllViews();
        // An adapter may hand back the same view each time, so it is taken out of its old parent.
        if (window.getParent() instanceof ViewGroup) {
            ((ViewGroup) window.getParent()).removeView(window);
        }
        OnClickListener click = new OnClickListener() {
            @Override
            public void onClick(View view) {
                map.infoWindowClicked(marker);
            }
        };
        window.setOnClickListener(click);
        infoWindowHolder.setOnClickListener(click);
        infoWindowHolder.addView(window);
        infoWindowHolder.setVisibility(View.VISIBLE);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
