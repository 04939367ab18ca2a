/*
 * Runs the student home screen: a background video from the app assets, a banner carousel whose
 * items open different screens by type, a grid of shortcut buttons, and startup requests sent
 * through an IMainPresenter whose results return through the IMainView callbacks. loadData builds
 * the presenter before any request helper runs, and every helper depends on that order. A scanned
 * QR code returns a class id through onActivityResult, which fetches class details and then shows
 * a confirm dialog that joins the class. Permissions go through EasyPermissions, and each
 * @AfterPermissionGranted method runs again once its request code is granted.
 */
package com.lordalor.artbook.student.view.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.azhon.appupdate.manager.DownloadManager;
import com.bumptech.glide.Glide;
import com.dueeeke.videoplayer.player.VideoView;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.bean.AppVersion;
import com.lordalor.artbook.student.bean.Banner;
import com.lordalor.artbook.student.bean.ClassDetail;
import com.lordalor.artbook.student.constant.BannerLocation;
import com.lordalor.artbook.student.constant.DictCode;
import com.lordalor.artbook.student.presenter.IMainPresenter;
import com.lordalor.artbook.student.presenter.impl.MainPresenterImpl;
import com.lordalor.artbook.student.utils.ApplicationUtils;
import com.lordalor.artbook.student.utils.LocationUtils;
import com.lordalor.artbook.student.utils.UserUtils;
import com.lordalor.artbook.student.view.base.BaseActivity;
import com.lordalor.artbook.student.view.iview.IMainView;
import com.lordalor.artbook.student.view.widget.dialog.ApplicationDialog;
import com.lordalor.lib_screen.manager.ClingManager;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class MainActivity extends BaseActivity implements IMainView {

    /**
     * RC_CAMERA, RC_EXTERNAL and REQUEST_CODE_PERMISSION link EasyPermissions results to
     * goCapture, onExternalPermissionGranted and startLocation, so these three must stay different
     * from each other. REQEUST_CODE_CAPTURE is matched only in onActivityResult.
     */
    private static final int RC_CAMERA = 22;
    private static final int RC_EXTERNAL = 33;
    private static final int REQUEST_CODE_PERMISSION = 11;
    /**
     * Both location permissions are checked and requested together in startLocation, and
     * hasPermissions passes only when every entry is granted.
     */
    private final String[] perms = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };
    private static final int REQEUST_CODE_CAPTURE = 44;

    @BindView(R.id.main_banner)
    BGABanner mMainBanner;
    @BindView(R.id.video_view)
    VideoView mVideoView;

    private BGABanner.Adapter mBannerAdapter;
    private IMainPresenter mPresenter;
    /**
     * Holds the join-class dialog that is currently shown so its own buttons can dismiss it;
     * buildJoinClassDialog replaces it on each call.
     */
    private ApplicationDialog mJoinClassDialog;
    /**
     * Holds the version from the latest startUpdate call so that onExternalPermissionGranted can
     * resume the download after the storage permission is granted.
     */
    private AppVersion mUpdateVersion;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_main);
    }

    @Override
    protected boolean getIntentData() {
        return true;
    }

    @Override
    protected void initView() {

        // Opens the background clip from the app assets and gives the descriptor to the video
        // view, which starts at once; onResume, onPause and onDestroy then resume, pause and
        // release the same player.
        AssetManager assetManager = getResources().getAssets();
        AssetFileDescriptor fd = null;
        try {
            fd = assetManager.openFd("main_background.mp4");
        } catch (IOException e) {
            e.printStackTrace();
        }
        mVideoView.setAssetFileDescriptor(fd);
        mVideoView.start();

        // Glide loads each banner image from a fixed base address plus the banner's relative image
        // path and shows a placeholder until the image arrives.
        mBannerAdapter = new BGABanner.Adapter<ImageView, Banner>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, Banner model, int position) {
                Glide.with(MainActivity.this).load("http://cdn.app.example/" + model.getImageUrl())
                        .placeholder(R.drawable.image_placeholder).into(itemView);
            }
        };

        // The banner type picks the destination screen, and linkUrl is passed as that screen's
        // argument; unknown types do nothing. Only type 2 checks for an empty linkUrl and returns
        // before opening the course screen.
        mMainBanner.setDelegate(new BGABanner.Delegate<View, Banner>() {
            @Override
            public void onBannerItemClick(BGABanner banner, View itemView, Banner model, int position) {
                switch (model.getType()) {
                    case 1:
                        //老师账号
                        TeacherMainActivity.goIntent(MainActivity.this, model.getLinkUrl());
                        break;
                    case 2:
                        //课程
                        if(TextUtils.isEmpty(model.getLinkUrl())) return;
                        CourseDetailActivity.goIntent(MainActivity.this, model.getLinkUrl());
                        break;
                    case 3:
                        //网页
                        WebViewActivity.goIntent(MainActivity.this, model.getLinkUrl());
                        break;
                    case 4:
                        //商品
                        GoodDetailActivity.goIntent(MainActivity.this, model.getLinkUrl());
                        break;
                    case 5:
                        //线下课程详情
                        OfflineCourseDetailActivity.goIntent(MainActivity.this, model.getLinkUrl());
                        break;
                    default:
                        break;
                }
            }
        });
        mMainBanner.setAdapter(mBannerAdapter);
    }

    @Override
    protected void loadData() {
        // The Cling service starts first. The presenter must be built next because all four
        // helpers below call mPresenter; startLocation may only request permission at this point
        // and locate later.
        ClingManager.getInstance().startClingService();
        mPresenter = new MainPresenterImpl(this);
        selectMainBanner();
        selectPictureFrame();
        checkUpdate();
        startLocation();
    }

    @Override
    protected void onResume() {
        // The player follows the activity lifecycle so that playback stops while the screen is
        // hidden and the player is freed in onDestroy.
        mVideoView.resume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        mVideoView.pause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mVideoView.release();
        super.onDestroy();
    }

    /**
     * Each shortcut opens its own screen. "study" opens the saved course progress if UserUtils has
     * one and falls back to the timetable when it is null or empty. "sweep" checks the camera
     * permission before the scanner opens.
     */
    @OnClick({R.id.opus, R.id.mine, R.id.message, R.id.shop, R.id.my_teacher,
            R.id.timetable, R.id.new_words, R.id.study, R.id.sweep})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.opus:
                startActivity(OpusActivity.class);
                break;
            case R.id.mine:
                startActivity(MineActivity.class);
                break;
            case R.id.message:
                startActivity(MessageActivity.class);
                break;
            case R.id.shop:
                startActivity(ShopMallActivity.class);
                break;
            case R.id.my_teacher:
                startActivity(TeacherMyActivity.class);
                break;
            case R.id.timetable:
                startActivity(TimetableActivity.class);
                break;
            case R.id.new_words:
                startActivity(StrangeWordsActivity.class);
                break;
            case R.id.study:
                if (TextUtils.isEmpty(UserUtils.getInstance().getCourseProgress())) {
                    startActivity(TimetableActivity.class);
                } else {
                    CourseProgressActivity.goIntent(this, UserUtils.getInstance().getCourseProgress());
                }
                break;
            case R.id.sweep:
                goCapture();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Handles only the scanner result. A RESULT_OK intent with a non-empty "extra_result" string
     * is treated as a class id and sent for details; a cancel, missing data or an empty id is
     * dropped without a message.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQEUST_CODE_CAPTURE) {
            if (resultCode == MainActivity.RESULT_OK && data != null) {
                String classId = data.getStringExtra("extra_result");
                if (!TextUtils.isEmpty(classId)) {
                    selectClassDetail(classId);
                }
            }
        }
    }

    /**
     * A null list is ignored, so the banner keeps its current items.
     */
    @Override
    public void onGetBannerSuccess(List<Banner> result) {
        if (result != null) {
            mMainBanner.setData(result, null);
        }
    }

    /**
     * Prompts only when the local version number is lower than the server's versionCode: local 12
     * against server 13 shows the dialog, 13 against 13 does not. An isForce of 1 makes the dialog
     * non-cancelable, which leaves only the update button; any other value lets the user dismiss
     * it.
     */
    @Override
    public void onGetAppVersionSuccess(AppVersion data) {
        if (ApplicationUtils.getVersionNum(this) < data.getVersionCode()) {
            new AlertDialog.Builder(this).setTitle(R.string.get_new_version)
                    .setMessage(data.getVersionDesc())
                    .setCancelable(data.getIsForce() == 1 ? false : true)
                    .setPositiveButton(R.string.update, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            startUpdate(data);
                        }
                    }).create().show();
        }
    }

    /**
     * A null result shows a failure toast; otherwise the user is asked to confirm joining the
     * class.
     */
    @Override
    public void onGetClassDetailSuccess(final ClassDetail data) {
        if (data == null) {
            showToast(R.string.get_class_detail_fail);
            return;
        }
        buildJoinClassDialog(data);
    }

    /**
     * Each request helper puts its query parameters into a string map and passes it to the
     * presenter; replies come back through IMainView callbacks such as onGetBannerSuccess.
     */
    private void selectMainBanner() {
        Map<String, String> params = new HashMap<>();
        params.put("location", String.valueOf(BannerLocation.STUDENT.value()));
        mPresenter.selectMainBanner(params);
    }

    private void selectPictureFrame() {
        Map<String, String> params = new HashMap<>();
        params.put("code", DictCode.PICTURE_FRAME.value());
        mPresenter.selectPictureFrame(params);
    }

    private void checkUpdate() {
        Map<String, String> params = new HashMap<>();
        params.put("type", "2");
        mPresenter.checkUpdate(params);
    }

    private void selectClassDetail(String classId) {
        Map<String, String> params = new HashMap<>();
        params.put("classId", classId);
        mPresenter.selectClassDetail(params);
    }

    private void joinClass(String classId) {
        Map<String, String> params = new HashMap<>();
        params.put("classId", classId);
        mPresenter.joinClass(params);
    }


    /**
     * Called from the sweep button, and again by EasyPermissions once RC_CAMERA is granted. With
     * the camera permission it opens the scanner for a result under REQEUST_CODE_CAPTURE;
     * otherwise it requests the permission with a rationale string.
     */
    @AfterPermissionGranted(RC_CAMERA)
    private void goCapture() {
        if (EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA)) {
            // Already have permission, do the thing
            startActivity(CaptureActivity.class, REQEUST_CODE_CAPTURE);
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, getResources().getString(R.string.sweep_qrcode_permissions_tip),
                    RC_CAMERA, Manifest.permission.CAMERA);
        }
    }

    /**
     * Called at startup and again once REQUEST_CODE_PERMISSION is granted. When both location
     * permissions are granted, every location update sends latitude and longitude as strings to
     * the presenter; otherwise the permissions are requested with an inline rationale.
     */
    @AfterPermissionGranted(REQUEST_CODE_PERMISSION)
    private void startLocation() {
        if (EasyPermissions.hasPermissions(this, perms)) {
            LocationUtils.initLocation(this, new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation aMapLocation) {
                    Map<String, String> params = new HashMap<>();
                    params.put("lat", String.valueOf(aMapLocation.getLatitude()));
                    params.put("lng", String.valueOf(aMapLocation.getLongitude()));
                    mPresenter.submitLocation(params);
                }
            });
        } else {
            EasyPermissions.requestPermissions(this, "为了方便您能正常使用，需要获取定位权限", REQUEST_CODE_PERMISSION, perms);
        }
    }

    /**
     * Resumes an update that stopped for the storage permission request; it does nothing if
     * startUpdate was never called.
     */
    @AfterPermissionGranted(RC_EXTERNAL)
    private void onExternalPermissionGranted() {
        if (mUpdateVersion != null) {
            startUpdate(mUpdateVersion);
        }
    }

    /**
     * The version is stored first so the permission callback can retry it. With storage access the
     * APK name is built from the app name and version code (app name "X" and version 13 give
     * "X_13.apk"), and the file is fetched from a fixed base address plus the download path.
     */
    private void startUpdate(AppVersion data) {
        mUpdateVersion = data;
        String perms[] = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            // Have permission, do the thing!
            DownloadManager manager = DownloadManager.getInstance(this);
            manager.setApkName(getResources().getString(R.string.app_name) + "_" + data.getVersionCode() + ".apk")
                    .setApkUrl("https://cdn.app.example/" + data.getDownloadUrl())
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .download();
        } else {
            // Ask for the storage permissions
            EasyPermissions.requestPermissions(this,
                    getResources().getString(R.string.install_app_need_external_permission),
                    RC_EXTERNAL,
                    perms);
        }
    }

    /**
     * Reuses the dialog_view_delete_address layout for its title, cancel and confirm views, and
     * fills the teacher name and class name into join_class_dialog_tip in that order. The
     * listeners read mJoinClassDialog, which is assigned after they are set but before any click
     * can reach them. Confirm dismisses the dialog first and then joins using the fetched class
     * id.
     */
    private void buildJoinClassDialog(final ClassDetail data) {
        View mView = LayoutInflater.from(this).inflate(R.layout.dialog_view_delete_address, null);
        TextView title = mView.findViewById(R.id.title);
        title.setText(String.format(getResources().getString(R.string.join_class_dialog_tip),
                data.getTeacherName(), data.getClassName()));

        mView.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mJoinClassDialog.dismiss();
            }
        });

        mView.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mJoinClassDialog.dismiss();
                joinClass(data.getClassId());
            }
        });

        mJoinClassDialog = new ApplicationDialog.Builder(this)
                .setContentView(mView)
                .setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelAble(true)
                .show();

    }

}
