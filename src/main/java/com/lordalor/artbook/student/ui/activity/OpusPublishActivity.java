/*
 * Collects work images and a reviewing teacher, then uploads, publishes and requests a review in
 * one chain. The add cell asks for camera and storage permission, and the presenter picks an
 * image. onChooseImageSuccess sends that image through OpusPreviewActivity, whose saved path comes
 * back in onActivityResult and joins mImageList. TeacherChooseActivity returns the teacher and
 * category the same way. After the confirm dialog, the presenter's upload reports an image URL,
 * submitOpus publishes the work, and onSubmitOpusSuccess files the review request for the new work
 * id; the outcome opens a success dialog or a not-enough-coins dialog.
 */
package com.lordalor.artbook.student.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.base.BaseActivity;
import com.lordalor.artbook.student.bean.Opus;
import com.lordalor.artbook.student.bean.SystemDict;
import com.lordalor.artbook.student.bean.Teacher;
import com.lordalor.artbook.student.databinding.ApplyCommentSuccessDialogViewBinding;
import com.lordalor.artbook.student.databinding.CoinNotEnoughDialogViewBinding;
import com.lordalor.artbook.student.databinding.DeleteDialogViewBinding;
import com.lordalor.artbook.student.databinding.OpusPublishActivityBinding;
import com.lordalor.artbook.student.event.EventName;
import com.lordalor.artbook.student.ui.activity.iview.IOpusPublishView;
import com.lordalor.artbook.student.ui.adapter.FeedbackImageAdapter;
import com.lordalor.artbook.student.ui.presenter.OpusPublishPresenter;
import com.lordalor.artbook.student.ui.widget.decoration.GridSpaceItemDecoration;
import com.lordalor.artbook.student.ui.widget.dialog.ApplicationDialog;
import com.lordalor.artbook.student.utils.StringUtils;
import com.lordalor.artbook.student.utils.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class OpusPublishActivity extends BaseActivity<OpusPublishActivityBinding, OpusPublishPresenter> implements IOpusPublishView {
    /**
     * Used both as the grid's span count and as the limit passed to the image adapter along with
     * the list.
     */
    private static final int MAX_CHOOSE = 6;
    private static final int RC_CAMERA_AND_EXTERNAL = 0x01;
    /**
     * Request codes that onActivityResult uses to tell a bordered image apart from a teacher
     * choice.
     */
    private static final int REQUEST_CODE_ADD_BORDER = 0x11;
    private static final int REQUEST_CODE_CHOOSE_TEACHER = 0x22;

    /**
     * Category returned with the teacher. submitOpus sends its id as dictId, so it must be set
     * before the upload starts.
     */
    private SystemDict classify;

    private FeedbackImageAdapter mImageAdapter;
    private ArrayList<String> mImageList;
    private String[] perms = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    private ApplicationDialog mApplyCommentSuccessDialog;
    private ApplicationDialog mCoinNotEnoughTipDialog;
    private ApplicationDialog mUploadOpusDialog;

    /**
     * Teacher whose id goes into the review request. It is set only from the teacher chooser's
     * result.
     */
    private Teacher teacher;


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
                    chooseImage();
                }
            }

            @Override
            public void onDeleteClick(int position, View view) {
                // The same list instance given to the adapter is edited, then only the removed
                // position is notified.
                mImageList.remove(position);
                mImageAdapter.notifyItemRemoved(position);
            }
        });
        binding.imageRv.setAdapter(mImageAdapter);
        binding.imageRv.addItemDecoration(new GridSpaceItemDecoration(getResources().getDimensionPixelOffset(R.dimen.d_10dp), false));

        binding.chooseTeacher.setOnClickListener(this::onClick);
        binding.applyComment.setOnClickListener(this::onClick);
    }

    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.applyComment:
                // Both checks run before the payment prompt, so the upload chain can rely on
                // having at least one image, a teacher and a category.
                if (mImageList.size() < 1) {
                    showToast(R.string.please_choose_work_image);
                    return;
                }
                if(teacher == null || classify == null) {
                    showToast("请选择点评老师");
                    return;
                }
                buildUploadOpusDialog();
                break;
            case R.id.chooseTeacher:
                // Started for a result so the choice arrives in onActivityResult under
                // REQUEST_CODE_CHOOSE_TEACHER.
                startActivity(TeacherChooseActivity.class, REQUEST_CODE_CHOOSE_TEACHER);
                break;
        }

    }

    @Override
    protected void initTitle() {
        // Shows the gold and silver balances from the cached user info. This runs again whenever a
        // coin refresh event arrives.
        binding.navigation.setCoinCount(UserUtils.getInstance().getUserinfo().getGoldMoney(), UserUtils.getInstance().getUserinfo().getSilverMoney());
    }

    @Override
    protected OpusPublishPresenter getPresenter() {
        return new OpusPublishPresenter(this);
    }

    @Override
    protected void loadData() {
        // Registering here enables the coin refresh handler. Because it is sticky, a refresh event
        // posted earlier is delivered at registration.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_ADD_BORDER && resultCode == RESULT_OK && data != null) {
            String path = data.getStringExtra(OpusPreviewActivity.EXTRA_OPUS_PATH);
            // Each accepted preview appends one saved file path, and the whole grid is rebound.
            mImageList.add(path);
            mImageAdapter.notifyDataSetChanged();
        } else if (requestCode == REQUEST_CODE_CHOOSE_TEACHER && resultCode == RESULT_OK && data != null){
            teacher = (Teacher) data.getSerializableExtra("extra_teacher");
            classify = (SystemDict) data.getSerializableExtra("extra_teacher_classify");
            binding.teacherName.setText(teacher.getDisplayName());
            // The review cost is divided by 100 before formatting, so a cost of 1999 is formatted
            // from 19.99.
            binding.oncePrice.setText(StringUtils.moneyFormat(teacher.getReviewMenu().getCost()/100.0f));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(EventName eventName) {
        switch (eventName) {
            case EVENT_NAME_REFRESH_COIN:
                initTitle();
                break;
        }
    }

    @Override
    public void onChooseImageSuccess(String path) {
        // The picked file is not added directly. It goes through the border preview first, and
        // only the saved composite is kept.
        OpusPreviewActivity.goIntent(this, path, REQUEST_CODE_ADD_BORDER);
    }

    @Override
    public void onImageUploadCallback(String imageUrl) {
        // Second step of the chain: the uploaded image URL is published as a work.
        submitOpus(imageUrl);
    }

    @Override
    public void onSubmitOpusSuccess(Opus opus) {
        // Listeners for this event can reload their work lists, and then the review request is
        // filed for the new work.
        EventBus.getDefault().post(EventName.EVENT_NAME_REFRESH_OPUS);
        applyComment(opus);
    }

    @Override
    public void onCommentTimesNotEnough() {
        buildCoinNotEnoughTipDialog();
    }

    @Override
    public void onApplyCommentSuccess() {
        EventBus.getDefault().post(EventName.EVENT_NAME_REFRESH_USERINFO);
        buildApplyCommentSuccessDialog();
    }

    /**
     * When permissions are missing, EasyPermissions asks for them. Once they are granted under
     * RC_CAMERA_AND_EXTERNAL, the annotation lets the library call this method again so picking
     * resumes.
     */
    @AfterPermissionGranted(RC_CAMERA_AND_EXTERNAL)
    private void chooseImage() {
        if (EasyPermissions.hasPermissions(this, perms)) {
            // Have permissions, do the thing!
            mPresenter.chooseImage();
        } else {
            EasyPermissions.requestPermissions(this, getResources().getString(R.string.choose_image_permissions_tip),
                    RC_CAMERA_AND_EXTERNAL, perms);
        }
    }

    private void submitOpus(String imageUrl) {
        Map<String, String> params = new HashMap<>();
        params.put("workImage", imageUrl);
        // The description is optional and is sent as workInfo only when typed. dictId comes from
        // classify, which the apply button already checked for null.
        if (!TextUtils.isEmpty(binding.opusDetail.getText())) {
            params.put("workInfo", binding.opusDetail.getText().toString());
        }
        params.put("dictId", String.valueOf(classify.getId()));
        mPresenter.submitOpus(params);
    }

    private void applyComment(Opus opus) {
        Map<String, String> params = new HashMap<>();
        params.put("teacherId", String.valueOf(teacher.getId()));
        // Only the single just-published work id is sent in workIds.
        params.put("workIds", String.valueOf(opus.getId()));
        mPresenter.applyComment(params);
    }

    /**
     * Payment confirmation. Only its confirm button starts the presenter's upload of every image
     * in mImageList; cancel or dismissing leaves the screen as it was.
     */
    private void buildUploadOpusDialog() {
        DeleteDialogViewBinding binding = DeleteDialogViewBinding.inflate(getLayoutInflater());
        binding.title.setText("确认支付？");
        binding.cancel.setOnClickListener(v -> mUploadOpusDialog.dismiss());
        binding.confirm.setOnClickListener(v -> {
            mUploadOpusDialog.dismiss();
            mPresenter.getQiniuToken(mImageList);
        });
        mUploadOpusDialog = new ApplicationDialog.Builder(this)
                .setContentView(binding.getRoot())
                .setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelAble(true)
                .show();

    }

    /**
     * Not cancelable, so its button is the only way out, and that button also closes this screen.
     */
    private void buildApplyCommentSuccessDialog() {
        ApplyCommentSuccessDialogViewBinding binding = ApplyCommentSuccessDialogViewBinding.inflate(getLayoutInflater());
        binding.confirm.setOnClickListener(v -> {
            mApplyCommentSuccessDialog.dismiss();
            finish();
        });
        mApplyCommentSuccessDialog = new ApplicationDialog.Builder(this)
                .setContentView(binding.getRoot())
                .setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelAble(false)
                .show();
    }

    /**
     * Cannot be dismissed, and either button closes this screen. Confirm first opens
     * RechargeActivity so more coins can be bought.
     */
    private void buildCoinNotEnoughTipDialog() {
        CoinNotEnoughDialogViewBinding binding = CoinNotEnoughDialogViewBinding.inflate(getLayoutInflater());
        binding.cancel.setOnClickListener(v -> {
            mCoinNotEnoughTipDialog.dismiss();
            finish();
        });
        binding.confirm.setOnClickListener(v -> {
            mCoinNotEnoughTipDialog.dismiss();
            startActivity(RechargeActivity.class);
            finish();
        });
        mCoinNotEnoughTipDialog = new ApplicationDialog.Builder(this)
                .setContentView(binding.getRoot())
                .setWidthAndHeight((int) getResources().getDimension(R.dimen.d_400dp), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelAble(false)
                .show();

    }
}
