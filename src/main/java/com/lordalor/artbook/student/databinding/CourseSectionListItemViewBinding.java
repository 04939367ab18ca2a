/*
 * Binds the course_section_list_item_view layout, rooted in a RelativeLayout, to ten typed child
 * views, including a ScaleRatingBar from the com.willy.ratingbar library. inflate creates the tree
 * from the resource and then calls bind, which checks the IDs in a fixed order and builds the
 * instance only when all are present. Every public field of a returned instance is therefore
 * non-null, and the first missing ID is reported in a NullPointerException.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.willy.ratingbar.ScaleRatingBar;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.ui.widget.FontTextView;

public final class CourseSectionListItemViewBinding implements ViewBinding {
  /**
   * The root returned by getRoot, typed RelativeLayout because bind casts to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FontTextView amount;

  @NonNull
  public final ImageView anim;

  @NonNull
  public final LinearLayout animView;

  @NonNull
  public final RelativeLayout bubble;

  @NonNull
  public final FontTextView chapterIndex;

  @NonNull
  public final LinearLayout itemView;

  @NonNull
  public final ScaleRatingBar qualityRatingBar;

  @NonNull
  public final FontTextView sectionName;

  @NonNull
  public final FontTextView statusBubble;

  @NonNull
  public final FontTextView studyStatus;

  private CourseSectionListItemViewBinding(@NonNull RelativeLayout rootView,
      @NonNull FontTextView amount, @NonNull ImageView anim, @NonNull LinearLayout animView,
      @NonNull RelativeLayout bubble, @NonNull FontTextView chapterIndex,
      @NonNull LinearLayout itemView, @NonNull ScaleRatingBar qualityRatingBar,
      @NonNull FontTextView sectionName, @NonNull FontTextView statusBubble,
      @NonNull FontTextView studyStatus) {
    this.rootView = rootView;
    this.amount = amount;
    this.anim = anim;
    this.animView = animView;
    this.bubble = bubble;
    this.chapterIndex = chapterIndex;
    this.itemView = itemView;
    this.qualityRatingBar = qualityRatingBar;
    this.sectionName = sectionName;
    this.statusBubble = statusBubble;
    this.studyStatus = studyStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseSectionListItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseSectionListItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the item's own root rather than parent, which is
    // what bind needs. A given parent still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.course_section_list_item_view, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree with these ten IDs, so it can bind a view that was inflated earlier instead
   * of inflating again.
   */
  @NonNull
  public static CourseSectionListItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.amount;
      // findChildViewById searches only below rootView, so the root cannot match any of these IDs.
      FontTextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.anim;
      ImageView anim = ViewBindings.findChildViewById(rootView, id);
      if (anim == null) {
        break missingId;
      }

      id = R.id.anim_view;
      LinearLayout animView = ViewBindings.findChildViewById(rootView, id);
      if (animView == null) {
        break missingId;
      }

      id = R.id.bubble;
      RelativeLayout bubble = ViewBindings.findChildViewById(rootView, id);
      if (bubble == null) {
        break missingId;
      }

      id = R.id.chapter_index;
      FontTextView chapterIndex = ViewBindings.findChildViewById(rootView, id);
      if (chapterIndex == null) {
        break missingId;
      }

      id = R.id.item_view;
      LinearLayout itemView = ViewBindings.findChildViewById(rootView, id);
      if (itemView == null) {
        break missingId;
      }

      id = R.id.quality_rating_bar;
      // If the view with this ID is not a ScaleRatingBar, the assignment throws ClassCastException
      // rather than taking the missing-view path.
      ScaleRatingBar qualityRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (qualityRatingBar == null) {
        break missingId;
      }

      id = R.id.section_name;
      FontTextView sectionName = ViewBindings.findChildViewById(rootView, id);
      if (sectionName == null) {
        break missingId;
      }

      id = R.id.status_bubble;
      FontTextView statusBubble = ViewBindings.findChildViewById(rootView, id);
      if (statusBubble == null) {
        break missingId;
      }

      id = R.id.study_status;
      FontTextView studyStatus = ViewBindings.findChildViewById(rootView, id);
      if (studyStatus == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout; any other type throws ClassCastException here after all
      // ten lookups pass.
      return new CourseSectionListItemViewBinding((RelativeLayout) rootView, amount, anim, animView,
          bubble, chapterIndex, itemView, qualityRatingBar, sectionName, statusBubble, studyStatus);
    }
    // For example, if amount, anim and anim_view are found but bubble is not, the fourth check
    // breaks out and the message names id/bubble. chapter_index and later IDs are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
