/*
 * Records one chosen spec value together with the category it belongs to, and matches itself
 * against GoodsSpec or NewGoodsSpecModel child entries by spec id alone.
 */
package com.dorrodor.textile.shoppingmall.model.goods;

import com.dorrodor.textile.shoppingmall.model.cart.newmodel.NewGoodsSpecModel;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.model.BaseModel;

public class GoodsSpecSelected implements BaseModel {

    public String categoryId;

    public int categoryIndex;

    public String categoryName;

    public String specId;

    public String specName;

    public boolean isColor;

    /**
     * Leaves every field at its default (null, 0 or false), for callers that fill the public
     * fields directly.
     */
    public GoodsSpecSelected() {

    }

    /**
     * Compares only specId with the spec's value id, so the category fields play no part, and a
     * null argument gives false. This is an overload taking a GoodsSpec, and Object.equals stays
     * as inherited.
     */
    public boolean equals(GoodsSpec goodsSpec) {

        boolean isEqual = false;

        if (goodsSpec != null) {

            isEqual = StringUtil.equalsNullSafe(specId, goodsSpec.getSpec_valueid());
        }

        return isEqual;
    }

    /**
     * isColor is not set here, so it stays false until it is assigned directly.
     */
    public GoodsSpecSelected(String categoryId, int categoryIndex, String categoryName,
                             String specId, String specName) {

        this.categoryId = categoryId;

        this.categoryIndex = categoryIndex;

        this.categoryName = categoryName;

        this.specId = specId;

        this.specName = specName;
    }

    /**
     * Follows the same rule as the GoodsSpec overload, matching specId against the child's
     * sp_value_id, and returns false for null.
     */
    public boolean equals(NewGoodsSpecModel.ParentSpecBean.ChildSpecBean childSpecBean) {

        boolean isEqual = false;

        if (childSpecBean != null) {

            isEqual = StringUtil.equalsNullSafe(specId, childSpecBean.getSp_value_id());
        }

        return isEqual;
    }

}
