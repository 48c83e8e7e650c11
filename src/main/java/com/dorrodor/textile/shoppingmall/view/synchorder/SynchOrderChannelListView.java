/*
 * Loads the list of delivery channels of a given type and shows each one as a checkable row. The
 * `type` set through `setType` is sent with the query when the data loader is created, together
 * with a filter for records that are not deleted. Each row's label gets a suffix that depends on
 * whether the channel's uuid equals the logged-in user's member id. Tapping a row's check view
 * checks it and passes the channel to the registered callback.
 */
package com.dorrodor.textile.shoppingmall.view.synchorder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.synchorder.SynchOrderChannelItemModel;
import com.dorrodor.textile.shoppingmall.service.SynchOrderMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.ListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.user.LoginManager;

public class SynchOrderChannelListView extends ListDataView<SynchOrderChannelItemModel> {

    private OnCallBack onCallBack;

    /**
     * Read only when the data loader is created, so it must be set before loading starts.
     */
    private int type;

    public SynchOrderChannelListView(Context context) {
        this(context, null);
    }

    public SynchOrderChannelListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        asList(0);
    }

    @Override
    protected RecyclerViewBaseAdapter<SynchOrderChannelItemModel, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<SynchOrderChannelItemModel, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
                View view = View.inflate(parent.getContext(), R.layout.item_synch_order_channel, null);
                return new SimpleViewHolder(view);
            }

            @Override
            protected void onBindDataViewHolder(SimpleViewHolder viewHolder, SynchOrderChannelItemModel listBean, int position) {
                CheckedTextView ct = viewHolder.itemView.findViewById(R.id.ct);
                TextView tvContent = viewHolder.itemView.findViewById(R.id.tv_content);
                // If no user is logged in, the label gets no suffix. Otherwise the suffix shows
                // whether the channel's uuid matches the user's member id, using a comparison that
                // tolerates nulls.
                User user = LoginManager.getCurrentUser();
                String isSelfSend="";
                if (user != null) {
                    if (StringUtil.equalsNullSafe(user.getMember_id(), listBean.getUuid())) {
                        isSelfSend="(自发)";
                    } else {
                        isSelfSend="(第三方)";
                    }
                }
                tvContent.setText(listBean.getChannelName() + isSelfSend);
                ct.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the tapped row is checked here. Other rows are not changed by this
                        // listener.
                        ct.setChecked(true);
                        if (onCallBack != null) {
                            onCallBack.onSure(listBean);
                        }
                    }
                });
            }

        };
    }

    @Override
    protected DataMiner createDataMiner(DataMiner.DataMinerObserver dataMinerObserver) {
        ArrayMap<String, Object> vals = new ArrayMap<>();
        // Asks for records that are not deleted (`isDeleted` 0) of the current `type`. Caching is
        // off, so every load asks the server again.
        vals.put("isDeleted", 0);
        vals.put("type", type);
        DataMiner dataMiner = ZData.create(SynchOrderMiners.class).queryTypeChannel(vals, dataMinerObserver);
        dataMiner.setCacheEnabled(false);
        return dataMiner;
    }

    public void setOnCallBack(OnCallBack onCallBack) {
        this.onCallBack = onCallBack;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Receives the channel whose row was tapped. With no callback set, taps only check the row.
     */
    public interface OnCallBack {
        void onSure(SynchOrderChannelItemModel data);
    }
}
