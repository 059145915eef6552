/*
 * Fetches the materials of one section, filtered by a material type, and shows them in a
 * MaterialDetailView. loadMaterials passes the section id, the type and this presenter to
 * MaterialsWS, and the presenter then receives the outcome through IRequestListener. onSuccess
 * hands the materials straight to materialSuccess and turns any exception into
 * materialServerError. Request failures also go to materialServerError, and the offline callback
 * shows the materials from the MaterialResponse passed as entity.
 */
package com.dravetia.projects.utpmovil.presenter.core;

import com.dravetia.projects.utpmovil.model.response.core.MaterialResponse;
import com.dravetia.projects.utpmovil.request.IRequestListener;
import com.dravetia.projects.utpmovil.request.ws.core.ws.MaterialsWS;
import com.dravetia.projects.utpmovil.utils.LogUtils;
import com.dravetia.projects.utpmovil.view.core.MaterialDetailView;

public class MaterialPresenter implements IRequestListener{
    private static final String TAG = "MaterialPresenter";

    private MaterialDetailView materialDetailView;

    public MaterialPresenter(MaterialDetailView materialDetailView) {
        this.materialDetailView = materialDetailView;
    }

    public void loadMaterials(String sectionId, int materialType) {
        LogUtils.LOGI(TAG,"courseId "+sectionId+" materialType "+materialType);
        MaterialsWS.getMaterialsByType(materialDetailView.getContext(), sectionId, materialType, this);
    }

    @Override
    public void onSuccess(Object object) {
        // The cast sits outside the try block, so a result of another type throws instead of
        // reaching materialServerError.
        MaterialResponse materialResponse = (MaterialResponse) object;
        LogUtils.LOGI(TAG,"onsuccess "+materialResponse);
        // Any exception, including a null response or null data, is passed to the view as a
        // server error.
        try {
            this.materialDetailView.materialSuccess(materialResponse.getData().getMaterials());
        }catch (Exception ee){
            LogUtils.LOGI(TAG,"onsuccess error "+ee);
            this.materialDetailView.materialServerError(ee);
        }

    }

    @Override
    public void onSuccessCookies(Object object, String cookieEntity) {

    }

    @Override
    public void onSuccessCookies(Object object, Object entity) {

    }

    @Override
    public void onSuccess(Object object, int from) {

    }

    @Override
    public void onError(Object error){
        this.materialDetailView.materialServerError(error);
    }

    @Override
    public void onErrorOffline(Object error, Object entity) {
        MaterialResponse materialResponse = (MaterialResponse) entity;
        // Unlike onSuccess, there is no try block here: a null entity or null data throws from
        // this callback.
        this.materialDetailView.materialSuccess(materialResponse.getData().getMaterials());
    }

    @Override
    public void onErrorOffline(Object error, Object entity, int from) {

    }

    @Override
    public void onError(Object error, int from){

    }
}
