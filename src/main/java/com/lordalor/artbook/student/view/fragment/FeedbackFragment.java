/*
 * Collects a feedback type, text content and up to three images, and submits them through the
 * presenter. The type list is fetched on the first tap and shown in a picker dialog. On confirm,
 * after checking type and content, an image-free form is submitted with null images. With images,
 * it runs three presenter callbacks in turn: a Qiniu token, then the image upload, then the submit
 * with the uploaded image string. Picking images needs camera, audio and storage permissions.
 * After a successful submit the form resets, and onDestroy clears the picture cache.
 */
package com.lordalor.artbook.student.view.fragment;

import android.Manifest;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.bean.SystemDict;
import com.lordalor.artbook.student.constant.DictCode;
import com.lordalor.artbook.student.presenter.IFeedbackPresenter;
import com.lordalor.artbook.student.presenter.impl.FeedbackPresenterImpl;
import com.lordalor.artbook.student.view.adapter.FeedbackImageAdapter;
import com.lordalor.artbook.student.view.adapter.FeedbackTypeAdapter;
import com.lordalor.artbook.student.view.base.BaseFragment;
import com.lordalor.artbook.student.view.iview.IFeedbackView;
import com.lordalor.artbook.student.view.widget.dialog.ApplicationDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class FeedbackFragment extends BaseFragment implements IFeedbackView {

    private static final int RC_CAMERA_AND_EXTERNAL = 0x000b;
    /**
     * The picker is asked only for the slots left. With one image already chosen, chooseImage
     * requests at most 2 more.
     */
    private static final int MAX_CHOOSE = 3;

    @BindView(R.id.feedback_type)
    TextView mFeedbackTypeTv;
    @BindView(R.id.feedback_content)
    EditText mFeedbackContentEt;
    @BindView(R.id.image_recycler_view)
    RecyclerView mImageRv;

    private IFeedbackPresenter mPresenter;
    private ApplicationDialog mChooseFeedbackTypeDialog;
    /**
     * The adapter gets this list at creation. Every change here is followed by a notify call on
     * mImageAdapter.
     */
    private ArrayList<String> mImageList;
    /**
     * An empty list means the types are not loaded yet, so a tap on the type row fetches them
     * instead of opening the dialog.
     */
    private List<SystemDict> mFeedbackTypeList = new ArrayList<>();
    /**
     * This stays null until a type is picked in the dialog and is reset to null after a successful
     * submit. confirm requires it to be set.
     */
    private SystemDict mFeedbackType;
    private FeedbackImageAdapter mImageAdapter;
    private FeedbackTypeAdapter mFeedbackTypeAdapter;

    @Override
    protected boolean getIntentData() {
        return true;
    }

    @Override
    protected View setContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_feedback, container, false);
    }

    @Override
    protected void initTitle() {
        
    }

    @Override
    protected void initView() {
        // Images are laid out five per row.
        mImageRv.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        mImageRv.setHasFixedSize(true);
        mImageRv.setNestedScrollingEnabled(false);
        mImageList = new ArrayList<>();
        mImageAdapter = new FeedbackImageAdapter(getActivity(), mImageList, MAX_CHOOSE);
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
                // The item is removed from the list before the adapter is told, and both use the
                // same position.
                mImageList.remove(position);
                mImageAdapter.notifyItemRemoved(position);
            }
        });
        mImageRv.setAdapter(mImageAdapter);
    }

    @Override
    protected void loadData() {
        // The presenter is created only here. Image choosing, type fetching and submitting all go
        // through it.
        mPresenter = new FeedbackPresenterImpl(this);
    }

    @Override
    public void onDestroy() {
        // 清除所有图片缓存
        PictureFileUtils.deleteCacheDirFile(getActivity(), PictureMimeType.ofImage());
        PictureFileUtils.deleteAllCacheDirFile(getActivity());
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The results are handed to EasyPermissions, which runs the @AfterPermissionGranted method
        // when every permission was granted.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @OnClick({R.id.confirm, R.id.feedback_type_view})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.feedback_type_view:
                // On the first tap the list is fetched, and onGetFeedbackTypeSuccess opens the
                // dialog once data arrives.
                if (mFeedbackTypeList.size() == 0) {
                    selectFeedbackType();
                } else {
                    buildChooseFeedbackTypeDialog();
                }
                break;
            case R.id.confirm:
                // Both the shown text and the selected object are checked. The text can be set
                // only together with mFeedbackType in the dialog handler.
                if (TextUtils.isEmpty(mFeedbackTypeTv.getText()) || mFeedbackType == null) {
                    showToast(R.string.please_choose_feedback_type);
                    return;
                }
                if (TextUtils.isEmpty(mFeedbackContentEt.getText())) {
                    showToast(R.string.please_enter_feedback_content);
                    return;
                }
                // With images, the submit waits for onGetQiniuTokenSuccess and then
                // onFeedbackImageUploadSuccess. Without images it submits at once.
                if (mImageList.size() > 0) {
                    getQiniuToken();
                } else {
                    submitFeedback(null);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onGetFeedbackTypeSuccess(List<SystemDict> systemDicts) {
        // A null result is treated as empty. With no types no dialog opens, and the next tap
        // fetches again.
        mFeedbackTypeList.clear();
        if (systemDicts != null) {
            mFeedbackTypeList.addAll(systemDicts);
        }
        if (mFeedbackTypeList.size() > 0) {
            buildChooseFeedbackTypeDialog();
        }
    }

    @Override
    public void onGetQiniuTokenSuccess(String tokenStr) {
        uploadImages(tokenStr);
    }

    @Override
    public void onFeedbackImageUploadSuccess(String imageArr) {
        submitFeedback(imageArr);
    }

    @Override
    public void onSubmitFeedbackSuccess() {
        // The form is cleared only after the server accepts the feedback, so a failed submit keeps
        // the user's input.
        mFeedbackType = null;
        mFeedbackTypeTv.setText(null);
        mFeedbackContentEt.setText(null);
        mImageList.clear();
        mImageAdapter.notifyDataSetChanged();
    }

    /**
     * 选择图片
     *
     * @param images 选中图片列表
     */
    @Override
    public void onChooseImageSuccess(List<String> images) {
        // The images are appended to the current list. The picker was limited to the remaining
        // slots, so the total stays within MAX_CHOOSE.
        mImageList.addAll(images);
        mImageAdapter.notifyDataSetChanged();
    }

    /**
     * 选择图片
     */
    @AfterPermissionGranted(RC_CAMERA_AND_EXTERNAL)
    private void chooseImage() {
        // All four permissions must be held. If any is missing, the system request is shown with a
        // rationale string.
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(getActivity(), perms)) {
            mPresenter.chooseImage(MAX_CHOOSE - mImageList.size());
        } else {
            EasyPermissions.requestPermissions(this, getResources().getString(R.string.choose_image_permissions_tip),RC_CAMERA_AND_EXTERNAL, perms);
        }
    }

    /**
     * 获取反馈类型列表
     */
    private void selectFeedbackType() {
        Map<String, String> params = new HashMap<>();
        // The types come from a system dictionary chosen by this code.
        params.put("code", DictCode.FEEDBACK_TYPE.value());
        mPresenter.selectFeedbackType(params);
    }

    /**
     * 获取七牛Token
     */
    private void getQiniuToken() {
        mPresenter.getQiniuToken();
    }

    /**
     * 上传图片
     *
     * @param tokenStr 七牛Token
     */
    private void uploadImages(String tokenStr) {
        mPresenter.uploadImages(tokenStr, mImageList);
    }

    /**
     * 提交反馈
     *
     * @param images 已上传的图片
     */
    private void submitFeedback(String images) {
        Map<String, String> params = new HashMap<>();
        // mFeedbackType is non-null here because confirm checks it before either submit path
        // starts.
        params.put("feedbackType", String.valueOf(mFeedbackType.getId()));
        params.put("content", mFeedbackContentEt.getText().toString());
        // When there are no images, the "images" key maps to null, which HashMap allows.
        params.put("images", images);
        mPresenter.submitFeedback(params);
    }

    /**
     * 构建选择反馈类型Dialog
     */
    private void buildChooseFeedbackTypeDialog() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_view_choose_feedback_type, null);
        RecyclerView feedbackTypeRv = view.findViewById(R.id.feedback_type_recycler_view);
        feedbackTypeRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // A new adapter is built over the shared mFeedbackTypeList each time the dialog opens.
        mFeedbackTypeAdapter = new FeedbackTypeAdapter(mFeedbackTypeList);
        mFeedbackTypeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The position indexes mFeedbackTypeList, which is the list the adapter displays.
                mFeedbackType = mFeedbackTypeList.get(position);
                mFeedbackTypeTv.setText(mFeedbackType.getName());
                mChooseFeedbackTypeDialog.dismiss();
            }
        });
        feedbackTypeRv.setAdapter(mFeedbackTypeAdapter);
        // The width comes from the d_400dp dimension resource in pixels, and the height wraps the
        // content.
        mChooseFeedbackTypeDialog = new ApplicationDialog.Builder(getActivity())
                .setContentView(view)
                .setWidthAndHeight((int) getResources().getDimension(R.dimen.d_400dp), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelAble(true)
                .show();
    }

}
