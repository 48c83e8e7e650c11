/*
 * Shows a pull-to-refresh, paged list of stores and what each store is allowed to do. Each row's
 * status colour and its single action button are chosen from the status and button_type values. In
 * select mode, tapping a row posts the store's name, id and logo on the event bus and closes the
 * host activity. Otherwise the "go empower" button opens a confirmation dialog, which builds a
 * state JSON, Base64-encodes it and opens the store's auth URL in an H5 page. Paging uses page as
 * the last loaded page and requestPage as the one in flight; a response commits requestPage to
 * page.
 */
package com.dorrodor.textile.shoppingmall.view.empowerstore;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.activities.EmpowerStoreSettingActivity;
import com.dorrodor.textile.shoppingmall.events.SelectEmpowerStoreEvent;
import com.dorrodor.textile.shoppingmall.model.empowerstore.EmpowerStoreListModel;
import com.dorrodor.textile.shoppingmall.service.EmpowerStoreMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.data.ZJson;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.LoadingView;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.Logger;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.h5.H5Activity;
import com.jalrator.textile.common.loadingview.ZLoadingView;
import com.jalrator.textile.common.setting.SettingManager;
import com.jalrator.textile.common.tools.ColorUtil;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class EmpowerStoreListView extends PTRListDataView<EmpowerStoreListModel.EmpowerStoreModel> {
    /**
     * Last page that actually loaded; it moves forward only in getDataFromMiner.
     */
    private int page = 1;
    private int requestPage;
    private boolean hasMore;
    private boolean mDoSelect;

    public EmpowerStoreListView(Context context) {
        this(context,null);
    }

    public EmpowerStoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        asList(0);
    }

    @Override
    protected RecyclerViewBaseAdapter<EmpowerStoreListModel.EmpowerStoreModel, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<EmpowerStoreListModel.EmpowerStoreModel,SimpleViewHolder>(){

            @Override
            protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
                View view = View.inflate(parent.getContext(), R.layout.item_empower_store,null);
                return new SimpleViewHolder(view);
            }

            @Override
            protected void onBindDataViewHolder(SimpleViewHolder holder, EmpowerStoreListModel.EmpowerStoreModel data, int position) throws ParseException {
                ZImageView iv_store_icon = holder.itemView.findViewById(R.id.iv_store_icon);
                LinearLayout ll_content = holder.itemView.findViewById(R.id.ll_content);
                TextView tv_store_name = holder.itemView.findViewById(R.id.tv_store_name);
                TextView tv_empower_status = holder.itemView.findViewById(R.id.tv_empower_status);
                TextView tv_go_empower = holder.itemView.findViewById(R.id.tv_go_empower);
                TextView tv_not_go_empower = holder.itemView.findViewById(R.id.tv_not_go_empower);
                View ll_btn = holder.itemView.findViewById(R.id.ll_btn);
                TextView tv_setting_store = holder.itemView.findViewById(R.id.tv_setting_store);

                iv_store_icon.load(data.getLogo());
                tv_store_name.setText(data.getStoreName());
                tv_empower_status.setText(data.getStatus_str());
                // Status 1 and status 3 each get their own colour, and every other status gets the
                // third colour.
                if (data.getStatus() == 1){
                    tv_empower_status.setTextColor(ColorUtil.parseColorOrBlack("#05C46D"));
                }else if (data.getStatus() == 3){
                    tv_empower_status.setTextColor(ColorUtil.parseColorOrBlack("#999999"));
                }else {
                    tv_empower_status.setTextColor(ColorUtil.parseColorOrBlack("#FF4354"));
                }

                // Select mode removes the whole button row. Otherwise button_type 0 hides the row
                // but keeps its space (INVISIBLE), and any other type shows it.
                if (mDoSelect){//选择模式去掉状态显示
                    ll_btn.setVisibility(View.GONE);
                }else {
                    ll_btn.setVisibility(data.getButton_type() == 0? View.INVISIBLE:View.VISIBLE);
                }
                // Types 1, 2 and 3 each show exactly one button; for example, type 2 shows only
                // tv_go_empower. Type 0 or an unknown type shows none.
                tv_setting_store.setVisibility(data.getButton_type() == 1? View.VISIBLE:View.GONE);
                tv_go_empower.setVisibility(data.getButton_type() == 2? View.VISIBLE:View.GONE);
                tv_not_go_empower.setVisibility(data.getButton_type() == 3? View.VISIBLE:View.GONE);
                // In select mode the row background is not set here, so it keeps the layout's own
                // drawable.
                if (!mDoSelect) {
                    ll_content.setBackgroundResource(data.getButton_type() == 3 ? R.drawable.shape_rectangle_0000_8_solid_f5f5f5 : R.drawable.shape_rectangle_0000_8_solid_ffffff);
                }

                // Listeners are set again on every bind so a recycled holder acts on the row it
                // now shows, not on an earlier one.
                tv_go_empower.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goEmpower(data);
                    }
                });
                tv_setting_store.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getContext().startActivity(EmpowerStoreSettingActivity.getIntent(getContext(),data.getId()));
                    }
                });
                ll_content.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Select mode assumes the view's context is an Activity, since it casts
                        // the context to finish it right after posting the event.
                        if (mDoSelect){
                            SelectEmpowerStoreEvent selectEmpowerStoreEvent = new SelectEmpowerStoreEvent(data.getStoreName(), data.getId(), data.getLogo());
                            EventBus.getDefault().post(selectEmpowerStoreEvent);
                            ((Activity)getContext()).finish();
                        }else {
                            // Outside select mode, a tap on the row does something only for type
                            // 3, which shows a toast.
                            if (data.getButton_type() == 3){
                                ToastUtil.show(((RecyclerView.ViewHolder) holder).itemView.getContext(), "功能待开放中");
                            }

                        }
                    }
                });

            }
        };
    }

    /**
     * Kept in a field so the dialog callbacks can dismiss it; each goEmpower call replaces it with
     * a new dialog.
     */
    private EmpowerStoreSureDialog mEmpowerStoreSureDialog;

    private  void goEmpower(EmpowerStoreListModel.EmpowerStoreModel data){
        mEmpowerStoreSureDialog = EmpowerStoreSureDialog.BuildDialog(getContext(), new EmpowerStoreSureDialog.CallBack() {
            @Override
            public void onGoBuy() {
                getContext().startActivity(H5Activity.getIntent(getContext(), "http://m.shop.example/amongapp?guide=1", "授权"));
                mEmpowerStoreSureDialog.dismiss();
            }

            @Override
            public void onGoEmpower(int spdFlag) {
                // spdFlag is put into the map that getState returns, and the whole map is then
                // serialised to JSON.
                HashMap<String, Object> state = data.getState();
                state.put("spdFlag",spdFlag);
                String stateStr = ZJson.toJson(state);
                Logger.debug("EmpowerStoreListView","stateStr  " + stateStr );
                // Both branches Base64-encode the JSON bytes in the platform default charset. Type
                // 8 appends the encoded text directly to auth_url. Every other type adds it as a
                // state parameter, so for example "…?a=1" becomes "…?a=1&state=<encoded>".
                if (data.getType() == 8){//type 8: state is appended to the url without a parameter name
                    String encodedString = Base64.encodeToString(stateStr.getBytes(), Base64.DEFAULT);
                    Logger.debug("EmpowerStoreListView","encodedString  " + encodedString);
                    String url = data.getAuth_url()+encodedString;
                    Logger.debug("EmpowerStoreListView","url  " + url);
                    getContext().startActivity(H5Activity.getIntent(getContext(), url) );
                }else {
                    String encodedString = Base64.encodeToString(stateStr.getBytes(), Base64.DEFAULT);
                    Logger.debug("EmpowerStoreListView","encodedString  " + encodedString);
                    String url = data.getAuth_url()+"&state="+encodedString;
                    Logger.debug("EmpowerStoreListView","url  " + url);
                    getContext().startActivity(H5Activity.getIntent(getContext(), url) );
                }
                mEmpowerStoreSureDialog.dismiss();
            }
        });

        mEmpowerStoreSureDialog.show();
    }


    @Override
    protected ArrayList<EmpowerStoreListModel.EmpowerStoreModel> getDataFromMiner(DataMiner dataMiner) {
        // page advances only when a response arrives; after a failed load-more, page is unchanged
        // and the next load-more asks for the same page again.
        page = requestPage;
        EmpowerStoreListModel responseData = ((EmpowerStoreMiners.GetEcStoreListEntity) dataMiner.getEntity()).getResponseData();
        // The page size is 10, so a full page means more may follow. For example, 10 rows set
        // hasMore to true and 7 rows set it to false. If the last page has exactly 10 rows, one
        // more request is made, and it returns fewer.
        if (ListUtil.size(responseData.getData())<10){
            hasMore = false;
        }else {
            hasMore = true;
        }
        return responseData.getData();
    }

    /**
     * Ignores the data it is given and uses the flag that the last response set.
     */
    @Override
    protected boolean hasMoreData(ArrayList<EmpowerStoreListModel.EmpowerStoreModel> data) {
        return hasMore;
    }

    @Override
    protected LoadingView createLoadingView(Context context) {
        return new ZLoadingView(context, "还没有授权店铺呢～", R.mipmap.icon_empower_store_empty,R.mipmap.icon_empower_store_empty);
    }


    @Override
    protected DataMiner createRefreshDataMiner(DataMiner.DataMinerObserver callback) {
        // Refresh restarts at page 1, so the first load-more asks for page 2. The page size of 10 must match the check in getDataFromMiner.
        page = 1;
        requestPage = 1;
        // Both miners use the stored erp_token and turn off the miner's own loading display.
        DataMiner dataMiner = ZData.create(EmpowerStoreMiners.class).getEcStoreList(page, 10, SettingManager.getString("erp_token"),callback);
        dataMiner.setShowLoading(false);
        return dataMiner;
    }

    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver callback) {
        // Only requestPage moves here; page stays on the last loaded page until the response is
        // handled.
        requestPage = page + 1;
        DataMiner dataMiner = ZData.create(EmpowerStoreMiners.class).getEcStoreList(requestPage, 10, SettingManager.getString("erp_token"),callback);
        dataMiner.setShowLoading(false);
        return dataMiner;
    }

    /**
     * Rows bound after this call use the new mode; rows already on screen change only when they
     * are bound again.
     */
    public void setDoSelect(boolean DoSelect) {
        mDoSelect = DoSelect;
    }
}
