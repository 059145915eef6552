/*
 * Copies each view that the profile layout must contain into the matching field of a
 * ProfileFragment, and later clears those same fields. bind looks up every id in the given source
 * through the ButterKnife Finder and casts it to the field's declared type. unbind sets all
 * sixteen fields back to null, so the fragment keeps no view references once the binding ends.
 * Both methods must name the same fields: a field added to only one of them is either never set or
 * never released.
 */
package com.dravetia.projects.utpmovil.view.fragments.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dravetia.projects.utpmovil.R;

/**
 * The bound on T lets the binder write ProfileFragment's package-private view fields directly,
 * which works because both classes share a package.
 */
public class ProfileFragment$$ViewBinder<T extends com.dravetia.projects.utpmovil.view.fragments.core.ProfileFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Every lookup is required: if an id is missing from the layout, findRequiredView fails with a
    // message built from the quoted field text instead of leaving the field null. Lookups run top
    // to bottom, so the first missing id stops binding and leaves every later field unset.
    View view;
    view = finder.findRequiredView(source, R.id.llaHeaderUtp, "field 'llaHeaderUtp'");
    target.llaHeaderUtp = finder.castView(view, R.id.llaHeaderUtp, "field 'llaHeaderUtp'");
    view = finder.findRequiredView(source, R.id.llaConfiguration, "field 'llaConfiguration'");
    target.llaConfiguration = finder.castView(view, R.id.llaConfiguration, "field 'llaConfiguration'");
    view = finder.findRequiredView(source, R.id.iviProfilePicture, "field 'iviProfilePicture'");
    target.iviProfilePicture = finder.castView(view, R.id.iviProfilePicture, "field 'iviProfilePicture'");
    view = finder.findRequiredView(source, R.id.tviCareer, "field 'tviCareer'");
    target.tviCareer = finder.castView(view, R.id.tviCareer, "field 'tviCareer'");
    view = finder.findRequiredView(source, R.id.tviEscuela, "field 'tviEscuela'");
    target.tviEscuela = finder.castView(view, R.id.tviEscuela, "field 'tviEscuela'");
    view = finder.findRequiredView(source, R.id.tviFaculty, "field 'tviFaculty'");
    target.tviFaculty = finder.castView(view, R.id.tviFaculty, "field 'tviFaculty'");
    view = finder.findRequiredView(source, R.id.tviEmail, "field 'tviEmail'");
    target.tviEmail = finder.castView(view, R.id.tviEmail, "field 'tviEmail'");
    view = finder.findRequiredView(source, R.id.tviBirthdate, "field 'tviBirthdate'");
    target.tviBirthdate = finder.castView(view, R.id.tviBirthdate, "field 'tviBirthdate'");
    view = finder.findRequiredView(source, R.id.tviDNI, "field 'tviDNI'");
    target.tviDNI = finder.castView(view, R.id.tviDNI, "field 'tviDNI'");
    view = finder.findRequiredView(source, R.id.tviBonnus, "field 'tviBonnus'");
    target.tviBonnus = finder.castView(view, R.id.tviBonnus, "field 'tviBonnus'");
    view = finder.findRequiredView(source, R.id.tviAverage, "field 'tviAverage'");
    target.tviAverage = finder.castView(view, R.id.tviAverage, "field 'tviAverage'");
    view = finder.findRequiredView(source, R.id.tviHours, "field 'tviHours'");
    target.tviHours = finder.castView(view, R.id.tviHours, "field 'tviHours'");
    view = finder.findRequiredView(source, R.id.tviUserName, "field 'tviUserName'");
    target.tviUserName = finder.castView(view, R.id.tviUserName, "field 'tviUserName'");
    view = finder.findRequiredView(source, R.id.llaySave, "field 'llaySave'");
    // llaySave and vieLoading are declared as plain View, so the found view is stored without a
    // cast.
    target.llaySave = view;
    view = finder.findRequiredView(source, R.id.vieLoading, "field 'vieLoading'");
    target.vieLoading = view;
    view = finder.findRequiredView(source, R.id.iviBadge, "field 'iviBadge'");
    target.iviBadge = finder.castView(view, R.id.iviBadge, "field 'iviBadge'");
  }

  @Override
  public void unbind(T target) {
    // Only the fragment's references are cleared; the views themselves are not changed.
    target.llaHeaderUtp = null;
    target.llaConfiguration = null;
    target.iviProfilePicture = null;
    target.tviCareer = null;
    target.tviEscuela = null;
    target.tviFaculty = null;
    target.tviEmail = null;
    target.tviBirthdate = null;
    target.tviDNI = null;
    target.tviBonnus = null;
    target.tviAverage = null;
    target.tviHours = null;
    target.tviUserName = null;
    target.llaySave = null;
    target.vieLoading = null;
    target.iviBadge = null;
  }
}
