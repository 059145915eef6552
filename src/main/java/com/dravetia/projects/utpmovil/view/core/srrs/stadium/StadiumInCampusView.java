/*
 * Declares three BaseView callbacks; the success one receives a typed StadiumCampusResponse, while
 * the two failure callbacks take untyped Objects.
 */
package com.dravetia.projects.utpmovil.view.core.srrs.stadium;

import com.dravetia.projects.utpmovil.model.response.srrs.stadium.StadiumCampusResponse;
import com.dravetia.projects.utpmovil.view.core.BaseView;

public interface StadiumInCampusView extends BaseView {
    void stadiumInCampusSuccess(StadiumCampusResponse obj);
    void stadiumInError(Object obj);
    void stadiumInServerError(Object obj);
}
