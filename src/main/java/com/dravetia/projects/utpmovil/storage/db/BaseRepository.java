/*
 * Stores JsonEntity rows keyed by a screen string, through the JsonEntity DAO from DatabaseHelper.
 * createUpdate performs the upsert. It looks up the row for the entity's screen with getByIdString
 * and reuses that row's id. If no row exists, it takes one more than the highest id from
 * getLastId, then calls createOrUpdate. Most methods catch SQLException and return 0 or null
 * instead.
 */
package com.dravetia.projects.utpmovil.storage.db;

import android.content.Context;
import android.util.Log;

import com.j256.ormlite.dao.Dao;
import com.dravetia.projects.utpmovil.model.entity.core.JsonEntity;

import java.sql.SQLException;
import java.util.List;

public class BaseRepository {

    private DatabaseHelper dbHelper;
    private Dao<JsonEntity, Integer> jsonDao;

    public BaseRepository(Context context) {
        DatabaseManager dbManager = new DatabaseManager();
        dbHelper = dbManager.getHelper(context);

        try {
            jsonDao = dbHelper.getJsonDao();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns rows inserted, or 0 on error; the exception's message is read but not kept.
     */
    public int create(JsonEntity jsonEntity) {
        try {
            return jsonDao.create(jsonEntity);
        } catch (SQLException e) {
            e.getMessage();
        }

        return 0;
    }


    public int update(JsonEntity jsonEntity) {
        try {
            return jsonDao.update(jsonEntity);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Example: with stored ids 1 and 4 and no row for this screen, getLastId gives 4 and the new
     * id is 5. On an empty table getLastId's default of 1 gives 2. The return value is 0 whether
     * or not the write succeeds.
     */
    public int createUpdate(JsonEntity jsonEntity) {
        try {
            JsonEntity  _jsonEntity = getByIdString(jsonEntity.getScreen());

            if (_jsonEntity !=null)  {
                jsonEntity.setId(_jsonEntity.getId());
            } else {
                int screenId = getLastId();
                jsonEntity.setId(screenId + 1);
            }

            Log.v("dbCreateUp",jsonEntity.toString());

            jsonDao.createOrUpdate(jsonEntity);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public int delete(JsonEntity jsonEntity) {
        try {
            return jsonDao.delete(jsonEntity);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * The first failing delete throws out of the loop, and entries deleted before it stay deleted.
     */
    public void removeAll(List<JsonEntity> jsonEntityList) throws SQLException {


        for (int i = 0; i < jsonEntityList.size(); i++) {
            jsonDao.delete(jsonEntityList.get(i));
        }

    }


    /**
     * Queries twice, first to count and then to take the first match. When several rows share a
     * screen, the first one the database returns wins. Returns null when nothing matches or the
     * query fails.
     */
    public JsonEntity getByIdString(String id) {
        try {
            JsonEntity notificationCourseEntity = null;

            int cant = jsonDao.queryBuilder().where().eq("screen", id).query().size();

            if (cant>0){
                notificationCourseEntity = jsonDao.queryBuilder().where().eq("screen", id).query().get(0);
            }

            return notificationCourseEntity;

        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Sorts by id descending and takes the first row, so it yields the highest id; it stays at 1
     * when the table is empty or the query fails.
     */
    public int getLastId() {

        int id = 1;
        JsonEntity jsonEntity;
        try {
            jsonEntity = jsonDao.queryBuilder().orderBy("id", false).queryForFirst();

            if (jsonEntity !=null) id = jsonEntity.getId();

        } catch (SQLException e) {
            e.printStackTrace();
        }

        return id;
    }

    public List<JsonEntity> findAll() {
        try {
            return jsonDao.queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        }
    }

}
