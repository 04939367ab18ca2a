/*
 * Binds the course_section_buy_activity layout to twelve typed child views, among them a WebView,
 * a FontCheckBox and a navigation bar. inflate builds the tree from the layout resource and hands
 * its root to bind; bind may also be called on a tree built elsewhere. bind looks the twelve IDs
 * up one after another and builds the instance only when all are present, so no public field is
 * ever null. The first missing ID ends the lookups and becomes the text of a NullPointerException.
 */
package com.lordalor.artbook.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.ui.widget.FontCheckBox;
import com.lordalor.artbook.student.ui.widget.FontTextView;
import com.lordalor.artbook.student.ui.widget.NavigationBar;

/**
 * Holds references only. It keeps no other state, and nothing here sets text, images or listeners
 * on the views.
 */
public final class CourseSectionBuyActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout buySection;

  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final FontTextView cost;

  @NonNull
  public final ImageView courseImage;

  @NonNull
  public final FontTextView courseName;

  @NonNull
  public final FontCheckBox goodName;

  @NonNull
  public final LinearLayout goodNameView;

  @NonNull
  public final NavigationBar navigation;

  @NonNull
  public final FontTextView remark;

  @NonNull
  public final FontTextView sectionName;

  @NonNull
  public final FontTextView stock;

  @NonNull
  public final WebView webview;

  /**
   * Only bind calls this, after every lookup has returned a non-null view.
   */
  private CourseSectionBuyActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout buySection, @NonNull ImageView checkbox, @NonNull FontTextView cost,
      @NonNull ImageView courseImage, @NonNull FontTextView courseName,
      @NonNull FontCheckBox goodName, @NonNull LinearLayout goodNameView,
      @NonNull NavigationBar navigation, @NonNull FontTextView remark,
      @NonNull FontTextView sectionName, @NonNull FontTextView stock, @NonNull WebView webview) {
    this.rootView = rootView;
    this.buySection = buySection;
    this.checkbox = checkbox;
    this.cost = cost;
    this.courseImage = courseImage;
    this.courseName = courseName;
    this.goodName = goodName;
    this.goodNameView = goodNameView;
    this.navigation = navigation;
    this.remark = remark;
    this.sectionName = sectionName;
    this.stock = stock;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument inflate with a null parent and attachToParent false, so the root is
   * left unattached.
   */
  @NonNull
  public static CourseSectionBuyActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseSectionBuyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate from returning parent, so bind always receives the layout's own root. A
    // supplied parent only contributes layout parameters.
    View root = inflater.inflate(R.layout.course_section_buy_activity, parent, false);
    // Passing attachToParent true requires a non-null parent, on which addView is called.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseSectionBuyActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.buySection;
      // findChildViewById looks only among rootView's descendants, not at rootView itself.
      RelativeLayout buySection = ViewBindings.findChildViewById(rootView, id);
      if (buySection == null) {
        break missingId;
      }

      id = R.id.checkbox;
      ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.cost;
      FontTextView cost = ViewBindings.findChildViewById(rootView, id);
      if (cost == null) {
        break missingId;
      }

      id = R.id.courseImage;
      ImageView courseImage = ViewBindings.findChildViewById(rootView, id);
      if (courseImage == null) {
        break missingId;
      }

      id = R.id.courseName;
      FontTextView courseName = ViewBindings.findChildViewById(rootView, id);
      if (courseName == null) {
        break missingId;
      }

      id = R.id.goodName;
      FontCheckBox goodName = ViewBindings.findChildViewById(rootView, id);
      if (goodName == null) {
        break missingId;
      }

      id = R.id.goodNameView;
      LinearLayout goodNameView = ViewBindings.findChildViewById(rootView, id);
      if (goodNameView == null) {
        break missingId;
      }

      id = R.id.navigation;
      NavigationBar navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.remark;
      FontTextView remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.sectionName;
      FontTextView sectionName = ViewBindings.findChildViewById(rootView, id);
      if (sectionName == null) {
        break missingId;
      }

      id = R.id.stock;
      FontTextView stock = ViewBindings.findChildViewById(rootView, id);
      if (stock == null) {
        break missingId;
      }

      id = R.id.webview;
      // Last of the twelve checks; reaching it means the eleven views before it were all found.
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; otherwise this cast throws ClassCastException even though
      // every lookup succeeded.
      return new CourseSectionBuyActivityBinding((LinearLayout) rootView, buySection, checkbox,
          cost, courseImage, courseName, goodName, goodNameView, navigation, remark, sectionName,
          stock, webview);
    }
    // For example, if buySection is present but checkbox is missing, the second check breaks out
    // with id set to R.id.checkbox, and the message ends with the resource name for id/checkbox.
    // Later views such as cost are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
