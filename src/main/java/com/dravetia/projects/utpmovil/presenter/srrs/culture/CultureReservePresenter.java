/*
 * Registers a reservation for a culture event and tells the event detail view whether it was
 * accepted. registerCultureReserve passes the service, student, document and event ids to the web
 * service, with this presenter as listener. A completed call still carries a verdict from the
 * server, which onSuccess reads to choose between the success path and the message path.
 * onError(Object) covers a request that did not complete.
 */
package com.dravetia.projects.utpmovil.presenter.srrs.culture;

import com.dravetia.projects.utpmovil.model.response.srrs.culture.RegisterReserveCultureEventResponse;
import com.dravetia.projects.utpmovil.request.IRequestListener;
import com.dravetia.projects.utpmovil.request.ws.srrs.culture.RegisterReserveCultureEventWS;
import com.dravetia.projects.utpmovil.view.core.srrs.culture.CultureEventDetailView;

public class CultureReservePresenter implements IRequestListener{

    private CultureEventDetailView cultureEventDetailView;

    public CultureReservePresenter(CultureEventDetailView cultureEventDetailView){
        this.cultureEventDetailView = cultureEventDetailView;
    }

    public void registerCultureReserve(int idService, String idStudent, String documentNumber,
                                       int idEvent){
        RegisterReserveCultureEventWS.registerReserveCultureEvent(cultureEventDetailView.getContext()
                , idService, idStudent, documentNumber, idEvent, this);
    }

    @Override
    public void onSuccess(Object object) {
        RegisterReserveCultureEventResponse response = (RegisterReserveCultureEventResponse) object;
        // Completing the call is not enough: only a true result in the created block counts as a
        // reservation. Otherwise the message returned by the server is shown to the user.
        if(response.getData().getCreado().getResultado()){
            this.cultureEventDetailView.cultureReserveSuccess();
        }else{
            this.cultureEventDetailView.cultureReserveShowMessage(response.getData().getCreado().getMensaje());
        }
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
        // Request failures reach the view without the error object.
        this.cultureEventDetailView.cultureReserveError();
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
