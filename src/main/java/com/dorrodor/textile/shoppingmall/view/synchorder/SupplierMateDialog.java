/*
 * Shows a dialog for matching a supplier store and a price to one product, then sends that match
 * to the server. Typing in the store field runs a store search and shows the results in a pop-up
 * list. Picking a result sets `selectStore`, and the `fromItemClick` flag stops the text change
 * from that pick from clearing the selection or starting a new search. The price field is held to
 * at least 0.01 and at most two decimal places. Confirming posts one request built from the fields
 * set by `buildDialog`, then dismisses the dialog and calls the callback.
 */
package com.dorrodor.textile.shoppingmall.view.synchorder;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.synchorder.SearchStoreModel;
import com.dorrodor.textile.shoppingmall.model.synchorder.SupplierMateRequestModel;
import com.dorrodor.textile.shoppingmall.service.SynchOrderMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.NumberUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.setting.SettingManager;
import com.jalrator.textile.common.ui.dialog.DialogView;

import java.text.ParseException;
import java.util.ArrayList;

public class SupplierMateDialog extends DialogView implements View.OnClickListener {

    private TextView tvCancel;
    private TextView tvSure;
    private EditText etStore;
    private EditText etPrice;
    private View layout;
    private RelativeLayout rlStore;
    private ZRecyclerView mRcvSearchType;
    private RecyclerViewBaseAdapter adapter;
    private CallBack mCallBack;
    /**
     * Set just before an item click writes the store name into `etStore`, so that the store
     * watcher skips that one change. The watcher resets it to false after every change.
     */
    private boolean fromItemClick = false;
    /**
     * The store picked from the search results. It stays null while the user types freely, and
     * `sure` refuses to submit while it is null.
     */
    private SearchStoreModel.RecordsBean selectStore;
    /**
     * The id, platform type and product ids below are set only by `buildDialog` and are sent
     * unchanged in the matching request.
     */
    private long id;
    private String ecSpuId;
    private String ecSkuId;
    private TextView tvNoData;
    private int platType;

    protected SupplierMateDialog(Context context, int theme, View contentView) {
        super(context, theme, contentView);
        tvCancel = contentView.findViewById(R.id.tv_cancel);
        tvSure = contentView.findViewById(R.id.tv_sure);
        etStore = contentView.findViewById(R.id.et_store);
        etPrice = contentView.findViewById(R.id.et_price);
        layout = contentView.findViewById(R.id.layout);
        rlStore = contentView.findViewById(R.id.rl_store);
        mRcvSearchType = contentView.findViewById(R.id.rcv_search_type);
        tvNoData = contentView.findViewById(R.id.tv_no_data);

        layout.setOnClickListener(this);
        tvSure.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        rlStore.setOnClickListener(this);

        // On losing focus, trimmed text that parses below 0.01 is reset to 0.01. For example, "0"
        // or "0.001" becomes "0.01".
        etPrice.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (NumberUtil.parseDoubleOrZero(StringUtil.trimOrEmpty(etPrice.getText().toString())) < 0.01) {
                        etPrice.setText("0.01");
                    }
                }
            }
        });
        etPrice.addTextChangedListener(new TextWatcher() {

            private int deleteStart;
            private int deleteEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s == null) {
                    return;
                }
                String tempStr = StringUtil.trimOrEmpty(s.toString());
                // This only runs on text that contains a dot. Text without a dot is left as typed.
                if (!StringUtil.isBlank(tempStr) && tempStr.contains(".")) {
                    // A leading dot gets a "0" in front, so ".5" becomes "0.5". The `setText` call
                    // runs this watcher again on the new text, and `setSelection` moves the cursor
                    // back to the end.
                    if (s.toString().startsWith(".")) {
                        tempStr = "0" + tempStr;
                        etPrice.setText(tempStr);
                        etPrice.setSelection(etPrice.getText().length());
                        return;
                    }
                    int indexDot = tempStr.indexOf(".");
                    if (indexDot <= 0) {
                        return;
                    }
                    int len = tempStr.length();

                    // keep at most two decimal places
                    if (len - indexDot - 1 > 2) {
                        deleteStart = indexDot + 3;
                        deleteEnd = indexDot + 4;

                        s.delete(deleteStart, deleteEnd);
                    }
                }
            }
        });
        etStore.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s == null) {
                    return;
                }
                String keyword = s.toString();
                // Only real typing reaches this branch. It drops any earlier selection, so the
                // user must pick again from the new results.
                if (!fromItemClick) {
                    selectStore = null;
                    if (StringUtil.isNotEmpty(keyword)) {
                        // Searches for stores matching the keyword, asking for page 1 with up to
                        // 50 records. An empty keyword starts no search.
                        DataMiner searchDataMiner = ZData.create(SynchOrderMiners.class).getStoreList(keyword, 1, 50, new DataMiner.DataMinerObserver() {
                            @Override
                            public void onDataSuccess(DataMiner dataMiner) {
                                TaskUtil.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Drops a response that is out of date. This happens when
                                        // a store was picked after the search started, or when the
                                        // field text no longer equals the keyword this search was
                                        // sent for.
                                        if (selectStore != null || !keyword.equals(etStore.getText().toString())) {
                                            return;
                                        }
                                        SynchOrderMiners.SearchStoreEntity mData = (SynchOrderMiners.SearchStoreEntity) dataMiner.getData();

                                        ArrayList<SearchStoreModel.RecordsBean> temp = mData.getResponseData().getRecords();
                                        showSelectStore(temp);
                                        // Focus goes back to the store field so the user can keep
                                        // typing while the list is shown.
                                        etStore.requestFocus();
                                    }
                                });
                            }

                            @Override
                            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                                return false;
                            }
                        });
                        // The cache is turned off so each keyword search asks the server again.
                        searchDataMiner.setCacheEnabled(false);
                        searchDataMiner.start();
                    }
                }
                // Cleared on every change, so only the one change caused by an item click is
                // skipped.
                fromItemClick = false;
            }
        });
        adapter = new RecyclerViewBaseAdapter<SearchStoreModel.RecordsBean, SimpleViewHolder>() {

            @Override
            protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
                View view = View.inflate(parent.getContext(), R.layout.item_select_store, null);
                return new SimpleViewHolder(view);
            }

            @Override
            protected void onBindDataViewHolder(SimpleViewHolder holder, SearchStoreModel.RecordsBean records, int position) throws ParseException {
                TextView tvContent = ViewUtil.findView(holder.itemView, R.id.tv_content);
                tvContent.setText(records.getStoreName());
            }

        };
        adapter.setOnItemClickListener(new RecyclerViewBaseAdapter.OnItemClickListener<SearchStoreModel.RecordsBean>() {
            @Override
            public void onItemClick(View view, SearchStoreModel.RecordsBean data, int position) {
                // The flag is set before `setText` so that the watcher keeps `selectStore` and
                // does not start a search for the chosen name.
                fromItemClick = true;
                selectStore = data;
                if (selectStore != null) {
                    etStore.setText(selectStore.getStoreName());
                    etStore.setSelection(StringUtil.length(selectStore.getStoreName()));
                }
                rlStore.setVisibility(View.GONE);
            }
        });
        mRcvSearchType.setAdapter(adapter);
        // Lays the result list out vertically, using the highlight colour from resources.
        RecyclerViewUtil.setVerticalListLayout(mRcvSearchType, this.context.getResources().getColor(R.color.common_bg_highlight));
    }

    /**
     * 不需要回调可以传null
     */
    public static SupplierMateDialog buildDialog(Context context, long id, int platType, String ecSkuId, String ecSpuId, CallBack callBack) {

        // The callback and the product fields are set after the constructor has run. This is fine
        // because they are read only later, in click and response handlers.
        View contentView = View.inflate(context, R.layout.dialog_supplier_mate, null);
        SupplierMateDialog dialog = new SupplierMateDialog(context, R.style.DialogThemeDefalut, contentView);
        dialog.setAnimation(R.style.AlphaAnim);
        dialog.setGravity(Gravity.CENTER);
        dialog.mCallBack= callBack;
        dialog.id = id;
        dialog.ecSkuId = ecSkuId;
        dialog.ecSpuId= ecSpuId;
        dialog.platType = platType;
        return dialog;
    }

    /**
     * Always shows the result panel. A non-empty list replaces the adapter data and hides the
     * empty-state text. Otherwise the list is hidden and the empty-state text is shown, and the
     * adapter keeps its old data.
     */
    private void showSelectStore(ArrayList<SearchStoreModel.RecordsBean> temp) {
        rlStore.setVisibility(View.VISIBLE);
        if (ListUtil.isNotEmpty(temp)) {
            mRcvSearchType.setVisibility(View.VISIBLE);
            tvNoData.setVisibility(View.GONE);
            adapter.dataSetAndNotify(temp);
        } else {
            mRcvSearchType.setVisibility(View.GONE);
            tvNoData.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Checks run in order: first a store must be selected, then the trimmed price must be
     * non-empty. Each failure shows a toast and sends nothing.
     */
    private void sure() {
        String etPriceString = etPrice.getText().toString().trim();
        if (selectStore == null) {
            ToastUtil.show(context, "请先选择厂家!");
            return;
        }
        if (StringUtil.isEmpty(etPriceString)) {
            ToastUtil.show(context, "请先输入价格!");
            return;
        }
        ArrayMap<String, Object> vals = new ArrayMap<>();
        ArrayList<SupplierMateRequestModel> supplierMateRequestModels = new ArrayList<>();
        // The request holds a one-element list. The price is sent as the string the user typed.
        supplierMateRequestModels.add(new SupplierMateRequestModel(id, selectStore.getStoreId(), platType, etPriceString, ecSpuId, ecSkuId));
        vals.put("datas",supplierMateRequestModels);
        vals.put("erp_token", SettingManager.getString("erp_token"));
        DataMiner dataMiner = ZData.create(SynchOrderMiners.class).batchSupplierMatching(vals,new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                // The dialog is dismissed before the callback runs, and both happen on the UI
                // thread.
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        dismiss();

                       if (mCallBack!=null){
                           mCallBack.onSuccess();
                       }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                return false;
            }
        });
        dataMiner.setCacheEnabled(false);
        // The request is attached to the dialog's context before it starts.
        dataMiner.attachContext(context);
        dataMiner.start();
    }

    @Override
    public void onClick(View v) {
        int vid = v.getId();
        if (vid == R.id.tv_sure) {
            // Moving focus to the store field makes the price field lose focus first. Its focus
            // listener then raises a price below 0.01 to 0.01 before `sure` reads it.
            etStore.requestFocus();
            sure();
        } else if (vid == R.id.tv_cancel) {
            dismiss();
        } else if (vid == R.id.layout || vid == R.id.rl_store) {
            rlStore.setVisibility(View.GONE);
            if (selectStore == null) {
                etStore.setText("");
            }
        }
    }

    /**
     * Called once, after the matching request succeeds.
     */
    public interface CallBack {
        void onSuccess();
    }

}
