/*
 * Waits three seconds on an IntentService worker thread, then picks which dialog the main screen
 * should show and announces it in a broadcast with action ACTION_PROGRESO. An active registration
 * turn takes priority over a birthday message. A fallback flag is sent when neither applies.
 * setUpdateListener must be called before any intent is handled, since that static activity is the
 * context used to read stored data and the birthday presenter.
 */
package com.dravetia.projects.utpmovil.service;

import android.app.IntentService;
import android.content.Intent;
import android.support.annotation.Nullable;

import com.dravetia.projects.utpmovil.model.response.core.RegistrationTurnResponse;
import com.dravetia.projects.utpmovil.presenter.core.BirthdatePresenter;
import com.dravetia.projects.utpmovil.storage.PreferencesHelper;
import com.dravetia.projects.utpmovil.view.activity.core.MainActivity;

/**
 * Servicio para verificar si el estudiante cuenta con un turno activo
 */

public class RegistrationTurnService extends IntentService {

    /**
     * Set only by setUpdateListener; every intent the service handles uses it as its context.
     */
    private static MainActivity mContext;
    public static final String ACTION_PROGRESO = "ACTION_PROGRESO";

    public RegistrationTurnService(){
        super("RegistrationTurnService");
    }

    public static void setUpdateListener(MainActivity context){
        mContext = context;
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        // The wait comes before any stored data is read, so the broadcast goes out at least three
        // seconds after the intent unless the sleep is interrupted.
        timerTask();
        RegistrationTurnResponse response = PreferencesHelper.getRegistrationTurn(mContext);
        boolean stateBirthday = BirthdatePresenter.getInstance(mContext).getStateBrithdate();
        String  messageBirthday = BirthdatePresenter.getInstance(mContext).getMessage_birthdate();
        Intent goIntent  = new Intent();
        goIntent.setAction(ACTION_PROGRESO);
        // FLAG_DIALOG 2 with TURN_DATE needs a stored response with a turn present and an active
        // flag other than "0". For example, flag "1" selects this branch even when the birthday
        // state is true.
        if(response !=null && response.getData().getEnrollment_turn() != null && !response.getData().getFlagactive().equals("0")){
            goIntent.putExtra("FLAG_DIALOG",2);
            goIntent.putExtra("TURN_DATE", response.getData().getEnrollment_turn());
        }else if(stateBirthday){
            goIntent.putExtra("FLAG_DIALOG", 3);
            goIntent.putExtra("MESSAGE_BIRTHDAY", messageBirthday);
        }else{
            goIntent.putExtra("FLAG_DIALOG", 9);
        }
        // Receivers filter on ACTION_PROGRESO and read FLAG_DIALOG; which other extra is present
        // depends on the branch taken.
        sendBroadcast(goIntent);
    }

    private void timerTask(){
        try{
            Thread.sleep(3000);
        }catch (InterruptedException e){ }
    }
}
