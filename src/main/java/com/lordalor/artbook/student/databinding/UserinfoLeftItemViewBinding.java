/*
 * Wraps the userinfo_left_item_view layout, whose root is a ScrollView, in a holder of fifteen
 * typed child views. Both inflate overloads funnel into bind. bind fetches each child by id in a
 * fixed order and stops at the first id that is absent. Only when every lookup succeeds is the
 * private constructor called, so every public field of a returned binding is non-null. The fields
 * are final, so a binding stays tied to the one view tree it was built from; inflating again
 * yields a new binding.
 */
package com.lordalor.artbook.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.ui.widget.FontEditText;
import com.lordalor.artbook.student.ui.widget.FontTextView;
import com.lordalor.artbook.student.ui.widget.roundview.RoundImageView;

public final class UserinfoLeftItemViewBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RoundImageView avatar;

  @NonNull
  public final TextView bestTimes;

  @NonNull
  public final RelativeLayout bindInviteCode;

  @NonNull
  public final FontTextView edit;

  @NonNull
  public final ImageView genderType;

  @NonNull
  public final FontTextView grade;

  @NonNull
  public final FontEditText inviteCode;

  @NonNull
  public final LinearLayout inviteCodeView;

  @NonNull
  public final FontTextView nameAndId;

  @NonNull
  public final FontTextView schoolName;

  @NonNull
  public final FontTextView shareDate;

  @NonNull
  public final ImageView shareDateDesc;

  @NonNull
  public final LinearLayout shareDateView;

  @NonNull
  public final TextView studyDay;

  @NonNull
  public final TextView supportCount;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   */
  private UserinfoLeftItemViewBinding(@NonNull ScrollView rootView, @NonNull RoundImageView avatar,
      @NonNull TextView bestTimes, @NonNull RelativeLayout bindInviteCode,
      @NonNull FontTextView edit, @NonNull ImageView genderType, @NonNull FontTextView grade,
      @NonNull FontEditText inviteCode, @NonNull LinearLayout inviteCodeView,
      @NonNull FontTextView nameAndId, @NonNull FontTextView schoolName,
      @NonNull FontTextView shareDate, @NonNull ImageView shareDateDesc,
      @NonNull LinearLayout shareDateView, @NonNull TextView studyDay,
      @NonNull TextView supportCount) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.bestTimes = bestTimes;
    this.bindInviteCode = bindInviteCode;
    this.edit = edit;
    this.genderType = genderType;
    this.grade = grade;
    this.inviteCode = inviteCode;
    this.inviteCodeView = inviteCodeView;
    this.nameAndId = nameAndId;
    this.schoolName = schoolName;
    this.shareDate = shareDate;
    this.shareDateDesc = shareDateDesc;
    this.shareDateView = shareDateView;
    this.studyDay = studyDay;
    this.supportCount = supportCount;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static UserinfoLeftItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached; the
    // caller must add getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserinfoLeftItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params come from it; attaching happens separately so
    // that the returned view is always the inflated root.
    View root = inflater.inflate(R.layout.userinfo_left_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserinfoLeftItemViewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // id is overwritten before each lookup, so after a break it holds the id of the first missing
    // view. If both avatar and grade were absent, only avatar would be reported, because the
    // lookups stop there.
    missingId: {
      id = R.id.avatar;
      RoundImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.best_times;
      TextView bestTimes = ViewBindings.findChildViewById(rootView, id);
      if (bestTimes == null) {
        break missingId;
      }

      id = R.id.bindInviteCode;
      RelativeLayout bindInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (bindInviteCode == null) {
        break missingId;
      }

      id = R.id.edit;
      FontTextView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.gender_type;
      ImageView genderType = ViewBindings.findChildViewById(rootView, id);
      if (genderType == null) {
        break missingId;
      }

      id = R.id.grade;
      FontTextView grade = ViewBindings.findChildViewById(rootView, id);
      if (grade == null) {
        break missingId;
      }

      id = R.id.inviteCode;
      FontEditText inviteCode = ViewBindings.findChildViewById(rootView, id);
      if (inviteCode == null) {
        break missingId;
      }

      id = R.id.inviteCodeView;
      LinearLayout inviteCodeView = ViewBindings.findChildViewById(rootView, id);
      if (inviteCodeView == null) {
        break missingId;
      }

      id = R.id.name_and_id;
      FontTextView nameAndId = ViewBindings.findChildViewById(rootView, id);
      if (nameAndId == null) {
        break missingId;
      }

      id = R.id.school_name;
      FontTextView schoolName = ViewBindings.findChildViewById(rootView, id);
      if (schoolName == null) {
        break missingId;
      }

      id = R.id.shareDate;
      FontTextView shareDate = ViewBindings.findChildViewById(rootView, id);
      if (shareDate == null) {
        break missingId;
      }

      id = R.id.shareDateDesc;
      ImageView shareDateDesc = ViewBindings.findChildViewById(rootView, id);
      if (shareDateDesc == null) {
        break missingId;
      }

      id = R.id.shareDateView;
      LinearLayout shareDateView = ViewBindings.findChildViewById(rootView, id);
      if (shareDateView == null) {
        break missingId;
      }

      id = R.id.study_day;
      TextView studyDay = ViewBindings.findChildViewById(rootView, id);
      if (studyDay == null) {
        break missingId;
      }

      id = R.id.support_count;
      TextView supportCount = ViewBindings.findChildViewById(rootView, id);
      if (supportCount == null) {
        break missingId;
      }

      // The root cast happens only after all fifteen lookups succeed; a root that is not a
      // ScrollView then throws ClassCastException, not the missing-view error.
      return new UserinfoLeftItemViewBinding((ScrollView) rootView, avatar, bestTimes,
          bindInviteCode, edit, genderType, grade, inviteCode, inviteCodeView, nameAndId,
          schoolName, shareDate, shareDateDesc, shareDateView, studyDay, supportCount);
    }
    // getResourceName turns the int id into a name of the form package:id/entry, so the message
    // shows for example id/best_times rather than a raw number. It runs only on the failure path,
    // so successful binds pay no lookup cost.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
