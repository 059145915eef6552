/*
 * Drives a stadium catalog screen through two web service calls that both use this presenter as
 * listener: getStadiumCatalog fetches the stadiums of a campus and getDateStadium fetches the
 * dates for one sports facility. Both results arrive in onSuccess(Object, int), whose integer
 * picks the payload type, 1 for the catalog and 2 for the dates, before the matching view method
 * is called. The one-argument onError reports a failure to the view with false.
 */
package com.dravetia.projects.utpmovil.presenter.srrs.stadium;

import com.dravetia.projects.utpmovil.model.response.srrs.stadium.StadiumCatalogResponse;
import com.dravetia.projects.utpmovil.model.response.srrs.stadium.StadiumDateResponse;
import com.dravetia.projects.utpmovil.request.IRequestListener;
import com.dravetia.projects.utpmovil.request.ws.srrs.stadium.StadiumCatalogWS;
import com.dravetia.projects.utpmovil.request.ws.srrs.stadium.StadiumDateWS;
import com.dravetia.projects.utpmovil.view.core.srrs.stadium.StadiumCatalogView;

import java.util.ArrayList;
import java.util.List;

public class StadiumCatalogPresenter implements IRequestListener{

    private StadiumCatalogView stadiumCatalogView;

    public StadiumCatalogPresenter(StadiumCatalogView stadiumCatalogView) {
        this.stadiumCatalogView = stadiumCatalogView;
    }

    public void getStadiumCatalog(int idCampus){
        StadiumCatalogWS.getStadiumCatalog(stadiumCatalogView.getContext(), idCampus, this);
    }

    /**
     * Both ids are passed through unchanged, and the reply is handled as case 2 below.
     */
    public void getDateStadium(int idCampus, int idPoliDeportivo){
        StadiumDateWS.getStadiumDate(stadiumCatalogView.getContext(),idCampus,idPoliDeportivo, this);
    }



    @Override
    public void onSuccess(Object object) {

    }

    @Override
    public void onSuccess(Object object, int caseForm) {
        List<String> dataDate;
        // A caseForm other than 1 or 2 matches no case, so the result is dropped and the view is
        // not called.
        switch (caseForm){
            case 1 :
                StadiumCatalogResponse stadiumCatalogResponse = (StadiumCatalogResponse) object;
                stadiumCatalogView.stadiumCatalogSuccess(stadiumCatalogResponse);
                break;
            case 2 :
                StadiumDateResponse respDates = (StadiumDateResponse) object;
                    dataDate = new ArrayList<>();
                    // Copies each date string in order into a new list, so three dates in the
                    // response give a list of size three in the same order.
                    for (int i = 0; i < respDates.getData().getFechas().size() ; i++ ){
                        String dateFormt = respDates.getData().getFechas().get(i);
                        dataDate.add(dateFormt);
                    }
                stadiumCatalogView.stadiumDateSuccess(dataDate);
                break;
        }

    }

    @Override
    public void onSuccessCookies(Object object, String cookie) {

    }

    @Override
    public void onSuccessCookies(Object object, Object cookies) {

    }

    @Override
    public void onError(Object object) {
        stadiumCatalogView.stadiumCatalogError(false);
    }

    @Override
    public void onErrorOffline(Object object, Object object2) {

    }

    @Override
    public void onErrorOffline(Object object, Object object2, int errorCode) {

    }

    @Override
    public void onError(Object object, int caseForm) {

    }
}
