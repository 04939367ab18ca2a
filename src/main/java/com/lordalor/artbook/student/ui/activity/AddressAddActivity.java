/*
 * Provides a form for adding or editing a shipping address. A null address in the intent means add
 * mode; otherwise its fields fill the form and its id is sent back for an update. Province, city
 * and district come from a picker dialog over a list that the presenter loads on the first tap of
 * the area field; the list is kept for later taps. editAddress checks each field, builds a
 * parameter map and calls the presenter. On success an address refresh event is posted and the
 * screen closes, and the title bar's coin counts follow sticky coin events.
 */
package com.lordalor.artbook.student.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.base.BaseActivity;
import com.lordalor.artbook.student.bean.Address;
import com.lordalor.artbook.student.bean.SArea;
import com.lordalor.artbook.student.bean.SCity;
import com.lordalor.artbook.student.bean.SProvince;
import com.lordalor.artbook.student.databinding.AddressAddActivityBinding;
import com.lordalor.artbook.student.event.EventName;
import com.lordalor.artbook.student.ui.activity.iview.IAddressAddView;
import com.lordalor.artbook.student.ui.dialog.ChooseAddressDialog;
import com.lordalor.artbook.student.ui.presenter.AddressAddPresenter;
import com.lordalor.artbook.student.ui.widget.NavigationBar;
import com.lordalor.artbook.student.utils.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 新增地址
 */
public class AddressAddActivity extends BaseActivity<AddressAddActivityBinding, AddressAddPresenter> implements IAddressAddView {

    /**
     * Intent key that holds the Serializable Address for edit mode.
     */
    private final static String EXTRA_ADDRESS = "extra_address";

    public static void goIntent(Context context, Address address) {
        Intent intent = new Intent(context, AddressAddActivity.class);
        intent.putExtra(EXTRA_ADDRESS, address);
        context.startActivity(intent);
    }

    // 编辑获取到的地址
    private Address mAddress;

    /**
     * Null until the first load; once it is non-null, even if empty, no further request is made.
     */
    private List<SProvince> mProvinceList;
    /**
     * Selected region parts; null means nothing has been chosen yet, and editAddress rejects that.
     */
    private SProvince mProvince;
    private SCity mCity;
    private SArea mArea;

    @Override
    protected boolean getIntentData() {
        // An absent extra gives null, which puts the whole screen in add mode.
        mAddress = (Address) getIntent().getSerializableExtra(EXTRA_ADDRESS);
        return true;
    }

    @Override
    protected void initView() {
        binding.area.setOnClickListener(this::onClick);
        binding.confirm.setOnClickListener(this::onClick);
        if (mAddress != null) {
            fillPage();
        }
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.area:
                // The first tap loads the data and its callback opens the dialog; later taps open
                // the dialog directly.
                if (mProvinceList != null) {
                    // 展示地区选择对话框
                    buildChooseCityDialog();
                } else {
                    // 请求省市区数据
                    selectPCA();
                }
                break;
            case R.id.confirm:
                // 确定
                editAddress();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initTitle() {
        NavigationBar navigationBar = binding.navigation;
        navigationBar.setTitleIcon(R.mipmap.ic_address_manage);
        // The title follows the mode: null means add, non-null means edit.
        navigationBar.setTitle(mAddress == null ? "新增地址" : "修改地址");
        navigationBar.setCoinCount(UserUtils.getInstance().getUserinfo().getGoldMoney(), UserUtils.getInstance().getUserinfo().getSilverMoney());
    }

    @Override
    protected AddressAddPresenter getPresenter() {
        return new AddressAddPresenter(this);
    }

    @Override
    protected void loadData() {
        EventBus.getDefault().register(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(EventName event) {
        switch (event) {
            case EVENT_NAME_REFRESH_COIN:
                initTitle();
                break;
            default:
                break;
        }
    }

    @Override
    public void onGetPACCallback(List<SProvince> provinceList) {
        // The list is reused and cleared rather than replaced. A null response leaves it empty, so
        // the dialog step shows the no-province toast.
        if (mProvinceList == null) {
            mProvinceList = new ArrayList<>();
        } else {
            mProvinceList.clear();
        }
        if (provinceList != null) {
            mProvinceList.addAll(provinceList);
        }
        buildChooseCityDialog();
    }

    @Override
    public void onAddressEditSuccess() {
        // This is a plain post, not a sticky one, so only subscribers registered at that moment
        // get the refresh.
        EventBus.getDefault().post(EventName.EVENT_NAME_REFRESH_ADDRESS);
        finish();
    }

    /**
     * 请求省市区数据
     */
    private void selectPCA() {
        mPresenter.selectPCA();
    }

    /**
     * 填充编辑地址页面
     */
    private void fillPage() {
        binding.consignee.setText(mAddress.getRealName());
        binding.telephone.setText(mAddress.getPhone());
        binding.area.setText(mAddress.getProvince() + mAddress.getCity() + mAddress.getDistrict());
        // Only names are set on these objects. That is enough for editAddress, which reads only
        // getName, so an unchanged region passes validation without reopening the picker.
        mProvince = new SProvince();
        mProvince.setName(mAddress.getProvince());
        mCity = new SCity();
        mCity.setName(mAddress.getCity());
        mArea = new SArea();
        mArea.setName(mAddress.getDistrict());
        binding.addressDetail.setText(mAddress.getDetail());
    }

    /**
     * 新增或修改地址
     */
    private void editAddress() {
        // Checks run in form order and stop at the first empty field, showing one toast.
        if (TextUtils.isEmpty(binding.consignee.getText())) {
            showToast(R.string.please_enter_realname);
            return;
        }
        if (TextUtils.isEmpty(binding.telephone.getText())) {
            showToast(R.string.please_enter_telephone);
            return;
        }
        if (mProvince == null || mCity == null || mArea == null) {
            showToast(R.string.please_choose_pca);
            return;
        }
        if (TextUtils.isEmpty(binding.addressDetail.getText())) {
            showToast(R.string.please_enter_detail_address);
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("province", mProvince.getName());
        params.put("city", mCity.getName());
        params.put("district", mArea.getName());
        params.put("detail", binding.addressDetail.getText().toString());
        params.put("realName", binding.consignee.getText().toString());
        params.put("phone", binding.telephone.getText().toString());
        params.put("isDefault", 0);
        // An existing address sends its id and keeps its own default flag, and Map.put replaces
        // the 0 put above; a new address is sent as not default.
        if (mAddress != null) {
            params.put("id", mAddress.getId());
            params.put("isDefault", mAddress.getIsDefault());
        } else {
            params.put("isDefault", 0);
        }
        mPresenter.editAddress(params);
    }

    /**
     * 构造地区选择对话框
     */
    private void buildChooseCityDialog() {
        // An empty list, for example after a null server response, shows a toast instead of an
        // empty picker.
        if (mProvinceList.size() == 0) {
            showToast(R.string.no_province_tip);
        } else {
            ChooseAddressDialog.buildChooseCityDialog(this, mProvinceList, (province, city, area) -> {
                mProvince = province;
                mCity = city;
                mArea = area;
                // Names are joined with no separator, so "A", "B" and "C" become "ABC", the same
                // format fillPage uses.
                StringBuffer addressStr = new StringBuffer();
                addressStr.append(mProvince.getName()).append(mCity.getName()).append(mArea.getName());
                binding.area.setText(addressStr);
            });
        }
    }

}
