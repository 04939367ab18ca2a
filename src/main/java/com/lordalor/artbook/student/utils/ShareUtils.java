/*
 * Sends images and web pages to WeChat through its SDK request, and to QQ through a system
 * ACTION_SEND intent pinned to the QQ package. WeChat sends first check that WeChat is installed,
 * then build a WXMediaMessage and pass it to send, which sets the scene and a transaction id. QQ
 * sends build an intent and pass it to startQQ, which shows a toast when QQ is missing.
 */
package com.lordalor.artbook.student.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.lordalor.artbook.student.App;
import com.lordalor.artbook.student.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

/**
 * 分享到微信（好友 scene=0，朋友圈 scene=1）和 QQ。
 * QQ 没有可用的 SDK，通过系统分享 Intent 交给 QQ 应用。
 */
public class ShareUtils {
    private static final String QQ_PACKAGE = "com.tencent.mobileqq";
    /**
     * Thumbnail width in pixels; the height follows the image's aspect ratio.
     */
    private static final int THUMB_SIZE = 150;

    /**
     * 分享图片到微信
     */
    public static void shareImage2Wechat(int scene, Bitmap bitmap) {
        // Returns silently on a null bitmap; checkWechat has already shown a toast when WeChat is
        // missing.
        if (bitmap == null || !checkWechat()) {
            return;
        }
        WXMediaMessage message = new WXMediaMessage(new WXImageObject(bitmap));
        // Keeps the aspect ratio: a 600×400 bitmap gives 150*400/600 = 100. The Math.max guards
        // stop a zero-width source from dividing by zero and keep the height at least 1.
        int thumbHeight = Math.max(1, THUMB_SIZE * bitmap.getHeight() / Math.max(1, bitmap.getWidth()));
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, thumbHeight, true);
        message.thumbData = FileUtils.bitmapCompress(thumb, 32);
        // createScaledBitmap can hand back the source itself when the size already matches, and
        // recycling it would destroy the image being shared.
        if (thumb != bitmap) {
            thumb.recycle();
        }
        // The prefix goes into the transaction id only.
        send("img", message, scene);
    }

    /**
     * 分享网页到微信，thumb 为不超过 32KB 的缩略图数据
     */
    public static void shareWebpage2Wechat(int scene, String url, String title, String description, byte[] thumb) {
        if (!checkWechat()) {
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject(url);
        WXMediaMessage message = new WXMediaMessage(webpage);
        message.title = title;
        message.description = description;
        message.thumbData = thumb;
        send("webpage", message, scene);
    }

    /**
     * 分享本地图片到 QQ
     */
    public static void shareImage2QQ(Activity activity, String imagePath) {
        if (TextUtils.isEmpty(imagePath)) {
            return;
        }
        // 经媒体库取得 content:// 地址，其它应用才有权读取
        String uri;
        try {
            // insertImage copies the file into the media store and returns its content URI as a
            // string. It returns null or throws when the copy fails, and both end in the failure
            // toast below.
            uri = MediaStore.Images.Media.insertImage(activity.getContentResolver(), imagePath, null, null);
        } catch (Exception e) {
            uri = null;
        }
        if (uri == null) {
            ToastUtils.showToast(activity, "分享失败");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(uri));
        // Lets QQ read the content URI it receives.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startQQ(activity, intent);
    }

    /**
     * 分享网页到 QQ（标题、摘要和链接以文本发送；图片地址 QQ 文本分享无法携带）
     */
    public static void shareWebpage2QQ(Activity activity, String url, String imageUrl, String title, String summary) {
        // Title and summary each get their own line only when non-empty. Title "A" with an empty
        // summary gives "A\n" followed by the url.
        StringBuilder text = new StringBuilder();
        if (!TextUtils.isEmpty(title)) {
            text.append(title).append('\n');
        }
        if (!TextUtils.isEmpty(summary)) {
            text.append(summary).append('\n');
        }
        text.append(url);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, text.toString());
        startQQ(activity, intent);
    }

    private static void send(String type, WXMediaMessage message, int scene) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time makes each request id distinct, e.g. "webpage" followed by the
        // millisecond count.
        req.transaction = type + System.currentTimeMillis();
        req.message = message;
        // Only 1 selects Moments; 0 and every other value fall back to a chat.
        req.scene = scene == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        WechatUtils.getWechatApi().sendReq(req);
    }

    /**
     * Returns whether WeChat is installed and shows the install prompt when it is not, so callers
     * just return on false.
     */
    private static boolean checkWechat() {
        if (!WechatUtils.isWeiXinAppInstall()) {
            ToastUtils.showToast(App.getApp(), App.getApp().getString(R.string.please_install_wechat_app));
            return false;
        }
        return true;
    }

    /**
     * 未安装 QQ 时 setPackage 后的 Intent 无法解析，提示安装
     */
    private static void startQQ(Activity activity, Intent intent) {
        // Pinning the package stops a chooser from appearing and sends the intent only to QQ.
        intent.setPackage(QQ_PACKAGE);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showToast(activity, "请先安装QQ");
        }
    }
}
