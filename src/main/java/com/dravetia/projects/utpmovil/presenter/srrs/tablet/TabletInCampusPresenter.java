/*
 * Presenter that asks the tablet in-campus web service for data using the view's context, then
 * hands the view either the list of sedes from the reply or an error flag. It passes itself as the
 * listener, so results come back through the single-argument onSuccess and onError, which are the
 * only callbacks here that do anything.
 */
package com.dravetia.projects.utpmovil.presenter.srrs.tablet;

import com.dravetia.projects.utpmovil.model.response.srrs.tablet.TabletInCampusResponse;
import com.dravetia.projects.utpmovil.request.IRequestListener;
import com.dravetia.projects.utpmovil.request.ws.srrs.tablet.TabletInCampusWS;
import com.dravetia.projects.utpmovil.view.core.srrs.tablet.TabletInCampusView;

public class TabletInCampusPresenter implements IRequestListener {

    private static final String TAG = TabletInCampusPresenter.class.getSimpleName();

    private TabletInCampusView tabletInCampusView;

    public TabletInCampusPresenter(TabletInCampusView tabletInCampusView){
        this.tabletInCampusView = tabletInCampusView;
    }

    public void loadTabletInCampus(){
        // Passing this as the listener routes the reply to onSuccess or onError below; no
        // serviceId is used.
        TabletInCampusWS.getTabletInCampus(tabletInCampusView.getContext(), this);
    }

    @Override
    public void onSuccess(Object object) {
        TabletInCampusResponse tabletInCampusResponse = (TabletInCampusResponse) object;
        // Assumes the reply is a TabletInCampusResponse: another type throws ClassCastException,
        // and null data throws NullPointerException before the view is called.
        tabletInCampusView.tabInCampSuccess(tabletInCampusResponse.getData().getSedes());
    }
    @Override
    public void onSuccess(Object object, int serviceId) {

    }

    @Override
    public void onSuccessCookies(Object o, String cookies) {

    }

    @Override
    public void onSuccessCookies(Object o, Object cookies) {

    }

    @Override
    public void onError(Object error) {
        // The error object is not inspected; the view always receives false.
        tabletInCampusView.tabInCampError(false);
    }
    @Override
    public void onErrorOffline(Object o, Object o1) {

    }

    @Override
    public void onErrorOffline(Object o, Object o1, int serviceId) {

    }

    @Override
    public void onError(Object error, int serviceId) {

    }
}
