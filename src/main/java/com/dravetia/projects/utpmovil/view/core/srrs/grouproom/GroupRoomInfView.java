/*
 * Declares no methods of its own beyond the BaseView contract.
 */
package com.dravetia.projects.utpmovil.view.core.srrs.grouproom;

import com.dravetia.projects.utpmovil.view.core.BaseView;

public interface GroupRoomInfView extends BaseView {
}
