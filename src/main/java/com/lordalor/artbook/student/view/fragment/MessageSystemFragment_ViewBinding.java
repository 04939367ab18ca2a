/*
 * ButterKnife binding for MessageSystemFragment. The constructor looks up each view by id in
 * source, stores it in the fragment's fields, and routes clicks on the two tabs and the confirm
 * button to target.onClick; unbind undoes this. It must run after the layout is inflated, and
 * unbind may be called only once.
 */
package com.lordalor.artbook.student.view.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordalor.artbook.student.R;

public class MessageSystemFragment_ViewBinding implements Unbinder {
  private MessageSystemFragment target;

  /**
   * The three clickable views are kept here so unbind can detach their listeners after the
   * fragment's fields have been cleared.
   */
  private View view7f0802b1;

  private View view7f0801e9;

  private View view7f0800be;

  public MessageSystemFragment_ViewBinding(final MessageSystemFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming the field and method in this description string
    // if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.support_message_view, "field 'mSupportMessageV' and method 'onClick'");
    target.mSupportMessageV = view;
    view7f0802b1 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSupportMessagePointV = Utils.findRequiredView(source, R.id.support_message_point, "field 'mSupportMessagePointV'");
    view = Utils.findRequiredView(source, R.id.notice_message_view, "field 'mNoticeMessageV' and method 'onClick'");
    target.mNoticeMessageV = view;
    view7f0801e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mNoticeMessagePointV = Utils.findRequiredView(source, R.id.notice_message_point, "field 'mNoticeMessagePointV'");
    // The AsType variant also checks that the view it finds is of the given class.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleTv'", TextView.class);
    target.mSupportMessageRv = Utils.findRequiredViewAsType(source, R.id.support_message_recycler_view, "field 'mSupportMessageRv'", RecyclerView.class);
    target.mNoticeMessageRv = Utils.findRequiredViewAsType(source, R.id.notice_message_recycler_view, "field 'mNoticeMessageRv'", RecyclerView.class);
    target.mNoticeMessageContentV = Utils.findRequiredView(source, R.id.notice_message_content_view, "field 'mNoticeMessageContentV'");
    target.mNoticeTitleTv = Utils.findRequiredViewAsType(source, R.id.notice_title, "field 'mNoticeTitleTv'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.confirm, "method 'onClick'");
    view7f0800be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MessageSystemFragment target = this.target;
    // A second call throws, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSupportMessageV = null;
    target.mSupportMessagePointV = null;
    target.mNoticeMessageV = null;
    target.mNoticeMessagePointV = null;
    target.mTitleTv = null;
    target.mSupportMessageRv = null;
    target.mNoticeMessageRv = null;
    target.mNoticeMessageContentV = null;
    target.mNoticeTitleTv = null;
    target.mWebView = null;

    // Listeners are removed so the views no longer hold references back to the fragment.
    view7f0802b1.setOnClickListener(null);
    view7f0802b1 = null;
    view7f0801e9.setOnClickListener(null);
    view7f0801e9 = null;
    view7f0800be.setOnClickListener(null);
    view7f0800be = null;
  }
}
