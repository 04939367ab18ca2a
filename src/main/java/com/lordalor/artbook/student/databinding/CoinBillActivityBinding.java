/*
 * Wraps the inflated coin_bill_activity layout and keeps typed references to its LinearLayout root
 * and eleven children. These are two RecyclerViews (expandBillRv and incomeBillRv), a
 * NavigationBar, and two parallel groups (notice and support), each holding a line View, a tab
 * View, a title text view and a RelativeLayout container. inflate inflates the resource and passes
 * the root to bind, which may also be called on an existing view. bind looks up every child once,
 * in a fixed order, and throws on the first one that is missing.
 */
package com.lordalor.artbook.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.ui.widget.FontTextView;
import com.lordalor.artbook.student.ui.widget.NavigationBar;

public final class CoinBillActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The two lists are separate RecyclerViews, so each one keeps its own adapter and scroll state.
   */
  @NonNull
  public final RecyclerView expandBillRv;

  @NonNull
  public final RecyclerView incomeBillRv;

  @NonNull
  public final NavigationBar navigation;

  /**
   * The line and tab children are typed as plain View, so only generic View members are available
   * on them without a cast.
   */
  @NonNull
  public final View noticeLine;

  @NonNull
  public final View noticeTab;

  @NonNull
  public final FontTextView noticeTitle;

  /**
   * The notice fields and the support fields mirror each other one for one: line, tab, title and
   * container.
   */
  @NonNull
  public final RelativeLayout noticeView;

  @NonNull
  public final View supportLine;

  @NonNull
  public final View supportTab;

  @NonNull
  public final FontTextView supportTitle;

  @NonNull
  public final RelativeLayout supportView;

  private CoinBillActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView expandBillRv, @NonNull RecyclerView incomeBillRv,
      @NonNull NavigationBar navigation, @NonNull View noticeLine, @NonNull View noticeTab,
      @NonNull FontTextView noticeTitle, @NonNull RelativeLayout noticeView,
      @NonNull View supportLine, @NonNull View supportTab, @NonNull FontTextView supportTitle,
      @NonNull RelativeLayout supportView) {
    this.rootView = rootView;
    this.expandBillRv = expandBillRv;
    this.incomeBillRv = incomeBillRv;
    this.navigation = navigation;
    this.noticeLine = noticeLine;
    this.noticeTab = noticeTab;
    this.noticeTitle = noticeTitle;
    this.noticeView = noticeView;
    this.supportLine = supportLine;
    this.supportTab = supportTab;
    this.supportTitle = supportTitle;
    this.supportView = supportView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoinBillActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is left unattached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoinBillActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies layout params, and false defers attachment to the branch below;
    // attachToParent true with a null parent would fail at addView.
    View root = inflater.inflate(R.layout.coin_bill_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoinBillActivityBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // Eleven lookups follow in alphabetical order of resource name, from expandBillRv to
      // supportView, and each one sets id before searching so the failure path can name the absent
      // view.
      id = R.id.expandBillRv;
      RecyclerView expandBillRv = ViewBindings.findChildViewById(rootView, id);
      if (expandBillRv == null) {
        break missingId;
      }

      id = R.id.incomeBillRv;
      RecyclerView incomeBillRv = ViewBindings.findChildViewById(rootView, id);
      if (incomeBillRv == null) {
        break missingId;
      }

      id = R.id.navigation;
      NavigationBar navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.noticeLine;
      View noticeLine = ViewBindings.findChildViewById(rootView, id);
      if (noticeLine == null) {
        break missingId;
      }

      id = R.id.noticeTab;
      View noticeTab = ViewBindings.findChildViewById(rootView, id);
      if (noticeTab == null) {
        break missingId;
      }

      id = R.id.noticeTitle;
      FontTextView noticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (noticeTitle == null) {
        break missingId;
      }

      id = R.id.noticeView;
      RelativeLayout noticeView = ViewBindings.findChildViewById(rootView, id);
      if (noticeView == null) {
        break missingId;
      }

      id = R.id.supportLine;
      View supportLine = ViewBindings.findChildViewById(rootView, id);
      if (supportLine == null) {
        break missingId;
      }

      id = R.id.supportTab;
      View supportTab = ViewBindings.findChildViewById(rootView, id);
      if (supportTab == null) {
        break missingId;
      }

      id = R.id.supportTitle;
      FontTextView supportTitle = ViewBindings.findChildViewById(rootView, id);
      if (supportTitle == null) {
        break missingId;
      }

      id = R.id.supportView;
      RelativeLayout supportView = ViewBindings.findChildViewById(rootView, id);
      if (supportView == null) {
        break missingId;
      }

      // Reached only when all eleven children are found; a root that is not a LinearLayout makes
      // the cast throw ClassCastException.
      return new CoinBillActivityBinding((LinearLayout) rootView, expandBillRv, incomeBillRv,
          navigation, noticeLine, noticeTab, noticeTitle, noticeView, supportLine, supportTab,
          supportTitle, supportView);
    }
    // Example: if noticeLine, the fourth lookup, is missing, the three before it have succeeded,
    // id still holds R.id.noticeLine, and the seven later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
