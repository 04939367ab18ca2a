/*
 * Shows the user's earnings header (balance, frozen amount and a claim button) above a paged list
 * of team members. loadData registers for sticky EventBus events and asks the presenter for
 * userinfo and the first member page. The presenter callbacks fill the header and append member
 * pages. The claim rule is applied both when drawing the button and when it is tapped: the frozen
 * amount must be at least 20000 and not already claimed.
 */
package com.lordalor.artbook.student.ui.fragment;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.base.BaseFragment;
import com.lordalor.artbook.student.bean.TeamMember;
import com.lordalor.artbook.student.bean.Userinfo;
import com.lordalor.artbook.student.databinding.AchievementFragmentBinding;
import com.lordalor.artbook.student.databinding.AchievementHeaderViewBinding;
import com.lordalor.artbook.student.databinding.ViewErrorPageBinding;
import com.lordalor.artbook.student.event.EventName;
import com.lordalor.artbook.student.ui.activity.DirectMemberActivity;
import com.lordalor.artbook.student.ui.activity.LaborContractActivity;
import com.lordalor.artbook.student.ui.activity.WithdrawActivity;
import com.lordalor.artbook.student.ui.activity.WithdrawRecordActivity;
import com.lordalor.artbook.student.ui.adapter.AchievementMemberAdapter;
import com.lordalor.artbook.student.ui.fragment.iview.IAchievementView;
import com.lordalor.artbook.student.ui.presenter.AchievementPresenter;
import com.lordalor.artbook.student.ui.widget.decoration.SpacesItemDecoration;
import com.lordalor.artbook.student.utils.StringUtils;
import com.lordalor.artbook.student.utils.UserUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AchievementFragment extends BaseFragment<AchievementFragmentBinding, AchievementPresenter> implements IAchievementView {

    /**
     * Inflated once in initView and added to the adapter as a header. Later userinfo callbacks
     * write into it, so initView must run before them.
     */
    private AchievementHeaderViewBinding headerBinding;

    private AchievementMemberAdapter memberAdapter;
    /**
     * Footer shown when the list is empty. It is kept so it can be removed when the next page
     * result arrives.
     */
    private View emptyView;

    /**
     * One-based page number sent with each request and incremented on each load-more.
     */
    private int page = 1;
    private final int pageSize = 10;

    /**
     * Copied from userinfo. A value of 1 means the frozen amount was already claimed.
     */
    private int isWithdrawFrozen;
    /**
     * Frozen amount after dividing by 100, so the 20000 threshold equals 2,000,000 in raw
     * hundredths.
     */
    private float frozenBalance;

    @Override
    protected void initView() {
        binding.memberRv.setLayoutManager(new LinearLayoutManager(mActivity));

        // Inflated with the RecyclerView as parent but not attached, so its layout params fit the
        // list when the adapter adds it as a header.
        headerBinding = AchievementHeaderViewBinding.inflate(LayoutInflater.from(mActivity), binding.memberRv, false);
        headerBinding.withdraw.setOnClickListener(this::onClick);
        headerBinding.withdrawRecord.setOnClickListener(this::onClick);
        headerBinding.receive.setOnClickListener(this::onClick);
        headerBinding.introduce.setOnClickListener(this::onClick);
        headerBinding.introduce1.setOnClickListener(this::onClick);

        memberAdapter = new AchievementMemberAdapter();
        memberAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.directMember) {
                // Opens the direct-member list for the tapped member's id.
                DirectMemberActivity.goIntent(mActivity, memberAdapter.getData().get(position).getId());
            }
        });
        memberAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            // Advances the page before requesting, so the result is appended as the next page.
            page++;
            selectMember();
        });
        memberAdapter.addHeaderView(headerBinding.getRoot());
        binding.memberRv.setAdapter(memberAdapter);

        binding.memberRv.addItemDecoration(new SpacesItemDecoration.Builder(mActivity)
                .color(Color.TRANSPARENT)
                .thickness(getResources().getDimensionPixelOffset(R.dimen.d_10dp))
                .create());
    }

    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.introduce:
            case R.id.introduce1:
                startActivity(LaborContractActivity.class);
                break;
            case R.id.receive:
                // Re-checks the claim rule on tap, because the button stays clickable even when
                // its label says the condition is not met.
                if (frozenBalance < 20000 || isWithdrawFrozen == 1) {
                    showToast("不符合领取条件");
                    return;
                }

                // Claim and withdraw open the same screen with different mode codes (3 and 2).
                WithdrawActivity.goIntent(mActivity, 3);
                break;
            case R.id.withdraw:
                WithdrawActivity.goIntent(mActivity, 2);
                break;
            case R.id.withdrawRecord:
                startActivity(WithdrawRecordActivity.class);
                break;
        }
    }

    @Override
    protected AchievementPresenter getPresenter() {
        return new AchievementPresenter(this);
    }

    @Override
    protected void loadData() {
        // With a sticky subscription, a refresh event posted before registration is still
        // delivered now.
        EventBus.getDefault().register(this);

        mPresenter.selectUserinfo();
        selectMember();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(EventName event) {
        switch (event) {
            // Other event names are ignored.
            case EVENT_NAME_REFRESH_USERINFO:
                mPresenter.selectUserinfo();
                break;
        }
    }

    @Override
    public void onGetUserinfoSuccess(Userinfo userinfo) {
        if (userinfo != null) {
            headerBinding.balance.setText(StringUtils.moneyFormat(userinfo.getBalance() / 100f));

            // Stored for the claim check in onClick.
            frozenBalance = userinfo.getFrozenBalance() / 100f;

            isWithdrawFrozen = userinfo.getIsFrozenOut();
            if (isWithdrawFrozen == 1) {//已经领取过一次
                headerBinding.frozenBalance.setText("0");
                headerBinding.receive.setTextColor(ContextCompat.getColor(mActivity, R.color.black));
                headerBinding.receive.setText("已领取");
            } else {
                // Displays at most 20000. For example, a frozen amount of 25000 shows 20000, and
                // 1500 shows 1500.
                headerBinding.frozenBalance.setText(StringUtils.moneyFormat(Math.min(frozenBalance, 20000)));
                //没有领取过，判断是否满足领取条件
                if (frozenBalance >= 20000) {
                    headerBinding.receive.setTextColor(ContextCompat.getColor(mActivity, R.color.colorPrimary));
                    headerBinding.receive.setText("领取");
                } else {
                    headerBinding.receive.setTextColor(ContextCompat.getColor(mActivity, R.color.black));
                    headerBinding.receive.setText("不满足领取条件");
                }
            }
        }
    }

    @Override
    public void onGetDictMemberSuccess(List<TeamMember> lst) {
        // size stays 0 on a null list, which ends paging.
        int size = 0;
        if (lst != null) {
            size = lst.size();
            memberAdapter.addData(lst);
        }

        memberAdapter.notifyDataSetChanged();

        // A page with fewer than 10 members means no more data, so load-more stops. A full page
        // keeps load-more enabled, so a final page of exactly 10 triggers one more request that
        // comes back short.
        if (size < pageSize) {
            memberAdapter.getLoadMoreModule().loadMoreEnd(false);
        } else {
            memberAdapter.getLoadMoreModule().loadMoreComplete();
        }

        // Removes the previous empty footer so it never stacks or lingers after data arrives.
        if (emptyView != null) {
            memberAdapter.removeFooterView(emptyView);
        }

        // Checks the accumulated data rather than this page, so the empty view appears only while
        // no page has returned any member.
        if (memberAdapter.getData().size() == 0) {
            ViewErrorPageBinding mEmptyPageBinding = ViewErrorPageBinding.inflate(getLayoutInflater(), binding.memberRv, false);
            // The error page's home icon is hidden in this use.
            mEmptyPageBinding.homePageIcon.setVisibility(View.GONE);

            emptyView = mEmptyPageBinding.getRoot();
            memberAdapter.addFooterView(emptyView);
        }
    }

    private void selectMember() {
        // The request is keyed by the logged-in user's id plus the current page and page size.
        Map<String, String> pMap = new HashMap<>();
        pMap.put("userId", String.valueOf(UserUtils.getInstance().getUserId()));
        pMap.put("pageNo", String.valueOf(page));
        pMap.put("pageSize", String.valueOf(pageSize));
        mPresenter.selectMember(pMap);
    }
}
