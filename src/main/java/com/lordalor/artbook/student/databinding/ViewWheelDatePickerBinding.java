/*
 * Binds the view_wheel_date_picker layout, rooted in a LinearLayout, to three WheelPicker children
 * under day_picker, month_picker and year_picker. inflate creates the tree and delegates to bind.
 * bind finds the pickers in day, month, year order and throws on the first absent id, naming it. A
 * returned binding holds all three pickers and the root in final fields.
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
import com.lordalor.artbook.student.ui.widget.wheelpicker.WheelPicker;

public final class ViewWheelDatePickerBinding implements ViewBinding {
  /**
   * Private and typed as LinearLayout, the type bind casts the root to.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three picker fields share one type, so a misassigned id in the constructor would not be
   * caught by the compiler. Each is set only from its own lookup in bind.
   */
  @NonNull
  public final WheelPicker dayPicker;

  @NonNull
  public final WheelPicker monthPicker;

  @NonNull
  public final WheelPicker yearPicker;

  private ViewWheelDatePickerBinding(@NonNull LinearLayout rootView,
      @NonNull WheelPicker dayPicker, @NonNull WheelPicker monthPicker,
      @NonNull WheelPicker yearPicker) {
    this.rootView = rootView;
    this.dayPicker = dayPicker;
    this.monthPicker = monthPicker;
    this.yearPicker = yearPicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWheelDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent layout params; the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWheelDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_wheel_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWheelDatePickerBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // Checks run day, then month, then year. With month_picker and year_picker both missing, only
    // month_picker is reported.
    missingId: {
      id = R.id.day_picker;
      WheelPicker dayPicker = ViewBindings.findChildViewById(rootView, id);
      if (dayPicker == null) {
        break missingId;
      }

      id = R.id.month_picker;
      WheelPicker monthPicker = ViewBindings.findChildViewById(rootView, id);
      if (monthPicker == null) {
        break missingId;
      }

      id = R.id.year_picker;
      WheelPicker yearPicker = ViewBindings.findChildViewById(rootView, id);
      if (yearPicker == null) {
        break missingId;
      }

      // Argument order must match the constructor's day, month, year order, because all three have
      // the same type. The LinearLayout cast runs last and throws ClassCastException for any other
      // root type.
      return new ViewWheelDatePickerBinding((LinearLayout) rootView, dayPicker, monthPicker,
          yearPicker);
    }
    // On failure the id becomes a package:id/entry name, for example one ending in id/year_picker,
    // which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
