package com.lordalor.artbook.student.ui.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.azhon.appupdate.manager.DownloadManager;
import com.bumptech.glide.Glide;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.base.BaseActivity;
import com.lordalor.artbook.student.bean.AppVersion;
import com.lordalor.artbook.student.bean.Banner;
import com.lordalor.artbook.student.bean.ClassDetail;
import com.lordalor.artbook.student.bean.Userinfo;
import com.lordalor.artbook.student.databinding.DeleteDialogViewBinding;
import com.lordalor.artbook.student.databinding.MainActivityBinding;
import com.lordalor.artbook.student.event.EventName;
import com.lordalor.artbook.student.ui.activity.iview.IMainView;
import com.lordalor.artbook.student.ui.adapter.MainBannerAdapter;
import com.lordalor.artbook.student.ui.presenter.MainPresenter;
import com.lordalor.artbook.student.ui.widget.dialog.ApplicationDialog;
import com.lordalor.artbook.student.utils.ApplicationUtils;
import com.lordalor.artbook.student.utils.DateUtils;
import com.lordalor.artbook.student.utils.DisplayUtils;
import com.lordalor.artbook.student.utils.StringUtils;
import com.lordalor.artbook.student.utils.UserUtils;
import com.lordalor.lib_screen.manager.ClingManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class MainActivity extends BaseActivity<MainActivityBinding, MainPresenter> implements IMainView {

    private final static int RC_EXTERNAL = 33;
    private ApplicationDialog mJoinClassDialog;

    @Override
    protected void initView() {
        int revealOffset = (DisplayUtils.getDisplayMetrics(this).widthPixels - getResources().getDimensionPixelOffset(R.dimen.d_50dp)) / 4 - getResources().getDimensionPixelOffset(R.dimen.d_10dp) * 2;
        binding.bannerParent.post(() -> ((RelativeLayout.LayoutParams) binding.mainBanner.getLayoutParams()).height = Math.min(binding.bannerParent.getHeight(), revealOffset));
        binding.mainBanner
                .setAdapter(new MainBannerAdapter(this))
                .setIndicatorSliderColor(getColor(R.color.color_fff3e5), getColor(R.color.color_ff9c00))
                .setRevealWidth(revealOffset)
                .setLifecycleRegistry(getLifecycle())
                .setPageStyle(8)
                .setPageMargin(getResources().getDimensionPixelOffset(R.dimen.d_10dp))
                .setOnPageClickListener((view, position) -> bannerClick(binding.mainBanner.getData().get(position)));
        binding.shopMall.setOnClickListener(this::onClick);
        binding.messageView.setOnClickListener(this::onClick);
        binding.invite.setOnClickListener(this::onClick);
        binding.avatar.setOnClickListener(this::onClick);
        binding.course.setOnClickListener(this::onClick);
        binding.goldView.setOnClickListener(this::onClick);
        binding.silverView.setOnClickListener(this::onClick);
        binding.opus.setOnClickListener(this::onClick);
        binding.newWords.setOnClickListener(this::onClick);
    }

    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.shopMall:
                startActivity(ShopMallActivity.class);
                break;
            case R.id.messageView:
                startActivity(MessageActivity.class);
                break;
            case R.id.invite:
                startActivity(ShareActivity.class);
                break;
            case R.id.avatar:
                startActivity(MineActivity.class);
                break;
            case R.id.course:
                startActivity(CourseActivity.class);
                break;
            case R.id.goldView:
                startActivity(RechargeActivity.class);
                break;
            case R.id.silverView:
                startActivity(SilverExchangeActivity.class);
                break;
            case R.id.opus:
                startActivity(OpusActivity.class);
                break;
            case R.id.newWords:
                startActivity(StrangeWordsActivity.class);
                break;
        }
    }

    @Override
    protected MainPresenter getPresenter() {
        return new MainPresenter(this);
    }

    @Override
    protected void loadData() {
        EventBus.getDefault().register(this);
        ClingManager.getInstance().startClingService();
        mPresenter.selectUserinfo();
        mPresenter.selectMainBanner();
        mPresenter.selectPictureFrame();
        mPresenter.selectUnreadMessageCount();
        checkUpdate();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(EventName eventName) {
        switch (eventName) {
            case EVENT_NAME_REFRESH_USERINFO:
                mPresenter.selectUserinfo();
                break;
            case EVENT_NAME_REFRESH_UNREAD_COUNT:
                mPresenter.selectUnreadMessageCount();
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the permission result to EasyPermissions so it can handle the RC_EXTERNAL request.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onGetBannerSuccess(List<Banner> bannerList) {
        if (bannerList == null) {
            bannerList = new ArrayList<>();
        }
        binding.mainBanner.create(bannerList);
    }

    @Override
    public void onGetAppVersionSuccess(AppVersion appVersion) {
        int versionNum = ApplicationUtils.getVersionNum(this);
        if (versionNum < appVersion.getVersionCode()) {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.get_new_version)
                    .setMessage(appVersion.getVersionDesc())
                    .setCancelable(appVersion.getIsForce() == 1 ? false : true)
                    .setPositiveButton(R.string.update, (dialog, which) -> startUpdate(appVersion))
                    .create().show();
        }
    }

    @Override
    public void onGetClassDetailSuccess(ClassDetail classDetail) {
        if (classDetail == null) {
            showToast(R.string.get_class_detail_fail);
            return;
        }
        buildJoinClassDialog(classDetail);
    }

    @Override
    public void onGetUserinfoSuccess(Userinfo userinfo) {
        if (userinfo != null) {
            UserUtils.getInstance().setUserinfo(userinfo);
            EventBus.getDefault().post(EventName.EVENT_NAME_REFRESH_COIN);
            Glide.with(this).load("http://cdn.app.example/" + userinfo.getAvatar())
                    .placeholder(R.mipmap.ic_launcher)
                    .into(binding.avatar);
            binding.nickname.setText(TextUtils.isEmpty(userinfo.getDisplayName()) ? "用户" + userinfo.getId() : userinfo.getDisplayName());
            binding.goldCoinCount.setText(StringUtils.moneyFormat(userinfo.getGoldMoney() / 100f));
            binding.silverCoinCount.setText(StringUtils.moneyFormat(userinfo.getSilverMoney() / 100f));
            if (userinfo.getSex() == 1) {
                binding.gender.setImageResource(R.mipmap.ic_gender_white_male);
            } else if (userinfo.getSex() == 0) {
                binding.gender.setImageResource(R.mipmap.ic_gender_white_female);
            }
            binding.age.setText(String.format(getResources().getString(R.string.age_number_with_blank), DateUtils.getAgeByBirthday(userinfo.getBirthday())));
        }

    }

    @Override
    public void onGetUnreadCountSuccess(Integer unreadCount) {
        if (unreadCount != null && unreadCount > 0) {
            binding.unreadPoint.setVisibility(View.VISIBLE);
        } else {
            binding.unreadPoint.setVisibility(View.INVISIBLE);
        }
    }

    @AfterPermissionGranted(RC_EXTERNAL)
    private void checkUpdate() {
        if (EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            Map<String, String> paramsMap = new HashMap<>();
            paramsMap.put("type", "2");
            mPresenter.checkUpdate(paramsMap);
        } else {
            EasyPermissions.requestPermissions(this, getResources().getString(R.string.install_app_need_external_permission), RC_EXTERNAL, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        }
    }

    private void joinClass(String classId) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("classId", classId);
        mPresenter.joinClass(paramsMap);
    }

    private void startUpdate(AppVersion appVersion) {
        if (TextUtils.isEmpty(appVersion.getDownloadUrl())) {
            return;
        }
        String apkUrl = appVersion.getDownloadUrl().startsWith("http://") || appVersion.getDownloadUrl().startsWith("https://") ? appVersion.getDownloadUrl() : "https://cdn.app.example/" + appVersion.getDownloadUrl();
        DownloadManager manager = DownloadManager.getInstance(this);
        manager.setApkName(getResources().getString(R.string.app_name) + "_" + appVersion.getVersionCode() + ".apk")
                .setApkUrl(apkUrl)
                .setSmallIcon(R.mipmap.ic_launcher)
                .download();
    }

    private void buildJoinClassDialog(ClassDetail classDetail) {
        DeleteDialogViewBinding binding = DeleteDialogViewBinding.inflate(getLayoutInflater());
        binding.title.setText(String.format(getResources().getString(R.string.join_class_dialog_tip), classDetail.getTeacherName(), classDetail.getClassName()));
        binding.cancel.setOnClickListener(view -> {
            mJoinClassDialog.dismiss();
        });
        binding.confirm.setOnClickListener(view -> {
            mJoinClassDialog.dismiss();
            joinClass(classDetail.getClassId());
        });
        mJoinClassDialog = new ApplicationDialog.Builder(this)
                .setContentView(binding.getRoot())
                .setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelAble(true)
                .show();
    }

    private void bannerClick(Banner banner) {
        // Types 2-4 without a link fall back to type 0 (image preview)
        switch (banner.getType()) {
            case 2:
                if (TextUtils.isEmpty(banner.getLinkUrl())) {
                    banner.setType(0);
                    bannerClick(banner);
                } else {
                    CourseDetailActivity.goIntent(this, banner.getLinkUrl());
                }
                break;
            case 3:
                if (TextUtils.isEmpty(banner.getLinkUrl())) {
                    banner.setType(0);
                    bannerClick(banner);
                } else {
                    WebViewActivity.goIntent(this, banner.getLinkUrl());
                }
                break;
            case 4:
                if (TextUtils.isEmpty(banner.getLinkUrl())) {
                    banner.setType(0);
                    bannerClick(banner);
                } else {
                    GoodDetailActivity.goIntent(this, banner.getLinkUrl());
                }
                break;
            default:
                List<String> imageUrls = new ArrayList<>();
                imageUrls.add("http://cdn.app.example/" + banner.getImageUrl());
                ImagePreviewActivity.goIntent(this, imageUrls);
                break;
        }
    }
}
