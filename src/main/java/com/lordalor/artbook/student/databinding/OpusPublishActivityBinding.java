/*
 * Binds layout opus_publish_activity: a LinearLayout root and eight required children, including a
 * NavigationBar, a RecyclerView and a FontEditText. inflate builds the tree and defers to bind.
 * bind walks the ids one by one and breaks out of the labeled block at the first absent child, so
 * its id can be named in the thrown exception. Only when all eight are found does the private
 * constructor run, so no field of a returned holder is null.
 */
package com.lordalor.artbook.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.ui.widget.FontEditText;
import com.lordalor.artbook.student.ui.widget.FontTextView;
import com.lordalor.artbook.student.ui.widget.NavigationBar;

public final class OpusPublishActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout applyComment;

  @NonNull
  public final LinearLayout chooseTeacher;

  @NonNull
  public final RecyclerView imageRv;

  @NonNull
  public final ImageView moneyIcon;

  @NonNull
  public final NavigationBar navigation;

  @NonNull
  public final FontTextView oncePrice;

  @NonNull
  public final FontEditText opusDetail;

  @NonNull
  public final FontTextView teacherName;

  private OpusPublishActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout applyComment, @NonNull LinearLayout chooseTeacher,
      @NonNull RecyclerView imageRv, @NonNull ImageView moneyIcon,
      @NonNull NavigationBar navigation, @NonNull FontTextView oncePrice,
      @NonNull FontEditText opusDetail, @NonNull FontTextView teacherName) {
    this.rootView = rootView;
    this.applyComment = applyComment;
    this.chooseTeacher = chooseTeacher;
    this.imageRv = imageRv;
    this.moneyIcon = moneyIcon;
    this.navigation = navigation;
    this.oncePrice = oncePrice;
    this.opusDetail = opusDetail;
    this.teacherName = teacherName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpusPublishActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpusPublishActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach false even when a parent is given. Attaching inside
    // inflate would return parent rather than the LinearLayout root that bind must cast.
    View root = inflater.inflate(R.layout.opus_publish_activity, parent, false);
    // A true attachToParent with a null parent reaches addView on null and throws
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpusPublishActivityBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is then reported in the exception below.
    int id;
    missingId: {
      id = R.id.applyComment;
      RelativeLayout applyComment = ViewBindings.findChildViewById(rootView, id);
      if (applyComment == null) {
        break missingId;
      }

      id = R.id.chooseTeacher;
      LinearLayout chooseTeacher = ViewBindings.findChildViewById(rootView, id);
      if (chooseTeacher == null) {
        break missingId;
      }

      id = R.id.imageRv;
      RecyclerView imageRv = ViewBindings.findChildViewById(rootView, id);
      if (imageRv == null) {
        break missingId;
      }

      id = R.id.money_icon;
      ImageView moneyIcon = ViewBindings.findChildViewById(rootView, id);
      if (moneyIcon == null) {
        break missingId;
      }

      id = R.id.navigation;
      NavigationBar navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.oncePrice;
      FontTextView oncePrice = ViewBindings.findChildViewById(rootView, id);
      if (oncePrice == null) {
        break missingId;
      }

      // OpusMyItemViewBinding also looks up opus_detail, as a FontTextView. Here the same id must
      // resolve to a FontEditText, which works because each bind searches only under its own root.
      id = R.id.opus_detail;
      FontEditText opusDetail = ViewBindings.findChildViewById(rootView, id);
      if (opusDetail == null) {
        break missingId;
      }

      id = R.id.teacherName;
      FontTextView teacherName = ViewBindings.findChildViewById(rootView, id);
      if (teacherName == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. Several arguments share a
      // type, for example oncePrice and teacherName are both FontTextView, so a swap would compile
      // yet bind the wrong views.
      return new OpusPublishActivityBinding((LinearLayout) rootView, applyComment, chooseTeacher,
          imageRv, moneyIcon, navigation, oncePrice, opusDetail, teacherName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
