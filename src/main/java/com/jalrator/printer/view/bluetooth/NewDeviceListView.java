/*
 * RecyclerView of newly discovered Bluetooth devices, each item showing name, signal range,
 * address and a round letter avatar. Devices are added one at a time through addDevice or replaced
 * in bulk through setData; both hand the data to the inner adapter, which notifies the view. Item
 * clicks go to a listener set with setOnItemClickCallBack.
 */
package com.jalrator.printer.view.bluetooth;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.ui.text.ColorGenerator;
import com.jalrator.android.framework.ui.text.TextDrawable;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.printer.R;
import com.jalrator.printer.models.BluetoothDeviceBean;

import java.util.ArrayList;

public class NewDeviceListView extends ZRecyclerView {

    /**
     * Created in the constructor; the null checks in the public methods guard calls made before
     * that.
     */
    private NewListAdapter listAdapter;

    /**
     * Palette that the avatar background colors are drawn from.
     */
    private ColorGenerator colorGenerator = ColorGenerator.MATERIAL;
    private TextDrawable.IBuilder drawableBuilder;

    public NewDeviceListView(Context context) {
        this(context, null);
    }

    public NewDeviceListView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The builder is set up once with a border of 2 and a round shape, then reused for each
        // bound item.
        TextDrawable.IConfigBuilder configBuilder = TextDrawable.builder().beginConfig();
        configBuilder.withBorder(2);
        drawableBuilder = configBuilder.endConfig().round();

        RecyclerViewUtil.setHorizontalListLayout(this, android.widget.LinearLayout.HORIZONTAL);
        listAdapter = new NewListAdapter();
        setAdapter(listAdapter);
    }

    public void addDevice(BluetoothDeviceBean deviceBean) {
        if (listAdapter == null) {
            return;
        }
        // Appends to the end and notifies; no duplicate check is made here, so the same device
        // added twice is passed twice.
        listAdapter.dataAppendAndNotify(deviceBean);
    }

    public void setData(ArrayList<BluetoothDeviceBean> datas) {
        if (listAdapter == null) {
            return;
        }
        listAdapter.dataSetAndNotify(datas);
    }

    public void setOnItemClickCallBack(RecyclerViewBaseAdapter.OnItemClickListener<BluetoothDeviceBean> onItemClickCallBack) {
        // A null listener is ignored, so this method cannot clear one already set.
        if (onItemClickCallBack == null || listAdapter == null) {
            return;
        }
        listAdapter.setOnItemClickListener(onItemClickCallBack);
    }

    private class NewListAdapter extends RecyclerViewBaseAdapter<BluetoothDeviceBean, SimpleViewHolder> {

        @Override
        protected void onBindDataViewHolder(SimpleViewHolder holder, BluetoothDeviceBean data, int position) {
            ImageView ivAvatar = ViewUtil.findView(holder.itemView, R.id.iv_avatar);
            TextView tvName = ViewUtil.findView(holder.itemView, R.id.tv_name);
            TextView tvDistance = ViewUtil.findView(holder.itemView, R.id.tv_sub_names);
            TextView tvAddress = ViewUtil.findView(holder.itemView, R.id.tv_address);
            tvName.setText(data.getName());
            // When the bean's distance is empty, the text reads only the label followed by "m".
            tvDistance.setText("信号范围：" + data.getDistance() + "m");
            tvAddress.setText("MVC地址:" + data.getAddress());
            // The avatar letter is the first character of the name, for example "P" for "Printer",
            // or "B" when the name is null or blank.
            String firstCH = StringUtil.isNotBlank(data.getName())
                    ? String.valueOf(data.getName().charAt(0))
                    : "B";
            // A new random color is picked each time an item binds, so an avatar's color can
            // change when the item is rebound while scrolling.
            ivAvatar.setImageDrawable(drawableBuilder.build(firstCH, colorGenerator.getRandomColor()));
        }

        @Override
        protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
            // Inflated with no parent, so the root's layout parameters from XML are not applied.
            View view = View.inflate(parent.getContext(), R.layout.item_new_bluetooth, null);
            return new SimpleViewHolder(view);
        }


    }


}
