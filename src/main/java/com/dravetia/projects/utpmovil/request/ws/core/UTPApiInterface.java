/*
 * Declares the Retrofit GET calls used by the core web-service helpers. Each method fills its path
 * placeholders from its String arguments and returns a Call that has not run yet; Gson turns the
 * reply body into the named response type.
 */
package com.dravetia.projects.utpmovil.request.ws.core;

import com.dravetia.projects.utpmovil.model.response.core.AssistanceResponse;
import com.dravetia.projects.utpmovil.model.response.core.ExamsResponse;
import com.dravetia.projects.utpmovil.model.response.core.RegistrationTurnResponse;
import com.dravetia.projects.utpmovil.model.response.core.ScasResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface UTPApiInterface {

    @GET("/course-rest/attendace/{section_id}/{username}")
    Call<AssistanceResponse> getAssistance(@Path("section_id") String section_id, @Path("username") String username);

    @GET("/student-rest/roleExams/{studentId}")
    Call<ExamsResponse> getExams(@Path("studentId") String studentId);

    @GET("/scas-rest/alumno/{tipopermiso}")
    Call<ScasResponse> getScas(@Path("tipopermiso") String tipopermiso);

    /**
     * The trailing 0 is a fixed path segment, so only the student id changes between requests.
     */
    @GET("/course-rest/turno/{studentId}/0")
    Call<RegistrationTurnResponse> getRegistrationTurn(@Path("studentId")String studentId);

}
