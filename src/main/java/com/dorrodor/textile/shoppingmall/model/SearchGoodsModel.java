/*
 * Wraps a single list of SearchGoods entries, which is null until assigned.
 */
package com.dorrodor.textile.shoppingmall.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class SearchGoodsModel implements BaseModel{
    public ArrayList<SearchGoods> goods_list;
}
