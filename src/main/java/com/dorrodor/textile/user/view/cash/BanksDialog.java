/*
 * Shows a bottom-anchored dialog that lets the user pick a bank for a cash withdrawal, either by
 * tapping an entry in a vertical list or by typing a name and pressing confirm. The constructor
 * inflates the layout, sets up the list with a 5dp divider, and wires both paths to the same
 * DataCallback, which receives the bank name as a string before the dialog dismisses itself.
 * setData fills the list and can be called at any time after construction.
 */
package com.dorrodor.textile.user.view.cash;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrodor.textile.user.model.cash.CashBank;
import com.jalrator.android.framework.ui.recyclerview.ListDivider;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.R;
import com.jalrator.textile.common.ui.EditTextWithDelete;
import com.jalrator.textile.common.ui.dialog.DialogView;

import java.util.ArrayList;
import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * @description 提现添加银行卡
 */
public class BanksDialog extends DialogView {
    
    /**
     * Text field for a bank name that is not in the list.
     */
    private EditTextWithDelete editTextWithDelete;

    private DataCallback dataCallback;

    private RecyclerViewBaseAdapter adapter;
    private ZRecyclerView zRecyclerView;
    
    public BanksDialog(Context context) {
        super(context, R.style.DialogThemeDefalut, com.dorrodor.textile.user.R.layout.dialog_cash_banks);
        
        setAnimation(com.dorrodor.textile.user.R.style.BottomToTopAnim);
        setGravity(Gravity.BOTTOM);

        zRecyclerView = ViewUtil.findView(getView(),com.dorrodor.textile.user.R.id.rv_data);
        editTextWithDelete = ViewUtil.findView(getView(), com.dorrodor.textile.user.R.id.et_bank_name);
        RecyclerViewUtil.applyLinearLayout(zRecyclerView,LinearLayoutManager.VERTICAL,new ListDivider(this.context,
                LinearLayoutManager.VERTICAL,
                DensityUtil.dip2px(this.context,5.0F),
                this.context.getResources().getColor(com.dorrodor.textile.user.R.color.common_bg_dark)));

        ViewUtil.findView(getView(), com.dorrodor.textile.user.R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dataCallback!=null){
                    // Sends whatever text is in the field, including an empty string, and closes
                    // the dialog whether or not a callback is set.
                    dataCallback.callBack(editTextWithDelete.getText().toString());
                }
                dismiss();
            }
        });
        
        // Each row shows only the bank's name, and a tap on a row reports that name the same way
        // the confirm button reports typed text.
        adapter = new RecyclerViewBaseAdapter<CashBank,SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
                View view = View.inflate(parent.getContext(), com.dorrodor.textile.user.R.layout.item_cash_bank, null);
                return new SimpleViewHolder(view);
            }
            
            @Override
            protected void onBindDataViewHolder(SimpleViewHolder holder, CashBank dataObject, int position) {

                TextView textView = ViewUtil.findView(holder.itemView,com.dorrodor.textile.user.R.id.tv_name);
                textView.setText(dataObject.getBankName());
            }
        }.setOnItemClickListener(new RecyclerViewBaseAdapter.OnItemClickListener<CashBank>() {
            @Override
            public void onItemClick(View view, CashBank dataObject, int position) {
                if (dataCallback!=null){
                    dataCallback.callBack(dataObject.getBankName());
                }
                dismiss();
            }
        });
        zRecyclerView.setAdapter(adapter);
        // Row background selector is set after the adapter is attached to the list.
        adapter.setItemBgSelector(com.dorrodor.textile.user.R.drawable.ui_transparent_bg_selector);
    }
    
    /**
     * Static factory that only calls the constructor.
     */
    public static BanksDialog BulidDialog(Context context){
        return new BanksDialog(context);
    }

    /**
     * A null or empty list is ignored, so the rows already shown stay in place.
     */
    public void setData(ArrayList<CashBank> data) {
        if (ListUtil.isEmpty(data)){
            return;
        }
        adapter.dataSetAndNotify(data);
    }

    public void setDataCallback(DataCallback dataCallback) {
        this.dataCallback = dataCallback;
    }

    public interface DataCallback {
        void callBack(String content);
    }
}
