/*
 * Connects TeacherMainActivity's annotated fields to views of its layout and routes the back
 * button to its onClick. The constructor looks up each view by id under a root view, checking its
 * type where the field is more specific than View. It also stores the back view so unbind can
 * detach that view's listener later. unbind clears every field and the listener, and it works only
 * once.
 */
package com.lordalor.artbook.student.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.view.widget.flowlayout.TagFlowLayout;

public class TeacherMainActivity_ViewBinding implements Unbinder {
  private TeacherMainActivity target;

  /**
   * Kept only so unbind can remove the click listener from the same view.
   */
  private View backView;

  public TeacherMainActivity_ViewBinding(TeacherMainActivity target) {
    // Uses the window's decor view as root, so every id is searched across the whole activity
    // content; the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public TeacherMainActivity_ViewBinding(final TeacherMainActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type; the quoted text
    // names the field in that error.
    target.mTeacherAvatarIv = Utils.findRequiredViewAsType(source, R.id.teacher_avatar, "field 'mTeacherAvatarIv'", ImageView.class);
    target.mTeacherNameTv = Utils.findRequiredViewAsType(source, R.id.teacher_name, "field 'mTeacherNameTv'", TextView.class);
    target.mTeacherTagFl = Utils.findRequiredViewAsType(source, R.id.teacher_tag_flow_layout, "field 'mTeacherTagFl'", TagFlowLayout.class);
    target.mTeacherDescTv = Utils.findRequiredViewAsType(source, R.id.teacher_desc, "field 'mTeacherDescTv'", TextView.class);
    target.mOrganizationTv = Utils.findRequiredViewAsType(source, R.id.organization, "field 'mOrganizationTv'", TextView.class);
    target.mOrganizationAddressTv = Utils.findRequiredViewAsType(source, R.id.organization_address, "field 'mOrganizationAddressTv'", TextView.class);
    target.mAgeTv = Utils.findRequiredViewAsType(source, R.id.age, "field 'mAgeTv'", TextView.class);
    target.mTeacherHonorRv = Utils.findRequiredViewAsType(source, R.id.teacher_honor_recycler_view, "field 'mTeacherHonorRv'", RecyclerView.class);
    target.mOpusDescTv = Utils.findRequiredViewAsType(source, R.id.opus_desc, "field 'mOpusDescTv'", TextView.class);
    target.mTeacherOpusRv = Utils.findRequiredViewAsType(source, R.id.teacher_opus_recycler_view, "field 'mTeacherOpusRv'", RecyclerView.class);
    target.mTeachAgeTv = Utils.findRequiredViewAsType(source, R.id.teach_age, "field 'mTeachAgeTv'", TextView.class);
    // These two fields are plain Views, so no type check is needed.
    target.mTeachAgeV = Utils.findRequiredView(source, R.id.teach_age_view, "field 'mTeachAgeV'");
    target.mTeachAgeLineV = Utils.findRequiredView(source, R.id.teach_age_line, "field 'mTeachAgeLineV'");
    target.mEducationTv = Utils.findRequiredViewAsType(source, R.id.education, "field 'mEducationTv'", TextView.class);
    target.mGenderTv = Utils.findRequiredViewAsType(source, R.id.gender, "field 'mGenderTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    // The debouncing listener drops rapid repeat taps before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TeacherMainActivity target = this.target;
    // target is nulled right after this check, so a second unbind call throws instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTeacherAvatarIv = null;
    target.mTeacherNameTv = null;
    target.mTeacherTagFl = null;
    target.mTeacherDescTv = null;
    target.mOrganizationTv = null;
    target.mOrganizationAddressTv = null;
    target.mAgeTv = null;
    target.mTeacherHonorRv = null;
    target.mOpusDescTv = null;
    target.mTeacherOpusRv = null;
    target.mTeachAgeTv = null;
    target.mTeachAgeV = null;
    target.mTeachAgeLineV = null;
    target.mEducationTv = null;
    target.mGenderTv = null;

    // Removing the listener drops the reference to the activity that the anonymous listener holds.
    backView.setOnClickListener(null);
    backView = null;
  }
}
