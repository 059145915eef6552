/*
 * Wraps an ORMLite Dao for MediaEntity rows and exposes insert, update, delete and query methods
 * over it. The constructor gets the Dao from the helper that DatabaseManager returns. Every method
 * turns a SQLException into a sentinel result instead of throwing: 0 for write counts, null for
 * lookups and lists, and -1 for the count. The ordered queries sort on the added_date column in
 * descending order, so the newest rows come first.
 */
package com.dravetia.projects.utpmovil.storage.db;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.util.List;

public class MediaRepository {
    private DatabaseHelper dbHelper;
    /**
     * Dao for MediaEntity rows keyed by Integer id; it is set once in the constructor and used by
     * every method.
     */
    private Dao<MediaEntity, Integer> noteDao;

    public MediaRepository(Context context) {
        DatabaseManager dbManager = new DatabaseManager();
        dbHelper = dbManager.getHelper(context);

        try {
            // If fetching the Dao throws, the exception is printed and the field stays unassigned.
            noteDao = dbHelper.getMediaDao();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the row count ORMLite reports for the insert, or 0 when it throws; unlike the other
     * writes, this one does not print the exception.
     */
    public int create(MediaEntity note) {
        try {
            return noteDao.create(note);
        } catch (SQLException e) {
            return 0;
        }
    }

    public int update(MediaEntity note) {
        try {
            return noteDao.update(note);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public int delete(MediaEntity note) {
        try {
            return noteDao.delete(note);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Looks up a row by primary key and returns null both when no row has that id and when the
     * query fails.
     */
    public MediaEntity getById(int id) {
        try {
            return noteDao.queryForId(id);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    public List<MediaEntity> findAll() {
        try {
            return noteDao.queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    public List<MediaEntity> getRecentAll() {
        QueryBuilder<MediaEntity, Integer> qb = noteDao.queryBuilder();

        try {
            // Passing false selects descending order, so the most recently added row comes first.
            qb.orderBy("added_date",false);
            PreparedQuery<MediaEntity> preparedQuery = qb.prepare();
            List<MediaEntity> allQueryOrderDesc = noteDao.query(preparedQuery);
            return allQueryOrderDesc;
        } catch (SQLException e) {
            e.printStackTrace();
        }

        return null;
    }

    public List<MediaEntity> getAllByCourseId(String courseId) {
        QueryBuilder<MediaEntity, Integer> qb = noteDao.queryBuilder();

        try {
            // Matches course_id exactly; no ORDER BY is added, so rows come back in whatever order
            // the database returns them.
            qb.where().eq("course_id",courseId);

            PreparedQuery<MediaEntity> preparedQuery = qb.prepare();
            List<MediaEntity> allQueryOrderDesc = noteDao.query(preparedQuery);
            return allQueryOrderDesc;
        } catch (SQLException e) {
            e.printStackTrace();
        }

        return null;
    }

    public List<MediaEntity> getRecentAllByCourseId(String courseId) {
        QueryBuilder<MediaEntity, Integer> qb = noteDao.queryBuilder();

        try {
            // The filter and the ordering go into one statement: only rows for this course, newest
            // first.
            qb.where().eq("course_id",courseId);
            qb.orderBy("added_date",false);

            PreparedQuery<MediaEntity> preparedQuery = qb.prepare();
            List<MediaEntity> allQueryOrderDesc = noteDao.query(preparedQuery);
            return allQueryOrderDesc;
        } catch (SQLException e) {
            e.printStackTrace();
        }

        return null;
    }

    public long getNumberOfNotes() {
        QueryBuilder<MediaEntity, Integer> qb = noteDao.queryBuilder();

        try {
            // countOf on an unfiltered builder counts every MediaEntity row. A failure returns -1,
            // so callers can tell it apart from the 0 of an empty table.
            long count = qb.countOf();
            return count;
        } catch (SQLException e) {
        }

        return -1;
    }

    public List<MediaEntity> getRecentNotes(long limit) {
        // Fall back to 10 notes when no positive limit is given
        if (limit < 1) {
            limit = 10;
        }

        QueryBuilder<MediaEntity, Integer> qb = noteDao.queryBuilder();

        try {
            qb.orderBy("added_date",false);
            // For example, a limit of 0 or -5 becomes 10, while a limit of 3 returns the three
            // newest rows.
            qb.limit(limit);

            PreparedQuery<MediaEntity> preparedQuery = qb.prepare();
            List<MediaEntity> allQueryOrderDesc = noteDao.query(preparedQuery);
            return allQueryOrderDesc;
        } catch (SQLException e) {
            e.printStackTrace();
        }

        return null;
    }
}
