/*
 * Binds MainActivity's banner and video fields to their views and routes clicks on nine shortcut
 * buttons to MainActivity.onClick; unbind undoes all of it. The constructor looks up each view by
 * id, which fails if a required view is missing. It keeps each clickable view in its own field so
 * unbind can detach the listener. unbind may run only once, because a second call finds target
 * cleared and throws.
 */
package com.lordalor.artbook.student.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.dueeeke.videoplayer.player.VideoView;
import com.lordalor.artbook.student.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It becomes null in unbind, which is how a repeated
   * unbind is detected.
   */
  private MainActivity target;

  /**
   * Each viewXXXX field holds one clicked button, in the order bound below (opus, mine, message,
   * shop, my_teacher, timetable, new_words, study, sweep), so unbind can remove that button's
   * listener.
   */
  private View view7f0801fd;

  private View view7f0801c4;

  private View view7f0801c0;

  private View view7f080286;

  private View view7f0801d4;

  private View view7f0802e5;

  private View view7f0801da;

  private View view7f0802a7;

  private View view7f0802b3;

  /**
   * Binds against the activity's window decor view, so the activity's layout must already be set
   * or the required lookups fail.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.mMainBanner = Utils.findRequiredViewAsType(source, R.id.main_banner, "field 'mMainBanner'", BGABanner.class);
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mVideoView'", VideoView.class);
    view = Utils.findRequiredView(source, R.id.opus, "method 'onClick'");
    view7f0801fd = view;
    // Every button gets a DebouncingOnClickListener that forwards to the same onClick, which tells
    // the buttons apart by view id. The debouncing filters rapid repeat clicks, so a quick double
    // tap does not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine, "method 'onClick'");
    view7f0801c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.message, "method 'onClick'");
    view7f0801c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop, "method 'onClick'");
    view7f080286 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_teacher, "method 'onClick'");
    view7f0801d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.timetable, "method 'onClick'");
    view7f0802e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.new_words, "method 'onClick'");
    view7f0801da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.study, "method 'onClick'");
    view7f0802a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sweep, "method 'onClick'");
    view7f0802b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * target is cleared before anything else so a second call throws; then the activity's fields are
   * nulled and every button listener is removed so the activity is no longer referenced from its
   * views.
   */
  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMainBanner = null;
    target.mVideoView = null;

    view7f0801fd.setOnClickListener(null);
    view7f0801fd = null;
    view7f0801c4.setOnClickListener(null);
    view7f0801c4 = null;
    view7f0801c0.setOnClickListener(null);
    view7f0801c0 = null;
    view7f080286.setOnClickListener(null);
    view7f080286 = null;
    view7f0801d4.setOnClickListener(null);
    view7f0801d4 = null;
    view7f0802e5.setOnClickListener(null);
    view7f0802e5 = null;
    view7f0801da.setOnClickListener(null);
    view7f0801da = null;
    view7f0802a7.setOnClickListener(null);
    view7f0802a7 = null;
    view7f0802b3.setOnClickListener(null);
    view7f0802b3 = null;
  }
}
