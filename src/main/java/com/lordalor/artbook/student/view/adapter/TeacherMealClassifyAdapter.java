package com.lordalor.artbook.student.view.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.dynamicanimation.animation.SpringAnimation;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.bean.DictType;
import com.lordalor.artbook.student.utils.WHChangeWithAnim;

import java.util.List;

/**
 * Same selection behaviour as the system-dict category row, but labels come from DictType item
 * text.
 */
public class TeacherMealClassifyAdapter extends BaseQuickAdapter<DictType, BaseViewHolder> {
    private int checkedIndex=0;
    private OnCheckedChangeListener onCheckedChangeListener;

    public TeacherMealClassifyAdapter(List<DictType> dicts) {
        super(R.layout.item_view_teacher_classify, dicts);
    }

    @Override
    protected void convert(BaseViewHolder holder, DictType type) {
        TextView textView = holder.getView(R.id.classify_name);
        textView.setText(type.getItemText());
        // Unselected labels animate back to the 30dp height; the selected one is set straight to
        // 36dp and then bounces.
        if (holder.getBindingAdapterPosition() != checkedIndex) {
            textView.setBackgroundResource(R.drawable.buy_title_normal_background);
            WHChangeWithAnim.doAnim(textView, "height", (int) getContext().getResources().getDimension(R.dimen.d_30dp), 100);
        } else {
            textView.setBackgroundResource(R.drawable.buy_title_checked_background);
            // The cast requires the label's parent in the item layout to be a RelativeLayout.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) textView.getLayoutParams();
            params.height = (int) getContext().getResources().getDimension(R.dimen.d_36dp);
            textView.setLayoutParams(params);
            startAnim(textView);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the item that is already checked does nothing and fires no callback.
                if (checkedIndex == holder.getBindingAdapterPosition()) {
                    return;
                }
                checkedIndex = holder.getBindingAdapterPosition();
                // A full refresh is needed so the previously checked item also redraws as
                // unselected.
                notifyDataSetChanged();
                if (onCheckedChangeListener != null) {
                    onCheckedChangeListener.onChange(checkedIndex);
                }
            }
        });
    }

    /**
     * Does not call the listener; only taps do.
     */
    public void setCheckedIndex(int index) {
        checkedIndex = index;
        notifyDataSetChanged();
    }

    public int getCheckedIndex() {
        return checkedIndex;
    }

    private void startAnim(TextView textView) {
        // Springs translationY back to 0 from a downward start velocity of 50dp per second;
        // stiffness 80 with damping 0.3 gives a slow, visible bounce.
        SpringAnimation animation = new SpringAnimation(textView, SpringAnimation.TRANSLATION_Y, 0);
        animation.getSpring().setStiffness(80);
        animation.getSpring().setDampingRatio(0.3f);
        animation.setStartVelocity((int) getContext().getResources().getDimension(R.dimen.d_50dp));
        animation.start();
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener onCheckedChangeListener) {
        this.onCheckedChangeListener = onCheckedChangeListener;
    }

    public interface OnCheckedChangeListener {
        void onChange(int index);
    }
}
