/*
 * Wraps the agreement dialog layout: a RelativeLayout root holding two CheckBox views, agree and
 * close, and two TextView views, content and title. inflate builds the view tree from the layout
 * resource and hands its root to bind. bind resolves the four children by ID before calling the
 * private constructor.
 */
package com.lordalor.artbook.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordalor.artbook.student.R;

/**
 * A view binding class for the layout {@link R.layout#welcome_agreement_dialog_view}.
 */
public final class WelcomeAgreementDialogViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox agree;

  @NonNull
  public final CheckBox close;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView title;

  private WelcomeAgreementDialogViewBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox agree, @NonNull CheckBox close, @NonNull TextView content,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.agree = agree;
    this.close = close;
    this.content = content;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelcomeAgreementDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated without parent layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelcomeAgreementDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the dialog's root rather than the parent; a caller asking
    // for attachToParent must pass a non-null parent.
    View root = inflater.inflate(R.layout.welcome_agreement_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelcomeAgreementDialogViewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so on a break it holds the first missing ID. The order agree,
    // close, content, title decides which one is reported when several are absent; with both close
    // and title missing, the message names close.
    missingId: {
      id = R.id.agree;
      CheckBox agree = ViewBindings.findChildViewById(rootView, id);
      if (agree == null) {
        break missingId;
      }

      id = R.id.close;
      CheckBox close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new WelcomeAgreementDialogViewBinding((RelativeLayout) rootView, agree, close, content,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
