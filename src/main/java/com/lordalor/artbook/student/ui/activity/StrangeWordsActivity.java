/*
 * Shows a page-turning book of word videos for one grade, with an overlay for choosing the grade.
 * loadData asks the presenter for the grade dictionary. onGetGradeSuccess fills the list, picks
 * the stored grade if it is still present (otherwise the first entry), saves it in UserUtils and
 * requests that grade's words. onGetClassScheduleSuccess passes the returned cards to the book
 * view, and tapping a word opens StrangeWordPlayerActivity. The grade stored in UserUtils is the
 * shared state: selectStrangeWords reads its id, so a grade must be stored before any word
 * request. The overlay fades in on open and fades out before it is hidden.
 */
package com.lordalor.artbook.student.ui.activity;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.base.BaseActivity;
import com.lordalor.artbook.student.bean.ClassScheduleCard;
import com.lordalor.artbook.student.bean.SystemDict;
import com.lordalor.artbook.student.constant.DictCode;
import com.lordalor.artbook.student.databinding.StrangeWordActivityBinding;
import com.lordalor.artbook.student.ui.activity.iview.IStrangeWordsView;
import com.lordalor.artbook.student.ui.adapter.StrangeWordsBookAdapter;
import com.lordalor.artbook.student.ui.adapter.StrangeWordsGradeAdapter;
import com.lordalor.artbook.student.ui.presenter.StrangeWordsPresenter;
import com.lordalor.artbook.student.ui.widget.decoration.SpacesItemDecoration;
import com.lordalor.artbook.student.utils.ListUtils;
import com.lordalor.artbook.student.utils.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StrangeWordsActivity extends BaseActivity<StrangeWordActivityBinding, StrangeWordsPresenter> implements IStrangeWordsView {

    private StrangeWordsGradeAdapter mGradeAdapter;
    /**
     * This is the grade adapter's backing list. It is cleared and refilled in place, so the
     * adapter keeps its reference and only needs notifyDataSetChanged.
     */
    private List<SystemDict> mGradeList;

    @Override
    protected void initView() {
        binding.bookView.setOverFlipEnabled(false);
        binding.gradeRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mGradeList = new ArrayList<>();
        mGradeAdapter = new StrangeWordsGradeAdapter(mGradeList);
        // The highlight, label and stored grade are updated before selectStrangeWords, because
        // that request reads the grade id from UserUtils.
        mGradeAdapter.setOnItemClickListener((adapter, view, position) -> {
            SystemDict systemDict = mGradeList.get(position);
            mGradeAdapter.setCheckedGrade(systemDict);
            binding.gradeName.setText(systemDict.getName());
            UserUtils.getInstance().setGrade(systemDict);
            hiddenGradeView();
            selectStrangeWords();
        });
        binding.gradeRv.setAdapter(mGradeAdapter);
        // Adds transparent gaps of the d_25dp dimension between grade items, with the first and
        // last line options both turned on.
        binding.gradeRv.addItemDecoration(new SpacesItemDecoration.Builder(this)
                .mode(1)
                .color(ContextCompat.getColor(this, R.color.transparent))
                .thickness((int) getResources().getDimension(R.dimen.d_25dp))
                .firstLineVisible(true)
                .lastLineVisible(true)
                .create());
        binding.back.setOnClickListener(this::onClick);
        binding.toLeft.setOnClickListener(this::onClick);
        binding.toRight.setOnClickListener(this::onClick);
        binding.gradeView.setOnClickListener(this::onClick);
        // Tapping the overlay's parent view hides the grade picker.
        binding.gradeParentContentView.setOnClickListener(this::onClick);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back: // 返回
                finish();
                break;
            case R.id.to_left: // 上一页
                binding.bookView.goPreviousPageWithAnimation();
                break;
            case R.id.to_right: // 下一页
                binding.bookView.goNextPageWithAnimation();
                break;
            case R.id.grade_view: // 年级
                showGradeView();
                break;
            case R.id.grade_parent_content_view: // 隐藏选择年级view
                hiddenGradeView();
                break;
        }
    }

    @Override
    protected StrangeWordsPresenter getPresenter() {
        return new StrangeWordsPresenter(this);
    }

    @Override
    protected void loadData() {
        // Only the grades are fetched at start. The word request follows from onGetGradeSuccess
        // once a grade is settled.
        selectGradeDict();
    }

    @Override
    public void onGetGradeSuccess(List<SystemDict> dictList) {
        mGradeList.clear();
        // A null response is treated as an empty grade list.
        if (dictList != null) {
            mGradeList.addAll(dictList);
        }
        mGradeAdapter.notifyDataSetChanged();
        SystemDict checkGrade;
        // Choice rule: with no stored grade, take the first entry. If the stored grade is in the
        // new list, keep it. If not, take the first entry and overwrite the stored one. Example:
        // stored id 7 and list ids 3 and 5 give getCheckedIndex -1, so the grade with id 3 is
        // stored and shown.
        if (UserUtils.getInstance().getGrade() == null) { //未选择年级
            checkGrade = mGradeList.get(0);
            UserUtils.getInstance().setGrade(checkGrade);
        } else {
            int checkedIndex = getCheckedIndex();
            if (checkedIndex != -1) {
                checkGrade = UserUtils.getInstance().getGrade();
            } else {
                checkGrade = mGradeList.get(0);
                UserUtils.getInstance().setGrade(checkGrade);
            }
        }
        mGradeAdapter.setCheckedGrade(checkGrade);
        binding.gradeName.setText(checkGrade.getName());
        // Words are requested only after the checked grade is stored, because the request reads it
        // back.
        selectStrangeWords();
    }

    @Override
    public void onGetClassScheduleSuccess(List<ClassScheduleCard> cardList) {
        // A raw List is used because the book adapter receives the groups produced by
        // ListUtils.splitList(cardList, 2) rather than single cards.
        List mListArray = new ArrayList<>();
        if (cardList != null && cardList.size() > 0) {
            List categoriesList = ListUtils.splitList(cardList, 2);
            mListArray.addAll(categoriesList);
        }
        if (mListArray.size() > 0) {
            // Each response builds a new book adapter. Its word-click callback opens the player
            // for the tapped word.
            StrangeWordsBookAdapter mStrangeWordsBookAdapter = new StrangeWordsBookAdapter(this, mListArray);
            mStrangeWordsBookAdapter.setOnStrangeWordClickListener(word -> StrangeWordPlayerActivity.goIntent(StrangeWordsActivity.this, word));
            binding.bookView.setAdapter(mStrangeWordsBookAdapter);
            binding.bookView.setVisibility(View.VISIBLE);
            binding.toLeft.setVisibility(View.VISIBLE);
            binding.toRight.setVisibility(View.VISIBLE);
        } else {
            // With no cards, the book and both page-turn arrows are hidden.
            binding.bookView.setVisibility(View.GONE);
            binding.toLeft.setVisibility(View.GONE);
            binding.toRight.setVisibility(View.GONE);
        }
    }

    private void selectGradeDict() {
        Map<String, String> params = new HashMap<>();
        // Grades come from the dictionary entry for DictCode.WORD_TYPE.
        params.put("code", DictCode.WORD_TYPE.value());
        mPresenter.selectGradeDict(params);
    }

    private void selectStrangeWords() {
        Map<String, String> params = new HashMap<>();
        // The gradeType parameter is the stored grade's id, sent as a string.
        params.put("gradeType", String.valueOf(UserUtils.getInstance().getGrade().getId()));
        mPresenter.selectStrangeWords(params);
    }

    private int getCheckedIndex() {
        int checkIndex = -1;
        // The loop does not break, so the last matching index wins. It returns -1 when the stored
        // grade is not in mGradeList.
        for (int i = 0; i < mGradeList.size(); i++) {
            if (UserUtils.getInstance().getGrade().getId() == mGradeList.get(i).getId()) {
                checkIndex = i;
            }
        }
        return checkIndex;
    }

    private void showGradeView() {
        // Scrolls the list to the current grade before showing the overlay.
        binding.gradeRv.scrollToPosition(getCheckedIndex());
        binding.gradeParentContentView.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.dialog_alpha_in);
        // setAnimation only attaches the fade-in, which runs when the newly visible content is
        // next drawn.
        binding.gradeContentView.setAnimation(animation);
    }

    private void hiddenGradeView() {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.dialog_alpha_out);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The overlay parent is set to GONE only after the fade-out ends, so the content
                // stays visible while it fades.
                binding.gradeParentContentView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        binding.gradeContentView.startAnimation(animation);
    }
}
