/*
 * Stand-in for the maker's casting module lib_screen (com.lordalor.lib_screen, built on Cling/DLNA):
 * neither it nor Cling is served on Maven Central. A ClingDevice is a renderer found on the LAN;
 * here it is named by hand (DeviceManager.addDevice) and plays in memory: the position runs on
 * SystemClock while playing, up to the duration once the renderer has reported one.
 */
package com.lordalor.lib_screen.entity;

import android.os.SystemClock;

public class ClingDevice {

    private final Device mDevice;

    private String mUrl;

    private boolean mPlaying;

    /** Position in ms when playback last started, paused or was sought. */
    private long mPosition;

    /** SystemClock.uptimeMillis() when playback last (re)started. */
    private long mStartedAt;

    /** Length of the media in ms, 0 while unknown. */
    private long mDuration;

    public ClingDevice(String friendlyName) {
        mDevice = new Device(new DeviceDetails(friendlyName));
    }

    public Device getDevice() {
        return mDevice;
    }

    /** Loads url on the renderer and plays it from the start. */
    public void play(String url) {
        mUrl = url;
        mDuration = 0;
        mPosition = 0;
        mPlaying = true;
        mStartedAt = SystemClock.uptimeMillis();
    }

    public void pause() {
        mPosition = getPosition();
        mPlaying = false;
    }

    public void resume() {
        if (mUrl != null && !mPlaying) {
            mPlaying = true;
            mStartedAt = SystemClock.uptimeMillis();
        }
    }

    public void stop() {
        mUrl = null;
        mPlaying = false;
        mPosition = 0;
        mDuration = 0;
    }

    public void seek(long positionMs) {
        mPosition = mDuration > 0 ? Math.min(Math.max(0, positionMs), mDuration) : Math.max(0, positionMs);
        mStartedAt = SystemClock.uptimeMillis();
    }

    public boolean isPlaying() {
        return mPlaying && (mDuration == 0 || getPosition() < mDuration);
    }

    public String getUrl() {
        return mUrl;
    }

    public long getPosition() {
        long position = mPlaying ? mPosition + SystemClock.uptimeMillis() - mStartedAt : mPosition;
        return mDuration > 0 ? Math.min(position, mDuration) : position;
    }

    public long getDuration() {
        return mDuration;
    }

    /** What the renderer reports as the media's length once loaded. */
    public void setDuration(long durationMs) {
        mDuration = durationMs;
    }

    public static class Device {

        private final DeviceDetails mDetails;

        Device(DeviceDetails details) {
            mDetails = details;
        }

        public DeviceDetails getDetails() {
            return mDetails;
        }
    }

    public static class DeviceDetails {

        private final String mFriendlyName;

        DeviceDetails(String friendlyName) {
            mFriendlyName = friendlyName;
        }

        public String getFriendlyName() {
            return mFriendlyName;
        }
    }
}
