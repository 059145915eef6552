/*
 * Saves, edits and deletes notifications through NotificationWS and reports each result to a
 * NotificationView. Each of the three methods ignores a null NotificationRaw; otherwise it sends
 * the request with its own anonymous listener. In every listener, a non-null successful
 * NotificationResponse calls the matching success method and anything else calls
 * notificationError. Both of these receive null instead of the response, while request failures
 * pass the error to notificationServerError. Exceptions thrown while handling a success result,
 * including ones from the view, are caught and only printed.
 */
package com.dravetia.projects.utpmovil.presenter.core;

import com.dravetia.projects.utpmovil.model.request.core.NotificationRaw;
import com.dravetia.projects.utpmovil.model.response.core.NotificationResponse;
import com.dravetia.projects.utpmovil.request.IRequestListener;
import com.dravetia.projects.utpmovil.request.ws.core.ws.NotificationWS;
import com.dravetia.projects.utpmovil.utils.LogUtils;
import com.dravetia.projects.utpmovil.view.core.NotificationView;

public class NotificationPresenter {
    private static final String TAG = "NotificationPresenter";
    private NotificationView notificationView;


    public NotificationPresenter(NotificationView notificationView){
        this.notificationView = notificationView;
    }

    /**
     * A null notificationRaw returns at once, with no request and no view callback.
     */
    public void saveNotification(NotificationRaw notificationRaw){
        if(notificationRaw!=null){
            // Each call creates its own listener, which reaches the view through the presenter's
            // notificationView field.
            NotificationWS.saveNotification(notificationView.getContext(), notificationRaw, new IRequestListener() {
                @Override
                public void onSuccess(Object object) {
                    // The catch covers the cast as well as the view calls, so a result of another
                    // type is only printed and the view is not told.
                    try{
                        NotificationResponse notificationResponse = (NotificationResponse) object;
                        LogUtils.LOGI(TAG,"onsuccess "+notificationResponse);
                        // The view receives null rather than the response.
                        if(notificationResponse!=null && notificationResponse.isSuccess()){
                            notificationView.notificationSaveSuccess(null);
                        }
                        else{
                            notificationView.notificationError(null);
                        }
                    }catch (Exception ee){ee.printStackTrace();}
                }

                @Override
                public void onSuccess(Object object, int from) {

                }

                @Override
                public void onSuccessCookies(Object object, String cookieEntity) {

                }

                @Override
                public void onSuccessCookies(Object object, Object cookieEntity) {

                }

                @Override
                public void onError(Object error) {
                    // The error object from NotificationWS is passed on unchanged, unlike the
                    // success path, which passes null.
                    notificationView.notificationServerError(error);
                }

                @Override
                public void onErrorOffline(Object error, Object entity) {

                }

                @Override
                public void onErrorOffline(Object error, Object entity, int from) {

                }

                @Override
                public void onError(Object error, int from) {

                }
            });
        }
    }

    /**
     * Follows the same steps as saveNotification but calls NotificationWS.editNotification and
     * reports success through notificationEditSuccess.
     */
    public void editNotification(NotificationRaw notificationRaw){
        if(notificationRaw!=null){
            NotificationWS.editNotification(notificationView.getContext(), notificationRaw, new IRequestListener() {
                @Override
                public void onSuccess(Object object) {
                    try{
                        NotificationResponse notificationResponse = (NotificationResponse) object;
                        LogUtils.LOGI(TAG,"onsuccess "+notificationResponse);
                        // Success needs both a non-null response and isSuccess; a null result,
                        // which the cast lets through, goes to notificationError.
                        if(notificationResponse!=null && notificationResponse.isSuccess()){
                            notificationView.notificationEditSuccess(null);
                        }
                        else{
                            notificationView.notificationError(null);
                        }
                    }catch (Exception ee){ee.printStackTrace();}
                }

                @Override
                public void onSuccess(Object object, int from) {

                }

                @Override
                public void onSuccessCookies(Object object, String cookieEntity) {

                }

                @Override
                public void onSuccessCookies(Object object, Object cookieEntity) {

                }

                @Override
                public void onError(Object error) {
                    // Edit failures go to the same notificationServerError as save and delete, and
                    // only the error object tells them apart.
                    notificationView.notificationServerError(error);
                }

                @Override
                public void onErrorOffline(Object error, Object entity) {

                }

                @Override
                public void onErrorOffline(Object error, Object entity, int from) {

                }

                @Override
                public void onError(Object error, int from) {

                }
            });
        }
    }

    /**
     * Uses the same pattern for deletion, ending in notificationDeleteSuccess on a successful
     * response.
     */
    public void deleteNotification(NotificationRaw notificationRaw){
        if(notificationRaw!=null){
            NotificationWS.deleteNotification(notificationView.getContext(), notificationRaw, new IRequestListener() {
                @Override
                public void onSuccess(Object object) {
                    try{
                        NotificationResponse notificationResponse = (NotificationResponse) object;
                        LogUtils.LOGI(TAG,"onsuccess "+notificationResponse);
                        // As in save and edit, the && short-circuits, so isSuccess is never called
                        // on a null response.
                        if(notificationResponse!=null && notificationResponse.isSuccess()){
                            notificationView.notificationDeleteSuccess(null);
                        }
                        else{
                            notificationView.notificationError(null);
                        }
                    }catch (Exception ee){ee.printStackTrace();}
                }

                @Override
                public void onSuccess(Object object, int from) {

                }

                @Override
                public void onSuccessCookies(Object object, String cookieEntity) {

                }

                @Override
                public void onSuccessCookies(Object object, Object cookieEntity) {

                }

                @Override
                public void onError(Object error) {
                    // The raw error is forwarded as received; the view gets no marker that it came
                    // from a delete.
                    notificationView.notificationServerError(error);
                }

                @Override
                public void onErrorOffline(Object error, Object entity) {

                }

                @Override
                public void onErrorOffline(Object error, Object entity, int from) {

                }

                @Override
                public void onError(Object error, int from) {

                }
            });
        }
    }

}
