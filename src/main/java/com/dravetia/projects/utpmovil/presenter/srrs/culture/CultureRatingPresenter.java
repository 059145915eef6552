/*
 * Sends a rating for a culture event and reports the outcome to the rating view. registerRating
 * forwards its code, catalog number and comment unchanged to the web service, with this presenter
 * as listener. Of the callbacks, only onSuccess(Object) has a body.
 */
package com.dravetia.projects.utpmovil.presenter.srrs.culture;

import com.dravetia.projects.utpmovil.request.IRequestListener;
import com.dravetia.projects.utpmovil.request.ws.srrs.culture.CultureRatingWS;
import com.dravetia.projects.utpmovil.view.core.srrs.culture.CultureEventRatingView;

public class CultureRatingPresenter implements IRequestListener {

    private CultureEventRatingView cultureEventRatingView;

    public CultureRatingPresenter(CultureEventRatingView cultureEventRatingView){
        this.cultureEventRatingView = cultureEventRatingView;
    }

    /**
     * The view supplies the context; no argument is checked here, so empty or null values reach
     * the service as given.
     */
    public void registerRating(String code, int nroCatalog, String coment){
        CultureRatingWS.registerRatingEvent(cultureEventRatingView.getContext(), code,
                nroCatalog, coment, this);
    }

    @Override
    public void onSuccess(Object object) {
        // The raw response goes to the view uncast.
        this.cultureEventRatingView.cultureEventRatingSuccess(object);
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
