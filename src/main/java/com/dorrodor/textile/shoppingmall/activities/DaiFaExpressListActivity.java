/*
 * Shows a list of ExpressBean options passed in the launch intent, each row giving a title with
 * its price and a description. Tapping a row posts a DaiFaChangeExpressEvent carrying that option
 * and closes the screen, so the caller gets the choice through the EventBus and not through an
 * activity result.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.events.DaiFaChangeExpressEvent;
import com.dorrodor.textile.shoppingmall.model.daifa.ExpressBean;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.activity.MoreMenuTitleBarActivity;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择物流的页面
 */
public class DaiFaExpressListActivity extends MoreMenuTitleBarActivity {


    /**
     * Bundle key read back in onCreate and not in initDataFromIntent.
     */
    private static final String KEY_DATA = "Data";


    /**
     * A null list adds no extras, and the screen then shows an empty list.
     */
    public static Intent getIntent(Context context, ArrayList<ExpressBean> arrayList)
    {
        Intent intent = new Intent(context, DaiFaExpressListActivity.class);
        if(arrayList != null)
        {
            Bundle bundle = new Bundle();
            bundle.putSerializable(KEY_DATA, arrayList);
            intent.putExtras(bundle);
        }
        return intent;
    }
    ZRecyclerView recyclerView;
    @Override
    protected void initDataFromIntent(Intent intent) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The recycler view is the whole content view; no layout file is inflated.
        setContentView(recyclerView = new ZRecyclerView(this));
        RecyclerViewBaseAdapter adapter = new ExpressAdapter();
        adapter.setOnItemClickListener(new RecyclerViewBaseAdapter.OnItemClickListener<ExpressBean>() {
            @Override
            public void onItemClick(View view, ExpressBean data, int index) {
                // The tapped item itself is sent to subscribers, and the screen finishes right
                // after posting.
                EventBus.getDefault().post(new DaiFaChangeExpressEvent(data));
                finish();
            }
        });
        RecyclerViewUtil.setVerticalListLayout(recyclerView, getResources().getColor(R.color.line_color));
        recyclerView.setAdapter(adapter);
        // The list is read from the launch intent on every onCreate, so nothing needs saving in
        // doSaveInstanceState.
        if(getIntent().getExtras() != null)
        {
            adapter.dataSetAndNotify((ArrayList<ExpressBean>) getIntent().getExtras().getSerializable(KEY_DATA));
        }
    }
    @Override
    protected void doSaveInstanceState(Bundle outState) {

    }

    @Override
    protected void doRestoreInstanceState(Bundle savedInstanceState) {

    }

    /**
     * Each row is inflated from item_daifa_express and filled from one ExpressBean.
     */
    class ExpressAdapter extends RecyclerViewBaseAdapter<ExpressBean, SimpleViewHolder>
    {

        @Override
        protected SimpleViewHolder onCreateDataViewHolder(ViewGroup viewGroup, int type) {
            View v = View.inflate(viewGroup.getContext(), R.layout.item_daifa_express, null);
            return new SimpleViewHolder(v);
        }

        @Override
        protected void onBindDataViewHolder(SimpleViewHolder holder, ExpressBean itemDatas, int position) {
            TextView title = (TextView) ViewUtil.findView(holder.itemView, R.id.title);
            TextView subTitle = (TextView) ViewUtil.findView(holder.itemView, R.id.sub_title);
            // A title of "X" with price 12 is shown as "X   12元".
            title.setText(itemDatas.title + "   " + itemDatas.price+"元");
            subTitle.setText(itemDatas.description);
        }
    }
}
