/*
 * Binds the activity's layout views into its fields and clears them again. bind looks up each
 * required view by id in the given source, casts it to the field's declared type, and assigns it
 * to the activity's package-visible field. unbind sets the same fifteen fields back to null.
 * onCreate calls ButterKnife.bind right after setContentView, so every id must already exist in
 * the inflated layout when bind runs.
 */
package com.dravetia.projects.utpmovil.view.activity.core;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.ButterKnife;

import com.dravetia.projects.utpmovil.R;

public class NotesDetailActivity$$ViewBinder<T extends NotesDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so an id missing from the layout fails binding at once
   * instead of leaving a null field. The quoted description names the field in that failure's
   * message. castView then converts the found View to the field type, such as ImageView,
   * FrameLayout or VideoView.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iviBack, "field 'iviBack'");
    target.iviBack = finder.castView(view, R.id.iviBack, "field 'iviBack'");
    view = finder.findRequiredView(source, R.id.iviPencil, "field 'iviPencil'");
    target.iviPencil = finder.castView(view, R.id.iviPencil, "field 'iviPencil'");
    view = finder.findRequiredView(source, R.id.iviCamera, "field 'iviCamera'");
    target.iviCamera = finder.castView(view, R.id.iviCamera, "field 'iviCamera'");
    view = finder.findRequiredView(source, R.id.iviMultimedia, "field 'iviMultimedia'");
    target.iviMultimedia = finder.castView(view, R.id.iviMultimedia, "field 'iviMultimedia'");
    view = finder.findRequiredView(source, R.id.iviMicrophone, "field 'iviMicrophone'");
    target.iviMicrophone = finder.castView(view, R.id.iviMicrophone, "field 'iviMicrophone'");
    view = finder.findRequiredView(source, R.id.tviAccept, "field 'tviAccept'");
    target.tviAccept = finder.castView(view, R.id.tviAccept, "field 'tviAccept'");
    // vieCustomBar is declared as a plain View, so the found view is assigned directly without a
    // castView step.
    view = finder.findRequiredView(source, R.id.vieCustomBar, "field 'vieCustomBar'");
    target.vieCustomBar = view;
    view = finder.findRequiredView(source, R.id.flaContainer, "field 'flaContainer'");
    target.flaContainer = finder.castView(view, R.id.flaContainer, "field 'flaContainer'");
    view = finder.findRequiredView(source, R.id.flayCamera, "field 'flayCamera'");
    target.flayCamera = finder.castView(view, R.id.flayCamera, "field 'flayCamera'");
    view = finder.findRequiredView(source, R.id.flayVideo, "field 'flayVideo'");
    target.flayVideo = finder.castView(view, R.id.flayVideo, "field 'flayVideo'");
    view = finder.findRequiredView(source, R.id.flayAudio, "field 'flayAudio'");
    target.flayAudio = finder.castView(view, R.id.flayAudio, "field 'flayAudio'");
    view = finder.findRequiredView(source, R.id.iviPhoto, "field 'iviPhoto'");
    target.iviPhoto = finder.castView(view, R.id.iviPhoto, "field 'iviPhoto'");
    view = finder.findRequiredView(source, R.id.vviRecord, "field 'vviRecord'");
    target.vviRecord = finder.castView(view, R.id.vviRecord, "field 'vviRecord'");
    view = finder.findRequiredView(source, R.id.rlayContent, "field 'rlayContent'");
    target.rlayContent = finder.castView(view, R.id.rlayContent, "field 'rlayContent'");
    view = finder.findRequiredView(source, R.id.iviAudio, "field 'iviAudio'");
    target.iviAudio = finder.castView(view, R.id.iviAudio, "field 'iviAudio'");
  }

  /**
   * Clears exactly the fields that bind assigned, so the activity holds no references to views
   * after unbinding.
   */
  @Override public void unbind(T target) {
    target.iviBack = null;
    target.iviPencil = null;
    target.iviCamera = null;
    target.iviMultimedia = null;
    target.iviMicrophone = null;
    target.tviAccept = null;
    target.vieCustomBar = null;
    target.flaContainer = null;
    target.flayCamera = null;
    target.flayVideo = null;
    target.flayAudio = null;
    target.iviPhoto = null;
    target.vviRecord = null;
    target.rlayContent = null;
    target.iviAudio = null;
  }
}
