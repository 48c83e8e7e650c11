/*
 * Wraps a list of Goods under datas; getDatas returns null until setDatas is called.
 */
package com.dorrodor.textile.shoppingmall.model.goods;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class GoodsModel implements BaseModel {

    private ArrayList<Goods> datas;

    public ArrayList<Goods> getDatas() {
        return datas;
    }

    public void setDatas(ArrayList<Goods> datas) {
        this.datas = datas;
    }
}
