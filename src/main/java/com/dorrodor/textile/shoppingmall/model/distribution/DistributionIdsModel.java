/*
 * Wraps a single list of boxed Integer ids with an unchecked getter and setter. The list is null
 * until set, and its elements may be null.
 */
package com.dorrodor.textile.shoppingmall.model.distribution;

import com.jalrator.textile.common.model.BaseModel;

import java.util.List;

public class DistributionIdsModel implements BaseModel {

    private List<Integer> goods_common_ids;

    public List<Integer> getGoods_common_ids() {
        return goods_common_ids;
    }

    public void setGoods_common_ids(List<Integer> goods_common_ids) {
        this.goods_common_ids = goods_common_ids;
    }
}
