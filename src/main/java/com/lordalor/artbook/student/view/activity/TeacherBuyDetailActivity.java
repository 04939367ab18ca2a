/*
 * Read-only detail page for one purchased comment order, passed in as a Serializable extra.
 * `fillPage` fills every row from the order. Status -1 switches the page to the refund view:
 * refund label, refund reason and refund date row. The invite icon is active only when the status
 * is not -1 and at least one free use remains. Tapping it then opens `TeacherInviteActivity` with
 * the order's teacher id and dict item value.
 */
package com.lordalor.artbook.student.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.bean.CommentOrder;
import com.lordalor.artbook.student.view.base.BaseActivity;

public class TeacherBuyDetailActivity extends BaseActivity {

    /**
     * Key shared by `goIntent` and `getIntentData`.
     */
    private static final String EXTRA_COMMENT_ORDER = "extra_comment_order";

    @BindView(R.id.invite_preview)
    ImageView mInvitePreviewIv;
    @BindView(R.id.order_status)
    TextView mOrderStatusTv;
    @BindView(R.id.status_desc)
    TextView mStatusDescTv;
    @BindView(R.id.teacher_avatar)
    ImageView mTeacherAvatarIv;
    @BindView(R.id.teacher_name)
    TextView mTeacherNameTv;
    @BindView(R.id.dict_name)
    TextView mDictNameTv;
    @BindView(R.id.free_times)
    TextView mFreeTimesTv;
    @BindView(R.id.comment_type)
    TextView mCommentTypeTv;
    @BindView(R.id.pay_money)
    TextView mPayMoneyTv;
    @BindView(R.id.comment_times)
    TextView mCommentTimesTv;
    @BindView(R.id.order_number)
    TextView mOrderNumberTv;
    @BindView(R.id.pay_date)
    TextView mPayDateTv;
    @BindView(R.id.refund_date)
    TextView mRefundDateTv;
    @BindView(R.id.refund_date_view)
    View mRefundDateV;
    @BindView(R.id.refund_date_line)
    View mRefundDateLineV;

    /**
     * Non-null after `getIntentData` succeeds; every display and click path reads it directly.
     */
    private CommentOrder order;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_teacher_buy_detail);
    }

    @Override
    protected boolean getIntentData() {
        order = (CommentOrder) getIntent().getSerializableExtra(EXTRA_COMMENT_ORDER);
        if (order == null) {
            showToast(R.string.params_error);
            finish();
            return false;
        }
        return true;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void loadData() {
        fillPage();
    }

    @OnClick({R.id.back, R.id.invite_preview})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.invite_preview:

                // Same test as the icon choice in `fillPage`, so the greyed icon answers with a
                // toast instead of opening the invite screen.
                if (order.getStatus() == -1 || order.getFree() < 1) {
                    showToast(R.string.comment_times_not_enough);
                    return;
                }

                TeacherInviteActivity.goIntent(this, order.getTeacherId(), order.getDictId().getItemValue());
                break;
        }
    }

    private void fillPage() {

        // A refunded order, or one with fewer than 1 free use left, gets the disabled icon.
        if (order.getStatus() == -1 || order.getFree() < 1) {
            mInvitePreviewIv.setImageResource(R.mipmap.ic_teacher_detail_invite_comment_disable);
        } else {
            mInvitePreviewIv.setImageResource(R.mipmap.ic_teacher_detail_invite_comment_normal);
        }

        if (order.getStatus() == -1) {
            mOrderStatusTv.setText(R.string.refund);
            // A refund replaces the success hint with the refund reason from the order.
            mStatusDescTv.setText(order.getRefundReason());
        } else {
            mOrderStatusTv.setText(R.string.transaction_success);
            mStatusDescTv.setText(R.string.go_invite_teacher_for_comment);
        }

        Glide.with(this)
                .load("http://cdn.example/" + order.getAvatar())
                .placeholder(R.mipmap.ic_launcher)
                .into(mTeacherAvatarIv);

        mTeacherNameTv.setText(order.getDisplayName());
        mDictNameTv.setText(order.getDictId().getItemText());

        // Remaining free uses are put into the surplus-times template.
        mFreeTimesTv.setText(String.format(getResources().getString(R.string.surplus_times_with_blank),
                String.valueOf(order.getFree())));

        // Menu type 1 is labelled single-use; every other value is labelled multiple-use.
        if (order.getMenuType() == 1) {
            mCommentTypeTv.setText(R.string.single_times_comment);
        } else {
            mCommentTypeTv.setText(R.string.multiple_times_comment);
        }

        // Cost is stored in hundredths. For example, 990 becomes 9.9 and is shown as "9.9", not
        // "9.90".
        mPayMoneyTv.setText(String.valueOf(order.getCost() / (float) 100));
        mCommentTimesTv.setText(String.format(getResources().getString(R.string.how_times),
                String.valueOf(order.getTotal())));
        mOrderNumberTv.setText(String.valueOf(order.getOrderBillId()));

        mPayDateTv.setText(order.getPayDate());

        // The refund date row and its divider appear only for status -1; GONE removes their space
        // otherwise.
        if (order.getStatus() == -1) {
            mRefundDateV.setVisibility(View.VISIBLE);
            mRefundDateLineV.setVisibility(View.VISIBLE);
            mRefundDateTv.setText(order.getRefundDate());
        } else {
            mRefundDateV.setVisibility(View.GONE);
            mRefundDateLineV.setVisibility(View.GONE);
        }
    }

    /**
     * Entry point; the order must be Serializable to ride in the intent.
     */
    public static void goIntent(Context context, CommentOrder order) {
        Intent intent = new Intent(context, TeacherBuyDetailActivity.class);
        intent.putExtra(EXTRA_COMMENT_ORDER, order);
        context.startActivity(intent);
    }
}
