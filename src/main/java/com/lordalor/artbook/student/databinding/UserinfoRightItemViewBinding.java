/*
 * Binds the userinfo_right_item_view layout, rooted in a ScrollView, to ten typed child views.
 * inflate builds the tree and hands its root to bind, which resolves each child id in turn. The
 * first child that cannot be found ends the walk and raises an error naming that id. Otherwise the
 * private constructor stores the root and all ten views in final fields, so callers read them
 * directly without any further null checks.
 */
package com.lordalor.artbook.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.ui.widget.FontTextView;
import com.lordalor.artbook.student.ui.widget.GenderView;
import com.lordalor.artbook.student.ui.widget.roundview.RoundImageView;

public final class UserinfoRightItemViewBinding implements ViewBinding {
  /**
   * Private and returned by getRoot, typed as ScrollView because bind casts the root to that type.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field holds the child found under its matching layout id and is non-null for any
   * constructed binding.
   */
  @NonNull
  public final FontTextView age;

  @NonNull
  public final RoundImageView avatar;

  @NonNull
  public final LinearLayout birthdayView;

  @NonNull
  public final LinearLayout editAvatar;

  @NonNull
  public final GenderView genderView;

  @NonNull
  public final FontTextView gradeAndSchool;

  @NonNull
  public final LinearLayout gradeAndSchoolView;

  @NonNull
  public final FontTextView name;

  @NonNull
  public final LinearLayout nicknameView;

  @NonNull
  public final RelativeLayout userinfoBack;

  private UserinfoRightItemViewBinding(@NonNull ScrollView rootView, @NonNull FontTextView age,
      @NonNull RoundImageView avatar, @NonNull LinearLayout birthdayView,
      @NonNull LinearLayout editAvatar, @NonNull GenderView genderView,
      @NonNull FontTextView gradeAndSchool, @NonNull LinearLayout gradeAndSchoolView,
      @NonNull FontTextView name, @NonNull LinearLayout nicknameView,
      @NonNull RelativeLayout userinfoBack) {
    this.rootView = rootView;
    this.age = age;
    this.avatar = avatar;
    this.birthdayView = birthdayView;
    this.editAvatar = editAvatar;
    this.genderView = genderView;
    this.gradeAndSchool = gradeAndSchool;
    this.gradeAndSchoolView = gradeAndSchoolView;
    this.name = name;
    this.nicknameView = nicknameView;
    this.userinfoBack = userinfoBack;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static UserinfoRightItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout detached and without parent layout params; the caller attaches getRoot()
    // where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserinfoRightItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent is allowed here only with attachToParent false, because addView below is
    // called on the parent only when that flag is set.
    View root = inflater.inflate(R.layout.userinfo_right_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserinfoRightItemViewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // The lookup order decides which id is reported. With both name and userinfo_back missing, the
    // loop breaks at name and userinfo_back is never checked.
    missingId: {
      id = R.id.age;
      FontTextView age = ViewBindings.findChildViewById(rootView, id);
      if (age == null) {
        break missingId;
      }

      id = R.id.avatar;
      RoundImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.birthday_view;
      LinearLayout birthdayView = ViewBindings.findChildViewById(rootView, id);
      if (birthdayView == null) {
        break missingId;
      }

      id = R.id.edit_avatar;
      LinearLayout editAvatar = ViewBindings.findChildViewById(rootView, id);
      if (editAvatar == null) {
        break missingId;
      }

      id = R.id.gender_view;
      GenderView genderView = ViewBindings.findChildViewById(rootView, id);
      if (genderView == null) {
        break missingId;
      }

      id = R.id.grade_and_school;
      FontTextView gradeAndSchool = ViewBindings.findChildViewById(rootView, id);
      if (gradeAndSchool == null) {
        break missingId;
      }

      id = R.id.grade_and_school_view;
      LinearLayout gradeAndSchoolView = ViewBindings.findChildViewById(rootView, id);
      if (gradeAndSchoolView == null) {
        break missingId;
      }

      id = R.id.name;
      FontTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.nickname_view;
      LinearLayout nicknameView = ViewBindings.findChildViewById(rootView, id);
      if (nicknameView == null) {
        break missingId;
      }

      id = R.id.userinfo_back;
      RelativeLayout userinfoBack = ViewBindings.findChildViewById(rootView, id);
      if (userinfoBack == null) {
        break missingId;
      }

      // The ScrollView cast is checked last, so a wrong root type throws ClassCastException only
      // once all ten children have been found.
      return new UserinfoRightItemViewBinding((ScrollView) rootView, age, avatar, birthdayView,
          editAvatar, genderView, gradeAndSchool, gradeAndSchoolView, name, nicknameView,
          userinfoBack);
    }
    // The int id is turned into its package:id/entry name only on this failure path, so the
    // message names the view, for example id/gender_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
