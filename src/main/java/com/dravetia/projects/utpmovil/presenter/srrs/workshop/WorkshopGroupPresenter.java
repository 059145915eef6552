/*
 * Presenter that registers a student in a workshop group and reports one of three outcomes to the
 * view: success, a refusal message from the server, or an error flag. The resultado flag in the
 * reply's talleres part chooses between success and refusal.
 */
package com.dravetia.projects.utpmovil.presenter.srrs.workshop;

import android.util.Log;

import com.dravetia.projects.utpmovil.model.response.srrs.workshops.RegisterWorkshopResponse;
import com.dravetia.projects.utpmovil.request.IRequestListener;
import com.dravetia.projects.utpmovil.request.ws.srrs.workshop.RegisterWorkshopWS;
import com.dravetia.projects.utpmovil.view.core.srrs.workshop.WorkshopGroupView;

public class WorkshopGroupPresenter implements IRequestListener {

    private WorkshopGroupView workshopGroupView;

    public WorkshopGroupPresenter(WorkshopGroupView workshopGroupView){
        this.workshopGroupView = workshopGroupView;
    }

    public void registerWorkshop(String servicio, String sede, String codigo, String studentCode, int taller, int idGroup){
        // codigo is passed as both the third and the sixth argument, with studentCode between
        // them. Any edit must keep this order matched to RegisterWorkshopWS's parameters.
        RegisterWorkshopWS.registerWorkshop(workshopGroupView.getContext(), servicio, sede, codigo, studentCode, codigo, taller, idGroup, this);
    }

    @Override
    public void onSuccess(Object object) {
        // A wrong reply type or a null part of the reply is caught and only logged, so the view
        // gets no callback in that case.
        try {
            RegisterWorkshopResponse registerWorkshopResponse = (RegisterWorkshopResponse) object;
            // resultado true calls workshopGroupSucces; false passes the server's mensaje to
            // isNotWorkshopGroupAvailability.
            if (registerWorkshopResponse.getData().getTalleres().isResultado()) {
                workshopGroupView.workshopGroupSucces();
            } else {
                workshopGroupView.isNotWorkshopGroupAvailability(registerWorkshopResponse.getData().getTalleres().getMensaje());
            }
        }catch (Exception e){
            Log.e("ERROR ==", e.getMessage());
        }
    }

    @Override
    public void onSuccess(Object object, int serviceId) {

    }

    @Override
    public void onSuccessCookies(Object o, String cookies) {

    }

    @Override
    public void onSuccessCookies(Object o, Object b) {

    }

    @Override
    public void onError(Object error) {
        // Only this untagged onError reacts to failures, sending false to the view.
        workshopGroupView.workshopGroupError(false);
    }

    @Override
    public void onErrorOffline(Object o, Object o1) {

    }

    @Override
    public void onErrorOffline(Object o, Object o1, int serviceId) {

    }

    @Override
    public void onError(Object error, int serviceId)  {

    }
}
