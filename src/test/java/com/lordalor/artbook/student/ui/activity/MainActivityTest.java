package com.lordalor.artbook.student.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.azhon.appupdate.manager.DownloadManager;
import com.bumptech.glide.request.Request;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lordalor.artbook.student.BackendTest;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.Screens;
import com.lordalor.artbook.student.bean.Banner;
import com.lordalor.artbook.student.bean.ClassDetail;
import com.lordalor.artbook.student.constant.Constant;
import com.lordalor.artbook.student.event.EventName;
import com.lordalor.artbook.student.utils.UserUtils;
import com.lordalor.lib_screen.manager.ClingManager;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.List;

/** Main screen jobs of MainActivity against the backend replacement, with the demo user signed in. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends BackendTest {

    private MainActivity main;

    @Before
    public void signIn() throws Exception {
        loginDemoUser();
    }

    private void openMain() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.settle();
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /** Whether Glide has shown the image it was given for the view. */
    private static boolean imageLoaded(View view) {
        Object request = view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        return request instanceof Request && ((Request) request).isComplete();
    }

    private Intent tap(int id) {
        main.findViewById(id).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    /** Taps the banner page at the position, as a finger on the page the pager shows; returns what it started. */
    private Intent tapBanner(int position) {
        ViewPager pager = (ViewPager) ((ViewGroup) main.findViewById(R.id.mainBanner)).getChildAt(0);
        pager.setCurrentItem(position, false);
        Screens.passTime(100);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.getLeft() - pager.getScrollX() == pager.getPaddingLeft()) {
                page.performClick();
                return shadowOf(main).getNextStartedActivity();
            }
        }
        throw new AssertionError("no page at " + position);
    }

    @Test
    public void showsTheUserFromTheServerAndRefreshesOnTheEvent() throws Exception {
        openMain();
        assertEquals("演示用户", text(R.id.nickname));
        assertEquals("1000.00", text(R.id.goldCoinCount));
        assertEquals("500.00", text(R.id.silverCoinCount));
        assertEquals(List.of("frame1.png", "frame2.png"), Constant.frameList);

        String token = UserUtils.getInstance().getToken();
        call("user/user/update", "{\"displayName\":\"小画家\",\"avatar\":\"teacher1.png\"}", token);
        call("user/bill/exchange", "{\"money\":\"1\"}", token);
        EventBus.getDefault().post(EventName.EVENT_NAME_REFRESH_USERINFO);
        Screens.settle();
        assertEquals("小画家", text(R.id.nickname));
        assertEquals("999.00", text(R.id.goldCoinCount));
        assertEquals("600.00", text(R.id.silverCoinCount));
        // the screens that redraw on EVENT_NAME_REFRESH_COIN read the stored user
        assertEquals(99900, UserUtils.getInstance().getUserinfo().getGoldMoney());
        Screens.waitUntil(() -> imageLoaded(main.findViewById(R.id.avatar)));
    }

    @Test
    public void bannerTapsOpenWhatTheTypeSays() {
        openMain();
        Screens.waitUntil(() -> imageLoaded(main.findViewById(R.id.bannerImage)));

        Intent course = tapBanner(0);
        assertEquals(CourseDetailActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("2", course.getStringExtra("extra_course_id"));
        Intent good = tapBanner(1);
        assertEquals(GoodDetailActivity.class.getName(), good.getComponent().getClassName());
        assertEquals("1", good.getStringExtra("extra_good"));
        Intent page = tapBanner(2);
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://company.example/artIndex.html", page.getStringExtra("extra_url"));

        // a course banner without a link, and a plain picture: both preview the picture
        List<Banner> banners = new Gson().fromJson("[{\"type\":2,\"linkUrl\":\"\",\"imageUrl\":\"banner1.png\"},"
                + "{\"type\":0,\"linkUrl\":\"2\",\"imageUrl\":\"banner2.png\"}]", new TypeToken<List<Banner>>() {}.getType());
        main.onGetBannerSuccess(banners);
        for (int i = 0; i < 2; i++) {
            Intent preview = tapBanner(i);
            assertEquals(ImagePreviewActivity.class.getName(), preview.getComponent().getClassName());
            assertEquals(List.of("http://cdn.app.example/banner" + (i + 1) + ".png"), preview.getSerializableExtra("extra_image_list"));
        }
    }

    @Test
    public void unreadDotFollowsTheServersCount() throws Exception {
        openMain();
        // the demo user's welcome notice (seed) is unread
        assertEquals(View.VISIBLE, main.findViewById(R.id.unreadPoint).getVisibility());

        call("user/message/read", "{\"messageId\":\"1\"}", UserUtils.getInstance().getToken());
        EventBus.getDefault().post(EventName.EVENT_NAME_REFRESH_UNREAD_COUNT);
        Screens.settle();
        assertEquals(View.INVISIBLE, main.findViewById(R.id.unreadPoint).getVisibility());
    }

    @Test
    public void offersOnlyANewerVersionAndDownloadsIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        openMain();
        // the seed publishes the app's own version (37)
        assertNull(Screens.dialog());

        // a newer version, storage not yet allowed: the check runs once the user allows it
        byte[] apk = "apk 38".getBytes();
        server.publishVersion(38, "1.3.8", apk);
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        openMain();
        assertNull(Screens.dialog());
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(app).getNextStartedActivity().getAction());
        shadowOf(app).grantPermissions(asked.requestedPermissions);
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        Screens.settle();
        AlertDialog offer = (AlertDialog) Screens.dialog();
        assertNotNull(offer);
        assertTrue(Screens.texts(offer.getWindow().getDecorView()).contains("1.3.8"));
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        File downloaded = new File(app.getExternalFilesDir(null), app.getString(R.string.app_name) + "_38.apk");
        assertArrayEquals(apk, Files.readAllBytes(downloaded.toPath()));
        // the server's relative path is fetched from the file host over TLS, not in clear text
        Field url = DownloadManager.class.getDeclaredField("mApkUrl");
        url.setAccessible(true);
        assertEquals("https://cdn.app.example/app/artbook-38.apk", url.get(DownloadManager.getInstance(app)));
    }

    @Test
    public void joinsAClassAndShowsWhyAJoinIsRefused() {
        openMain();
        ClassDetail detail = new Gson().fromJson("{\"classId\":\"1001\",\"className\":\"周末国画班\",\"teacherName\":\"王老师\"}", ClassDetail.class);
        main.onGetClassDetailSuccess(detail);
        Screens.dialog().findViewById(R.id.confirm).performClick();
        Screens.settle();
        assertEquals(main.getString(R.string.join_class_success), ShadowToast.getTextOfLatestToast());

        // joined already: the server's reason shows and the main screen stays
        main.onGetClassDetailSuccess(detail);
        Screens.dialog().findViewById(R.id.confirm).performClick();
        Screens.settle();
        assertEquals("已加入该班级", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
    }

    @Test
    public void eachEntryOpensItsScreen() {
        openMain();
        int[] ids = {R.id.shopMall, R.id.messageView, R.id.invite, R.id.avatar, R.id.course, R.id.goldView,
                R.id.silverView, R.id.opus, R.id.newWords};
        Class<?>[] screens = {ShopMallActivity.class, MessageActivity.class, ShareActivity.class, MineActivity.class,
                CourseActivity.class, RechargeActivity.class, SilverExchangeActivity.class, OpusActivity.class,
                StrangeWordsActivity.class};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(screens[i].getName(), tap(ids[i]).getComponent().getClassName());
        }
    }

    @Test
    public void startsTheCastingService() throws Exception {
        Field started = ClingManager.class.getDeclaredField("mServiceStarted");
        started.setAccessible(true);
        started.setBoolean(ClingManager.getInstance(), false);
        openMain();
        assertTrue(ClingManager.getInstance().isServiceStarted());
    }

    @Test
    public void staysUsableWhenTheServerIsDown() {
        server.stop();
        openMain();
        assertEquals(main.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
        assertNull(Screens.dialog());
        assertEquals(View.INVISIBLE, main.findViewById(R.id.unreadPoint).getVisibility());
        assertFalse(main.isFinishing());
        assertEquals(CourseActivity.class.getName(), tap(R.id.course).getComponent().getClassName());
    }
}
