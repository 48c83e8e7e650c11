/*
 * Shows a bottom-anchored dialog that loads express sheet entries through
 * SettlementOrderMiners.getExpressSheet and lets the user pick one by tapping its check box.
 * selectModel holds the current pick and is written by the row click handler, by the load result
 * and by setSelectData. orderChannel remembers which channel to preselect, so setSelectData can be
 * called before getData and the list is marked when it arrives. Confirming hands selectModel to
 * the callback when both exist and then dismisses, while closing only dismisses. The callback also
 * receives the whole list each time a load succeeds.
 */
package com.dorrodor.textile.shoppingmall.view.settlementorder;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.settlementorder.ExpressSheetMainModel;
import com.dorrodor.textile.shoppingmall.model.settlementorder.ExpressSheetModel;
import com.dorrodor.textile.shoppingmall.service.SettlementOrderMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.ui.dialog.DialogView;

import java.text.ParseException;
import java.util.ArrayList;

public class ExpressSheetDialog extends DialogView implements View.OnClickListener {
    /**
     * Stays null until a row is tapped or an entry matches the requested channel; while it is
     * null, confirming only dismisses.
     */
    private ExpressSheetModel selectModel;
    /**
     * Channel to preselect. It is 0 until setSelectData runs, and getData compares it with each
     * loaded entry's getOrderChannel.
     */
    private long orderChannel;

    /**
     * Gets the confirmed entry from onClick, and the raw face_bill_list each time getData succeeds
     * with a non-empty list.
     */
    public interface IExpressSheetSelectCallBack {
        void onExpressSheetSelectCallBack(ExpressSheetModel expressSheetModel);

        void onExpressSheetDataCallBack(ArrayList<ExpressSheetModel> expressSheetList);
    }

    private IExpressSheetSelectCallBack mIExpressSheetSelectCallBack;
    private RecyclerViewBaseAdapter<ExpressSheetModel, SimpleViewHolder> adapter;

    /**
     * Wires the close and confirm buttons to onClick and attaches a vertical adapter whose rows
     * give single choice; BuildDialog supplies the inflated layout, bottom gravity and alpha
     * animation.
     */
    protected ExpressSheetDialog(Context context, int theme, View view) {
        super(context, theme, view);
        ViewUtil.findView(view, R.id.iv_close).setOnClickListener(this);
        ViewUtil.findView(view, R.id.tv_ok).setOnClickListener(this);
        ((TextView) ViewUtil.findView(view, R.id.tv_title)).setText("\u9009\u62e9\u9762\u5355");
        ZRecyclerView recyclerView = ViewUtil.findView(view, R.id.rcv_express_list);
        adapter = new RecyclerViewBaseAdapter<ExpressSheetModel, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
                View view = View.inflate(parent.getContext(), R.layout.item_express_sheet, null);
                return new SimpleViewHolder(view);
            }

            @Override
            protected void onBindDataViewHolder(SimpleViewHolder holder, final ExpressSheetModel model, int position) throws ParseException {
                final View itemView = holder.itemView;
                final CheckedTextView ct_express_sheet = itemView.findViewById(R.id.ct_express_sheet);
                TextView tvName = itemView.findViewById(R.id.tv_express_sheet_name);

                ct_express_sheet.setChecked(model.isCheck());
                ct_express_sheet.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a row that is already checked keeps it checked, so a pick can be
                        // changed but not cleared.
                        ct_express_sheet.setChecked(true);
                        model.setCheck(true);

                        // Unchecks by channel rather than by identity, so another entry with the
                        // tapped one's channel stays checked; the full redraw then refreshes every
                        // box from the model flags.
                        for (ExpressSheetModel data : dataGetAll()) {
                            if (data.getOrderChannel() != model.getOrderChannel())
                                data.setCheck(false);
                        }
                        adapter.notifyDataSetChanged();
                        // orderChannel is not updated here, so a later getData marks entries by
                        // the channel from setSelectData, not by this tap.
                        selectModel = model;
                    }
                });

                tvName.setText(model.getOrderChannelName());
            }
        };
        recyclerView.setAdapter(adapter);
        RecyclerViewUtil.setVerticalListLayout(recyclerView, 0);

    }

    public static ExpressSheetDialog BuildDialog(Context context) {
        View view = View.inflate(context, R.layout.settlement_order_express_sheet_dialog, null);
        ExpressSheetDialog dialogView = new ExpressSheetDialog(context, R.style.DialogThemeDefalut, view);
        dialogView.setAnimation(R.style.AlphaAnim);
        dialogView.setGravity(Gravity.BOTTOM);
        return dialogView;
    }

    public ExpressSheetDialog getData() {
        // Runs asynchronously and returns this at once, so it can be chained with setCallBack and
        // setSelectData.
        DataMiner dm = ZData.create(SettlementOrderMiners.class).getExpressSheet(new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(final DataMiner dataMiner) {
                // The result is handled in a Runnable passed to TaskUtil.runOnUiThread, because it
                // changes the adapter and its views.
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        final ExpressSheetMainModel responseData = ((SettlementOrderMiners.ExpressSheetMainEntity) (dataMiner.getData())).getResponseData();
                        // A null response or an empty list leaves the adapter, the selection and
                        // the callback untouched.
                        if (responseData != null && ListUtil.isNotEmpty(responseData.getFace_bill_list())) {
                            for (ExpressSheetModel model : responseData.getFace_bill_list()) {
                                // Only matching entries are set checked; the others keep their own
                                // flag. If several entries share the channel, all are checked and
                                // selectModel ends as the last of them. While orderChannel is
                                // still 0, only entries with channel 0 match.
                                if (model != null && model.getOrderChannel() == orderChannel) {
                                    model.setCheck(true);
                                    selectModel = model;
                                }

                            }
                            adapter.dataSetAndNotify(responseData.getFace_bill_list());

                            if (mIExpressSheetSelectCallBack != null) {
                                mIExpressSheetSelectCallBack.onExpressSheetDataCallBack(responseData.getFace_bill_list());
                            }
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                // Errors leave the list and the selection as they were.
                return false;
            }
        });
        dm.setShowLoading(false);
        dm.execute();
        return this;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_ok) {
            // Confirm dismisses even when nothing is selected or no callback is set; the callback
            // fires only with a non-null selection.
            if (mIExpressSheetSelectCallBack != null && selectModel != null) {
                mIExpressSheetSelectCallBack.onExpressSheetSelectCallBack(selectModel);
            }
            dismiss();
        } else if (id == R.id.iv_close) {
            dismiss();
        }
    }

    public ExpressSheetDialog setCallBack(IExpressSheetSelectCallBack mIExpressSheetSelectCallBack) {
        this.mIExpressSheetSelectCallBack = mIExpressSheetSelectCallBack;
        return this;
    }

    public ExpressSheetDialog setSelectData(long orderChannel) {
        // Before getData has filled the adapter, this only records orderChannel; after that, it
        // rewrites every check flag. Example: with entries on channels 1, 2 and 3,
        // setSelectData(2) leaves only channel 2 checked and selected. If no entry matches, all of
        // them end up unchecked, but selectModel keeps its earlier value.
        if (adapter != null && ListUtil.isNotEmpty(adapter.dataGetAll())) {
            for (ExpressSheetModel model : adapter.dataGetAll()) {
                if (model != null) {
                    model.setCheck(model.getOrderChannel() == orderChannel);
                    if (model.getOrderChannel() == orderChannel) {
                        selectModel = model;
                    }
                }
            }
            adapter.notifyDataSetChanged();
        }
        this.orderChannel = orderChannel;
        return this;
    }
}
