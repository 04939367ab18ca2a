/*
 * Lets a student pick a set of images and write a description, then uploads them and asks a given
 * teacher to comment on the new work. The launch extras give the teacher id and category id.
 * Images come in through the presenter's picker and then OpusPreviewActivity, whose result path is
 * appended to the list the grid adapter also holds. Confirming runs a chain of presenter calls,
 * each started by the previous callback: fetch an upload token, upload the listed images, submit
 * the work with the returned image string, then apply for a comment with the new work's id.
 */
package com.lordalor.artbook.student.view.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.bean.Opus;
import com.lordalor.artbook.student.presenter.IOpusUploadPresenter;
import com.lordalor.artbook.student.presenter.impl.OpusUploadPresenterImpl;
import com.lordalor.artbook.student.view.adapter.FeedbackImageAdapter;
import com.lordalor.artbook.student.view.base.BaseActivity;
import com.lordalor.artbook.student.view.iview.IOpusUploadView;
import com.lordalor.artbook.student.view.widget.dialog.ApplicationDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class OpusUploadActivity extends BaseActivity implements IOpusUploadView {

    /**
     * Request code for OpusPreviewActivity; onActivityResult only accepts results carrying this
     * value.
     */
    private static final int REQUEST_CODE_ADD_BORDER = 17;
    private static final int RC_CAMERA_AND_EXTERNAL = 1;
    private static final int MAX_CHOOSE = 6;
    private static final String EXTRA_TEACHER_ID = "extra_teacher_id";
    private static final String EXTRA_CLASSIFY_ID = "extra_classify_id";

    /**
     * Zero marks a missing extra, and getIntentData rejects it.
     */
    private int teacherId;
    private String classifyId;
    /**
     * All four must be granted before the picker opens, because hasPermissions checks the whole
     * array.
     */
    private String[] perms = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    @BindView(R.id.image_recycler_view)
    RecyclerView mImageRv;
    @BindView(R.id.opus_detail)
    EditText mOpusDetailEt;

    /**
     * Created in loadData; every click and callback path below calls through it.
     */
    private IOpusUploadPresenter mPresenter;
    private FeedbackImageAdapter mImageAdapter;
    /**
     * The same instance is handed to the adapter, so adds and removes made here are what the grid
     * shows after a notify call.
     */
    private ArrayList<String> mImageList;

    /**
     * Kept so the dialog's own confirm button can dismiss it before finishing.
     */
    private ApplicationDialog mApplyCommentSuccessDialog;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_opus_upload);
    }

    @Override
    protected boolean getIntentData() {
        // getIntExtra falls back to 0, which doubles as the missing marker.
        teacherId = getIntent().getIntExtra(EXTRA_TEACHER_ID, 0);
        classifyId = getIntent().getStringExtra(EXTRA_CLASSIFY_ID);
        // If either extra is missing, the screen shows a parameters error, closes, and returns
        // false to report the failure.
        if (teacherId == 0 || TextUtils.isEmpty(classifyId)) {
            showToast(R.string.params_error);
            finish();
            return false;
        }
        return true;
    }

    @Override
    protected void initView() {
        mImageRv.setLayoutManager(new GridLayoutManager(this, 3));
        mImageRv.setNestedScrollingEnabled(false);
        mImageList = new ArrayList<>();
        mImageAdapter = new FeedbackImageAdapter(this, mImageList, MAX_CHOOSE);
        mImageAdapter.setOnItemClickListener(new FeedbackImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // view type 2 is the "add image" item
                if (mImageAdapter.getItemViewType(position) == 2) {
                    chooseImage();
                }
            }

            @Override
            public void onDeleteClick(int position, View v) {
                // Removes from the shared list by adapter position, then notifies only that row.
                mImageList.remove(position);
                mImageAdapter.notifyItemRemoved(position);
            }
        });
        mImageRv.setAdapter(mImageAdapter);
    }

    @Override
    protected void loadData() {
        mPresenter = new OpusUploadPresenterImpl(this);
    }

    @OnClick({R.id.back, R.id.confirm})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.confirm:
                // Both checks return before any network call, so an empty selection or an empty
                // description never starts the upload chain.
                if (mImageList.size() < 1) {
                    showToast(R.string.please_choose_opus_image);
                    return;
                }
                if (TextUtils.isEmpty(mOpusDetailEt.getText())) {
                    showToast(R.string.please_enter_opus_desc);
                    return;
                }
                // First step of the chain; the next step runs in onGetQiniuTokenSuccess.
                getQiniuToken();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the preview screen's result is handled; a cancel or a null intent adds nothing.
        if (requestCode == REQUEST_CODE_ADD_BORDER) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                // The preview returns the final image path under this key, and it is appended
                // after the existing images.
                String imagePath = data.getStringExtra("extra_opus_path");
                mImageList.add(imagePath);
                mImageAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions handles the request result.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onChooseImageSuccess(String path) {
        // The chosen image goes to the preview screen first and comes back through
        // onActivityResult with REQUEST_CODE_ADD_BORDER.
        OpusPreviewActivity.goIntent(this, path, REQUEST_CODE_ADD_BORDER);
    }

    @Override
    public void onGetQiniuTokenSuccess(String token) {
        uploadFiles(token);
    }

    @Override
    public void onImageUploadCallback(String imageUrl) {
        // The string returned by the upload becomes the workImage parameter.
        submitOpus(imageUrl);
    }

    @Override
    public void onSubmitOpusSuccess(Opus opus) {
        applyComment(opus);
    }

    @Override
    public void onCommentTimesNotEnough() {
        // Shows the reason and closes the screen instead of reaching the success dialog.
        showToast(R.string.comment_times_not_enough);
        finish();
    }

    @Override
    public void onApplyCommentSuccess() {
        buildApplyCommentSuccessDialog();
    }

    /**
     * When permissions are missing, the request is shown instead; once all are granted,
     * EasyPermissions calls this method again and it reaches the picker.
     */
    @AfterPermissionGranted(RC_CAMERA_AND_EXTERNAL)
    private void chooseImage() {
        if (EasyPermissions.hasPermissions(this, perms)) {
            mPresenter.chooseImage();
        } else {
            EasyPermissions.requestPermissions(this, getResources().getString(R.string.choose_image_permissions_tip), RC_CAMERA_AND_EXTERNAL, perms);
        }
    }

    private void getQiniuToken() {
        mPresenter.getQiniuToken();
    }

    private void uploadFiles(String token) {
        // Passes the list itself, so the images sent are those in the grid when confirm was
        // tapped.
        mPresenter.uploadImages(token, mImageList);
    }

    private void submitOpus(String imageCollect) {
        // workImage is the upload result, workInfo the description text, and dictId the category
        // id from the launch extras.
        Map<String, String> params = new HashMap<>();
        params.put("workImage", imageCollect);
        params.put("workInfo", mOpusDetailEt.getText().toString());
        params.put("dictId", String.valueOf(classifyId));
        mPresenter.submitOpus(params);
    }

    private void applyComment(Opus opus) {
        Map<String, String> params = new HashMap<>();
        // teacherId comes from the launch extras; workIds carries the one id of the work just
        // submitted.
        params.put("teacherId", String.valueOf(teacherId));
        params.put("workIds", String.valueOf(opus.getId()));
        mPresenter.applyComment(params);
    }

    private void buildApplyCommentSuccessDialog() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_view_apply_comment_success, null);

        contentView.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses only if the dialog is still showing, then finishes either way.
                if (mApplyCommentSuccessDialog != null && mApplyCommentSuccessDialog.isShowing()) {
                    mApplyCommentSuccessDialog.dismiss();
                }
                finish();
            }
        });

        // Not cancelable, so the confirm button is the way out; width comes from a dimension
        // resource and height wraps the content.
        mApplyCommentSuccessDialog = new ApplicationDialog.Builder(this)
                .setContentView(contentView)
                .setWidthAndHeight((int) getResources().getDimension(R.dimen.d_400dp), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelAble(false)
                .show();
    }

    /**
     * Callers must pass a non-zero teacher id and a non-empty category id, or the screen closes at
     * once with a parameters error.
     */
    public static void goIntent(Context context, int teacherId, String classifyId) {
        Intent intent = new Intent(context, OpusUploadActivity.class);
        intent.putExtra(EXTRA_TEACHER_ID, teacherId);
        intent.putExtra(EXTRA_CLASSIFY_ID, classifyId);
        context.startActivity(intent);
    }
}
