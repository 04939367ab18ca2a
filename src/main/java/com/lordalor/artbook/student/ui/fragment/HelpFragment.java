/*
 * Lists help questions in a vertical list: initView sets up the adapter, loadData asks the
 * presenter for the questions, and onGetHelpQuestionSuccess replaces the adapter's contents with
 * the result.
 */
package com.lordalor.artbook.student.ui.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lordalor.artbook.student.base.BaseFragment;
import com.lordalor.artbook.student.bean.HelpQuestion;
import com.lordalor.artbook.student.databinding.HelpFragmentBinding;
import com.lordalor.artbook.student.ui.adapter.HelpAdapter;
import com.lordalor.artbook.student.ui.fragment.iview.IHelpView;
import com.lordalor.artbook.student.ui.presenter.HelpPresenter;

import java.util.List;

public class HelpFragment extends BaseFragment<HelpFragmentBinding, HelpPresenter> implements IHelpView {
    private HelpAdapter mHelpAdapter;

    @Override
    protected void initView() {
        binding.helpRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mHelpAdapter = new HelpAdapter();
        binding.helpRv.setAdapter(mHelpAdapter);
    }

    @Override
    protected HelpPresenter getPresenter() {
        return new HelpPresenter(this);
    }

    @Override
    protected void loadData() {
        mPresenter.selectHelpQuestion();
    }

    @Override
    public void onGetHelpQuestionSuccess(List<HelpQuestion> lists) {
        // Clears first so each result replaces the list rather than adding to it; a null result
        // leaves the list empty.
        mHelpAdapter.getData().clear();
        if (lists != null) {
            mHelpAdapter.addData(lists);
        }
        mHelpAdapter.notifyDataSetChanged();
    }

    @Override
    protected boolean getIntentData() {
        // Returns true without reading any arguments.
        return true;
    }
}
