/*
 * Static helpers around the platform Bluetooth API for finding and listing devices. A receiver
 * registered with createDiscoveryFilter gets broadcasts whose action strings the is-methods test.
 * parseDeviceBean turns a found-device intent into a BluetoothDeviceBean only for an unbonded
 * imaging-class device, attaching a distance estimate from getRssiDistance. getBondedDeviceBeans
 * wraps already paired devices, and startDiscoveryWithRetry restarts a scan off the caller's
 * thread.
 */
package com.jalrator.printer;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.jalrator.android.framework.util.Logger;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.printer.models.BluetoothDeviceBean;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Set;

public class BluetoothUtils {

	public static BluetoothAdapter getAdapter() {
		return BluetoothAdapter.getDefaultAdapter();
	}

	public static BluetoothDevice getDeviceFromIntent(Intent data) {
		if (data == null) {
			return null;
		}

		// getParcelableExtra returns null when the intent has no device extra.
		return data.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
	}

	public static boolean isBondNone(int bondState) {
		return bondState == BluetoothDevice.BOND_NONE;
	}

	public static Boolean isDeviceFound(String action) {
		return StringUtil.equalsNullSafe(BluetoothDevice.ACTION_FOUND, action);
	}

	public static Boolean isBondStateChanged(String action) {
		return StringUtil.equalsNullSafe(BluetoothDevice.ACTION_BOND_STATE_CHANGED, action);
	}

    /**
     * 蓝牙搜索完成
     */
    public static Boolean isDiscoveryFinished(String action){
        return StringUtil.equalsNullSafe(BluetoothAdapter.ACTION_DISCOVERY_FINISHED, action);
    }

	/**
	 * 配对中返回 0，已配对返回 1，其余返回 -1
	 */
	public static int getBondStateCode(BluetoothDevice device) {
		// A null device yields -1, the same code as an unbonded one.
		if (device == null) {
			return -1;
		}
		switch (device.getBondState()) {
            case BluetoothDevice.BOND_BONDING:
                return 0;
            case BluetoothDevice.BOND_BONDED:
                return 1;
            default:
                return -1;
		}
	}

	public static BluetoothDeviceBean parseDeviceBean(Intent data) {
		if (data == null) {
			return null;
		}
		BluetoothDevice device = getDeviceFromIntent(data);
		// Devices already bonded or bonding are skipped; only BOND_NONE devices pass.
		if (device == null || !isBondNone(device.getBondState())) {
			return null;
		}

		// 只显示成像类设备
		if (device.getBluetoothClass().getMajorDeviceClass() == BluetoothClass.Device.Major.IMAGING){
			BluetoothDeviceBean bean = new BluetoothDeviceBean(device);
			// The distance comes from the RSSI extra of the same found-device intent.
			bean.setDistance(getRssiDistance(data));
			return bean;
		}
		return null;
	}

    public static IntentFilter createDiscoveryFilter(){
        // Besides found and bond-state events, the filter also admits pairing requests, scan-mode
        // and adapter-state changes and discovery end, so the receiver must branch on the action.
        final IntentFilter scanFilter = new IntentFilter();
        scanFilter.addAction(BluetoothDevice.ACTION_FOUND);
        scanFilter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        scanFilter.addAction(BluetoothDevice.ACTION_PAIRING_REQUEST);
        scanFilter.addAction(BluetoothAdapter.ACTION_SCAN_MODE_CHANGED);
        scanFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        scanFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        return scanFilter;
    }


	/**
	 * 通过蓝牙设备的 int 类型信号强度(rssi)获得它的信号范围
	 */
	public static String getRssiDistance(Intent data) {
		if (data == null) {
			return "";
		}
		Bundle bundle = data.getExtras();
		if (bundle == null) {
			return "";
        }
		// This key is the string value of BluetoothDevice.EXTRA_RSSI; going through String.valueOf
		// lets a boxed Short or Integer both parse.
		Object rssiExtra = bundle.get("android.bluetooth.device.extra.RSSI");
		if (rssiExtra == null) {
			return "";
		}
		int rssi = Integer.valueOf(String.valueOf(rssiExtra));
		// The result is 10 raised to (|rssi| - 59) / 20. For rssi -79: 20 / 20 = 1.0, giving
		// 10.00. For -59: 0, giving 1.00. For -50: -0.45, giving 0.35.
		float power = (float) ((Math.abs(rssi) - 59) / (10 * 2.0));
		float range = (float) Math.pow(10, power);
		// Two decimals are always printed, so 1 becomes "1.00".
		return new DecimalFormat("0.00").format(range);
	}

	/**
	 * 获取已配对的设备
	 */
    public static ArrayList<BluetoothDeviceBean> getBondedDeviceBeans(BluetoothAdapter adapter) {
        ArrayList<BluetoothDeviceBean> beans = new ArrayList<BluetoothDeviceBean>();
        // The adapter must not be null; with no paired devices an empty list is returned.
        Set<BluetoothDevice> devices = adapter.getBondedDevices();
        if (devices != null && devices.size() > 0) {
            for (BluetoothDevice device : devices) {
            	beans.add(new BluetoothDeviceBean(device));
            }
        }
        return beans;
	}

	/**
	 * 开始搜索蓝牙
	 */
	public static void startDiscoveryWithRetry(final BluetoothAdapter adapter) {
        // The method returns at once; the scan starts later on a background thread and its outcome
        // is not reported back.
        TaskUtil.runInBackground(new Runnable() {
            @Override
            public void run() {
                // A running scan is cancelled first so that startDiscovery begins a fresh one.
                if (adapter.isDiscovering()) {
                    adapter.cancelDiscovery();
                }
                int retries = 0;
                // startDiscovery is called before the count is checked, so at most six calls are
                // made, the first plus five retries 100 ms apart, after which it gives up quietly.
                while (!adapter.startDiscovery() && retries < 5) {
                    Logger.log("BlueTooth", "扫描尝试失败");
                    retries++;
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

	}
}
