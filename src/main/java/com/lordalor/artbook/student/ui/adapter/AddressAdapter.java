/*
 * Binds saved delivery addresses into rows: name, phone, one joined address line and a
 * default-address marker. Taps on the delete, edit and default views go to the library's
 * child-click listener for the host screen to handle.
 */
package com.lordalor.artbook.student.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.bean.Address;

public class AddressAdapter extends BaseQuickAdapter<Address, BaseViewHolder> {

    public AddressAdapter() {
        super(R.layout.address_item_view);
        addChildClickViewIds(R.id.delete, R.id.edit, R.id.is_default);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, Address item) {
        baseViewHolder.setText(R.id.name, item.getRealName());
        // The four parts are joined with no separator between them.
        baseViewHolder.setText(R.id.address,
                item.getProvince() + item.getCity() + item.getDistrict() + item.getDetail());
        baseViewHolder.setText(R.id.telephone, item.getPhone());
        // Only the value 1 counts as default; any other value shows the unchecked icon.
        if (item.getIsDefault() == 1) {
            baseViewHolder.setImageResource(R.id.is_default, R.mipmap.ic_gender_checked);
        } else {
            baseViewHolder.setImageResource(R.id.is_default, R.mipmap.ic_address_checked_normal);
        }
    }
}
