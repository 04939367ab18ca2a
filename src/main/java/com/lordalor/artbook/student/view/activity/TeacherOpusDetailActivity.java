/*
 * Shows one work by a teacher together with the teacher's profile, and lets the user like it,
 * share it, preview its image or open the teacher's own page. The launch extras are read and
 * checked first, initView creates the tag list and adapter, and loadData creates the presenter and
 * requests the detail. The presenter answers through onGetTeacherOpusDetailSuccess and
 * onSupportSuccess. The loaded TeacherInfo is kept for sharing. The displayed views themselves
 * (two content descriptions and the count text) carry the image path, like state and count that
 * later clicks read back. Only the first entry of the teacher's work list is shown or shared.
 */
package com.lordalor.artbook.student.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.ui.activity.ImagePreviewActivity;
import com.lordalor.artbook.student.bean.Opus;
import com.lordalor.artbook.student.bean.TeacherInfo;
import com.lordalor.artbook.student.event.EventName;
import com.lordalor.artbook.student.presenter.ITeacherOpusDetailPresenter;
import com.lordalor.artbook.student.presenter.impl.TeacherOpusDetailPresenterImpl;
import com.lordalor.artbook.student.utils.FileUtils;
import com.lordalor.artbook.student.utils.ShareUtils;
import com.lordalor.artbook.student.view.base.BaseActivity;
import com.lordalor.artbook.student.view.iview.ITeacherOpusDetailView;
import com.lordalor.artbook.student.ui.widget.dialog.ApplicationDialog;
import com.lordalor.artbook.student.view.widget.flowlayout.FlowLayout;
import com.lordalor.artbook.student.view.widget.flowlayout.TagAdapter;
import com.lordalor.artbook.student.view.widget.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class TeacherOpusDetailActivity extends BaseActivity implements ITeacherOpusDetailView {

    @BindView(R.id.opus_image) ImageView mOpusImageIv;

    @BindView(R.id.opus_name) TextView mOpusNameTv;
    @BindView(R.id.opus_desc) TextView mOpusDescTv;

    @BindView(R.id.teacher_avatar) ImageView mTeacherAvatarIv;

    @BindView(R.id.teacher_name) TextView mTeacherNameTv;
    @BindView(R.id.teacher_tag_flow_layout) TagFlowLayout mTeacherTagFl;
    @BindView(R.id.teach_time) TextView mTeachTimeTv;
    @BindView(R.id.teacher_desc) TextView mTeacherDescTv;
    @BindView(R.id.like_icon) ImageView mLikeIconIv;
    @BindView(R.id.support_count) TextView mSupportCountTv;
    @BindView(R.id.look_detail) TextView mLookDetailTv;

    private LayoutInflater mInflater;
    /**
     * Backing list for the tag adapter. It is refilled in place on each successful load, so the
     * adapter keeps the same list instance.
     */
    private List<String> mTeacherTagList;
    private TagAdapter<String> mTeacherTagAdapter;

    private ITeacherOpusDetailPresenter mPresenter;

    private static final String EXTRA_TEACHER_ID = "extra_teacher_id";
    private static final String EXTRA_OPUS_ID = "extra_opus_id";
    private static final String EXTRA_NEED_TEACHER_DETAIL = "extra_need_teacher_detail";
    private String teacherId;
    private int opusId;
    /**
     * Decides whether the link to the teacher's page is shown. It is true when the extra is
     * absent.
     */
    private boolean isNeedShowTeacherDetail = true;

    /**
     * The last loaded teacher. It stays null until the first successful load, and the share button
     * does nothing while it is null or has no works.
     */
    private TeacherInfo teacherInfo;

    /**
     * A new dialog is built on each share tap; its buttons dismiss it through this field.
     */
    private ApplicationDialog mShareDialog;

    @Override
    protected void setContentView(Bundle bundle) {
        setContentView(R.layout.activity_teacher_opus_detail);
    }

    @Override
    protected boolean getIntentData() {
        teacherId = getIntent().getStringExtra(EXTRA_TEACHER_ID);
        // A missing work id extra reads as 0, which the check below treats as invalid, so 0 never
        // counts as a real work id here.
        opusId = getIntent().getIntExtra(EXTRA_OPUS_ID, 0);

        isNeedShowTeacherDetail = getIntent().getBooleanExtra(EXTRA_NEED_TEACHER_DETAIL, true);

        // The screen closes with a toast when either id is unusable, for example a teacherId of ""
        // or an opusId of 0. Returning false tells the base class not to go on.
        if (TextUtils.isEmpty(teacherId) || opusId == 0) {
            showToast(R.string.params_error);
            finish();
            return false;
        }

        return true;
    }

    @Override
    protected void initView() {
        if (isNeedShowTeacherDetail){
            mLookDetailTv.setVisibility(View.VISIBLE);
        }else {
            mLookDetailTv.setVisibility(View.GONE);
        }
        mInflater = LayoutInflater.from(this);
        mTeacherTagList = new ArrayList<>();
        mTeacherTagAdapter = new TagAdapter<String>(mTeacherTagList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Each tag is a new TextView inflated against the flow layout with attachToRoot
                // false, so the flow layout adds it itself.
                TextView tagTv = (TextView) mInflater.inflate(R.layout.item_view_teacher_tag,mTeacherTagFl,false);
                tagTv.setText(s);
                return tagTv;
            }
        };
        mTeacherTagFl.setAdapter(mTeacherTagAdapter);
    }

    @Override
    protected void loadData() {
        // The presenter is created here, after getIntentData has already checked the ids it will
        // send.
        mPresenter = new TeacherOpusDetailPresenterImpl(this);
        selectTeacherOpusDetail();
    }

    @OnClick({R.id.support,R.id.look_detail,R.id.share,R.id.back,R.id.opus_image})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.support:
                supportOpus();

                break;
            case R.id.look_detail:
                TeacherMainActivity.goIntent(this,teacherId);
                break;
            case R.id.share:
                // Sharing needs the first work from loaded data, so the tap is ignored until a
                // load has returned at least one work.
                if(teacherInfo == null || teacherInfo.getWorkList() == null || teacherInfo.getWorkList().size() < 1){
                    return;
                }
                buildShareDialog();
                break;
            case R.id.back:
                finish();
                break;
            case R.id.opus_image:
                // The preview gets a one-item list. Its only entry is the image path that was
                // stored as the image view's content description when the detail loaded.
                List<String> opusImageList = new ArrayList<>();
                opusImageList.add(String.valueOf(mOpusImageIv.getContentDescription()));
                ImagePreviewActivity.goIntent(this,opusImageList);
                break;
        }
    }

    @Override
    public void onGetTeacherOpusDetailSuccess(TeacherInfo bean) {
        // A null result closes the screen instead of showing empty fields.
        if(bean == null){
            finish();
            return;
        }
        this.teacherInfo = bean;
        mTeacherDescTv.setText(bean.getDescription());

        Glide.with(this)
                .load("http://cdn.app.example/" + bean.getAvatar())
                .placeholder(R.mipmap.ic_launcher)   //占位图
                .into(mTeacherAvatarIv);

        mTeacherNameTv.setText(bean.getDisplayName());
        // A teach year of 0 or less hides the line; a value of 5, for example, is formatted into
        // the teach-time string and shown.
        if(bean.getTeachYear() > 0) {
            mTeachTimeTv.setText(String.format(getResources().getString(R.string.teach_time_with_blank),String.valueOf(bean.getTeachYear())));
            mTeachTimeTv.setVisibility(View.VISIBLE);
        }else {
            mTeachTimeTv.setVisibility(View.GONE);
        }

        // Tags are rebuilt from scratch in a fixed order: gender, then education type, then each
        // review item. Sex 1 gives the male tag and any other value gives the female tag. For
        // example, sex 2 with an education type and two review items gives four tags.
        mTeacherTagList.clear();
        if(bean.getSex() == 1) {
            mTeacherTagList.add(getResources().getString(R.string.male));
        }else {
            mTeacherTagList.add(getResources().getString(R.string.female));
        }
        if(bean.getEducationType() != null) {
            mTeacherTagList.add(bean.getEducationType().getItemText());
        }
        if(bean.getReviewDicts() != null) {
            for (int i = 0; i < bean.getReviewDicts().size(); i++) {
                mTeacherTagList.add(bean.getReviewDicts().get(i).getItemText());
            }
        }
        // The adapter holds this same list instance, so it has to be told the contents changed.
        mTeacherTagAdapter.notifyDataChanged();

        if(bean.getWorkList() != null && bean.getWorkList().size() > 0) {
            Opus opus;
            opus = bean.getWorkList().get(0);
            mOpusNameTv.setText("《" + opus.getWorkName() + "》");
            mOpusDescTv.setText(String.format(getResources().getString(R.string.opus_desc_with_blank), opus.getWorkInfo()));
            Glide.with(this)
                    .load("http://cdn.app.example/" + opus.getWorkImage())
                    .placeholder(R.drawable.image_placeholder)   //占位图
                    .into(mOpusImageIv);
            // The raw work image path, without the host prefix, is stored here for the image
            // preview click.
            mOpusImageIv.setContentDescription(opus.getWorkImage());

            mSupportCountTv.setText(String.valueOf(opus.getLikeCount()));

            if(opus.getIsLike() == 1) {
                mLikeIconIv.setImageResource(R.mipmap.ic_opus_detail_support_checked);
            }else {
                mLikeIconIv.setImageResource(R.mipmap.ic_opus_detail_support_normal);
            }
            // the like state ("1" or "0") is kept in the icon's content description
            mLikeIconIv.setContentDescription(String.valueOf(opus.getIsLike()));
        }
    }

    @Override
    public void onSupportSuccess() {
        // The presenter reports only that the like request succeeded, so the screen flips its own
        // state. A stored "1" with a count of 12 becomes "0" with 11. A stored "0" with 12 becomes
        // "1" with 13.
        if(TextUtils.equals("1", mLikeIconIv.getContentDescription())) {
            mLikeIconIv.setImageResource(R.mipmap.ic_opus_detail_support_normal);
            mLikeIconIv.setContentDescription("0");
            mSupportCountTv.setText(String.valueOf(Integer.parseInt(mSupportCountTv.getText().toString()) - 1));
        }else {
            mLikeIconIv.setImageResource(R.mipmap.ic_opus_detail_support_checked);
            mLikeIconIv.setContentDescription("1");
            mSupportCountTv.setText(String.valueOf(Integer.parseInt(mSupportCountTv.getText().toString()) + 1));
        }
        // Posts the refresh event on the default bus so subscribers can reload work data after the
        // like change.
        EventBus.getDefault().post(EventName.EVENT_NAME_REFRESH_OPUS);
    }

    private void selectTeacherOpusDetail() {
        Map<String,String> map = new HashMap<>();
        // The request carries the work id and the teacher id as strings, under the keys the
        // presenter passes on.
        map.put("workId",String.valueOf(opusId));
        map.put("teacherId",String.valueOf(teacherId));

        mPresenter.selectTeacherOpusDetail(map);
    }

    private void supportOpus(){
        Map<String,String> map = new HashMap<>();
        // Only the work id is sent. The same call serves both liking and unliking;
        // onSupportSuccess decides the direction.
        map.put("workId",String.valueOf(opusId));

        mPresenter.supportOpus(map);
    }

    /**
     * scene is 0 for the friend button and 1 for the circle button. The work image is first loaded
     * as a bitmap, and only when it is ready is the page shared with a compressed thumbnail. If
     * the image load fails, nothing is shared.
     */
    private void share(int scene) {
        final Opus opus = teacherInfo.getWorkList().get(0);
        Glide.with(this)
                .asBitmap()
                .load("http://cdn.app.example/" + opus.getWorkImage())
                .into(new CustomTarget<Bitmap>() {

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // The share link carries the teacher id and the id of the shown work, and
                        // the title is built from the teacher's display name.
                        ShareUtils.shareWebpage2Wechat(scene
                                ,"http://app.example/share_teacher.html?teacherId=" + teacherId + "&workId=" + opus.getId()
                                ,"快来欣赏" + teacherInfo.getDisplayName() + "的作品吧",opus.getWorkInfo()
                                ,FileUtils.bitmapCompress(resource,32));
                    }

                    // Nothing needs releasing, because the bitmap is used only inside
                    // onResourceReady.
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
    }

    private void buildShareDialog(){
        // The dialog content is inflated without a parent; the builder below sizes it to wrap its
        // content.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_view_share, null);
        view.findViewById(R.id.share_to_friend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mShareDialog.dismiss();
                share(0);
            }
        });

        view.findViewById(R.id.share_to_circle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mShareDialog.dismiss();
                share(1);
            }
        });

        view.findViewById(R.id.share_to_qq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mShareDialog.dismiss();
                Opus opus = teacherInfo.getWorkList().get(0);
                // The QQ share passes the image address directly instead of loading a bitmap
                // first, so it starts at once.
                ShareUtils.shareWebpage2QQ(TeacherOpusDetailActivity.this
                        ,"http://app.example/share_teacher.html?teacherId=" + teacherId + "&workId=" + opus.getId()
                        ,"http://cdn.app.example/" + opus.getWorkImage(),"快来欣赏" + teacherInfo.getDisplayName() + "的作品吧",opus.getWorkInfo());

            }
        });

        // show() builds and displays the dialog in one step. The handlers above dismiss the
        // instance returned here, and they can only run after this assignment.
        mShareDialog = new ApplicationDialog.Builder(this, R.style.dialog_scale_anim)
                .setContentView(view)
                .setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelAble(true)
                .show();
    }

    /**
     * Opens the screen with the teacher link shown, the same default that getIntentData uses when
     * the extra is missing.
     */
    public static final void goIntent(Context context,String teacherId, int workId){
        goIntent(context, teacherId, workId,true);
    }

    public static final void goIntent(Context context,String teacherId, int workId,boolean needTeacherDetail){
        Intent intent = new Intent(context,TeacherOpusDetailActivity.class);
        intent.putExtra(EXTRA_TEACHER_ID,teacherId);
        intent.putExtra(EXTRA_OPUS_ID,workId);
        intent.putExtra(EXTRA_NEED_TEACHER_DETAIL,needTeacherDetail);
        context.startActivity(intent);
    }

}
