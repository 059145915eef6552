/*
 * Declares four Object-taking callbacks on BaseView; deleteReserveSuccess is the one outside the
 * success, error and server-error trio.
 */
package com.dravetia.projects.utpmovil.view.core.srrs;

import com.dravetia.projects.utpmovil.view.core.BaseView;

public interface StateReserveView extends BaseView{
    void stateReserveSuccess(Object object);
    void stateReserveError(Object object);
    void stateReserveServerError(Object object);
    void deleteReserveSuccess(Object response);
}
