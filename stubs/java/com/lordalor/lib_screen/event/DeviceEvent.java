/*
 * Stand-in for lib_screen's DeviceEvent (the maker's casting module, not served on Maven Central):
 * posted on EventBus whenever DeviceManager's device list changes.
 */
package com.lordalor.lib_screen.event;

public class DeviceEvent {
}
