/*
 * Callbacks a screen receives when campus service data succeeds, fails or hits a server error.
 */
package com.dravetia.projects.utpmovil.view.core;

public interface CampusServiceView extends BaseView {
    void campusServiceSuccess(Object result);
    void campusServiceError(Object result);
    void campusServiceServerError(Object result);
}
