/*
 * Loads the campuses that offer group rooms. loadGroupRoomInCampus calls the campus web service
 * with this presenter as listener. A successful reply is unwrapped to its sedes list for the view,
 * and a failure reaches the view as groRoCampError(false).
 */
package com.dravetia.projects.utpmovil.presenter.srrs.grouproom;

import com.dravetia.projects.utpmovil.model.response.srrs.grouproom.GroupRoomInCampusResponse;
import com.dravetia.projects.utpmovil.request.IRequestListener;
import com.dravetia.projects.utpmovil.request.ws.srrs.grouproom.GroupRoomInCampusWS;
import com.dravetia.projects.utpmovil.view.core.srrs.grouproom.GroupRoomInCampusView;

public class GroupRoomInCampusPresenter implements IRequestListener {

    private GroupRoomInCampusView groupRoomInCampusView;

    private static final String TAG = GroupRoomInCampusPresenter.class.getSimpleName();

    public GroupRoomInCampusPresenter(GroupRoomInCampusView groupRoomInCampusView) {
        this.groupRoomInCampusView = groupRoomInCampusView;
    }

    public void loadGroupRoomInCampus() {
        GroupRoomInCampusWS.getGroupRoomInCampus(groupRoomInCampusView.getContext(), this);
    }

    @Override
    public void onSuccess(Object object) {
        // Only the one-argument success callback unwraps the reply. The cast expects a
        // GroupRoomInCampusResponse, and a null data object throws NullPointerException, while a
        // null sedes list is handed to the view as null.
        GroupRoomInCampusResponse response = (GroupRoomInCampusResponse) object;
        groupRoomInCampusView.groRoCampSuccess(response.getData().getSedes());
    }

    @Override
    public void onSuccess(Object object, int requestCode) {

    }

    @Override
    public void onSuccessCookies(Object object, String response) {

    }

    @Override
    public void onSuccessCookies(Object object, Object obj) {

    }

    @Override
    public void onError(Object object) {
        groupRoomInCampusView.groRoCampError(false);
    }

    @Override
    public void onErrorOffline(Object object, Object obj) {

    }

    @Override
    public void onErrorOffline(Object object, Object obj, int requestCode) {

    }

    @Override
    public void onError(Object object, int requestCode) {

    }
}
