/*
 * Fragment that shows the "new products" goods list and keeps one shared request-parameter map,
 * mParam, that drives every page load. initParam fills mParam from the fragment arguments and from
 * a stored "abscale" value that alternates between "1" and "2" on each use. initData wires the
 * list view to this fragment and starts loading the category filters. The list view then calls
 * createRefreshMiner for each page. The sort bar, the time selector and the category popup each
 * overwrite keys in mParam and then trigger a refresh, so they all share the same map.
 */
package com.dorrodor.textile.shoppingmall.view.newproduct;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.collection.ArrayMap;

import butterknife.BindView;

import com.sobot.chat.utils.SharedPreferencesUtil;
import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.R2;
import com.dorrodor.textile.shoppingmall.model.CategoryDataModel;
import com.dorrodor.textile.shoppingmall.model.CategoryModel;
import com.dorrodor.textile.shoppingmall.service.GoodsMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.textile.common.activity.BaseFragment;
import com.jalrator.textile.common.setting.SettingManager;

import java.util.ArrayList;

/***
 新品首发
 ***/

public class NewProductFragment extends BaseFragment implements GoodsListOrderBar2.OnOrderCallBack, NewProductListView.MinerProvider {

    /**
     * Argument keys read by initParam; TIMEKEY below belongs to the same set.
     */
    private static final String KEY_GC_ID = "param_gcid";
    private static final String IS_TODAY_NEW = "param_is_todaynew";
    @BindView(R2.id.rv_goods_list)
    NewProductListView rvGoodsList;

    String gcId; //分类ID
    private NewProductPopup mSearchTypePopupWindow;
    CategoryModel mSelectFilter; //选择的分类筛选对象
    /**
     * Settings key whose stored value alternates between "1" and "2".
     */
    private final String AB_SCALE_KEY = "abscaleKey";
    /**
     * Shared by every request; callbacks change entries in place, so later loads pick up the
     * changes.
     */
    ArrayMap<String,String> mParam=new ArrayMap<>();
    /**
     * Default values, used unless initParam finds other values in the arguments.
     */
    String is_todaynew="1"; //是否是新品
    String timekey="3";    //时间分类
    ArrayList<CategoryModel> subitems;
    private static final String TIMEKEY = "param_timekey";
    private String abscale;


    public static NewProductFragment newInstance(Bundle extras) {
        NewProductFragment fragment = new NewProductFragment();
        if (extras != null) {
            fragment.setArguments(extras);
        }
        return fragment;
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_new_product;
    }

    @Override
    public ArrayMap<String, String> getParameters() {
        // The map is rebuilt only when it is empty. Once initParam has filled it, the existing map
        // is returned unchanged and the setting is not toggled again. Example: a stored "1" is
        // sent as "1", and "2" is stored for next time.
        if (mParam == null || mParam.isEmpty()) {
            mParam = new ArrayMap<>();
            abscale = SettingManager.getStringWithDefault(AB_SCALE_KEY, "1");

            // the stored value is toggled for the next time; the current value is sent
            if( StringUtil.equalsNullSafe("1",abscale)){
                SettingManager.putString(AB_SCALE_KEY,"2");
            }else{
                SettingManager.putString(AB_SCALE_KEY,"1");
            }
            mParam.put("abscale", abscale);
            mParam.put("orderkey", "goods_common.goods_addtime");
            mParam.put("gc_id", gcId);
            mParam.put("is_todaynew",is_todaynew);
            mParam.put("timekey",timekey);
        }
        return mParam;
    }


    @Override
    public void initData() {
        // Must come before loading starts, because the list gets its parameters and its miners
        // through this provider.
        rvGoodsList.setProvider(this);

        getGoodsFilter();

        rvGoodsList.setShowAdv(true);


        rvGoodsList.setOnRefreshListener(new NewProductListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh flips the value in the field and in mParam. For example, "2"
                // becomes "1", and "1" is also stored.
                onAbscale();
            }
        });
        rvGoodsList.setFilterViewOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFilterView(v);
            }
        });

        rvGoodsList.setOnOrderCallBack(this);
        rvGoodsList.setHasHeader(true);

    }



    @Override
    public void initParam(Bundle extras) {

        abscale = SettingManager.getStringWithDefault(AB_SCALE_KEY, "1");

        // the stored value is toggled for the next time; the current value is sent
        if( StringUtil.equalsNullSafe("1",abscale)){
            SettingManager.putString(AB_SCALE_KEY,"2");
        }else{
            SettingManager.putString(AB_SCALE_KEY,"1");
        }
        mParam.put("abscale", abscale);
        mParam.put("orderkey", "goods_common.goods_addtime");

        // The extras are dereferenced directly, so the fragment expects a non-null arguments
        // Bundle.
        gcId = extras.getString(KEY_GC_ID, "");
        is_todaynew = extras.getString(IS_TODAY_NEW, "1");
        timekey = extras.getString(TIMEKEY, "3");
        // The time key is also saved to shared preferences under "PARAM_TIMEKEY".
        SharedPreferencesUtil.saveStringData(getActivity(), "PARAM_TIMEKEY", timekey);
        mParam.put("gc_id", gcId);
        mParam.put("is_todaynew",is_todaynew);
        mParam.put("timekey",timekey);
    }

    @Override
    public void onVisibleFirst() {
        rvGoodsList.startLoad();
    }

    @Override
    public void onDestroyView() {
        rvGoodsList.onDestroy();
        super.onDestroyView();
    }

    @Override
    public DataMiner createRefreshMiner(int page, DataMiner.DataMinerObserver observer) {
        // Requests pages of 60 items. The shared mParam map itself is passed, not a copy.
        DataMiner dataMiner = ZData.create(GoodsMiners.class).getNewProductGoods(page, 60, mParam, observer);
        dataMiner.setShowLoading(false);
        return dataMiner;
    }
    @Override
    public void onCallBack(String key, String order) {
        // Replaces the sort field and direction, then refreshes with strategy 0.
        mParam.put("orderkey", key);
        mParam.put("order", order);
        refreshGoodsList(false);
    }

    void openFilterView(View v) {

        // The popup is created once and reused on later opens.
        if (mSearchTypePopupWindow == null) {
            mSearchTypePopupWindow = new NewProductPopup(getActivity());
            mSearchTypePopupWindow.setData(subitems);
        }
        // The listener is replaced on every open. The category list is handed over when the
        // popup is first created and again when the categories finish loading.
        mSearchTypePopupWindow.setOnItemClickListener(new NewProductPopup.OnItemClickListener() {
            @Override
            public void onItemClick(View v, CategoryModel filter, String invoiceType,String is_car) {
                mSelectFilter = filter;
                SharedPreferencesUtil.saveStringData(getActivity(), "SELECTFILTER_GC_ID", mSelectFilter.gc_id);
                gcId = filter.gc_id;
                // The synthetic "全部" (all) entry counts as no filter. Each non-empty invoice or
                // stock option adds one. Example: a real category plus an invoice type, with
                // is_car empty, gives a count of 2.
                int filterCount = "全部".equals(filter.gc_name) ? 0 : 1;
                //分类
                mParam.put("gc_id", gcId);
                //发票
                if (StringUtil.isNotEmpty(invoiceType)) {
                    ++filterCount;
                    mParam.put("invoice_type", invoiceType);
                }else{
                    // An empty string is stored rather than the key being removed, so a choice
                    // made earlier is cleared.
                    mParam.put("invoice_type", "");
                }
                //现货
                if (StringUtil.isNotEmpty(is_car)) {
                    ++filterCount;
                    mParam.put("is_car",is_car);
                }else{
                    mParam.put("is_car","");
                }

                rvGoodsList.setFilterStatus(mSelectFilter.gc_name, filterCount);
                refreshGoodsList(false);
            }
        });

        mSearchTypePopupWindow.show(v);
    }

    @Override
    public void onNewProductsTime(String time) {
        mParam.put("timekey", time);
        refreshGoodsList(false);
    }

    private void onAbscale(){

        // Flips the in-memory value and does not read the setting again, then stores the result.
        if( StringUtil.equalsNullSafe("1",abscale)){
            abscale = "2";
        }else{
            abscale = "1";
        }
        SettingManager.putString(AB_SCALE_KEY,abscale);
        mParam.put("abscale", abscale);
    }

    private void getGoodsFilter() {

        // Sent with no parameters, so the full category list is requested.
        ArrayMap<String, String> arrayMap = new ArrayMap<>();

        DataMiner dataMiner = ZData.create(GoodsMiners.class).getGoodsFilters2(arrayMap, new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {

                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
                return false;
            }

            @Override
            public void onDataSuccess(DataMiner miner) {
                CategoryDataModel dataModel = ((GoodsMiners.GoodsFilterEntity2) miner.getData()).getResponseData();
                // An "全部" entry with no gc_id is placed first and is checked by default.
                subitems = new ArrayList<>();
                mSelectFilter = new CategoryModel();
                mSelectFilter.checked = true;
                mSelectFilter.gc_name = "全部";
                subitems.add(mSelectFilter);

                if (ListUtil.isNotEmpty(dataModel.cates)) {
                    subitems.addAll(dataModel.cates);
                }

                // If the category id from the arguments matches a loaded category, that category
                // becomes the selection and every other entry is unchecked. If nothing matches,
                // all entries are unchecked, but the "全部" entry stays selected.
                if (!TextUtils.isEmpty(gcId)) {
                    for (CategoryModel model : subitems) {
                        if (TextUtils.equals(gcId, model.gc_id)) {
                            model.checked = true;
                            mSelectFilter = model;
                        } else {
                            model.checked = false;
                        }
                    }
                }

                // View changes are posted to the UI thread; the list itself was built inside the
                // data callback.
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int filterCount = "全部".equals(mSelectFilter.gc_name) ? 0 : 1;
                        rvGoodsList.setFilterStatus(mSelectFilter.gc_name, filterCount);
                        // If the popup does not exist yet, openFilterView passes subitems to it
                        // when it is created.
                        if (mSearchTypePopupWindow != null) {
                            mSearchTypePopupWindow.setData(subitems);
                        }
                    }
                });


            }
        });
        dataMiner.setShowLoading(false);
        dataMiner.start();
    }

    private void refreshGoodsList(boolean resetData) {
        // A true resetData maps to strategy 1 and false maps to 0; every caller shown here passes
        // false.
        int strategy = resetData ? 1 : 0;
        rvGoodsList.setRefreshStrategy(strategy);
        rvGoodsList.refreshWithLoadingMessage();
    }

}
