/*
 * Binds the labor contract screen: a LinearLayout root with a back button, a download-PDF text
 * view, a progress bar, a title and a WebView. The inflate overloads build the tree from
 * labor_contract_activity and pass it to bind. bind resolves the five children in order and only
 * then builds the holder, so all fields are non-null once construction returns.
 */
package com.lordalor.artbook.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.ui.widget.FontTextView;

public final class LaborContractActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final FontTextView downloadPdf;

  /**
   * Fields are final and set once in the constructor, so a binding stays tied to the tree it was
   * built from. Inflating again yields a new binding over newly created views.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final FontTextView title;

  @NonNull
  public final WebView webView;

  private LaborContractActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull FontTextView downloadPdf, @NonNull ProgressBar progress,
      @NonNull FontTextView title, @NonNull WebView webView) {
    this.rootView = rootView;
    this.back = back;
    this.downloadPdf = downloadPdf;
    this.progress = progress;
    this.title = title;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LaborContractActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LaborContractActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.labor_contract_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LaborContractActivityBinding bind(@NonNull View rootView) {
    int id;
    // The search order is back, downloadPdf, progress, title, webView. If both progress and
    // webView were missing, the exception would name progress, because the break happens on the
    // first null.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.downloadPdf;
      FontTextView downloadPdf = ViewBindings.findChildViewById(rootView, id);
      if (downloadPdf == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.title;
      FontTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new LaborContractActivityBinding((LinearLayout) rootView, back, downloadPdf, progress,
          title, webView);
    }
    // getResourceName turns the int id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
