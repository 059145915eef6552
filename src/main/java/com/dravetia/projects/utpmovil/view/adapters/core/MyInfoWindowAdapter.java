/*
 * Builds the map info window for campus markers. One view is inflated in the constructor and
 * reused; each call fills its title with the name of the CampusEntity mapped to the tapped marker.
 * Because getInfoWindow returns a view, that view replaces the whole default window, so
 * getInfoContents is not used.
 */
package com.dravetia.projects.utpmovil.view.adapters.core;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.dravetia.projects.utpmovil.R;
import com.dravetia.projects.utpmovil.model.entity.core.CampusEntity;

import java.util.HashMap;

public class MyInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {
        private HashMap<Marker, CampusEntity> eventMarkerMap;
        private final View myContentsView;
        private TextView tviCampusTitle;
        private CampusEntity campusEntity;

        public MyInfoWindowAdapter(Activity activity, HashMap<Marker, CampusEntity> eventMarkerMap){
            this.eventMarkerMap = eventMarkerMap;
            myContentsView = activity.getLayoutInflater().inflate(R.layout.row_info_window, null);
            tviCampusTitle = ((TextView)myContentsView.findViewById(R.id.tviCampusTitle));
        }

        @Override
        public View getInfoWindow(Marker marker) {

            // A marker missing from the map leaves the shared view's title unchanged from the last
            // campus shown.
            CampusEntity campusEntity = eventMarkerMap.get(marker);
            if (campusEntity != null) {
                tviCampusTitle.setText(campusEntity.getName());
            }
            return myContentsView;
        }

        @Override
        public View getInfoContents(Marker marker) {
            return null;
        }

}
