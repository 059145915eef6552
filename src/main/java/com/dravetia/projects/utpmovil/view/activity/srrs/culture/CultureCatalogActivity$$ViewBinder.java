/*
 * Connects the views of CultureCatalogActivity's layout to its fields. bind looks up each required
 * view by id in source and casts it to the field's type, and unbind sets all eight fields back to
 * null so the activity stops referencing its views. Every lookup uses findRequiredView, so a
 * layout missing any of these ids fails inside bind instead of leaving a field null.
 */
package com.dravetia.projects.utpmovil.view.activity.srrs.culture;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dravetia.projects.utpmovil.R;

/**
 * Generic in the activity type so bind can assign the activity's package-visible fields directly.
 */
public class CultureCatalogActivity$$ViewBinder<T extends com.dravetia.projects.utpmovil.view.activity.srrs.culture.CultureCatalogActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tabsEvents, "field 'tabsEvents'");
        target.tabsEvents = finder.castView(view, R.id.tabsEvents, "field 'tabsEvents'");
        // The quoted field name is used only in error text, which is why it can differ from the id
        // name viPaEvents.
        view = finder.findRequiredView(source, R.id.viPaEvents, "field 'viewPager'");
        target.viewPager = finder.castView(view, R.id.viPaEvents, "field 'viewPager'");
        view = finder.findRequiredView(source, R.id.tviTitleBar, "field 'tviTitleBar'");
        target.tviTitleBar = finder.castView(view, R.id.tviTitleBar, "field 'tviTitleBar'");
        view = finder.findRequiredView(source, R.id.iviBackBar, "field 'iviBackBar'");
        target.iviBackBar = finder.castView(view, R.id.iviBackBar, "field 'iviBackBar'");
        view = finder.findRequiredView(source, R.id.vieLoading, "field 'vieLoading'");
        // vieLoading is declared as a plain View, so the found view is assigned without a cast.
        target.vieLoading = view;
        view = finder.findRequiredView(source, R.id.llaCultureCatalog, "field 'llaCultureCatalog'");
        target.llaCultureCatalog = finder.castView(view, R.id.llaCultureCatalog, "field 'llaCultureCatalog'");
        view = finder.findRequiredView(source, R.id.llaNotFound, "field 'llaNotFound'");
        target.llaNotFound = finder.castView(view, R.id.llaNotFound, "field 'llaNotFound'");
        view = finder.findRequiredView(source, R.id.textViewMessage, "field 'textViewMessage'");
        target.textViewMessage = finder.castView(view, R.id.textViewMessage, "field 'textViewMessage'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields in the same order they were bound keeps bind and unbind easy to
        // compare when a field is added.
        target.tabsEvents = null;
        target.viewPager = null;
        target.tviTitleBar = null;
        target.iviBackBar = null;
        target.vieLoading = null;
        target.llaCultureCatalog = null;
        target.llaNotFound = null;
        target.textViewMessage = null;
    }
}
