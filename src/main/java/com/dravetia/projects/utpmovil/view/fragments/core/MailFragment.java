/*
 * Shows a web mail page inside the fragment. onCreateView inflates and binds the layout, records a
 * log entry, enables JavaScript on the WebView and installs Callback so pages open inside it. It
 * then loads a fixed URL and logs and sends one analytics event.
 */
package com.dravetia.projects.utpmovil.view.fragments.core;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dravetia.projects.utpmovil.R;
import com.dravetia.projects.utpmovil.executor.CallScasLog;
import com.ralsalor.common.WLAnalytics;

import org.json.JSONException;
import org.json.JSONObject;

public class MailFragment extends Fragment {

    //VARIABLES
    private static final String TAG = "MailFragment";
    //VARIABLES VIEW
    @Bind(R.id.webViewMail) WebView webViewMail;
    @Bind(R.id.llaHeaderUtp) CoordinatorLayout llaHeaderUtp;

    public MailFragment() {
        // Required empty public constructor
    }

    public static MailFragment newInstance() {
        MailFragment fragment = new MailFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_email, container, false);
        ButterKnife.bind(this, view);
        initUI();
        CallScasLog.getInstance().registerScasLog(getActivity(),"TCORRE");
        WebSettings webSettings = webViewMail.getSettings();
        // Set before loadUrl so the first page can run its scripts.
        webSettings.setJavaScriptEnabled(true);
        // Callback makes navigation stay inside this WebView rather than going to another app.
        webViewMail.setWebViewClient(new Callback());

        //Loading the mail URL into the WebView

        webViewMail.loadUrl("https://outlook.office365.com/");
        try{
            // The event is logged first and then sent; JSONException comes only from invalid JSON
            // text.
            WLAnalytics.log("Acciones", new JSONObject("{\"Acciones\" : \"email\"}"));
            WLAnalytics.send();
        }catch(JSONException ex){
            ex.printStackTrace();
        }

        return view;

    }

    private class Callback extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning false lets the WebView load every URL itself.
            return false;
        }
    }

    /**
     * Has no body, so the call in onCreateView changes nothing.
     */
    private void initUI() {
    }



}
