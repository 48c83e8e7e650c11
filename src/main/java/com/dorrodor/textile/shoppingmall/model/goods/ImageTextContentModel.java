/*
 * Carries the image-text detail content that GoodsImageTextDetailesEncipherModel decodes: an info
 * string, a comment count and a list of attributes.
 */
package com.dorrodor.textile.shoppingmall.model.goods;

import com.jalrator.textile.common.model.BaseModel;

import java.util.List;

public class ImageTextContentModel implements BaseModel{

    private String info;
    private int comment_num;
    /**
     * Typed as List<Object>, so elements come back as whatever objects the parser builds and need
     * casting before use.
     */
    private List<Object> goods_attr;

    public int getComment_num() {
        return comment_num;
    }

    public List<Object> getGoods_attr() {
        return goods_attr;
    }

    public String getInfo() {
        return info;
    }

    public void setComment_num(int comment_num) {
        this.comment_num = comment_num;
    }

    public void setGoods_attr(List<Object> goods_attr) {
        this.goods_attr = goods_attr;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
