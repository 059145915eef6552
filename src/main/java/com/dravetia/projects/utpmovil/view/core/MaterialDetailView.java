/*
 * Callbacks a screen receives when material detail data succeeds, fails or hits a server error.
 */
package com.dravetia.projects.utpmovil.view.core;

public interface MaterialDetailView extends BaseView{
    void materialSuccess(Object result);

    void materialError(Object result);

    void materialServerError(Object result);
}
