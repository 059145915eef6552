/*
 * Binds StadiumDateActivity's views for ButterKnife. bind looks up each required view by id in
 * source, casts it to the field's type and stores it on the target. unbind clears the same eight
 * fields. findRequiredView raises an error when an id is missing, and the string names the field
 * in that error.
 */
package com.dravetia.projects.utpmovil.view.activity.srrs.stadium;

import android.view.View;

import butterknife.ButterKnife;

import com.dravetia.projects.utpmovil.R;

public class StadiumDateActivity$$ViewBinder<T extends com.dravetia.projects.utpmovil.view.activity.srrs.stadium.StadiumDateActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.llaStadiumDate, "field 'llaStadiumDate'");
        target.llaStadiumDate = finder.castView(view, R.id.llaStadiumDate, "field 'llaStadiumDate'");
        view = finder.findRequiredView(source, R.id.viPaDate, "field 'viPaDate'");
        target.viPaDate = finder.castView(view, R.id.viPaDate, "field 'viPaDate'");
        view = finder.findRequiredView(source, R.id.tviTitleBar, "field 'tviTitleBar'");
        target.tviTitleBar = finder.castView(view, R.id.tviTitleBar, "field 'tviTitleBar'");
        view = finder.findRequiredView(source, R.id.iviBackBar, "field 'iviBackBar'");
        target.iviBackBar = finder.castView(view, R.id.iviBackBar, "field 'iviBackBar'");
        // The layout id page_indicator differs from the field name pageIndicator, and the error
        // text uses the field name.
        view = finder.findRequiredView(source, R.id.page_indicator, "field 'pageIndicator'");
        target.pageIndicator = finder.castView(view, R.id.page_indicator, "field 'pageIndicator'");
        view = finder.findRequiredView(source, R.id.llaNotFound, "field 'llaNotFound'");
        target.llaNotFound = finder.castView(view, R.id.llaNotFound, "field 'llaNotFound'");
        view = finder.findRequiredView(source, R.id.textViewMessage, "field 'textViewMessage'");
        target.textViewMessage = finder.castView(view, R.id.textViewMessage, "field 'textViewMessage'");
        view = finder.findRequiredView(source, R.id.vieLoading, "field 'vieLoading'");
        // vieLoading is declared as a plain View, so it is assigned without castView.
        target.vieLoading = view;
    }

    /**
     * Sets each bound field to null so the activity stops holding its views; these fields read as
     * null after unbind.
     */
    @Override public void unbind(T target) {
        target.llaStadiumDate = null;
        target.viPaDate = null;
        target.tviTitleBar = null;
        target.iviBackBar = null;
        target.pageIndicator = null;
        target.llaNotFound = null;
        target.textViewMessage = null;
        target.vieLoading = null;
    }
}
