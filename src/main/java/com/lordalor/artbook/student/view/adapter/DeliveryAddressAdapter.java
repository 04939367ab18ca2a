/*
 * Binds saved delivery addresses: the recipient name, the full address joined from its parts, the
 * phone number, and an icon marking the default address. Delete, edit and default-icon taps go to
 * the child-click listener.
 */
package com.lordalor.artbook.student.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.bean.Address;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

public class DeliveryAddressAdapter extends BaseQuickAdapter<Address, BaseViewHolder> {

    public DeliveryAddressAdapter(@Nullable List<Address> data) {
        super(R.layout.item_view_delivery_address, data);
        addChildClickViewIds(R.id.delete, R.id.edit, R.id.is_default);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, Address item) {
        helper.setText(R.id.name, item.getRealName());
        // The parts are concatenated with no separator in the order province, city, district,
        // detail; a null part shows as the text null.
        helper.setText(R.id.address, item.getProvince() + item.getCity() + item.getDistrict() + item.getDetail());
        helper.setText(R.id.telephone, item.getPhone());
        // Only an isDefault value of 1 gets the checked icon; every other value shows the normal
        // one.
        if (item.getIsDefault() == 1) {
            helper.setImageResource(R.id.is_default, R.mipmap.ic_gender_checked);
        } else {
            helper.setImageResource(R.id.is_default, R.mipmap.ic_address_checked_normal);
        }
    }
}
