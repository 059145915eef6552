/*
 * Declares three Object-taking callbacks on BaseView that any implementer must provide, one per
 * outcome.
 */
package com.dravetia.projects.utpmovil.view.core.srrs.finance;

import com.dravetia.projects.utpmovil.view.core.BaseView;

public interface FinanceInCampusView extends BaseView{
    void financeInCampSuccess(Object object);
    void financeInCampError(Object object);
    void financeInCampServerError(Object object);
}
