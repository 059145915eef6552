/*
 * Reads and cancels reservations for the state-reserve view, with one listener serving both
 * requests. getReserveInformation looks up a reservation by its code, and deleteReserve wraps the
 * code and the user id in a DeleteReserveRaw body. Both results arrive through onSuccess(Object,
 * int), which uses the response type to tell them apart.
 */
package com.dravetia.projects.utpmovil.presenter.srrs.general;

import com.dravetia.projects.utpmovil.model.request.srrs.DeleteReserveRaw;
import com.dravetia.projects.utpmovil.request.IRequestListener;
import com.dravetia.projects.utpmovil.request.ws.srrs.general.DeleteReserveWS;
import com.dravetia.projects.utpmovil.request.ws.srrs.general.ReserveInformationWS;
import com.dravetia.projects.utpmovil.view.core.srrs.StateReserveView;

public class ReserveInformationPresenter implements IRequestListener {

    private StateReserveView stateReserveView;

    public ReserveInformationPresenter(StateReserveView stateReserveView) {
        this.stateReserveView = stateReserveView;
    }

    public void getReserveInformation(String codReserve){
        ReserveInformationWS.tabletReservationInformation(this.stateReserveView.getContext(),
                codReserve, this);
    }

    public void deleteReserve(String reserve, String idStudent){
        // The request body carries the reservation code and the user id.
        DeleteReserveRaw deleteReserveRaw = new DeleteReserveRaw();
        deleteReserveRaw.setCodigoReserva(reserve);
        deleteReserveRaw.setUsuario(idStudent);
        DeleteReserveWS.deleteReserve(this.stateReserveView.getContext(), deleteReserveRaw, this);
    }

    @Override
    public void onSuccess(Object object) {

    }

    @Override
    public void onSuccess(Object object, int responseType) {
        // Only a type of 1 goes to the state display. Every other value, such as 0 or 2, is
        // handled as a delete result, so any new request type sharing this listener would land in
        // the delete path.
        if(responseType == 1){
            stateReserveView.stateReserveSuccess(object);
        }else{
            stateReserveView.deleteReserveSuccess(object);
        }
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
