/*
 * Binds the notes field, character counter, back arrow, accept button and message text of the
 * report notification screen to the activity, and nulls each reference on unbind. bind looks the
 * views up in this order and stops at the first one missing from the layout.
 */
package com.dravetia.projects.utpmovil.view.activity.core.reports;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dravetia.projects.utpmovil.R;

public class ReportNotificationActivity$$ViewBinder<T extends com.dravetia.projects.utpmovil.view.activity.core.reports.ReportNotificationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.eteNotes, "field 'eteNotes'");
    target.eteNotes = finder.castView(view, R.id.eteNotes, "field 'eteNotes'");
    view = finder.findRequiredView(source, R.id.tviCharacterCounter, "field 'tviCharacterCounter'");
    target.tviCharacterCounter = finder.castView(view, R.id.tviCharacterCounter, "field 'tviCharacterCounter'");
    view = finder.findRequiredView(source, R.id.iviBackBar, "field 'iviBackBar'");
    target.iviBackBar = finder.castView(view, R.id.iviBackBar, "field 'iviBackBar'");
    // tviAccept is a TextView that acts as the accept button; the activity sets its click handler
    // after binding.
    view = finder.findRequiredView(source, R.id.tviAccept, "field 'tviAccept'");
    target.tviAccept = finder.castView(view, R.id.tviAccept, "field 'tviAccept'");
    view = finder.findRequiredView(source, R.id.tviMessage, "field 'tviMessage'");
    target.tviMessage = finder.castView(view, R.id.tviMessage, "field 'tviMessage'");
  }

  /**
   * Clearing the fields lets the views be released once the activity no longer uses them.
   */
  @Override public void unbind(T target) {
    target.eteNotes = null;
    target.tviCharacterCounter = null;
    target.iviBackBar = null;
    target.tviAccept = null;
    target.tviMessage = null;
  }
}
