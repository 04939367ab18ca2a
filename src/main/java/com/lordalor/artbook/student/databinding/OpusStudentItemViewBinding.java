/*
 * Wraps layout opus_student_item_view, a CardView whose seven required children are a
 * RoundImageView, two ImageViews and four FontTextViews. The inflate overloads create the tree and
 * finish in bind. bind checks the ids in the order avatar, best_opus_point, good_count,
 * like_count, name, opus_image, study_day, and builds the holder only if none is absent.
 */
package com.lordalor.artbook.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.ui.widget.FontTextView;
import com.lordalor.artbook.student.ui.widget.roundview.RoundImageView;

public final class OpusStudentItemViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RoundImageView avatar;

  @NonNull
  public final ImageView bestOpusPoint;

  @NonNull
  public final FontTextView goodCount;

  @NonNull
  public final FontTextView likeCount;

  @NonNull
  public final FontTextView name;

  @NonNull
  public final ImageView opusImage;

  @NonNull
  public final FontTextView studyDay;

  private OpusStudentItemViewBinding(@NonNull CardView rootView, @NonNull RoundImageView avatar,
      @NonNull ImageView bestOpusPoint, @NonNull FontTextView goodCount,
      @NonNull FontTextView likeCount, @NonNull FontTextView name, @NonNull ImageView opusImage,
      @NonNull FontTextView studyDay) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.bestOpusPoint = bestOpusPoint;
    this.goodCount = goodCount;
    this.likeCount = likeCount;
    this.name = name;
    this.opusImage = opusImage;
    this.studyDay = studyDay;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static OpusStudentItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_ attributes yield no layout params. When the
    // item goes into a container, the three-argument overload with that container supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpusStudentItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.opus_student_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpusStudentItemViewBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is then reported in the exception below.
    int id;
    missingId: {
      // If every child were absent, the message would name avatar, since it is tried first. A
      // layout missing only study_day passes six lookups before failing.
      id = R.id.avatar;
      RoundImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.best_opus_point;
      ImageView bestOpusPoint = ViewBindings.findChildViewById(rootView, id);
      if (bestOpusPoint == null) {
        break missingId;
      }

      id = R.id.good_count;
      FontTextView goodCount = ViewBindings.findChildViewById(rootView, id);
      if (goodCount == null) {
        break missingId;
      }

      id = R.id.like_count;
      FontTextView likeCount = ViewBindings.findChildViewById(rootView, id);
      if (likeCount == null) {
        break missingId;
      }

      id = R.id.name;
      FontTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // OpusPreviewActivityBinding also binds opus_image, where it must be a PhotoView. Here a
      // plain ImageView is required, and any ImageView subclass also satisfies the cast.
      id = R.id.opus_image;
      ImageView opusImage = ViewBindings.findChildViewById(rootView, id);
      if (opusImage == null) {
        break missingId;
      }

      id = R.id.study_day;
      FontTextView studyDay = ViewBindings.findChildViewById(rootView, id);
      if (studyDay == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a CardView.
      // getRoot then returns it typed as CardView.
      return new OpusStudentItemViewBinding((CardView) rootView, avatar, bestOpusPoint, goodCount,
          likeCount, name, opusImage, studyDay);
    }
    // getResourceName turns the int id into its resource name, so a missing like_count is reported
    // by name rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
