/*
 * Holds one goods comment together with the goods and store it concerns. Every field is a String
 * except geval_image, a list, so the time and price stay as received text and no date or number
 * handling happens here.
 */
package com.dorrodor.textile.shoppingmall.model.comment;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class GoodsComment implements BaseModel {

    /**
     * The time is kept as text, so sorting comments by it compares strings unless it is parsed
     * first.
     */
    private String geval_addtime;
    private String geval_content;
    /**
     * Separate from geval_content, and may be null while the content is set.
     */
    private String geval_explain;
    private String geval_frommembername;
    private String geval_goodsimage;
    private String geval_goodsname;
    /**
     * Price as text, with no currency or decimal handling.
     */
    private String geval_goodsprice;
    /**
     * Null when no images were set. An empty list and null are different states, and a caller must
     * handle both.
     */
    private ArrayList<String> geval_image;
    private String geval_storename;

    public String getGeval_addtime() {
        return geval_addtime;
    }

    public void setGeval_addtime(String geval_addtime) {
        this.geval_addtime = geval_addtime;
    }

    public String getGeval_content() {
        return geval_content;
    }

    public void setGeval_content(String geval_content) {
        this.geval_content = geval_content;
    }

    public String getGeval_explain() {
        return geval_explain;
    }

    public void setGeval_explain(String geval_explain) {
        this.geval_explain = geval_explain;
    }

    public String getGeval_frommembername() {
        return geval_frommembername;
    }

    public void setGeval_frommembername(String geval_frommembername) {
        this.geval_frommembername = geval_frommembername;
    }

    public String getGeval_goodsimage() {
        return geval_goodsimage;
    }

    public void setGeval_goodsimage(String geval_goodsimage) {
        this.geval_goodsimage = geval_goodsimage;
    }

    public String getGeval_goodsname() {
        return geval_goodsname;
    }

    public void setGeval_goodsname(String geval_goodsname) {
        this.geval_goodsname = geval_goodsname;
    }

    public String getGeval_goodsprice() {
        return geval_goodsprice;
    }

    public void setGeval_goodsprice(String geval_goodsprice) {
        this.geval_goodsprice = geval_goodsprice;
    }

    /**
     * Returns the held list, not a copy, so adding to it changes this comment.
     */
    public ArrayList<String> getGeval_image() {
        return geval_image;
    }

    public void setGeval_image(ArrayList<String> geval_image) {
        this.geval_image = geval_image;
    }

    public String getGeval_storename() {
        return geval_storename;
    }

    public void setGeval_storename(String geval_storename) {
        this.geval_storename = geval_storename;
    }
}
