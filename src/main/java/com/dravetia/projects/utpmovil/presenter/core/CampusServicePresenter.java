/*
 * Loads the services of one campus through CampusWS and reports them to a CampusServiceView,
 * acting as the request's listener. loadServicesCampus sends the campus entity's id. onSuccess
 * shows getData().getCampusService() when the response succeeded, and sends
 * campusServiceError(null) when it failed, is null, or reading it throws. onError sends
 * campusServiceServerError(null), and the offline path shows the entity's services without
 * checking isSuccess.
 */
package com.dravetia.projects.utpmovil.presenter.core;

import com.dravetia.projects.utpmovil.model.entity.core.CampusEntity;
import com.dravetia.projects.utpmovil.model.response.core.CampusServiceReponse;
import com.dravetia.projects.utpmovil.request.IRequestListener;
import com.dravetia.projects.utpmovil.request.ws.core.ws.CampusWS;
import com.dravetia.projects.utpmovil.utils.LogUtils;
import com.dravetia.projects.utpmovil.view.core.CampusServiceView;

public class CampusServicePresenter implements IRequestListener {
    private static final String TAG = "LocalServicePresenter";
    private CampusServiceView campusServiceView;

    public CampusServicePresenter(CampusServiceView campusServiceView) {
        this.campusServiceView = campusServiceView;
    }

    public void loadServicesCampus(CampusEntity local) {
        // A null local throws here, before any request is made.
        String campusId = local.getId();
        LogUtils.LOGI(TAG, "campusId " + campusId);
        CampusWS.getServicesCampus(campusServiceView.getContext(), campusId, this);
    }

    @Override
    public void onSuccess(Object object) {
        // A null getData() throws inside the try and is reported to the view as an error.
        try {
            // The cast sits inside the try, so an object of another type also ends in
            // campusServiceError(null).
            CampusServiceReponse localServiceResponse = (CampusServiceReponse) object;
            LogUtils.LOGI(TAG, "onsuccess " + localServiceResponse);
            if (localServiceResponse != null) {
                if (localServiceResponse.isSuccess()) {
                    campusServiceView.campusServiceSuccess(localServiceResponse.getData().getCampusService());
                } else {
                    campusServiceView.campusServiceError(null);
                }
            } else {
                campusServiceView.campusServiceError(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
            campusServiceView.campusServiceError(null);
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
        // The error object is only logged, and the view receives null.
        campusServiceView.campusServiceServerError(null);
    }

    @Override
    public void onErrorOffline(Object object, Object entity) {
        try {
            // The entity argument is taken as the response and success is not checked, so a failed
            // response that has data is still shown.
            CampusServiceReponse localServiceResponse = (CampusServiceReponse) entity;
            LogUtils.LOGI(TAG, "onOffline " + localServiceResponse);
            if (localServiceResponse != null) {
                campusServiceView.campusServiceSuccess(localServiceResponse.getData().getCampusService());
            } else {
                campusServiceView.campusServiceError(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A null getData() lands here and reports an error instead of crashing.
            campusServiceView.campusServiceError(null);
        }
    }

    @Override
    public void onErrorOffline(Object object, Object entity, int result) {

    }

    @Override
    public void onError(Object object, int result) {

    }

}
