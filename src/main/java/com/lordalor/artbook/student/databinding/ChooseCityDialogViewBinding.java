/*
 * Wraps the inflated choose_city_dialog_view layout and keeps typed references to its LinearLayout
 * root, three WheelPicker columns for province, city and area, and cancel and confirm FontCheckBox
 * controls. inflate inflates the resource and passes the root to bind, or callers bind a view they
 * already have. bind resolves all five children once and throws on the first absent one, so a
 * returned instance has every field set.
 */
package com.lordalor.artbook.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.ui.widget.FontCheckBox;
import com.lordalor.artbook.student.ui.widget.wheelpicker.WheelPicker;

public final class ChooseCityDialogViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WheelPicker areaWheelPicker;

  @NonNull
  public final FontCheckBox cancel;

  @NonNull
  public final WheelPicker cityWheelPicker;

  @NonNull
  public final FontCheckBox confirm;

  @NonNull
  public final WheelPicker provinceWheelPicker;

  private ChooseCityDialogViewBinding(@NonNull LinearLayout rootView,
      @NonNull WheelPicker areaWheelPicker, @NonNull FontCheckBox cancel,
      @NonNull WheelPicker cityWheelPicker, @NonNull FontCheckBox confirm,
      @NonNull WheelPicker provinceWheelPicker) {
    this.rootView = rootView;
    this.areaWheelPicker = areaWheelPicker;
    this.cancel = cancel;
    this.cityWheelPicker = cityWheelPicker;
    this.confirm = confirm;
    this.provinceWheelPicker = provinceWheelPicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseCityDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so it stays detached and takes no layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseCityDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params only, and attachment waits for the check below; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.choose_city_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseCityDialogViewBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // The search order follows the resource names alphabetically (area, cancel, city, confirm,
      // province), not the visual order of the three pickers.
      id = R.id.area_wheel_picker;
      WheelPicker areaWheelPicker = ViewBindings.findChildViewById(rootView, id);
      if (areaWheelPicker == null) {
        break missingId;
      }

      id = R.id.cancel;
      FontCheckBox cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.city_wheel_picker;
      WheelPicker cityWheelPicker = ViewBindings.findChildViewById(rootView, id);
      if (cityWheelPicker == null) {
        break missingId;
      }

      id = R.id.confirm;
      FontCheckBox confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.province_wheel_picker;
      WheelPicker provinceWheelPicker = ViewBindings.findChildViewById(rootView, id);
      if (provinceWheelPicker == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ChooseCityDialogViewBinding((LinearLayout) rootView, areaWheelPicker, cancel,
          cityWheelPicker, confirm, provinceWheelPicker);
    }
    // Example: if area_wheel_picker and cancel are found but city_wheel_picker is not, id equals
    // R.id.city_wheel_picker, and confirm and the province picker are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
