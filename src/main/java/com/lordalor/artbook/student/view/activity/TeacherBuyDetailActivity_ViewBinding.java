/*
 * Looks up the purchase-detail views of a TeacherBuyDetailActivity by resource id and stores them
 * in the activity's fields. It also sends clicks on the invite preview image and the back button
 * to the activity's onClick. The object holds the target and the two clickable views between
 * construction and unbind(). unbind() clears all of them, and it may run only once.
 */
package com.lordalor.artbook.student.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordalor.artbook.student.R;

public class TeacherBuyDetailActivity_ViewBinding implements Unbinder {
    private TeacherBuyDetailActivity target;

    private View view7f08017b;
    private View view7f080067;

    public TeacherBuyDetailActivity_ViewBinding(TeacherBuyDetailActivity target) {
        // Searches the window's decor view, so the activity's layout must already be set. Each
        // required lookup throws if its id is not in that tree.
        this(target, target.getWindow().getDecorView());
    }

    public TeacherBuyDetailActivity_ViewBinding(final TeacherBuyDetailActivity target, View source) {
        this.target = target;

        View view;
        // One lookup feeds both the field and the click listener, and the description string names
        // both for the error message.
        view = Utils.findRequiredView(source, R.id.invite_preview, "field 'mInvitePreviewIv' and method 'onClick'");
        target.mInvitePreviewIv = Utils.castView(view, R.id.invite_preview, "field 'mInvitePreviewIv'", ImageView.class);
        // Kept so unbind() can detach the listener from this exact view.
        view7f08017b = view;
        // The debouncing listener drops rapid repeat clicks, so a double tap produces one onClick
        // call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mOrderStatusTv = Utils.findRequiredViewAsType(source, R.id.order_status, "field 'mOrderStatusTv'", TextView.class);
        target.mStatusDescTv = Utils.findRequiredViewAsType(source, R.id.status_desc, "field 'mStatusDescTv'", TextView.class);
        target.mTeacherAvatarIv = Utils.findRequiredViewAsType(source, R.id.teacher_avatar, "field 'mTeacherAvatarIv'", ImageView.class);
        target.mTeacherNameTv = Utils.findRequiredViewAsType(source, R.id.teacher_name, "field 'mTeacherNameTv'", TextView.class);
        target.mDictNameTv = Utils.findRequiredViewAsType(source, R.id.dict_name, "field 'mDictNameTv'", TextView.class);
        target.mFreeTimesTv = Utils.findRequiredViewAsType(source, R.id.free_times, "field 'mFreeTimesTv'", TextView.class);
        target.mCommentTypeTv = Utils.findRequiredViewAsType(source, R.id.comment_type, "field 'mCommentTypeTv'", TextView.class);
        target.mPayMoneyTv = Utils.findRequiredViewAsType(source, R.id.pay_money, "field 'mPayMoneyTv'", TextView.class);
        target.mCommentTimesTv = Utils.findRequiredViewAsType(source, R.id.comment_times, "field 'mCommentTimesTv'", TextView.class);
        target.mOrderNumberTv = Utils.findRequiredViewAsType(source, R.id.order_number, "field 'mOrderNumberTv'", TextView.class);
        target.mPayDateTv = Utils.findRequiredViewAsType(source, R.id.pay_date, "field 'mPayDateTv'", TextView.class);
        // These two are bound as plain View with no cast, because the fields only need
        // visibility-level access.
        target.mRefundDateV = Utils.findRequiredView(source, R.id.refund_date_view, "field 'mRefundDateV'");
        target.mRefundDateLineV = Utils.findRequiredView(source, R.id.refund_date_line, "field 'mRefundDateLineV'");
        target.mRefundDateTv = Utils.findRequiredViewAsType(source, R.id.refund_date, "field 'mRefundDateTv'", TextView.class);
        // The back button gets no field, only a listener; the local variable is reused for it.
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        view7f080067 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        TeacherBuyDetailActivity target = this.target;
        // this.target is nulled right after this check, so a second unbind() fails here instead of
        // writing to a released activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mInvitePreviewIv = null;
        target.mOrderStatusTv = null;
        target.mStatusDescTv = null;
        target.mTeacherAvatarIv = null;
        target.mTeacherNameTv = null;
        target.mDictNameTv = null;
        target.mFreeTimesTv = null;
        target.mCommentTypeTv = null;
        target.mPayMoneyTv = null;
        target.mCommentTimesTv = null;
        target.mOrderNumberTv = null;
        target.mPayDateTv = null;
        target.mRefundDateV = null;
        target.mRefundDateLineV = null;
        target.mRefundDateTv = null;

        // Removing the listeners stops these views from keeping the anonymous listeners, which
        // refer to the activity.
        view7f08017b.setOnClickListener(null);
        view7f08017b = null;
        view7f080067.setOnClickListener(null);
        view7f080067 = null;
    }
}
