/*
 * Builds a title-less Dialog around a content view supplied by the caller. The Builder only stores
 * settings; create() makes the dialog, attaches the view, applies the cancel flags and then sizes
 * and places the window, and show() is create() followed by Dialog.show().
 */
package com.lordalor.artbook.student.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

/**
 * 通用对话框：内容 View 由调用方给出，Builder 设置宽高、能否取消、是否从底部弹出，show() 显示并返回对话框。
 * 任何主题都可用（不要求 AppCompat 主题）；主题（如 R.style.dialog_scale_anim / dialog_from_bottom_anim）决定进出动画。
 */
public class ApplicationDialog extends Dialog {

    private ApplicationDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        // Requested in the constructor because window features must be set before any content is
        // added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public static class Builder {
        private final Context mContext;
        private final int mThemeResId;
        private View mContentView;
        private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        private boolean mCancelAble = true;
        private boolean mFromBottom = false;

        public Builder(Context context) {
            // Theme 0 leaves the choice to the platform's default dialog theme.
            this(context, 0);
        }

        public Builder(Context context, int themeResId) {
            mContext = context;
            mThemeResId = themeResId;
        }

        public Builder setContentView(View contentView) {
            mContentView = contentView;
            return this;
        }

        /**
         * @param width  px 或 ViewGroup.LayoutParams.MATCH_PARENT / WRAP_CONTENT
         * @param height px 或 ViewGroup.LayoutParams.MATCH_PARENT / WRAP_CONTENT
         */
        public Builder setWidthAndHeight(int width, int height) {
            mWidth = width;
            mHeight = height;
            return this;
        }

        // 返回键和点击外部是否关闭
        public Builder setCancelAble(boolean cancelAble) {
            mCancelAble = cancelAble;
            return this;
        }

        // 是否贴在屏幕底部
        public Builder fromBottom(boolean fromBottom) {
            mFromBottom = fromBottom;
            return this;
        }

        public ApplicationDialog create() {
            ApplicationDialog dialog = new ApplicationDialog(mContext, mThemeResId);
            if (mContentView != null) {
                // A content view is shown by one dialog at a time.
                if (mContentView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) mContentView.getParent()).removeView(mContentView);
                }
                // Without detaching first, setContentView would throw because a view can have only
                // one parent; detaching lets the same view be shown again after an earlier dialog.
                dialog.setContentView(mContentView);
            }
            // One flag drives both the back key and taps outside the dialog.
            dialog.setCancelable(mCancelAble);
            dialog.setCanceledOnTouchOutside(mCancelAble);
            Window window = dialog.getWindow();
            if (window != null) {
                // The content view draws its own background (rounded card etc.).
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // Zero decor padding lets MATCH_PARENT reach the screen edges instead of being
                // inset by the theme's padding.
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams lp = window.getAttributes();
                // Size goes on the window, so WRAP_CONTENT sizes it to the content view and
                // MATCH_PARENT fills the screen along that side; BOTTOM pins it to the lower edge.
                lp.width = mWidth;
                lp.height = mHeight;
                lp.gravity = mFromBottom ? Gravity.BOTTOM : Gravity.CENTER;
                window.setAttributes(lp);
            }
            return dialog;
        }

        public ApplicationDialog show() {
            ApplicationDialog dialog = create();
            dialog.show();
            return dialog;
        }
    }
}
