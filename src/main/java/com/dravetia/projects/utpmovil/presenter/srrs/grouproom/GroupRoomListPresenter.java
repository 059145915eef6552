/*
 * Serves the group-room list screen with two independent queries that share one listener.
 * getGroupRoomList fetches the rooms of a campus library, and getHoursGroupRoom fetches the
 * bookable dates for a service at a campus. Both callbacks tell replies apart by request code: 1
 * is read as the room list and 2 as the dates. Dates are reformatted through DateHelper before
 * they reach the view.
 */
package com.dravetia.projects.utpmovil.presenter.srrs.grouproom;

import com.dravetia.projects.utpmovil.model.response.srrs.grouproom.GroupRoomAvailableResponse;
import com.dravetia.projects.utpmovil.model.response.srrs.grouproom.GroupRoomDatesResponse;
import com.dravetia.projects.utpmovil.request.IRequestListener;
import com.dravetia.projects.utpmovil.request.ws.srrs.grouproom.GroupRoomAvailableWS;
import com.dravetia.projects.utpmovil.request.ws.srrs.grouproom.GroupRoomDatesWS;
import com.dravetia.projects.utpmovil.utils.DateHelper;
import com.dravetia.projects.utpmovil.view.core.srrs.grouproom.GroupRoomListView;

import java.util.ArrayList;
import java.util.List;

public class GroupRoomListPresenter implements IRequestListener {

    private GroupRoomListView groupRoomListView;

    public GroupRoomListPresenter(GroupRoomListView groupRoomListView) {
        this.groupRoomListView = groupRoomListView;
    }

    public void getGroupRoomList(int idSede, int idBiblioteca) {
        GroupRoomAvailableWS.getGroupRoomAvailable(groupRoomListView.getContext(),idSede,idBiblioteca , this);
    }

    public void getHoursGroupRoom(int idServicio, int idSede){
        GroupRoomDatesWS.getGroupRoomDates(groupRoomListView.getContext(), idServicio, idSede, this);
    }

    @Override
    public void onSuccess(Object object) {

    }

    @Override
    public void onSuccess(Object object, int requestCode) {
        GroupRoomAvailableResponse respAvailable;
        GroupRoomDatesResponse respDates;
        String dateFormt;
        List<String> dataDate;

        // A code other than 1 or 2 matches no case, so the view receives nothing.
        switch (requestCode){
            case 1:
                respAvailable = (GroupRoomAvailableResponse) object;
                groupRoomListView.groupRoomListSuccess(respAvailable.getData().getSalas());
                break;
            case 2:
                respDates =(GroupRoomDatesResponse) object;
                dataDate = new ArrayList<>();
                // Each entry of getFechas() is cast to String and converted in the order the
                // service returned it. An empty list still produces a groupRoomDateSuccess call,
                // with an empty list.
                for (int i=0; i < respDates.getData().getFechas().size();i++){
                    dateFormt = DateHelper.getSimpleDateMaterialT((String) respDates.getData().getFechas().get(i));
                    dataDate.add(dateFormt);
                }
                groupRoomListView.groupRoomDateSuccess(dataDate);
                break;
        }

    }

    @Override
    public void onSuccessCookies(Object object, String response) {

    }

    @Override
    public void onSuccessCookies(Object object, Object obj) {

    }

    @Override
    public void onError(Object object) {

    }

    @Override
    public void onErrorOffline(Object object, Object obj) {

    }

    @Override
    public void onErrorOffline(Object object, Object obj, int requestCode) {

    }

    @Override
    public void onError(Object object, int requestCode) {
        // Error codes mirror the success codes, so a failed room query and a failed date query
        // reach different view methods. Both pass false.
        switch (requestCode){
            case 1:
                groupRoomListView.groupRoomListError(false);
                break;
            case 2:
                groupRoomListView.groupRoomDatesError(false);
                break;
        }
    }
}
