/*
 * Binds the header layout and the mail WebView of a MailFragment from source, failing when either
 * id is missing, and clears both fields on unbind.
 */
package com.dravetia.projects.utpmovil.view.fragments.core;

import android.view.View;

import butterknife.ButterKnife;

import com.dravetia.projects.utpmovil.R;

public class MailFragment$$ViewBinder<T extends MailFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.llaHeaderUtp, "field 'llaHeaderUtp'");
    target.llaHeaderUtp = finder.castView(view, R.id.llaHeaderUtp, "field 'llaHeaderUtp'");
    view = finder.findRequiredView(source, R.id.webViewMail, "field 'webViewMail'");
    target.webViewMail = finder.castView(view, R.id.webViewMail, "field 'webViewMail'");
  }

  @Override
  public void unbind(T target) {
    target.llaHeaderUtp = null;
    // Clearing the WebView field lets the fragment drop the old view tree.
    target.webViewMail = null;
  }
}
