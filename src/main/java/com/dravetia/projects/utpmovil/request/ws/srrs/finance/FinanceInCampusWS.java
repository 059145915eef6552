package com.dravetia.projects.utpmovil.request.ws.srrs.finance;

import com.dravetia.projects.utpmovil.request.ws.core.ws.BaseWS;

/**
 * Has no members yet; it only extends BaseWS.
 */
public class FinanceInCampusWS extends BaseWS {
}
