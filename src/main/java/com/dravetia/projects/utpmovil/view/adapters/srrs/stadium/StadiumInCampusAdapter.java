/*
 * Shows sports-centre campuses with everything inherited from CultureCampustAdapter: item_library
 * rows with name and address, and getIdCampus for the tapped row. The constructor only forwards
 * the context and the list.
 */
package com.dravetia.projects.utpmovil.view.adapters.srrs.stadium;

import android.content.Context;

import com.dravetia.projects.utpmovil.model.entity.srrs.CampusSrrsEntity;
import com.dravetia.projects.utpmovil.view.adapters.srrs.culture.CultureCampustAdapter;

import java.util.List;

/**
 * Campuses that have a sports centre: the same rows as the campuses of the cultural events, name and address; the
 * fragment reads the tapped campus id through getIdCampus.
 */
public class StadiumInCampusAdapter extends CultureCampustAdapter {

    public StadiumInCampusAdapter(Context context, List<CampusSrrsEntity> campusList) {
        super(context, campusList);
    }
}
