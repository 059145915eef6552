/*
 * Saves a batch of account-state entities into the local database, then marks each stored row that
 * has a parseable expiration date as calendar-synchronized. synchronize must be called first: it
 * stores the list and builds the repository, and the private steps read both through fields. Data
 * goes from the incoming list through createIfNotExists, is read back with getAllAccountsByState
 * (rows whose calendarState is false), and each row with a yyyy-MM-dd expiration date is rewritten
 * with calendarState set to true.
 */
package com.dravetia.projects.utpmovil.storage;

import android.content.Context;

import com.dravetia.projects.utpmovil.model.entity.core.AccountStateEntity;
import com.dravetia.projects.utpmovil.storage.db.AccountSateRepository;
import com.dravetia.projects.utpmovil.utils.DateHelper;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import static com.dravetia.projects.utpmovil.utils.LogUtils.LOGI;

public class SynchronizePayment {

    private static final String TAG = "SynchronizePayment";
    /**
     * Kept so that each synchronize call can build its own repository.
     */
    private Context context;
    /**
     * Holds the batch from the latest synchronize call; synchronizedData iterates it, so it must
     * be set before that method runs.
     */
    private List<AccountStateEntity> accountStateEntityArrayList;
    /**
     * Replaced on every synchronize call and shared by synchronizedData and synchronizedCalendar.
     */
    private AccountSateRepository accountSateRepository;

    public SynchronizePayment(Context context) {
        this.context = context;
    }

    /**
     * Entry point that fixes the call order: store the batch, open the repository, then insert and
     * mark. A null list fails with NullPointerException at the loop in synchronizedData.
     */
    public void synchronize(List<AccountStateEntity> accountStateEntityArrayList) {
        this.accountStateEntityArrayList = accountStateEntityArrayList;
        // Must be assigned before synchronizedData, which dereferences it in its first loop.
        accountSateRepository = new AccountSateRepository(context);
        synchronizedData();
    }

    private void synchronizedData() {

        for (AccountStateEntity accountStateEntity : accountStateEntityArrayList) {

            LOGI(TAG,"accountStateEntity " + accountStateEntity);
            // ORMLite's createIfNotExists inserts only when no row with the entity's id exists and
            // otherwise returns the stored row, so already-stored accounts keep their old column
            // values.
            accountSateRepository.createIfNotExists(accountStateEntity);

        }
        // The logged count is -1 when the count query fails inside getNumberOfAccounts.
        LOGI(TAG, "synchronizedData " + accountSateRepository.getNumberOfAccounts());
        synchronizedCalendar();

    }

    /**
     * Runs the same marking pass as synchronizedCalendar without building event text, and logs the
     * unmarked-row count before and after the pass.
     */
    private void synchronizedCalendarTest(){

        List<AccountStateEntity> data = accountSateRepository.getAllAccountsByState();

        LOGI(TAG, "1 Synchronized Payment accounts db " + data.size());

        for (AccountStateEntity accountStateEntity : data) {
            Date dateCalendar = DateHelper.getStringToDate(accountStateEntity.getExpirationdate(), "yyyy-MM-dd");

            if (dateCalendar!=null){


                AccountStateEntity nAccountStateEntity = new AccountStateEntity();
                nAccountStateEntity.setPayment_id(accountStateEntity.getPayment_id());
                nAccountStateEntity.setDate(accountStateEntity.getDate());
                nAccountStateEntity.setCalendarState(true);
                nAccountStateEntity.setName(accountStateEntity.getName());
                nAccountStateEntity.setDiscount(accountStateEntity.getDiscount());
                nAccountStateEntity.setType_id(accountStateEntity.getType_id());
                nAccountStateEntity.setType_name(accountStateEntity.getType_name());
                nAccountStateEntity.setAmount(accountStateEntity.getAmount());
                nAccountStateEntity.setExpirationdate(accountStateEntity.getExpirationdate());
                nAccountStateEntity.setPayment_status(accountStateEntity.getPayment_status());

                accountSateRepository.update(nAccountStateEntity);
            }
        }


        final List<AccountStateEntity> data2 = accountSateRepository.getAllAccountsByState();

        LOGI(TAG, "2 Synchronized Payment accounts db " + data2.size());

    }

    private void synchronizedCalendar() {

        // Only rows still at calendarState false come back, so rows marked on an earlier run are
        // not processed again.
        List<AccountStateEntity> data = accountSateRepository.getAllAccountsByState();

        LOGI(TAG, "Synchronized Payment accounts db " + data.size());

        for (AccountStateEntity accountStateEntity : data) {
            String ammount = "S/." + accountStateEntity.getAmount();
            String quoteName = "UTP " + accountStateEntity.simpleQuoteName();
            String description = accountStateEntity.getType_name()+" Estado "+ accountStateEntity.simplePaymentStatus()+" "+ammount;
            // Rows for which DateHelper returns null are left unmarked and will be returned again
            // on the next run.
            Date dateCalendar = DateHelper.getStringToDate(accountStateEntity.getExpirationdate(), "yyyy-MM-dd");

            if (dateCalendar!=null){
                final Calendar calendar = Calendar.getInstance();
                calendar.setTime(dateCalendar);
                final Calendar now = (Calendar) calendar.clone();
                now.add(Calendar.DAY_OF_MONTH,0);

                LOGI(TAG, "addEvent calendar " + calendar.getTime() + " now " + now.getTime());

                // Builds a fresh entity from the listed fields with calendarState forced to true.
                // ORMLite's update rewrites every column of the row matched by id, so any column
                // not copied here is written with a new AccountStateEntity's default value.
                AccountStateEntity nAccountStateEntity = new AccountStateEntity();
                nAccountStateEntity.setPayment_id(accountStateEntity.getPayment_id());
                nAccountStateEntity.setDate(accountStateEntity.getDate());
                nAccountStateEntity.setCalendarState(true);
                nAccountStateEntity.setName(accountStateEntity.getName());
                nAccountStateEntity.setDiscount(accountStateEntity.getDiscount());
                nAccountStateEntity.setType_id(accountStateEntity.getType_id());
                nAccountStateEntity.setType_name(accountStateEntity.getType_name());
                nAccountStateEntity.setAmount(accountStateEntity.getAmount());
                nAccountStateEntity.setExpirationdate(accountStateEntity.getExpirationdate());
                nAccountStateEntity.setPayment_status(accountStateEntity.getPayment_status());

                // On a SQL error the repository returns 0 and the row stays unmarked, so the next
                // synchronization retries it.
                accountSateRepository.update(nAccountStateEntity);
            }
        }

    }

}
