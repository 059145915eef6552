/*
 * Declares three callbacks on BaseView for success, error and server error, each given an untyped
 * Object.
 */
package com.dravetia.projects.utpmovil.view.core.srrs.psychologist;

import com.dravetia.projects.utpmovil.view.core.BaseView;

public interface PsychologistInCampusView extends BaseView{
    void psychologistInCampSuccess(Object object);
    void psychologistInCampError(Object object);
    void psychologistInCampServerError(Object object);
}
