/*
 * Stand-in for lib_screen's DeviceManager (the maker's casting module, not served on Maven Central):
 * holds the known renderers and the one chosen to play on. Every change of the list is posted as
 * a DeviceEvent on EventBus.
 */
package com.lordalor.lib_screen.manager;

import com.lordalor.lib_screen.entity.ClingDevice;
import com.lordalor.lib_screen.event.DeviceEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class DeviceManager {

    private static final DeviceManager INSTANCE = new DeviceManager();

    private final List<ClingDevice> mDeviceList = new ArrayList<>();

    private ClingDevice mCurrDevice;

    public static DeviceManager getInstance() {
        return INSTANCE;
    }

    /** A copy of the known devices. */
    public List<ClingDevice> getClingDeviceList() {
        return new ArrayList<>(mDeviceList);
    }

    public void addDevice(ClingDevice device) {
        if (!mDeviceList.contains(device)) {
            mDeviceList.add(device);
            EventBus.getDefault().post(new DeviceEvent());
        }
    }

    public void removeDevice(ClingDevice device) {
        if (mDeviceList.remove(device)) {
            if (mCurrDevice == device) {
                mCurrDevice = null;
            }
            EventBus.getDefault().post(new DeviceEvent());
        }
    }

    public void setCurrClingDevice(ClingDevice device) {
        mCurrDevice = device;
    }

    public ClingDevice getCurrClingDevice() {
        return mCurrDevice;
    }
}
