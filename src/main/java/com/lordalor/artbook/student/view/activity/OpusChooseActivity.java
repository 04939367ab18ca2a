/*
 * Shows a horizontal, paged list of the student's works in one classification and lets the user
 * check some or all of them, then sends the checked work ids with a teacher id to ask for
 * comments. getIntentData validates the teacher and classification extras, and initView builds the
 * adapter over two lists kept index-parallel. loadData creates the presenter and requests page 1.
 * The presenter answers through onGetOpusSuccess, which appends a page and sets the paging state,
 * and through onApplyCommentSuccess or onCommentTimesNotEnough, which open dialogs. The mPresenter
 * created in loadData is what selectOpus and applyComment call, so both rely on loadData having
 * run first.
 */
package com.lordalor.artbook.student.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.ui.activity.OpusDetailActivity;
import com.lordalor.artbook.student.ui.activity.OpusPublishActivity;
import com.lordalor.artbook.student.bean.Opus;
import com.lordalor.artbook.student.presenter.IOpusChoosePresenter;
import com.lordalor.artbook.student.presenter.impl.OpusChoosePresenterImpl;
import com.lordalor.artbook.student.view.adapter.MyOpusAdapter;
import com.lordalor.artbook.student.view.adapter.OpusSquareImageAdapter;
import com.lordalor.artbook.student.view.base.BaseActivity;
import com.lordalor.artbook.student.view.iview.IOpusChooseView;
import com.lordalor.artbook.student.ui.widget.VerticalLoadMoreView;
import com.lordalor.artbook.student.ui.widget.dialog.ApplicationDialog;
import com.lordalor.artbook.student.ui.widget.decoration.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OpusChooseActivity extends BaseActivity implements IOpusChooseView {

    /**
     * Keys shared by goIntent, which writes them, and getIntentData, which reads them back.
     */
    private static final String EXTRA_TEACHER_ID = "extra_teacher_id";
    private static final String EXTRA_CLASSIFY_ID = "extra_classify_id";

    /**
     * If teacherId is 0 or classifyId is empty, the started screen toasts and finishes at once in
     * getIntentData.
     */
    public static void goIntent(Context context, int teacherId, String classifyId) {
        Intent intent = new Intent(context, OpusChooseActivity.class);
        intent.putExtra(EXTRA_TEACHER_ID, teacherId);
        intent.putExtra(EXTRA_CLASSIFY_ID, classifyId);
        context.startActivity(intent);
    }

    @BindView(R.id.opus_recycler_view)
    RecyclerView mOpusRv;

    @BindView(R.id.empty_view)
    View emptyView;

    @BindView(R.id.empty_tip)
    TextView mEmptyTipTv;

    @BindView(R.id.empty_add_teacher)
    TextView mAddOpusTv;

    @BindView(R.id.all_checkbox)
    ImageView mAllCheckboxIv;

    private IOpusChoosePresenter mPresenter;
    private MyOpusAdapter mOpusAdapter;
    private List<Opus> mMyOpusList;
    /**
     * Entry i holds the image adapter for mMyOpusList entry i; onGetOpusSuccess keeps both lists
     * the same length.
     */
    private List<OpusSquareImageAdapter> mMyOpusImageAdapterList;
    private ApplicationDialog mApplyCommentSuccessDialog;
    private ApplicationDialog mCommentTimesNotEnoughDialog;
    private int teacherId;
    private String classifyId;
    /**
     * Page number for the next request: it starts at 1 and the load-more listener advances it.
     */
    private int pageNo = 1;
    /**
     * Used both as the request size and as the threshold that decides whether another page may
     * exist.
     */
    private final int pageSize = 12;
    /**
     * Mirrors the all-checkbox icon; it is changed only by the check-all click and by isCheckAll.
     */
    private boolean isAllChecked = false;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_opus_choose);
    }

    @Override
    protected boolean getIntentData() {
        // A default of 0 is read as a missing extra.
        teacherId = getIntent().getIntExtra(EXTRA_TEACHER_ID, 0);
        classifyId = getIntent().getStringExtra(EXTRA_CLASSIFY_ID);
        // Either missing value aborts the screen with a toast, and false reports the failure to
        // the caller.
        if (teacherId == 0 || TextUtils.isEmpty(classifyId)) {
            showToast(R.string.params_error);
            finish();
            return false;
        }
        return true;
    }

    @Override
    protected void initView() {
        mEmptyTipTv.setText(R.string.classify_no_opus_tip);
        mAddOpusTv.setText(R.string.upload_opus);
        mOpusRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mMyOpusList = new ArrayList<>();
        mMyOpusImageAdapterList = new ArrayList<>();
        // The adapter works on these same list instances, so rows change by mutating the lists and
        // then notifying the adapter.
        mOpusAdapter = new MyOpusAdapter(true, mMyOpusList, mMyOpusImageAdapterList);
        mOpusAdapter.getLoadMoreModule().setLoadMoreView(new VerticalLoadMoreView());
        mOpusAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The position indexes mMyOpusList directly, and tapping an image opens the same
                // detail screen as tapping the row.
                OpusDetailActivity.goIntent(OpusChooseActivity.this, mMyOpusList.get(position).getId());
            }
        });
        mOpusAdapter.setOnImageClickListener(new MyOpusAdapter.OnImageClickListener() {
            @Override
            public void onClick(int position) {
                OpusDetailActivity.goIntent(OpusChooseActivity.this, mMyOpusList.get(position).getId());
            }
        });
        mOpusAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the checkbox child toggles selection. isCheckAll then recomputes the header
                // flag, so checking the last unchecked work also lights the all-checkbox.
                if (view.getId() == R.id.checkbox) {
                    mMyOpusList.get(position).setChecked(!mMyOpusList.get(position).isChecked());
                    mOpusAdapter.notifyItemChanged(position);
                    isCheckAll();
                }
            }
        });
        mOpusAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page number is advanced before the request because selectOpus reads it from
                // the field.
                pageNo++;
                selectOpus();
            }
        });
        mOpusRv.setAdapter(mOpusAdapter);
        // Transparent 15dp gaps, including before the first and after the last item.
        mOpusRv.addItemDecoration(new SpacesItemDecoration.Builder(this)
                .mode(1)
                .color(ContextCompat.getColor(this, R.color.transparent))
                .thickness((int) getResources().getDimension(R.dimen.d_15dp))
                .firstLineVisible(true)
                .lastLineVisible(true)
                .create());
    }

    @Override
    protected void loadData() {
        mPresenter = new OpusChoosePresenterImpl(this);
        selectOpus();
    }

    @OnClick({R.id.apply_comment, R.id.back, R.id.go_front, R.id.empty_add_teacher, R.id.check_all})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.apply_comment:
                applyComment();
                break;
            case R.id.back:
                finish();
                break;
            case R.id.check_all:
                // With nothing loaded, the click is ignored so the flag and icon don't flip.
                if (mMyOpusList.size() < 1) {
                    return;
                }
                // Flips the shared flag and applies it to every work loaded so far, then redraws
                // the rows and the icon.
                isAllChecked = !isAllChecked;
                for (int i = 0; i < mMyOpusList.size(); i++) {
                    mMyOpusList.get(i).setChecked(isAllChecked);
                }
                mOpusAdapter.notifyDataSetChanged();
                setAllCheckbox();
                break;
            case R.id.empty_add_teacher:
                // The upload screen replaces this one; the list is not refreshed here.
                // OpusPublishActivity takes no preset teacher: the teacher is chosen there again.
                startActivity(OpusPublishActivity.class);
                finish();
                break;
            case R.id.go_front:
                mOpusRv.scrollToPosition(0);
                break;
        }
    }


    @Override
    public void onGetOpusSuccess(List<Opus> opus) {
        // length counts only this response, and a null response is treated as an empty page.
        int length = 0;
        if (opus != null) {
            length = opus.size();
            mMyOpusList.addAll(opus);
        }
        // One image adapter per opus, kept parallel to mMyOpusList; at most three images each
        for (int i = mMyOpusImageAdapterList.size(); i < mMyOpusList.size(); i++) {
            List<String> workImage = new ArrayList<>();
            List<String> workImageList = new ArrayList<>();
            workImage.addAll(Arrays.asList(mMyOpusList.get(i).getWorkImage().split(",")));
            if (workImage.size() <= 3) {
                workImageList.addAll(workImage);
            } else {
                workImageList.addAll(workImage.subList(0, 3));
            }
            mMyOpusImageAdapterList.add(new OpusSquareImageAdapter(workImageList));
        }
        // A short page means the last page: 7 results end paging. Exactly 12 allows another
        // request, which may return 0 and then end it.
        if (length < pageSize) {
            mOpusAdapter.getLoadMoreModule().loadMoreEnd(false);
        } else {
            mOpusAdapter.getLoadMoreModule().loadMoreComplete();
        }
        mOpusAdapter.notifyDataSetChanged();
        // Visibility depends on the total loaded, not on this page, so an empty later page keeps
        // the list shown.
        if (mMyOpusList.size() > 0) {
            emptyView.setVisibility(View.GONE);
            mOpusRv.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
            mOpusRv.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCommentTimesNotEnough() {
        buildCommentTimesNotEnoughDialog();
    }

    @Override
    public void onApplyCommentSuccess() {
        buildApplyCommentSuccessDialog();
    }

    private void selectOpus() {
        Map<String, String> map = new HashMap<>();
        // classifyId was checked non-empty in getIntentData, so the key always carries a real
        // value here.
        map.put("dictId", String.valueOf(classifyId));
        map.put("pageNo", String.valueOf(pageNo));
        map.put("pageSize", String.valueOf(pageSize));
        mPresenter.selectOpus(map);
    }

    private void applyComment() {
        // Collects checked ids as "5,9,"; the trailing comma is cut off when the map is built.
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < mMyOpusList.size(); i++) {
            if (mMyOpusList.get(i).isChecked()) {
                buffer.append(mMyOpusList.get(i).getId() + ",");
            }
        }
        // With nothing checked, a toast is shown and no request is sent.
        if (TextUtils.isEmpty(buffer)) {
            showToast(R.string.please_choose_opus);
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("teacherId", String.valueOf(teacherId));
        map.put("workIds", buffer.substring(0, buffer.length() - 1));
        mPresenter.applyComment(map);
    }

    /**
     * All works count as checked only when the checked count equals the list size.
     */
    private void isCheckAll() {
        int count = 0;
        for (int i = 0; i < mMyOpusList.size(); i++) {
            if (mMyOpusList.get(i).isChecked()) {
                count++;
            }
        }
        if (count == mMyOpusList.size()) {
            isAllChecked = true;
        } else {
            isAllChecked = false;
        }
        setAllCheckbox();
    }

    private void setAllCheckbox() {
        if (isAllChecked) {
            mAllCheckboxIv.setImageResource(R.mipmap.ic_login_checkbox_checked);
        } else {
            mAllCheckboxIv.setImageResource(R.mipmap.ic_login_checkbox_normal);
        }
    }

    /**
     * The dialog cannot be cancelled, so confirm is the way out: it dismisses the dialog and
     * closes this screen.
     */
    private void buildApplyCommentSuccessDialog() {
        View commentSuccessView = LayoutInflater.from(this).inflate(R.layout.dialog_view_apply_comment_success, null);
        commentSuccessView.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mApplyCommentSuccessDialog != null && mApplyCommentSuccessDialog.isShowing()) {
                    mApplyCommentSuccessDialog.dismiss();
                }
                finish();
            }
        });
        mApplyCommentSuccessDialog = new ApplicationDialog.Builder(this).setContentView(commentSuccessView).setWidthAndHeight((int) getResources().getDimension(R.dimen.d_400dp), ViewGroup.LayoutParams.WRAP_CONTENT).setCancelAble(false).show();
    }

    private void buildCommentTimesNotEnoughDialog() {
        // Reuses the delete-address layout, replacing its title and confirm texts. Cancel only
        // dismisses; confirm dismisses and opens the purchase screen for the same teacher.
        View commentTimesNotEnoughView = LayoutInflater.from(this).inflate(R.layout.dialog_view_delete_address, null);
        TextView title = (TextView) commentTimesNotEnoughView.findViewById(R.id.title);
        TextView confirm = (TextView) commentTimesNotEnoughView.findViewById(R.id.confirm);
        title.setText(R.string.choosed_teacher_comment_times_not_enough_tip);
        confirm.setText(R.string.go_buy);
        commentTimesNotEnoughView.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCommentTimesNotEnoughDialog.dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCommentTimesNotEnoughDialog.dismiss();
                TeacherBuyActivity.goIntent(OpusChooseActivity.this, teacherId);
            }
        });
        // Unlike the success dialog, this one can be cancelled.
        mCommentTimesNotEnoughDialog = new ApplicationDialog.Builder(this).setContentView(commentTimesNotEnoughView).setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).setCancelAble(true).show();
    }
}
