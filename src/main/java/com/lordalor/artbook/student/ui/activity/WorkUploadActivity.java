/*
 * Lets a student pick up to six work images and submit them as homework for one course chapter.
 * goIntent passes the course, chapter and category ids, and getIntentData closes the screen if any
 * is missing. Picking an image goes through a permission check and the presenter to
 * OpusPreviewActivity, whose result path is added to mImageList. Submitting runs three steps in
 * order: fetch a Qiniu token, upload mImageList, then submit the uploaded URL with the ids. Each
 * step's result comes back through an IWorkUploadView callback.
 */
package com.lordalor.artbook.student.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.base.BaseActivity;
import com.lordalor.artbook.student.bean.Opus;
import com.lordalor.artbook.student.databinding.WorkUploadActivityBinding;
import com.lordalor.artbook.student.event.EventName;
import com.lordalor.artbook.student.ui.activity.iview.IWorkUploadView;
import com.lordalor.artbook.student.ui.adapter.FeedbackImageAdapter;
import com.lordalor.artbook.student.ui.presenter.WorkUploadPresenter;
import com.lordalor.artbook.student.ui.widget.decoration.GridSpaceItemDecoration;
import com.lordalor.artbook.student.utils.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class WorkUploadActivity extends BaseActivity<WorkUploadActivityBinding, WorkUploadPresenter> implements IWorkUploadView {
    /**
     * Serves as both the grid's span count and the adapter's image cap, so all six images fit in
     * one row.
     */
    private static final int MAX_CHOOSE = 6;
    private static final int RC_CAMERA_AND_EXTERNAL = 1;
    /**
     * Matches the result of OpusPreviewActivity, opened from onChooseImageSuccess, back to
     * onActivityResult.
     */
    private static final int REQUEST_CODE_ADD_BORDER = 17;

    private static final String EXTRA_COURSE_ID = "extra_course_id";
    private static final String EXTRA_CHAPTER_ID = "extra_chapter_id";
    private static final String EXTRA_CLASSIFY_ID = "extra_classify_id";

    /**
     * chapterId and classifyId must be non-zero and courseId non-empty, or getIntentData shows an
     * error and finishes.
     */
    public static final void goIntent(Context context, String courseId, int chapterId, int classifyId) {
        Intent i = new Intent(context, WorkUploadActivity.class);
        i.putExtra(EXTRA_COURSE_ID, courseId);
        i.putExtra(EXTRA_CHAPTER_ID, chapterId);
        i.putExtra(EXTRA_CLASSIFY_ID, classifyId);
        context.startActivity(i);
    }

    /**
     * chooseImage reaches the presenter only when all three of these are held.
     */
    private String[] perms = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    private int classifyId;
    private int chapterId;
    private String courseId;
    private FeedbackImageAdapter mImageAdapter;
    /**
     * The adapter, the upload step and onActivityResult all use this one list, so each change to
     * it is followed by an adapter notify.
     */
    private ArrayList<String> mImageList;

    @Override
    protected boolean getIntentData() {
        courseId = getIntent().getStringExtra(EXTRA_COURSE_ID);
        chapterId = getIntent().getIntExtra(EXTRA_CHAPTER_ID, 0);
        classifyId = getIntent().getIntExtra(EXTRA_CLASSIFY_ID, 0);

        // 0 is the default getIntExtra returns, so a missing int extra fails here the same as a
        // real 0.
        if (chapterId == 0 || TextUtils.isEmpty(courseId) || classifyId == 0) {
            showToast(R.string.params_error);
            finish();
            return false;
        }
        return true;
    }

    @Override
    protected void initView() {
        binding.imageRv.setLayoutManager(new GridLayoutManager(this, MAX_CHOOSE));
        mImageList = new ArrayList<>();

        mImageAdapter = new FeedbackImageAdapter(this, mImageList, MAX_CHOOSE);
        mImageAdapter.setOnItemClickListener(new FeedbackImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // view type 2 is the "add image" cell
                if (mImageAdapter.getItemViewType(position) == 2) {
                    //选择图片
                    chooseImage();
                }
            }

            @Override
            public void onDeleteClick(int position, View view) {
                // The list is changed before the adapter is told, so the adapter already sees the
                // smaller size when notified.
                mImageList.remove(position);
                mImageAdapter.notifyItemRemoved(position);
            }
        });
        binding.imageRv.setAdapter(mImageAdapter);
        binding.imageRv.addItemDecoration(new GridSpaceItemDecoration(getResources().getDimensionPixelOffset(R.dimen.d_10dp), false));

        binding.applyComment.setOnClickListener(this::onClick);
    }

    public void onClick(View v) {
        if (v.getId() == R.id.applyComment) {
            // With no images, no token is requested and nothing is uploaded.
            if (mImageList.size() < 1) {
                showToast(R.string.please_choose_work_image);
                return;
            }
            // Only starts the token request; upload and submit follow from onGetQiniuTokenSuccess
            // and onImageUploadCallback.
            getQiniuToken();
        }
    }


    @Override
    protected void initTitle() {
        binding.navigation.setCoinCount(UserUtils.getInstance().getUserinfo().getGoldMoney(),
                UserUtils.getInstance().getUserinfo().getSilverMoney());
    }

    @Override
    protected WorkUploadPresenter getPresenter() {
        return new WorkUploadPresenter(this);
    }

    @Override
    protected void loadData() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled preview or a missing result intent adds nothing to the list.
        if (requestCode == REQUEST_CODE_ADD_BORDER && resultCode == RESULT_OK && data != null) {
            String path = data.getStringExtra("extra_opus_path");
            mImageList.add(path);
            mImageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Because the subscription is sticky, registering in loadData also delivers the last posted
     * EventName at once, so coin counts refresh even if the event came before this screen opened.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(EventName e) {
        switch (e) {
            // All other event names fall through and are ignored.
            case EVENT_NAME_REFRESH_COIN:
                initTitle();
                break;
        }
    }

    @Override
    public void onChooseImageSuccess(String path) {
        // The preview screen's result comes back to onActivityResult with REQUEST_CODE_ADD_BORDER.
        OpusPreviewActivity.goIntent(this, path, REQUEST_CODE_ADD_BORDER);
    }

    @Override
    public void onGetQiniuTokenSuccess(String qiniuToken) {
        // The whole current image list is handed over together with the token.
        uploadFiles(qiniuToken);
    }

    @Override
    public void onImageUploadCallback(String url) {
        // Each URL received here turns into its own submitOpus request.
        submitOpus(url);
    }

    @Override
    public void onSubmitOpusSuccess(Opus opus) {
        // Posted before finish so that listeners can reload the chapter that now has a submitted
        // work.
        EventBus.getDefault().post(EventName.EVENT_NAME_REFRESH_COURSE_CHAPTER);

        showToast("作业上传成功");
        finish();
    }

    @AfterPermissionGranted(RC_CAMERA_AND_EXTERNAL)
    private void chooseImage() {
        if (EasyPermissions.hasPermissions(this, perms)) {
            mPresenter.chooseImage();
        } else {
            EasyPermissions.requestPermissions(this, getResources().getString(R.string.choose_image_permissions_tip),
                    RC_CAMERA_AND_EXTERNAL, perms);
        }
    }

    private void getQiniuToken() {
        mPresenter.getQiniuToken();
    }

    private void uploadFiles(String token) {
        mPresenter.uploadImages(token, mImageList);
    }

    /**
     * Every map value is a string: with classifyId 3 and chapterId 12, dictId becomes "3" and
     * lessonChapterId "12", while workInfo is added only when the detail text is not empty.
     */
    private void submitOpus(String url) {
        Map<String, String> map = new HashMap<>();
        //上传图片
        map.put("workImage", url);
        //作业类型
        map.put("dictId", String.valueOf(classifyId));
        //作业描述
        if (!TextUtils.isEmpty(binding.workDetail.getText())) {
            map.put("workInfo", binding.workDetail.getText().toString());
        }
        map.put("lessonId", courseId);
        //课程章节id
        map.put("lessonChapterId", String.valueOf(chapterId));
        mPresenter.submitOpus(map);
    }

}
