/*
 * Loads the list of express companies and reports the tapped one through OnCallBack. createAdapter
 * first prepares a round, bordered letter-avatar builder and a Material color generator, which the
 * row binder then uses. Those two fields are therefore ready only once the adapter has been
 * created. Each row shows the company name next to a colored circle with its first character.
 */
package com.dorrodor.textile.user.view.refund;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.model.refund.RefundExpress;
import com.dorrodor.textile.user.service.RefundMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.ListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.text.ColorGenerator;
import com.jalrator.android.framework.ui.text.TextDrawable;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ViewUtil;

public class RefundExpressListView extends ListDataView<RefundExpress> {

    /**
     * Set up in createAdapter and null before it runs; onBindDataViewHolder depends on it.
     */
    private TextDrawable.IBuilder builder;
    private ColorGenerator generator;
    /**
     * May stay null; taps are then ignored.
     */
    private OnCallBack onCallBack;

    public RefundExpressListView(Context context) {
        this(context, null);
    }

    public RefundExpressListView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    protected RecyclerViewBaseAdapter<RefundExpress, ?> createAdapter() {
        generator = ColorGenerator.MATERIAL;
        TextDrawable.IConfigBuilder builderInner = TextDrawable.builder().beginConfig();
        builderInner.withBorder(2);
        // round() makes circular avatars with the border configured above.
        builder = builderInner.endConfig().round();
        return new RecyclerViewBaseAdapter<RefundExpress, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_refund_select, parent, false);
                return new SimpleViewHolder(view);
            }

            @Override
            protected void onBindDataViewHolder(SimpleViewHolder holder, RefundExpress item, int position) {
                View itemView = holder.itemView;
                ImageView avatar = (ImageView) ViewUtil.findView(itemView, R.id.iv_avatar);
                TextView name = (TextView) ViewUtil.findView(itemView, R.id.tv_name);

                // Avatar shows the first character of the express name
                String initial = StringUtil.isNotBlank(item.getExpress_name()) ? String.valueOf(item.getExpress_name().charAt(0)) : "物";
                // getRandomColor picks a color on every bind, so the same company can change color
                // when its row is rebound.
                avatar.setImageDrawable(builder.build(initial, generator.getRandomColor()));

                name.setText(item.getExpress_name());
            }
        }.setOnItemClickListener(new RecyclerViewBaseAdapter.OnItemClickListener<RefundExpress>() {
            @Override
            public void onItemClick(View view, RefundExpress data, int position) {
                // Without a registered callback the tap does nothing.
                if (onCallBack != null) {
                    onCallBack.onSure(data);
                }
            }
        });
    }

    /**
     * Receives the company the user tapped in the list.
     */
    public interface OnCallBack {
        void onSure(RefundExpress data);
    }

    public void setOnCallBack(OnCallBack onCallBack) {
        this.onCallBack = onCallBack;
    }

    @Override
    protected DataMiner createDataMiner(DataMiner.DataMinerObserver dataMinerObserver) {
        return ZData.create(RefundMiners.class).getExpressList(dataMinerObserver);
    }
}
