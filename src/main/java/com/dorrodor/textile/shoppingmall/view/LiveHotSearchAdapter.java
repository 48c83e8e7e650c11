package com.dorrodor.textile.shoppingmall.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrodor.textile.shoppingmall.R;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.textile.common.eventbus.SwitchPositionEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

/**
 * Chips of the live hot search keywords. Tapping one searches the live list for it (SwitchPositionEvent to
 * the live tab) and asks the search page to close through OnFinish.
 */
public class LiveHotSearchAdapter extends RecyclerView.Adapter<SimpleViewHolder> {

    public interface OnFinish {
        void getOfinish();
    }

    private final Context context;
    private final ArrayList<String> data = new ArrayList<>();
    private OnFinish onFinish;

    public LiveHotSearchAdapter(Context context) {
        this.context = context;
    }

    public void setData(ArrayList<String> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setOnFinish(OnFinish onFinish) {
        this.onFinish = onFinish;
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SimpleViewHolder(View.inflate(context, R.layout.item_live_search_key, null));
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder holder, int position) {
        final String key = data.get(position);
        TextView tvKey = holder.itemView.findViewById(R.id.tv_key);
        tvKey.setText(key);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new SwitchPositionEvent(2, key));
                if (onFinish != null) {
                    onFinish.getOfinish();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
