/*
 * Groups the spec data for one goods item: a list of color entries, a map from string keys to
 * lists of size entries, and an int spec type. Getters and setters pass the collections by
 * reference and never copy them.
 */
package com.dorrodor.textile.shoppingmall.model.goods;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;
import java.util.HashMap;

public class GoodsSpecAllModel implements BaseModel {

    private ArrayList<GoodsSpecColorModel> goodsSpecColor;
    /**
     * Each key leads to its own list of size models, and the setter stores the caller's map
     * itself.
     */
    private HashMap<String, ArrayList<GoodsSpecSizeModel>> goodsSpecSizeMap;

    private int specType;

    public ArrayList<GoodsSpecColorModel> getGoodsSpecColor() {
        return goodsSpecColor;
    }

    public HashMap<String, ArrayList<GoodsSpecSizeModel>> getGoodsSpecSizeMap() {
        return goodsSpecSizeMap;
    }

    public int getSpecType() {
        return specType;
    }

    public void setGoodsSpecColor(ArrayList<GoodsSpecColorModel> goodsSpecColor) {
        this.goodsSpecColor = goodsSpecColor;
    }

    public void setGoodsSpecSizeMap(HashMap<String, ArrayList<GoodsSpecSizeModel>> goodsSpecSizeMap) {
        this.goodsSpecSizeMap = goodsSpecSizeMap;
    }

    public void setSpecType(int specType) {
        this.specType = specType;
    }

}
