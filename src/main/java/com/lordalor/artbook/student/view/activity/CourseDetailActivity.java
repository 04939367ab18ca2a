/*
 * Shows one course's detail page and runs its study and purchase flows. The course id comes in as
 * an intent extra. loadData registers for events, creates the presenter and asks it for the
 * course; the presenter answers through the ICourseDetailView callbacks, which store the result in
 * course and redraw the page with fillPage. Button clicks branch on course type, pay mode and
 * purchase state. Buying a course bundled with a product first needs an address, taken from the
 * presenter's default or from a sticky EventBus Address event; then payCourse runs, and its
 * outcome comes back as onPaySuccess or onBalanceNotEnoughCallback.
 */
package com.lordalor.artbook.student.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.bean.Address;
import com.lordalor.artbook.student.bean.Course;
import com.lordalor.artbook.student.event.EventName;
import com.lordalor.artbook.student.presenter.ICourseDetailPresenter;
import com.lordalor.artbook.student.presenter.impl.CourseDetailPresenterImpl;
import com.lordalor.artbook.student.utils.HtmlUtils;
import com.lordalor.artbook.student.view.base.BaseActivity;
import com.lordalor.artbook.student.view.iview.ICourseDetailView;
import com.lordalor.artbook.student.view.widget.dialog.ApplicationDialog;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CourseDetailActivity extends BaseActivity implements ICourseDetailView {

    /**
     * Intent key for the course id: goIntent writes it and getIntentData reads it.
     */
    private static final String EXTRA_COURSE_ID = "extra_course_id";
    @BindView(R.id.course_image)
    ImageView mCourseImageIv;
    @BindView(R.id.course_info_web_view)
    WebView mCourseInfoWb;
    @BindView(R.id.course_name)
    TextView mCourseNameTv;
    @BindView(R.id.course_price)
    TextView mCoursePriceTv;
    @BindView(R.id.good_name_view)
    View mGoodNameV;
    @BindView(R.id.good_name)
    TextView mGoodNameTv;
    @BindView(R.id.study)
    TextView mStudyTv;
    @BindView(R.id.buy_course)
    TextView mBuyCourseTv;
    @BindView(R.id.class_desc)
    TextView mClassDescTv;
    @BindView(R.id.material_stock_view)
    View mMaterialStockV;
    @BindView(R.id.material_stock)
    TextView mMaterialStockTv;
    @BindView(R.id.course_chapter)
    TextView mCourseChapterTv;
    @BindView(R.id.money_icon)
    View mMoneyIconV;
    /**
     * Taken from the intent and sent to the presenter as lessonId or tableId. course holds the
     * last loaded detail and stays null until onGetCourseDetailSuccess, so the click branches that
     * read it depend on the detail having loaded.
     */
    private String courseId;
    private Course course;
    private ICourseDetailPresenter mPresenter;
    private ApplicationDialog mCourseChooseAddressDialog, mPayConfirmDialog, mCoinNotEnoughTipDialog;
    /**
     * Views inside the address dialog. They are assigned only in buildCourseChooseAddressDialog
     * and refreshed by setAddressUI.
     */
    private View mChooseTipV, mAddressDetailV;
    private TextView mAddressDetailTv, mNameTv, mTelephoneTv;
    /**
     * Address sent with the purchase. It is set either by the presenter's default-address lookup
     * or by an Address event, and it is kept, so later purchase attempts skip the lookup once an
     * address is known.
     */
    private Address address;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_course_detail);
    }

    @Override
    protected boolean getIntentData() {
        courseId = getIntent().getStringExtra(EXTRA_COURSE_ID);
        if (TextUtils.isEmpty(courseId)) {
            showToast(R.string.params_error);
            finish();
            return false;
        }
        return true;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void loadData() {
        EventBus.getDefault().register(this);
        mPresenter = new CourseDetailPresenterImpl(this);
        selectCourseDetail();
    }

    /**
     * Handles the page buttons listed in the annotation, plus address_parent_view, which is not
     * listed but is wired to this method by the address dialog.
     */
    @OnClick({R.id.back, R.id.course_chapter, R.id.study, R.id.good_name, R.id.buy_course})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.course_chapter:
                CourseChapterActivity.goIntent(this, courseId);
                break;
            case R.id.study:
                // Pay mode 1 hides the price in fillPage. In that mode, isBuy 0 opens the progress
                // page directly; any other value first asks the presenter to init the course, and
                // onCourseInitSuccess then opens progress. In other pay modes, only types 1 and 2
                // open progress.
                if (course.getPayMode() == 1) {
                    if (course.getIsBuy() == 0) {
                        CourseProgressActivity.goIntent(this, courseId);
                    } else {
                        initCourse();
                    }
                } else {
                    switch (course.getType()) {
                        case 1:
                        case 2:
                            CourseProgressActivity.goIntent(this, courseId);
                            break;
                    }
                }
                break;
            case R.id.good_name:
                GoodDetailActivity.goIntent(this, String.valueOf(course.getProductId()));
                break;
            case R.id.buy_course:
                // For type 1 the buy button opens another detail page for the linked lesson id; a
                // link id of 0 means there is no link, so only a toast is shown.
                switch (course.getType()) {
                    case 1:
                        if (course.getLinkLessonId() == 0) {
                            showToast(R.string.no_formal_course_link);
                        } else {
                            CourseDetailActivity.goIntent(this, String.valueOf(course.getLinkLessonId()));
                        }
                        break;
                    case 2:
                        // An already bought course does nothing. A bundled product with stock
                        // below 1 blocks the purchase before any dialog opens.
                        if (course.getIsBuy() == 1) {
                            return;
                        }
                        if (course.getProductId() != 0 && course.getProductStock() < 1) {
                            showToast(R.string.material_stock_not_enough);
                            return;
                        }
                        // Courses bundled with a product need a delivery address
                        if (course.getProductId() != 0) {
                            // With no address yet, the presenter fetches the default one and
                            // onGetDefaultAddressSuccess opens the dialog, so the dialog opens
                            // either way once the lookup answers.
                            if (address == null) {
                                selectDefaultAddress();
                            } else {
                                buildCourseChooseAddressDialog();
                            }

                        } else {
                            buildPayConfirmDialog();
                        }
                        break;
                }
                break;
            case R.id.address_parent_view:
                AddressActivity.goIntent(this, true);
                break;
        }
    }

    /**
     * Sticky subscription on the main thread, so the last posted Address is also delivered on
     * register. For example, the address picked in AddressActivity (opened from the dialog)
     * replaces the current one and redraws the dialog views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void chooseAddress(Address address) {
        this.address = address;
        setAddressUI();
    }

    @Override
    public void onGetCourseDetailSuccess(Course course) {
        if (course == null) {
            showToast(R.string.no_data);
            finish();
        } else {
            this.course = course;
            fillPage();
        }
    }

    @Override
    public void onGetDefaultAddressSuccess(Address address) {
        // The address may be null when none is stored. The dialog then shows its choose prompt,
        // and its confirm button refuses to pay.
        this.address = address;
        buildCourseChooseAddressDialog();
    }

    @Override
    public void onBalanceNotEnoughCallback() {
        buildCoinNotEnoughTipDialog();
    }

    @Override
    public void onPaySuccess() {
        CoursePaySuccessActivity.goIntent(this, CoursePaySuccessActivity.COURSE);
        EventBus.getDefault().post(EventName.EVENT_NAME_REFRESH_COURSE_SQUARE);
        selectCourseDetail();
    }

    @Override
    public void onCourseInitSuccess() {
        CourseProgressActivity.goIntent(this, courseId);
    }

    private void selectCourseDetail() {
        Map<String, String> params = new HashMap<>();
        params.put("lessonId", courseId);
        mPresenter.selectCourseDetail(params);
    }

    private void selectDefaultAddress() {
        mPresenter.selectDefaultAddress();
    }

    /**
     * Builds the order request: tableId is the course id, orderType is fixed at "1", and addressId
     * is added only when an address is set.
     */
    private void payCourse() {
        Map<String, String> params = new HashMap<>();
        params.put("tableId", courseId);
        params.put("orderType", "1");
        if (address != null) {
            params.put("addressId", String.valueOf(address.getId()));
        }
        mPresenter.payCourse(params);
    }

    private void initCourse() {
        Map<String, String> params = new HashMap<>();
        params.put("lessonId", courseId);
        mPresenter.initCourse(params);
    }

    private void fillPage() {
        // The course's image path is appended to a fixed host. The info HTML gets CSS added by
        // HtmlUtils and is loaded with no base URL.
        Glide.with(this).load("http://cdn.course-media.example/" + course.getImage()).placeholder(R.drawable.image_placeholder).into(mCourseImageIv);
        mCourseInfoWb.loadDataWithBaseURL(null, HtmlUtils.appendCss(course.getInfo()), "text/html", "utf-8", null);
        mCourseNameTv.setText(course.getName());
        // Costs are stored in hundredths
        mCoursePriceTv.setText(String.valueOf((course.getCost() + course.getProductCost()) / 100f));
        // A product id of 0 means no bundled product, so the product name and stock rows are
        // hidden.
        if (course.getProductId() != 0) {
            mGoodNameV.setVisibility(View.VISIBLE);
            mMaterialStockV.setVisibility(View.VISIBLE);
            mGoodNameTv.setText("《" + course.getProductName() + "》");
            mMaterialStockTv.setText(String.valueOf(course.getProductStock()));
        } else {
            mGoodNameV.setVisibility(View.GONE);
            mMaterialStockV.setVisibility(View.GONE);
        }
        if (course.getPayMode() == 1) {
            mMoneyIconV.setVisibility(View.GONE);
            mCoursePriceTv.setVisibility(View.GONE);
        } else {
            mMoneyIconV.setVisibility(View.VISIBLE);
            mCoursePriceTv.setVisibility(View.VISIBLE);
        }
        // Type 1 shows both buttons, with the buy button labelled for the formal course. Type 2
        // shows chapters and either study (pay mode 1 or already bought) or buy. Any other type
        // leaves the button visibility as it was.
        switch (course.getType()) {
            case 1:
                mStudyTv.setVisibility(View.VISIBLE);
                mBuyCourseTv.setVisibility(View.VISIBLE);
                mBuyCourseTv.setText(R.string.buy_formal_course);
                mClassDescTv.setVisibility(View.VISIBLE);
                mCourseChapterTv.setVisibility(View.GONE);
                break;
            case 2:
                mClassDescTv.setVisibility(View.GONE);
                mCourseChapterTv.setVisibility(View.VISIBLE);
                if (course.getPayMode() == 1) {
                    mStudyTv.setVisibility(View.VISIBLE);
                    mBuyCourseTv.setVisibility(View.GONE);
                } else {
                    if (course.getIsBuy() == 1) {
                        mStudyTv.setVisibility(View.VISIBLE);
                        mBuyCourseTv.setVisibility(View.GONE);
                    } else {
                        mStudyTv.setVisibility(View.GONE);
                        mBuyCourseTv.setVisibility(View.VISIBLE);
                        mBuyCourseTv.setText(R.string.buy_course);
                    }
                }
                break;
        }
    }

    private void setAddressUI() {
        // With no address, the details block is hidden and the choose prompt is shown.
        if (address != null) {
            mAddressDetailV.setVisibility(View.VISIBLE);
            mChooseTipV.setVisibility(View.GONE);
            mNameTv.setText(address.getRealName());
            mTelephoneTv.setText(address.getPhone());
            // The address parts are joined with no separator.
            mAddressDetailTv.setText(address.getProvince() + address.getCity() + address.getDistrict() + address.getDetail());
        } else {
            mAddressDetailV.setVisibility(View.GONE);
            mChooseTipV.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each call inflates a fresh dialog view and reassigns the shared view fields, so setAddressUI
     * always updates the latest dialog.
     */
    private void buildCourseChooseAddressDialog() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_view_buy_course_choose_address, null);
        mAddressDetailV = contentView.findViewById(R.id.address_view);
        mChooseTipV = contentView.findViewById(R.id.please_choose);
        mNameTv = contentView.findViewById(R.id.name);
        mTelephoneTv = contentView.findViewById(R.id.telephone);
        mAddressDetailTv = contentView.findViewById(R.id.address_detail);
        setAddressUI();
        // Tapping the address area goes through onClick to open AddressActivity; the chosen
        // address comes back as an Address event.
        contentView.findViewById(R.id.address_parent_view).setOnClickListener(this::onClick);
        contentView.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm needs an address. The listener reads mCourseChooseAddressDialog at click
                // time, when the field already holds the dialog that show returned.
                if (address == null) {
                    showToast(R.string.please_choose_address);
                    return;
                }
                mCourseChooseAddressDialog.dismiss();
                payCourse();
            }
        });
        mCourseChooseAddressDialog = new ApplicationDialog.Builder(this)
                .setContentView(contentView)
                .setWidthAndHeight((int) getResources().getDimension(R.dimen.d_400dp), WindowManager.LayoutParams.WRAP_CONTENT)
                .setCancelAble(true)
                .show();
    }

    private void buildPayConfirmDialog() {
        // Reuses the delete-address confirm layout, with its title replaced by the payment prompt.
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_view_delete_address, null);
        TextView title = (TextView) contentView.findViewById(R.id.title);
        title.setText(R.string.confirm_pay_tip);
        contentView.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPayConfirmDialog.dismiss();
            }
        });
        contentView.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPayConfirmDialog.dismiss();
                payCourse();
            }
        });
        mPayConfirmDialog = new ApplicationDialog.Builder(this)
                .setContentView(contentView)
                .setWidthAndHeight(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
                .setCancelAble(true)
                .show();
    }

    /**
     * Shown when the presenter reports too little balance; confirm leads to RechargeActivity.
     */
    private void buildCoinNotEnoughTipDialog() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_view_coin_not_enough_tip, null);
        contentView.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCoinNotEnoughTipDialog.dismiss();
            }
        });
        contentView.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCoinNotEnoughTipDialog.dismiss();
                startActivity(RechargeActivity.class);
            }
        });
        mCoinNotEnoughTipDialog = new ApplicationDialog.Builder(this)
                .setContentView(contentView)
                .setWidthAndHeight((int) getResources().getDimension(R.dimen.d_400dp), WindowManager.LayoutParams.WRAP_CONTENT)
                .setCancelAble(true)
                .show();
    }

    /**
     * Starts this page for a course id. An empty id makes the page close at once in getIntentData.
     */
    public static void goIntent(Context context, String courseId) {
        Intent intent = new Intent(context, CourseDetailActivity.class);
        intent.putExtra(EXTRA_COURSE_ID, courseId);
        context.startActivity(intent);
    }
}
