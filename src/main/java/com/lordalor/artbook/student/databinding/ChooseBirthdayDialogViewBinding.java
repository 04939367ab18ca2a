/*
 * Wraps the inflated choose_birthday_dialog_view layout and keeps typed references to its
 * LinearLayout root, the confirm text view and a WheelDatePicker. inflate produces the view and
 * passes it to bind, which looks up both children in order and throws, naming the resource, if
 * either is absent.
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
import com.lordalor.artbook.student.ui.widget.FontTextView;
import com.lordalor.artbook.student.ui.widget.wheelpicker.widget.WheelDatePicker;

public final class ChooseBirthdayDialogViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView confirm;

  @NonNull
  public final WheelDatePicker dateWheelPicker;

  private ChooseBirthdayDialogViewBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView confirm, @NonNull WheelDatePicker dateWheelPicker) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.dateWheelPicker = dateWheelPicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseBirthdayDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root is left unattached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseBirthdayDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only shapes the root's layout params; attachToParent true with a null parent
    // would fail at addView.
    View root = inflater.inflate(R.layout.choose_birthday_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseBirthdayDialogViewBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.confirm;
      FontTextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      // The resource is named date_wheel_picker, while the field uses the camelCase form
      // dateWheelPicker.
      id = R.id.date_wheel_picker;
      WheelDatePicker dateWheelPicker = ViewBindings.findChildViewById(rootView, id);
      if (dateWheelPicker == null) {
        break missingId;
      }

      // Both children are present here; a root that is not a LinearLayout makes the cast throw
      // ClassCastException.
      return new ChooseBirthdayDialogViewBinding((LinearLayout) rootView, confirm, dateWheelPicker);
    }
    // If confirm exists but the picker does not, id holds R.id.date_wheel_picker and the message
    // reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
