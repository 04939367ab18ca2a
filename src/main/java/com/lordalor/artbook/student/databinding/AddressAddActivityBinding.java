/*
 * Binds the address_add_activity layout, rooted at a LinearLayout, to seven required children:
 * three FontEditTexts, a FontTextView, a LinearLayout, a RelativeLayout and a NavigationBar.
 * Creation flows from inflate to bind, which looks up each id in the order the fields appear and
 * constructs the binding only after every lookup succeeds. If the layout lacks any of these ids,
 * bind throws a NullPointerException with that id's resource name, so both inflate overloads fail
 * the same way.
 */
package com.lordalor.artbook.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.ui.widget.FontEditText;
import com.lordalor.artbook.student.ui.widget.FontTextView;
import com.lordalor.artbook.student.ui.widget.NavigationBar;

public final class AddressAddActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontEditText addressDetail;

  @NonNull
  public final LinearLayout addressView;

  @NonNull
  public final FontTextView area;

  @NonNull
  public final RelativeLayout confirm;

  @NonNull
  public final FontEditText consignee;

  @NonNull
  public final NavigationBar navigation;

  @NonNull
  public final FontEditText telephone;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private AddressAddActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FontEditText addressDetail, @NonNull LinearLayout addressView,
      @NonNull FontTextView area, @NonNull RelativeLayout confirm, @NonNull FontEditText consignee,
      @NonNull NavigationBar navigation, @NonNull FontEditText telephone) {
    this.rootView = rootView;
    this.addressDetail = addressDetail;
    this.addressView = addressView;
    this.area = area;
    this.confirm = confirm;
    this.consignee = consignee;
    this.navigation = navigation;
    this.telephone = telephone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressAddActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressAddActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding afterwards means bind receives the layout's own
    // root, not parent, which inflate would return if it attached.
    View root = inflater.inflate(R.layout.address_add_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressAddActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds the one to report.
    int id;
    // Views are resolved in the order address_detail, address_view, area, confirm, consignee,
    // navigation, telephone; for example, with the first three present and confirm absent, the
    // error names confirm and the later ids are never searched.
    missingId: {
      id = R.id.address_detail;
      FontEditText addressDetail = ViewBindings.findChildViewById(rootView, id);
      if (addressDetail == null) {
        break missingId;
      }

      id = R.id.address_view;
      LinearLayout addressView = ViewBindings.findChildViewById(rootView, id);
      if (addressView == null) {
        break missingId;
      }

      id = R.id.area;
      FontTextView area = ViewBindings.findChildViewById(rootView, id);
      if (area == null) {
        break missingId;
      }

      id = R.id.confirm;
      RelativeLayout confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.consignee;
      FontEditText consignee = ViewBindings.findChildViewById(rootView, id);
      if (consignee == null) {
        break missingId;
      }

      id = R.id.navigation;
      NavigationBar navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.telephone;
      FontEditText telephone = ViewBindings.findChildViewById(rootView, id);
      if (telephone == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout, and the lookups above do not check
      // the root's own type.
      return new AddressAddActivityBinding((LinearLayout) rootView, addressDetail, addressView,
          area, confirm, consignee, navigation, telephone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
