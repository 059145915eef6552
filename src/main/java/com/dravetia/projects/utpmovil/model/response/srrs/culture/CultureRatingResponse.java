/*
 * Adds nothing to BaseResponse, so a rating reply is read only through the inherited members.
 */
package com.dravetia.projects.utpmovil.model.response.srrs.culture;

import com.dravetia.projects.utpmovil.model.response.core.BaseResponse;

public class CultureRatingResponse extends BaseResponse {
}
