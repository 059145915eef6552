/*
 * Declares three Object-taking callbacks on top of BaseView; implementers must cast each argument
 * themselves.
 */
package com.dravetia.projects.utpmovil.view.core.srrs;

import com.dravetia.projects.utpmovil.view.core.BaseView;

public interface CatalogServicesView extends BaseView{
    void catServSuccess(Object object);
    void catServError(Object object);
    void catServServerError(Object object);

}
