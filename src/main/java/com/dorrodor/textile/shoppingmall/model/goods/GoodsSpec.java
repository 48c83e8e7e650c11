/*
 * One selectable spec value, with its id, its display value and a checked flag held as a string.
 */
package com.dorrodor.textile.shoppingmall.model.goods;

import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.model.BaseModel;

public class GoodsSpec implements BaseModel {

    public String spec_valueid;

    public String spec_value;

    public String ischecked;

    public String getSpec_value() {

        return spec_value;
    }

    public String getSpec_valueid() {

        return spec_valueid;
    }

    /**
     * True only when ischecked is exactly the string "1"; any other text, such as "0" or "true",
     * counts as unchecked.
     */
    public boolean isChekced() {
        return StringUtil.equalsNullSafe(ischecked, "1");
    }

    public void setSpec_value(String spec_value) {

        this.spec_value = spec_value;
    }

    public void setSpec_valueid(String spec_valueid) {

        this.spec_valueid = spec_valueid;
    }
}
