/*
 * Declares three BaseView callbacks, each receiving an untyped Object; implementers must provide
 * success, error and server-error handling.
 */
package com.dravetia.projects.utpmovil.view.core.srrs.psychologist;

import com.dravetia.projects.utpmovil.view.core.BaseView;

public interface PyschologistCatalogView extends BaseView{
    void psychologistCatalogSuccess(Object object);
    void psychologistCatalogError(Object object);
    void psychologistCatalogServerError(Object object);
}
