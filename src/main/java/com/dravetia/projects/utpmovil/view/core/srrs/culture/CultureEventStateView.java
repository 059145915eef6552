/*
 * Declares success, error and server-error callbacks on BaseView; every one takes a plain Object,
 * leaving casting to the implementer.
 */
package com.dravetia.projects.utpmovil.view.core.srrs.culture;

import com.dravetia.projects.utpmovil.view.core.BaseView;

public interface CultureEventStateView extends BaseView{
    void cultureEventStateSuccess(Object object);
    void cultureEventStateError(Object object);
    void cultureEventStateServerError(Object object);
}
