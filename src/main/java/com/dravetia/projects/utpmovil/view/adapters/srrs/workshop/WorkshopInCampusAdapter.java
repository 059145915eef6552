/*
 * Shows workshop campuses using CultureCampustAdapter unchanged. Rows show name and address,
 * getIdCampus gives the tapped campus, and the constructor only forwards its arguments.
 */
package com.dravetia.projects.utpmovil.view.adapters.srrs.workshop;

import android.content.Context;

import com.dravetia.projects.utpmovil.model.entity.srrs.CampusSrrsEntity;
import com.dravetia.projects.utpmovil.view.adapters.srrs.culture.CultureCampustAdapter;

import java.util.List;

/**
 * Campuses that offer workshops: the same rows as the campuses of the cultural events, name and address; the
 * fragment reads the tapped campus id through getIdCampus.
 */
public class WorkshopInCampusAdapter extends CultureCampustAdapter {

    public WorkshopInCampusAdapter(Context context, List<CampusSrrsEntity> campusList) {
        super(context, campusList);
    }
}
