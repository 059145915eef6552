/*
 * Loads the list of services for a fixed college id and reports the outcome to a ServicesListView.
 * loadServicesList passes the view's context and an anonymous listener to ServicesWS.getServices.
 * The listener sends the service list to servicesSuccess, a missing or unreadable reply to
 * servicesError, and a server error to servicesServerError. A reply delivered through the
 * two-argument onErrorOffline is also shown as a success.
 */
package com.dravetia.projects.utpmovil.presenter.core;

import com.dravetia.projects.utpmovil.model.response.core.ServiceResponse;
import com.dravetia.projects.utpmovil.request.IRequestListener;
import com.dravetia.projects.utpmovil.request.ws.core.ws.ServicesWS;
import com.dravetia.projects.utpmovil.utils.LogUtils;
import com.dravetia.projects.utpmovil.view.core.ServicesListView;

public class ServicesListPresenter {

    private static final String TAG = "ServicesListPresenter";

    private ServicesListView view;

    public ServicesListPresenter(ServicesListView view) {
        this.view = view;
    }

    public void loadServicesList() {

        // The college id is a constant, so every call asks for the same list.
        String collegeId = "UTP";
        LogUtils.LOGI(TAG,"collegeId" + collegeId);
        ServicesWS.getServices(view.getContext(), collegeId,new IRequestListener() {
            @Override
            public void onSuccess(Object response) {
                // Any exception while reading the response is printed and reported to the view
                // as an error.
                try{
                    ServiceResponse servicesResponse = (ServiceResponse) response;
                    LogUtils.LOGI(TAG,"onsuccess " + servicesResponse);
                    // A null response is reported as an error, and a non-null one with null data
                    // throws and is reported as an error below.
                    if (servicesResponse != null){
                        view.servicesSuccess(servicesResponse.getData().getService());
                    }else{
                        view.servicesError(null);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    view.servicesError(null);
                }

            }

            @Override
            public void onSuccess(Object response, int INDICADOR) {

            }

            @Override
            public void onSuccessCookies(Object cookies, String responseBodyString) {

            }

            @Override
            public void onSuccessCookies(Object response, Object cookies) {

            }

            @Override
            public void onError(Object error) {
                view.servicesServerError(error);
            }

            @Override
            public void onErrorOffline(Object request, Object response) {
                // The reply is cast and read here without the null check and catch used in
                // onSuccess, so a null reply or null data throws out of this callback instead of
                // reaching servicesError.
                view.servicesSuccess(((ServiceResponse) response).getData().getService());
            }

            @Override
            public void onErrorOffline(Object request, Object response, int identifier) {

            }

            @Override
            public void onError(Object error, int INDICADOR) {

            }
        });
    }


}
