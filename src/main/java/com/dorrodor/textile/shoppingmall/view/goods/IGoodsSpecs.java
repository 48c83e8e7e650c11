/*
 * Contract for a spec selector: enable or disable options (optionally clearing selection), select
 * one, and read the current choice.
 */
package com.dorrodor.textile.shoppingmall.view.goods;

import com.dorrodor.textile.shoppingmall.model.goods.GoodsSpecSelected;
import com.dorrodor.textile.shoppingmall.model.goods.GoodsSpec;

public interface IGoodsSpecs {
    void enableSpec(GoodsSpec spec, boolean enable, boolean clearSelected);
    void selectSpec(GoodsSpec spec);
    GoodsSpecSelected getSelectSpec();
}
