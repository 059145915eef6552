/*
 * Decides whether today is the user's birthday and saves the result and a greeting through
 * PreferencesHelper, so later reads come from preferences rather than from fields.
 * validateBirthdate has to run first, and getStateBrithdate and getMessage_birthdate only read
 * back what it saved.
 */
package com.dravetia.projects.utpmovil.presenter.core;

import android.content.Context;

import com.dravetia.projects.utpmovil.storage.PreferencesHelper;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class BirthdatePresenter {
    private Boolean stateBirthdate=false;
    /**
     * getInstance keeps the first instance and the Context it was built with, and later calls
     * ignore their argument.
     */
    private static BirthdatePresenter instance;
    private String dateSO;
    private SimpleDateFormat simpleDateFormat;
    private final String greeting="¡Feliz cumpleaños";
    private final String ending=", que pases un gran día!";
    private String message_birthdate;
    private final String patternDate="MM-dd";
    private final Context context;

    public BirthdatePresenter(Context context) {
        this.context = context;
        simpleDateFormat = new SimpleDateFormat(patternDate);
    }

    public static BirthdatePresenter getInstance(Context context) {
        if (instance == null) {
            instance = new BirthdatePresenter(context);
        }

        return instance;
    }

    public void validateBirthdate(String birthday,String name){
        if(birthday!=null){
            Calendar calendar=Calendar.getInstance();
            dateSO=simpleDateFormat.format(calendar.getTime());
            String[] datesUser=birthday.split("-");
            // The birthday is expected as year-month-day: "1990-05-17" yields "05-17", which
            // matches only when today formats as 05-17. A string with fewer than three parts
            // throws ArrayIndexOutOfBoundsException.
            String date=datesUser[1]+"-"+datesUser[2];
            if(dateSO.equals(date)){
                stateBirthdate=true;
                name=formatName(name);
                message_birthdate=greeting+" "+name+ending;
            }else{
                stateBirthdate=false;
            }
        }else{
            stateBirthdate=false;
        }
        PreferencesHelper.saveStateBirthday(context,stateBirthdate);
        // The message is saved even when the dates did not match, and in that case
        // message_birthdate holds whatever an earlier call left, or null.
        PreferencesHelper.saveMessageBirthday(context,message_birthdate);
    }

    /**
     * Capitalizes each space-separated word, so "JUAN perez" becomes "Juan Perez"; an empty word,
     * as from two adjacent spaces, makes charAt(0) throw.
     */
    private String formatName(String name){
        String[] splitName=name.split(" ");
        StringBuffer resultName=new StringBuffer();
        for(int i=0;i<splitName.length;i++){
            resultName.append(Character.toUpperCase(splitName[i].charAt(0)));
            resultName.append(splitName[i].toLowerCase().substring(1));
            if(i<splitName.length-1){
                resultName.append(" ");
            }
        }
        return resultName.toString();
    }

    public Boolean getStateBrithdate(){
        return PreferencesHelper.getStateBirthday(context);
    }

    public String getMessage_birthdate(){
        return PreferencesHelper.getMessageBirthday(context);
    }
}
