/*
 * Shows the app's version and offers three actions: rating the app in a store, opening a company
 * web page and checking for updates. An update check goes through the presenter, which calls back
 * onGetAppVersionSuccess. That callback stores the result in appVersion, compares version numbers
 * and offers a dialog whose button runs startUpdate. startUpdate asks for storage permissions
 * first and, once they are granted, hands the APK name and download path to DownloadManager. The
 * title bar's coin counts are redrawn whenever a coin refresh event arrives on the EventBus.
 */
package com.lordalor.artbook.student.ui.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.view.View;

import androidx.annotation.NonNull;

import com.azhon.appupdate.manager.DownloadManager;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.base.BaseActivity;
import com.lordalor.artbook.student.bean.AppVersion;
import com.lordalor.artbook.student.databinding.AboutUsActivityBinding;
import com.lordalor.artbook.student.event.EventName;
import com.lordalor.artbook.student.ui.activity.iview.IAboutUsView;
import com.lordalor.artbook.student.ui.presenter.AboutUsPresenter;
import com.lordalor.artbook.student.utils.ApplicationUtils;
import com.lordalor.artbook.student.utils.UserUtils;
import com.lordalor.artbook.student.utils.WebIntent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 关于我们
 */
public class AboutUsActivity extends BaseActivity<AboutUsActivityBinding, AboutUsPresenter> implements IAboutUsView {

    private static final int RC_EXTERNAL = 22;
    /**
     * Latest version info from the server. startUpdate reads it, and it is set before the update
     * dialog can appear.
     */
    private AppVersion appVersion;

    @Override
    protected void initView() {
        // Fills the current_version format string with the installed version name.
        binding.version.setText(String.format(getResources().getString(R.string.current_version), ApplicationUtils.getVersionName(this)));
        binding.checkUpdate.setOnClickListener(this::onClick);
        binding.rating.setOnClickListener(this::onClick);
        binding.companyInfo.setOnClickListener(this::onClick);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rating:
                // 前往应用商城评分
                ApplicationUtils.goAppMarket(this);
                break;
            case R.id.company_info:
                WebIntent.go(this, "https://company.example/artIndex.html");
                break;
            case R.id.check_update:
                // 检查更新
                checkUpdate();
                break;
        }

    }

    @Override
    protected AboutUsPresenter getPresenter() {
        return new AboutUsPresenter(this);
    }

    @Override
    protected void loadData() {
        // Subscribes onEvent, and because the subscription is sticky, a coin event posted sticky
        // before this screen opened is delivered as soon as it registers.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initTitle() {
        // Coin counts come from the cached user info, so this runs again when that info changes.
        binding.navigation.setCoinCount(UserUtils.getInstance().getUserinfo().getGoldMoney(), UserUtils.getInstance().getUserinfo().getSilverMoney());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so EasyPermissions can call the @AfterPermissionGranted method once
        // the user grants access.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(EventName eventName) {
        switch (eventName) {
            case EVENT_NAME_REFRESH_COIN:
                // Only the coin event is handled; all other events fall through to default and are
                // ignored.
                initTitle();
                break;
            default:
                break;
        }
    }

    @Override
    public void onGetAppVersionSuccess(AppVersion appVersion) {
        this.appVersion = appVersion;
        // The dialog appears only when the installed version number is below the server's code: 12
        // < 13 shows the dialog, while 13 or higher shows the latest-version toast.
        if (ApplicationUtils.getVersionNum(this) < appVersion.getVersionCode()) {
            // The dialog cannot be dismissed when isForce is 1, so a forced update leaves only the
            // update button.
            new AlertDialog.Builder(this)
                    .setTitle(R.string.get_new_version)
                    .setMessage(appVersion.getVersionDesc())
                    .setCancelable(appVersion.getIsForce() == 1 ? false : true)
                    .setPositiveButton(R.string.update, (dialog, which) -> startUpdate())
                    .create()
                    .show();
        } else {
            showToast(R.string.latest_version);
        }
    }

    /**
     * 检查更新
     */
    private void checkUpdate() {
        Map<String, String> params = new HashMap<>();
        // The type is fixed to "2" for every check.
        params.put("type", "2");
        mPresenter.checkUpdate(params);
    }

    /**
     * 开始更新, 使用库 {@link DownloadManager}
     */
    @AfterPermissionGranted(RC_EXTERNAL)
    private void startUpdate() {
        // If either storage permission is missing, both are requested, and after they are granted
        // EasyPermissions calls this method again through RC_EXTERNAL.
        if (!EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            EasyPermissions.requestPermissions(this, getResources().getString(R.string.install_app_need_external_permission), RC_EXTERNAL, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        } else {
            DownloadManager manager = DownloadManager.getInstance(this);
            // The file name joins the app name, an underscore and the version code, so version
            // code 13 gives a name ending in "_13.apk". The download path from the server is
            // appended to a fixed host.
            manager.setApkName(getResources().getString(R.string.app_name) + "_" + appVersion.getVersionCode() + ".apk")
                    .setApkUrl("https://cdn.company.example/" + appVersion.getDownloadUrl())
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .download();
        }
    }

}
