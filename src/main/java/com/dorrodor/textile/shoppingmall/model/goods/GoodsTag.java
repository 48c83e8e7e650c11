/*
 * Describes one tag on a goods item: its name, three color strings, a link, and invoice data made
 * of an int type and two texts. Three constructors cover an empty tag, a name-only tag and a tag
 * with the invoice data. Any field a constructor does not set keeps its default: null for the
 * strings and 0 for invoice_type. Setters can change any field later without checks.
 */
package com.dorrodor.textile.shoppingmall.model.goods;

import com.jalrator.textile.common.model.BaseModel;

public class GoodsTag implements BaseModel {

    private String bgcolor;
    private String bordercolor;
    private String fontcolor;
    private String href;
    private String invoice_pp;
    /**
     * An int rather than a string, so an unset value reads as 0 and cannot be told apart from an
     * explicit 0.
     */
    private int invoice_type;
    private String invoice_zp;
    private String tagname;

    public GoodsTag() {
    }

    /**
     * Sets only the name; the colors, link and invoice fields stay at their defaults.
     */
    public GoodsTag(String tagname) {
        this.tagname = tagname;
    }

    /**
     * The invoice tag: invoice_type tells which invoices the goods offer, zp/pp are their texts.
     */
    public GoodsTag(String tagname, int invoice_type, String invoice_zp, String invoice_pp) {
        this.tagname = tagname;
        this.invoice_type = invoice_type;
        this.invoice_zp = invoice_zp;
        this.invoice_pp = invoice_pp;
    }

    public String getBgcolor() {
        return bgcolor;
    }

    public void setBgcolor(String bgcolor) {
        this.bgcolor = bgcolor;
    }

    public String getBordercolor() {
        return bordercolor;
    }

    public void setBordercolor(String bordercolor) {
        this.bordercolor = bordercolor;
    }

    public String getFontcolor() {
        return fontcolor;
    }

    public void setFontcolor(String fontcolor) {
        this.fontcolor = fontcolor;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public String getInvoice_pp() {
        return invoice_pp;
    }

    public void setInvoice_pp(String invoice_pp) {
        this.invoice_pp = invoice_pp;
    }

    public int getInvoice_type() {
        return invoice_type;
    }

    public void setInvoice_type(int invoice_type) {
        this.invoice_type = invoice_type;
    }

    public String getInvoice_zp() {
        return invoice_zp;
    }

    public void setInvoice_zp(String invoice_zp) {
        this.invoice_zp = invoice_zp;
    }

    public String getTagname() {
        return tagname;
    }

    public void setTagname(String tagname) {
        this.tagname = tagname;
    }
}
