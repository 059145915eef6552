/*
 * Asks the psychologist catalog web service for data on behalf of a view and gets the outcome
 * through the IRequestListener callbacks it implements. loadPsychologistCatalog passes the view's
 * context and this presenter as the listener, so the reply comes back to onSuccess. The one
 * callback with a body casts the result to PsychologistCatalogResponse and passes nothing to the
 * view. Every other callback, the error ones included, does nothing.
 */
package com.dravetia.projects.utpmovil.presenter.srrs.psychologist;

import com.dravetia.projects.utpmovil.model.response.srrs.psychologist.PsychologistCatalogResponse;
import com.dravetia.projects.utpmovil.request.IRequestListener;
import com.dravetia.projects.utpmovil.request.ws.srrs.psychologist.PsychologistCatalogWS;
import com.dravetia.projects.utpmovil.view.core.srrs.psychologist.PyschologistCatalogView;

public class PsychologistCatalogPresenter implements IRequestListener{

    private PyschologistCatalogView psychologistCatalogView;

    public PsychologistCatalogPresenter(PyschologistCatalogView psychologistCatalogView) {
        this.psychologistCatalogView = psychologistCatalogView;
    }

    public void loadPsychologistCatalog() {
        PsychologistCatalogWS.getPsychologistCatalog(psychologistCatalogView.getContext(), this);
    }

    @Override
    public void onSuccess(Object object) {
        // A result of any other type makes this cast throw ClassCastException.
        PsychologistCatalogResponse responseCatalog = (PsychologistCatalogResponse) object;
    }

    @Override
    public void onSuccess(Object object, int type) {

    }

    @Override
    public void onSuccessCookies(Object object, String cookie) {

    }

    @Override
    public void onSuccessCookies(Object object, Object type) {

    }

    @Override
    public void onError(Object object) {

    }

    @Override
    public void onErrorOffline(Object object, Object object2) {

    }

    @Override
    public void onErrorOffline(Object object, Object object2, int errorCode) {

    }

    @Override
    public void onError(Object object, int errorCode) {

    }
}
