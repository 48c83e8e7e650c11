/*
 * Loads an order's shipping options and lists their express types, one row each, in a ListView
 * with horizontal margins. The request uses the order id, and also the face bill id unless that id
 * is -1. When the data arrives, the listener first gets the whole OrderExpress, then the adapter
 * shows its express type list. Tapping a row checks that row's box and reports the order number,
 * the type's transport id and its name to the listener. The three ids must be set before
 * startLoad, because createDataMiner and the click handler read them.
 */
package com.dorrodor.textile.shoppingmall.view.order.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.order.ExpressType;
import com.dorrodor.textile.shoppingmall.model.order.OrderExpress;
import com.dorrodor.textile.shoppingmall.service.OrderMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.SimpleDataView;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.textile.common.adapter.CommonAdapter;
import com.jalrator.textile.common.adapter.holder.ViewHolder;
import com.jalrator.textile.common.ui.MListView;

public class OrderShippingListView extends SimpleDataView<OrderExpress>  {
    /**
     * -1 selects the request without a face bill id; any other value, including the default 0, is
     * sent. For example, 7 calls getOrderExpressListPHP(orderId, 7, observer).
     */
    private long face_bill_id;
    private String orderId;
    private String orderSn;
    /**
     * Created in createView and filled in bindView, so bindView relies on createView having run
     * first.
     */
    CommonAdapter<ExpressType> mAdapter;
    public OrderShippingListView(Context context) {
        super(context);
    }

    public OrderShippingListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    @Override
    protected DataMiner createDataMiner(DataMiner.DataMinerObserver observer){
        // Both branches build the request without a loading indicator and differ only in whether
        // the face bill id is passed.
        if (face_bill_id != -1) {
            DataMiner miner = ZData.get(OrderMiners.class)
                    .getOrderExpressListPHP(orderId, face_bill_id, observer);
            miner.setShowLoading(false);
            return miner;
        }

        DataMiner  miner = ZData.get(OrderMiners.class)
                .getOrderExpressListPHP( orderId,  observer);
        miner.setShowLoading(false);
        return miner;

    }

    @Override
    protected View createView(Context context) {


        // The list is an MListView, with the adapter and layout set below.
        ListView recyclerView = new MListView(context);
        mAdapter = new CommonAdapter<ExpressType>(context,R.layout.item_express_type) {
            @Override
            public void convert(final ViewHolder holder, final ExpressType expressType) {
                holder.setText(R.id.tv_title,expressType.getExpress_type());
                holder.getConvertView().setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((CheckBox) holder.getView(R.id.check_box)).setChecked(true);
                        if(listener!=null){
                            // Reports the transport id and type name captured for this row, along
                            // with the orderSn set on this view.
                            listener.onExpressSelect(  orderSn,expressType.getTransport_id(),expressType.getExpress_type());
                        }
                    }
                });
            }
        };
        recyclerView.setBackgroundColor(getResources().getColor(R.color.common_white));
        recyclerView.setAdapter(mAdapter);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);

        // 15 dp margins on left and right, converted to pixels for this context.
        layoutParams.setMargins( DensityUtil.dp2px(getContext(),15),0,DensityUtil.dp2px(getContext(),15),0);
        recyclerView.setLayoutParams( layoutParams);

        return recyclerView;
    }

    public long getFace_bill_id() {
        return face_bill_id;
    }

    public void setFace_bill_id(long face_bill_id) {
        this.face_bill_id = face_bill_id;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    /**
     * Can be assigned directly or through setSelectExpressListener, and may stay null; each
     * callback site checks for null.
     */
    public OrderShippingListView.SelectExpressListener listener;
    @Override
    protected void bindView(View view, final OrderExpress orderExpress) {
        // The listener sees the full response before the adapter is filled with its express types.
        if(listener!=null){
            listener.onExpressData(orderExpress);
        }
        // Replaces the list's rows with this response's express types.
        mAdapter.setData(orderExpress.getExpress_type());

    }

    public void setSelectExpressListener(OrderShippingListView.SelectExpressListener  selectExpressListener){
        this.listener=selectExpressListener;
    }
    /**
     * onExpressData is called once for each bound response, and onExpressSelect on each row tap.
     */
    public interface SelectExpressListener{
        void onExpressData(OrderExpress orderExpress);
        void onExpressSelect(String orderSn, int transport_id, String express_type);
    }
}
