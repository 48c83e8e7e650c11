package com.dorrodor.textile.shoppingmall.model.goods;

import java.util.ArrayList;

public class GoodsModel {

    private ArrayList<Goods> datas;

    public ArrayList<Goods> getDatas() {
        return datas;
    }

    public void setDatas(ArrayList<Goods> datas) {
        this.datas = datas;
    }
}
