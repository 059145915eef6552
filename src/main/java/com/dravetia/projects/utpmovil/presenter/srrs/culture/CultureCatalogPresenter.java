/*
 * Fetches a campus's culture event catalog and passes the events to the catalog view.
 * getCultureCatalog starts a web-service request with this presenter as listener. The result comes
 * back through onSuccess or onError, which are the only callbacks here that reach the view.
 */
package com.dravetia.projects.utpmovil.presenter.srrs.culture;

import com.dravetia.projects.utpmovil.model.entity.srrs.CultureEventEntity;
import com.dravetia.projects.utpmovil.model.response.srrs.culture.CultureCatalogResponse;
import com.dravetia.projects.utpmovil.request.IRequestListener;
import com.dravetia.projects.utpmovil.request.ws.srrs.culture.CultureCatalogWS;
import com.dravetia.projects.utpmovil.view.core.srrs.culture.CultureCatalogView;

import java.util.ArrayList;
import java.util.List;

public class CultureCatalogPresenter implements IRequestListener{

    private CultureCatalogView cultureCatalogView;

    public CultureCatalogPresenter(CultureCatalogView cultureCatalogView){
        this.cultureCatalogView = cultureCatalogView;
    }

    public void getCultureCatalog(int idCampus){
        CultureCatalogWS.getCultureCatalog(cultureCatalogView.getContext(), idCampus, this);
    }

    @Override
    public void onSuccess(Object object){
        // The cast requires a CultureCatalogResponse; any other type throws ClassCastException
        // here.
        CultureCatalogResponse response = (CultureCatalogResponse) object;
        List<CultureEventEntity> listEvent = response.getData().getEventos();
        // The events are copied into a new ArrayList for the view; a null data object or event
        // list throws before the view is called.
        ArrayList<CultureEventEntity> dataEvent = new ArrayList<>();
        for(CultureEventEntity val: listEvent){
            dataEvent.add(val);
        }
        this.cultureCatalogView.cultureCatalogSuccess(dataEvent);
    }

    @Override
    public void onSuccess(Object object, int responseType) {

    }

    @Override
    public void onSuccessCookies(Object object, String message) {

    }

    @Override
    public void onSuccessCookies(Object jsonObject, Object message) {

    }

    @Override
    public void onError(Object object) {
        // The view gets only the flag false, and the error object is not passed on.
        this.cultureCatalogView.cultureCatalogError(false);
    }

    @Override
    public void onErrorOffline(Object object, Object switchCase) {

    }

    @Override
    public void onErrorOffline(Object object, Object switchCase, int ID) {

    }

    @Override
    public void onError(Object object, int ID) {

    }
}
