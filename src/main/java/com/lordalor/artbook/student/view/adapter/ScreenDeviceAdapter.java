/*
 * Lists casting target devices, labelling each row with the friendly name read from the device's
 * details.
 */
package com.lordalor.artbook.student.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lordalor.artbook.student.R;
import com.lordalor.lib_screen.entity.ClingDevice;

public class ScreenDeviceAdapter extends BaseQuickAdapter<ClingDevice, BaseViewHolder> {

    /**
     * Starts with no list, so rows appear only once devices are given to the adapter.
     */
    public ScreenDeviceAdapter() {
        super(R.layout.item_view_screen_device);
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, ClingDevice clingDevice) {
        baseViewHolder.setText(R.id.device_name, clingDevice.getDevice().getDetails().getFriendlyName());
    }
}
