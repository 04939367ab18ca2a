/*
 * Binds team members into rows of a load-more list. Each bind loads the avatar from a fixed image
 * host plus the member's avatar path, and fills in the name, phone, recharge total, bill balance
 * and direct-member count. Money fields arrive in hundredths and are divided by 100 before
 * formatting. Taps on the direct-member count are reported as child clicks.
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

public class AchievementMemberAdapter extends BaseQuickAdapter<TeamMember, BaseViewHolder> implements
        LoadMoreModule {


    public AchievementMemberAdapter() {
        super(R.layout.achievement_item_view);
        // Taps on this view go to the library's child-click listener, so the host screen can open
        // that member's direct members.
        addChildClickViewIds(R.id.directMember);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, TeamMember item) {
        Glide.with(getContext()).load("http://cdn.media.example/"+(item.getAvatar()))
                .placeholder(R.mipmap.ic_launcher)
                .into((ImageView) baseViewHolder.getView(R.id.avatar));
        baseViewHolder.setText(R.id.nickname, item.getDisplayName());
        baseViewHolder.setText(R.id.telephone, item.getPhone());
        // The stored value is in hundredths, so 1250 becomes 12.5 before StringUtils.moneyFormat
        // formats it.
        baseViewHolder.setText(R.id.rechargeCount, StringUtils.moneyFormat(item.getRechargeTotal() / 100f));
        baseViewHolder.setText(R.id.consumeCount, StringUtils.moneyFormat(item.getBillBalance() / 100f));
        baseViewHolder.setText(R.id.directMember, String.valueOf(item.getDirectCount()));
    }
}
