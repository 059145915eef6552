/*
 * Static helpers that keep the app's state in one private SharedPreferences file named by UTP_SP.
 * Plain strings, ints and booleans are stored directly, and entity objects are stored as JSON text
 * (JSONUtils for single objects, Gson for the course list), each under its own key. Every save or
 * delete method first calls initSharedPreferences, which caches mSettings once and hands out a
 * fresh mEditor, then puts or removes the value and writes it. Getters read the same file, either
 * through the cached mSettings or by opening it again with getSharedPreferences, and they return a
 * default when the key is absent. clearSession empties the whole file, so it removes every key
 * defined here at once.
 */
package com.dravetia.projects.utpmovil.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sybebex.ospcore.util.JSONUtils;
import com.dravetia.projects.utpmovil.model.entity.core.BundleGradeNoteEntity;
import com.dravetia.projects.utpmovil.model.entity.core.CourseColorEntity;
import com.dravetia.projects.utpmovil.model.entity.core.GradeDetailEntity;
import com.dravetia.projects.utpmovil.model.entity.core.GradeEntity;
import com.dravetia.projects.utpmovil.model.entity.core.UserEntity;
import com.dravetia.projects.utpmovil.model.response.core.RegistrationTurnResponse;
import com.dravetia.projects.utpmovil.model.response.srrs.LoginSrrsResponse;
import com.dravetia.projects.utpmovil.request.CookieEntity;

import java.lang.reflect.Type;
import java.util.Iterator;
import java.util.List;

public class PreferencesHelper {
    //Nombre del archivo que contendrá todo los SharedPreferences
    protected static final String UTP_SP = "com.sybebex.project.utpapp";
    /**
     * Although these constants look like file names, they are used only as keys inside the UTP_SP
     * file.
     */
    protected static final String SPGCM = "com.sybebex.project.utpapp.gcm";
    protected static final String NOTIFICATION_LAST_UPDATE = "com.sybebex.project.utpapp.notification";
    protected static final String SCHEDULE_LAST_UPDATE = "com.sybebex.project.utpapp.schedulelastupdate";
    protected static final String EVENT_LAST_UPDATE    = "com.sybebex.project.utpapp.eventlastupdate";

    /**
     * This is one static editor shared by all callers; each save method relies on getting it
     * freshly from initSharedPreferences just before its put and commit.
     */
    protected static SharedPreferences.Editor mEditor;
    /**
     * This is cached from the first non-null context and reused afterwards, so later contexts only
     * produce new editors from it.
     */
    protected static SharedPreferences mSettings;
    protected static Context mContext;

    /**
     * These are the keys for values inside UTP_SP; each stored value has its own key, so saving
     * one never overwrites another.
     */
    protected static String USER_SESSION = "com.sybebex.project.utpapp.userEntity";
    protected static String SRRS_SESSION = "SRRS_SESSION";
    protected static String AUTHORIZATION = "com.sybebex.project.utpapp.uthorization";
    protected static String COOKIES = "com.sybebex.project.utpapp.cookies";
    protected static String ITEM_MENU_DEFAULT = "com.sybebex.project.utpapp.itemmenudefault";
    protected static String PREFERENCES_COURSES = "com.sybebex.project.utpapp.preferencescourses";
    protected static String GRADE = "com.sybebex.project.utpapp.grade";
    protected static String GRADE_NOTES = "com.sybebex.project.utpapp.grade.notes";

    protected static String GRADE_DETAIL = "GRADE_DETAIL";
    protected static String TXT_USERNAME = "USER_NAME";
    protected static String REGISTRATION_TURN = "REGISTRATION_TURN";
    protected static String STATE_BIRTHDAY = "STATE_BIRTHDAY";
    protected static String MESSAGE_BIRTHDAY = "MESSAGE_BIRTHDAY";
    protected static String IMAGE_EVENT ="IMAGE_EVENT";

    /**
     * Returns the empty string when no user name has been saved.
     */
    public static String getTxtUsername(Context context){
        initSharedPreferences(context);
        return mSettings.getString(TXT_USERNAME, "");
    }

    /**
     * commit writes synchronously, so a getTxtUsername call right after this returns the new
     * value.
     */
    public static void saveTxtUsername(Context context, String txtUsername){
        initSharedPreferences(context);
        mEditor.putString(TXT_USERNAME, txtUsername);
        mEditor.commit();
    }

    /**
     * The entity is turned into a JSON object by JSONUtils and stored as its string form;
     * getGradeDetail parses it back.
     */
    public static void saveGradeDetail(Context context, GradeDetailEntity gradeDetailEntity){
        initSharedPreferences(context);

        mEditor.putString(GRADE_DETAIL, JSONUtils.generateJSONObject(gradeDetailEntity).toString());
        mEditor.commit();
    }

    /**
     * When nothing is saved, the empty default is passed to jsonStringToObject, so the caller gets
     * whatever that method returns for it.
     */
    public static GradeDetailEntity getGradeDetail(Context context){
        initSharedPreferences(context);
        String gradeDetailString = mSettings.getString(GRADE_DETAIL, "");
        GradeDetailEntity gradeDetailEntity = (GradeDetailEntity) JSONUtils.jsonStringToObject(gradeDetailString, GradeDetailEntity.class );
        return gradeDetailEntity;
    }

    /**
     * Stores the selected index as an int under ITEM_MENU_DEFAULT.
     */
    public static void saveItemMenuDefault(Context context, int selected){
        initSharedPreferences(context);
        mEditor.putInt(ITEM_MENU_DEFAULT, selected);
        mEditor.commit();
    }

    /**
     * Falls back to 2 when no item has been saved yet.
     */
    public static int getItemMenuDefault(Context context){
        initSharedPreferences(context);
        int item = mSettings.getInt(ITEM_MENU_DEFAULT,2);
        return item;
    }

    /**
     * The whole list is serialized by Gson and replaces any list saved earlier; there is no
     * merging.
     */
    public static void savePreferencesCourses(Context context, List<CourseColorEntity> preferencesCourses){
        initSharedPreferences(context);
        String json = new Gson().toJson(preferencesCourses);
        mEditor.putString(PREFERENCES_COURSES, json);
        mEditor.commit();
    }

    public static List<CourseColorEntity> getPreferencesCourses(Context context){
        initSharedPreferences(context);
        String preferencesCourses = mSettings.getString(PREFERENCES_COURSES, "");
        Gson gson = new Gson();
        // The TypeToken keeps the generic element type, so Gson builds CourseColorEntity objects
        // instead of untyped maps.
        Type listType = new TypeToken<List<CourseColorEntity>>(){}.getType();
        // Gson returns null for the empty default string, so callers must handle a null list when
        // nothing has been saved.
        List<CourseColorEntity> courseColorEntities = gson.fromJson(preferencesCourses, listType);
        return courseColorEntities;
    }

    /**
     * Loads the saved list and returns the first entry whose id equals courseId. It returns null
     * when no list is stored or no id matches; for example, ids "A", "B" and "B" searched with "B"
     * return the second entry.
     */
    public static CourseColorEntity getPreferencesCourse(Context context, String courseId){
        initSharedPreferences(context);
        String preferencesCourses = mSettings.getString(PREFERENCES_COURSES, "");
        Gson gson = new Gson();
        Type listType = new TypeToken<List<CourseColorEntity>>(){}.getType();
        List<CourseColorEntity> courseColorEntities = gson.fromJson(preferencesCourses, listType);
        CourseColorEntity course = null;
        // This guards against the null list that Gson produces when the key is missing.
        if (courseColorEntities != null) {
            Iterator<CourseColorEntity> iterator = courseColorEntities.iterator();
            while (iterator.hasNext()) {
                CourseColorEntity courseColorEntity = iterator.next();
                // equals is called on each stored id, so a stored entry must have a non-null id to
                // be compared.
                if (courseColorEntity.getId().equals(courseId)) {
                    course = courseColorEntity;
                    break;
                }
            }
        }
        return course;
    }

    /**
     * Stores the user entity as JSON text; getUserSession reads it back, and SynchronizeCalendar
     * takes the period name from it.
     */
    public static void saveUserSession(Context context, UserEntity userEntity){
        initSharedPreferences(context);

        mEditor.putString(USER_SESSION, JSONUtils.generateJSONObject(userEntity).toString());
        mEditor.commit();
    }


    /**
     * Stores the login response as JSON text under SRRS_SESSION, and getSrrsSession parses it
     * back.
     */
    public static void saveSrrsSession(Context context, LoginSrrsResponse loginSrrs){
        initSharedPreferences(context);

        mEditor.putString(SRRS_SESSION, JSONUtils.generateJSONObject(loginSrrs).toString());
        mEditor.commit();
    }

    public static LoginSrrsResponse getSrrsSession(Context context){
        // Opens the file by name instead of using the cached mSettings, so context must be
        // non-null here.
        String srrsSession = getSharedPreferences(context).getString(SRRS_SESSION, "");
        LoginSrrsResponse srrsSessionResp = (LoginSrrsResponse)JSONUtils.jsonStringToObject(srrsSession, LoginSrrsResponse.class);
        return srrsSessionResp;
    }

    public static void saveAuthorization(Context context, String authorization){
        initSharedPreferences(context);
        mEditor.putString(AUTHORIZATION, authorization);
        mEditor.commit();
    }

    /**
     * putBoolean takes a primitive, so a null state throws when it is unboxed.
     */
    public static void saveStateBirthday(Context context, Boolean state){
        initSharedPreferences(context);
        mEditor.putBoolean(STATE_BIRTHDAY, state);
        mEditor.commit();
    }

    public static Boolean getStateBirthday(Context context){
        // Returns false when no state has been saved.
        Boolean stateBirthday = getSharedPreferences(context).getBoolean(STATE_BIRTHDAY, false);
        return stateBirthday;
    }

    public static void saveMessageBirthday(Context context, String message){
        initSharedPreferences(context);
        mEditor.putString(MESSAGE_BIRTHDAY, message);
        mEditor.commit();
    }

    public static String getMessageBirthday(Context context){
        String message = getSharedPreferences(context).getString(MESSAGE_BIRTHDAY, "");
        return message;
    }

    /**
     * Removes both birthday keys in one edit. apply writes asynchronously, unlike the commit used
     * by the save methods.
     */
    public static void deleteBirthday(Context context) {
        initSharedPreferences(context);
        mEditor.remove(MESSAGE_BIRTHDAY);
        mEditor.remove(STATE_BIRTHDAY);
        mEditor.apply();
    }

    /**
     * Serialized through JSONUtils the same way as the other entity savers; getRegistrationTurn
     * parses it back.
     */
    public static void saveRegistrationTurn(Context context, RegistrationTurnResponse value){
        initSharedPreferences(context);
        mEditor.putString(REGISTRATION_TURN, JSONUtils.generateJSONObject(value).toString());
        mEditor.commit();
    }

    /**
     * The image value is stored as a raw string, with no JSON conversion.
     */
    public static void saveImageEvent(Context context, String valueImage){
        initSharedPreferences(context);
        mEditor.putString(IMAGE_EVENT, valueImage);
        mEditor.commit();
    }

    public static String getImageEvent(Context context){
        String valImageEvent = getSharedPreferences(context).getString(IMAGE_EVENT, "");
        return valImageEvent;
    }


    /**
     * Returns whatever jsonStringToObject produces for the stored text, or for the empty default
     * when nothing is saved.
     */
    public static RegistrationTurnResponse getRegistrationTurn(Context context) {
        String registerTurn = getSharedPreferences(context).getString(REGISTRATION_TURN, "");
        RegistrationTurnResponse response = (RegistrationTurnResponse) JSONUtils.jsonStringToObject(registerTurn, RegistrationTurnResponse.class);
        return response;
    }

    /**
     * Only the registration turn key is removed; other keys are left in place.
     */
    public static void deleteRegistrationTurn(Context context){
        initSharedPreferences(context);
        mEditor.remove(REGISTRATION_TURN);
        mEditor.apply();
    }

    /**
     * Returns the empty string when no authorization has been saved.
     */
    public static String getAuthorization(Context context){
        String authorization = getSharedPreferences(context).getString(AUTHORIZATION, "");
        return  authorization;
    }

    public static UserEntity getUserSession(Context context){
        String suserEntity = getSharedPreferences(context).getString(USER_SESSION, "");
        UserEntity userEntity = (UserEntity) JSONUtils.jsonStringToObject(suserEntity, UserEntity.class);
        return userEntity;
    }

    /**
     * Serialized with JSONUtils; getCookies reads it back through the cached mSettings.
     */
    public static void saveCookies(Context context, CookieEntity cookieEntity){
        initSharedPreferences(context);
        mEditor.putString(COOKIES, JSONUtils.generateJSONObject(cookieEntity).toString());
        mEditor.commit();
    }

    public static CookieEntity getCookies(Context context){
        initSharedPreferences(context);
        String sCookie = mSettings.getString(COOKIES, "");
        CookieEntity cookieEntity = (CookieEntity) JSONUtils.jsonStringToObject(sCookie, CookieEntity.class);
        return cookieEntity;
    }

    /**
     * A null context changes nothing, so mSettings and mEditor keep their earlier values, or stay
     * null if never set. A non-null context always gets a new editor, so pending edits from
     * earlier calls are not reused.
     */
    private static void initSharedPreferences(Context ctx) {
        if(ctx != null) {
            if (mSettings == null) {
                mSettings = ctx.getSharedPreferences(UTP_SP, Context.MODE_PRIVATE);
            }
            mEditor = mSettings.edit();
        }
    }

    /**
     * Stores the grade entity as JSON text under GRADE.
     */
    public static void saveGrade(Context context, GradeEntity gradeEntity){
        initSharedPreferences(context);

        mEditor.putString(GRADE, JSONUtils.generateJSONObject(gradeEntity).toString());
        mEditor.commit();
    }

    public static GradeEntity getGrade(Context context){
        initSharedPreferences(context);
        String gradeString = mSettings.getString(GRADE, "");
        GradeEntity gradeEntity = (GradeEntity) JSONUtils.jsonStringToObject(gradeString, GradeEntity.class );
        return gradeEntity;
    }

    /**
     * Returns a new editor on the same file, separate from the shared mEditor.
     */
    private static SharedPreferences.Editor getEditor(Context context) {
        SharedPreferences preferences = getSharedPreferences(context);
        return preferences.edit();
    }

    /**
     * Opens the same UTP_SP file in private mode each time it is called, with no caching and no
     * null check on context.
     */
    private static SharedPreferences getSharedPreferences(Context context){
        return context.getSharedPreferences(UTP_SP, Context.MODE_PRIVATE);
    }

    /**
     * Stores the note bundle as JSON text under GRADE_NOTES; getUserGradeNotes parses it back.
     */
    public static void saveUserGradeNotes(Context context, BundleGradeNoteEntity bundleGradeNoteEntity){
        initSharedPreferences(context);

        mEditor.putString(GRADE_NOTES, JSONUtils.generateJSONObject(bundleGradeNoteEntity).toString());
        mEditor.commit();
    }

    public static BundleGradeNoteEntity getUserGradeNotes(Context context){
        String sBundleGradeNote = getSharedPreferences(context).getString(GRADE_NOTES, "");
        BundleGradeNoteEntity bundleGradeNoteEntity = (BundleGradeNoteEntity) JSONUtils.jsonStringToObject(sBundleGradeNote, BundleGradeNoteEntity.class);
        return bundleGradeNoteEntity;
    }

    /**
     * clear removes every key in UTP_SP, including SPGCM and the last-update counters, not only
     * the user session.
     */
    public static void clearSession(Context context){
        initSharedPreferences(context);
        mEditor.clear();
        mEditor.commit();
        mEditor.apply();
    }

    /**
     * The id is saved under the SPGCM key in the shared file.
     */
    public static void saveGCMID(Context context, String gcmid){
        initSharedPreferences(context);
        mEditor.putString(SPGCM, gcmid);
        mEditor.commit();
    }

    public static String getGCMID(Context context){
        initSharedPreferences(context);
        // Unlike the other string getters, this one defaults to null, so callers can tell a
        // missing id from a stored one.
        String gcmid = mSettings.getString(SPGCM, null);
        return gcmid;
    }

    /**
     * putInt takes a primitive, so a null value throws when it is unboxed.
     */
    public static void saveScheduleLastUpdate(Context context, Integer scheduleLastUpdate){
        initSharedPreferences(context);
        mEditor.putInt(SCHEDULE_LAST_UPDATE, scheduleLastUpdate);
        mEditor.commit();
    }

    public static Integer getScheduleLastUpdate(Context context){
        initSharedPreferences(context);
        // Returns 0 when no schedule update has been recorded; the value is boxed into the Integer
        // return.
        Integer scheduleLastUpdate = mSettings.getInt(SCHEDULE_LAST_UPDATE, 0);
        return scheduleLastUpdate;
    }

    public static void saveEventLastUpdate(Context context, Integer eventLastUpdate){
        initSharedPreferences(context);
        mEditor.putInt(EVENT_LAST_UPDATE, eventLastUpdate);
        mEditor.commit();
    }

    public static Integer getEventLastUpdate(Context context){
        initSharedPreferences(context);
        Integer eventLastUpdate = mSettings.getInt(EVENT_LAST_UPDATE, 0);
        return eventLastUpdate;
    }

    /**
     * Takes a primitive int, so unlike the schedule and event savers it cannot receive null.
     */
    public static void saveNotificationLastUpdate(Context context, int notificationLastUpdate){
        initSharedPreferences(context);
        mEditor.putInt(NOTIFICATION_LAST_UPDATE, notificationLastUpdate);
        mEditor.commit();
    }

    public static Integer getNotificationLastUpdate(Context context){
        initSharedPreferences(context);
        // Returns 0 when nothing has been stored under NOTIFICATION_LAST_UPDATE.
        Integer notificationLastUpdate = mSettings.getInt(NOTIFICATION_LAST_UPDATE, 0);
        return notificationLastUpdate;
    }

}
