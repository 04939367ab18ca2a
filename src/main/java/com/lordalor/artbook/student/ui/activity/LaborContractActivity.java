/*
 * Displays a labor contract PDF in a WebView through a pdf.js viewer bundled in the app assets.
 * The contract URL is Base64-encoded and passed to viewer.html as its file parameter. A chrome
 * client drives the progress bar, and link navigation is limited to the URLs that isLoadableUrl
 * accepts. The download button goes through an EasyPermissions storage check before
 * LaborContractPresenter downloads the file, and onDestroy tears down the WebView before calling
 * super.
 */
package com.lordalor.artbook.student.ui.activity;

import android.Manifest;
import android.net.Uri;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.base.BaseActivity;
import com.lordalor.artbook.student.databinding.LaborContractActivityBinding;
import com.lordalor.artbook.student.ui.presenter.LaborContractPresenter;
import com.lordalor.artbook.student.utils.pdfutils.BASE64Encoder;

import java.nio.charset.StandardCharsets;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 劳务合同页
 */
public class LaborContractActivity extends BaseActivity<LaborContractActivityBinding, LaborContractPresenter>
{
	private final WebChromeClient webChromeClient = new WebChromeClient()
	{
		@Override
		public void onProgressChanged(WebView view, int newProgress)
		{
			// At 100 the bar is hidden; any lower value shows it and sets it, e.g. 40 shows a bar
			// at 40.
			if (newProgress == 100)
			{
				binding.progress.setVisibility(View.INVISIBLE);
			}
			else
			{
				// The bar is shown again when loading restarts after it was hidden at 100.
				if (View.INVISIBLE == binding.progress.getVisibility())
				{
					binding.progress.setVisibility(View.VISIBLE);
				}
				binding.progress.setProgress(newProgress);
			}
			super.onProgressChanged(view, newProgress);
		}
	};

	/**
	 * The same code links the permission request to the AfterPermissionGranted method.
	 */
	private static final int REQUEST_CODE_PERMISSION = 11;
	private final String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

	@Override
    protected void initView()
	{
		binding.title.setText("劳务合同");

		binding.webView.setWebViewClient(new WebViewClient()
		{
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url)
			{
				// Always returns true so the WebView never navigates on its own; accepted URLs are
				// loaded into this view and all others are dropped.
				if (isLoadableUrl(url))
				{
					view.loadUrl(url);
				}
				return true;
			}
		});
		// 启用javascript
		WebSettings settings = binding.webView.getSettings();
		settings.setJavaScriptEnabled(true);

		settings.setAllowFileAccessFromFileURLs(true);
		settings.setAllowUniversalAccessFromFileURLs(true);

		//支持缩放
		settings.setBuiltInZoomControls(true);

		binding.webView.setWebChromeClient(webChromeClient);

		// pdf.js 查看器通过 Base64 编码的地址加载合同
		byte[] encodedData = "https://artshare.example/labor_contract.pdf".getBytes(StandardCharsets.UTF_8);
		String encodeData;
		if (encodedData != null)
		{
			BASE64Encoder base64Encoder = new BASE64Encoder();
			encodeData = base64Encoder.encode(encodedData);
		}
		else
		{
			encodeData = "https://artshare.example/labor_contract.pdf";
		}

		// Loads the viewer from the app's assets; the file query parameter carries the encoded
		// contract URL.
		binding.webView.loadUrl("file:///android_asset/pdfjs/web/viewer.html?file=" + encodeData);

		binding.back.setOnClickListener(this::onClick);
		binding.downloadPdf.setOnClickListener(this::onClick);
    }

	private static boolean isLoadableUrl(String url)
	{
		if (url == null)
		{
			return false;
		}
		Uri uri = Uri.parse(url);
		String scheme = uri.getScheme();
		if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))
		{
			return true;
		}
		if ("file".equalsIgnoreCase(scheme))
		{
			String path = uri.getPath();
			// Rejecting ".." keeps a file path from climbing out of the asset directory.
			return path != null && path.startsWith("/android_asset/") && !path.contains("..");
		}
		return false;
	}

    public void onClick(View view)
    {
	    switch (view.getId()) {
		    case R.id.back:
			    finish();
			    break;
		    case R.id.downloadPdf:
			    downloadPdf();
			    break;
	    }
    }

	@Override
	protected LaborContractPresenter getPresenter()
	{
		return new LaborContractPresenter(this);
	}

	@Override
	protected void onDestroy()
	{
		// The chrome client is detached first so that no progress callback touches the binding
		// while the WebView is destroyed.
		binding.webView.setWebChromeClient(null);
		binding.webView.stopLoading();
		binding.webView.removeAllViews();
		binding.webView.destroy();
		super.onDestroy();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
	{
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);

		// Forwards the result so EasyPermissions can call downloadPdf again once every permission
		// is granted.
		EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
	}

	/**
	 * After a grant for request code 11, EasyPermissions calls this method again, so the download
	 * starts without a second tap.
	 */
	@AfterPermissionGranted(REQUEST_CODE_PERMISSION)
	private void downloadPdf()
	{
		if (EasyPermissions.hasPermissions(this, perms)) // 已获取全部所需权限
		{
			mPresenter.downloadPdf();
		}
		else
		{
			EasyPermissions.requestPermissions(this, "下载文件需要储存权限", REQUEST_CODE_PERMISSION, perms);
		}
	}
}
