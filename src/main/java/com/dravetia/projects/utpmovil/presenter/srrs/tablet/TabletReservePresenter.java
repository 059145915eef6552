/*
 * Presenter for the tablet reservation screen, driving two requests: an availability check and a
 * reservation registration. Both pass the presenter as the listener. Replies come back through the
 * serviceId-tagged callbacks, where id 1 is treated as the availability reply and id 2 as the
 * registration reply. The untagged and offline callbacks are empty, and any other serviceId is
 * ignored.
 */
package com.dravetia.projects.utpmovil.presenter.srrs.tablet;

import com.dravetia.projects.utpmovil.model.response.srrs.tablet.RegisterReserveTabletResponse;
import com.dravetia.projects.utpmovil.model.response.srrs.tablet.TabletAvailabilityResponse;
import com.dravetia.projects.utpmovil.request.IRequestListener;
import com.dravetia.projects.utpmovil.request.ws.srrs.tablet.RegisterReserveTabletWS;
import com.dravetia.projects.utpmovil.request.ws.srrs.tablet.TabletAvailabilityWS;
import com.dravetia.projects.utpmovil.view.core.srrs.tablet.TabletReserveView;

public class TabletReservePresenter implements IRequestListener {

    private TabletReserveView tabletReserveView;

    public TabletReservePresenter(TabletReserveView tabletReserveView){
        this.tabletReserveView = tabletReserveView;
    }

    /**
     * Forwards the arguments unchanged with the view's context; the handlers below expect this
     * reply tagged with serviceId 1.
     */
    public void getAvailability(int biblioteca, int tipoServicio, int tipoBibliotecaId, String data){
        TabletAvailabilityWS.getAvailability(tabletReserveView.getContext(), biblioteca, tipoServicio, tipoBibliotecaId, data, this);
    }

    /**
     * Forwards all eight arguments in this order with the view's context; the handlers below
     * expect this reply tagged with serviceId 2.
     */
    public void registerReserveTablet(int biblioteca, int sede, int servicio, String codigoUsuario, String nroDocumento, String celular, int cantidadHoras, String usuario){
        RegisterReserveTabletWS.registerReserveTablet(tabletReserveView.getContext(), biblioteca, sede, servicio, codigoUsuario, nroDocumento, celular, cantidadHoras, usuario, this);
    }

    @Override
    public void onSuccess(Object object) {

    }

    @Override
    public void onSuccess(Object object, int serviceId) {

        // serviceId decides which response type the object is cast to. An id other than 1 or 2
        // falls through, so nothing reaches the view.
        switch (serviceId) {
            case 1:
                TabletAvailabilityResponse tabletAvailabilityResponse = (TabletAvailabilityResponse) object;
                boolean disponibilidadTablet = tabletAvailabilityResponse.getData().getTablet().isDisponibilidad();

                // If the tablet is available, the whole tablet entity goes to the view. Otherwise
                // only its message does: for example, disponibilidad false sends getMensaje() to
                // isNotTabletAvailability.
                if (disponibilidadTablet) {
                    tabletReserveView.isTabletAvailability(tabletAvailabilityResponse.getData().getTablet());
                } else {
                    tabletReserveView.isNotTabletAvailability(tabletAvailabilityResponse.getData().getTablet().getMensaje());
                }

                break;
            case 2:
                RegisterReserveTabletResponse tabletReserveResponse = (RegisterReserveTabletResponse) object;
                // The registration response is passed whole; the view reads the outcome itself.
                tabletReserveView.tabReserveSuccess(tabletReserveResponse);
                break;
        }
    }

    @Override
    public void onSuccessCookies(Object o, String cookies) {

    }

    @Override
    public void onSuccessCookies(Object o, Object cookies) {

    }

    @Override
    public void onError(Object error) {

    }

    @Override
    public void onErrorOffline(Object o, Object o1) {

    }

    @Override
    public void onErrorOffline(Object o, Object o1, int serviceId) {

    }

    @Override
    public void onError(Object error, int serviceId)  {
        // Uses the same id mapping as onSuccess: 1 sends false to the availability error, 2 sends
        // false to the reserve error, and other ids are ignored.
        switch (serviceId) {
            case 1:
                tabletReserveView.tabletAvailabilityError(false);
                break;
            case 2:
                tabletReserveView.tabReserveError(false);
                break;
        }
    }
}
