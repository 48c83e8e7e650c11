/*
 * Describes one promotion entry as four strings: a description, a link, a picture and goods_ids.
 * Each starts as null and the getters return it unchanged.
 */
package com.dorrodor.textile.shoppingmall.model.home;

import com.jalrator.textile.common.model.BaseModel;

public class HotKeywordsAdv implements BaseModel{

    private String desc;
    private String url;
    private String pic;
    /**
     * One String; no splitting happens here, so a reader that needs separate ids must parse it.
     */
    private String goods_ids;

    public String getDesc() {
        return desc;
    }

    public String getUrl() {
        return url;
    }

    public String getPic() {
        return pic;
    }

    public String getGoods_ids() {
        return goods_ids;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setGoods_ids(String goods_ids) {
        this.goods_ids = goods_ids;
    }
}
