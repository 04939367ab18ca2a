/*
 * Collects a feedback type, text and up to three images, then submits them. Types are fetched
 * through the presenter on the first tap and offered in a picker dialog. Images are chosen through
 * the presenter once camera and storage permissions are held. Submitting with images runs a chain:
 * fetch a Qiniu token, upload the images with it, then submit the string the upload returns.
 * Without images the text is submitted directly. A successful submit clears the form, and
 * onDestroy deletes the picture library's cache files.
 */
package com.lordalor.artbook.student.ui.fragment;

import android.Manifest;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.base.BaseFragment;
import com.lordalor.artbook.student.bean.SystemDict;
import com.lordalor.artbook.student.constant.DictCode;
import com.lordalor.artbook.student.databinding.FeedbackFragmentBinding;
import com.lordalor.artbook.student.databinding.FeedbackTypeChooseDialogViewBinding;
import com.lordalor.artbook.student.ui.adapter.FeedbackImageAdapter;
import com.lordalor.artbook.student.ui.adapter.FeedbackTypeAdapter;
import com.lordalor.artbook.student.ui.fragment.iview.IFeedbackView;
import com.lordalor.artbook.student.ui.presenter.FeedbackPresenter;
import com.lordalor.artbook.student.ui.widget.decoration.GridSpaceItemDecoration;
import com.lordalor.artbook.student.ui.widget.dialog.ApplicationDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class FeedbackFragment extends BaseFragment<FeedbackFragmentBinding, FeedbackPresenter> implements IFeedbackView {

    private final static int RC_CAMERA_AND_EXTERNAL = 11;
    /**
     * Upper limit on attached images; the picker is only offered the slots still free.
     */
    private final static int MAX_CHOOSE = 3;

    // 意见类型列表
    private List<SystemDict> mFeedbackTypeList = new ArrayList<>();
    // 意见类型
    private SystemDict mFeedbackType;
    // 意见图片collection
    private ArrayList<String> mImageList;

    private ApplicationDialog mChooseFeedbackTypeDialog;
    private FeedbackImageAdapter mImageAdapter;

    /**
     * All three must be held before the image picker is opened.
     */
    private String[] perms = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    @Override
    protected void initView() {
        binding.imageRv.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        mImageList = new ArrayList<>();
        // The adapter shares mImageList, so every change to the list needs a notify call before it
        // shows.
        mImageAdapter = new FeedbackImageAdapter(getActivity(), mImageList, MAX_CHOOSE);
        mImageAdapter.setOnItemClickListener(new FeedbackImageAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(int position, View view) {
                // Only cells of view type 2 open the picker; taps on other cells do nothing here.
                if (mImageAdapter.getItemViewType(position) == 2) {
                    chooseImage();
                }
            }

            @Override
            public void onDeleteClick(int position, View view) {
                // Removes the entry from the shared list, then refreshes just that cell.
                mImageList.remove(position);
                mImageAdapter.notifyItemRemoved(position);
            }
        });
        binding.imageRv.setAdapter(mImageAdapter);
        binding.imageRv.addItemDecoration(new GridSpaceItemDecoration(getResources().getDimensionPixelOffset(R.dimen.d_10dp), false));
        binding.feedbackTypeView.setOnClickListener(this::onClick);
        binding.confirm.setOnClickListener(this::onClick);
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.feedbackTypeView) {// 选择意见反馈类型
            // An empty list means the types are not loaded yet, so the query runs and its callback
            // opens the dialog; later taps reuse the cached list.
            if (mFeedbackTypeList.size() == 0) {
                selectFeedbackType();
            } else {
                buildChooseFeedbackTypeDialog();
            }
        } else if (id == R.id.confirm) {// 确认提交
            // Both the shown text and the selected object are checked, because submitFeedback
            // reads mFeedbackType's id.
            if (TextUtils.isEmpty(binding.feedbackType.getText()) || mFeedbackType == null) {
                showToast(R.string.please_choose_feedback_type);
                return;
            }
            if (TextUtils.isEmpty(binding.feedbackContent.getText())) {
                showToast(R.string.please_enter_feedback_content);
                return;
            }
            // With images, submission waits for the token and upload callbacks; otherwise images
            // is sent as null.
            if (mImageList.size() > 0) {
                getQiniuToken();
            } else {
                submitFeedback(null);
            }
        }
    }

    @Override
    protected FeedbackPresenter getPresenter() {
        return new FeedbackPresenter(this);
    }

    @Override
    public void onDestroy() {
        // Removes the picture library's cached image files and its other cache directories when
        // the screen is destroyed.
        PictureFileUtils.deleteCacheDirFile(getActivity(), PictureMimeType.ofImage());
        PictureFileUtils.deleteAllCacheDirFile(getActivity());
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands results to EasyPermissions so that the @AfterPermissionGranted method runs when
        // every requested permission is granted.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onGetFeedbackTypeSuccess(List<SystemDict> systemDictList) {
        // The cached types are replaced, not appended; a null or empty result opens no dialog, so
        // the next tap queries again.
        mFeedbackTypeList.clear();
        if (systemDictList != null) {
            mFeedbackTypeList.addAll(systemDictList);
        }
        if (mFeedbackTypeList.size() > 0) {
            buildChooseFeedbackTypeDialog();
        }
    }

    @Override
    public void onGetQiniuTokenSuccess(String token) {
        uploadImages(token);
    }

    @Override
    public void onFeedbackImageUploadSuccess(String images) {
        submitFeedback(images);
    }

    @Override
    public void onSubmitFeedbackSuccess() {
        // 清空页面数据
        mFeedbackType = null;
        binding.feedbackType.setText(null);
        binding.feedbackContent.setText(null);
        mImageList.clear();
        mImageAdapter.notifyDataSetChanged();
    }

    @Override
    public void onChooseImageSuccess(List<String> imageList) {
        // New picks are appended to the earlier ones; the picker was limited to the free slots, so
        // the total stays within MAX_CHOOSE.
        mImageList.addAll(imageList);
        mImageAdapter.notifyDataSetChanged();
    }

    @AfterPermissionGranted(RC_CAMERA_AND_EXTERNAL)
    private void chooseImage() {//选择图片
        if (EasyPermissions.hasPermissions(getActivity(), perms)) {
            // Asks only for the free slots, e.g. 3 minus 1 already chosen allows 2 more.
            mPresenter.chooseImage(MAX_CHOOSE - mImageList.size());
        } else {
            // Without the permissions, asks for them with a rationale; a grant makes
            // EasyPermissions call this method again.
            EasyPermissions.requestPermissions(this, getResources().getString(R.string.choose_image_permissions_tip),
                    RC_CAMERA_AND_EXTERNAL, perms);
        }
    }

    /**
     * 查询意见反馈相关的数据字典
     */
    private void selectFeedbackType() {
        Map<String, String> data = new HashMap<>();
        data.put("code", DictCode.FEEDBACK_TYPE.value());
        mPresenter.selectFeedbackType(data);
    }

    /**
     * 获取七牛token
     */
    private void getQiniuToken() {
        mPresenter.getQiniuToken();
    }

    /**
     * 上传意见图片
     */
    private void uploadImages(String token) {
        mPresenter.uploadImages(token, mImageList);
    }

    /**
     * 提交意见
     */
    private void submitFeedback(String images) {
        Map<String, String> data = new HashMap<>();
        // mFeedbackType is set here because onClick returns early when it is null.
        data.put("feedbackType", String.valueOf(mFeedbackType.getId()));
        data.put("content", binding.feedbackContent.getText().toString());
        // null when no images were attached.
        data.put("images", images);
        mPresenter.submitFeedback(data);
    }

    private void buildChooseFeedbackTypeDialog() {
        // A new dialog and adapter are built on each call, so the dialog always lists the current
        // cached types.
        FeedbackTypeChooseDialogViewBinding viewBinding = FeedbackTypeChooseDialogViewBinding.inflate(LayoutInflater.from(mActivity));
        viewBinding.feedbackTypeRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        FeedbackTypeAdapter feedbackTypeAdapter = new FeedbackTypeAdapter(mFeedbackTypeList);
        feedbackTypeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Stores the chosen type and shows its name; the dialog field was assigned when
                // the dialog was shown.
                mFeedbackType = mFeedbackTypeList.get(position);
                binding.feedbackType.setText(mFeedbackType.getName());
                mChooseFeedbackTypeDialog.dismiss();
            }
        });
        viewBinding.feedbackTypeRecyclerView.setAdapter(feedbackTypeAdapter);
        // Fixed width from d_400dp, height wrapping the list; tapping outside can cancel without a
        // choice.
        mChooseFeedbackTypeDialog = new ApplicationDialog.Builder(getActivity()).setContentView(viewBinding.getRoot()).setWidthAndHeight((int) getResources().getDimension(R.dimen.d_400dp),
                ViewGroup.LayoutParams.WRAP_CONTENT).setCancelAble(true).show();
    }
}
