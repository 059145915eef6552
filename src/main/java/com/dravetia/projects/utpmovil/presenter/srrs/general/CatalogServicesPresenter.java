/*
 * Fetches the catalog of available services and gives its list to the catalog view.
 * loadCatalogServices starts the web-service request with this presenter as listener. onSuccess
 * unwraps the response down to the service list, and onError(Object) reports the failure.
 */
package com.dravetia.projects.utpmovil.presenter.srrs.general;

import com.dravetia.projects.utpmovil.model.response.srrs.CatalogServicesResponse;
import com.dravetia.projects.utpmovil.request.IRequestListener;
import com.dravetia.projects.utpmovil.request.ws.srrs.general.CatalogServicesWS;
import com.dravetia.projects.utpmovil.view.core.srrs.CatalogServicesView;

public class CatalogServicesPresenter implements IRequestListener{

    private static final String TAG = "LocalPresenter";

    private CatalogServicesView catalogServicesView;

    public CatalogServicesPresenter(CatalogServicesView catalogServicesView){
        this.catalogServicesView = catalogServicesView;
    }

    public void loadCatalogServices(){
        CatalogServicesWS.getCatalogServices(catalogServicesView.getContext(), this);
    }

    @Override
    public void onSuccess(Object object) {
        // The view receives only the catalog list from the response's data, not the wrapper. The
        // cast needs a CatalogServicesResponse, and the response's data object must be non-null.
        CatalogServicesResponse response = (CatalogServicesResponse) object;
        this.catalogServicesView.catServSuccess(response.getData().getCatalogServices());
    }

    @Override
    public void onSuccess(Object object, int responseType) {

    }

    @Override
    public void onSuccessCookies(Object object, String cookies) {

    }

    @Override
    public void onSuccessCookies(Object jsonObject, Object message) {

    }

    @Override
    public void onError(Object object) {
        // Failure is reported as null, so the view cannot tell one error from another.
        this.catalogServicesView.catServError(null);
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
