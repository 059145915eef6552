/*
 * Wraps the ORMLite DAO for AccountStateEntity rows, taken from the shared DatabaseHelper, and
 * turns each SQLException into a fallback value of 0, null or -1 instead of letting it propagate.
 * Writes go through the create, update and delete wrappers. Reads filter on calendarState being
 * false, optionally also by student_id. Callers see a failure only as one of these values,
 * together with a printed stack trace in some methods.
 */
package com.dravetia.projects.utpmovil.storage.db;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.dravetia.projects.utpmovil.model.entity.core.AccountStateEntity;

import java.sql.SQLException;
import java.util.List;

public class AccountSateRepository {


    private DatabaseHelper dbHelper;
    private Dao<AccountStateEntity, Integer> accountStateDao;

    /**
     * If the DAO lookup throws, accountStateDao stays null for the life of this instance.
     */
    public AccountSateRepository(Context context) {
        DatabaseManager dbManager = new DatabaseManager();
        dbHelper = dbManager.getHelper(context);

        try {
            accountStateDao = dbHelper.getAccountStateDao();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the number of rows inserted, or 0 when the insert throws.
     */
    public int create(AccountStateEntity nofication) {
        try {
            return accountStateDao.create(nofication);
        } catch (SQLException e) {
        }

        return 0;
    }

    /**
     * Returns the row already stored under the entity's id when there is one, the argument after
     * inserting it otherwise, or null on error.
     */
    public AccountStateEntity createIfNotExists(AccountStateEntity nofication) {
        AccountStateEntity accountStateEntity = null;
        try {
            accountStateEntity =  accountStateDao.createIfNotExists(nofication);
        } catch (SQLException e) {
        }

        return accountStateEntity;
    }

    /**
     * The DAO's status is discarded and 0 is returned in every case, so the result does not report
     * success.
     */
    public int createOrUpdate(AccountStateEntity nofication) {
        try {
            accountStateDao.createOrUpdate(nofication);
        } catch (SQLException e) {

        }
        return 0;
    }


    /**
     * Returns the number of rows matched by id and rewritten; 0 means no such id or a failed
     * update.
     */
    public int update(AccountStateEntity nofication) {
        try {
            return accountStateDao.update(nofication);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return 0;
    }


    public int delete(AccountStateEntity nofication) {
        try {
            return accountStateDao.delete(nofication);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return 0;
    }


    /**
     * Returns null both when no row has this id and when the query fails.
     */
    public AccountStateEntity getById(int id) {
        try {
            return accountStateDao.queryForId(id);
        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        }
    }

    public List<AccountStateEntity> findAll() {
        try {
            return accountStateDao.queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Builds WHERE calendarState = false, which selects the rows SynchronizePayment has not yet
     * marked.
     */
    public List<AccountStateEntity> getAllAccountsByState() {
        QueryBuilder<AccountStateEntity, Integer> queryBuilder =
                accountStateDao.queryBuilder();

        try {
            queryBuilder.where().eq("calendarState",false);
            PreparedQuery<AccountStateEntity> preparedQuery = queryBuilder.prepare();

            return accountStateDao.query(preparedQuery);
        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        }
    }

    public List<AccountStateEntity> getAllAccountsByStateByUser(String student_id) {
        QueryBuilder<AccountStateEntity, Integer> queryBuilder =
                accountStateDao.queryBuilder();

        try {
            // In ORMLite's builder, and() placed between the two eq calls joins the preceding and
            // following clauses, giving calendarState = false AND student_id = the argument.
            Where<AccountStateEntity, Integer> where = queryBuilder.where();
            where.eq("calendarState",false);
            where.and();
            where.eq("student_id",student_id);
            PreparedQuery<AccountStateEntity> preparedQuery = queryBuilder.prepare();

            return accountStateDao.query(preparedQuery);
        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * -1 stays when counting fails, which keeps a failed count apart from an empty table (0).
     */
    public long getNumberOfAccounts() {
        long count = -1;

        QueryBuilder<AccountStateEntity, Integer> queryBuilder =
                accountStateDao.queryBuilder();
        try {
            count = queryBuilder.countOf();
        } catch (SQLException e) {
            // Do nothing
        }

        return count;
    }
}
