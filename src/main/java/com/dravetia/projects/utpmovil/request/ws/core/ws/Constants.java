/*
 * Holds the fixed strings that the WS classes share. The resource paths are joined with IDs to
 * form both the request URI and the local cache key. It also holds the header names, the error
 * text that marks a failure as offline, and the JSON payloads sent with WLAnalytics events. The
 * remaining short codes are keyed by screen and feature names.
 */
package com.dravetia.projects.utpmovil.request.ws.core.ws;

/**
 * Constants for all WS's and their request's bodies
 */
public class Constants {
    /*
    * All constants related to WS request parameters, headers, etc
    * */
    public static final String SERVICES_PATH = "/adapters/collegeRest/info/";
    /**
     * EnrolledWS appends courseID + "/" + sectionID to this path; for example course "C1" and
     * section "S2" give "/adapters/registrationRest/C1/S2".
     */
    public static final String REGISTRATION_PATH = "/adapters/registrationRest/";
    public static final String CAMPUS_PATH = "/adapters/collegeRest/campus/";
    public static final String CAMPUS_SERVICES_PATH = "/adapters/collegeRest/services/";
    /**
     * CoursesWS appends the student id with no separator, so the trailing slash is required; for
     * example "U1" gives "/adapters/studentRest/courses/U1".
     */
    public static final String COURSES_PATH = "/adapters/studentRest/courses/";
    public static final String TEACHER_PATH = "/adapters/teacherRest/";
    public static final String TEACHER_SCHEDULE_PATH = "/adapters/teacherRest/scheduleList/";
    public static final String PAYMENT_PATH = "/adapters/studentRest/payment/";
    public static final String MATERIAL_PATH = "/adapters/materialRest/material/";
    /**
     * These three paths end without a slash, so any ID appended directly would join onto their
     * last segment.
     */
    public static final String NOTIFICATION_PATH = "/adapters/studentInfo/save";
    public static final String NOTIFICATION_DELETE_PATH = "/adapters/studentInfo/delete";
    public static final String NOTIFICATION_EDIT_PATH = "/adapters/studentInfo/update";
    /**
     * USER_CARD and LOGIN_PATH name the same path and differ only by the trailing slash.
     */
    public static final String USER_INFO = "/adapters/studentRest/info-student/";
    public static final String USER_CARD = "/adapters/studentRest/logInCarnet/";
    public static final String PRONTOPAGO_PATH = "/adapters/courseRest/prontoPago/";
    public static final String CALENDAR_PATH = "/adapters/studentInfo/scheduleList/studentEvent/";
    public static final String STUDENT_SCORE_PATH = "/adapters/studentRest/score-student";
    /**
     * GradeNotesWS appends courseID + "/" + studentID in that order; swapping the two IDs yields a
     * different URI and a different cache key.
     */
    public static final String GRADE_NOTES_PATH = "/adapters/courseRest/calculationInfo/";
    public static final String LOGIN_PATH = "/adapters/studentRest/logInCarnet";
    public static final String LOGOUT_PATH = "/adapters/studentRest/logOut";

    public static final String HEADER_CONTENTTYPE_NAME = "Content-Type";
    public static final String HEADER_CONTENTTYPE_VALUE = "application/json";
    /**
     * The services send the stored session id under this name as a request header of its own, not
     * inside a Cookie header.
     */
    public static final String HEADER_COOKIE = "PHPSESSID";
    public static final String HEADER_AUTHORIZATION = "Authorization";

    /**
     * Short fixed codes keyed by feature name. None of CoursesWS, EnrolledWS or GradeNotesWS reads
     * them.
     */
    public static final String SRRS = "TSRRS";
    public static final String CARNE = "TCARNE";
    public static final String SEDES = "TSEDE";
    public static final String CORREO = "TCORRE";
    public static final String ROL_EXAMENES = "TROLEX";
    public static final String ESTADO_CUENTA = "TESTCU";
    public static final String CURSOS = "TCURSO";
    public static final String CURSOS_MIS_APUNTES = "TMISAP";
    public static final String CURSOS_MATERIALES_CURSO = "TMATCU";
    public static final String CURSOS_ALUMNO_CLASE = "TALUCL";
    public static final String CURSOS_ALUMNO_ASISTENCIA = "TASISA";
    public static final String CALENDARIO = "TCALEN";
    public static final String CALENDARIO_DETALLE_EVENTO = "TVEREV";
    public static final String CALENDARIO_OPCIONES_CURSO = "TOPCCU";
    public static final String CALENDARIO_REGISTRAR_EVENTO = "TREGEV";
    public static final String CURSOS_NOTAS = "TNOTCU";
    public static final String CURSOS_DATOS_DOCENTE = "TDATDO";
    public static final String PERFIL = "TPERF";
    public static final String PERFIL_GUARDAR_FOTO = "TGFOTO";
    public static final String PERFIL_CONFIGURACIONES = "TCONF";
    public static final String PERFIL_CONFIGURACIONES_PANTALLA_INICIO = "TCONFI";
    public static final String PERFIL_CONFIGURACIONES_PALETA_COLORES = "TCONFP";
    public static final String ESTAMOS_CONTIGO = "TESTCO";
    public static final String CURSOS_MIS_APUNTES_TOMAR_FOTO = "TTFOTO";
    public static final String CURSOS_MIS_APUNTES_GRABAR_VIDEO = "TGRVID";
    public static final String CURSOS_MIS_APUNTES_GRABAR_AUDIO = "TGRAUD";
    public static final String CURSOS_MIS_APUNTES_APUNTES = "TAPUNT";
    public static final String NOTAS_CURSO_CALCULAR = "TCALCU";
    public static final String NOTAS_CURSO_APUESTA_POR_TU_EXCELENCIA = "TEXCEL";
    /**
     * EnrolledWS and GradeNotesWS test failure messages with contains() against this text. Only a
     * match lets them fall back to the cache; CoursesWS does not check it.
     */
    public static final String OFFLINE_ERROR_MESSAGE = "Unexpected errorCode occurred";

    /**
     * Each service passes this title together with one LOG_* payload to WLAnalytics.log. The
     * payloads are parsed with new JSONObject on every call, so they must stay valid JSON.
     * Otherwise a JSONException is thrown, printed, and the request still goes ahead.
     */
    public static final String LOG_TITLE = "servicios";
    public static final String LOG_USER = "{\"servicios\" : \"getUser\"}";
    public static final String LOG_CAMPUS = "{\"servicios\" : \"getCampus\"}";
    public static final String LOG_COURSES = "{\"servicios\" : \"getCourses\"}";
    public static final String LOG_CALENDAR = "{\"servicios\" : \"getCalendar\"}";
    public static final String LOG_PRONTOPAGO = "{\"servicios\" : \"prontopago\"}";
    public static final String LOG_TEACHER = "{\"servicios\" : \"getTeacher\"}";
    public static final String LOG_TEACHER_SCH = "{\"servicios\" : \"getTeacherSch\"}";
    public static final String LOG_PAYMENTS = "{\"servicios\" : \"getPayments\"}";
    public static final String LOG_MATERIALS = "{\"servicios\" : \"getMaterials\"}";
    public static final String LOG_NOTIFICATION_SAVE = "{\"servicios\" : \"saveNotification\"}";
    public static final String LOG_NOTIFICATION_EDIT = "{\"servicios\" : \"editNotification\"}";
    public static final String LOG_NOTIFICATION_DELETE = "{\"servicios\" : \"delNotification\"}";
    public static final String LOG_ENROLLED = "{\"servicios\" : \"getEnrolled\"}";
    public static final String LOG_NOTES = "{\"servicios\" : \"getNotes\"}";
    public static final String LOG_SEND_SCORES = "{\"servicios\" : \"sendScores\"}";

    /**
     * These three payloads use the key "Acciones" rather than "servicios", which matches
     * LOG_TITLE_EMAIL instead of LOG_TITLE.
     */
    public static final String LOG_USER_CARD = "{\"Acciones\" : \"carné\"}";
    public static final String LOG_LOGIN = "{\"servicios\" : \"login\"}";
    public static final String LOG_LOGOUT = "{\"servicios\" : \"logout\"}";
    public static final String LOG_SERVICES = "{\"servicios\" : \"getServices\"}";
    public static final String LOG_CAMPUS_SERV = "{\"servicios\" : \"getCampusServ\"}";
    public static final String LOG_EMAIL = "{\"Acciones\" : \"email\"}";
    public static final String LOG_TITLE_EMAIL = "Acciones";
    public static final String LOG_CANVAS = "{\"Acciones\" : \"canvas\"}";

}
