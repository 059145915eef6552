/*
 * Checks one fixed list of runtime permissions for an activity and requests them when they are not
 * all granted. The outcome is recorded in the public statePermission flag. initPermission sets the
 * flag to true at once when every permission is already granted; otherwise it starts a request.
 * When onRequestPermissionsResult reaches this object, it sets the flag from the returned results.
 * The permission list is built once, in the constructor.
 */
package com.dravetia.projects.utpmovil.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.sybebex.ospcore.ui.BaseAppCompat;

/**
 * Class UserPermission.java
 * Description: Clase para administrar los permisos del usuario
 */

public class UserPermission extends BaseAppCompat
{

    /**
     * Request code passed with the permission request; the result callback receives it back.
     */
    private final int CODE_REQUEST = 10;

    private String[] requestedPermissions;

    public Boolean statePermission = false;

    public UserPermission()
    {

        this.requestedPermissions = getListPermission();
    }

    public void successPermission()
    {
    }

    public void failedPermission()
    {
    }

    private String[] getListPermission()
    {
        return new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.INTERNET,
                Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WAKE_LOCK,
                Manifest.permission.VIBRATE,
                Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.GET_TASKS
        };

    }

    public void initPermission( Activity activity )
    {
        int permissionCheck = 0;
        boolean showRequestPermission = false;

        for( String permisiion : requestedPermissions )
        {
            // Sums the check results. PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the
            // total is 0 only when all ten are granted; two denials give -2.
            permissionCheck += ContextCompat.checkSelfPermission( activity, permisiion );
            // Once any permission needs a rationale, the flag stays true for the rest of the loop.
            if( showRequestPermission || ActivityCompat.shouldShowRequestPermissionRationale( activity, permisiion ) )
            {
                showRequestPermission = true;
            }
            else
            {
                showRequestPermission = false;
            }
        }

        if( permissionCheck != PackageManager.PERMISSION_GRANTED )
        {
            if( showRequestPermission )
            {
                ActivityCompat.requestPermissions(
                        activity,
                        requestedPermissions,
                        CODE_REQUEST
                );
            }
            else
            {
                ActivityCompat.requestPermissions(
                        activity,
                        requestedPermissions,
                        CODE_REQUEST
                );
            }
        }
        else
        {
            statePermission = true;
        }
    }

    @Override
    public void onRequestPermissionsResult( int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults )
    {
        int permiso = 0;

        for( int resultado : grantResults )
        {
            // Same summing as initPermission: any denial makes the total negative.
            permiso += resultado;
        }

        // An empty results array would also sum to 0, so the length check keeps it from counting
        // as granted.
        if( grantResults.length > 0 && permiso == PackageManager.PERMISSION_GRANTED )
        {
            statePermission = true;
        }
        else
        {
            statePermission = false;
        }
    }

}
