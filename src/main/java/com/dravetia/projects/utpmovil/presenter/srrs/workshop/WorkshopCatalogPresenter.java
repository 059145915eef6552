/*
 * Presenter that requests the workshop catalog for a sede id and gives the view an ArrayList of
 * workshop entities, or an error flag on failure. Results arrive through the single-argument
 * onSuccess and onError; the remaining callbacks are empty.
 */
package com.dravetia.projects.utpmovil.presenter.srrs.workshop;

import com.dravetia.projects.utpmovil.model.entity.srrs.WorkshopEntity;
import com.dravetia.projects.utpmovil.model.response.srrs.workshops.WorkshopCatalogResponse;
import com.dravetia.projects.utpmovil.request.IRequestListener;
import com.dravetia.projects.utpmovil.request.ws.srrs.workshop.WorkshopCatalogWS;
import com.dravetia.projects.utpmovil.view.core.srrs.workshop.WorkshopCatalogView;

import java.util.ArrayList;
import java.util.List;

public class WorkshopCatalogPresenter implements IRequestListener {

    private WorkshopCatalogView workshopCatalogView;

    public WorkshopCatalogPresenter(WorkshopCatalogView workshopCatalogView){
        this.workshopCatalogView = workshopCatalogView;
    }

    /**
     * idSede is sent as given with the view's context, and this presenter receives the reply.
     */
    public void getWorkshopCatalog(int idSede){
        WorkshopCatalogWS.getWorkshopCatalog(workshopCatalogView.getContext(), idSede, this);
    }

    @Override
    public void onSuccess(Object object) {
        WorkshopCatalogResponse workshopCatalogResponse = (WorkshopCatalogResponse) object;
        List<WorkshopEntity> listWorkshop = workshopCatalogResponse.getData().getTalleres();
        // Copies the reply's list into a new ArrayList in the same order, so the view gets its own
        // list rather than the response's. An empty talleres list yields an empty list; a null one
        // throws in the loop.
        ArrayList<WorkshopEntity> dataWorkshop = new ArrayList<WorkshopEntity>();
        for (WorkshopEntity val : listWorkshop) {
            dataWorkshop.add(val);
        }
        workshopCatalogView.workshopCatalogSucces(dataWorkshop);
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
        // The error object is not read; any failure reaching here sends false to the view.
        workshopCatalogView.workshopCatalogError(false);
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
