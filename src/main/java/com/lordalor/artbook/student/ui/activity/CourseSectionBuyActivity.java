/*
 * Lets the user buy one chapter of a course, optionally together with a material pack that is
 * linked to the chapter by a non-zero product id. The course and chapter come in as serializable
 * intent extras. initView fills the page from them, and loadData fetches the pack details so the
 * shown price can include the pack. When the pack is wanted, buying first asks the presenter for
 * the default address and then shows a dialog where the address can be changed before confirming;
 * otherwise the order goes out at once. The address field is shared state: the presenter callback
 * and a sticky EventBus event set it, and buyChapter reads it.
 */
package com.lordalor.artbook.student.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.base.BaseActivity;
import com.lordalor.artbook.student.bean.Address;
import com.lordalor.artbook.student.bean.Course;
import com.lordalor.artbook.student.bean.CourseChapter;
import com.lordalor.artbook.student.bean.Good;
import com.lordalor.artbook.student.databinding.CourseSectionBuyActivityBinding;
import com.lordalor.artbook.student.databinding.CourseSectionBuyAddressDialogViewBinding;
import com.lordalor.artbook.student.event.EventName;
import com.lordalor.artbook.student.ui.activity.iview.ICourseSectionBuyView;
import com.lordalor.artbook.student.ui.presenter.CourseSectionBuyPresenter;
import com.lordalor.artbook.student.ui.widget.dialog.ApplicationDialog;
import com.lordalor.artbook.student.utils.HtmlUtils;
import com.lordalor.artbook.student.utils.StringUtils;
import com.lordalor.artbook.student.utils.UserUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CourseSectionBuyActivity extends BaseActivity<CourseSectionBuyActivityBinding, CourseSectionBuyPresenter> implements ICourseSectionBuyView {
    /**
     * These keys pair the extras written in goIntent with the reads in getIntentData.
     */
    private static final String EXTRA_COURSE = "extra_course";
    private static final String EXTRA_COURSE_CHAPTER = "extra_course_chapter";

    private Course course;
    private CourseChapter chapter;
    private Good good;
    private Address address;
    /**
     * Starts true, so the pack is included by default; it only changes the flow when the chapter's
     * product id is non-zero.
     */
    private boolean isNeedGood = true;
    /**
     * The dialog and its views stay null until buildCourseChooseAddressDialog runs; chooseAddress
     * tests mAddressDetailV to tell whether they exist.
     */
    private ApplicationDialog mCourseChooseAddressDialog;
    private TextView mNameTv, mTelephoneTv, mAddressDetailTv;
    private View mChooseTipV, mAddressDetailV;

    /**
     * Both objects should be non-null, because initView and loadData call their getters without
     * checks.
     */
    public static void goIntent(Context context, Course course, CourseChapter classroom) {
        Intent intent = new Intent(context, CourseSectionBuyActivity.class);
        intent.putExtra(EXTRA_COURSE, course);
        intent.putExtra(EXTRA_COURSE_CHAPTER, classroom);
        context.startActivity(intent);
    }

    @Override
    protected boolean getIntentData() {
        course = (Course) getIntent().getSerializableExtra(EXTRA_COURSE);
        chapter = (CourseChapter) getIntent().getSerializableExtra(EXTRA_COURSE_CHAPTER);
        return super.getIntentData();
    }

    @Override
    protected void initView() {
        // The stored image path is appended to a fixed host prefix.
        Glide.with(this).load("http://cdn.images.example/" + course.getImage()).placeholder(R.drawable.image_placeholder).into(binding.courseImage);
        // The course info is rendered as HTML in the WebView after HtmlUtils.appendCss adds
        // styling; the base URL is null.
        binding.webview.loadDataWithBaseURL(null, HtmlUtils.appendCss(course.getInfo()), "text/html", "UTF-8", null);
        binding.courseName.setText(course.getName());
        binding.sectionName.setText(chapter.getChapterName());
        // Costs are held in hundredths, so 1990 becomes 19.9f before formatting; this shows the
        // chapter alone until setCheckBoxUI runs.
        binding.cost.setText(StringUtils.moneyFormat(chapter.getCost() / 100.00f));
        if (!TextUtils.isEmpty(chapter.getInfo())) {
            binding.remark.setText("备注：" + chapter.getInfo());
            binding.remark.setVisibility(View.VISIBLE);
        } else {
            binding.remark.setVisibility(View.GONE);
        }
        // A product id of 0 means the chapter has no pack, so the pack name and stock rows are
        // hidden.
        if (chapter.getProductId() != 0) {
            binding.goodNameView.setVisibility(View.VISIBLE);
            binding.stock.setVisibility(View.VISIBLE);
        } else {
            binding.goodNameView.setVisibility(View.GONE);
            binding.stock.setVisibility(View.GONE);
        }

        // These views share onClick, which branches on the view id; the dialog's address row is
        // routed there too.
        binding.goodName.setOnClickListener(this::onClick);
        binding.buySection.setOnClickListener(this::onClick);
        binding.checkbox.setOnClickListener(this::onClick);
    }

    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.goodName:
                GoodDetailActivity.goIntent(this, String.valueOf(chapter.getProductId()));
                break;
            case R.id.checkbox:
                // Until the pack detail has loaded, setCheckBoxUI counts the pack as 0.
                isNeedGood = !isNeedGood;
                setCheckBoxUI();
                break;
            case R.id.buySection:
                // With a pack wanted, the order waits for an address: selectDefaultAddress leads
                // to onGetDefaultAddressSuccess and then to the dialog's confirm button.
                if (chapter.getProductId() != 0 && isNeedGood) {
                    mPresenter.selectDefaultAddress();
                } else {
                    buyChapter();
                }
                break;
            case R.id.address_parent_view:
                // Reached only from the address row inside the dialog.
                AddressActivity.goIntent(this, true);
                break;
        }
    }

    @Override
    protected void initTitle() {
        binding.navigation.setTitleIcon(R.mipmap.ic_course);
        binding.navigation.setTitle("课程");
        // Coin counts come from the cached user info; onEvent calls this again when coins change.
        binding.navigation.setCoinCount(UserUtils.getInstance().getUserinfo().getGoldMoney(), UserUtils.getInstance().getUserinfo().getSilverMoney());
    }

    @Override
    protected CourseSectionBuyPresenter getPresenter() {
        return new CourseSectionBuyPresenter(this);
    }

    @Override
    protected void loadData() {
        // Registering delivers any sticky EventName or Address already posted, so chooseAddress
        // can run here, before the dialog exists.
        EventBus.getDefault().register(this);
        // Pack details are requested only when a pack exists; the reply arrives in
        // onGetGoodDetailSuccess.
        if (chapter.getProductId() != 0) {
            selectGoodDetail();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(EventName eventName) {
        switch (eventName) {
            // Only the coin refresh is handled; other event names are ignored.
            case EVENT_NAME_REFRESH_COIN:
                initTitle();
                break;
        }
    }

    /**
     * setAddressUI writes to the dialog's views, so it is only called once
     * buildCourseChooseAddressDialog has run.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void chooseAddress(Address address) {
        // The address is kept even when the dialog is not built yet, so buyChapter and a later
        // dialog can use it.
        this.address = address;
        if (mAddressDetailV != null)
            setAddressUI();
    }

    @Override
    public void onGetGoodDetailSuccess(Good good) {
        // Kept so setCheckBoxUI can add the pack's cost to the price.
        this.good = good;
        binding.goodName.setText("《" + good.getName() + "》");
        binding.stock.setText("材料包库存：" + good.getStock());
        setCheckBoxUI();
    }

    @Override
    public void onGetDefaultAddressSuccess(Address address) {
        // May be null when there is no default; the dialog then shows the choose prompt, and
        // confirm refuses to order.
        this.address = address;
        buildCourseChooseAddressDialog();
    }


    @Override
    public void onBuyChapterSuccess() {
        // Other screens are told to refresh user info and chapters before this one closes.
        EventBus.getDefault().post(EventName.EVENT_NAME_REFRESH_USERINFO);
        EventBus.getDefault().post(EventName.EVENT_NAME_REFRESH_COURSE_CHAPTER);
        showToast("购买成功");
        finish();
    }

    private void selectGoodDetail() {
        Map<String, String> params = new HashMap<>();
        params.put("productId", String.valueOf(chapter.getProductId()));
        mPresenter.selectGoodDetail(params);
    }

    private void buyChapter() {
        Map<String, String> params = new HashMap<>();
        // One chapter is sent as chapterIds, with the course id as lessonId and a fixed order
        // type.
        params.put("lessonId", String.valueOf(course.getId()));
        params.put("chapterIds", String.valueOf(chapter.getLessonChapterId()));
        params.put("orderType", "14");
        // addressId is sent whenever an address is held, even with the pack unchecked if a sticky
        // Address arrived earlier.
        if(address != null)
            params.put("addressId", String.valueOf(address.getId()));
        mPresenter.buyChapter(params);
    }

    private void buildCourseChooseAddressDialog() {
        // A fresh dialog view is inflated on each buy, and the view fields are pointed at it.
        CourseSectionBuyAddressDialogViewBinding bind = CourseSectionBuyAddressDialogViewBinding.inflate(getLayoutInflater());
        mAddressDetailV = bind.addressView;
        mChooseTipV = bind.pleaseChoose;
        mNameTv = bind.name;
        mTelephoneTv = bind.telephone;
        mAddressDetailTv = bind.addressDetail;
        setAddressUI();
        bind.addressParentView.setOnClickListener(this::onClick);
        // Confirming needs an address; the dialog is dismissed before the order is sent.
        bind.confirm.setOnClickListener(view -> {
            if (address == null) {
                showToast(R.string.please_choose_address);
                return;
            }
            mCourseChooseAddressDialog.dismiss();
            buyChapter();
        });

        mCourseChooseAddressDialog = new ApplicationDialog.Builder(this)
                .setContentView(bind.getRoot())
                .setWidthAndHeight((int) getResources().getDimension(R.dimen.d_400dp), -2)
                .setCancelAble(true)
                .show();
    }

    private void setAddressUI() {
        if (address != null) {
            mAddressDetailV.setVisibility(View.VISIBLE);
            mChooseTipV.setVisibility(View.GONE);
            mNameTv.setText(address.getRealName());
            mTelephoneTv.setText(address.getPhone());
            // The address parts are joined with no separators.
            mAddressDetailTv.setText(address.getProvince() + address.getCity() + address.getDistrict() + address.getDetail());
        } else {
            mAddressDetailV.setVisibility(View.GONE);
            mChooseTipV.setVisibility(View.VISIBLE);
        }
    }

    private void setCheckBoxUI() {
        if (isNeedGood) {
            binding.checkbox.setImageResource(R.mipmap.ic_course_chapter_checkbox_checked);
            // With the pack checked, chapter cost 1990 and pack cost 500 give (1990 + 500) /
            // 100.00f = 24.9f for formatting.
            binding.cost.setText(StringUtils.moneyFormat((chapter.getCost() + (good != null ? good.getCost() : 0)) / 100.00f));
        } else {
            binding.checkbox.setImageResource(R.mipmap.ic_login_checkbox_normal);
            // Unchecked shows the chapter cost alone, for example 1990 gives 19.9f.
            binding.cost.setText(StringUtils.moneyFormat((chapter.getCost()) / 100.00f));
        }
    }
}
