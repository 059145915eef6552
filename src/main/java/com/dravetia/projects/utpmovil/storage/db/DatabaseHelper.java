/*
 * Manages the SQLite file utp.db through ORMLite's open helper. It creates the tables for four
 * entity classes and hands out the DAOs that the repositories use. On any version change it drops
 * all four tables and recreates them empty, so every stored row is lost on upgrade. Each getter
 * creates its DAO on its first call and caches it in a field. close releases the connection and
 * clears part of that cache.
 */
package com.dravetia.projects.utpmovil.storage.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.dravetia.projects.utpmovil.model.entity.core.AccountStateEntity;
import com.dravetia.projects.utpmovil.model.entity.core.JsonEntity;
import com.dravetia.projects.utpmovil.model.entity.core.NotificationCourseEntity;

import java.sql.SQLException;

public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

	private static final String DATABASE_NAME = "utp.db";
	/**
	 * Raising this value makes the framework run onUpgrade on the next open, which wipes every
	 * table.
	 */
	private static final int DATABASE_VERSION = 3;
	private Dao<MediaEntity, Integer> mediaDao = null;
	private Dao<NotificationCourseEntity, Integer> calendarDao = null;
	private Dao<JsonEntity, Integer> jsonDao = null;

	/**
	 * Runtime variants wrap each SQLException in a RuntimeException, so their callers need no
	 * try/catch.
	 */
	private RuntimeExceptionDao<MediaEntity, Integer> mediaRuntimeDao = null;
	private RuntimeExceptionDao<NotificationCourseEntity, Integer> calendarRuntimeDao = null;

	private Dao<AccountStateEntity, Integer> accountStateDao = null;

	private RuntimeExceptionDao<AccountStateEntity, Integer> accountStateRuntimeDao = null;

	public DatabaseHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource) {
		try {
			TableUtils.createTable(connectionSource, MediaEntity.class);
			TableUtils.createTable(connectionSource, NotificationCourseEntity.class);
			TableUtils.createTable(connectionSource, AccountStateEntity.class);
			TableUtils.createTable(connectionSource, JsonEntity.class);
		} catch (SQLException e) {
			Log.e(DatabaseHelper.class.getName(), "can't create database", e);
			throw new RuntimeException(e);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int oldVersion, int newVersion) {
		try {
			TableUtils.dropTable(connectionSource, MediaEntity.class, true);
			TableUtils.dropTable(connectionSource, NotificationCourseEntity.class, true);
			TableUtils.dropTable(connectionSource, AccountStateEntity.class, true);
			TableUtils.dropTable(connectionSource, JsonEntity.class, true);
			// Recreating after the drops leaves the schema matching the current entity classes,
			// with no rows.
			onCreate(sqLiteDatabase, connectionSource);
		} catch (SQLException e) {
			Log.e(DatabaseHelper.class.getName(), "Can't drop database", e);
			throw new RuntimeException(e);
		}
	}

	@Override
	public void close() {
		super.close();
		mediaDao = null;
		calendarDao = null;
		accountStateDao = null;
	}

	public RuntimeExceptionDao<MediaEntity, Integer> getMediaDataDao() {
		if (mediaRuntimeDao == null) {
			mediaRuntimeDao = getRuntimeExceptionDao(MediaEntity.class);
		}
		return mediaRuntimeDao;
	}

	/**
	 * Creates the DAO lazily on the first call and returns the cached one after that;
	 * getCalendarDao, getJsonDao and getAccountStateDao follow the same pattern.
	 */
	public Dao<MediaEntity, Integer> getMediaDao() throws SQLException {
		if (mediaDao == null) {
			mediaDao = getDao(MediaEntity.class);
		}
		return mediaDao;
	}

	public RuntimeExceptionDao<NotificationCourseEntity, Integer> getCalendarDataDao() {
		if (calendarRuntimeDao == null) {
			calendarRuntimeDao = getRuntimeExceptionDao(NotificationCourseEntity.class);
		}
		return calendarRuntimeDao;
	}

	public Dao<NotificationCourseEntity, Integer> getCalendarDao() throws SQLException {
		if (calendarDao == null) {
			calendarDao = getDao(NotificationCourseEntity.class);
		}
		return calendarDao;
	}

    public Dao<JsonEntity, Integer> getJsonDao() throws SQLException {
        if (jsonDao == null) {
			jsonDao = getDao(JsonEntity.class);
        }
		return jsonDao;
    }

	public RuntimeExceptionDao<AccountStateEntity, Integer> getAccountStateDataDao() {
		if (accountStateRuntimeDao == null) {
			accountStateRuntimeDao = getRuntimeExceptionDao(AccountStateEntity.class);
		}
		return accountStateRuntimeDao;
	}

	public Dao<AccountStateEntity, Integer> getAccountStateDao() throws SQLException {
		if (accountStateDao == null) {
			accountStateDao = getDao(AccountStateEntity.class);
		}
		return accountStateDao;
	}
}
