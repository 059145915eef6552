/*
 * Loads the campus list for a fixed college id through CampusWS and delivers it to a CampusView,
 * acting as the request's listener. A successful response passes getData().getCampus() to
 * localSuccess. A failed or null response, or any exception while reading it, goes to
 * localError(null). A server error passes its object to localServerError, and an offline call
 * shows the entity's campus list.
 */
package com.dravetia.projects.utpmovil.presenter.core;

import com.dravetia.projects.utpmovil.model.response.core.CampusResponse;
import com.dravetia.projects.utpmovil.request.IRequestListener;
import com.dravetia.projects.utpmovil.request.ws.core.ws.CampusWS;
import com.dravetia.projects.utpmovil.utils.LogUtils;
import com.dravetia.projects.utpmovil.view.core.CampusView;

public class CampusPresenter implements IRequestListener {
    private static final String TAG = "LocalPresenter";
    private CampusView campusView;

    public CampusPresenter(CampusView campusView) {
        this.campusView = campusView;
    }

    public void loadCampus() {
        // The id is hard-coded, so every call requests the same college.
        String collegeId = "UTP";
        LogUtils.LOGI(TAG, "collegeId " + collegeId);
        CampusWS.getCampus(campusView.getContext(), collegeId, this);
    }

    @Override
    public void onSuccess(Object object) {

        CampusResponse localResponse = (CampusResponse) object;
        LogUtils.LOGI(TAG, "onsuccess " + localResponse);

        // A null response, or an exception from null data, is reported to the view as an error.
        if (localResponse != null) {
            try {

                if (localResponse.isSuccess()) {
                    campusView.localSuccess(localResponse.getData().getCampus());
                } else {
                    campusView.localError(null);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                campusView.localError(null);
            }
        } else {
            campusView.localError(null);
        }
    }

    @Override
    public void onSuccess(Object object, int result) {

    }

    @Override
    public void onSuccessCookies(Object object, String cookies) {

    }

    @Override
    public void onSuccessCookies(Object object, Object cookies) {

    }

    @Override
    public void onError(Object object) {
        LogUtils.LOGI(TAG, "error " + object);
        // The error object is passed through, unlike CampusServicePresenter, which sends null.
        campusView.localServerError(object);
    }

    @Override
    public void onErrorOffline(Object object, Object entity) {
        CampusResponse localResponse = (CampusResponse) entity;
        // This path has no isSuccess check and no try block: the entity's campus list is shown as
        // is, and a null entity or null data throws NullPointerException.
        campusView.localSuccess(localResponse.getData().getCampus());
    }

    @Override
    public void onErrorOffline(Object object, Object entity, int result) {

    }

    @Override
    public void onError(Object object, int result) {

    }

}
