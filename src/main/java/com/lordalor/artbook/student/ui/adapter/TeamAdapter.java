/*
 * Binds team members into rows showing avatar, names, phone and two money totals, with paged
 * loading through LoadMoreModule. The isDirect flag, changed through setIsDirect, hides or shows
 * the parent-name view for every row at once.
 */
package com.lordalor.artbook.student.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.bean.TeamMember;
import com.lordalor.artbook.student.utils.StringUtils;

public class TeamAdapter extends BaseQuickAdapter<TeamMember, BaseViewHolder> implements LoadMoreModule {

    /**
     * When true, the parent name view is hidden. It defaults to false, so the parent name shows.
     */
    private boolean isDirect;

    public TeamAdapter() {
        super(R.layout.team_item_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamMember item) {
        ImageView avatar = helper.getView(R.id.avatar);
        // The avatar is stored as a path appended to a fixed host prefix. The launcher icon shows
        // while the image loads.
        Glide.with(getContext()).load("http://cdn.example/" + item.getAvatar()).placeholder(R.mipmap.ic_launcher).into(avatar);

        helper.setText(R.id.nickname, item.getDisplayName());
        helper.setText(R.id.telephone, item.getPhone());
        // Amounts arrive in hundredths and are divided by 100f before formatting. For example,
        // 12345 becomes 123.45.
        helper.setText(R.id.rechargeCount, StringUtils.moneyFormat(item.getRechargeTotal() / 100f));
        helper.setText(R.id.consumeCount, StringUtils.moneyFormat(item.getBillBalance() / 100f));

        helper.setGone(R.id.parentName, isDirect);

        // The parent name text is set when a parent user is present and cleared otherwise.
        if (item.getParentUser() != null) {
            helper.setText(R.id.parentName, item.getParentUser().getDisplayName());
        } else {
            // Clearing is needed so a recycled view does not keep another member's parent name.
            helper.setText(R.id.parentName, "");
        }
    }

    public void setIsDirect(boolean isDirect) {
        this.isDirect = isDirect;
        // Redraws all rows so the visibility change also applies to views that are already bound.
        notifyDataSetChanged();
    }
}
