/*
 * Shows a swipeable full-screen preview of a list of image paths. goIntent passes the list as a
 * Serializable extra along with a start index, and getIntentData restores both. initView inflates
 * one page per path, loads each page's image through Glide from the CDN host, and hands all the
 * pages to a ViewPagerAdapter that opens at the chosen index.
 */
package com.lordalor.artbook.student.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.bumptech.glide.Glide;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.base.BaseActivity;
import com.lordalor.artbook.student.base.presenter.BasePresenter;
import com.lordalor.artbook.student.databinding.ImagePreviewActivityBinding;
import com.lordalor.artbook.student.databinding.ImagePreviewItemViewBinding;
import com.lordalor.artbook.student.ui.adapter.ViewPagerAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片预览页
 */
public class ImagePreviewActivity extends BaseActivity<ImagePreviewActivityBinding, BasePresenter>
{
	private static final String EXTRA_IMAGE_LIST = "extra_image_list";
	private static final String EXTRA_POSITION = "extra_position";
	/**
	 * Relative paths; each is appended to the CDN host when loaded.
	 */
	private List<String> imageList;
	private int position;

	public static void goIntent(Context context, List<String> imageList)
	{
		// Without an index the preview opens on the first image.
		goIntent(context, imageList, 0);
	}

	public static void goIntent(Context context, List<String> imageList, int position)
	{
		Intent intent = new Intent(context, ImagePreviewActivity.class);
		// The cast needs a list whose runtime type is Serializable, such as ArrayList; any other
		// list type throws ClassCastException here.
		intent.putExtra(EXTRA_IMAGE_LIST, (Serializable)imageList);
		intent.putExtra(EXTRA_POSITION, position);
		context.startActivity(intent);
	}

	@Override
	protected boolean getIntentData()
	{
		imageList = (List<String>) getIntent().getSerializableExtra(EXTRA_IMAGE_LIST);
		position = getIntent().getIntExtra(EXTRA_POSITION, 0);
		return true;
	}

	@Override
	protected void initView()
	{
		List<View> viewList = new ArrayList<>();
		// Every page is built and every Glide request is started up front, not lazily as the user
		// swipes.
		for (int i = 0; i < imageList.size(); i++)
		{
			ImagePreviewItemViewBinding itemViewBinding = ImagePreviewItemViewBinding.inflate(
					getLayoutInflater(), binding.viewPager, false);
			Glide.with(this)
					.load("http://cdn.artshare.example/" + imageList.get(i))
					.placeholder(R.drawable.image_placeholder)
					.into(itemViewBinding.itemImage);
			viewList.add(itemViewBinding.getRoot());
		}
		ViewPagerAdapter adapter = new ViewPagerAdapter(viewList);
		binding.viewPager.setAdapter(adapter);
		// ViewPager clamps the index to the page range, so an index past the end opens on the last
		// page.
		binding.viewPager.setCurrentItem(position);

		binding.back.setOnClickListener(view -> finish());
	}
}
