/*
 * Callbacks for registration turn data: success receives a typed RegistrationTurnResponse, error
 * receives an Object, and there is no server-error callback.
 */
package com.dravetia.projects.utpmovil.view.core;

import com.dravetia.projects.utpmovil.model.response.core.RegistrationTurnResponse;

public interface RegistrationTurnView extends BaseView{
    void examsSucces(RegistrationTurnResponse result);

    void examsError(Object result);
}
