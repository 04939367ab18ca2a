/*
 * Lists ClingDevice entries by the friendly name read from each device's details. The chain
 * getDevice, getDetails, getFriendlyName needs every step to return a non-null value.
 */
package com.lordalor.artbook.student.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lordalor.artbook.student.R;
import com.lordalor.lib_screen.entity.ClingDevice;

public class ScreenDeviceAdapter extends BaseQuickAdapter<ClingDevice, BaseViewHolder> {

    public ScreenDeviceAdapter() {
        super(R.layout.screen_device_item_view);
    }

    @Override
    protected void convert(BaseViewHolder holder, ClingDevice item) {
        holder.setText(R.id.device_name, item.getDevice().getDetails().getFriendlyName());
    }

}
