/*
 * Lets the user pick a Bluetooth printer, connect to it, and return the result to the caller. On
 * create it registers a discovery receiver and loads bonded devices in the background. If none are
 * bonded, it starts a scan, and the receiver appends each found device once, keyed by address.
 * Tapping a device in either list cancels any discovery and hands the device to
 * PrinterHelper.connect; only a result of 0 finishes the screen with RESULT_OK. Two buttons close
 * the current printer port or print a test label through PrinterHelper.
 */
package com.jalrator.textile.common.printer;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalrator.android.framework.data.LoadingDialog;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.printer.BluetoothUtils;
import com.jalrator.printer.models.BluetoothDeviceBean;
import com.jalrator.printer.view.bluetooth.NewDeviceListView;
import com.jalrator.printer.view.bluetooth.PairedDeviceListView;
import com.jalrator.textile.common.R;
import com.jalrator.textile.common.R2;
import com.jalrator.textile.common.activity.TitleBarActivity;

import java.util.ArrayList;

public class ConnectBluetoothActivity extends TitleBarActivity {
    @BindView(R2.id.list_new)
    NewDeviceListView listNew;
    @BindView(R2.id.list_paired)
    PairedDeviceListView listPaired;

    private BluetoothAdapter bluetoothAdapter;
    /**
     * Comma-joined addresses of devices already added to the new-device list. The receiver checks
     * it before adding, so a device that discovery reports more than once is listed only once.
     */
    private String foundAddresses = "";
    /**
     * Launch intent with no extras; PrinterHelper.ensureConnected starts this screen for a result.
     */
    public static Intent getIntent(Context context) {
        return new Intent(context, ConnectBluetoothActivity.class);
    }

    @Override
    protected void doRestoreInstanceState(Bundle savedInstanceState) {}

    @Override
    protected void initDataFromIntent(Intent intent) {}

    @Override
    protected void doSaveInstanceState(Bundle saveInstanceState) {}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.connect_bluetooth_activity);
        ButterKnife.bind(this);
        setTitle("蓝牙连接");
        // The receiver is registered before loadPairedDevices can start a scan, so no discovery
        // broadcast is missed. It is unregistered in onDestroy.
        IntentFilter filter = BluetoothUtils.createDiscoveryFilter();
        registerReceiver(bluetoothReceiver, filter);
        bluetoothAdapter = BluetoothUtils.getAdapter();
        // Paired and newly found devices go down the same connect path.
        listPaired.setOnItemClickCallBack(new RecyclerViewBaseAdapter.OnItemClickListener<BluetoothDeviceBean>() {
            @Override
            public void onItemClick(View v, BluetoothDeviceBean bluetoothDeviceBean, int position) {
                connectDevice(bluetoothDeviceBean);
            }
        });
        listNew.setOnItemClickCallBack(new RecyclerViewBaseAdapter.OnItemClickListener<BluetoothDeviceBean>() {
            @Override
            public void onItemClick(View v, BluetoothDeviceBean bluetoothDeviceBean, int position) {
                connectDevice(bluetoothDeviceBean);
            }
        });
        ViewUtil.findView(this, R.id.tv_scanning).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startScan();
            }
        });

        ViewUtil.findView(this, R.id.tv_printer_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing also clears PrinterHelper's remembered device, so reconnectIfNeeded
                // stops trying to reopen it. The toast reports whether the port actually closed.
                if(!PrinterHelper.isConnected()){
                    ToastUtil.show(ConnectBluetoothActivity.this, "您还没有链接打印机");
                }else {
                    boolean close = PrinterHelper.closePort();
                    PrinterHelper.setConnectedDevice(null);
                    ToastUtil.show(ConnectBluetoothActivity.this, close ? "断开成功" : "断开失败");
                }

            }
        });

        ViewUtil.findView(this, R.id.tv_printer_test).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The test label is sent only while the port is open; otherwise a toast asks the
                // user to connect first.
                if(PrinterHelper.isConnected()){
                    printTestLabel();
                }else{
                    ToastUtil.show(ConnectBluetoothActivity.this, "请链接打印机机");
                }
            }
        });

        loadPairedDevices();
    }

    /**
     * Prints a fixed sample whose title has three '|||'-separated segments with barcode value
     * 1174061-1. printLabel prints the first segment large and right-aligned and wraps the other
     * two below it. Exceptions are only logged.
     */
    private void printTestLabel() {
        try {
            PrinterHelper.printLabel(this,"1174061-28|||(共2种)申通||| 【1件】独家6斤双色加厚高品质牛奶绒贝贝绒毛毯 200cmx230cm 豆绿+灰","1174061-1");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void connectDevice(final BluetoothDeviceBean device) {
        // Discovery is cancelled first because an ongoing scan slows Bluetooth connections on
        // Android.
        if(bluetoothAdapter != null && bluetoothAdapter.isDiscovering()){
            bluetoothAdapter.cancelDiscovery();
        }
        // showLoading is true here, so a progress dialog stays up until the port-open attempt
        // returns.
        PrinterHelper.connect(this, device, true, new PrinterHelper.OnConnectBluetoothCallBack() {
            @Override
            public void onCallBack(int result) {
                // Only result 0 closes the screen. Any other code leaves the lists up for another
                // try, and PrinterHelper.connect has already shown the reason as a toast. The
                // isFinishing check ignores a callback that arrives after the screen started
                // closing.
                if(!isFinishing()){
                    if(result == 0){
                        finishWithResult(result, device.getAddress());
                    }
                }
            }
        });
    }

    /**
     * Returns RESULT_OK, which PrinterHelper.ensureConnected waits for to run the pending print,
     * with the connect result under "is_connected" and the address under "BTAddress".
     */
    private void finishWithResult(int result, String bluetoothAddress) {
        Intent intent = new Intent();
        intent.putExtra("is_connected", result);
        intent.putExtra("BTAddress", bluetoothAddress);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Undoes the registration made in onCreate.
        if (bluetoothReceiver != null) {
            unregisterReceiver(bluetoothReceiver);
        }

        // Stops any scan still running so discovery does not continue after the screen is gone.
        if (bluetoothAdapter != null) {
            bluetoothAdapter.cancelDiscovery();
        }
    }

    /**
     * Handles three broadcasts on the main thread: a found device, a bond-state change, and the
     * end of discovery.
     */
    public final BroadcastReceiver bluetoothReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            if (BluetoothUtils.isDeviceFound(action)) {
                BluetoothDevice device = BluetoothUtils.getDeviceFromIntent(intent);
                BluetoothDeviceBean bluetoothDeviceBean = BluetoothUtils.parseDeviceBean(intent);
                // A found broadcast that yields no device bean is ignored.
                if (bluetoothDeviceBean == null) return;
                if (!StringUtil.containsText(foundAddresses, bluetoothDeviceBean.getAddress())) {
                    foundAddresses += device.getAddress() + ",";
                    listNew.addDevice(bluetoothDeviceBean);
                }
            } else if (BluetoothUtils.isBondStateChanged(action)) {
                BluetoothDevice device = BluetoothUtils.getDeviceFromIntent(intent);
                // Only bond codes 1 and -1 from BluetoothUtils produce a toast; every other code
                // is ignored.
                int codeBond = BluetoothUtils.getBondStateCode(device);
                if (codeBond == 1) {
                    ToastUtil.show(context, "完成配对");
                }
                else if (codeBond == -1) {
                    ToastUtil.show(context, "取消配对");
                }
            } else if (BluetoothUtils.isDiscoveryFinished(action)) {
                // Ends the wait started in startScan by dismissing its loading dialog.
                ToastUtil.show(context, "扫描完成");
                LoadingDialog.dismiss();
            }
        }
    };

    private void startScan() {
        // The loading dialog stays up until the discovery-finished broadcast arrives.
        LoadingDialog.show(this, "正在查找打印机请稍后");
        BluetoothUtils.startDiscoveryWithRetry(bluetoothAdapter);
    }

    private void loadPairedDevices() {
        // Bonded devices are read off the main thread, and the list is updated back on it.
        TaskUtil.runInBackground(new Runnable() {
            @Override
            public void run() {
                final ArrayList<BluetoothDeviceBean> bluetoothDeviceBeans = BluetoothUtils.getBondedDeviceBeans(bluetoothAdapter);
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // With no bonded devices a scan starts at once. The paired list is still
                        // given the empty result.
                        if (ListUtil.isEmpty(bluetoothDeviceBeans)) {
                            startScan();
                        }
                        listPaired.setData(bluetoothDeviceBeans);
                    }
                });
            }
        });
    }


}
