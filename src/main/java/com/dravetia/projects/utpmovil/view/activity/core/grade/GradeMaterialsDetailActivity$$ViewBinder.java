/*
 * Binds the views of GradeMaterialsDetailActivity's layout to that activity's fields, and clears
 * those fields again in unbind. bind looks each id up in source through the finder. Fields typed
 * as plain View take the found view directly. Typed fields go through castView, so a type mismatch
 * is reported with the field's name. ButterKnife's findRequiredView raises an error when an id is
 * absent, so the layout must contain all eleven ids.
 */
package com.dravetia.projects.utpmovil.view.activity.core.grade;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dravetia.projects.utpmovil.R;

/**
 * Grade material detail Binder
 * @param <T> Activity
 */
public class GradeMaterialsDetailActivity$$ViewBinder<T extends GradeMaterialsDetailActivity> implements ButterKnife.ViewBinder<T>{

    /**
     * @param finder finder
     * @param target target
     * @param source source
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. Each lookup passes a description such as "field
        // 'llaHeaderUtp'", which ButterKnife puts in its error message when the view is missing or
        // has the wrong type.
        View view;
        view = (View) finder.findRequiredView(source, R.id.llaHeaderUtp, "field 'llaHeaderUtp'");
        target.llaHeaderUtp = view;

        view = (View) finder.findRequiredView(source, R.id.llaOrderContainer, "field 'llaOrderContainer'");
        target.llaOrderContainer = view;

        view = (View) finder.findRequiredView(source, R.id.iviBackBar, "field 'iviBackBar'");
        target.iviBackBar = view;

        view = (View) finder.findRequiredView(source, R.id.rviDetail, "field 'rviDetail'");
        // The cast result is stored, not view, so rviDetail holds the view typed as RecyclerView.
        target.rviDetail = (RecyclerView) finder.castView(view, R.id.rviDetail, "field 'rviDetail'");

        view = (View) finder.findRequiredView(source, R.id.rlayContent, "field 'rlayContent'");
        target.rlayContent = (RelativeLayout) finder.castView(view, R.id.rlayContent, "field 'rlayContent'");

        view = (View) finder.findRequiredView(source, R.id.vLoading, "field 'vLoading'");
        target.vLoading = view;

        view = (View) finder.findRequiredView(source, R.id.butNombre, "field 'butNombre'");
        target.butNombre = (Button)finder.castView(view, R.id.butNombre, "field 'butNombre'");

        view = (View) finder.findRequiredView(source, R.id.butFecha, "field 'butFecha'");
        target.butFecha = (Button)finder.castView(view, R.id.butFecha, "field 'butFecha'");

        view = (View) finder.findRequiredView(source, R.id.tviTitleBar, "field 'tviTitleBar'");
        target.tviTitleBar = (TextView) finder.castView(view, R.id.tviTitleBar, "field 'tviTitleBar'");

        view = (View) finder.findRequiredView(source, R.id.eteSearchBar, "field 'eteSearchBar'");
        target.eteSearchBar = (EditText) finder.castView(view, R.id.eteSearchBar, "field 'eteSearchBar'");

        view = (View) finder.findRequiredView(source, R.id.iviSearch, "field 'iviSearch'");
        target.iviSearch = (ImageView) finder.castView(view, R.id.iviSearch, "field 'iviSearch'");
    }

    @Override
    public void unbind(T target) {
        // Sets the same eleven fields that bind assigns back to null, so the activity no longer
        // holds references to its views after unbinding.
        target.llaHeaderUtp = null;
        target.llaOrderContainer = null;
        target.iviBackBar = null;
        target.rviDetail = null;
        target.rlayContent = null;
        target.vLoading = null;
        target.butNombre = null;
        target.butFecha = null;
        target.tviTitleBar = null;
        target.eteSearchBar = null;
        target.iviSearch = null;
    }
}
