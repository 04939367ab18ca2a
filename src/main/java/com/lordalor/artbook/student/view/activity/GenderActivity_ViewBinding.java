/*
 * Binds GenderActivity's views and click handling to a root view, and unbind undoes all of it. The
 * constructor fills the activity's four ImageView fields and gives back, boy, girl and next one
 * debouncing listener each, all sending to target.onClick. The four clickable views are also kept
 * here so unbind can take their listeners off.
 */
package com.lordalor.artbook.student.view.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordalor.artbook.student.R;

/**
 * Binds the two gender images and their checks; back, boy, girl and next taps go to onClick.
 */
public class GenderActivity_ViewBinding implements Unbinder {
  private GenderActivity target;

  private View viewBack;

  private View viewBoy;

  private View viewGirl;

  private View viewNextButton;

  /**
   * Uses the window's decor view as the root, so the activity's content must already be set.
   */
  public GenderActivity_ViewBinding(GenderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if its id is missing, and the message names the field or method it was
   * meant for.
   */
  public GenderActivity_ViewBinding(final GenderActivity target, View source) {
    this.target = target;

    View view;
    target.mBoyCheckIv = Utils.findRequiredViewAsType(source, R.id.boy_check, "field 'mBoyCheckIv'", ImageView.class);
    target.mGirlCheckIv = Utils.findRequiredViewAsType(source, R.id.girl_check, "field 'mGirlCheckIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
    // DebouncingOnClickListener drops a second tap that comes before the first has been handled,
    // so a double tap cannot run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.boy, "field 'mBoyIv' and method 'onClick'");
    // The boy and girl views serve both as fields and as click sources, so the found View is cast
    // once and stored.
    target.mBoyIv = Utils.castView(view, R.id.boy, "field 'mBoyIv'", ImageView.class);
    viewBoy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.girl, "field 'mGirlIv' and method 'onClick'");
    target.mGirlIv = Utils.castView(view, R.id.girl, "field 'mGirlIv'", ImageView.class);
    viewGirl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_button, "method 'onClick'");
    viewNextButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    GenderActivity target = this.target;
    // A second unbind throws, because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBoyCheckIv = null;
    target.mGirlCheckIv = null;
    target.mBoyIv = null;
    target.mGirlIv = null;

    // Taking the listeners off stops the views from keeping this binding, and through it the
    // activity, alive.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewBoy.setOnClickListener(null);
    viewBoy = null;
    viewGirl.setOnClickListener(null);
    viewGirl = null;
    viewNextButton.setOnClickListener(null);
    viewNextButton = null;
  }
}
