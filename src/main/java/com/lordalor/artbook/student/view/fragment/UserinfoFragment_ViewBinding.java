/*
 * ButterKnife view binding: the constructor finds view_pager in the source view and assigns it to
 * the fragment's mViewPager. unbind clears both that field and the target reference; calling it a
 * second time throws IllegalStateException.
 */
package com.lordalor.artbook.student.view.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordalor.artbook.student.R;

public class UserinfoFragment_ViewBinding implements Unbinder {
  private UserinfoFragment target;

  public UserinfoFragment_ViewBinding(UserinfoFragment target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    UserinfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
  }
}
