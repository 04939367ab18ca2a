/*
 * Wraps the inflated good_order_fragment layout so callers get typed, non-null references to its
 * RecyclerView and twenty other child views instead of calling findViewById themselves. Callers
 * enter through either inflate overload, which inflates the layout and hands the root to bind, or
 * call bind directly on an already inflated view. bind looks up every required child in a fixed
 * order. It then either builds the binding through the private constructor or throws, naming the
 * first id it could not find. Once built, the binding holds the same view objects for its
 * lifetime, since every field is final.
 */
package com.lordalor.artbook.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.ui.widget.FontTextView;

public final class GoodOrderFragmentBinding implements ViewBinding {
  /**
   * The layout's top-level view; kept private and handed out only through getRoot, so callers
   * reach it as a RelativeLayout without a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Fields come in groups of four (Line, Tab, Title and View) for each of the prefixes all,
   * received, refund, waitReceive and waitSend. Each one is bound by its own id, so these are
   * twenty separate lookups even though they follow one pattern.
   */
  @NonNull
  public final View allLine;

  @NonNull
  public final View allTab;

  @NonNull
  public final FontTextView allTitle;

  @NonNull
  public final RelativeLayout allView;

  /**
   * The only RecyclerView in this binding; it is bound from id goodOrderRv like any other child,
   * and nothing here sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView goodOrderRv;

  @NonNull
  public final View receivedLine;

  @NonNull
  public final View receivedTab;

  @NonNull
  public final FontTextView receivedTitle;

  @NonNull
  public final RelativeLayout receivedView;

  @NonNull
  public final View refundLine;

  @NonNull
  public final View refundTab;

  @NonNull
  public final FontTextView refundTitle;

  @NonNull
  public final RelativeLayout refundView;

  @NonNull
  public final View waitReceiveLine;

  @NonNull
  public final View waitReceiveTab;

  @NonNull
  public final FontTextView waitReceiveTitle;

  @NonNull
  public final RelativeLayout waitReceiveView;

  @NonNull
  public final View waitSendLine;

  @NonNull
  public final View waitSendTab;

  @NonNull
  public final FontTextView waitSendTitle;

  @NonNull
  public final RelativeLayout waitSendView;

  /**
   * Private, so the only way to get an instance is through bind, which has already confirmed every
   * argument non-null. The argument order must match the call in bind exactly, because many
   * parameters share the type View and a swap would still compile.
   */
  private GoodOrderFragmentBinding(@NonNull RelativeLayout rootView, @NonNull View allLine,
      @NonNull View allTab, @NonNull FontTextView allTitle, @NonNull RelativeLayout allView,
      @NonNull RecyclerView goodOrderRv, @NonNull View receivedLine, @NonNull View receivedTab,
      @NonNull FontTextView receivedTitle, @NonNull RelativeLayout receivedView,
      @NonNull View refundLine, @NonNull View refundTab, @NonNull FontTextView refundTitle,
      @NonNull RelativeLayout refundView, @NonNull View waitReceiveLine,
      @NonNull View waitReceiveTab, @NonNull FontTextView waitReceiveTitle,
      @NonNull RelativeLayout waitReceiveView, @NonNull View waitSendLine,
      @NonNull View waitSendTab, @NonNull FontTextView waitSendTitle,
      @NonNull RelativeLayout waitSendView) {
    this.rootView = rootView;
    this.allLine = allLine;
    this.allTab = allTab;
    this.allTitle = allTitle;
    this.allView = allView;
    this.goodOrderRv = goodOrderRv;
    this.receivedLine = receivedLine;
    this.receivedTab = receivedTab;
    this.receivedTitle = receivedTitle;
    this.receivedView = receivedView;
    this.refundLine = refundLine;
    this.refundTab = refundTab;
    this.refundTitle = refundTitle;
    this.refundView = refundView;
    this.waitReceiveLine = waitReceiveLine;
    this.waitReceiveTab = waitReceiveTab;
    this.waitReceiveTitle = waitReceiveTitle;
    this.waitReceiveView = waitReceiveView;
    this.waitSendLine = waitSendLine;
    this.waitSendTab = waitSendTab;
    this.waitSendTitle = waitSendTitle;
    this.waitSendView = waitSendView;
  }

  /**
   * Narrows the View returned by ViewBinding.getRoot to RelativeLayout, which holds because bind
   * casts the root to that type before constructing.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater ignores the root element's layout_ attributes; use the
   * three-argument form when the view will sit in a known ViewGroup.
   */
  @NonNull
  public static GoodOrderFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodOrderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent build LayoutParams for the root from
    // its layout_ attributes. It also keeps the returned view as the inflated root rather than the
    // parent, which bind needs.
    View root = inflater.inflate(R.layout.good_order_fragment, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly;
    // the view is added before bind runs, so a failing bind leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root whose descendants carry the required ids, for example a view inflated
   * elsewhere from the same layout, as long as that root is a RelativeLayout.
   */
  @NonNull
  public static GoodOrderFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets every failed lookup jump straight to the shared error path after it;
    // the return inside is reached only when all twenty-one lookups succeed.
    missingId: {
      // id is assigned before each lookup so that, after a break, it still holds the id of the
      // view that was not found. For example, if allLine and allTab exist but allTitle does not,
      // id is R.id.allTitle when control leaves the block.
      id = R.id.allLine;
      View allLine = ViewBindings.findChildViewById(rootView, id);
      if (allLine == null) {
        break missingId;
      }

      id = R.id.allTab;
      View allTab = ViewBindings.findChildViewById(rootView, id);
      if (allTab == null) {
        break missingId;
      }

      id = R.id.allTitle;
      // The result is assigned to the declared type, so a view with this id but an incompatible
      // class fails with ClassCastException rather than yielding null.
      FontTextView allTitle = ViewBindings.findChildViewById(rootView, id);
      if (allTitle == null) {
        break missingId;
      }

      id = R.id.allView;
      RelativeLayout allView = ViewBindings.findChildViewById(rootView, id);
      if (allView == null) {
        break missingId;
      }

      id = R.id.goodOrderRv;
      RecyclerView goodOrderRv = ViewBindings.findChildViewById(rootView, id);
      if (goodOrderRv == null) {
        break missingId;
      }

      id = R.id.receivedLine;
      View receivedLine = ViewBindings.findChildViewById(rootView, id);
      if (receivedLine == null) {
        break missingId;
      }

      id = R.id.receivedTab;
      View receivedTab = ViewBindings.findChildViewById(rootView, id);
      if (receivedTab == null) {
        break missingId;
      }

      id = R.id.receivedTitle;
      FontTextView receivedTitle = ViewBindings.findChildViewById(rootView, id);
      if (receivedTitle == null) {
        break missingId;
      }

      id = R.id.receivedView;
      RelativeLayout receivedView = ViewBindings.findChildViewById(rootView, id);
      if (receivedView == null) {
        break missingId;
      }

      id = R.id.refundLine;
      View refundLine = ViewBindings.findChildViewById(rootView, id);
      if (refundLine == null) {
        break missingId;
      }

      id = R.id.refundTab;
      View refundTab = ViewBindings.findChildViewById(rootView, id);
      if (refundTab == null) {
        break missingId;
      }

      id = R.id.refundTitle;
      FontTextView refundTitle = ViewBindings.findChildViewById(rootView, id);
      if (refundTitle == null) {
        break missingId;
      }

      id = R.id.refundView;
      RelativeLayout refundView = ViewBindings.findChildViewById(rootView, id);
      if (refundView == null) {
        break missingId;
      }

      id = R.id.waitReceiveLine;
      View waitReceiveLine = ViewBindings.findChildViewById(rootView, id);
      if (waitReceiveLine == null) {
        break missingId;
      }

      id = R.id.waitReceiveTab;
      View waitReceiveTab = ViewBindings.findChildViewById(rootView, id);
      if (waitReceiveTab == null) {
        break missingId;
      }

      id = R.id.waitReceiveTitle;
      FontTextView waitReceiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (waitReceiveTitle == null) {
        break missingId;
      }

      id = R.id.waitReceiveView;
      RelativeLayout waitReceiveView = ViewBindings.findChildViewById(rootView, id);
      if (waitReceiveView == null) {
        break missingId;
      }

      id = R.id.waitSendLine;
      View waitSendLine = ViewBindings.findChildViewById(rootView, id);
      if (waitSendLine == null) {
        break missingId;
      }

      id = R.id.waitSendTab;
      View waitSendTab = ViewBindings.findChildViewById(rootView, id);
      if (waitSendTab == null) {
        break missingId;
      }

      id = R.id.waitSendTitle;
      FontTextView waitSendTitle = ViewBindings.findChildViewById(rootView, id);
      if (waitSendTitle == null) {
        break missingId;
      }

      id = R.id.waitSendView;
      RelativeLayout waitSendView = ViewBindings.findChildViewById(rootView, id);
      if (waitSendView == null) {
        break missingId;
      }

      // Throws ClassCastException if bind is handed a root that is not a RelativeLayout, even when
      // every child was found.
      return new GoodOrderFragmentBinding((RelativeLayout) rootView, allLine, allTab, allTitle,
          allView, goodOrderRv, receivedLine, receivedTab, receivedTitle, receivedView, refundLine,
          refundTab, refundTitle, refundView, waitReceiveLine, waitReceiveTab, waitReceiveTitle,
          waitReceiveView, waitSendLine, waitSendTab, waitSendTitle, waitSendView);
    }
    // Reached only through a break; getResourceName turns the numeric id back into its full
    // resource name so that the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resource name; in the case traced above it
    // ends in id/allTitle.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
