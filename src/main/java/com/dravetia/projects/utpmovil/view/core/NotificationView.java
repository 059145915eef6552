/*
 * Callbacks for notification save, edit and delete successes, with a single shared error callback
 * and a single shared server-error callback.
 */
package com.dravetia.projects.utpmovil.view.core;

public interface NotificationView extends BaseView{
    void notificationSaveSuccess(Object result);

    void notificationEditSuccess(Object result);

    void notificationDeleteSuccess(Object result);

    void notificationError(Object result);

    void notificationServerError(Object result);
}
