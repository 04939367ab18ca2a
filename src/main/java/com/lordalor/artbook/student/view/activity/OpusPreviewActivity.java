/*
 * Shows a local photo under a border image chosen from Constant.frameList, lets the user cycle
 * through the borders, and on confirm saves the framed view as a bitmap and returns its file path
 * to the caller. A caller starts it through goIntent with a path and a request code. Each border
 * load resizes the frame view so it keeps the border's aspect ratio inside the first size measured
 * for that view. currentIndex and the cached width and height are shared between the click handler
 * and the border loader.
 */
package com.lordalor.artbook.student.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.constant.Constant;
import com.lordalor.artbook.student.utils.FileUtils;
import com.lordalor.artbook.student.view.base.BaseActivity;

public class OpusPreviewActivity extends BaseActivity {
    private static final String EXTRA_LOCAL_PATH = "extra_local_path";
    public static final String EXTRA_OPUS_PATH = "extra_opus_path";

    /**
     * First measured width and height of mFrameV; zero means it has not been measured yet.
     */
    private int iheigh;
    private int iwidth;
    private String opusImage;
    /**
     * Index into Constant.frameList of the border currently shown.
     */
    private int currentIndex = 0;

    @BindView(R.id.opus_image)
    ImageView mOpusImageIv;
    @BindView(R.id.next_change)
    TextView mNextChangeTv;
    @BindView(R.id.frame_border)
    ImageView mFrameBorderIv;
    @BindView(R.id.frame_view)
    View mFrameV;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_opus_preview);
    }

    @Override
    protected boolean getIntentData() {
        // A missing or empty path shows an error toast and closes the screen.
        opusImage = getIntent().getStringExtra(EXTRA_LOCAL_PATH);
        if (TextUtils.isEmpty(opusImage)) {
            showToast(R.string.params_error);
            finish();
            return false;
        }
        return true;
    }

    @Override
    protected void initView() {
        // The cycle button only appears when there are at least two borders to switch between.
        if(Constant.frameList.size() > 1) {
            mNextChangeTv.setVisibility(View.VISIBLE);
        } else {
            mNextChangeTv.setVisibility(View.GONE);
        }
    }

    @Override
    protected void loadData() {
        Glide.with(this).load(opusImage).into(mOpusImageIv);
        // Skipped for an empty list because loadBorder reads the entry at currentIndex.
        if(Constant.frameList.size() > 0) {
            loadBorder();
        }
    }

    @OnClick({R.id.confirm, R.id.close, R.id.next_change})
    public void onBack(View v) {
        switch (v.getId()) {
            case R.id.close:
                finish();
                break;
            case R.id.next_change:
                if(Constant.frameList.size()<1){
                    return;
                }
                // Wraps around at the end: with three borders the index goes 0, 1, 2, 0.
                if (currentIndex == Constant.frameList.size() - 1) {
                    currentIndex = 0;
                } else {
                    currentIndex++;
                }
                loadBorder();
                break;
            case R.id.confirm:
                //存储合成后的图片
                mFrameV.setDrawingCacheEnabled(true);
                mFrameV.setDrawingCacheQuality(1048576);
                mFrameV.buildDrawingCache();
                String path = FileUtils.saveBitmap2Sdcard(mFrameV.getDrawingCache(), Constant.FILE_APPLICATION);
                mFrameV.destroyDrawingCache();

                Intent data = new Intent();
                data.putExtra(EXTRA_OPUS_PATH, path);
                setResult(RESULT_OK, data);

                finish();
                break;
        }
    }

    private void loadBorder(){
        // A CustomTarget is used instead of loading straight into the ImageView because the
        // drawable's intrinsic size is also needed to resize the frame.
        Glide.with(this).load("http://cdn.frames.example/" + Constant.frameList.get(currentIndex)).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                mFrameBorderIv.setImageDrawable(resource);

                // Posted to mFrameV so the size is read after work already queued on the view has
                // run, not inside the Glide callback.
                mFrameV.post(new Runnable() {
                    @Override
                    public void run() {
                        //获取这个图片的宽和高
                        int width = resource.getIntrinsicWidth();
                        int height = resource.getIntrinsicHeight();
                        //定义预转换成的图片的宽度和高度
                        if (iwidth == 0 || iheigh == 0) {
                            iwidth = mFrameV.getWidth();
                            iheigh = mFrameV.getHeight();
                        }

                        int newWidth;
                        int newHeight;
                        float scaleWidth = ((float) iwidth) / iheigh;
                        float scale = ((float) width) / height;

                        // For a 600x800 box and a 300x600 border, 0.75 > 0.5 gives 400x800; a
                        // 1000x500 border gives 600x300.
                        if (scaleWidth > scale) {
                            newWidth = (int) (iheigh * scale);
                            newHeight = iheigh;
                        } else if (scaleWidth < scale) {
                            newWidth = iwidth;
                            newHeight = (int) (iwidth / scale);
                        } else {
                            newWidth = iwidth;
                            newHeight = iheigh;
                        }
                        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) mFrameV.getLayoutParams();
                        linearParams.width = newWidth;
                        linearParams.height = newHeight;
                        mFrameV.setLayoutParams(linearParams);
                    }
                });
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {

            }
        });
    }

    /**
     * The request code comes back with the saved path in the caller's activity result.
     */
    public static final void goIntent(Activity activity, String localPath, int requestCode) {
        Intent intent = new Intent(activity, OpusPreviewActivity.class);
        intent.putExtra(EXTRA_LOCAL_PATH, localPath);
        activity.startActivityForResult(intent, requestCode);
    }
}
