/*
 * Connects CourseDetailActivity's annotated fields and click method to its layout. The constructor
 * looks up each view by id, casts it to the field's type and stores it on the target. The five
 * clickable views also get a debouncing listener that forwards to target.onClick, and they are
 * kept here so unbind can detach them. unbind clears the target's fields and the listeners, and it
 * works only once.
 */
package com.lordalor.artbook.student.view.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordalor.artbook.student.R;

public class CourseDetailActivity_ViewBinding implements Unbinder {
  private CourseDetailActivity target;

  /**
   * Clickable views, kept only so unbind can remove their listeners.
   */
  private View viewGoodName;

  private View viewStudy;

  private View viewBuyCourse;

  private View viewCourseChapter;

  private View viewBack;

  public CourseDetailActivity_ViewBinding(CourseDetailActivity target) {
    // Uses the window's decor view as the search root, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public CourseDetailActivity_ViewBinding(final CourseDetailActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when the id is missing or the view has the wrong type, and the quoted
    // description names the field in the error.
    target.mCourseImageIv = Utils.findRequiredViewAsType(source, R.id.course_image, "field 'mCourseImageIv'", ImageView.class);
    target.mCourseInfoWb = Utils.findRequiredViewAsType(source, R.id.course_info_web_view, "field 'mCourseInfoWb'", WebView.class);
    target.mCourseNameTv = Utils.findRequiredViewAsType(source, R.id.course_name, "field 'mCourseNameTv'", TextView.class);
    target.mCoursePriceTv = Utils.findRequiredViewAsType(source, R.id.course_price, "field 'mCoursePriceTv'", TextView.class);
    target.mGoodNameV = Utils.findRequiredView(source, R.id.good_name_view, "field 'mGoodNameV'");
    // One lookup serves both the field and the click binding, so the view is found once and then
    // cast. The debouncing listener drops clicks that arrive right after one is handled, which
    // keeps a double tap from firing onClick twice.
    view = Utils.findRequiredView(source, R.id.good_name, "field 'mGoodNameTv' and method 'onClick'");
    target.mGoodNameTv = Utils.castView(view, R.id.good_name, "field 'mGoodNameTv'", TextView.class);
    viewGoodName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.study, "field 'mStudyTv' and method 'onClick'");
    target.mStudyTv = Utils.castView(view, R.id.study, "field 'mStudyTv'", TextView.class);
    viewStudy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.buy_course, "field 'mBuyCourseTv' and method 'onClick'");
    target.mBuyCourseTv = Utils.castView(view, R.id.buy_course, "field 'mBuyCourseTv'", TextView.class);
    viewBuyCourse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mClassDescTv = Utils.findRequiredViewAsType(source, R.id.class_desc, "field 'mClassDescTv'", TextView.class);
    target.mMaterialStockV = Utils.findRequiredView(source, R.id.material_stock_view, "field 'mMaterialStockV'");
    target.mMaterialStockTv = Utils.findRequiredViewAsType(source, R.id.material_stock, "field 'mMaterialStockTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.course_chapter, "field 'mCourseChapterTv' and method 'onClick'");
    target.mCourseChapterTv = Utils.castView(view, R.id.course_chapter, "field 'mCourseChapterTv'", TextView.class);
    viewCourseChapter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mMoneyIconV = Utils.findRequiredView(source, R.id.money_icon, "field 'mMoneyIconV'");
    // back has only a click binding, so no field is set for it.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CourseDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.mCourseImageIv = null;
    target.mCourseInfoWb = null;
    target.mCourseNameTv = null;
    target.mCoursePriceTv = null;
    target.mGoodNameV = null;
    target.mGoodNameTv = null;
    target.mStudyTv = null;
    target.mBuyCourseTv = null;
    target.mClassDescTv = null;
    target.mMaterialStockV = null;
    target.mMaterialStockTv = null;
    target.mCourseChapterTv = null;
    target.mMoneyIconV = null;

    // Removing the listeners drops their references to the target activity.
    viewGoodName.setOnClickListener(null);
    viewGoodName = null;
    viewStudy.setOnClickListener(null);
    viewStudy = null;
    viewBuyCourse.setOnClickListener(null);
    viewBuyCourse = null;
    viewCourseChapter.setOnClickListener(null);
    viewCourseChapter = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
