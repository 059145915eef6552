/*
 * A support-library Fragment that implements OnHttpClientUIResponse with empty JSON, string and
 * error callbacks, so subclasses override only the ones they need. A connection failure is logged
 * and then shown to the user as an AlertDFragment error dialog.
 */
package com.sybebex.ospcore.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.Log;

import com.android.volley.VolleyError;
import com.sybebex.ospcore.http.OnHttpClientUIResponse;
import com.sybebex.ospcore.ui.dialog.AlertDFragment;

import org.json.JSONObject;

/**
 * Base Fragment class
 */
public class BaseHttpFragment extends Fragment implements OnHttpClientUIResponse {

    private static final String TAG = "BaseHttpFragment";

    @Override
    public void onResponse(JSONObject response, int postCode) {

    }

    @Override
    public void onStringResponse(String response, int postCode) {

    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }

    @Override
    public void onErrorConnection(Object mensajes) {
        Log.d(TAG, "sin conexión ");
        // getActivity() is null when the fragment is detached, so no dialog is shown if a
        // callback arrives after detach.
        if (getActivity() == null) {
            return;
        }
        // The dialog is attached through the host activity's support FragmentManager under the tag
        // "dialog". The mensajes argument is not read.
        FragmentManager fm = getActivity().getSupportFragmentManager();

        AlertDFragment errorFragment = AlertDFragment.newInstance("Error de conexión", "Se ha producido un fallo de conexión.");
        errorFragment.show(fm, "dialog");
    }
}
