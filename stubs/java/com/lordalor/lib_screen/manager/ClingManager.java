/*
 * Stand-in for lib_screen's ClingManager (the maker's casting module, not served on Maven Central).
 * The real one starts UPnP discovery; there is none here, so starting only marks the service as
 * started, and devices come from DeviceManager.addDevice.
 */
package com.lordalor.lib_screen.manager;

public class ClingManager {

    private static final ClingManager INSTANCE = new ClingManager();

    private boolean mServiceStarted;

    public static ClingManager getInstance() {
        return INSTANCE;
    }

    public void startClingService() {
        mServiceStarted = true;
    }

    public boolean isServiceStarted() {
        return mServiceStarted;
    }
}
