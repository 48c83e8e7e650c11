package com.jalrator.printer.models;

import android.bluetooth.BluetoothDevice;

/**
 * A Bluetooth device shown in the device lists: its name, MAC address and the signal range
 * worked out from the discovery RSSI.
 */
public class BluetoothDeviceBean {

    private String name;
    private String address;
    private String distance = "";

    public BluetoothDeviceBean(BluetoothDevice device) {
        if (device != null) {
            try {
                name = device.getName();
            } catch (SecurityException e) {
                name = null;
            }
            address = device.getAddress();
        }
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }
}
