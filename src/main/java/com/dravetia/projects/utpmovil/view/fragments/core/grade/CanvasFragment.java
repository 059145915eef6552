/*
 * Shows the course name from the "ENTITY" argument and loads the URL_CANVAS page into a WebView
 * with JavaScript on, showing vieLoading while a page loads. Views are found in onCreateView. The
 * argument, the WebView setup and the load happen later in onActivityCreated, so the WebView
 * already exists when it is configured. The link row hands the same address to whatever app
 * handles ACTION_VIEW.
 */
package com.dravetia.projects.utpmovil.view.fragments.core.grade;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.dravetia.projects.utpmovil.R;
import com.dravetia.projects.utpmovil.model.entity.core.GradeEntity;
import com.dravetia.projects.utpmovil.utils.StringUtils;

/**
 * Materials of a course that is held in Canvas: the Canvas page is shown in an embedded WebView,
 * and the link under it opens the same page in the browser.
 */
public class CanvasFragment extends Fragment implements View.OnClickListener {

    /**
     * Same address as the Canvas link of the calendar screen.
     */
    private static final String URL_CANVAS = "https://canvas.example/";

    private WebView webViewCanvas;
    private TextView tviCourse;
    private View vieLoading;
    private GradeEntity gradeEntity;

    public CanvasFragment() {
        // Required empty public constructor
    }

    public static CanvasFragment newInstance() {
        CanvasFragment fragment = new CanvasFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_canvas, container, false);
        webViewCanvas = (WebView) view.findViewById(R.id.webViewCanvas);
        tviCourse = (TextView) view.findViewById(R.id.tviCourse);
        vieLoading = view.findViewById(R.id.vieLoading);
        view.findViewById(R.id.llaGoCanvas).setOnClickListener(this);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without arguments or the key, gradeEntity stays null and tviCourse keeps its layout
        // text.
        if (getArguments() != null) {
            gradeEntity = getArguments().getParcelable("ENTITY");
        }
        if (gradeEntity != null) {
            tviCourse.setText(StringUtils.capitalizeNamesUpper(gradeEntity.getCourse_name()));
        }

        WebSettings webSettings = webViewCanvas.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Links stay inside this WebView, as in the mail screen.
        webViewCanvas.setWebViewClient(new Callback());
        webViewCanvas.loadUrl(URL_CANVAS);
    }

    /**
     * Each page start shows vieLoading and each page finish hides it, so the indicator follows
     * every navigation inside the WebView.
     */
    private class Callback extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return false;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            vieLoading.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            vieLoading.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llaGoCanvas:
                // The outside app gets the fixed start address, not the page that is currently
                // open in the WebView.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(URL_CANVAS));
                startActivity(intent);
                break;
        }
    }
}
