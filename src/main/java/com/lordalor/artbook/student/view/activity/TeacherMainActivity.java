/*
 * Shows a teacher's profile page for a teacher id passed in the launching Intent. getIntentData
 * checks the id, initView sets up the tag flow layout and the two lists (honor certificates and
 * works) over empty backing lists, and loadData creates the presenter and asks it for the
 * teacher's info. The result arrives in onGetTeacherUserinfoSuccess, which fills the header views,
 * refills the same backing lists in place and then notifies each adapter. initView must therefore
 * run before that callback, because it creates the lists and adapters used there. Taps open an
 * image preview of the certificates or the detail screen of a work.
 */
package com.lordalor.artbook.student.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.ui.activity.ImagePreviewActivity;
import com.lordalor.artbook.student.bean.HonorCert;
import com.lordalor.artbook.student.bean.Opus;
import com.lordalor.artbook.student.bean.TeacherInfo;
import com.lordalor.artbook.student.presenter.ITeacherMainPresenter;
import com.lordalor.artbook.student.presenter.impl.TeacherMainPresenterImpl;
import com.lordalor.artbook.student.utils.DateUtils;
import com.lordalor.artbook.student.view.adapter.HonorCertAdapter;
import com.lordalor.artbook.student.view.adapter.TeacherMainOpusAdapter;
import com.lordalor.artbook.student.view.base.BaseActivity;
import com.lordalor.artbook.student.view.iview.ITeacherMainView;
import com.lordalor.artbook.student.view.widget.flowlayout.FlowLayout;
import com.lordalor.artbook.student.view.widget.flowlayout.TagAdapter;
import com.lordalor.artbook.student.view.widget.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 老师主页
 */
public class TeacherMainActivity extends BaseActivity implements ITeacherMainView {

    /**
     * Key under which goIntent stores the teacher id and getIntentData reads it back.
     */
    private static final String EXTRA_TEACHER_ID = "extra_teacher_id";

    @BindView(R.id.teacher_avatar)
    ImageView mTeacherAvatarIv;
    @BindView(R.id.teacher_name)
    TextView mTeacherNameTv;
    @BindView(R.id.teacher_tag_flow_layout)
    TagFlowLayout mTeacherTagFl;
    @BindView(R.id.teacher_desc)
    TextView mTeacherDescTv;
    @BindView(R.id.organization)
    TextView mOrganizationTv;
    @BindView(R.id.organization_address)
    TextView mOrganizationAddressTv;
    @BindView(R.id.age)
    TextView mAgeTv;
    @BindView(R.id.teacher_honor_recycler_view)
    RecyclerView mTeacherHonorRv;
    @BindView(R.id.opus_desc)
    TextView mOpusDescTv;
    @BindView(R.id.teacher_opus_recycler_view)
    RecyclerView mTeacherOpusRv;
    @BindView(R.id.teach_age)
    TextView mTeachAgeTv;
    @BindView(R.id.teach_age_view)
    View mTeachAgeV;
    @BindView(R.id.teach_age_line)
    View mTeachAgeLineV;
    @BindView(R.id.education)
    TextView mEducationTv;
    @BindView(R.id.gender)
    TextView mGenderTv;

    /**
     * Created in loadData, not in initView, so it stays null until loadData runs.
     */
    private ITeacherMainPresenter mPresenter;

    private String teacherId;

    private TagAdapter mTeacherTagAdapter;

    /**
     * Backing lists here and below are only cleared and refilled, never replaced, so each adapter
     * keeps seeing the same instance it was built with.
     */
    private List<String> mTeacherTagList;

    private List<HonorCert> mHonorList;

    private HonorCertAdapter mHonorAdapter;

    private List<Opus> mTeacherOpusList;

    private TeacherMainOpusAdapter mOpusAdapter;

    private LayoutInflater mInflater;

    /**
     * Starts this screen with the teacher id as an extra; a null or empty id makes getIntentData
     * close the screen right away.
     */
    public static final void goIntent(Context context, String teacherId) {
        Intent intent = new Intent(context, TeacherMainActivity.class);
        intent.putExtra(EXTRA_TEACHER_ID, teacherId);
        context.startActivity(intent);
    }

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_teacher_main);
    }

    @Override
    protected boolean getIntentData() {
        teacherId = getIntent().getStringExtra(EXTRA_TEACHER_ID);
        // A missing extra gives null, which TextUtils.isEmpty treats like an empty string; a toast
        // is shown, the screen finishes and false is returned.
        if (TextUtils.isEmpty(teacherId)) {
            showToast(R.string.params_error);
            finish();
            return false;
        }
        return true;
    }

    @Override
    protected void initView() {
        // Kept for the tag adapter's getView, which inflates one TextView per tag.
        mInflater = LayoutInflater.from(this);
        mTeacherTagList = new ArrayList<String>();
        mTeacherTagAdapter = new TagAdapter<String>(mTeacherTagList) {

            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // attachToRoot is false, so the inflated TextView itself is returned rather than
                // the parent, while the parent still supplies layout params.
                TextView textView = (TextView) mInflater.inflate(R.layout.item_view_teacher_tag, mTeacherTagFl, false);
                textView.setText(s);
                return textView;
            }
        };
        mTeacherTagFl.setAdapter(mTeacherTagAdapter);
        mTeacherHonorRv.setLayoutManager(new LinearLayoutManager(this));
        mHonorList = new ArrayList<>();
        mHonorAdapter = new HonorCertAdapter(mHonorList);
        mHonorAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Collects the image of every certificate, not just the tapped one, and passes the
                // tapped position so the preview can start there; with three certificates, a tap
                // on the second sends three images and position 1.
                List<String> urlList = new ArrayList<>();
                for (int i = 0; i < mHonorList.size(); i++) {
                    urlList.add(mHonorList.get(i).getCertImage());
                }
                ImagePreviewActivity.goIntent(TeacherMainActivity.this, urlList, position);
            }
        });
        mTeacherHonorRv.setAdapter(mHonorAdapter);

        // Works are laid out in two vertical staggered columns, so items of different heights
        // interleave.
        mTeacherOpusRv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mTeacherOpusList = new ArrayList<>();
        mOpusAdapter = new TeacherMainOpusAdapter(mTeacherOpusList);
        mOpusAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Opens the tapped work with both the teacher id and the work's id; position
                // indexes mTeacherOpusList, the list the adapter shows.
                TeacherOpusDetailActivity.goIntent(TeacherMainActivity.this, teacherId, mTeacherOpusList.get(position).getId(), false);
            }
        });
        mTeacherOpusRv.setAdapter(mOpusAdapter);
    }

    @Override
    protected void loadData() {
        // The presenter gets this activity as its ITeacherMainView, the interface that declares
        // onGetTeacherUserinfoSuccess.
        mPresenter = new TeacherMainPresenterImpl(this);
        selectTeacherInfo();
    }

    @OnClick({R.id.back})
    public void onClick(View view) {
        // Only the back button is bound here, so every handled click closes the screen.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    public void onGetTeacherUserinfoSuccess(TeacherInfo teacherInfo) {
        // A null result closes the screen instead of showing an empty profile.
        if (teacherInfo == null) {
            finish();
            return;
        }
        // The avatar field is appended to a fixed base address to form the image URL; the launcher
        // icon stands in while the image loads.
        Glide.with(this).load("http://cdn.example/" + teacherInfo.getAvatar()).placeholder(R.mipmap.ic_launcher).into(mTeacherAvatarIv);
        mTeacherNameTv.setText(teacherInfo.getDisplayName());
        // The teaching-years row and its divider show only for a positive count: 5 years fills the
        // format string with "5", while 0 or a negative value hides both views.
        if(teacherInfo.getTeachYear() > 0){
            mTeachAgeTv.setText(String.format(getResources().getString(R.string.teach_time_with_blank), String.valueOf(teacherInfo.getTeachYear())));
            mTeachAgeV.setVisibility(View.VISIBLE);
            mTeachAgeLineV.setVisibility(View.VISIBLE);
        }else{
            mTeachAgeV.setVisibility(View.GONE);
            mTeachAgeLineV.setVisibility(View.GONE);
        }
        mEducationTv.setText(teacherInfo.getEducationType().getItemText());
        // Only the value 1 means male; any other value, including 0, shows female.
        if(teacherInfo.getSex() == 1){
            mGenderTv.setText(R.string.male);
        }else{
            mGenderTv.setText(R.string.female);
        }
        // Cleared first so a repeated callback replaces the tags instead of appending to them; a
        // null dictionary list leaves no tags.
        mTeacherTagList.clear();
        if (teacherInfo.getReviewDicts() != null) {
            for (int i = 0; i < teacherInfo.getReviewDicts().size(); i++) {
                mTeacherTagList.add(teacherInfo.getReviewDicts().get(i).getItemText());
            }
        }
        mTeacherTagAdapter.notifyDataChanged();

        mTeacherDescTv.setText(teacherInfo.getDescription());

        mOrganizationTv.setText(teacherInfo.getOrganName());
        mOrganizationAddressTv.setText(teacherInfo.getOrganAddress());

        // DateUtils computes the age from the birthday string, and it is shown only when a
        // birthday is present; otherwise mAgeTv keeps whatever text it had.
        if (!TextUtils.isEmpty(teacherInfo.getBirthday())) {
            mAgeTv.setText(String.format(getResources().getString(R.string.age_number_with_blank), String.valueOf(DateUtils.getAgeByBirthday(teacherInfo.getBirthday()))));
        }

        // Copies the certificates into the list the adapter already holds; a null list leaves it
        // empty.
        mHonorList.clear();
        if (teacherInfo.getHonorCertList() != null) {
            mHonorList.addAll(teacherInfo.getHonorCertList());
        }
        mHonorAdapter.notifyDataSetChanged();

        // The works description is hidden when empty so it takes no space.
        if (!TextUtils.isEmpty(teacherInfo.getWorkDescription())) {
            mOpusDescTv.setVisibility(View.VISIBLE);
            mOpusDescTv.setText(teacherInfo.getWorkDescription());
        } else {
            mOpusDescTv.setVisibility(View.GONE);
        }
        // The same clear-and-refill as for the certificates, so the positions used by the work
        // click listener match the data shown.
        mTeacherOpusList.clear();
        if (teacherInfo.getWorkList() != null) {
            mTeacherOpusList.addAll(teacherInfo.getWorkList());
        }
        mOpusAdapter.notifyDataSetChanged();
    }

    private void selectTeacherInfo() {
        // The request parameters hold only the teacher id that getIntentData checked.
        Map<String, String> params = new HashMap<String, String>();
        params.put("teacherId", teacherId);
        mPresenter.selectTeacherInfo(params);
    }
}
