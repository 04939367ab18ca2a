/*
 * Shows a two-page message screen with MessageCommentFragment on page 0 and MessageSystemFragment
 * on page 1 inside a ViewPager, and keeps two tab headers in step with the current page. A header
 * tap moves the pager, and the pager's page-selected callback calls changeTitleUI, so swipes and
 * taps restyle the headers through the same path. initView styles page 0 directly so the headers
 * are correct before any page change has occurred.
 */
package com.lordalor.artbook.student.view.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.view.adapter.FragmentAdapter;
import com.lordalor.artbook.student.view.base.BaseActivity;
import com.lordalor.artbook.student.view.fragment.MessageCommentFragment;
import com.lordalor.artbook.student.view.fragment.MessageSystemFragment;

import java.util.ArrayList;

public class MessageActivity extends BaseActivity {

    /**
     * mStudentOpusV and mStudentOpusTabV are the header and indicator of the preview tab (page 0);
     * mTeacherOpusV and mTeacherOpusTabV are those of the system tab (page 1).
     */
    @BindView(R.id.preview_message_view)
    View mStudentOpusV;
    @BindView(R.id.preview_message_tab)
    View mStudentOpusTabV;
    @BindView(R.id.system_message_view)
    View mTeacherOpusV;
    @BindView(R.id.system_message_tab)
    View mTeacherOpusTabV;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_message);
    }

    @Override
    protected boolean getIntentData() {
        return true;
    }

    @Override
    protected void initView() {
        // The order of the fragments sets the page indexes (comments at 0, system at 1), which
        // onClick and changeTitleUI depend on.
        ArrayList<Fragment> fragments = new ArrayList<>();
        MessageCommentFragment deliveryFragment = new MessageCommentFragment();
        fragments.add(deliveryFragment);
        MessageSystemFragment awardFragment = new MessageSystemFragment();
        fragments.add(awardFragment);

        FragmentAdapter fragmentAdapter = new FragmentAdapter(fragments, getSupportFragmentManager());
        mViewPager.setAdapter(fragmentAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                changeTitleUI(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        changeTitleUI(0);
    }

    @Override
    protected void loadData() {

    }

    /**
     * Header taps select page 0 or page 1 and leave the header styling to the page listener; back
     * closes the screen.
     */
    @OnClick({R.id.preview_message_view, R.id.system_message_view, R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.preview_message_view:
                mViewPager.setCurrentItem(0);
                break;
            case R.id.system_message_view:
                mViewPager.setCurrentItem(1);
                break;
            case R.id.back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Position 0 gives the first header the checked background and a visible indicator and clears
     * both on the second header; position 1 does the reverse. Any other position changes nothing.
     * setBackgroundResource(0) removes the background.
     */
    private void changeTitleUI(int position) {
        if (position == 0) {
            mStudentOpusV.setBackgroundResource(R.drawable.opus_tab_checked_background);
            mTeacherOpusV.setBackgroundResource(0);
            mStudentOpusTabV.setVisibility(View.VISIBLE);
            mTeacherOpusTabV.setVisibility(View.INVISIBLE);
        } else if (position == 1) {
            mStudentOpusV.setBackgroundResource(0);
            mTeacherOpusV.setBackgroundResource(R.drawable.opus_tab_checked_background);
            mStudentOpusTabV.setVisibility(View.INVISIBLE);
            mTeacherOpusTabV.setVisibility(View.VISIBLE);
        }
    }

}
