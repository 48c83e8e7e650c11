package com.jalrator.textile.common.printer;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrator.printer.view.bluetooth.NewDeviceListView;
import com.jalrator.printer.view.bluetooth.PairedDeviceListView;
import com.jalrator.textile.common.R;

public class ConnectBluetoothActivity_ViewBinding implements Unbinder {
    private ConnectBluetoothActivity target;

    public ConnectBluetoothActivity_ViewBinding(ConnectBluetoothActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ConnectBluetoothActivity_ViewBinding(ConnectBluetoothActivity target, View source) {
        this.target = target;
        target.listNew = Utils.findRequiredViewAsType(source, R.id.list_new, "field 'listNew'", NewDeviceListView.class);
        target.listPaired = Utils.findRequiredViewAsType(source, R.id.list_paired, "field 'listPaired'", PairedDeviceListView.class);
    }

    @Override
    public void unbind() {
        ConnectBluetoothActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.listNew = null;
        target.listPaired = null;
    }
}
