/*
 * RecyclerView of already paired Bluetooth devices, each item showing the device name and a round
 * letter avatar. setData replaces the whole list through the inner adapter, and item clicks go to
 * a listener set with setOnItemClickCallBack. The layout is set by
 * RecyclerViewUtil.setHorizontalListLayout with a pressed-background color.
 */
package com.jalrator.printer.view.bluetooth;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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

public class PairedDeviceListView extends ZRecyclerView {

    /**
     * Created in the constructor; the null checks below guard calls made before that.
     */
    private PairedListAdapter listAdapter;

    private ColorGenerator colorGenerator = ColorGenerator.MATERIAL;
    private TextDrawable.IBuilder drawableBuilder;

    /**
     * Delegates with a null AttributeSet so both constructors share one setup path.
     */
    public PairedDeviceListView(Context context) {
        this(context, null);
    }

    public PairedDeviceListView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TextDrawable.IConfigBuilder configBuilder = TextDrawable.builder().beginConfig();
        configBuilder.withBorder(2);
        // Built once with a border of 2 and a round shape, then reused for every bound item.
        drawableBuilder = configBuilder.endConfig().round();

        // The color resource is resolved here, once per view, and handed to the layout helper.
        RecyclerViewUtil.setHorizontalListLayout(this, context.getResources().getColor(R.color.ui_bg_pressed));
        listAdapter = new PairedListAdapter();
        setAdapter(listAdapter);
    }

    public void setData(ArrayList<BluetoothDeviceBean> datas) {
        if (listAdapter == null) {
            return;
        }
        // Replaces all current items rather than appending.
        listAdapter.dataSetAndNotify(datas);
    }

    public void setOnItemClickCallBack(RecyclerViewBaseAdapter.OnItemClickListener<BluetoothDeviceBean> onItemClickCallBack) {
        // A null listener is ignored, so this method cannot clear one already set.
        if (onItemClickCallBack == null || listAdapter == null) {
            return;
        }
        listAdapter.setOnItemClickListener(onItemClickCallBack);
    }

    private class PairedListAdapter extends RecyclerViewBaseAdapter<BluetoothDeviceBean, SimpleViewHolder> {

        @Override
        protected void onBindDataViewHolder(SimpleViewHolder holder, BluetoothDeviceBean data, int position) {
            ImageView ivAvatar = ViewUtil.findView(holder.itemView, R.id.iv_avatar);
            TextView tvName = ViewUtil.findView(holder.itemView, R.id.tv_name);
            tvName.setText(data.getName());
            // First character of the name, or "B" when the name is null or blank; "Kitchen" gives
            // "K".
            String firstCH = StringUtil.isNotBlank(data.getName())
                    ? String.valueOf(data.getName().charAt(0))
                    : "B";
            // The color is random on every bind, so an avatar can change color when its item is
            // rebound.
            ivAvatar.setImageDrawable(drawableBuilder.build(firstCH, colorGenerator.getRandomColor()));
        }

        @Override
        protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
            // Inflated without a parent, so the XML root's size parameters are lost.
            View view = View.inflate(parent.getContext(), R.layout.item_paired_bluetooth, null);
            // Explicit WRAP_CONTENT parameters replace the missing ones so each item takes its
            // content's size.
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new SimpleViewHolder(view);
        }


    }

}
