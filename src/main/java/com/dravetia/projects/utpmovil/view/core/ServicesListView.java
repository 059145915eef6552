/*
 * Callbacks a screen receives when services list data succeeds, fails or hits a server error.
 */
package com.dravetia.projects.utpmovil.view.core;

public interface ServicesListView extends BaseView{
    void servicesSuccess(Object result);

    void servicesError(Object result);

    void servicesServerError(Object result);
}
