/*
 * Previews a picked local image under a selectable border and returns a saved composite to the
 * caller. goIntent starts the screen for a result with the image path, and getIntentData rejects a
 * missing path. loadData then draws the image and the first border from the shared
 * Constant.frameList, and the next-change button cycles currentIndex through that list. Each
 * border load resizes frameView to the border's aspect ratio inside the first measured frame size.
 * Confirm snapshots frameView to a .jpg and returns its path under EXTRA_OPUS_PATH with RESULT_OK,
 * while close finishes without a result.
 */
package com.lordalor.artbook.student.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.base.BaseActivity;
import com.lordalor.artbook.student.base.presenter.BasePresenter;
import com.lordalor.artbook.student.constant.Constant;
import com.lordalor.artbook.student.databinding.OpusPreviewActivityBinding;
import com.lordalor.artbook.student.utils.FileUtils;

public class OpusPreviewActivity extends BaseActivity<OpusPreviewActivityBinding, BasePresenter> {
    private static final String EXTRA_LOCAL_PATH = "extra_local_path";
    public static final String EXTRA_OPUS_PATH = "extra_opus_path";

    private String opusImage;

    /**
     * Frame size measured on the first border load and then kept. Every later border is fitted
     * into the original area, not into frameView after an earlier resize has already shrunk it.
     */
    private int iwidth;
    private int iheigh;
    /**
     * Position in Constant.frameList of the border being shown, starting at the first entry.
     */
    private int currentIndex = 0;


    public static final void goIntent(Activity activity, String localPath, int requestCode) {
        Intent intent = new Intent(activity, OpusPreviewActivity.class);
        intent.putExtra(EXTRA_LOCAL_PATH, localPath);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected boolean getIntentData() {
        opusImage = getIntent().getStringExtra(EXTRA_LOCAL_PATH);
        // A null or empty path ends the screen with an error toast, and false is returned so
        // nothing else loads.
        if (TextUtils.isEmpty(opusImage)) {
            showToast(R.string.params_error);
            finish();
            return false;
        }
        return true;
    }

    @Override
    protected void initView() {
       // The cycle button only appears when there is more than one border to switch between.
       if(Constant.frameList.size()>1){
           binding.nextChange.setVisibility(View.VISIBLE);
       }else{
           binding.nextChange.setVisibility(View.GONE);
       }
        // All three buttons share onBack, which branches on the clicked view's id.
        binding.close.setOnClickListener(this::onBack);
        binding.confirm.setOnClickListener(this::onBack);
        binding.nextChange.setOnClickListener(this::onBack);
    }

    public void onBack(View view) {
        switch (view.getId()) {
            case R.id.close:
                finish();
                break;
            case R.id.next_change:
                if(Constant.frameList.size() <1){
                    return;
                }
                // Wraps around. With three borders, index 2 goes back to 0; any other index moves
                // one step forward.
                if ( currentIndex==(Constant.frameList.size()-1)){
                    currentIndex=0;
                }else {
                    currentIndex++;
                }
                loadBorder();
                break;
            case R.id.confirm:
                // Renders frameView's current content into its drawing cache and saves that bitmap
                // as a .jpg with a generated name in the download folder. The cache is then freed,
                // and the path the save returns is handed back.
                binding.frameView.setDrawingCacheEnabled(true);
                binding.frameView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
                binding.frameView.buildDrawingCache();
                String path = FileUtils.saveBitmap2Sdcard(binding.frameView.getDrawingCache(),
                        FileUtils.getDownloadFolder(),
                        FileUtils.getFileName() + ".jpg");
                binding.frameView.destroyDrawingCache();
                Intent intent = new Intent();
                intent.putExtra(EXTRA_OPUS_PATH, path);
                setResult(RESULT_OK, intent);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void loadData() {
        Glide.with(this)
                .load(opusImage)
                .into(binding.opusImage);
        // With an empty border list, only the plain image is shown and no border request is made.
        if (Constant.frameList.size()>0){
            loadBorder();
        }

    }

    private void loadBorder(){
        // Each border file is fetched by appending its list entry to a fixed base address.
        Glide.with(this)
                .load("http://cdn.artstudio.example/" + Constant.frameList.get(currentIndex))
                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        binding.frameBorder.setImageDrawable(resource);
                        // Sizing is posted to frameView's queue so it runs after the border is
                        // set. On the first capture, the view's width and height are read at that
                        // point.
                        binding.frameView.post(new Runnable() {
                            @Override
                            public void run() {
                                int dwidth = resource.getIntrinsicWidth();
                                int dheight = resource.getIntrinsicHeight();
                                int viewWidth, viewHeight;
                                float dratio;
                                float vratio;
                                if (iwidth == 0 || iheigh == 0) {
                                    iwidth = binding.frameView.getWidth();
                                    iheigh = binding.frameView.getHeight();
                                }
                                // Contain-fit example: a 1000x800 area (ratio 1.25) and a 600x900
                                // border (ratio 0.667) take the first branch, giving height 800
                                // and width (int)(0.667*800)=533. A border wider than the area
                                // instead keeps the full width and derives the height.
                                vratio = (float) iwidth / (float) iheigh;
                                dratio = (float) dwidth / dheight;
                                if (vratio > dratio) {
                                    viewHeight = iheigh;
                                    viewWidth = (int) (dratio * iheigh);
                                } else if (vratio < dratio) {
                                    viewWidth = iwidth;
                                    viewHeight = (int) (iwidth / dratio);
                                } else {
                                    viewWidth = iwidth;
                                    viewHeight = iheigh;
                                }
                                // The cast relies on frameView's params being LinearLayout params,
                                // and the new size only takes effect once the params are set back.
                                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.frameView.getLayoutParams();
                                params.width = viewWidth;
                                params.height = viewHeight;
                                binding.frameView.setLayoutParams(params);

                            }
                        });
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
    }
}
