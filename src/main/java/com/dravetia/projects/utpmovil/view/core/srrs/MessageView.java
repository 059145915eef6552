/*
 * Adds no methods, so it only re-exposes the BaseView contract.
 */
package com.dravetia.projects.utpmovil.view.core.srrs;

import com.dravetia.projects.utpmovil.view.core.BaseView;

public interface MessageView extends BaseView{
}
