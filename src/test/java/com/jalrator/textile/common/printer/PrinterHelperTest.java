/*
 * Follows one label from an H5 page to the printer. printcode is called on the page's "control"
 * interface while no port is open, so the page asks to connect. ConnectBluetoothActivity lists the
 * single bonded device, and tapping it opens the port and finishes that screen. Its result is
 * handed back to the page by hand, after which the held label prints, and a second printcode
 * prints without a dialog. km.cpcl.PrinterHelper is used through static calls, so the test closes
 * the port first and counts printed pages relative to a starting count.
 */
package com.jalrator.textile.common.printer;

import static com.dorrodor.textile.testing.Ui.assertEventually;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.jalrator.printer.view.bluetooth.PairedDeviceListView;
import com.jalrator.textile.common.R;
import com.jalrator.textile.common.h5.H5Activity;
import com.jalrator.textile.common.h5.JSActionInterface;
import com.jalrator.textile.common.router.Router;
import com.jalrator.textile.common.ui.CommonWevView;
import com.dorrodor.textile.testing.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.List;

/** An H5 page prints a label; without a printer the user connects a paired one first. */
@RunWith(RobolectricTestRunner.class)
public class PrinterHelperTest {

    @Test
    public void labelFromH5ReachesThePrinterOnceAPairedPrinterIsConnected() {
        Application app = RuntimeEnvironment.getApplication();
        // Grants the location and Bluetooth permissions before any screen starts, so none of them
        // is missing during the connect flow.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice printer = adapter.getRemoteDevice("00:11:22:33:44:55");
        // There is exactly one bonded device, so it sits at position 0 of the paired list.
        shadowOf(adapter).setBondedDevices(Collections.singleton(printer));
        // Closing the port first means the first printcode finds no open printer and takes the
        // connect path.
        km.cpcl.PrinterHelper.PortClose();
        int printed = km.cpcl.PrinterHelper.getPrintedPages().size();

        H5Activity page = Robolectric.buildActivity(H5Activity.class, Router.buildIntent(app, "http://127.0.0.1/print")).setup().get();
        WebView web = (WebView) ((CommonWevView) page.findViewById(R.id.web_view)).getView();
        JSActionInterface control = (JSActionInterface) shadowOf(web).getJavascriptInterface("control");
        control.printcode("BC123", "1174061-28|||申通|||毛毯 200x230");
        // Runs the work posted to the main looper, such as showing the connect dialog.
        shadowOf(Looper.getMainLooper()).idle();

        // no printer yet: the user is asked to connect one and picks the paired printer
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        Ui.tap(ask.findViewById(R.id.tv_ok));
        Intent connectIntent = shadowOf(page).getNextStartedActivity();
        assertEquals(ConnectBluetoothActivity.class.getName(), connectIntent.getComponent().getClassName());
        ConnectBluetoothActivity connect = Robolectric.buildActivity(ConnectBluetoothActivity.class, connectIntent).setup().get();
        PairedDeviceListView paired = (PairedDeviceListView) connect.findViewById(R.id.list_paired);
        // Row 0 is not there at once; it appears only after some main-looper work, hence the wait.
        assertEventually(() -> paired.findViewHolderForAdapterPosition(0) != null);
        Ui.tap(paired.findViewHolderForAdapterPosition(0).itemView);
        assertEventually(connect::isFinishing);
        assertTrue(km.cpcl.PrinterHelper.IsOpened());

        // back on the page the waiting label is printed
        shadowOf(page).receiveResult(connectIntent, shadowOf(connect).getResultCode(), shadowOf(connect).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        List<List<String>> pages = km.cpcl.PrinterHelper.getPrintedPages();
        assertEquals(printed + 1, pages.size());
        String label = String.join("\n", pages.get(pages.size() - 1));
        assertTrue(label, label.contains("BARCODE 128") && label.contains("BC123"));
        // Each '|||'-separated part of the second printcode argument is expected to appear in the
        // label.
        assertTrue(label, label.contains("1174061-28") && label.contains("申通") && label.contains("毛毯 200x230"));

        // connected now: the next label prints at once
        control.printcode("BC124", "1174061-29");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(printed + 2, km.cpcl.PrinterHelper.getPrintedPages().size());
    }
}
