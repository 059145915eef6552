/*
 * Gives access to NotificationCourseEntity rows through the calendar DAO from DatabaseHelper.
 * Besides create, update, upsert and delete, it looks rows up by schedule_id or periodName and
 * lists them newest first by added_date. As in the other repositories, each SQLException becomes
 * 0, null or -1 instead of propagating. removeAll deletes only the entries whose isFlag_db is
 * false.
 */
package com.dravetia.projects.utpmovil.storage.db;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.dravetia.projects.utpmovil.model.entity.core.NotificationCourseEntity;

import java.sql.SQLException;
import java.util.List;

public class CalendarRepository {


    private DatabaseHelper dbHelper;
    /**
     * Stays null if the DAO lookup in the constructor throws.
     */
    private Dao<NotificationCourseEntity, Integer> calendarDao;

    public CalendarRepository(Context context) {
        DatabaseManager dbManager = new DatabaseManager();
        dbHelper = dbManager.getHelper(context);

        try {
            calendarDao = dbHelper.getCalendarDao();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the number of rows inserted, or 0 on failure; the exception's message is read but
     * discarded.
     */
    public int create(NotificationCourseEntity nofication) {
        try {
            return calendarDao.create(nofication);
        } catch (SQLException e) {
            e.getMessage();
        }

        return 0;
    }


    public int update(NotificationCourseEntity nofication) {
        try {
            return calendarDao.update(nofication);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * createOrUpdate inserts or updates depending on whether the entity's id is already stored;
     * this wrapper always returns 0, so the result does not report success.
     */
    public int createUpdate(NotificationCourseEntity nofication) {
        try {
            calendarDao.createOrUpdate(nofication);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public int delete(NotificationCourseEntity nofication) {
        try {
            return calendarDao.delete(nofication);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Entries whose isFlag_db is true are kept. A SQLException stops the loop and propagates,
     * while rows already deleted stay deleted.
     */
    public void removeAll(List<NotificationCourseEntity> notificationCourseEntityList) throws SQLException {


        for (int i = 0; i < notificationCourseEntityList.size(); i++) {

            if (!notificationCourseEntityList.get(i).isFlag_db()){
                calendarDao.delete(notificationCourseEntityList.get(i));
            }


        }

    }

    /**
     * Returns null both for an unknown id and for a failed query.
     */
    public NotificationCourseEntity getById(int id) {
        try {
            return calendarDao.queryForId(id);
        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Counts the matches for schedule_id, then reruns the query and returns its first row. It
     * returns null when there is no match or an error occurs.
     */
    public NotificationCourseEntity getByIdString(String id) {
        try {
            NotificationCourseEntity notificationCourseEntity = null;

            int cant = calendarDao.queryBuilder().where().eq("schedule_id", id).query().size();

            if (cant>0) notificationCourseEntity = calendarDao.queryBuilder().where().eq("schedule_id", id).query().get(0);

            return notificationCourseEntity;
        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        }
    }

    public List<NotificationCourseEntity> findAll() {
        try {
            return calendarDao.queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * An ORMLite query with no matches yields an empty list, so null here means the query failed.
     */
    public List<NotificationCourseEntity> findAllByPeriod(String periodName) {
        try {

            return calendarDao.queryBuilder().where().eq("periodName", periodName).query();

        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns the whole table with the most recently added rows first.
     */
    public List<NotificationCourseEntity> getRecentAll() {
        QueryBuilder<NotificationCourseEntity, Integer> queryBuilder =
                calendarDao.queryBuilder();

        try {
            queryBuilder.orderBy("added_date", false);
            PreparedQuery<NotificationCourseEntity> preparedQuery = queryBuilder.prepare();

            return calendarDao.query(preparedQuery);
        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * -1 marks a failed count, kept apart from 0 for an empty table.
     */
    public long getNumberOfNotes() {
        long count = -1;

        QueryBuilder<NotificationCourseEntity, Integer> queryBuilder =
                calendarDao.queryBuilder();
        try {
            count = queryBuilder.countOf();
        } catch (SQLException e) {
            // Do nothing
        }

        return count;
    }

    /**
     * Counts below 1 fall back to 10: getRecentEvents(0) returns up to the 10 newest rows, and
     * getRecentEvents(3) up to 3.
     */
    public List<NotificationCourseEntity> getRecentEvents(long count) {
        if (count < 1)
            count = 10;

        QueryBuilder<NotificationCourseEntity, Integer> queryBuilder =
                calendarDao.queryBuilder();
        try {
            queryBuilder.orderBy("added_date", false);
            queryBuilder.limit(count);
            PreparedQuery<NotificationCourseEntity> preparedQuery = queryBuilder.prepare();

            return calendarDao.query(preparedQuery);
        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        }
    }


}
