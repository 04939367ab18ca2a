/*
 * Shows a teacher's works for one classify ID in two horizontally scrolling, paged lists, one
 * requested with isReview 0 and one with isReview 1, with two tabs to switch between them.
 * loadData creates the presenter and calls changeTitleUI, which styles the active tab, shows its
 * list, resets that list's page and data, and requests page one. The replies come back through
 * onGetWaitCommentOpusSuccess or onGetHadCommentOpusSuccess, which append works, build an image
 * adapter for each new work, and either advance the page or end load-more. Each list's work list
 * and image-adapter list are handed to its row adapter at construction and are kept the same
 * length. changeTitleUI relies on the lists and adapters that initView creates.
 */
package com.lordalor.artbook.student.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.ui.activity.OpusDetailActivity;
import com.lordalor.artbook.student.bean.Opus;
import com.lordalor.artbook.student.presenter.ITeacherCommentOpusPresenter;
import com.lordalor.artbook.student.presenter.impl.TeacherCommentOpusPresenterImpl;
import com.lordalor.artbook.student.view.adapter.OpusHadCommentAdapter;
import com.lordalor.artbook.student.view.adapter.OpusSquareImageAdapter;
import com.lordalor.artbook.student.view.adapter.OpusWaitCommentAdapter;
import com.lordalor.artbook.student.view.base.BaseActivity;
import com.lordalor.artbook.student.view.iview.ITeacherCommentOpusView;
import com.lordalor.artbook.student.ui.widget.decoration.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TeacherCommentOpusActivity extends BaseActivity implements ITeacherCommentOpusView {
    /**
     * Intent extra keys that goIntent writes and getIntentData reads back.
     */
    private static final String EXTRA_TEACHER_ID = "extra_teacher_id";
    private static final String EXTRA_CLASSIFY_ID = "extra_classify_id";

    @BindView(R.id.wait_comment_view)
    View mWaitCommentV;
    @BindView(R.id.wait_comment_tab)
    View mWaitCommentTabV;
    @BindView(R.id.had_comment_view)
    View mHadCommentV;
    @BindView(R.id.had_comment_tab)
    View mHadCommentTabV;

    @BindView(R.id.wait_comment_opus_recycler_view)
    RecyclerView mWaitCommentOpusRv;
    @BindView(R.id.had_comment_opus_recycler_view)
    RecyclerView mHadCommentOpusRv;

    private OpusWaitCommentAdapter mWaitCommentOpusAdapter;
    private List<Opus> mWaitCommentOpusList;
    private List<OpusSquareImageAdapter> mWaitCommentOpusImageAdapterList;
    private OpusHadCommentAdapter mHadCommentOpusAdapter;
    private List<Opus> mHadCommentOpusList;
    private List<OpusSquareImageAdapter> mHadCommentOpusImageAdapterList;

    private ITeacherCommentOpusPresenter mPresenter;

    private int teacherId;
    private int classifyId;

    /**
     * Only the values 1 (wait list) and 2 (had list) are tested by onClick and changeTitleUI. It
     * starts at 1, so the first changeTitleUI loads the wait list.
     */
    private int type = 1;//待点评作品和已点评作品

    /**
     * Next page to request for each list. It is reset to 1 when its tab is shown and advanced only
     * after a full page arrives.
     */
    private int waitCommentPageNo = 1;
    /**
     * A reply with fewer than 12 works is treated as the last page of the wait list.
     */
    private final int waitCommentPageSize = 12;
    private int hadCommentPageNo = 1;
    private final int hadCommentPageSize = 12;

    /**
     * Footer views shown while a list is empty. They are kept so the next reply can remove the old
     * footer before it may add a new one.
     */
    private View waitCommentEmptyView;
    private View hadCommentEmptyView;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_teacher_comment_opus);
    }

    @Override
    protected boolean getIntentData() {
        // The default is the field's current value, which is 0 on first use. A missing extra
        // therefore fails the check below.
        teacherId = getIntent().getIntExtra(EXTRA_TEACHER_ID, teacherId);
        classifyId = getIntent().getIntExtra(EXTRA_CLASSIFY_ID, classifyId);
        // A zero in either ID shows an error toast, finishes the screen and returns false.
        if (teacherId == 0 || classifyId == 0) {
            showToast(R.string.params_error);
            finish();
            return false;
        }
        return true;
    }

    @Override
    protected void initView() {
        mWaitCommentOpusRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        mWaitCommentOpusList = new ArrayList<>();
        mWaitCommentOpusImageAdapterList = new ArrayList<>();
        mWaitCommentOpusAdapter = new OpusWaitCommentAdapter(mWaitCommentOpusList, mWaitCommentOpusImageAdapterList);
        // Tapping a row or any image in it opens the detail screen for the work at that position
        // in mWaitCommentOpusList.
        mWaitCommentOpusAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                OpusDetailActivity.goIntent(TeacherCommentOpusActivity.this, mWaitCommentOpusList.get(position).getId());
            }
        });
        mWaitCommentOpusAdapter.setOnImageClickListener(new OpusWaitCommentAdapter.OnImageClickListener() {
            @Override
            public void onClick(int position) {
                OpusDetailActivity.goIntent(TeacherCommentOpusActivity.this, mWaitCommentOpusList.get(position).getId());
            }
        });
        mWaitCommentOpusRv.setAdapter(mWaitCommentOpusAdapter);
        // Load-more requests waitCommentPageNo, which the success callback has already advanced
        // after the previous full page.
        mWaitCommentOpusAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                selectWaitCommentOpus();
            }
        });
        // Transparent 15dp spacing between items, also drawn before the first item and after the
        // last.
        mWaitCommentOpusRv.addItemDecoration(new SpacesItemDecoration.Builder(this)
                .mode(1)
                .color(ContextCompat.getColor(this, R.color.transparent))
                .thickness((int) getResources().getDimension(R.dimen.d_15dp))
                .firstLineVisible(true)
                .lastLineVisible(true)
                .create());

        // The had list is set up the same way, with its own lists, click listeners, load-more and
        // spacing.
        mHadCommentOpusRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        mHadCommentOpusList = new ArrayList<>();
        mHadCommentOpusImageAdapterList = new ArrayList<>();
        mHadCommentOpusAdapter = new OpusHadCommentAdapter(mHadCommentOpusList, mHadCommentOpusImageAdapterList);
        mHadCommentOpusAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                OpusDetailActivity.goIntent(TeacherCommentOpusActivity.this, mHadCommentOpusList.get(position).getId());
            }
        });
        mHadCommentOpusAdapter.setOnImageClickListener(new OpusHadCommentAdapter.OnImageClickListener() {
            @Override
            public void onClick(int position) {
                OpusDetailActivity.goIntent(TeacherCommentOpusActivity.this, mHadCommentOpusList.get(position).getId());
            }
        });
        mHadCommentOpusRv.setAdapter(mHadCommentOpusAdapter);
        mHadCommentOpusAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                selectHadCommentOpus();
            }
        });
        mHadCommentOpusRv.addItemDecoration(new SpacesItemDecoration.Builder(this)
                .mode(1)
                .color(ContextCompat.getColor(this, R.color.transparent))
                .thickness((int) getResources().getDimension(R.dimen.d_15dp))
                .firstLineVisible(true)
                .lastLineVisible(true)
                .create());
    }

    @Override
    protected void loadData() {
        // The presenter must exist before changeTitleUI runs, because that call sends the first
        // request through it.
        mPresenter = new TeacherCommentOpusPresenterImpl(this);
        changeTitleUI();
    }

    /**
     * Tapping the tab that is already active returns early, so the list is not cleared and
     * reloaded.
     */
    @OnClick({R.id.back, R.id.wait_comment_view, R.id.had_comment_view})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.wait_comment_view:
                if (type == 1) {
                    return;
                }
                type = 1;
                changeTitleUI();
                break;
            case R.id.had_comment_view:
                if (type == 2) {
                    return;
                }
                type = 2;
                changeTitleUI();
                break;
        }
    }

    /**
     * Each branch restyles the tabs, then clears its own list, resets its page to 1 and refetches.
     * Switching tabs therefore reloads from the first page, while the hidden list keeps its data
     * until it is shown again.
     */
    private void changeTitleUI() {
        if (type == 1) {
            mWaitCommentV.setBackgroundResource(R.drawable.opus_tab_checked_background);
            mHadCommentV.setBackgroundResource(0);
            mWaitCommentTabV.setVisibility(View.VISIBLE);
            mHadCommentTabV.setVisibility(View.INVISIBLE);
            mWaitCommentOpusRv.setVisibility(View.VISIBLE);
            mHadCommentOpusRv.setVisibility(View.GONE);

            waitCommentPageNo = 1;
            // The works and their image adapters are cleared together so the two lists stay
            // index-aligned. The notify call empties the rows before the new reply arrives.
            mWaitCommentOpusList.clear();
            mWaitCommentOpusImageAdapterList.clear();
            mWaitCommentOpusAdapter.notifyDataSetChanged();
            selectWaitCommentOpus();
        } else if (type == 2) {
            mWaitCommentV.setBackgroundResource(0);
            mHadCommentV.setBackgroundResource(R.drawable.opus_tab_checked_background);
            mWaitCommentTabV.setVisibility(View.INVISIBLE);
            mHadCommentTabV.setVisibility(View.VISIBLE);
            mWaitCommentOpusRv.setVisibility(View.GONE);
            mHadCommentOpusRv.setVisibility(View.VISIBLE);

            hadCommentPageNo = 1;
            mHadCommentOpusList.clear();
            mHadCommentOpusImageAdapterList.clear();
            mHadCommentOpusAdapter.notifyDataSetChanged();
            selectHadCommentOpus();
        }
    }

    @Override
    public void onGetWaitCommentOpusSuccess(List<Opus> data) {
        // size counts only this reply. A null reply leaves it at 0, which ends load-more below.
        int size = 0;
        if (data != null) {
            size = data.size();
            mWaitCommentOpusList.addAll(data);
        }
        // The loop starts at the current image-adapter count, so only works added by this reply
        // get an adapter. For example, with 12 adapters and 24 works, entries 12 to 23 are built.
        for (int i = mWaitCommentOpusImageAdapterList.size(); i < mWaitCommentOpusList.size(); i++) {

            List<String> imageList = new ArrayList<>();
            List<String> showImageList = new ArrayList<>();
            // getWorkImage is split on commas, and each piece becomes one image entry.
            imageList.addAll(Arrays.asList(mWaitCommentOpusList.get(i).getWorkImage().split(",")));

            // show at most the first three images
            if (imageList.size() < 3) {
                showImageList.addAll(imageList);
            } else {
                // For example, 5 pieces keep pieces 0 to 2, while 2 pieces keep both.
                showImageList.addAll(imageList.subList(0, 3));
            }
            mWaitCommentOpusImageAdapterList.add(new OpusSquareImageAdapter(showImageList));
        }

        // A short page, such as 7 of 12, calls loadMoreEnd(false). A full page of 12 advances
        // waitCommentPageNo so the next load-more asks for the following page.
        if (size < waitCommentPageSize) {
            mWaitCommentOpusAdapter.getLoadMoreModule().loadMoreEnd(false);
        } else {
            waitCommentPageNo++;
            mWaitCommentOpusAdapter.getLoadMoreModule().loadMoreComplete();
        }
        mWaitCommentOpusAdapter.notifyDataSetChanged();

        // The previous empty footer is removed first so replies do not stack footers. A new one is
        // added only while the list is still empty.
        if (waitCommentEmptyView != null) {
            mWaitCommentOpusAdapter.removeFooterView(waitCommentEmptyView);
        }
        if (mWaitCommentOpusList.size() == 0) {
            // The footer is inflated against the RecyclerView for its layout params but not
            // attached, because the adapter adds it as a footer.
            waitCommentEmptyView = LayoutInflater.from(this).inflate(R.layout.view_error_page, mWaitCommentOpusRv, false);
            mWaitCommentOpusAdapter.addFooterView(waitCommentEmptyView);
        }
    }

    @Override
    public void onGetHadCommentOpusSuccess(List<Opus> data) {
        int size = 0;
        if (data != null) {
            size = data.size();
            mHadCommentOpusList.addAll(data);
        }
        // Only works appended by this reply get an image adapter, which keeps the two lists the
        // same length.
        for (int i = mHadCommentOpusImageAdapterList.size(); i < mHadCommentOpusList.size(); i++) {

            List<String> imageList = new ArrayList<>();
            List<String> showImageList = new ArrayList<>();
            imageList.addAll(Arrays.asList(mHadCommentOpusList.get(i).getWorkImage().split(",")));

            // show at most the first three images
            if (imageList.size() < 3) {
                showImageList.addAll(imageList);
            } else {
                showImageList.addAll(imageList.subList(0, 3));
            }
            mHadCommentOpusImageAdapterList.add(new OpusSquareImageAdapter(showImageList));
        }

        // Fewer than 12 works ends load-more for the had list. A full page advances
        // hadCommentPageNo.
        if (size < hadCommentPageSize) {
            mHadCommentOpusAdapter.getLoadMoreModule().loadMoreEnd(false);
        } else {
            hadCommentPageNo++;
            mHadCommentOpusAdapter.getLoadMoreModule().loadMoreComplete();
        }
        mHadCommentOpusAdapter.notifyDataSetChanged();

        // Replaces any earlier empty footer, so at most the newest one remains attached.
        if (hadCommentEmptyView != null) {
            mHadCommentOpusAdapter.removeFooterView(hadCommentEmptyView);
        }
        if (mHadCommentOpusList.size() == 0) {
            hadCommentEmptyView = LayoutInflater.from(this).inflate(R.layout.view_error_page, mHadCommentOpusRv, false);
            mHadCommentOpusAdapter.addFooterView(hadCommentEmptyView);
        }
    }

    /**
     * Builds the wait-list request from the teacher ID, the classify ID sent as dictId, and the
     * current page and page size.
     */
    private void selectWaitCommentOpus() {
        Map<String, String> params = new HashMap<>();
        params.put("teacherId", String.valueOf(teacherId));
        params.put("dictId", String.valueOf(classifyId));
        // isReview is "0" here and "1" in selectHadCommentOpus. This flag, together with each
        // list's own page values, is all that separates the two requests.
        params.put("isReview", "0");
        params.put("pageNo", String.valueOf(waitCommentPageNo));
        params.put("pageSize", String.valueOf(waitCommentPageSize));
        mPresenter.selectWaitCommentOpus(params);
    }

    /**
     * Builds the had-list request from the same IDs, using hadCommentPageNo and
     * hadCommentPageSize.
     */
    private void selectHadCommentOpus() {
        Map<String, String> params = new HashMap<>();
        params.put("teacherId", String.valueOf(teacherId));
        params.put("dictId", String.valueOf(classifyId));
        params.put("isReview", "1");
        params.put("pageNo", String.valueOf(hadCommentPageNo));
        params.put("pageSize", String.valueOf(hadCommentPageSize));
        mPresenter.selectHadCommentOpus(params);
    }

    /**
     * Passes both IDs as int extras. getIntentData finishes the screen if either one is 0.
     */
    public static final void goIntent(Context context, int teacherId, int classifyId) {
        Intent intent = new Intent(context, TeacherCommentOpusActivity.class);
        intent.putExtra(EXTRA_TEACHER_ID, teacherId);
        intent.putExtra(EXTRA_CLASSIFY_ID, classifyId);
        context.startActivity(intent);
    }
}
