/*
 * Sends two kinds of click-logging requests through HomeMiners from one shared instance: adv posts
 * an event that carries caller-supplied details as JSON, and iconClick posts a position. Each
 * request runs with loading and error display turned off, and its success callback is empty, so
 * the caller gets no feedback.
 */
package com.dorrodor.textile.shoppingmall;

import androidx.collection.ArrayMap;

import com.dorrodor.textile.shoppingmall.service.HomeMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.data.ZJson;

public class MyInitADVUtil {
    /**
     * Created eagerly when the class loads; the private constructor keeps this the only instance.
     */
    private static MyInitADVUtil myInitADVUtil = new MyInitADVUtil();

    private MyInitADVUtil(){}
    public static MyInitADVUtil getInstance(){
        return myInitADVUtil;
    }

    public void adv(ArrayMap<String,String> map){
        ArrayMap<String, String> requestParams = new ArrayMap<>();
        //广告点击
        requestParams.put("evt_name","广告点击率统计");
        requestParams.put("nosign","nodejs.sign.no");
        // The whole caller map is serialized into one JSON string under extInfo, next to the fixed
        // event name and the nosign value.
        requestParams.put("extInfo", ZJson.toJson(map));
        DataMiner miner = ZData.create(HomeMiners.class).postAddBpLog(requestParams, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {

            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                return false;
            }
        });
        // Both flags are set before start, so the request runs without loading or error display
        // from the moment it begins.
        miner.setShowLoading(false);
        miner.setShowError(false);
        miner.start();
    }

    public void iconClick(long position){
        DataMiner miner = ZData.create(HomeMiners.class).postIconClick(position, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {

            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                return false;
            }
        });
        miner.setShowLoading(false);
        miner.setShowError(false);
        miner.start();
    }
}
