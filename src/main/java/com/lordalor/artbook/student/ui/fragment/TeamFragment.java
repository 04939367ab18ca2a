/*
 * Shows a paged list of team members below a header that holds a search field, a formal/experience
 * type toggle, the referral date, the inviter's name and a total formatted as money. loadData
 * requests the user's info and applies the current type, which resets paging and fetches the first
 * page. The presenter answers through onGetUserinfoSuccess, which may request the inviter's info,
 * and through onGetTeamMemberSuccess, which appends rows and settles load-more and the empty view.
 * The fields page, type and pageSize shape every request built in selectMyTeam, and loadData and
 * every callback rely on initView having already created headerViewBinding and teamAdapter.
 */
package com.lordalor.artbook.student.ui.fragment;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.base.BaseFragment;
import com.lordalor.artbook.student.bean.BaseData;
import com.lordalor.artbook.student.bean.TeamMember;
import com.lordalor.artbook.student.bean.Userinfo;
import com.lordalor.artbook.student.databinding.TeamFragmentBinding;
import com.lordalor.artbook.student.databinding.TeamHeaderViewBinding;
import com.lordalor.artbook.student.ui.adapter.TeamAdapter;
import com.lordalor.artbook.student.ui.fragment.iview.ITeamView;
import com.lordalor.artbook.student.ui.presenter.TeamPresenter;
import com.lordalor.artbook.student.ui.widget.decoration.SpacesItemDecoration;
import com.lordalor.artbook.student.utils.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能介绍：团队相关页面
 **/
public class TeamFragment extends BaseFragment<TeamFragmentBinding, TeamPresenter> implements ITeamView {
    private TeamAdapter teamAdapter;
    private TeamHeaderViewBinding headerViewBinding;

    // 页码
    private int page = 1;
    // 每页显示数量
    private final int pageSize = 10;
    // 类型(1:正式学员,2:体验学员)
    private int type = 1;

    /**
     * Kept so the next result can remove the old empty footer before deciding whether to add a new
     * one.
     */
    private View emptyView;

    @Override
    protected void initView() {

        binding.teamRv.setLayoutManager(new LinearLayoutManager(mActivity));

        headerViewBinding = TeamHeaderViewBinding.inflate(LayoutInflater.from(mActivity), binding.teamRv, false);

        headerViewBinding.search.setOnClickListener(this::onClick);
        headerViewBinding.formalCourse.setOnClickListener(this::onClick);
        headerViewBinding.experienceCourse.setOnClickListener(this::onClick);

        teamAdapter = new TeamAdapter();

        // page is incremented before the request, so after page 1 the next call sends pageNo 2
        // with the same type and the keyword currently typed.
        teamAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            page++;
            selectMyTeam();
        });

        // The header is held by the adapter apart from getData(), so clearing the data on refresh
        // leaves the header in place.
        teamAdapter.addHeaderView(headerViewBinding.getRoot());

        binding.teamRv.setAdapter(teamAdapter);

        binding.teamRv.addItemDecoration(new SpacesItemDecoration.Builder(mActivity)
                .color(Color.TRANSPARENT)
                .thickness(getResources().getDimensionPixelOffset(R.dimen.d_10dp))
                .create());
    }

    private void onClick(View view) {
        switch (view.getId()) {
            // Search restarts from page 1 with the keyword typed at that moment.
            case R.id.search:
                onRefresh();
                break;
            case R.id.formalCourse:
                // Tapping the tab that is already selected returns early, so the list is not
                // reloaded; a real switch goes through changeTeamTypeTitleUI, which also
                // refreshes.
                if (type == 1) {
                    return;
                }

                type = 1;
                changeTeamTypeTitleUI();

                break;
            case R.id.experienceCourse:
                if (type == 2) {
                    return;
                }

                type = 2;
                changeTeamTypeTitleUI();

                break;
        }
    }

    @Override
    protected TeamPresenter getPresenter() {
        return new TeamPresenter(this);
    }

    @Override
    protected void loadData() {
        mPresenter.selectUserinfo();

        // changeTeamTypeTitleUI ends by calling onRefresh, so this also fetches the first page for
        // the current type.
        changeTeamTypeTitleUI();
    }

    @Override
    public void onGetUserinfoSuccess(Userinfo userinfo) {
        if (userinfo != null) {
            if (!TextUtils.isEmpty(userinfo.getReceiveDate())) {
                headerViewBinding.shareDate.setText("推荐时效：" + userinfo.getReceiveDate());
            }

            if (!TextUtils.isEmpty(userinfo.getPid())) {
                String pid = userinfo.getPid();
                // The first character of pid is dropped before the lookup, so a pid of "A" would
                // send an empty string.
                mPresenter.selectOtherUserinfo(pid.substring(1));
            }
        }
    }

    @Override
    public void onGetPidUserinfoSuccess(Userinfo userinfo) {
        if (userinfo != null) {
            // 设置上级邀请人姓名
            headerViewBinding.parentName.setText("上级邀请人：" + (TextUtils.isEmpty(userinfo.getDisplayName()) ? ("用户" + userinfo.getId()) : userinfo.getDisplayName()));
        }
    }

    @Override
    public void onGetTeamMemberSuccess(BaseData<List<TeamMember>> memberList) {
        int size = 0;
        if (memberList != null) {
            // getCount is divided by 100 as a float before formatting, e.g. 12345 becomes 123.45.
            headerViewBinding.incomeTotal.setText(StringUtils.moneyFormat(((float) memberList.getCount()) / 100));
            if (memberList.getData() != null) {
                size = memberList.getData().size();

                teamAdapter.addData(memberList.getData());
            }
        }

        teamAdapter.notifyDataSetChanged();

        // 判断是否还有更多数据
        if (size < pageSize) {
            teamAdapter.getLoadMoreModule().loadMoreEnd(false);
        } else {
            teamAdapter.getLoadMoreModule().loadMoreComplete();
        }

        // 判断是否有显示过空布局
        if (emptyView != null) {
            // Removing the old footer first keeps repeated empty results from stacking several
            // empty views.
            teamAdapter.removeFooterView(emptyView);
        }

        // 当前没有数据
        if (teamAdapter.getData().size() == 0) {
            emptyView = LayoutInflater.from(mActivity).inflate(R.layout.team_empty_view, binding.teamRv, false);
            // 添加页尾
            teamAdapter.addFooterView(emptyView);
        }
    }

    private void changeTeamTypeTitleUI() {
        if (type == 1) {
            headerViewBinding.formalCourse.setBackgroundResource(R.drawable.course_type_checked_background);
            headerViewBinding.formalCourse.setTextColor(ContextCompat.getColor(mActivity, com.lordalor.artbook.student.R.color.white));

            // Resource 0 clears the background of the unselected tab.
            headerViewBinding.experienceCourse.setBackgroundResource(0);
            headerViewBinding.experienceCourse.setTextColor(ContextCompat.getColor(mActivity, com.lordalor.artbook.student.R.color.color_999999));

            // 隐藏上级邀请人姓名
            headerViewBinding.parentTitle.setVisibility(View.GONE);

            teamAdapter.setIsDirect(true);
        } else if (type == 2) {
            headerViewBinding.formalCourse.setBackgroundResource(0);
            headerViewBinding.formalCourse.setTextColor(ContextCompat.getColor(mActivity, com.lordalor.artbook.student.R.color.color_999999));

            headerViewBinding.experienceCourse.setBackgroundResource(R.drawable.course_type_checked_background);
            headerViewBinding.experienceCourse.setTextColor(ContextCompat.getColor(mActivity, com.lordalor.artbook.student.R.color.white));

            // 显示上级邀请人姓名
            headerViewBinding.parentTitle.setVisibility(View.VISIBLE);

            teamAdapter.setIsDirect(false);
        }

        // Each type change reloads from page 1, so rows of the two types are never mixed.
        onRefresh();
    }

    private void onRefresh() {
        page = 1;

        // Clearing before the request drops stale rows, because onGetTeamMemberSuccess only
        // appends.
        teamAdapter.getData().clear();
        teamAdapter.notifyDataSetChanged();

        selectMyTeam();
    }

    private void selectMyTeam() {
        Map<String, String> map = new HashMap<>();
        // 类型
        map.put("type", String.valueOf(type));
        // 搜索关键字
        if (!TextUtils.isEmpty(headerViewBinding.keyword.getText())) {
            map.put("keyword", String.valueOf(headerViewBinding.keyword.getText().toString()));
        }
        // 页码
        map.put("pageNo", String.valueOf(page));
        // 每页显示数量
        map.put("pageSize", String.valueOf(pageSize));

        mPresenter.selectMyTeam(map);
    }
}
