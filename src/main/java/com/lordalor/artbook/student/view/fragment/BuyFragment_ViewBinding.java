/*
 * Connects the views of a BuyFragment layout to that fragment's fields and sends their clicks to
 * its single onClick(View) method, so that method must tell the clicked views apart by id. The
 * constructor finds each required view by id under source and casts it to TextView, ImageView or
 * RecyclerView where a typed field needs it. It keeps the nine clickable views in its own fields
 * so unbind can later remove their listeners. unbind clears the fragment's view fields and those
 * listeners, and it may run only once per binding.
 */
package com.lordalor.artbook.student.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordalor.artbook.student.R;

public class BuyFragment_ViewBinding implements Unbinder {
  private BuyFragment target;

  /**
   * These references exist only so unbind can remove the click listeners. The four tab views are
   * also stored on the target, but the five status rows are kept only here.
   */
  private View myCourseView;
  private View teacherPreviewView;
  private View goodsView;
  private View teacherFace2FaceView;
  private View allView;
  private View waitSendView;
  private View waitReceiveView;
  private View hadReceiveView;
  private View hadRefundView;

  /**
   * Butter Knife's findRequiredView fails when source has no view with the id, and the quoted
   * description names the field or method in that error. Every listener below forwards to
   * target.onClick.
   */
  public BuyFragment_ViewBinding(final BuyFragment target, View source) {
    this.target = target;

    View view;
    // The same view is bound to a field and also gets a click listener, which is why the
    // description names both.
    view = Utils.findRequiredView(source, R.id.my_course, "field 'mMyCourseTv' and method 'onClick'");
    target.mMyCourseTv = Utils.castView(view, R.id.my_course, "field 'mMyCourseTv'", TextView.class);
    myCourseView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap reaches target.onClick
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.teacher_preview, "field 'mTeacherPreviewTv' and method 'onClick'");
    target.mTeacherPreviewTv = Utils.castView(view, R.id.teacher_preview, "field 'mTeacherPreviewTv'", TextView.class);
    teacherPreviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods, "field 'mGoodsTv' and method 'onClick'");
    target.mGoodsTv = Utils.castView(view, R.id.goods, "field 'mGoodsTv'", TextView.class);
    goodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.teacher_face_to_face, "field 'mTeacherFace2FaceTv' and method 'onClick'");
    target.mTeacherFace2FaceTv = Utils.castView(view, R.id.teacher_face_to_face, "field 'mTeacherFace2FaceTv'", TextView.class);
    teacherFace2FaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views are bound as fields only and get no listener. mGoodV stays a plain View with no
    // cast.
    target.mMyCourseRv = Utils.findRequiredViewAsType(source, R.id.my_course_recycler_view, "field 'mMyCourseRv'", RecyclerView.class);
    target.mTeacherPreviewRv = Utils.findRequiredViewAsType(source, R.id.teacher_preview_recycler_view, "field 'mTeacherPreviewRv'", RecyclerView.class);
    target.mGoodV = Utils.findRequiredView(source, R.id.goods_view, "field 'mGoodV'");
    target.mGoodsRv = Utils.findRequiredViewAsType(source, R.id.goods_recycler_view, "field 'mGoodsRv'", RecyclerView.class);
    target.mTeacherFace2FaceRv = Utils.findRequiredViewAsType(source, R.id.teacher_face_to_face_recycler_view, "field 'mTeacherFace2FaceRv'", RecyclerView.class);
    target.mAllCheckboxIv = Utils.findRequiredViewAsType(source, R.id.all_checkbox, "field 'mAllCheckboxIv'", ImageView.class);
    target.mWaitSendCheckboxIv = Utils.findRequiredViewAsType(source, R.id.wait_send_checkbox, "field 'mWaitSendCheckboxIv'", ImageView.class);
    target.mWaitReceiveCheckboxIv = Utils.findRequiredViewAsType(source, R.id.wait_receive_checkbox, "field 'mWaitReceiveCheckboxIv'", ImageView.class);
    target.mHadReceiveCheckboxIv = Utils.findRequiredViewAsType(source, R.id.had_receive_checkbox, "field 'mHadReceiveCheckboxIv'", ImageView.class);
    target.mHadRefundCheckboxIv = Utils.findRequiredViewAsType(source, R.id.had_refund_checkbox, "field 'mHadRefundCheckboxIv'", ImageView.class);
    // The five status rows get click listeners, but no field on the target holds them.
    view = Utils.findRequiredView(source, R.id.all_view, "method 'onClick'");
    allView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wait_send_view, "method 'onClick'");
    waitSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wait_receive_view, "method 'onClick'");
    waitReceiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.had_receive_view, "method 'onClick'");
    hadReceiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.had_refund_view, "method 'onClick'");
    hadRefundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BuyFragment target = this.target;
    // target is cleared before anything else, so a second unbind on the same binding throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the fragment drop its references to views that are being destroyed.
    target.mMyCourseTv = null;
    target.mTeacherPreviewTv = null;
    target.mGoodsTv = null;
    target.mTeacherFace2FaceTv = null;
    target.mMyCourseRv = null;
    target.mTeacherPreviewRv = null;
    target.mGoodV = null;
    target.mGoodsRv = null;
    target.mTeacherFace2FaceRv = null;
    target.mAllCheckboxIv = null;
    target.mWaitSendCheckboxIv = null;
    target.mWaitReceiveCheckboxIv = null;
    target.mHadReceiveCheckboxIv = null;
    target.mHadRefundCheckboxIv = null;

    // Removing each listener before dropping the reference detaches the anonymous listeners, which
    // hold the target, from views that may outlive this binding.
    myCourseView.setOnClickListener(null);
    myCourseView = null;
    teacherPreviewView.setOnClickListener(null);
    teacherPreviewView = null;
    goodsView.setOnClickListener(null);
    goodsView = null;
    teacherFace2FaceView.setOnClickListener(null);
    teacherFace2FaceView = null;
    allView.setOnClickListener(null);
    allView = null;
    waitSendView.setOnClickListener(null);
    waitSendView = null;
    waitReceiveView.setOnClickListener(null);
    waitReceiveView = null;
    hadReceiveView.setOnClickListener(null);
    hadReceiveView = null;
    hadRefundView.setOnClickListener(null);
    hadRefundView = null;
  }
}
