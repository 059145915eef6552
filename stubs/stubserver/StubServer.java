/*
 * Serves each request through handle, which parses it into a Req, runs route while holding this
 * instance's lock so the shared JSON data and the session, token and photo maps change for one
 * request at a time, and turns the Reply into bytes, replacing "{host}" in JSON answers only.
 * route picks a handler by path: adapters go to wl, which wants a PHPSESSID header naming a
 * session opened by logInCarnet; the REST prefixes go to core; GET file paths go to files; the
 * rest need an authorization header holding a token from api/login/authenticateApp before bookings
 * runs. Any RuntimeException becomes a 400 envelope.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Stands in for the three remote services the app talks to, which can't be reached here: the WL
 * adapters (/adapters/...), the core REST service (/course-rest, /student-rest, /scas-rest) and
 * the bookings REST service (/api/login, /Servicio..., /Reserva..., /psicologo), all on one port
 * of 127.0.0.1. Every answer is computed from /stubserver/data.json (read from the class path)
 * and from what earlier requests changed, kept in memory per server instance. Relative dates in
 * the data ("{hoy+3}", "{cumple:2003}", "{anio}") are resolved against the day the server starts,
 * and "{host}" in an answer becomes the address the request was sent to, where this server also
 * serves the images, uploaded photos, material files and web pages whose URLs it hands out.
 * The server's clock is the wall clock, or starts at the time in the system property
 * stubserver.now (e.g. 2026-03-02T10:00) when one is set.
 */
public class StubServer {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final List<String> PRIVATE = Arrays.asList("password", "matriculas", "cuotas", "examenes", "turno");
    private static final Map<Integer, String> PREFIX = new HashMap<>();

    static {
        PREFIX.put(100, "TB");
        PREFIX.put(101, "SG");
        PREFIX.put(104, "PD");
        PREFIX.put(105, "TA");
        PREFIX.put(107, "AC");
    }

    private final Duration shift = shift(System.getProperty("stubserver.now"));
    private final LocalDate start = today();
    private final HttpServer http;
    private final JsonObject db;
    private final JsonObject srrs;
    private final Map<String, String> sessions = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, byte[]> photos = new HashMap<>();
    private final Map<String, String> firstPhotos = new HashMap<>();
    private final Map<String, Integer> scas = new HashMap<>();
    private int stamp = 1;
    private int nextEvent;
    private int nextReserve = 3001;
    private int photoVersion;

    private StubServer(int port) throws IOException {
        String text;
        try (InputStream in = StubServer.class.getResourceAsStream("/stubserver/data.json")) {
            text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        db = JsonParser.parseString(resolve(text)).getAsJsonObject();
        srrs = db.getAsJsonObject("srrs");
        for (JsonObject e : list(db.getAsJsonArray("eventos"))) {
            nextEvent = Math.max(nextEvent, num(e, "id"));
            e.addProperty("lastupdate", stamp);
        }
        for (JsonObject s : list(db.getAsJsonArray("alumnos"))) {
            firstPhotos.put(str(s, "student_id"), str(s, "student_profile_picture"));
        }
        for (JsonObject res : list(arr("reservas"))) {
            register(res, false);
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /**
     * Starts a server on 127.0.0.1 at the given port and returns it running.
     */
    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        start(port);
        System.out.println("StubServer escuchando en http://127.0.0.1:" + port + "/");
    }

    // ---------------------------------------------------------------- HTTP plumbing

    private static final class Req {
        final String method;
        final String path;
        final String host;
        final Headers headers;
        final JsonObject body;
        final Map<String, String> query = new HashMap<>();
        String[] args;

        Req(HttpExchange ex) throws IOException {
            method = ex.getRequestMethod();
            path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            headers = ex.getRequestHeaders();
            host = headers.getFirst("Host") != null ? headers.getFirst("Host") : "127.0.0.1";
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) {
                for (String kv : q.split("&")) {
                    int i = kv.indexOf('=');
                    if (i > 0) {
                        query.put(decode(kv.substring(0, i)), decode(kv.substring(i + 1)));
                    }
                }
            }
            String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
            body = text.startsWith("{") ? JsonParser.parseString(text).getAsJsonObject() : new JsonObject();
        }

        /**
         * True when the method matches and the path matches the pattern, where "*" takes any one
         * segment; the segments taken are kept in args.
         */
        boolean is(String m, String pattern) {
            String[] p = pattern.split("/");
            String[] s = path.split("/", -1);
            if (!method.equals(m) || p.length != s.length) {
                return false;
            }
            List<String> a = new ArrayList<>();
            for (int i = 0; i < p.length; i++) {
                if (p[i].equals("*")) {
                    a.add(s[i]);
                } else if (!p[i].equals(s[i])) {
                    return false;
                }
            }
            args = a.toArray(new String[0]);
            return true;
        }

        String header(String name) {
            return String.valueOf(headers.getFirst(name));
        }

        private static String decode(String s) {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        }
    }

    private static final class Reply {
        int status;
        JsonElement json;
        byte[] raw;
        String type = "application/json; charset=utf-8";
        String cookie;

        Reply(int status, JsonElement json) {
            this.status = status;
            this.json = json;
        }

        Reply(int status, byte[] raw, String type) {
            this.status = status;
            this.raw = raw;
            this.type = type;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            Req r = new Req(ex);
            synchronized (this) {
                reply = route(r);
            }
            if (reply.json != null) {
                reply.raw = GSON.toJson(reply.json).replace("{host}", "http://" + r.host).getBytes(StandardCharsets.UTF_8);
            }
        } catch (RuntimeException e) {
            reply = new Reply(400, GSON.toJson(envelope(false, "Solicitud no válida: " + e, null))
                    .getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
        }
        if (reply.cookie != null) {
            ex.getResponseHeaders().add("Set-Cookie", reply.cookie);
        }
        ex.getResponseHeaders().add("Content-Type", reply.type);
        ex.sendResponseHeaders(reply.status, reply.raw.length == 0 ? -1 : reply.raw.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(reply.raw);
        }
    }

    private Reply route(Req r) {
        String p = r.path;
        if (p.startsWith("adapters/")) {
            return wl(r);
        }
        if (p.startsWith("course-rest/") || p.startsWith("student-rest/") || p.startsWith("scas-rest/")) {
            return core(r);
        }
        if (r.method.equals("GET") && p.matches("(img|fotos|materiales|web|terminos)/.*")) {
            return files(r);
        }
        if (r.is("POST", "authorization/v1/testtoken")) {
            return ok(obj("authorization", newId()));
        }
        if (r.is("POST", "api/login/authenticateApp")) {
            JsonObject s = login(str(r.body, "usuario"), str(r.body, "contrasena"));
            if (s == null) {
                return new Reply(401, obj("mensaje", "Usuario o contraseña incorrectos"));
            }
            String token = newId();
            tokens.put(token, str(s, "student_id"));
            JsonObject o = obj("token", token);
            o.add("conf", srrs.get("conf"));
            return ok(o);
        }
        if (!tokens.containsKey(r.header("authorization"))) {
            return new Reply(401, obj("mensaje", "Token no válido"));
        }
        return bookings(r);
    }

    // ---------------------------------------------------------------- WL adapters

    private Reply wl(Req r) {
        JsonObject b = r.body;
        if (r.is("POST", "adapters/studentRest/logInCarnet")) {
            JsonObject s = login(str(b, "email"), str(b, "password"));
            String id = newId();
            if (s == null) {
                // The session cookie comes with every answer (the app reads it first); this one is not logged in.
                Reply refused = ok(envelope(false, "Usuario o contraseña incorrectos", null));
                refused.cookie = "PHPSESSID=" + id + "; path=/";
                return refused;
            }
            sessions.put(id, str(s, "student_id"));
            boolean enrolled = str(s, "period_name") != null;
            Reply reply = ok(envelope(true, enrolled ? "Bienvenido(a)" : "No se encuentra matriculado en el periodo actual.", user(s)));
            reply.cookie = "PHPSESSID=" + id + "; path=/";
            return reply;
        }
        if (r.is("POST", "adapters/studentRest/logOut")) {
            sessions.remove(r.header("PHPSESSID"));
            return ok(envelope(true, "Sesión cerrada", null));
        }
        if (!sessions.containsKey(r.header("PHPSESSID"))) {
            return new Reply(401, envelope(false, "Sesión no válida o expirada", null));
        }
        if (r.is("GET", "adapters/studentRest/info-student/*")) {
            JsonObject s = student(r.args[0]);
            return ok(s == null ? envelope(false, "Alumno no encontrado", null) : envelope(true, "", user(s)));
        }
        if (r.is("GET", "adapters/studentRest/courses/*")) {
            JsonArray courses = new JsonArray();
            for (JsonObject[] e : enrolments(student(r.args[0]))) {
                courses.add(grade(e[0], e[1]));
            }
            return ok(envelope(true, "", obj("courses", courses)));
        }
        if (r.is("GET", "adapters/studentRest/payment/*")) {
            JsonObject s = student(r.args[0]);
            JsonArray cuotas = new JsonArray();
            for (JsonObject c : s == null ? new ArrayList<JsonObject>() : list(s.getAsJsonArray("cuotas"))) {
                JsonObject o = c.deepCopy();
                o.addProperty("student_id", str(s, "student_id"));
                cuotas.add(o);
            }
            return ok(envelope(true, "", obj("cuotas", cuotas)));
        }
        if (r.is("POST", "adapters/studentRest/score-student")) {
            JsonObject s = student(str(b, "id"));
            JsonObject points = db.getAsJsonObject("puntos");
            if (s == null || !points.has(String.valueOf(str(b, "type")))) {
                return ok(envelope(false, "Alumno o tipo de puntaje no válido", null));
            }
            int total = num(s, "student_points") + num(points, str(b, "type"));
            s.addProperty("student_points", total);
            JsonObject o = obj("newPoints", total);
            o.addProperty("student_badge_image", badge(total));
            return ok(envelope(true, "Puntos sumados", o));
        }
        if (r.is("PUT", "adapters/studentRest/*")) {
            JsonObject s = student(r.args[0]);
            String image = str(b, "image");
            if (s == null || !"picture".equals(str(b, "mode")) || image == null) {
                return ok(envelope(false, "Solicitud de foto no válida", null));
            }
            String url = firstPhotos.get(str(s, "student_id"));
            if (image.isEmpty()) {
                photos.remove(str(s, "student_id"));
            } else {
                photos.put(str(s, "student_id"), Base64.getMimeDecoder().decode(image));
                url = "{host}/fotos/" + str(s, "student_id") + ".jpg?v=" + (++photoVersion);
            }
            s.addProperty("student_profile_picture", url);
            return ok(envelope(true, "Foto actualizada", obj("img", url)));
        }
        if (r.is("GET", "adapters/studentInfo/scheduleList/studentEvent/*/*/*")) {
            JsonObject s = student(r.args[0]);
            if (s == null) {
                return ok(envelope(false, "Alumno no encontrado", null));
            }
            return ok(envelope(true, "", schedule(s, toInt(r.args[1]), toInt(r.args[2]))));
        }
        if (r.is("POST", "adapters/studentInfo/save") || r.is("POST", "adapters/studentInfo/update")) {
            boolean save = r.path.endsWith("save");
            JsonObject ev = save ? new JsonObject() : find(db.getAsJsonArray("eventos"), "id", str(b, "id"));
            if (ev == null) {
                return ok(envelope(false, "El evento no existe", null));
            }
            JsonObject copy = ev.deepCopy();
            for (String k : new String[]{"studentId", "title", "description", "date", "hourStart", "houtEnd"}) {
                if (b.has(k)) {
                    copy.add(k, b.get(k));
                }
            }
            if (student(str(copy, "studentId")) == null || str(copy, "title") == null || !validDate(str(copy, "date"))
                    || minutes(str(copy, "hourStart")) < 0 || minutes(str(copy, "houtEnd")) < 0) {
                return ok(envelope(false, "Datos del evento incompletos", null));
            }
            if (save) {
                copy.addProperty("id", String.valueOf(++nextEvent));
                db.getAsJsonArray("eventos").add(ev);
            }
            copy.addProperty("lastupdate", ++stamp);
            for (String k : copy.keySet()) {
                ev.add(k, copy.get(k));
            }
            return ok(envelope(true, save ? "Evento registrado" : "Evento actualizado", obj("id", str(ev, "id"))));
        }
        if (r.is("POST", "adapters/studentInfo/delete")) {
            JsonObject ev = find(db.getAsJsonArray("eventos"), "id", str(b, "id"));
            if (ev == null) {
                return ok(envelope(false, "El evento no existe", null));
            }
            db.getAsJsonArray("eventos").remove(ev);
            return ok(envelope(true, "Evento eliminado", null));
        }
        if (r.is("GET", "adapters/collegeRest/campus/*")) {
            JsonArray campus = new JsonArray();
            for (JsonObject c : college(r.args[0]) ? list(db.getAsJsonArray("campus")) : new ArrayList<JsonObject>()) {
                JsonObject o = c.deepCopy();
                o.remove("servicios");
                campus.add(o);
            }
            return ok(envelope(true, "", obj("campus", campus)));
        }
        if (r.is("GET", "adapters/collegeRest/services/*")) {
            JsonObject c = find(db.getAsJsonArray("campus"), "id", r.args[0]);
            return ok(envelope(true, "", obj("campusService", c == null ? new JsonArray() : c.get("servicios"))));
        }
        if (r.is("GET", "adapters/collegeRest/info/*")) {
            return ok(envelope(true, "", obj("service", college(r.args[0]) ? db.get("servicios") : new JsonArray())));
        }
        if (r.is("GET", "adapters/courseRest/prontoPago")) {
            return ok(envelope(true, "", obj("message", db.get("prontoPago"))));
        }
        if (r.is("GET", "adapters/courseRest/message/*")) {
            double average = Double.parseDouble(r.args[0]);
            JsonObject data = new JsonObject();
            for (JsonObject m : list(db.getAsJsonArray("mensajes"))) {
                if (m.get("desde").getAsDouble() <= average && average <= m.get("hasta").getAsDouble()) {
                    JsonObject o = obj("id", num(m, "id"));
                    o.addProperty("date_message", today().toString());
                    o.add("description", m.get("description"));
                    o.addProperty("flagactive", true);
                    o.addProperty("lastupdate", start.toString());
                    data.add("message", o);
                    break;
                }
            }
            return ok(envelope(true, "", data));
        }
        if (r.is("GET", "adapters/courseRest/calculationInfo/*/*")) {
            JsonArray components = new JsonArray();
            for (JsonObject[] e : enrolments(student(r.args[1]))) {
                if (r.args[0].equals(str(e[0], "course_id"))) {
                    components = components(e[0], e[1]);
                }
            }
            return ok(envelope(true, "", obj("components", components)));
        }
        if (r.is("GET", "adapters/registrationRest/*/*")) {
            JsonObject sec = section(r.args[1]);
            JsonArray students = new JsonArray();
            if (sec != null && r.args[0].equals(str(sec, "course_id"))) {
                for (JsonObject s : list(db.getAsJsonArray("alumnos"))) {
                    if (find(s.getAsJsonArray("matriculas"), "section_id", r.args[1]) != null) {
                        JsonObject o = new JsonObject();
                        for (String k : new String[]{"student_id", "student_cod_utp", "student_name", "student_lastname",
                                "student_email", "faculty_description", "program_description", "student_profile_picture"}) {
                            o.add(k, s.get(k));
                        }
                        students.add(o);
                    }
                }
            }
            return ok(envelope(true, "", obj("students", students)));
        }
        if (r.is("GET", "adapters/materialRest/material/*/*")) {
            JsonObject sec = section(r.args[0]);
            JsonArray materials = new JsonArray();
            for (JsonObject m : sec == null ? new ArrayList<JsonObject>() : list(sec.getAsJsonArray("materiales"))) {
                if (r.args[1].equals(str(m, "tipo"))) {
                    JsonObject o = new JsonObject();
                    o.add("name", m.get("name"));
                    o.add("title", m.get("title"));
                    o.addProperty("file", "{host}/materiales/" + str(m, "archivo"));
                    o.add("lastupdate", obj("date", str(m, "fecha") + " 08:00:00"));
                    o.add("flagactive", m.get("flagactive"));
                    materials.add(o);
                }
            }
            return ok(envelope(true, "", obj("materials", materials)));
        }
        if (r.is("GET", "adapters/teacherRest/scheduleList/*/*")) {
            JsonArray items = new JsonArray();
            LocalDate monday = today().with(DayOfWeek.MONDAY);
            if (r.args[1].equals(str(db.getAsJsonObject("periodo"), "period_id"))) {
                for (JsonObject sec : list(db.getAsJsonArray("secciones"))) {
                    if (r.args[0].equals(str(sec, "teacher_id"))) {
                        for (JsonObject h : list(sec.getAsJsonArray("horario"))) {
                            JsonObject o = obj("schedule_date", monday.plusDays(num(h, "dia") - 1).toString());
                            o.add("course_name", sec.get("course_name"));
                            o.addProperty("classroom_description", str(h, "aula") + " - " + str(h, "sede") + ", "
                                    + str(h, "inicio") + " a " + str(h, "fin"));
                            items.add(o);
                        }
                    }
                }
            }
            return ok(envelope(true, "", obj("teacherSchedule", items)));
        }
        if (r.is("GET", "adapters/teacherRest/*")) {
            JsonObject t = find(db.getAsJsonArray("docentes"), "teacher_id", r.args[0]);
            JsonArray teacher = new JsonArray();
            if (t != null) {
                teacher.add(t);
            }
            return ok(envelope(true, "", obj("teacher", teacher)));
        }
        return notFound();
    }

    // ---------------------------------------------------------------- core REST

    private Reply core(Req r) {
        if (r.is("GET", "course-rest/attendace/*/*")) {
            JsonObject sec = section(r.args[0]);
            JsonObject s = student(r.args[1]);
            JsonObject mat = s == null ? null : find(s.getAsJsonArray("matriculas"), "section_id", r.args[0]);
            JsonArray items = new JsonArray();
            int absent = 0;
            int total = 0;
            if (sec != null && mat != null) {
                JsonObject period = db.getAsJsonObject("periodo");
                String marks = str(mat, "asistencia");
                for (LocalDate d = LocalDate.parse(str(period, "inicio")); !d.isAfter(LocalDate.parse(str(period, "fin"))); d = d.plusDays(1)) {
                    for (JsonObject h : list(sec.getAsJsonArray("horario"))) {
                        if (num(h, "dia") != d.getDayOfWeek().getValue()) {
                            continue;
                        }
                        total++;
                        if (d.isAfter(today())) {
                            continue;
                        }
                        String present = String.valueOf(marks.charAt(items.size() % marks.length()));
                        absent += present.equals("N") ? 1 : 0;
                        JsonObject o = obj("schedule_date", d.toString());
                        o.addProperty("schedule_week_day", String.valueOf(d.getDayOfWeek().getValue()));
                        o.add("schedule_hour_in", h.get("inicio"));
                        o.add("schedule_hour_out", h.get("fin"));
                        o.addProperty("present", present);
                        items.add(o);
                    }
                }
            }
            JsonObject data = obj("studentSchedule", items);
            data.addProperty("count_no_attendance", absent);
            data.addProperty("total", total);
            return ok(envelope(true, "", data));
        }
        if (r.is("GET", "student-rest/roleExams/*")) {
            JsonObject s = student(r.args[0]);
            boolean role = s != null && s.get("flagRol").getAsBoolean();
            return ok(envelope(true, "", obj("exams", role ? s.get("examenes") : new JsonArray())));
        }
        if (r.is("GET", "scas-rest/alumno/*")) {
            scas.merge(r.args[0], 1, Integer::sum);
            JsonObject o = obj("state", 1);
            o.addProperty("msg", "Registrado: " + r.args[0] + " (" + scas.get(r.args[0]) + ")");
            return ok(o);
        }
        if (r.is("GET", "course-rest/turno/*/0")) {
            JsonObject s = student(r.args[0]);
            return ok(envelope(true, "", s == null ? obj("flagactive", "0") : s.get("turno")));
        }
        return notFound();
    }

    // ---------------------------------------------------------------- bookings REST

    private Reply bookings(Req r) {
        JsonObject b = r.body;
        LocalDate today = today();
        if (r.is("GET", "Servicio/Catalogo")) {
            return data("servicios", arr("servicios"));
        }
        if (r.is("GET", "ServicioTablet/sedes")) {
            return data("sedes", sedesWithLibraries(100));
        }
        if (r.is("GET", "ServicioSalaGrupal/sedes")) {
            return data("sedes", sedesWithLibraries(101));
        }
        if (r.is("GET", "ServicioTablet/disponibilidad")) {
            return data("tablet", tablet(library(r.query.get("idBiblioteca")), r.query.get("codigoAlumno")));
        }
        if (r.is("POST", "ServicioTablet/CrearReserva")) {
            JsonObject lib = library(str(b, "idBiblioteca"));
            JsonObject check = tablet(lib, str(b, "codigoAlumno"));
            int horas = num(b, "horas");
            if (check.get("disponibilidad").getAsBoolean() && horas >= 1 && horas <= num(check, "horas")) {
                int now = nowMinutes();
                JsonObject res = obj("idServicio", 100);
                res.add("idSede", lib.get("idSede"));
                res.add("idBiblioteca", lib.get("idBiblioteca"));
                res.add("codigoAlumno", byCode(str(b, "codigoAlumno")).get("student_id"));
                res.addProperty("fecha", today.toString());
                res.addProperty("horaInicio", hhmm(now));
                res.addProperty("horaFin", hhmm(now + 60 * horas));
                register(res, true);
                return data("creado", created(res));
            }
            // refused with a failure status, as its caller reads only the status
            JsonObject out = obj("resultado", false);
            out.addProperty("mensaje", check.get("disponibilidad").getAsBoolean() ? "Cantidad de horas no válida" : str(check, "mensaje"));
            return new Reply(409, envelope(false, str(out, "mensaje"), obj("creado", out)));
        }
        if (r.is("GET", "ServicioSalaGrupal/salasDisponibles")) {
            JsonArray salas = new JsonArray();
            JsonObject lib = library(r.query.get("idBiblioteca"));
            if (lib != null && str(lib, "idSede").equals(r.query.get("idSede"))) {
                for (JsonObject s : list(arr("salas"))) {
                    if (str(s, "idBiblioteca").equals(str(lib, "idBiblioteca"))) {
                        JsonObject o = s.deepCopy();
                        o.remove("idBiblioteca");
                        salas.add(o);
                    }
                }
            }
            return data("salas", salas);
        }
        if (r.is("GET", "ServicioSalaGrupal/fechas")) {
            return data("fechas", sede(r.query.get("idSede")) == null ? new JsonArray() : dates());
        }
        if (r.is("POST", "ServicioSalaGrupal/horasDisponibles")) {
            JsonObject sala = find(arr("salas"), "idSala", str(b, "idSala"));
            JsonObject lib = sala == null ? null : library(str(sala, "idBiblioteca"));
            return data("horarios", lib == null ? new JsonArray() : freeHours(101, "idSala", num(sala, "idSala"), parseDate(str(b, "horario")), lib));
        }
        if (r.is("POST", "ServicioSalaGrupal/validarHoras")) {
            return data("salas", quota(str(b, "codigoAlumno"), 101, parseDate(str(b, "fecha"))));
        }
        if (r.is("POST", "ServicioSalaGrupal/crear")) {
            JsonObject sala = find(arr("salas"), "idSala", str(b, "idSalaGrupal"));
            JsonObject lib = sala == null ? null : library(str(sala, "idBiblioteca"));
            JsonObject res = new JsonObject();
            if (lib != null) {
                res.add("idSede", lib.get("idSede"));
                res.add("idBiblioteca", lib.get("idBiblioteca"));
                res.add("idSala", sala.get("idSala"));
            }
            return data("salas", book(101, "idSala", lib, b, str(b, "fecha"), lib == null ? 0 : num(sala, "capacidadMinima"),
                    lib == null ? 0 : num(sala, "capacidad"), res));
        }
        if (r.is("GET", "ServicioPolideportivo/campus")) {
            return data("campus", campusWith("polideportivos", 104));
        }
        if (r.is("GET", "ServicioPolideportivo/polideportivo/*")) {
            JsonArray out = new JsonArray();
            for (JsonObject pol : list(arr("polideportivos"))) {
                if (r.args[0].equals(str(sede(str(pol, "idSede")), "idCampus"))) {
                    out.add(stadium(pol));
                }
            }
            return data("polideportivos", out);
        }
        if (r.is("GET", "ServicioPolideportivo/fechas/*/*")) {
            JsonObject pol = find(arr("polideportivos"), "idPolideportivo", r.args[1]);
            JsonArray fechas = new JsonArray();
            for (JsonElement d : pol != null && r.args[0].equals(str(pol, "idSede")) ? dates() : new JsonArray()) {
                // this service writes its days as they are shown, dd/MM/yyyy
                fechas.add(DateTimeFormatter.ofPattern("dd/MM/yyyy").format(parseDate(d.getAsString())));
            }
            return data("fechas", fechas);
        }
        if (r.is("POST", "ServicioPolideportivo/horas")) {
            JsonObject pol = find(arr("polideportivos"), "idPolideportivo", str(b, "idpolideportivo"));
            return data("horas", pol == null ? new JsonArray() : freeHours(104, "idPolideportivo", num(pol, "idPolideportivo"), parseDate(str(b, "horarioText")), pol));
        }
        if (r.is("POST", "ServicioPolideportivo/validarHoras")) {
            return data("horarios", quota(str(b, "codigoAlumno"), 104, parseDate(str(b, "horarioText"))));
        }
        if (r.is("POST", "ServicioPolideportivo/crear")) {
            JsonObject pol = find(arr("polideportivos"), "idPolideportivo", str(b, "idPolideportivo"));
            JsonObject sport = pol == null ? null : find(pol.getAsJsonArray("tiposDeporte"), "tipoDeporte", str(b, "tipoDeporte"));
            JsonObject res = new JsonObject();
            if (sport != null) {
                res.add("idSede", pol.get("idSede"));
                res.add("idPolideportivo", pol.get("idPolideportivo"));
                res.add("tipoDeporte", sport.get("tipoDeporte"));
            }
            return data("salas", book(104, "idPolideportivo", sport == null ? null : pol, b, str(b, "fechaText"),
                    sport == null ? 0 : num(sport, "capacidadMin"), sport == null ? 0 : num(sport, "capacidadMax"), res));
        }
        if (r.is("POST", "ServicioTalleres/CrearReserva")) {
            JsonObject taller = find(arr("talleres"), "idTaller", str(b, "idTaller"));
            JsonObject grupo = taller == null ? null : find(taller.getAsJsonArray("grupos"), "idGrupoTaller", str(b, "idGrupo"));
            JsonObject s = byCode(str(b, "codigoAlumno"));
            String err = !"105".equals(str(b, "idServicio")) ? "El servicio no existe"
                    : grupo == null ? "El taller o grupo no existe" : s == null ? "No existe un alumno con el código " + str(b, "codigoAlumno")
                    : LocalDate.parse(str(taller, "fechaFin")).isBefore(today) ? "El taller ya terminó"
                    : enrolled(grupo) >= num(grupo, "vacantes") ? "El grupo no tiene vacantes disponibles"
                    : !reserves(105, "idTaller", num(taller, "idTaller"), str(s, "student_id")).isEmpty() ? "Ya está inscrito en este taller" : null;
            JsonObject out = obj("resultado", err == null);
            out.addProperty("mensaje", err == null ? "Inscripción registrada" : err);
            if (err == null) {
                JsonObject first = grupo.getAsJsonArray("horarios").get(0).getAsJsonObject();
                JsonObject res = obj("idServicio", 105);
                res.add("idSede", taller.get("idSede"));
                res.add("idTaller", taller.get("idTaller"));
                res.add("idGrupo", grupo.get("idGrupoTaller"));
                res.add("codigoAlumno", s.get("student_id"));
                res.add("fecha", taller.get("fechaInicio"));
                res.add("horaInicio", first.get("horaInicio"));
                res.add("horaFin", first.get("horaFin"));
                register(res, true);
                out.add("codigo", res.get("codigoReserva"));
                out.addProperty("fecha", iso(today.toString()));
                out.addProperty("fechaInicio", iso(str(taller, "fechaInicio")));
                out.addProperty("fechaFin", iso(str(taller, "fechaFin")));
            }
            return data("talleres", out);
        }
        if (r.is("GET", "ServicioTalleres/Catalogo/*")) {
            JsonArray out = new JsonArray();
            for (JsonObject t : list(arr("talleres"))) {
                if (r.args[0].equals(str(sede(str(t, "idSede")), "idCampus")) && !LocalDate.parse(str(t, "fechaFin")).isBefore(today)) {
                    out.add(workshop(t, null));
                }
            }
            return data("talleres", out);
        }
        if (r.is("GET", "ServicioTalleres/*")) {
            JsonArray campus = campusWith("talleres", 105);
            for (int i = 0; i < campus.size(); i++) {
                if (r.args[0].equalsIgnoreCase(str(campus.get(i).getAsJsonObject(), "campus"))) {
                    campus.set(0, campus.set(i, campus.get(0)));
                }
            }
            return data("campus", campus);
        }
        if (r.is("GET", "ServicioAgendaCultural/Campus")) {
            return data("campus", campusWith("eventos", 107));
        }
        if (r.is("GET", "ServicioAgendaCultural/Catalogo/*")) {
            JsonArray out = new JsonArray();
            for (JsonObject ev : list(arr("eventos"))) {
                if (r.args[0].equals(str(sede(str(ev, "idSede")), "idCampus")) && !LocalDate.parse(str(ev, "fecha")).isBefore(today)) {
                    out.add(event(ev));
                }
            }
            return data("eventos", out);
        }
        if (r.is("POST", "ServicioAgendaCultural/CrearReserva")) {
            JsonObject ev = find(arr("eventos"), "idEvento", str(b, "idEvento"));
            JsonObject s = byCode(str(b, "codigoAlumno"));
            String err = ev == null ? "El evento no existe" : s == null ? "No existe un alumno con el código " + str(b, "codigoAlumno")
                    : LocalDate.parse(str(ev, "fecha")).isBefore(today) ? "El evento ya se realizó"
                    : vacancies(ev) <= 0 ? "El evento no tiene vacantes disponibles"
                    : !reserves(107, "idEvento", num(ev, "idEvento"), str(s, "student_id")).isEmpty() ? "Ya tiene una reserva para este evento" : null;
            JsonObject out = obj("resultado", err == null);
            out.addProperty("mensaje", err == null ? "Reserva registrada" : err);
            if (err == null) {
                JsonObject res = obj("idServicio", 107);
                for (String k : new String[]{"idSede", "idEvento", "fecha", "horaInicio", "horaFin"}) {
                    res.add(k, ev.get(k));
                }
                res.add("codigoAlumno", s.get("student_id"));
                register(res, true);
                out.add("codigo", res.get("codigoReserva"));
                out.add("horaInicio", res.get("horaInicio"));
                out.addProperty("fecha", iso(str(res, "fecha")));
            }
            return data("creado", out);
        }
        if (r.is("GET", "Reserva/Alumnoapp/*")) {
            JsonObject s = byCode(r.args[0]);
            JsonArray items = new JsonArray();
            for (JsonObject res : s == null ? new ArrayList<JsonObject>() : reserves(0, null, 0, str(s, "student_id"))) {
                reserveItems(res, items);
            }
            return data("studentSchedule", items);
        }
        if (r.is("GET", "Reserva/Consulta/*")) {
            JsonObject res = find(arr("reservas"), "codigoReserva", r.args[0]);
            return res == null ? new Reply(404, obj("mensaje", "La reserva no existe")) : data("reserva", reserveInfo(res));
        }
        if (r.is("POST", "Reserva/Anular")) {
            JsonObject res = find(arr("reservas"), "codigoReserva", str(b, "codigoReserva"));
            JsonObject s = byCode(str(b, "usuario"));
            boolean done = res != null && s != null && str(res, "codigoAlumno").equals(str(s, "student_id")) && cancellable(res);
            if (done) {
                res.addProperty("estado", "2");
            }
            return data("anulado", done ? 1 : 0);
        }
        if (r.is("POST", "Reserva/Calificar")) {
            JsonObject res = find(arr("reservas"), "codigoReserva", str(b, "codigoReserva"));
            if (res == null) {
                return new Reply(404, obj("mensaje", "La reserva no existe"));
            }
            int stars = num(b, "valoracion");
            if (!rateable(res) || stars < 1 || stars > 5) {
                return new Reply(409, envelope(false, num(res, "valoracion") > 0 ? "La reserva ya fue calificada" : "La reserva no se puede calificar", null));
            }
            res.addProperty("valoracion", stars);
            res.add("comentarios", b.get("comentarios"));
            return ok(envelope(true, "Gracias por calificar el servicio", null));
        }
        if (r.is("GET", "psicologo/catalogo")) {
            JsonArray out = new JsonArray();
            for (JsonObject p : list(arr("psicologos"))) {
                JsonObject o = p.deepCopy();
                JsonObject sede = sede(str(p, "idSede"));
                o.remove("idSede");
                o.add("nombreSede", sede.get("nombre"));
                o.add("nombreCampus", campusOf(sede).get("nombre"));
                out.add(o);
            }
            return data("psicologos", out);
        }
        if (r.is("GET", "ServicioPsicologia/sedes")) {
            return data("sedes", sedesWithStaff("psicologos", 102));
        }
        if (r.is("GET", "ServicioAsesorFinaciero/sedes")) {
            return data("sedes", sedesWithStaff("asesores", 103));
        }
        return notFound();
    }

    // ---------------------------------------------------------------- files

    private Reply files(Req r) {
        String name = r.path.substring(r.path.indexOf('/') + 1);
        if (r.path.startsWith("img/")) {
            return new Reply(200, png(96, 96, Color.getHSBColor((name.hashCode() & 0xffff) / 65535f, 0.45f, 0.85f)), "image/png");
        }
        if (r.path.startsWith("fotos/") && photos.containsKey(name.replace(".jpg", ""))) {
            return new Reply(200, photos.get(name.replace(".jpg", "")), "image/jpeg");
        }
        for (JsonObject sec : list(db.getAsJsonArray("secciones"))) {
            for (JsonObject m : list(sec.getAsJsonArray("materiales"))) {
                if (r.path.startsWith("materiales/") && name.equals(str(m, "archivo"))) {
                    String text = str(sec, "course_name") + " (" + str(sec, "course_code") + "), sección " + str(sec, "section_code")
                            + "\n" + str(m, "name") + ": " + str(m, "title") + "\nPublicado el " + str(m, "fecha") + "\n";
                    return new Reply(200, text.getBytes(StandardCharsets.UTF_8), "text/plain; charset=utf-8");
                }
            }
        }
        for (JsonObject s : list(db.getAsJsonArray("servicios"))) {
            if (r.path.startsWith("web/") && str(s, "web").endsWith("/web/" + name)) {
                String html = "<html><head><meta charset=\"utf-8\"><title>" + str(s, "title") + "</title></head><body><h1>"
                        + str(s, "title") + "</h1><p>" + str(s, "description") + "</p><p>" + str(s, "email") + " - "
                        + str(s, "phone") + "</p></body></html>";
                return new Reply(200, html.getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
            }
        }
        JsonObject terms = r.path.startsWith("terminos/") ? find(arr("terminos"), "pagina", name) : null;
        if (terms != null) {
            StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>" + str(terms, "titulo")
                    + "</title></head><body><h1>" + str(terms, "titulo") + "</h1><ol>");
            for (JsonElement line : terms.getAsJsonArray("texto")) {
                html.append("<li>").append(line.getAsString()).append("</li>");
            }
            return new Reply(200, html.append("</ol></body></html>").toString().getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
        }
        return notFound();
    }

    // ---------------------------------------------------------------- students and courses

    private JsonObject login(String user, String password) {
        for (JsonObject s : list(db.getAsJsonArray("alumnos"))) {
            boolean known = user != null && (user.trim().equalsIgnoreCase(str(s, "student_email"))
                    || user.trim().equalsIgnoreCase(str(s, "student_cod_utp")) || user.trim().equalsIgnoreCase(str(s, "student_id")));
            if (known && str(s, "password").equals(password)) {
                return s;
            }
        }
        return null;
    }

    private JsonObject student(String id) {
        return find(db.getAsJsonArray("alumnos"), "student_id", id);
    }

    /**
     * The student whose id or student code is given, as typed for a companion.
     */
    private JsonObject byCode(String code) {
        for (JsonObject s : list(db.getAsJsonArray("alumnos"))) {
            if (code != null && (code.trim().equalsIgnoreCase(str(s, "student_id")) || code.trim().equalsIgnoreCase(str(s, "student_cod_utp")))) {
                return s;
            }
        }
        return null;
    }

    private JsonObject user(JsonObject s) {
        JsonObject u = s.deepCopy();
        for (String k : PRIVATE) {
            u.remove(k);
        }
        u.addProperty("student_badge_image", badge(num(s, "student_points")));
        return u;
    }

    private String badge(int points) {
        String img = null;
        for (JsonObject i : list(db.getAsJsonArray("insignias"))) {
            if (num(i, "desde") <= points) {
                img = str(i, "img");
            }
        }
        return img;
    }

    private boolean college(String id) {
        return str(db, "colegio").equalsIgnoreCase(id);
    }

    private JsonObject section(String id) {
        return find(db.getAsJsonArray("secciones"), "section_id", id);
    }

    /**
     * The student's sections with their enrolment records, as {section, enrolment} pairs.
     */
    private List<JsonObject[]> enrolments(JsonObject s) {
        List<JsonObject[]> out = new ArrayList<>();
        for (JsonObject m : s == null ? new ArrayList<JsonObject>() : list(s.getAsJsonArray("matriculas"))) {
            out.add(new JsonObject[]{section(str(m, "section_id")), m});
        }
        return out;
    }

    private JsonObject grade(JsonObject sec, JsonObject mat) {
        JsonObject g = new JsonObject();
        for (String k : new String[]{"course_id", "course_name", "course_icon", "course_code", "section_id", "section_code", "teacher_id", "canvas"}) {
            g.add(k, sec.get(k));
        }
        JsonObject period = db.getAsJsonObject("periodo");
        g.addProperty("period_id", num(period, "period_id"));
        g.add("period_name", period.get("period_name"));
        g.addProperty("registration_id", num(mat, "registration_id"));
        g.addProperty("finalScore", finalScore(sec, mat));
        return g;
    }

    private JsonObject course(JsonObject sec, JsonObject mat) {
        JsonObject c = new JsonObject();
        for (String k : new String[]{"course_id", "course_name", "course_code", "section_id", "section_code", "teacher_id", "canvas", "virtual_hours"}) {
            c.add(k, sec.get(k));
        }
        JsonObject period = db.getAsJsonObject("periodo");
        c.addProperty("period_id", str(period, "period_id"));
        c.add("period_name", period.get("period_name"));
        c.addProperty("registration_id", str(mat, "registration_id"));
        c.addProperty("finalscore", finalScore(sec, mat));
        return c;
    }

    private JsonArray components(JsonObject sec, JsonObject mat) {
        JsonArray out = new JsonArray();
        List<JsonObject> comps = list(sec.getAsJsonArray("componentes"));
        JsonArray notas = mat.getAsJsonArray("notas");
        for (int i = 0; i < comps.size(); i++) {
            JsonObject c = comps.get(i);
            JsonArray names = c.getAsJsonArray("evaluaciones");
            JsonArray n = i < notas.size() ? notas.get(i).getAsJsonArray() : new JsonArray();
            JsonObject o = new JsonObject();
            o.add("component_description", c.get("component_description"));
            o.add("type_name", c.get("type_name"));
            o.addProperty("evaluation_count", names.size());
            o.add("weight", c.get("weight"));
            o.addProperty("flagactive", true);
            JsonArray grades = new JsonArray();
            for (int j = 0; j < n.size(); j++) {
                JsonObject g = obj("name", j < names.size() ? names.get(j).getAsString() : str(c, "type_name") + (j + 1));
                g.add("score", n.get(j));
                grades.add(g);
            }
            o.addProperty("score", average(n));
            o.add("student_grades", grades);
            out.add(o);
        }
        return out;
    }

    /**
     * The weighted final score, or null while some component has no grade yet.
     */
    private Double finalScore(JsonObject sec, JsonObject mat) {
        List<JsonObject> comps = list(sec.getAsJsonArray("componentes"));
        JsonArray notas = mat.getAsJsonArray("notas");
        double sum = 0;
        double weights = 0;
        for (int i = 0; i < comps.size(); i++) {
            Double score = i < notas.size() ? average(notas.get(i).getAsJsonArray()) : null;
            if (score == null) {
                return null;
            }
            sum += score * num(comps.get(i), "weight");
            weights += num(comps.get(i), "weight");
        }
        return weights > 0 ? Math.round(sum / weights * 10) / 10.0 : null;
    }

    private static Double average(JsonArray n) {
        double sum = 0;
        for (JsonElement e : n) {
            sum += e.getAsDouble();
        }
        return n.size() == 0 ? null : Math.round(sum / n.size() * 10) / 10.0;
    }

    /**
     * The timetable of the previous, current and next week (Monday-based) with the final exams
     * and the student's own events, as StudentScheduleData.
     */
    private JsonObject schedule(JsonObject s, int scheduleSince, int eventSince) {
        JsonArray items = new JsonArray();
        JsonArray virtual = new JsonArray();
        LocalDate today = today();
        LocalDate monday = today.with(DayOfWeek.MONDAY);
        String next = null;
        List<JsonObject> sections = list(db.getAsJsonArray("secciones"));
        for (JsonObject[] e : enrolments(s)) {
            JsonObject course = course(e[0], e[1]);
            int base = 10000 + sections.indexOf(e[0]) * 100;
            if (!"0".equals(str(e[0], "virtual_hours"))) {
                virtual.add(course);
            }
            List<JsonObject> slots = list(e[0].getAsJsonArray("horario"));
            for (int w = -1; w <= 1 && scheduleSince < 1; w++) {
                for (int k = 0; k < slots.size(); k++) {
                    LocalDate d = monday.plusDays(7 * w + num(slots.get(k), "dia") - 1);
                    items.add(classItem(base + (w + 1) * 10 + k, d, slots.get(k), course, false));
                    if (!d.isBefore(today) && (next == null || d.toString().compareTo(next) < 0)) {
                        next = d.toString();
                    }
                }
            }
            JsonObject x = e[0].getAsJsonObject("examenFinal");
            if (x != null && scheduleSince < 1) {
                items.add(classItem(base + 90, monday.plusDays(7 * num(x, "semana") + num(x, "dia") - 1), x, course, true));
            }
        }
        for (JsonObject ev : list(db.getAsJsonArray("eventos"))) {
            if (str(ev, "studentId").equals(str(s, "student_id")) && num(ev, "lastupdate") > eventSince) {
                LocalDate d = LocalDate.parse(str(ev, "date"));
                JsonObject o = item(String.valueOf(20000 + num(ev, "id")), d, str(ev, "hourStart"), str(ev, "houtEnd"));
                String desc = str(ev, "description") == null ? "" : str(ev, "description");
                o.addProperty("classroom_description", String.join("|", str(ev, "title").replace('|', '/'), desc.replace('|', '/'),
                        str(ev, "hourStart"), str(ev, "houtEnd"), str(s, "campus"), "-"));
                o.add("campus_name", s.get("campus"));
                o.addProperty("flag_event", true);
                o.addProperty("type", "1");
                o.addProperty("student_event_id", str(ev, "id"));
                o.add("lastupdate", ev.get("lastupdate"));
                items.add(o);
            }
        }
        JsonObject data = obj("nextScheduleDate", next);
        data.add("virtualSchedule", virtual);
        data.add("studentSchedule", items);
        return data;
    }

    private JsonObject classItem(int id, LocalDate d, JsonObject h, JsonObject course, boolean test) {
        JsonObject o = item(String.valueOf(id), d, str(h, "inicio"), str(h, "fin"));
        o.add("course", course);
        o.add("classroom_description", h.get("aula"));
        o.add("campus_name", h.get("sede"));
        o.addProperty("flag_test", test);
        return o;
    }

    private static JsonObject item(String id, LocalDate d, String in, String out) {
        JsonObject o = obj("schedule_id", id);
        o.addProperty("schedule_date", d.toString());
        o.addProperty("schedule_week_day", String.valueOf(d.getDayOfWeek().getValue()));
        o.addProperty("schedule_hour_in", in);
        o.addProperty("schedule_hour_out", out);
        o.addProperty("flag_test", false);
        o.addProperty("flag_event", false);
        o.addProperty("flag_db", false);
        o.addProperty("lastupdate", 1);
        return o;
    }

    // ---------------------------------------------------------------- bookings helpers

    private JsonArray arr(String key) {
        return srrs.getAsJsonArray(key);
    }

    private JsonObject sede(String id) {
        return find(arr("sedes"), "idSede", id);
    }

    private JsonObject library(String id) {
        return find(arr("bibliotecas"), "idBiblioteca", id);
    }

    private JsonObject campusOf(JsonObject sede) {
        return find(arr("campus"), "idCampus", str(sede, "idCampus"));
    }

    private JsonObject sedeItem(JsonObject sede, int service) {
        JsonObject c = campusOf(sede);
        JsonObject o = obj("idServicio", service);
        for (String k : new String[]{"idSede", "nombre", "direccion"}) {
            o.add(k, sede.get(k));
        }
        for (String k : new String[]{"campus", "codigo", "idCampus"}) {
            o.add(k, c.get(k));
        }
        return o;
    }

    private JsonArray sedesWithLibraries(int service) {
        JsonArray out = new JsonArray();
        for (JsonObject sede : list(arr("sedes"))) {
            JsonArray libs = new JsonArray();
            for (JsonObject lib : list(arr("bibliotecas"))) {
                if (str(lib, "idSede").equals(str(sede, "idSede")) && lib.getAsJsonArray("servicios").contains(GSON.toJsonTree(service))) {
                    JsonObject o = new JsonObject();
                    for (String k : new String[]{"idBiblioteca", "idSede", "nombre", "descripcion"}) {
                        o.add(k, lib.get(k));
                    }
                    o.add("nombreSede", sede.get("nombre"));
                    libs.add(o);
                }
            }
            if (libs.size() > 0) {
                JsonObject o = sedeItem(sede, service);
                o.add("bibliotecas", libs);
                out.add(o);
            }
        }
        return out;
    }

    private JsonArray sedesWithStaff(String key, int service) {
        JsonArray out = new JsonArray();
        for (JsonObject sede : list(arr("sedes"))) {
            JsonArray staff = new JsonArray();
            for (JsonObject p : list(arr(key))) {
                if (str(p, "idSede").equals(str(sede, "idSede"))) {
                    JsonObject o = new JsonObject();
                    o.add("nombres", p.get("nombres"));
                    o.add("apellidos", p.get("apellidos"));
                    staff.add(o);
                }
            }
            if (staff.size() > 0) {
                JsonObject o = sedeItem(sede, service);
                o.add("trabajadores", staff);
                out.add(o);
            }
        }
        return out;
    }

    /**
     * The campuses where some sede holds an item of the given list (past events left out).
     */
    private JsonArray campusWith(String key, int service) {
        JsonArray out = new JsonArray();
        for (JsonObject c : list(arr("campus"))) {
            for (JsonObject item : list(arr(key))) {
                boolean past = item.has("fecha") && LocalDate.parse(str(item, "fecha")).isBefore(today());
                if (!past && str(c, "idCampus").equals(str(sede(str(item, "idSede")), "idCampus"))) {
                    JsonObject o = c.deepCopy();
                    o.addProperty("idServicio", service);
                    out.add(o);
                    break;
                }
            }
        }
        return out;
    }

    private JsonObject stadium(JsonObject pol) {
        JsonObject o = new JsonObject();
        o.add("idSede", pol.get("idSede"));
        o.add("idPolideportivo", pol.get("idPolideportivo"));
        o.add("nombre", pol.get("nombre"));
        o.add("nombreSede", sede(str(pol, "idSede")).get("nombre"));
        JsonArray sports = new JsonArray();
        for (JsonObject t : list(pol.getAsJsonArray("tiposDeporte"))) {
            JsonObject s = t.deepCopy();
            s.add("idPolideportivo", pol.get("idPolideportivo"));
            sports.add(s);
        }
        o.add("tiposDeporte", sports);
        return o;
    }

    private JsonObject workshop(JsonObject t, JsonObject onlyGroup) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"idTaller", "nombre", "tipoTaller"}) {
            o.add(k, t.get(k));
        }
        o.addProperty("fechaInicio", iso(str(t, "fechaInicio")));
        o.addProperty("fechaFin", iso(str(t, "fechaFin")));
        o.add("sede", sedeItem(sede(str(t, "idSede")), 105));
        JsonArray groups = new JsonArray();
        for (JsonObject g : list(t.getAsJsonArray("grupos"))) {
            JsonObject c = g.deepCopy();
            c.addProperty("inscritos", enrolled(g));
            groups.add(c);
            if (g == onlyGroup) {
                o.add("grupo", c);
            }
        }
        o.add("grupos", groups);
        return o;
    }

    private JsonObject event(JsonObject ev) {
        JsonObject o = ev.deepCopy();
        o.remove("color");
        o.remove("idSede");
        o.addProperty("fecha", iso(str(ev, "fecha")));
        o.addProperty("vacantes", vacancies(ev));
        o.addProperty("imgPrincipal", "data:image/png;base64," + Base64.getEncoder().encodeToString(png(320, 180, Color.decode(str(ev, "color")))));
        return o;
    }

    private int enrolled(JsonObject group) {
        return num(group, "inscritos") + reserves(105, "idGrupo", num(group, "idGrupoTaller"), null).size();
    }

    private int vacancies(JsonObject ev) {
        return Math.max(0, num(ev, "vacantes") - reserves(107, "idEvento", num(ev, "idEvento"), null).size());
    }

    /**
     * The active reservations of a service (0 = any) on a resource (key null = any), taken by or
     * including the given student (null = anyone).
     */
    private List<JsonObject> reserves(int service, String key, int id, String studentId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject res : list(arr("reservas"))) {
            boolean involved = studentId == null || studentId.equals(str(res, "codigoAlumno"))
                    || res.getAsJsonArray("personas").contains(GSON.toJsonTree(studentId));
            if ("1".equals(str(res, "estado")) && (service == 0 || num(res, "idServicio") == service)
                    && (key == null || num(res, key) == id) && involved) {
                out.add(res);
            }
        }
        return out;
    }

    /**
     * Gives a reservation its id and code and keeps it (the ones of the data file are already
     * in the list).
     */
    private void register(JsonObject res, boolean add) {
        int id = nextReserve++;
        res.addProperty("idReserva", id);
        res.addProperty("codigoReserva", PREFIX.get(num(res, "idServicio")) + String.format("%06d", id));
        res.addProperty("estado", "1");
        res.addProperty("valoracion", 0);
        if (!res.has("personas")) {
            res.add("personas", new JsonArray());
        }
        if (add) {
            arr("reservas").add(res);
        }
    }

    private static JsonObject created(JsonObject res) {
        JsonObject out = obj("resultado", true);
        out.add("codigo", res.get("codigoReserva"));
        out.addProperty("fecha", iso(str(res, "fecha")));
        out.add("horaInicio", res.get("horaInicio"));
        out.add("horaFin", res.get("horaFin"));
        out.addProperty("mensaje", "Reserva registrada");
        return out;
    }

    private int maxHours(int service) {
        return num(srrs.getAsJsonObject("maxHoras"), String.valueOf(service));
    }

    private boolean closed(LocalDate date) {
        return arr("diasCerrado").contains(GSON.toJsonTree(date.getDayOfWeek().getValue()));
    }

    /**
     * The booking days offered: from today on, the configured number of open days.
     */
    private JsonArray dates() {
        JsonArray out = new JsonArray();
        for (LocalDate d = today(); out.size() < num(srrs, "diasReserva"); d = d.plusDays(1)) {
            if (!closed(d)) {
                out.add(iso(d.toString()));
            }
        }
        return out;
    }

    private int hoursUsed(String studentId, int service, LocalDate date) {
        int used = 0;
        for (JsonObject res : reserves(service, null, 0, studentId)) {
            if (date.toString().equals(str(res, "fecha"))) {
                used += (minutes(str(res, "horaFin")) - minutes(str(res, "horaInicio"))) / 60;
            }
        }
        return used;
    }

    /**
     * Whether the hour starting at t (minutes) on that date is still ahead and nobody holds the
     * resource then.
     */
    private boolean free(int service, String key, int id, LocalDate date, int t) {
        if (date.atTime(t / 60, t % 60).isBefore(now())) {
            return false;
        }
        for (JsonObject res : reserves(service, key, id, null)) {
            if (overlaps(res, date, t, t + 60)) {
                return false;
            }
        }
        return true;
    }

    private static boolean overlaps(JsonObject res, LocalDate date, int from, int to) {
        return date.toString().equals(str(res, "fecha")) && minutes(str(res, "horaInicio")) < to && from < minutes(str(res, "horaFin"));
    }

    /**
     * The opening hours of the place on that day less the hours already booked, each start with
     * the number of free hours that follow it (up to the daily maximum).
     */
    private JsonArray freeHours(int service, String key, int id, LocalDate date, JsonObject place) {
        JsonArray out = new JsonArray();
        if (date == null || closed(date)) {
            return out;
        }
        int open = minutes(str(place, "apertura"));
        int close = minutes(str(place, "cierre"));
        for (int t = open; t + 60 <= close; t += 60) {
            int n = 0;
            while (n < maxHours(service) && t + 60 * (n + 1) <= close && free(service, key, id, date, t + 60 * n)) {
                n++;
            }
            if (n > 0) {
                JsonObject o = obj("horaInicio", hhmm(t) + ":00");
                o.addProperty("horaFin", hhmm(t + 60) + ":00");
                o.addProperty("horaHabiles", n);
                out.add(o);
            }
        }
        return out;
    }

    /**
     * How many hours of the service the student (by id or code) may still book that day.
     */
    private JsonObject quota(String code, int service, LocalDate date) {
        JsonObject s = byCode(code);
        int left = s == null || date == null ? 0 : maxHours(service) - hoursUsed(str(s, "student_id"), service, date);
        JsonObject o = obj("disponibilidad", left > 0);
        o.addProperty("horas", Math.max(0, left));
        o.addProperty("mensaje", date == null ? "La fecha no es válida" : s == null ? "No existe un alumno con el código " + code
                : left > 0 ? "Puede reservar hasta " + left + (left == 1 ? " hora" : " horas") + " ese día"
                : str(s, "student_name") + " ya usó las " + maxHours(service) + " horas de reserva permitidas para ese día");
        if (s != null) {
            JsonObject who = obj("nombres", str(s, "student_name"));
            who.add("apellidos", s.get("student_lastname"));
            o.add("datosAlumno", who);
        }
        return o;
    }

    /**
     * Books a room or a sports field for the student and the companions in the body, refusing a
     * slot taken or closed, an unknown or repeated student, a group out of the size limits, or
     * hours over the daily maximum or overlapping another booking of one of them.
     */
    private JsonObject book(int service, String key, JsonObject place, JsonObject b, String dateText, int min, int max, JsonObject res) {
        JsonObject s = byCode(str(b, "codigoAlumno"));
        LocalDate date = parseDate(dateText);
        int from = minutes(str(b, "horaInicio"));
        int to = from + 60 * num(b, "horas");
        List<JsonObject> people = new ArrayList<>();
        String err = place == null ? "El espacio solicitado no existe" : s == null ? "No existe un alumno con el código " + str(b, "codigoAlumno")
                : date == null || from < 0 || to <= from ? "La fecha u hora no es válida" : null;
        if (err == null) {
            people.add(s);
            for (JsonObject p : b.has("personas") ? list(b.getAsJsonArray("personas")) : new ArrayList<JsonObject>()) {
                JsonObject c = byCode(str(p, "documento") != null ? str(p, "documento") : str(p, "codigo"));
                err = err != null ? err : c == null ? "No existe un alumno con el código " + str(p, "documento")
                        : people.contains(c) ? c.get("student_name").getAsString() + " figura dos veces en la reserva" : null;
                people.add(c);
            }
        }
        if (err == null && (people.size() < min || people.size() > max)) {
            err = "La reserva debe tener entre " + min + " y " + max + " participantes";
        }
        if (err == null && (closed(date) || from < minutes(str(place, "apertura")) || to > minutes(str(place, "cierre")))) {
            err = "El horario está fuera de la atención (" + str(place, "apertura") + " a " + str(place, "cierre") + ")";
        }
        for (int t = from; err == null && t < to; t += 60) {
            if (!free(service, key, num(res, key), date, t)) {
                err = "El horario de las " + hhmm(t) + " ya no está disponible";
            }
        }
        for (JsonObject p : err == null ? people : new ArrayList<JsonObject>()) {
            String id = str(p, "student_id");
            boolean busy = false;
            for (JsonObject other : reserves(0, null, 0, id)) {
                busy |= num(other, "idServicio") != 105 && overlaps(other, date, from, to);
            }
            if (err == null && hoursUsed(id, service, date) + (to - from) / 60 > maxHours(service)) {
                err = str(p, "student_name") + " superaría las " + maxHours(service) + " horas de reserva del día";
            } else if (err == null && busy) {
                err = str(p, "student_name") + " ya tiene otra reserva en ese horario";
            }
        }
        if (err != null) {
            JsonObject out = obj("resultado", false);
            out.addProperty("mensaje", err);
            return out;
        }
        res.addProperty("idServicio", service);
        res.add("codigoAlumno", s.get("student_id"));
        res.addProperty("fecha", date.toString());
        res.addProperty("horaInicio", hhmm(from));
        res.addProperty("horaFin", hhmm(to));
        JsonArray ids = new JsonArray();
        for (JsonObject p : people.subList(1, people.size())) {
            ids.add(p.get("student_id"));
        }
        res.add("personas", ids);
        register(res, true);
        return created(res);
    }

    /**
     * Whether a tablet of the library can be lent to the student now, and for how many hours.
     */
    private JsonObject tablet(JsonObject lib, String code) {
        JsonObject s = byCode(code);
        int now = nowMinutes();
        int horas = 0;
        int free = 0;
        String msg;
        if (lib == null || s == null) {
            msg = lib == null ? "La biblioteca no existe" : "No existe un alumno con el código " + code;
        } else {
            free = num(lib, "tablets");
            String activeUntil = null;
            for (JsonObject res : reserves(100, null, 0, null)) {
                boolean running = today().toString().equals(str(res, "fecha")) && minutes(str(res, "horaFin")) > now;
                free -= running && str(res, "idBiblioteca").equals(str(lib, "idBiblioteca")) ? 1 : 0;
                activeUntil = running && str(res, "codigoAlumno").equals(str(s, "student_id")) ? str(res, "horaFin") : activeUntil;
            }
            horas = Math.min(maxHours(100), (minutes(str(lib, "cierre")) - now) / 60);
            msg = closed(today()) || now < minutes(str(lib, "apertura")) || horas < 1
                    ? "La biblioteca presta tablets de " + str(lib, "apertura") + " a " + str(lib, "cierre") + ", hasta una hora antes del cierre"
                    : activeUntil != null ? "Ya tiene un préstamo de tablet vigente hasta las " + activeUntil
                    : free <= 0 ? "No hay tablets disponibles en este momento" : null;
        }
        JsonObject o = obj("disponibilidad", msg == null);
        o.addProperty("mensaje", msg == null ? "Hay " + free + " tablets disponibles" : msg);
        o.addProperty("horas", msg == null ? horas : 0);
        o.addProperty("tablets", Math.max(0, free));
        return o;
    }

    private String title(JsonObject res) {
        switch (num(res, "idServicio")) {
            case 100:
                return "Préstamo de tablet - " + str(library(str(res, "idBiblioteca")), "nombre");
            case 101:
                return "Sala grupal " + str(find(arr("salas"), "idSala", str(res, "idSala")), "nombre");
            case 104:
                return str(find(arr("polideportivos"), "idPolideportivo", str(res, "idPolideportivo")), "nombre") + " - " + str(res, "tipoDeporte");
            case 105:
                return "Taller: " + str(find(arr("talleres"), "idTaller", str(res, "idTaller")), "nombre");
            default:
                return str(find(arr("eventos"), "idEvento", str(res, "idEvento")), "nombre");
        }
    }

    /**
     * Adds the calendar items of a reservation: one, or for a workshop one per session from the
     * previous to the next week.
     */
    private void reserveItems(JsonObject res, JsonArray items) {
        List<String[]> sessions = new ArrayList<>();
        if (num(res, "idServicio") == 105) {
            JsonObject t = find(arr("talleres"), "idTaller", str(res, "idTaller"));
            JsonObject g = find(t.getAsJsonArray("grupos"), "idGrupoTaller", str(res, "idGrupo"));
            LocalDate monday = today().with(DayOfWeek.MONDAY);
            for (LocalDate d = monday.minusDays(7); d.isBefore(monday.plusDays(14)); d = d.plusDays(1)) {
                for (JsonObject h : list(g.getAsJsonArray("horarios"))) {
                    if (num(h, "dia") == d.getDayOfWeek().getValue() && !d.isBefore(LocalDate.parse(str(t, "fechaInicio")))
                            && !d.isAfter(LocalDate.parse(str(t, "fechaFin")))) {
                        sessions.add(new String[]{d.toString(), str(h, "horaInicio"), str(h, "horaFin")});
                    }
                }
            }
        } else {
            sessions.add(new String[]{str(res, "fecha"), str(res, "horaInicio"), str(res, "horaFin")});
        }
        String place = str(sede(str(res, "idSede")), "nombre");
        for (int k = 0; k < sessions.size(); k++) {
            String[] x = sessions.get(k);
            JsonObject o = item(String.valueOf(num(res, "idReserva") * 100 + k), LocalDate.parse(x[0]), x[1], x[2]);
            o.addProperty("classroom_description", String.join("|", title(res).replace('|', '/'), str(res, "codigoReserva"), x[1], x[2], place, "99"));
            o.addProperty("campus_name", place);
            o.addProperty("flag_event", true);
            o.addProperty("type", str(res, "idServicio"));
            items.add(o);
        }
    }

    private LocalDateTime begins(JsonObject res) {
        return LocalDate.parse(str(res, "fecha")).atTime(minutes(str(res, "horaInicio")) / 60, minutes(str(res, "horaInicio")) % 60);
    }

    /**
     * Active and not begun yet; a workshop can be left until its last day.
     */
    private boolean cancellable(JsonObject res) {
        if (num(res, "idServicio") == 105) {
            JsonObject t = find(arr("talleres"), "idTaller", str(res, "idTaller"));
            return "1".equals(str(res, "estado")) && !LocalDate.parse(str(t, "fechaFin")).isBefore(today());
        }
        return "1".equals(str(res, "estado")) && now().isBefore(begins(res));
    }

    /**
     * Active, already begun and not rated yet.
     */
    private boolean rateable(JsonObject res) {
        return "1".equals(str(res, "estado")) && num(res, "valoracion") == 0 && !now().isBefore(begins(res));
    }

    private JsonObject reserveInfo(JsonObject res) {
        int service = num(res, "idServicio");
        JsonObject sede = sede(str(res, "idSede"));
        JsonObject o = new JsonObject();
        for (String k : new String[]{"idSede", "idServicio", "codigoAlumno", "codigoReserva", "idReserva", "estado", "horaInicio", "horaFin", "valoracion", "comentarios"}) {
            o.add(k, res.get(k));
        }
        o.add("nombre", find(arr("servicios"), "idServicio", String.valueOf(service)).get("nombre"));
        o.add("sede", sede.get("nombre"));
        o.add("direccionSede", sede.get("direccion"));
        o.add("campus", campusOf(sede).get("campus"));
        o.addProperty("estadoDesc", "1".equals(str(res, "estado")) ? "Reservado" : "Anulado");
        o.addProperty("dia", iso(str(res, "fecha")));
        o.addProperty("sancionados", 0);
        o.add("tolerancia", srrs.get("tolerancia"));
        o.addProperty("duracion", (minutes(str(res, "horaFin")) - minutes(str(res, "horaInicio"))) / 60);
        o.addProperty("mostrarAnulacion", cancellable(res));
        o.addProperty("permitirValoracion", rateable(res));
        JsonArray people = new JsonArray();
        for (JsonElement id : res.getAsJsonArray("personas")) {
            JsonObject p = student(id.getAsString());
            JsonObject x = obj("documento", str(p, "student_dni"));
            x.add("nombres", p.get("student_name"));
            x.add("apellidos", p.get("student_lastname"));
            x.add("codigo", p.get("student_id"));
            people.add(x);
        }
        o.add("personas", people);
        JsonObject lib = library(str(res, "idBiblioteca"));
        if (service == 100 || service == 101) {
            JsonObject sala = find(arr("salas"), "idSala", str(res, "idSala"));
            o.add("biblioteca", lib.get("nombre"));
            o.addProperty("descripcionBiblioteca", (sala == null ? "" : str(sala, "nombre") + ", ") + str(lib, "descripcion"));
            o.add("sala", sala == null ? null : sala.get("nombre"));
        } else if (service == 104) {
            JsonObject pol = find(arr("polideportivos"), "idPolideportivo", str(res, "idPolideportivo"));
            o.add("polideportivo", stadium(pol));
            o.add("biblioteca", pol.get("nombre"));
            o.add("descripcionBiblioteca", res.get("tipoDeporte"));
        } else if (service == 105) {
            JsonObject t = find(arr("talleres"), "idTaller", str(res, "idTaller"));
            o.add("taller", workshop(t, find(t.getAsJsonArray("grupos"), "idGrupoTaller", str(res, "idGrupo"))));
        } else {
            o.add("evento", event(find(arr("eventos"), "idEvento", str(res, "idEvento"))));
        }
        return o;
    }

    // ---------------------------------------------------------------- small helpers

    private static Reply ok(JsonElement json) {
        return new Reply(200, json);
    }

    private static Reply notFound() {
        return new Reply(404, envelope(false, "Recurso no encontrado", null));
    }

    /**
     * A bookings answer: the envelope with data holding one named value.
     */
    private static Reply data(String key, Object value) {
        return ok(envelope(true, "", obj(key, value)));
    }

    private static JsonObject envelope(boolean success, String msg, JsonElement data) {
        JsonObject o = obj("success", success);
        o.addProperty("msg", msg);
        o.add("data", data);
        return o;
    }

    private static JsonObject obj(String key, Object value) {
        JsonObject o = new JsonObject();
        o.add(key, value instanceof JsonElement ? (JsonElement) value : GSON.toJsonTree(value));
        return o;
    }

    private static List<JsonObject> list(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : a) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    private static JsonObject find(JsonArray a, String key, String value) {
        for (JsonObject o : list(a)) {
            if (value != null && value.equals(str(o, key))) {
                return o;
            }
        }
        return null;
    }

    private static String str(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? null : o.get(key).getAsString();
    }

    private static int num(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? 0 : o.get(key).getAsInt();
    }

    private static int toInt(String s) {
        return s.matches("-?\\d+") ? Integer.parseInt(s) : 0;
    }

    private static boolean validDate(String text) {
        try {
            return LocalDate.parse(String.valueOf(text)) != null;
        } catch (RuntimeException e) {
            return false;
        }
    }

    private static String newId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * The server's clock: the wall clock, moved by as much as the system property stubserver.now
     * (yyyy-MM-ddTHH:mm) was ahead of it or behind it when the server started.
     */
    private LocalDateTime now() {
        return LocalDateTime.now().plus(shift);
    }

    private LocalDate today() {
        return now().toLocalDate();
    }

    private static Duration shift(String now) {
        return now == null ? Duration.ZERO : Duration.between(LocalDateTime.now(), LocalDateTime.parse(now));
    }

    private int nowMinutes() {
        LocalDateTime now = now();
        return now.getHour() * 60 + now.getMinute();
    }

    /**
     * Minutes of the day of a time such as "08:00", "8:00:00" or "08:00 pm"; -1 if none.
     */
    private static int minutes(String time) {
        Matcher m = Pattern.compile("(\\d{1,2}):(\\d{2})").matcher(String.valueOf(time));
        if (!m.find()) {
            return -1;
        }
        int h = Integer.parseInt(m.group(1));
        if (time.toLowerCase().matches(".*\\dp\\.? ?m.*|.* p\\.? ?m.*") && h < 12) {
            h += 12;
        } else if (time.toLowerCase().matches(".*\\da\\.? ?m.*|.* a\\.? ?m.*") && h == 12) {
            h = 0;
        }
        return h * 60 + Integer.parseInt(m.group(2));
    }

    private static String hhmm(int minutes) {
        return String.format("%02d:%02d", minutes / 60, minutes % 60);
    }

    /**
     * A date written as yyyy-MM-dd (with or without a time after it), dd/MM/yyyy or dd-MM-yyyy.
     */
    private static LocalDate parseDate(String text) {
        Matcher m = Pattern.compile("(\\d{4})-(\\d{1,2})-(\\d{1,2})").matcher(String.valueOf(text));
        if (m.find()) {
            return LocalDate.of(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3)));
        }
        m = Pattern.compile("(\\d{1,2})[/-](\\d{1,2})[/-](\\d{4})").matcher(String.valueOf(text));
        return m.find() ? LocalDate.of(Integer.parseInt(m.group(3)), Integer.parseInt(m.group(2)), Integer.parseInt(m.group(1))) : null;
    }

    /**
     * The bookings service writes its dates as yyyy-MM-ddT00:00:00.
     */
    private static String iso(String date) {
        return date + "T00:00:00";
    }

    private static byte[] png(int w, int h, Color color) {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                img.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /**
     * Resolves the relative dates of the data file against the day the server starts.
     */
    private String resolve(String text) {
        Matcher m = Pattern.compile("\\{(hoy|cumple:|anio)([+-]?\\d*)\\}").matcher(text);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            String v;
            if (m.group(1).equals("anio")) {
                v = String.valueOf(start.getYear());
            } else if (m.group(1).equals("hoy")) {
                v = start.plusDays(m.group(2).isEmpty() ? 0 : Long.parseLong(m.group(2))).toString();
            } else {
                v = m.group(2) + start.toString().substring(4);
            }
            m.appendReplacement(sb, v);
        }
        m.appendTail(sb);
        return sb.toString();
    }
}
