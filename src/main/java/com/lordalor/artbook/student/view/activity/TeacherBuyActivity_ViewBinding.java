/*
 * Wires `TeacherBuyActivity` to its layout through Butterknife. The constructor looks up the eight
 * required views and assigns them to the activity's fields. It also sends clicks on back, minus,
 * plus and pay to the activity's single `onClick`. `unbind` undoes both steps.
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

public class TeacherBuyActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by `unbind`; a second call then finds null and throws.
   */
  private TeacherBuyActivity target;

  /**
   * These four fields keep the clickable views so `unbind` can detach their listeners.
   */
  private View view2131230823;

  private View view2131231133;

  private View view2131230787;

  private View view2131230911;

  public TeacherBuyActivity_ViewBinding(TeacherBuyActivity target) {
    // With no root given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public TeacherBuyActivity_ViewBinding(final TeacherBuyActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or has the wrong type; the quoted text names the
    // field in that error.
    target.mAvatarIv = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'mAvatarIv'", ImageView.class);
    target.mNicknameTv = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'mNicknameTv'", TextView.class);
    target.mTeachTimeTv = Utils.findRequiredViewAsType(source, R.id.teach_time, "field 'mTeachTimeTv'", TextView.class);
    target.mCommentCountTv = Utils.findRequiredViewAsType(source, R.id.comment_count, "field 'mCommentCountTv'", TextView.class);
    target.mTeacherClassifyRv = Utils.findRequiredViewAsType(source, R.id.teacher_classify_recycler_view, "field 'mTeacherClassifyRv'", RecyclerView.class);
    target.mTeacherTimesMealRv = Utils.findRequiredViewAsType(source, R.id.teacher_times_meal_recycler_view, "field 'mTeacherTimesMealRv'", RecyclerView.class);
    target.mPayTotalTv = Utils.findRequiredViewAsType(source, R.id.pay_total, "field 'mPayTotalTv'", TextView.class);
    target.mBuyNumberTv = Utils.findRequiredViewAsType(source, R.id.buy_number, "field 'mBuyNumberTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131230823 = view;
    // The debouncing listener drops a click that comes before the previous click's reset, so a
    // fast double tap on pay opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.less, "method 'onClick'");
    view2131231133 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add, "method 'onClick'");
    view2131230787 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_pay, "method 'onClick'");
    view2131230911 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TeacherBuyActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields and listeners stops the views and the binding from keeping the activity
    // reachable.
    target.mAvatarIv = null;
    target.mNicknameTv = null;
    target.mTeachTimeTv = null;
    target.mCommentCountTv = null;
    target.mTeacherClassifyRv = null;
    target.mTeacherTimesMealRv = null;
    target.mPayTotalTv = null;
    target.mBuyNumberTv = null;

    view2131230823.setOnClickListener(null);
    view2131230823 = null;
    view2131231133.setOnClickListener(null);
    view2131231133 = null;
    view2131230787.setOnClickListener(null);
    view2131230787 = null;
    view2131230911.setOnClickListener(null);
    view2131230911 = null;
  }
}
