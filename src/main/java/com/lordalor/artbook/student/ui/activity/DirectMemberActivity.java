/*
 * Shows a paged list of the members directly referred by one user, whose id comes in as an intent
 * extra. A missing or zero id closes the screen. loadData registers for events and requests page
 * 1. The adapter's load-more listener advances the page and requests again. Each reply is appended
 * in onGetDictMemberSuccess, which ends paging on a short page and shows an error-page footer
 * while the list is empty.
 */
package com.lordalor.artbook.student.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.base.BaseActivity;
import com.lordalor.artbook.student.bean.TeamMember;
import com.lordalor.artbook.student.databinding.DirectMemberActivityBinding;
import com.lordalor.artbook.student.databinding.ViewErrorPageBinding;
import com.lordalor.artbook.student.event.EventName;
import com.lordalor.artbook.student.ui.activity.iview.IDirectMemberView;
import com.lordalor.artbook.student.ui.adapter.DirectMemberAdapter;
import com.lordalor.artbook.student.ui.presenter.DirectMemberPresenter;
import com.lordalor.artbook.student.ui.widget.decoration.SpacesItemDecoration;
import com.lordalor.artbook.student.utils.UserUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DirectMemberActivity extends BaseActivity<DirectMemberActivityBinding, DirectMemberPresenter> implements IDirectMemberView {
    private static final String EXTRA_USER_ID = "extra_user_id";
    /**
     * Pages start at 1; the number grows before each load-more request and is never reset.
     */
    private int page = 1;
    private final int pageSize = 10;
    private int userId;
    private DirectMemberAdapter memberAdapter;
    private View emptyView;

    public static void goIntent(Context context, int id) {
        Intent intent = new Intent(context, DirectMemberActivity.class);
        intent.putExtra(EXTRA_USER_ID, id);
        context.startActivity(intent);
    }

    @Override
    protected boolean getIntentData() {
        // The default is the field's initial 0, so a missing extra is treated the same as an id of
        // 0.
        userId = getIntent().getIntExtra(EXTRA_USER_ID, userId);
        if (userId == 0) {
            showToast(R.string.params_error);
            finish();
            // With no valid id, the activity finishes and reports false instead of the base
            // result.
            return false;
        }
        return super.getIntentData();
    }

    @Override
    protected void initView() {
        binding.directMemberRv.setLayoutManager(new LinearLayoutManager(this));
        memberAdapter = new DirectMemberAdapter();
        // The page is advanced before the request, so page 2 is fetched on the first scroll to the
        // end.
        memberAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            page++;
            selectMember();
        });
        binding.directMemberRv.setAdapter(memberAdapter);
        binding.directMemberRv.addItemDecoration(
                new SpacesItemDecoration.Builder(mActivity)
                        .color(0x00000000)
                        .thickness(getResources().getDimensionPixelOffset(R.dimen.d_10dp))
                        .create());
    }

    @Override
    protected void initTitle() {
        binding.navigation.setTitle("直推人数");
        binding.navigation.setCoinCount(UserUtils.getInstance().getUserinfo().getGoldMoney(), UserUtils.getInstance().getUserinfo().getSilverMoney());
    }

    @Override
    protected DirectMemberPresenter getPresenter() {
        return new DirectMemberPresenter(this);
    }

    @Override
    protected void loadData() {
        EventBus.getDefault().register(this);

        selectMember();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(EventName eventName) {
        switch (eventName) {
            case EVENT_NAME_REFRESH_COIN:
                initTitle();
                break;
        }
    }

    @Override
    public void onGetDictMemberSuccess(List<TeamMember> list) {
        // A null list counts as an empty page: size stays 0, so paging ends.
        int size = 0;
        if(list != null){
            size = list.size();
            memberAdapter.addData(list);
        }
        memberAdapter.notifyDataSetChanged();
        // The threshold equals pageSize: 7 rows call loadMoreEnd(false), while 10 rows call
        // loadMoreComplete so another page can load.
        if (size < 10) {
            memberAdapter.getLoadMoreModule().loadMoreEnd(false);
        } else {
            memberAdapter.getLoadMoreModule().loadMoreComplete();
        }

        // Any earlier empty footer is removed first, so footers never stack across replies.
        if (emptyView != null) {
            memberAdapter.removeFooterView(emptyView);
        }
        // The check uses the adapter's whole data, so the footer appears only when no page has
        // returned any member.
        if (memberAdapter.getData().size() == 0) {
            emptyView = ViewErrorPageBinding.inflate(getLayoutInflater(), binding.directMemberRv, false).getRoot();
            memberAdapter.addFooterView(emptyView);
        }
    }

    private void selectMember() {
        Map<String, String> params = new HashMap<>();
        // Every parameter is sent as a string, including the numeric page values.
        params.put("userId", String.valueOf(userId));
        params.put("pageNo", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        mPresenter.selectMember(params);
    }
}
