/*
 * Shows a flippable book of word entries for a chosen grade, with a grade picker that fades in
 * over the screen. loadData creates the presenter and requests the grade list. onGetGradeSuccess
 * picks the grade, keeping the stored one if it is still listed and otherwise taking the first,
 * saves it in UserUtils and requests that grade's entries. onGetClassScheduleSuccess groups those
 * entries into pages for the FlipView. Choosing a grade in the picker stores it and repeats the
 * same request. The selected grade lives in the UserUtils singleton, which selectStrangeWords and
 * getCheckedIndex read, so it must be set before either runs.
 */
package com.lordalor.artbook.student.view.activity;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.bean.ClassScheduleCard;
import com.lordalor.artbook.student.bean.SystemDict;
import com.lordalor.artbook.student.bean.Word;
import com.lordalor.artbook.student.constant.DictCode;
import com.lordalor.artbook.student.presenter.IStrangeWordsPresenter;
import com.lordalor.artbook.student.presenter.impl.StrangeWordsPresenterImpl;
import com.lordalor.artbook.student.utils.ListUtils;
import com.lordalor.artbook.student.utils.UserUtils;
import com.lordalor.artbook.student.view.adapter.StrangeWordsBookAdapter;
import com.lordalor.artbook.student.view.adapter.StrangeWordsGradeAdapter;
import com.lordalor.artbook.student.view.base.BaseActivity;
import com.lordalor.artbook.student.view.iview.IStrangeWordsView;
import com.lordalor.artbook.student.view.widget.flipview.FlipView;
import com.lordalor.artbook.student.view.widget.recyclerview.RecyclerViewDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StrangeWordsActivity extends BaseActivity implements IStrangeWordsView {

    /**
     * Full-screen backdrop of the grade picker; tapping it closes the picker.
     */
    @BindView(R.id.grade_parent_content_view)
    View mGradeParentContentV;

    /**
     * Inner picker panel that the fade animations run on.
     */
    @BindView(R.id.grade_content_view)
    View mGradeContentV;

    @BindView(R.id.book_view)
    FlipView mBookView;
    @BindView(R.id.to_left)
    ImageView mToLeftIv;
    @BindView(R.id.to_right)
    ImageView mToRightIv;

    @BindView(R.id.grade_recycler_view)
    RecyclerView mGradeRv;

    @BindView(R.id.grade_name)
    TextView mGradeNameTv;

    private IStrangeWordsPresenter mPresenter;

    private List<SystemDict> mGradeList;
    private StrangeWordsGradeAdapter mGradeAdapter;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_strange_word);
    }

    @Override
    protected boolean getIntentData() {
        return true;
    }

    @Override
    protected void initView() {
        // Over-flip is turned off, so the book stops at its first and last pages.
        mBookView.setOverFlipEnabled(false);

        mGradeRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mGradeList = new ArrayList<>();
        mGradeAdapter = new StrangeWordsGradeAdapter(mGradeList);
        mGradeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Picking a grade marks it, updates the label, saves it for later visits, closes
                // the picker and reloads the entries.
                SystemDict gradeDict = mGradeList.get(position);
                mGradeAdapter.setCheckedGrade(gradeDict);
                mGradeNameTv.setText(gradeDict.getName());
                UserUtils.getInstance().setGrade(gradeDict);
                hiddenGradeView();
                selectStrangeWords();
            }
        });
        mGradeRv.setAdapter(mGradeAdapter);
        // Transparent 25dp gaps before, between and after the grade items.
        mGradeRv.addItemDecoration(new RecyclerViewDecoration.Builder(this)
                .mode(1)
                .color(ContextCompat.getColor(this, R.color.transparent))
                .thickness((int) getResources().getDimension(R.dimen.d_25dp))
                .firstLineVisible(true)
                .lastLineVisible(true)
                .create());
    }

    @Override
    protected void loadData() {
        mPresenter = new StrangeWordsPresenterImpl(this);
        selectGradeDict();
    }

    @OnClick({R.id.back, R.id.grade_view, R.id.grade_parent_content_view, R.id.to_left, R.id.to_right})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.grade_view:
                showGradeView();
                break;
            case R.id.grade_parent_content_view:
                hiddenGradeView();
                break;
            case R.id.to_left:
                mBookView.goPreviousPageWithAnimation();
                break;
            case R.id.to_right:
                mBookView.goNextPageWithAnimation();
                break;
        }
    }

    @Override
    public void onGetGradeSuccess(List<SystemDict> list) {
        // The list is replaced, not appended, so repeated responses do not duplicate grades.
        mGradeList.clear();
        if (list != null) {
            mGradeList.addAll(list);
        }
        mGradeAdapter.notifyDataSetChanged();

        SystemDict gradeDict;
        if (UserUtils.getInstance().getGrade() == null) {
            // Expects a non-empty grade list, since index 0 is used whenever no grade is stored or
            // the stored one is no longer listed.
            gradeDict = mGradeList.get(0);
            UserUtils.getInstance().setGrade(gradeDict);
        } else {
            // A stored grade is kept only if its id appears in the fresh list; otherwise the first
            // grade replaces it.
            if (getCheckedIndex() != -1) {
                gradeDict = UserUtils.getInstance().getGrade();
            } else {
                gradeDict = mGradeList.get(0);
                UserUtils.getInstance().setGrade(gradeDict);
            }
        }
        mGradeAdapter.setCheckedGrade(gradeDict);
        mGradeNameTv.setText(gradeDict.getName());
        selectStrangeWords();
    }

    @Override
    public void onGetClassScheduleSuccess(List<ClassScheduleCard> list) {
        List<List<ClassScheduleCard>> pages = new ArrayList<>();
        if (list != null && list.size() > 0) {
            // ListUtils.splitList groups the entries by 2, and each resulting sublist becomes one
            // page of the book.
            pages.addAll(ListUtils.splitList(list, 2));
        }
        // With no pages, the book and both arrows are hidden, and the previous adapter stays set
        // but unseen.
        if (pages.size() > 0) {
            StrangeWordsBookAdapter adapter = new StrangeWordsBookAdapter(this, pages);
            adapter.setOnStrangeWordClickListener(new StrangeWordsBookAdapter.OnStrangeWordClickListener() {
                @Override
                public void onClick(Word word) {
                    StrangeWordPlayerActivity.goIntent(StrangeWordsActivity.this, word);
                }
            });
            mBookView.setAdapter(adapter);
            mBookView.setVisibility(View.VISIBLE);
            mToLeftIv.setVisibility(View.VISIBLE);
            mToRightIv.setVisibility(View.VISIBLE);
        } else {
            mBookView.setVisibility(View.GONE);
            mToLeftIv.setVisibility(View.GONE);
            mToRightIv.setVisibility(View.GONE);
        }
    }

    private void selectGradeDict() {
        Map<String, String> map = new HashMap<>();
        map.put("code", DictCode.WORD_TYPE.value());
        mPresenter.selectGradeDict(map);
    }

    private void selectStrangeWords() {
        Map<String, String> map = new HashMap<>();
        // Uses the grade stored in UserUtils, which must be non-null here.
        map.put("gradeType", String.valueOf(UserUtils.getInstance().getGrade().getId()));
        mPresenter.selectStrangeWords(map);
    }

    /**
     * Scans the whole list and returns the last index whose id matches the stored grade, or -1 if
     * none match.
     */
    private int getCheckedIndex() {
        int current = -1;
        for (int i = 0; i < mGradeList.size(); i++) {
            if (UserUtils.getInstance().getGrade().getId() == mGradeList.get(i).getId()) {
                current = i;
            }
        }
        return current;
    }

    private void showGradeView() {
        // Scrolls the picker so the checked grade is in view as the picker opens.
        mGradeRv.scrollToPosition(getCheckedIndex());
        mGradeParentContentV.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.dialog_alpha_in);
        mGradeContentV.setAnimation(animation);
    }

    private void hiddenGradeView() {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.dialog_alpha_out);
        // The picker is hidden only when the fade-out ends, so the animation plays on a visible
        // view.
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mGradeParentContentV.setVisibility(View.GONE);
            }
        });
        mGradeContentV.startAnimation(animation);
    }
}
