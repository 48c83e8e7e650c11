/*
 * Wraps the static km.cpcl printer library as a single Bluetooth label printer shared app-wide
 * through static fields. connect opens the port on a background thread, guarded by the connecting
 * flag. On success it remembers the device so reconnectIfNeeded can reopen the port when the
 * status looks lost. ensureConnected gates printing: after a location-permission check, it either
 * runs the given task at once or shows one shared prompt. That prompt opens
 * ConnectBluetoothActivity and runs the task when the screen returns RESULT_OK. printLabel uses
 * that gate to send a page with a barcode and a multi-line title laid out from PrinterSetting.
 */
package com.jalrator.textile.common.printer;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.jalrator.android.framework.data.LoadingDialog;
import com.jalrator.android.framework.util.NumberUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.printer.models.BluetoothDeviceBean;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.tools.Generator;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;

public class PrinterHelper {
    /**
     * Only one connect prompt exists at a time. ensureConnected creates it when null, and its
     * dismiss listener sets it back to null.
     */
    public static ZAlertDialog alertDialog;

    /**
     * Set only by a result-0 connect or by setConnectedDevice. reconnectIfNeeded does nothing
     * while it is null.
     */
    private static BluetoothDeviceBean connectedDevice;
    /**
     * True from the start of connect until its result or exception is handled. A second connect in
     * that window is refused with a toast.
     */
    private static boolean connecting;

    /**
     * Returns false right after requesting coarse location with request code 100, so the caller
     * stops and the user must retry after granting. Below API 23 it always returns true.
     */
    public static boolean checkLocationPermission(BaseActivity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int hasLocationPermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION);
            if (hasLocationPermission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity,
                        new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                        100);
                return false;
            }
        }
        return true;
    }

    /**
     * Any exception from the library is logged and reported as false.
     */
    public static boolean closePort() {
        try {
            return km.cpcl.PrinterHelper.PortClose();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean isConnected() {
        return km.cpcl.PrinterHelper.IsOpened();
    }

    /**
     * Status codes 0, 1, 2 and 6 are the ones getStatusMessage names. Any other code, including -1
     * from getStatus on an exception, starts a reconnect on the main thread with no loading dialog
     * and no callback. For example, status 3 triggers a reconnect and status 2 does not.
     */
    public static void reconnectIfNeeded(final BaseActivity activity) {
        TaskUtil.runInBackground(new Runnable() {
            @Override
            public void run() {
            if(activity == null) return;
            // Skips when no device was ever connected or when a connect is already running.
            if(connectedDevice == null || connecting) return;
            int status = getStatus();
            if(status != 0 && status != 1 && status != 2 && status != 6){
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show(activity, "打印机重连中...");
                        PrinterHelper.connect(activity, connectedDevice, false, null);
                    }
                });
            }
            }
        });
    }

    /**
     * 连接蓝牙
     * @param activity
     * @param device
     * @param showLoading 是否要等待进度框，自动连接的话，可以不显示进度框
     * @param onConnectBluetoothCallBack
     */
    public static void connect(final BaseActivity activity, final BluetoothDeviceBean device, boolean showLoading, final OnConnectBluetoothCallBack onConnectBluetoothCallBack) {
        // Null arguments return before the connecting flag is touched.
        if(activity == null || device == null) return;
        if(connecting) {
            ToastUtil.show(activity, "已经在连接打印机了，请稍后...");
            return;
        }
        // The flag is set before the address check, so every early exit below must clear it again.
        connecting = true;
        if(showLoading){
            LoadingDialog.show(activity, "正在连接蓝牙，请稍后");
        }
        final String address = device.getAddress();
        // An empty address ends the attempt with no toast and no callback.
        if(StringUtil.isEmpty(address)){
            connecting = false;
            if(showLoading){
                LoadingDialog.dismiss();
            }
            return;
        }
        TaskUtil.runInBackground(new Runnable() {
            @Override
            public void run() {
                // Any open port is closed first, so connecting replaces the current printer.
                if(isConnected()){
                    closePort();
                }
                try {
                    // A library object for the A300 model is created before PortOpen; the instance
                    // itself is not kept.
                    new km.cpcl.PrinterHelper(activity, km.cpcl.PrinterHelper.PRINT_NAME_A300);
                    // Bluetooth模块连接
                    final int result = km.cpcl.PrinterHelper.PortOpen("Bluetooth," + address);
                    // The result is handled on the main thread. The flag is cleared and the
                    // loading dialog dismissed even when showLoading was false.
                    // getConnectResultMessage turns the code into a toast, and only 0 stores the
                    // device.
                    TaskUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                        connecting = false;
                        LoadingDialog.dismiss();
                        ToastUtil.show(activity, getConnectResultMessage(result));
                        if(result == 0){
                            connectedDevice = device;
                        }
                        if(onConnectBluetoothCallBack != null){
                            onConnectBluetoothCallBack.onCallBack(result);
                        }
                        }
                    });
                } catch (Exception e) {
                    // On an exception there is no toast and the caller's callback never runs.
                    connecting = false;
                    e.printStackTrace();
                    TaskUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            LoadingDialog.dismiss();
                        }
                    });
                }
            }
        });
    }

    public interface OnConnectBluetoothCallBack{
        void onCallBack(int result);
    }

    /**
     * Returns -1 when the library throws, which ensureConnected treats as a lost connection.
     */
    public static int getStatus() {
        try {
            return km.cpcl.PrinterHelper.getstatus();
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    public static void printLabel(Context context,String title,final String barcode) {
        // The context must be a BaseActivity, or this cast throws.
        final BaseActivity activity = (BaseActivity) context;
        // Settings are reloaded on every call, so changes take effect from the next label.
        PrinterSetting.load(activity);
        PrinterHelper.ensureConnected(activity, new Runnable() {
            @Override
            public void run() {
                try {
                    // Page size, speed, width and a left-aligned code128 barcode are set from
                    // PrinterSetting string values before any title text.
                    km.cpcl.PrinterHelper.printAreaSize(PrinterSetting.areaOffset, PrinterSetting.horizontalResolution, PrinterSetting.verticalResolution, PrinterSetting.areaHeight, "1");
                    km.cpcl.PrinterHelper.Speed(PrinterSetting.speed);
                    km.cpcl.PrinterHelper.PageWidth(PrinterSetting.pageWidth);
                    km.cpcl.PrinterHelper.Align(km.cpcl.PrinterHelper.LEFT);
                    km.cpcl.PrinterHelper.Barcode(km.cpcl.PrinterHelper.BARCODE, km.cpcl.PrinterHelper.code128, PrinterSetting.barcodeWidth, "0", "80", PrinterSetting.barcodeX, PrinterSetting.barcodeY, false, "7", PrinterSetting.textSize, PrinterSetting.barcodeOffset, barcode);
                    if(StringUtil.isNotBlank(title)){
                        // 第一段右对齐放大打印，其余各段逐行自动换行打印
                        String[] titles = title.split("\\|\\|\\|");
                        final int textSize = NumberUtil.parseIntOrZero(PrinterSetting.textSize);
                        int startY = NumberUtil.parseIntOrZero(PrinterSetting.textY);
                        final int textWidth = NumberUtil.parseIntOrZero(PrinterSetting.textWidth);
                        // Magnification and bold are reset right after the first segment so the
                        // remaining segments print at normal size.
                        km.cpcl.PrinterHelper.Align(km.cpcl.PrinterHelper.RIGHT);
                        km.cpcl.PrinterHelper.SetBold("2");
                        km.cpcl.PrinterHelper.SetMag("5","4");
                        km.cpcl.PrinterHelper.Text(km.cpcl.PrinterHelper.TEXT, "8", "0", "0", "0", titles[0]);
                        km.cpcl.PrinterHelper.SetMag("1","1");
                        km.cpcl.PrinterHelper.SetBold("0");
                        km.cpcl.PrinterHelper.Align(km.cpcl.PrinterHelper.CENTER);
                        boolean first = true;
                        // The first segment was already printed above, so the loop skips it.
                        for (String text : titles) {
                            if(first){
                                first = false;
                                continue;
                            }
                            if(StringUtil.isEmpty(text)) continue;
                            // Line breaks become spaces so that AutLine alone decides where the
                            // text wraps.
                            text = text.replaceAll("\\n", " ").replaceAll("\\r", " ");
                            km.cpcl.PrinterHelper.AutLine(PrinterSetting.textX, startY + "", textWidth, textSize, false, false, text);
                            // Each printed segment moves the next one down by the line spacing,
                            // falling back to 24. For example, textY 100 with the default spacing
                            // places segments at 100, 124 and 148.
                            startY = startY + NumberUtil.parseIntOrDefault(PrinterSetting.lineSpacing, 24);
                        }
                    }
                    km.cpcl.PrinterHelper.Form();
                    km.cpcl.PrinterHelper.Print();
                } catch (Exception e) {
                    // Any failure while building or sending the page is logged and shown as a
                    // print-failed toast on the main thread.
                    e.printStackTrace();
                    TaskUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.show(activity, "打印失败");
                        }
                    });
                }
            }
        });
    }

    public static void ensureConnected(final BaseActivity activity, final Runnable runnable){
        if(activity == null) return;
        // Without location permission the task is dropped, and granting the permission later does
        // not resume it.
        if(!checkLocationPermission(activity)){
            return;
        }
        // Status -1 counts as not connected even when the port reports open.
        final int status = getStatus();
        boolean connected = isConnected();
        if(!connected || status == -1){
            if(alertDialog == null){
                // With the port open and status -1, the message is getStatusMessage's
                // lost-connection text plus a request to disconnect and reconnect.
                String message = !connected ? "您还没有连接到打印设备，点击确定前往连接" :
                             getStatusMessage(status) + ",请断开后重新连接";
                alertDialog = ZAlertDialog.create(activity);
                alertDialog.addMessage(message);
                alertDialog.setOkClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dismissing first also nulls alertDialog through the dismiss listener, so
                        // a later call builds a fresh prompt.
                        alertDialog.dismiss();
                        // Generator.newId gives each launch its own request code. The task runs
                        // only on RESULT_OK, which the connect screen returns only after a
                        // result-0 connect.
                        activity.startActivityForResult(ConnectBluetoothActivity.getIntent(activity),
                                Generator.newId(),
                                new BaseActivity.OnActivityResultListener() {
                                    @Override
                                    public void onActivityResult(BaseActivity baseActivity, int requestCode, int resultCode, Intent data) {
                                        if(resultCode == Activity.RESULT_OK){
                                            if(runnable != null){
                                                runnable.run();
                                            }
                                        }
                                    }
                                });
                    }
                });
                alertDialog.build();
                // Clearing the field on every dismissal, whether by OK or otherwise, lets the
                // prompt be created again.
                alertDialog.getDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                     alertDialog = null;
                    }
                });
            }
            // An existing prompt is reused and shown only when hidden, so repeated calls do not
            // stack dialogs.
            if(!alertDialog.isShowing()){
                alertDialog.show();
            }
        }else{
            // When connected, the task runs right away on the calling thread.
            if (runnable != null) {
                runnable.run();
            }
        }
    }

    /**
     * JS bridge "checkprinter": on the UI thread, offers the connect screen when no printer is
     * connected.
     */
    public static void checkPrinter(final BaseActivity activity) {
        TaskUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ensureConnected(activity, null);
            }
        });
    }

    /**
     * JS bridge "printcode": prints a label with the title and the barcode on the UI thread.
     */
    public static void printCode(final BaseActivity activity, final String title, final String barcode) {
        if (activity == null) return;
        TaskUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                printLabel(activity, title, barcode);
            }
        });
    }

    /**
     * Passing null stops reconnectIfNeeded from reopening the port.
     */
    public static void setConnectedDevice(BluetoothDeviceBean device){
        connectedDevice = device;
    }

    /**
     * Codes -1 to -4 get specific texts; 0 and any other code read as a successful connection.
     */
    public static String getConnectResultMessage(int result) {
        String msg = "连接成功";
        switch (result) {
            case -1:
                msg = "连接异常";
                break;
            case -2:
                msg = "蓝牙地址错误";
                break;
            case -3:
                msg = "打印机与sdk不匹配";
                break;
            case -4:
                msg = "SO加载错误";
                break;
        }
        return msg;
    }

    // 将打印机状态码转换为提示文字
    public static String getStatusMessage(int result) {
        // Any code other than 0, 1, 2 and 6, including -1 from getStatus, falls back to the
        // lost-connection text.
        String msg = "打印机失去连接";
        switch (result) {
            case 0:
                msg = "打印机准备就绪";
                break;
            case 1:
                msg = "打印机打印中";
                break;
            case 2:
                msg = "打印机缺纸";
                break;
            case 6:
                msg = "打印机开盖";
                break;
        }
        return msg;
    }
}
