/*
 * Declares the reservation service's HTTP endpoints for Retrofit, which ApiSrrsClient turns into a
 * working client; each method returns a Call that sends nothing until it is executed or enqueued.
 * authenticateSrrs is the only method that sends no authorization header, and every other method
 * passes the caller's string in that header. Request bodies are serialized and replies parsed by
 * the Gson converter ApiSrrsClient installs. The endpoints group by service: group rooms,
 * workshops, sports facility, psychologist, finance advisor, tablets and cultural events, plus
 * shared reservation lookup, cancellation, listing and rating.
 */
package com.dravetia.projects.utpmovil.request.ws.srrs;

import com.dravetia.projects.utpmovil.model.request.srrs.DeleteReserveRaw;
import com.dravetia.projects.utpmovil.model.request.srrs.HoursAvailableRaw;
import com.dravetia.projects.utpmovil.model.request.srrs.HoursAvailableStadiumRaw;
import com.dravetia.projects.utpmovil.model.request.srrs.LoginSrrsRaw;
import com.dravetia.projects.utpmovil.model.request.srrs.RatingRaw;
import com.dravetia.projects.utpmovil.model.request.srrs.RegisterWorkshopRaw;
import com.dravetia.projects.utpmovil.model.request.srrs.ReserveCultureEventRaw;
import com.dravetia.projects.utpmovil.model.request.srrs.ReserveGroupRoomRaw;
import com.dravetia.projects.utpmovil.model.request.srrs.ReserveStadiumRaw;
import com.dravetia.projects.utpmovil.model.request.srrs.ReserveTabletRaw;
import com.dravetia.projects.utpmovil.model.request.srrs.ValidateHoursRaw;
import com.dravetia.projects.utpmovil.model.request.srrs.ValidateHoursStadiumRaw;
import com.dravetia.projects.utpmovil.model.response.core.StudentScheduleResponse;
import com.dravetia.projects.utpmovil.model.response.srrs.CatalogServicesResponse;
import com.dravetia.projects.utpmovil.model.response.srrs.DeleteReserveResponse;
import com.dravetia.projects.utpmovil.model.response.srrs.LoginSrrsResponse;
import com.dravetia.projects.utpmovil.model.response.srrs.ReserveInformationResponse;
import com.dravetia.projects.utpmovil.model.response.srrs.culture.CultureCampusResponse;
import com.dravetia.projects.utpmovil.model.response.srrs.culture.CultureCatalogResponse;
import com.dravetia.projects.utpmovil.model.response.srrs.culture.CultureRatingResponse;
import com.dravetia.projects.utpmovil.model.response.srrs.culture.RegisterReserveCultureEventResponse;
import com.dravetia.projects.utpmovil.model.response.srrs.finance.FinanceCampusResponse;
import com.dravetia.projects.utpmovil.model.response.srrs.grouproom.GroupRoomAvailableResponse;
import com.dravetia.projects.utpmovil.model.response.srrs.grouproom.GroupRoomDatesResponse;
import com.dravetia.projects.utpmovil.model.response.srrs.grouproom.GroupRoomHoursAvailableResponse;
import com.dravetia.projects.utpmovil.model.response.srrs.grouproom.GroupRoomInCampusResponse;
import com.dravetia.projects.utpmovil.model.response.srrs.grouproom.GroupRoomValidateHourResponse;
import com.dravetia.projects.utpmovil.model.response.srrs.grouproom.RegisterReserveGroupRoomResponse;
import com.dravetia.projects.utpmovil.model.response.srrs.psychologist.PsychologistCampusResponse;
import com.dravetia.projects.utpmovil.model.response.srrs.psychologist.PsychologistCatalogResponse;
import com.dravetia.projects.utpmovil.model.response.srrs.stadium.RegisterReserveStadiumResponse;
import com.dravetia.projects.utpmovil.model.response.srrs.stadium.StadiumCampusResponse;
import com.dravetia.projects.utpmovil.model.response.srrs.stadium.StadiumCatalogResponse;
import com.dravetia.projects.utpmovil.model.response.srrs.stadium.StadiumDateResponse;
import com.dravetia.projects.utpmovil.model.response.srrs.stadium.StadiumHoursAvailableResponse;
import com.dravetia.projects.utpmovil.model.response.srrs.stadium.StadiumValidateHourResponse;
import com.dravetia.projects.utpmovil.model.response.srrs.tablet.RegisterReserveTabletResponse;
import com.dravetia.projects.utpmovil.model.response.srrs.tablet.TabletAvailabilityResponse;
import com.dravetia.projects.utpmovil.model.response.srrs.tablet.TabletInCampusResponse;
import com.dravetia.projects.utpmovil.model.response.srrs.workshops.RegisterWorkshopResponse;
import com.dravetia.projects.utpmovil.model.response.srrs.workshops.WorkshopCampusResponse;
import com.dravetia.projects.utpmovil.model.response.srrs.workshops.WorkshopCatalogResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Every path starts with a slash, so Retrofit resolves it against the host of the base URL and
 * drops any path segment that base URL has.
 */
public interface UTPApiSrrsInterface {

    /**
     * Posts the LoginSrrsRaw body as JSON without an authorization header.
     */
    @POST("/api/login/authenticateApp")
    Call<LoginSrrsResponse> authenticateSrrs (@Body LoginSrrsRaw body);

    /**
     * The trailing slash is part of the path and is sent as written; a null authorization string
     * makes Retrofit leave the header out.
     */
    @GET("/Servicio/Catalogo/")
    Call<CatalogServicesResponse> getCatalogServices (@Header (value = "authorization") String authorization);

    /**
     * Both ids go into the query string; idSede 3 and idBiblioteca 7 give
     * /ServicioSalaGrupal/salasDisponibles?idSede=3&idBiblioteca=7.
     */
    @GET("/ServicioSalaGrupal/salasDisponibles")
    Call<GroupRoomAvailableResponse> getGroupRoomAvailable (@Header (value = "authorization") String authorization,
                                                                                       @Query(value = "idSede") int idSede,
                                                                                       @Query(value = "idBiblioteca") int idBiblioteca);

    @GET("/ServicioSalaGrupal/sedes")
    Call<GroupRoomInCampusResponse> getGroupRoomInCampus (@Header (value = "authorization") String authorization);

    /**
     * Query parameters are appended in parameter order, idServicio first and then idSede.
     */
    @GET("/ServicioSalaGrupal/fechas")
    Call<GroupRoomDatesResponse> getGroupRoomDates (@Header (value = "authorization") String authorization,
                                                                             @Query(value = "idServicio") int idServicio,
                                                                             @Query(value = "idSede") int idSede);

    /**
     * Available hours are requested by posting a HoursAvailableRaw body rather than through query
     * parameters.
     */
    @POST("/ServicioSalaGrupal/horasDisponibles")
    Call<GroupRoomHoursAvailableResponse> groupRoomHoursAvailable (@Header (value = "authorization") String authorization,
                                                                                        @Body HoursAvailableRaw body);

    /**
     * Takes its own ValidateHoursRaw body, a different type from the one used to list hours.
     */
    @POST("/ServicioSalaGrupal/validarHoras")
    Call<GroupRoomValidateHourResponse> groupRoomValidateHours (@Header (value = "authorization") String authorization,
                                                                                 @Body ValidateHoursRaw body);

    /**
     * Creates a group room reservation from a ReserveGroupRoomRaw body.
     */
    @POST("/ServicioSalaGrupal/crear")
    Call<RegisterReserveGroupRoomResponse> registerReserveGroupRoom (@Header (value = "authorization") String authorization,
                                                                                      @Body ReserveGroupRoomRaw body);

    /**
     * codReserva replaces {codigoReserva} and is URL-encoded by Retrofit; "R12" gives
     * /Reserva/Consulta/R12.
     */
    @GET("/Reserva/Consulta/{codigoReserva}")
    Call<ReserveInformationResponse> getReserveInformation (@Header (value = "authorization") String authorization,
                                                                       @Path("codigoReserva") String codReserva);

    /**
     * Cancellation is a POST with a DeleteReserveRaw body, not an HTTP DELETE, and callers must
     * use the method name as spelled here.
     */
    @POST("/Reserva/Anular/")
    Call<DeleteReserveResponse> delteReserve (@Header (value = "authorization") String authorization,
                                                    @Body DeleteReserveRaw body);


    /**
     * Lists the reservations of the student whose code fills the path, parsed into
     * StudentScheduleResponse from the core response package.
     */
    @GET("/Reserva/Alumnoapp/{codigoAlumno}")
    Call<StudentScheduleResponse> getListReserve (@Header (value = "authorization") String authorization,
                                                                       @Path("codigoAlumno") String studentCode);

    /**
     * Takes a numeric campus id in the path, while getWorkshopInCampus below takes a campus code
     * string.
     */
    @GET("/ServicioTalleres/Catalogo/{idCampus}")
    Call<WorkshopCatalogResponse> getWorkshopCatalog (@Header (value = "authorization") String authorization,
                                                                           @Path("idCampus") int idCampus);

    @GET("/ServicioTalleres/{campus}")
    Call<WorkshopCampusResponse> getWorkshopInCampus (@Header (value = "authorization") String authorization,
                                                                           @Path("campus") String campusCode);

    /**
     * Registers for a workshop with a RegisterWorkshopRaw body.
     */
    @POST("/ServicioTalleres/CrearReserva")
    Call<RegisterWorkshopResponse> registerWorkshop (@Header (value = "authorization") String authorization,
                                                     @Body RegisterWorkshopRaw body);

    /**
     * Numeric campus id in the path; 2 gives /ServicioPolideportivo/polideportivo/2.
     */
    @GET("/ServicioPolideportivo/polideportivo/{idCampus}")
    Call<StadiumCatalogResponse> getStadiumCatalog (@Header (value = "authorization") String authorization,
                                                                         @Path("idCampus") int idCampus);

    @GET("/ServicioPolideportivo/campus")
    Call<StadiumCampusResponse> getStadiumInCampus (@Header (value = "authorization") String authorization);

    /**
     * Uses HoursAvailableStadiumRaw, a body type separate from the group room hours request.
     */
    @POST("/ServicioPolideportivo/horas")
    Call<StadiumHoursAvailableResponse> stadiumHoursAvailable (@Header (value = "authorization") String authorization,
                                                                      @Body HoursAvailableStadiumRaw body);

    /**
     * Uses ValidateHoursStadiumRaw, separate from the group room validation body.
     */
    @POST("/ServicioPolideportivo/validarHoras")
    Call<StadiumValidateHourResponse> stadiumValidateHours (@Header (value = "authorization") String authorization,
                                                               @Body ValidateHoursStadiumRaw body);

    /**
     * Both ids are path segments in this order; idSede 1 and idPolideportivo 4 give
     * /ServicioPolideportivo/fechas/1/4.
     */
    @GET("/ServicioPolideportivo/fechas/{idSede}/{idPolideportivo}")
    Call<StadiumDateResponse> getStadiumDate (@Header (value = "authorization") String authorization,
                                                                  @Path("idSede") int idSede,
                                                                  @Path("idPolideportivo") int idPolideportivo);

    /**
     * Creates a sports facility reservation from a ReserveStadiumRaw body.
     */
    @POST("/ServicioPolideportivo/crear")
    Call<RegisterReserveStadiumResponse> registerReserveStadium (@Header (value = "authorization") String authorization,
                                                                      @Body ReserveStadiumRaw body);

    /**
     * This path is lowercase and under a different prefix from the psychologist campus endpoint
     * below; Retrofit sends paths exactly as written.
     */
    @GET("/psicologo/catalogo")
    Call<PsychologistCatalogResponse> getPsychologistCatalog (@Header (value = "authorization") String authorization);

    @GET("/ServicioPsicologia/sedes")
    Call<PsychologistCampusResponse> getPsychologistInCampus (@Header (value = "authorization") String authorization);

    /**
     * The campus list is the only endpoint declared for the finance advisor service.
     */
    @GET("/ServicioAsesorFinaciero/sedes")
    Call<FinanceCampusResponse> getFinanceInCampus (@Header (value = "authorization") String authorization);

    /**
     * Four query parameters in this order; the three ids are ints and the student code a string,
     * and a null studentCode is left out of the query by Retrofit.
     */
    @GET("/ServicioTablet/disponibilidad/")
    Call<TabletAvailabilityResponse> getTabletAvailability (@Header (value = "authorization") String authorization,
                                                                      @Query(value = "idBiblioteca") int idBiblioteca,
                                                                      @Query(value = "idSede") int idSede,
                                                                      @Query(value = "idServicio") int idServicio,
                                                                      @Query(value = "codigoAlumno") String studentCode);

    @GET("/ServicioTablet/sedes")
    Call<TabletInCampusResponse> getTabletInCampus (@Header (value = "authorization") String authorization);

    /**
     * Creates a tablet reservation from a ReserveTabletRaw body.
     */
    @POST("/ServicioTablet/CrearReserva")
    Call<RegisterReserveTabletResponse> registerReserveTablet (@Header (value = "authorization") String authorization,
                                                                      @Body ReserveTabletRaw body);

    /**
     * Rating is posted under the shared Reserva prefix, though its reply type comes from the
     * culture package.
     */
    @POST("/Reserva/Calificar/")
    Call<CultureRatingResponse> calificarReserva (@Header (value = "authorization") String authorization,
                                                     @Body RatingRaw body);

    /**
     * Like the workshop catalog, the numeric campus id goes in the path.
     */
    @GET("/ServicioAgendaCultural/Catalogo/{idCampus}")
    Call<CultureCatalogResponse> getCultureCatalog (@Header (value = "authorization") String authorization,
                                                                        @Path("idCampus") int idCampus);

    @GET("/ServicioAgendaCultural/Campus/")
    Call<CultureCampusResponse> getCultureInCampus ( @Header (value = "authorization") String authorization);

    /**
     * The trailing slash stays in the path; the reservation is built from a ReserveCultureEventRaw
     * body.
     */
    @POST("/ServicioAgendaCultural/CrearReserva/")
    Call<RegisterReserveCultureEventResponse> registerReserveCultureEvent (@Header (value = "authorization") String authorization,
                                                                                     @Body ReserveCultureEventRaw body);

}
