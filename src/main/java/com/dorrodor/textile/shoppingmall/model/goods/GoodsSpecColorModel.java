/*
 * Public-field holder for one color choice: image, titles, value id and prices as strings, a
 * checked flag, a BigDecimal total, a count, an int goods id and an image list.
 */
package com.dorrodor.textile.shoppingmall.model.goods;

import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;
import java.util.ArrayList;

public class GoodsSpecColorModel implements BaseModel{

    public String sp_image;
    public String goods_title;
    public String sp_title;
    public String sp_value_id;
    public String goods_price;
    public String goods_price_str;
    public boolean is_checked;
    public BigDecimal select_all_price;
    public int select_all_num;
    public int color_goods_id;
    public ArrayList<String> image_list;

}
