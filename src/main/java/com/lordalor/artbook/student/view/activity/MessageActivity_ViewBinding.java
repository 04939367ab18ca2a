/*
 * Fills MessageActivity's header, indicator and pager fields from the layout and sends clicks on
 * both headers and on the back button to MessageActivity.onClick. The header views act as fields
 * and as click sources, so each one is stored twice: once in the activity and once here so unbind
 * can remove its listener. unbind releases everything once and throws if called again.
 */
package com.lordalor.artbook.student.view.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordalor.artbook.student.R;

public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  /**
   * view7f08022b, view7f0802b7 and view7f080067 hold the preview header, the system header and the
   * back button so unbind can remove their listeners.
   */
  private View view7f08022b;

  private View view7f0802b7;

  private View view7f080067;

  /**
   * Binds against the window decor view, so the activity's layout must already be set.
   */
  public MessageActivity_ViewBinding(MessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MessageActivity_ViewBinding(final MessageActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.preview_message_view, "field 'mStudentOpusV' and method 'onClick'");
    target.mStudentOpusV = view;
    view7f08022b = view;
    // The listener passes the clicked view to onClick, which chooses the page or closes the screen
    // by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mStudentOpusTabV = Utils.findRequiredView(source, R.id.preview_message_tab, "field 'mStudentOpusTabV'");
    view = Utils.findRequiredView(source, R.id.system_message_view, "field 'mTeacherOpusV' and method 'onClick'");
    target.mTeacherOpusV = view;
    view7f0802b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTeacherOpusTabV = Utils.findRequiredView(source, R.id.system_message_tab, "field 'mTeacherOpusTabV'");
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view7f080067 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * target is cleared before anything else so a second call throws; then the activity's five
   * fields are nulled and the three click listeners are removed.
   */
  @Override
  public void unbind() {
    MessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStudentOpusV = null;
    target.mStudentOpusTabV = null;
    target.mTeacherOpusV = null;
    target.mTeacherOpusTabV = null;
    target.mViewPager = null;

    view7f08022b.setOnClickListener(null);
    view7f08022b = null;
    view7f0802b7.setOnClickListener(null);
    view7f0802b7 = null;
    view7f080067.setOnClickListener(null);
    view7f080067 = null;
  }
}
