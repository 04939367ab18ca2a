/*
 * Looks up the views of a TeacherMyActivity layout inside a given root and stores them in the
 * activity's fields. It also sends clicks on seven of those views to the activity's single onClick
 * method. The constructor does every lookup at once, so it must run after the layout is inflated.
 * unbind reverses the work: it nulls the activity's fields and removes the seven click listeners
 * whose views it kept. A binding can be cleared only once.
 */
package com.lordalor.artbook.student.view.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordalor.artbook.student.R;

public class TeacherMyActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null also marks that the bindings
   * were already cleared, so a second unbind fails.
   */
  private TeacherMyActivity target;

  /**
   * These clickable views are kept only so unbind can detach their listeners. Three of them (back,
   * empty add and expire add) are never exposed to the activity.
   */
  private View canPreviewTeacherView;
  private View expireTeacherView;
  private View offlineTeacherView;
  private View addTeacherView;
  private View backView;
  private View emptyAddTeacherView;
  private View expireAddTeacherView;

  public TeacherMyActivity_ViewBinding(TeacherMyActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public TeacherMyActivity_ViewBinding(final TeacherMyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when the id is absent from source. A layout
    // missing any of these ids therefore fails here, instead of leaving a null field to fail
    // later.
    view = Utils.findRequiredView(source, R.id.can_preview_teacher_view, "field 'mCanPreviewTeacherV' and method 'onClick'");
    target.mCanPreviewTeacherV = view;
    canPreviewTeacherView = view;
    // The debouncing listener drops a click that arrives before the previous click's handling has
    // been reset, so a fast double tap reaches onClick once. Every clickable view here goes to the
    // same onClick, which must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCanPreviewTeacherTabV = Utils.findRequiredView(source, R.id.can_preview_teacher_tab, "field 'mCanPreviewTeacherTabV'");
    view = Utils.findRequiredView(source, R.id.expire_teacher_view, "field 'mExpireTeacherV' and method 'onClick'");
    target.mExpireTeacherV = view;
    expireTeacherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mExpireTeacherTabV = Utils.findRequiredView(source, R.id.expire_teacher_tab, "field 'mExpireTeacherTabV'");
    view = Utils.findRequiredView(source, R.id.offline_teacher_view, "field 'mOfflineTeacherV' and method 'onClick'");
    target.mOfflineTeacherV = view;
    offlineTeacherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mOfflineTeacherTabV = Utils.findRequiredView(source, R.id.offline_teacher_tab, "field 'mOfflineTeacherTabV'");
    target.mCanPreviewV = Utils.findRequiredView(source, R.id.can_preview_view, "field 'mCanPreviewV'");
    target.mCanPreviewTeacherRv = Utils.findRequiredViewAsType(source, R.id.can_preview_recycler_view, "field 'mCanPreviewTeacherRv'", RecyclerView.class);
    target.mExpireTeacherContentV = Utils.findRequiredView(source, R.id.expire_teacher_content_view, "field 'mExpireTeacherContentV'");
    target.mExpireTeacherRv = Utils.findRequiredViewAsType(source, R.id.expire_teacher_recycler_view, "field 'mExpireTeacherRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.add_teacher, "field 'mAddTeacherIv' and method 'onClick'");
    // The add button is found as a plain View and then cast. If this id is not an ImageView, the
    // cast fails with the field description. The uncast view is the one that keeps the listener.
    target.mAddTeacherIv = Utils.castView(view, R.id.add_teacher, "field 'mAddTeacherIv'", ImageView.class);
    addTeacherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTeacherClassifyRv = Utils.findRequiredViewAsType(source, R.id.teacher_classify_recycler_view, "field 'mTeacherClassifyRv'", RecyclerView.class);
    target.purchasedEmptyView = Utils.findRequiredView(source, R.id.can_preview_empty_view, "field 'purchasedEmptyView'");
    target.mOverdueEmptyView = Utils.findRequiredView(source, R.id.expire_teacher_empty_view, "field 'mOverdueEmptyView'");
    target.mOfflineTeacherContentV = Utils.findRequiredView(source, R.id.offline_teacher_content_view, "field 'mOfflineTeacherContentV'");
    target.mOfflineTeacherRv = Utils.findRequiredViewAsType(source, R.id.offline_teacher_recycler_view, "field 'mOfflineTeacherRv'", RecyclerView.class);
    target.mOfflineEmptyView = Utils.findRequiredView(source, R.id.offline_teacher_empty_view, "field 'mOfflineEmptyView'");
    // Back and the two add buttons have no activity field; they are bound only for their click
    // handling.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.empty_add_teacher, "method 'onClick'");
    emptyAddTeacherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.expire_add_teacher, "method 'onClick'");
    expireAddTeacherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TeacherMyActivity target = this.target;
    // A second unbind call ends here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCanPreviewTeacherV = null;
    target.mCanPreviewTeacherTabV = null;
    target.mExpireTeacherV = null;
    target.mExpireTeacherTabV = null;
    target.mOfflineTeacherV = null;
    target.mOfflineTeacherTabV = null;
    target.mCanPreviewV = null;
    target.mCanPreviewTeacherRv = null;
    target.mExpireTeacherContentV = null;
    target.mExpireTeacherRv = null;
    target.mAddTeacherIv = null;
    target.mTeacherClassifyRv = null;
    target.purchasedEmptyView = null;
    target.mOverdueEmptyView = null;
    target.mOfflineTeacherContentV = null;
    target.mOfflineTeacherRv = null;
    target.mOfflineEmptyView = null;

    // Listeners are removed after the fields are cleared. Each listener captures the activity, so
    // leaving them on the views would keep the activity reachable from the view tree.
    canPreviewTeacherView.setOnClickListener(null);
    canPreviewTeacherView = null;
    expireTeacherView.setOnClickListener(null);
    expireTeacherView = null;
    offlineTeacherView.setOnClickListener(null);
    offlineTeacherView = null;
    addTeacherView.setOnClickListener(null);
    addTeacherView = null;
    backView.setOnClickListener(null);
    backView = null;
    emptyAddTeacherView.setOnClickListener(null);
    emptyAddTeacherView = null;
    expireAddTeacherView.setOnClickListener(null);
    expireAddTeacherView = null;
  }
}
