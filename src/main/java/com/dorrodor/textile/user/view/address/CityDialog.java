/*
 * Shows a bottom-anchored dialog with three linked wheels for choosing a province, city and area,
 * and hands the chosen entities to a Callback. Data arrives by one of two routes: loadData fetches
 * flat id lists and a name map that changeData turns into an AreaEntity tree off the UI thread,
 * while loadDataNew receives a ready tree. Either route stores the tree in dataArray and calls
 * initData on the UI thread, which fills the wheels, starts them at the ids given to setInitCity,
 * and wires the wheel and button listeners. setDismissArea and setInitCity only take effect
 * through a later initData run.
 */
package com.dorrodor.textile.user.view.address;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.model.address.AreaBean;
import com.dorrodor.textile.user.model.address.AreaEntity;
import com.dorrodor.textile.user.service.AddressMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.loopview.LoopListener;
import com.jalrator.android.framework.ui.loopview.LoopView;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.ui.dialog.DialogView;

import java.util.ArrayList;

public class CityDialog extends DialogView {
    
    /**
     * When true, initData hides the third wheel, so it must be set before the data is shown.
     */
    private boolean dismissArea = false;
    
    /**
     * Province tree currently shown; also reused by setInitCity to redraw with new starting ids.
     */
    ArrayList<AreaEntity> dataArray;
    
    private CityDialog.Callback callback;
    
    /**
     * Ids the wheels start on; an id with no match falls back to the first entry.
     */
    private String initProvinceId;
    private String initCityId;
    private String initAreaId;
    
    public CityDialog(Context context) {
        super(context, R.style.DialogThemeDefalut, R.layout.view_city_picker);
        setAnimation(R.style.BottomToTopAnim);
        setGravity(Gravity.BOTTOM);
    }
    
    /**
     * Runs on a background thread from loadData. area_list maps a parent id to its child ids, with
     * key "0" holding the provinces, and arae_name maps any id to its display name.
     */
    private void changeData(AreaBean data) {
        if (data == null || data.area_list == null || data.arae_name == null) {
            ToastUtil.show(getView().getContext(), "加载数据失败");
            return;
        }
        // The tree is built in a local list and published on the UI thread. An empty province
        // list replaces dataArray with an empty list, so nothing is shown.
        final ArrayList<AreaEntity> list = new ArrayList<>();
        ArrayList<String> provinceList = data.area_list.get("0");
        if (ListUtil.isEmpty(provinceList)) {
            dataArray = list;
            return;
        }
        // provinces without cities and cities without areas are left out
        for (String province : provinceList) {
            AreaEntity model = new AreaEntity();
            // index is taken from the size just before the add, and skipped entries are never
            // added, so it always equals the entity's position in its parent list.
            model.index = list.size();
            model.id = province;
            model.name = data.arae_name.get(province);
            model.setSubList(new ArrayList<AreaEntity>());
            
            ArrayList<String> cityIdList = data.area_list.get(province);
            if(ListUtil.isEmpty(cityIdList)){
                continue;
            }
            for (String cityId : cityIdList) {
                AreaEntity cityModel = new AreaEntity();
                cityModel.index = model.getSubList().size();
                cityModel.id = cityId;
                cityModel.name = data.arae_name.get(cityId);
                cityModel.setSubList(new ArrayList<AreaEntity>());
                
                ArrayList<String> areaList = data.area_list.get(cityId);
                
                if (ListUtil.isEmpty(areaList)){
                    continue;
                }
                for (String areaId : areaList) {
                    AreaEntity areaModel = new AreaEntity();
                    areaModel.index = cityModel.getSubList().size();
                    areaModel.id = areaId;
                    areaModel.name = data.arae_name.get(areaId);
                    cityModel.getSubList().add(areaModel);
                }
                model.getSubList().add(cityModel);
            }
            list.add(model);
        }
        TaskUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // dataArray is assigned on the UI thread, the same thread initData and the
                // listeners read it on.
                initData(dataArray = list);
            }
        });
        
    }
    
    /**
     * Linear scan returning the first position whose id matches, or 0 when nothing matches or the
     * list is empty, so a stale or missing id selects the first entry instead of failing. Example:
     * id of the third province gives 2.
     */
    private int indexOfArray(ArrayList<AreaEntity> array, String id) {
        int size = ListUtil.size(array);
        for (int i = 0; i < size; i++) {
            AreaEntity area = array.get(i);
            if (StringUtil.equalsNullSafe(area.id, id)) {
                return i;
            }
        }
        return 0;
    }
    
    /**
     * Does nothing on a null or empty list, which is how setInitCity behaves before any data has
     * loaded. Each wheel gets a copy of its list, so the wheels never hold the tree's own lists.
     */
    private void initData(final ArrayList<AreaEntity> data) {
        if (ListUtil.isEmpty(data)) {
            return;
        }
        final View view = getView();
        ViewUtil.findView(view, R.id.data_view).setVisibility(View.VISIBLE);
        final LoopView loop1 = (LoopView) ViewUtil.findView(view, R.id.loop1);
        final LoopView loop2 = (LoopView) ViewUtil.findView(view, R.id.loop2);
        final LoopView loop3 = (LoopView) ViewUtil.findView(view, R.id.loop3);
        if (dismissArea) {
            loop3.setVisibility(View.GONE);
        }
        loop1.setArrayList(new ArrayList<AreaEntity>(data));
        int indexProvince = indexOfArray(data, initProvinceId);
        loop1.setInitPosition(indexProvince);
        
        AreaEntity provinceModel = data.get(indexProvince);
        // loop2's tag records which province's cities are on the second wheel, and loop3's tag
        // which city's areas are on the third; the listeners compare against them by identity.
        loop2.setTag(provinceModel);
        if(ListUtil.isNotEmpty(provinceModel.getSubList())){
            loop2.setArrayList(new ArrayList<AreaEntity>(provinceModel.getSubList()));
            int indexCity = indexOfArray(provinceModel.getSubList(), initCityId);
            loop2.setInitPosition(indexCity);
            
            // indexCity is a valid position here because the sub list is not empty and
            // indexOfArray returns either a match or 0.
            final  AreaEntity cityModel = provinceModel.getSubList().get(indexCity);
            if(ListUtil.isNotEmpty(cityModel.getSubList())){
                loop3.setArrayList(new ArrayList<AreaEntity>(cityModel.getSubList()));
                loop3.setInitPosition(indexOfArray(cityModel.getSubList(), initAreaId));
            }else {
                loop3.setArrayList(new ArrayList<AreaEntity>());
            }
        }else {
            loop2.setArrayList(new ArrayList<AreaEntity>());
            loop3.setArrayList(new ArrayList<AreaEntity>());
        }
        
        loop1.setListener(new LoopListener() {
            @Override
            public void onItemSelect(int item) {
                AreaEntity oneModel = data.get(item);
                //上次已经选中
                if(loop2.getTag() == oneModel){
                    return;
                }
                loop2.setTag(oneModel);
                loop2.setArrayList(new ArrayList<AreaEntity>(oneModel.getSubList()));
                
                if(ListUtil.isNotEmpty(oneModel.getSubList())){
                    AreaEntity firstTwoModel = oneModel.getSubList().get(0);
                    // After a province change the third wheel shows the areas of that province's
                    // first city.
                    loop3.setTag(firstTwoModel);
                    loop3.setArrayList(new ArrayList<AreaEntity>(firstTwoModel.getSubList()));
                }else {
                    loop3.setTag(null);
                    loop3.setArrayList(new ArrayList<AreaEntity>());
                }
            }
        });
    
        // loop3's tag is not set by initData, so the first city selection always reloads the third
        // wheel.
        loop2.setListener(new LoopListener() {
            @Override
            public void onItemSelect(int item) {
                // Relies on loop2's tag, which initData always sets before this listener can fire.
                AreaEntity twoModel = ((AreaEntity)loop2.getTag()).getSubList().get(item);
                if(twoModel == loop3.getTag()){
                    return;
                }
                loop3.setTag(twoModel);
                loop3.setArrayList(new ArrayList<AreaEntity>(twoModel.getSubList()));
            }
        });
        
        ViewUtil.findView(view, R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        
        ViewUtil.findView(view, R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ListUtil.isEmpty(data)){
                    return;
                }
                try{
                    AreaEntity province = ListUtil.isNotEmpty(data)
                            ? data.get(loop1.getSelectedItem()) : null;
                    // Selected positions are checked against the current sub list sizes, so city
                    // or area come out null when a wheel is empty or its position is past the end;
                    // the callback must accept nulls for those two.
                    AreaEntity city = (province != null && ListUtil.size(province.getSubList()) > loop2.getSelectedItem())
                            ? province.getSubList().get(loop2.getSelectedItem()) : null;
                    AreaEntity area = (city != null && ListUtil.size(city.getSubList()) > loop3.getSelectedItem())
                            ? city.getSubList().get(loop3.getSelectedItem()) : null;
                    
                    if(callback != null){
                        callback.cityCallback(province, city, area);
                    }
                    // The dialog closes only after the callback returns; an exception thrown on
                    // the way is caught and leaves it open.
                    CityDialog.this.dismiss();
                }catch (Exception e){
                }
            }
        });
        
    }
    
    /**
     * Requests the "area_list" data; parsing is moved off the UI thread, and changeData posts the
     * result back.
     */
    public void loadData(){
        AddressMiners miners = ZData.create(AddressMiners.class);
        miners.getCityList("area_list", new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                final AddressMiners.CityEntity data = (AddressMiners.CityEntity) dataMiner.getData();
                TaskUtil.runInBackground(new Runnable() {
                    @Override
                    public void run() {
                        changeData(data.getResponseData());
                    }
                });
            }
            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                return false;
            }
        }).execute();
    }
    
    /**
     * The response is already an AreaEntity tree, so it is published straight on the UI thread; an
     * empty response leaves the current wheels untouched.
     */
    public void loadDataNew() {
        DataMiner miners = ZData.create(AddressMiners.class).getNewCityList(
                new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                final ArrayList<AreaEntity> model = ((AddressMiners.NewCityEntity) dataMiner.getData()).getResponseData();
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (ListUtil.isNotEmpty(model)) {
                            initData(dataArray = model);
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                return false;
            }
        });
        // Loading indicator is turned off before execute so the request runs without it.
        miners.setShowLoading(false);
        miners.execute();
    }
    
    public void setCallback(CityDialog.Callback callback) {
        this.callback = callback;
    }
    
    public void setDismissArea(boolean dismissArea) {
        this.dismissArea = dismissArea;
    }
    
    /**
     * Ids set before the data arrives are applied when it loads; set afterwards, they rebuild the
     * wheels at once from dataArray.
     */
    public void setInitCity(String initProvinceId, String initCityId, String initAreaId) {
        this.initProvinceId = initProvinceId;
        this.initCityId = initCityId;
        this.initAreaId = initAreaId;
        initData(dataArray);
    }
    
    public interface Callback {
        void cityCallback(AreaEntity provinceAreaEntity, AreaEntity cityAreaEntity, AreaEntity areaEntity);
    }
}
