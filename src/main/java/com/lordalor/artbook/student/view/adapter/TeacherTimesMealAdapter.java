/*
 * Binds TeacherMeal beans to price-option rows and marks the row at checkedIndex with a point. The
 * adapter handles no clicks itself, so the selection is changed from outside through
 * setCheckedIndex.
 */
package com.lordalor.artbook.student.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.bean.TeacherMeal;

import java.util.List;

public class TeacherTimesMealAdapter extends BaseQuickAdapter<TeacherMeal, BaseViewHolder> {
    /**
     * -1 matches no adapter position, so no row is marked until a selection is set.
     */
    private int checkedIndex =-1;
    public TeacherTimesMealAdapter(List<TeacherMeal> teacherMeals) {
        super(R.layout.item_view_teacher_times_meal,teacherMeals);
    }
    @Override
    protected void convert(BaseViewHolder holder, TeacherMeal teacherMeal) {
        // Menu type 1 shows a fixed single-comment label; any other type puts the count into a
        // format string.
        if(teacherMeal.getMenuType()==1){
            holder.setText(R.id.times, R.string.single_comment);
        }else{
            holder.setText(R.id.times,String.format(getContext().getResources().getString(R.string.comment_times_with_blank),String.valueOf(teacherMeal.getCount())));
        }
        // Cost is divided by 100 as a float, so 990 shows as "9.9".
        holder.setText(R.id.pay_money,String.valueOf(teacherMeal.getCost()/100.0f));
        holder.setVisible(R.id.checked_point, checkedIndex ==holder.getBindingAdapterPosition());
    }
    public int getCheckedIndex(){
        return checkedIndex;
    }
    public void setCheckedIndex(int index){
        checkedIndex=index;
        // Rebinding all rows hides the old mark and shows the new one.
        notifyDataSetChanged();
    }
}
