/*
 * Shows a teacher's review packages and lets the student buy one. The teacher id comes from the
 * intent. `loadData` creates the presenter and asks for the teacher's info.
 * `onGetTeacherUserinfoSuccess` fills the header and the horizontal classify row, then
 * `selectTeacherMeal` requests the packages for the checked classify. The student picks a package
 * and a quantity, and `setTotal` recomputes the price shown. The pay button opens a confirm
 * dialog, and only its confirm button calls `confirmBuy`. The presenter then answers with
 * `onPaySuccess` or `onBalanceNotEnoughCallback`, which offers a recharge. The two lists are owned
 * here and passed to the adapters, so they are always refilled in place rather than replaced.
 */
package com.lordalor.artbook.student.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.ui.activity.RechargeActivity;
import com.lordalor.artbook.student.bean.DictType;
import com.lordalor.artbook.student.bean.TeacherInfo;
import com.lordalor.artbook.student.bean.TeacherMeal;
import com.lordalor.artbook.student.event.EventName;
import com.lordalor.artbook.student.presenter.ITeacherBuyPresenter;
import com.lordalor.artbook.student.presenter.impl.TeacherBuyPresenterImpl;
import com.lordalor.artbook.student.view.adapter.TeacherMealClassifyAdapter;
import com.lordalor.artbook.student.view.adapter.TeacherTimesMealAdapter;
import com.lordalor.artbook.student.view.base.BaseActivity;
import com.lordalor.artbook.student.view.iview.ITeacherBuyView;
import com.lordalor.artbook.student.ui.widget.dialog.ApplicationDialog;
import com.lordalor.artbook.student.ui.widget.decoration.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class TeacherBuyActivity extends BaseActivity implements ITeacherBuyView {

    /**
     * Key shared by `goIntent` and `getIntentData`; a missing extra reads back as 0.
     */
    private static final String EXTRA_TEACHER_ID = "extra_teacher_id";

    @BindView(R.id.avatar)
    ImageView mAvatarIv;
    @BindView(R.id.nickname)
    TextView mNicknameTv;
    @BindView(R.id.teach_time)
    TextView mTeachTimeTv;
    @BindView(R.id.comment_count)
    TextView mCommentCountTv;
    @BindView(R.id.teacher_classify_recycler_view)
    RecyclerView mTeacherClassifyRv;
    @BindView(R.id.teacher_times_meal_recycler_view)
    RecyclerView mTeacherTimesMealRv;
    @BindView(R.id.pay_total)
    TextView mPayTotalTv;
    @BindView(R.id.buy_number)
    TextView mBuyNumberTv;

    /**
     * Must be nonzero: `getIntentData` treats 0 as a bad launch and closes the screen.
     */
    private int teacherId;
    private TeacherMealClassifyAdapter mClassifyAdapter;
    /**
     * Backs `mClassifyAdapter`; the adapter's checked index points into this list when
     * `selectTeacherMeal` builds its request.
     */
    private List<DictType> mClassifyList;
    private TeacherTimesMealAdapter mTeacherTimesMealAdapter;
    /**
     * Backs `mTeacherTimesMealAdapter`; `setTotal` and `confirmBuy` look up the selected package
     * here by the adapter's checked index.
     */
    private List<TeacherMeal> mTeacherTimesMealList;
    /**
     * Rebuilt on every pay tap; the field lets the dialog's own buttons dismiss it.
     */
    private ApplicationDialog mPayConfirmDialog; // 支付确认提示dialog
    private ApplicationDialog mCoinNotEnoughTipDialog; // 币不足，引导用户充值

    private ITeacherBuyPresenter mPresenter;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_teacher_buy);
    }

    @Override
    protected boolean getIntentData() {
        // With the default of 0, an absent extra takes the error branch below.
        teacherId = getIntent().getIntExtra(EXTRA_TEACHER_ID, 0);
        if (teacherId == 0) {
            showToast(R.string.params_error);
            finish();
            return false;
        }
        return true;
    }

    @Override
    protected void initView() {
        mTeacherClassifyRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mClassifyList = new ArrayList<>();
        mClassifyAdapter = new TeacherMealClassifyAdapter(mClassifyList);
        // Switching classify discards the current package choice and reloads packages for the new
        // classify.
        mClassifyAdapter.setOnCheckedChangeListener(new TeacherMealClassifyAdapter.OnCheckedChangeListener() {
            @Override
            public void onChange(int position) {
                selectTeacherMeal();
            }
        });
        mTeacherClassifyRv.setAdapter(mClassifyAdapter);
        // Puts transparent 15dp gaps between the classify chips.
        mTeacherClassifyRv.addItemDecoration(new SpacesItemDecoration.Builder(this)
                .mode(1)
                .color(ContextCompat.getColor(this, R.color.transparent))
                .thickness((int) getResources().getDimension(R.dimen.d_15dp))
                .create());

        // Four-column grid that does not scroll on its own, so it moves with the page around it.
        mTeacherTimesMealRv.setLayoutManager(new GridLayoutManager(this, 4));
        mTeacherTimesMealRv.setHasFixedSize(true);
        mTeacherTimesMealRv.setNestedScrollingEnabled(false);
        mTeacherTimesMealList = new ArrayList<>();
        mTeacherTimesMealAdapter = new TeacherTimesMealAdapter(mTeacherTimesMealList);
        // A tap marks the package as checked and refreshes the total at once, using the current
        // quantity.
        mTeacherTimesMealAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                mTeacherTimesMealAdapter.setCheckedIndex(position);
                setTotal();
            }
        });
        mTeacherTimesMealRv.setAdapter(mTeacherTimesMealAdapter);
    }

    @Override
    protected void loadData() {
        // Every request below goes through this presenter, so it must exist before
        // `selectTeacherInfo` runs.
        mPresenter = new TeacherBuyPresenterImpl(this);
        selectTeacherInfo();
    }

    @OnClick({R.id.back, R.id.less, R.id.add, R.id.confirm_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.less:
                // The minus and plus buttons step the quantity by one; `setBuyNumber` keeps it at
                // 1 or more.
                setBuyNumber(-1);
                break;
            case R.id.add:
                setBuyNumber(1);
                break;
            case R.id.confirm_pay:
                // No purchase starts here; `confirmBuy` only runs from the dialog's confirm
                // button.
                buildPayConfirmDialog();
                break;
        }
    }

    @Override
    public void onGetTeacherUserinfoSuccess(TeacherInfo teacherInfo) {

        // No teacher data means nothing to sell, so it calls `dismiss()`, shows a failure toast
        // and closes the screen.
        if (teacherInfo == null) {
            dismiss();
            showToast(R.string.search_fail);
            finish();
            return;
        }

        // The avatar path is appended to a fixed base address; the launcher icon shows until it
        // loads.
        Glide.with(this)
                .load("http://cdn.example/" + teacherInfo.getAvatar())
                .placeholder(R.mipmap.ic_launcher)
                .into(mAvatarIv);

        mNicknameTv.setText(teacherInfo.getDisplayName());

        if (teacherInfo.getTeachYear() > 0) {
            mTeachTimeTv.setText(String.format(getResources().getString(R.string.teach_time_with_blank),
                    String.valueOf(teacherInfo.getTeachYear())));
            mTeachTimeTv.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE, so the line keeps its space when there are no teaching
            // years.
            mTeachTimeTv.setVisibility(View.INVISIBLE);
        }

        mCommentCountTv.setText(String.valueOf(teacherInfo.getReviewCount()));

        // Cleared and refilled in place so the adapter keeps the same list; a null dict list
        // leaves it empty.
        mClassifyList.clear();

        if (teacherInfo.getReviewDicts() != null) {
            mClassifyList.addAll(teacherInfo.getReviewDicts());
        }

        mClassifyAdapter.setCheckedIndex(0);

        // `selectTeacherMeal` reads the element at the checked index (0), so an empty classify
        // list must end the screen before that call.
        if (mClassifyList.size() < 1) {
            dismiss();
            showToast(R.string.search_fail);
            finish();
            return;
        }

        selectTeacherMeal();
    }

    @Override
    public void onGetTeacherMealSuccess(List<TeacherMeal> teacherMealList) {

        // A null result shows an empty grid; the selection was already reset to -1, so the total
        // stays at 0.00.
        mTeacherTimesMealList.clear();

        if (teacherMealList != null) {
            mTeacherTimesMealList.addAll(teacherMealList);
        }

        mTeacherTimesMealAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPaySuccess() {
        // Broadcasts a refresh event for screens that listen for it, then shows the success page
        // and closes this one.
        EventBus.getDefault().post(EventName.EVENT_NAME_REFRESH_TEACHER);
        startActivity(TeacherMealPaySuccessActivity.class);
        finish();
    }

    @Override
    public void onBalanceNotEnoughCallback() {
        buildCoinNotEnoughTipDialog();
    }

    private void selectTeacherInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("teacherId", String.valueOf(teacherId));
        mPresenter.selectTeacherInfo(params);
    }

    /**
     * Clears the package choice and total first, so the old price is not shown while the new list
     * loads. The request carries the checked classify's item value as `dictId`, plus the teacher
     * id.
     */
    private void selectTeacherMeal() {
        mTeacherTimesMealAdapter.setCheckedIndex(-1);
        setTotal();
        Map<String, String> params = new HashMap<>();
        params.put("dictId", String.valueOf(mClassifyList.get(mClassifyAdapter.getCheckedIndex()).getItemValue()));
        params.put("teacherId", String.valueOf(teacherId));
        mPresenter.selectTeacherMeal(params);
    }

    /**
     * A checked index of -1, or one past the list, throws inside the try. The meal then stays null
     * and a parameter-error toast is shown instead of a request.
     */
    private void confirmBuy() {
        TeacherMeal meal = null;
        try {
            meal = mTeacherTimesMealList.get(mTeacherTimesMealAdapter.getCheckedIndex());
        } catch (Exception ignored) {
        }

        if (meal == null) {
            showToast(R.string.params_error);
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("tableId", String.valueOf(meal.getId()));
        // Order type is fixed at "2"; the quantity is sent as the text of the quantity field.
        params.put("orderType", "2");
        params.put("orderNumber", mBuyNumberTv.getText().toString());
        mPresenter.confirmBuy(params);
    }

    private void setBuyNumber(int addOrLess) {
        // Quantity lives only in the text view. For example, "1" with -1 gives 0, which is shown
        // as "1".
        int buyNumber = Integer.parseInt(mBuyNumberTv.getText().toString()) + addOrLess;
        if (buyNumber < 1) {
            mBuyNumberTv.setText("1");
        } else {
            mBuyNumberTv.setText(String.valueOf(buyNumber));
        }
        setTotal();
    }

    /**
     * Total equals quantity × cost ÷ 100, with cost in hundredths. For example, 3 × 1250 = 3750,
     * shown as "37.5". With no package selected, the fixed text "0.00" is shown.
     */
    private void setTotal() {
        TeacherMeal meal = null;
        try {
            meal = mTeacherTimesMealList.get(mTeacherTimesMealAdapter.getCheckedIndex());
        } catch (Exception ignored) {
        }

        if (meal != null) {
            int number = Integer.parseInt(mBuyNumberTv.getText().toString());
            // The multiplication is done in int before the float division.
            mPayTotalTv.setText(String.valueOf(number * meal.getCost() / (float) 100));
        } else {
            mPayTotalTv.setText("0.00");
        }
    }

    private void buildPayConfirmDialog() {
        // Reuses the address-delete dialog layout with its title text replaced.
        View mPayConfirmView = LayoutInflater.from(this).inflate(R.layout.dialog_view_delete_address, null);
        TextView titleTv = mPayConfirmView.findViewById(R.id.title);
        titleTv.setText(R.string.confirm_pay_tip);
        View cancelTv = mPayConfirmView.findViewById(R.id.cancel);
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPayConfirmDialog.dismiss();
            }
        });
        View confirmTv = mPayConfirmView.findViewById(R.id.confirm);
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPayConfirmDialog.dismiss();
                confirmBuy();
            }
        });
        // The dialog can be cancelled from outside and sizes to its content.
        mPayConfirmDialog = new ApplicationDialog.Builder(this)
                .setContentView(mPayConfirmView)
                .setWidthAndHeight(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                .setCancelAble(true)
                .show();
    }

    /**
     * Shown when the balance is too low; confirm opens `RechargeActivity` and leaves this screen
     * open.
     */
    private void buildCoinNotEnoughTipDialog() {
        View mCoinNotEnoughTipView = LayoutInflater.from(this).inflate(R.layout.dialog_view_coin_not_enough_tip, null);
        View cancelTv = mCoinNotEnoughTipView.findViewById(R.id.cancel);
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCoinNotEnoughTipDialog.dismiss();
            }
        });
        View confirmTv = mCoinNotEnoughTipView.findViewById(R.id.confirm);
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCoinNotEnoughTipDialog.dismiss();
                startActivity(RechargeActivity.class);
            }
        });
        mCoinNotEnoughTipDialog = new ApplicationDialog.Builder(this)
                .setContentView(mCoinNotEnoughTipView)
                .setWidthAndHeight((int) getResources().getDimension(R.dimen.d_400dp), LinearLayout.LayoutParams.WRAP_CONTENT)
                .setCancelAble(true)
                .show();
    }

    /**
     * Entry point for this screen; a teacherId of 0 makes it close right after opening.
     */
    public static void goIntent(Context context, int teacherId) {
        Intent intent = new Intent(context, TeacherBuyActivity.class);
        intent.putExtra(EXTRA_TEACHER_ID, teacherId);
        context.startActivity(intent);
    }
}
