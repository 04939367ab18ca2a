/*
 * Builds the user's invite poster and shares it. initView sizes the poster to a 9:16 area of the
 * screen width and places the QR image and code text by scaling coordinates from a 1920-pixel-tall
 * design. It derives an invite code from the user's telephone number and shows a QR code for the
 * register page that carries that code. loadData asks InvitePresenter for the poster background,
 * which arrives through onGetSharePosterSuccess. The share button opens a bottom dialog whose
 * options capture binding.content as a bitmap and send it to WeChat or QQ, or save it to the
 * download folder.
 */
package com.lordalor.artbook.student.ui.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.base.BaseActivity;
import com.lordalor.artbook.student.bean.SystemDict;
import com.lordalor.artbook.student.databinding.InviteActivityBinding;
import com.lordalor.artbook.student.databinding.ShareDialogViewBinding;
import com.lordalor.artbook.student.ui.activity.iview.IInviteView;
import com.lordalor.artbook.student.ui.presenter.InvitePresenter;
import com.lordalor.artbook.student.ui.widget.dialog.ApplicationDialog;
import com.lordalor.artbook.student.utils.DisplayUtils;
import com.lordalor.artbook.student.utils.FileUtils;
import com.lordalor.artbook.student.utils.ShareUtils;
import com.lordalor.artbook.student.utils.UserUtils;
import com.lordalor.artbook.student.zxing.CodeUtils;

/**
 * 邀请页
 */
public class InviteActivity extends BaseActivity<InviteActivityBinding, InvitePresenter> implements IInviteView
{
    /**
     * Recreated on every share tap; each option's listener dismisses whatever dialog this field
     * holds when it is clicked.
     */
    private ApplicationDialog mShareDialog;

    @Override
    protected void initView()
    {
        DisplayMetrics dm = DisplayUtils.getDisplayMetrics(this);
	    // Integer math: a 1080-pixel width gives 1920 and a 720-pixel width gives 1280, with any
	    // remainder truncated.
	    int posterHeight = dm.widthPixels * 16 / 9;
	    // Scale from the 1920-high design to this poster height, e.g. 1280 / 1920 ≈ 0.667 on a
	    // 720-pixel-wide screen.
	    float widthScale = posterHeight / 1920f;
        RelativeLayout.LayoutParams posterLayoutParams = (RelativeLayout.LayoutParams) binding.poster.getLayoutParams();
        posterLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        posterLayoutParams.height = posterHeight;

	    RelativeLayout.LayoutParams qrLayoutParams = (RelativeLayout.LayoutParams) binding.qrImage.getLayoutParams();
	    // The 280-pixel design square becomes (int)(280 × 0.667) = 186 pixels at that scale.
	    qrLayoutParams.width = qrLayoutParams.height = (int) (280f * widthScale);
	    // The top margins also scale from design pixels, e.g. 1100 becomes 733 at a scale of
	    // 0.667.
	    qrLayoutParams.topMargin = (int) (1100f * widthScale);

	    RelativeLayout.LayoutParams codeLayoutParams = (RelativeLayout.LayoutParams) binding.inviteCode.getLayoutParams();
	    codeLayoutParams.topMargin = (int) (1460f * widthScale);
	    // The size is given in raw pixels so it scales with the poster and not with the font-size
	    // setting.
	    binding.inviteCode.setTextSize(TypedValue.COMPLEX_UNIT_PX, 40 * widthScale);

        // Removes only the first "1" found anywhere in the number, e.g. "13800001111" becomes
        // "3800001111", so the code is "s3800001111".
        String phone = UserUtils.getInstance().getTelephone().replaceFirst("1", "");
        String code = "s" + phone;
        String url = "https://artshare.example/register.html?t=1&c=" + code;
        binding.inviteCode.setText("邀请码：" + code);
        Bitmap logo = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        // The launcher icon is passed to CodeUtils.createQRCode as the logo, along with 512 and
        // the register URL.
        binding.qrImage.setImageBitmap(CodeUtils.createQRCode(url, 512, logo));

        // Both buttons go through onClick, which chooses the action by view id.
        binding.back.setOnClickListener(this::onClick);
        binding.share.setOnClickListener(this::onClick);
    }

    private void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.back:
                finish();
                break;
            case R.id.share:
                buildShareDialog();
                break;
        }
    }

    @Override
	protected InvitePresenter getPresenter()
	{
		return new InvitePresenter(this);
	}

    @Override
    protected void loadData()
    {
        // The result comes back through onGetSharePosterSuccess.
        mPresenter.selectSharePoster();
    }

    @Override
    public void onGetSharePosterSuccess(SystemDict systemDict)
    {
        // The dictionary entry's remark holds the poster's relative path, which is appended to the
        // CDN host.
        Glide.with(this).load("http://cdn.artshare.example/" + systemDict.getRemark()).into(binding.poster);
    }

    private void buildShareDialog()
    {
        ShareDialogViewBinding shareDialogViewBinding = ShareDialogViewBinding.inflate(getLayoutInflater());
        // Shows the save option, which this dialog layout offers besides the share targets.
        shareDialogViewBinding.saveImageView.setVisibility(View.VISIBLE);
        shareDialogViewBinding.shareToFriend.setOnClickListener(view ->
        {
            mShareDialog.dismiss();
            // Each option rebuilds the cache so the bitmap reflects what binding.content (poster,
            // QR image and code) shows at click time.
            binding.content.setDrawingCacheEnabled(true);
            binding.content.buildDrawingCache();
            // 0：微信好友
            ShareUtils.shareImage2Wechat(0, binding.content.getDrawingCache());
        });
        shareDialogViewBinding.shareToCircle.setOnClickListener(view ->
        {
            mShareDialog.dismiss();
            binding.content.setDrawingCacheEnabled(true);
            binding.content.buildDrawingCache();
            // 1：微信朋友圈
            ShareUtils.shareImage2Wechat(1, binding.content.getDrawingCache());
        });
        shareDialogViewBinding.shareToQq.setOnClickListener(view ->
        {
            mShareDialog.dismiss();
            binding.content.setDrawingCacheEnabled(true);
            binding.content.buildDrawingCache();
            // The QQ share takes a file path, so the bitmap is first written as a JPEG to the
            // download folder.
            String file = FileUtils.saveBitmap2Sdcard(binding.content.getDrawingCache(),
                    FileUtils.getDownloadFolder(), FileUtils.getFileName() + ".jpg");
            Log.e("fsw--", "path = " + file);
            ShareUtils.shareImage2QQ(this, file);
        });
        shareDialogViewBinding.saveImage.setOnClickListener(view ->
        {
            mShareDialog.dismiss();
            binding.content.setDrawingCacheEnabled(true);
            binding.content.buildDrawingCache();
            String filePath = FileUtils.saveBitmap2Sdcard(binding.content.getDrawingCache(),
                    FileUtils.getDownloadFolder(), FileUtils.getFileName() + ".jpg");
            // Only the save option releases the cache; the share options leave it in place until
            // the next buildDrawingCache.
            binding.content.destroyDrawingCache();
            showToast("保存成功");
            // Scanning registers the new JPEG with the media store so gallery apps can list it; no
            // completion callback is used.
            MediaScannerConnection.scanFile(this, new String[]{filePath}, new String[]{"image/jpeg"}, null);
        });
        // Built after the listeners are set; the listeners read mShareDialog only when clicked, so
        // they dismiss this instance.
        mShareDialog = new ApplicationDialog.Builder(this, R.style.dialog_from_bottom_anim)
                .setContentView(shareDialogViewBinding.getRoot())
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .fromBottom(true)
                .show();
    }
}
