/*
 * Gives typed access to the system_notice_fragment layout: a confirm container, a message
 * container, a RecyclerView, a title and a WebView. inflate creates the layout and hands the root
 * to bind. bind finds each child under the root by id and throws as soon as one is absent, so a
 * returned binding always has every field set. The root is cast to RelativeLayout. The binding
 * holds references only and keeps no state of its own.
 */
package com.lordalor.artbook.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.ui.widget.FontTextView;

public final class SystemNoticeFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound as a RelativeLayout, so the confirm view in this layout must be a RelativeLayout or a
   * subclass; a different widget type makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final RelativeLayout confirm;

  @NonNull
  public final LinearLayout noticeMessageContent;

  @NonNull
  public final RecyclerView noticeRv;

  @NonNull
  public final FontTextView title;

  @NonNull
  public final WebView webview;

  private SystemNoticeFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout confirm, @NonNull LinearLayout noticeMessageContent,
      @NonNull RecyclerView noticeRv, @NonNull FontTextView title, @NonNull WebView webview) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.noticeMessageContent = noticeMessageContent;
    this.noticeRv = noticeRv;
    this.title = title;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SystemNoticeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SystemNoticeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while the view stays detached; addView attaches it only on
    // request, and then parent must not be null.
    View root = inflater.inflate(R.layout.system_notice_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SystemNoticeFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run confirm, noticeMessageContent, noticeRv, title, webview; with noticeRv and
    // webview both missing, the exception names noticeRv.
    missingId: {
      id = R.id.confirm;
      RelativeLayout confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.noticeMessageContent;
      LinearLayout noticeMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (noticeMessageContent == null) {
        break missingId;
      }

      id = R.id.noticeRv;
      RecyclerView noticeRv = ViewBindings.findChildViewById(rootView, id);
      if (noticeRv == null) {
        break missingId;
      }

      id = R.id.title;
      FontTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The root itself is never searched for these ids; ViewBindings.findChildViewById looks only
      // among its descendants, so the root needs no id of its own.
      return new SystemNoticeFragmentBinding((RelativeLayout) rootView, confirm, noticeMessageContent,
          noticeRv, title, webview);
    }
    // Turns the failing numeric id back into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
