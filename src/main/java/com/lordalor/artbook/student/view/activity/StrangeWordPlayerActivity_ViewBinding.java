/*
 * Connects StrangeWordPlayerActivity's video and cast-button fields and its onClick handler to the
 * layout, and clears them in unbind. Required lookups fail with the quoted description when an id
 * is absent. The clickable views are kept in fields so their listeners can be removed later.
 */
package com.lordalor.artbook.student.view.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dueeeke.videoplayer.player.VideoView;
import com.lordalor.artbook.student.R;

public class StrangeWordPlayerActivity_ViewBinding implements Unbinder {
  private StrangeWordPlayerActivity target;

  private View shareScreenView;
  private View backView;

  public StrangeWordPlayerActivity_ViewBinding(StrangeWordPlayerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StrangeWordPlayerActivity_ViewBinding(final StrangeWordPlayerActivity target,
      View source) {
    this.target = target;

    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mVideoView'", VideoView.class);
    // share_screen both fills a field and receives clicks, so a single lookup is cast to ImageView
    // and also kept for unbind.
    View view = Utils.findRequiredView(source, R.id.share_screen, "field 'mShareScreenIv' and method 'onClick'");
    target.mShareScreenIv = Utils.castView(view, R.id.share_screen, "field 'mShareScreenIv'", ImageView.class);
    shareScreenView = view;
    // Debounced, so fast repeated taps on the cast button trigger onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    backView = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StrangeWordPlayerActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoView = null;
    target.mShareScreenIv = null;

    // Removing the listeners drops the views' references back to the activity.
    shareScreenView.setOnClickListener(null);
    shareScreenView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
