/*
 * Binds direct team members into rows of a load-more list. It shows avatar, name, phone, recharge
 * total, bill balance and direct-member count, just as AchievementMemberAdapter does. No
 * child-click views are registered here, so the count is display only. Money fields are in
 * hundredths and divided by 100 before formatting.
 */
package com.lordalor.artbook.student.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.bean.TeamMember;
import com.lordalor.artbook.student.utils.StringUtils;

public class DirectMemberAdapter extends BaseQuickAdapter<TeamMember, BaseViewHolder> implements LoadMoreModule {


    public DirectMemberAdapter() {
        super(R.layout.direct_member_item_view);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, TeamMember item) {
        Glide.with(getContext()).load("http://cdn.media.example/" + (item.getAvatar()))
                .placeholder(R.mipmap.ic_launcher)
                .into((ImageView) baseViewHolder.getView(R.id.avatar));
        baseViewHolder.setText(R.id.nickname, item.getDisplayName());
        baseViewHolder.setText(R.id.telephone, item.getPhone());
        // A stored total of 1250 is shown as the formatted 12.5.
        baseViewHolder.setText(R.id.rechargeCount, StringUtils.moneyFormat(item.getRechargeTotal() / 100f));
        baseViewHolder.setText(R.id.consumeCount, StringUtils.moneyFormat(item.getBillBalance() / 100f));
        baseViewHolder.setText(R.id.directMember, String.valueOf(item.getDirectCount()));
    }
}
