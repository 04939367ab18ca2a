/*
 * Displays grade options as single-choice items. The row at the checked position gets the checked
 * background and text color, and every other row gets the normal ones.
 */
package com.lordalor.artbook.student.view.adapter;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.bean.SystemDict;

import java.util.List;

public class GradeAdapter extends BaseQuickAdapter<SystemDict, BaseViewHolder> {

  /**
   * Adapter position of the selected grade; the starting value -1 matches no row, so nothing shows
   * as checked.
   */
  private int checkedIndex = -1;

  public GradeAdapter(List<SystemDict> mGradeList) {
    super(R.layout.item_view_grade, mGradeList);
  }

  @Override
  protected void convert(@NonNull BaseViewHolder viewHolder, SystemDict grade) {
    viewHolder.setText(R.id.grade_name, grade.getName());
    // The check compares against the holder's current position, so the highlight follows the index
    // and not a particular grade object.
    if (checkedIndex == viewHolder.getBindingAdapterPosition()) {
      viewHolder.setBackgroundResource(R.id.grade_name, R.mipmap.ic_grade_name_checked_background);
      viewHolder.setTextColor(R.id.grade_name, ContextCompat.getColor(getContext(), R.color.color_bc6126));
    } else {
      viewHolder.setBackgroundResource(R.id.grade_name, R.mipmap.ic_grade_name_normal_background);
      viewHolder.setTextColor(R.id.grade_name, ContextCompat.getColor(getContext(), R.color.color_999999));
    }
  }

  public int getCheckedIndex() {
    return checkedIndex;
  }

  /**
   * Rebinds all rows so the old highlight is cleared and the new one is drawn.
   */
  public void setCheckedIndex(int checkedIndex) {
    this.checkedIndex = checkedIndex;
    notifyDataSetChanged();
  }

}
