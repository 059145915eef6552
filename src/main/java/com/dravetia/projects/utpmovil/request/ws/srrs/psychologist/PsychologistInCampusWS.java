package com.dravetia.projects.utpmovil.request.ws.srrs.psychologist;

import com.dravetia.projects.utpmovil.request.ws.core.ws.BaseWS;

/**
 * Declares no members and inherits everything from BaseWS.
 */
public class PsychologistInCampusWS extends BaseWS {
}
