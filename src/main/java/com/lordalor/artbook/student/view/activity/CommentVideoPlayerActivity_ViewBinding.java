/*
 * Butter Knife binding for CommentVideoPlayerActivity. The constructor finds the video view and
 * the back button and sends back clicks to onClick, and unbind clears both again.
 */
package com.lordalor.artbook.student.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dueeeke.videoplayer.player.VideoView;
import com.lordalor.artbook.student.R;

public class CommentVideoPlayerActivity_ViewBinding implements Unbinder {
  private CommentVideoPlayerActivity target;

  private View backView;

  public CommentVideoPlayerActivity_ViewBinding(CommentVideoPlayerActivity target) {
    // The one-argument form binds against the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CommentVideoPlayerActivity_ViewBinding(final CommentVideoPlayerActivity target,
      View source) {
    this.target = target;

    View view;
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mVideoView'", VideoView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    // Butter Knife's debouncing listener drops a repeat click that arrives straight after the
    // previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    CommentVideoPlayerActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoView = null;

    // Removing the listener stops the button from calling into the activity after unbinding.
    backView.setOnClickListener(null);
    backView = null;
  }
}
