/*
 * Collects a search keyword and extra string parameters, and normalises both so that blank or
 * empty input reads back as null instead of a value.
 */
package com.dorrodor.textile.shoppingmall.model.store;

import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.model.BaseModel;

import java.util.HashMap;

public class StoreSearchParam implements BaseModel {
    private String keyWord;
    private HashMap<String, String> paramMap;

    public String getKeyWord() {
        return StringUtil.isNotBlank(keyWord) ? keyWord : null;
    }

    public HashMap<String, String> getParamMap() {
        return paramMap != null && paramMap.size() > 0 ? paramMap : null;
    }

    /**
     * A blank key is ignored, though the map is still created. A blank value removes the key, so
     * putParam("sort", "") drops an earlier sort entry.
     */
    public void putParam(String key, String value) {
        if (paramMap == null) {
            paramMap = new HashMap<>();
        }
        if (StringUtil.isNotBlank(key)) {
            if (StringUtil.isNotBlank(value)) {
                paramMap.put(key, value);
            } else {
                paramMap.remove(key);
            }
        }
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public void setParamMap(HashMap<String, String> paramMap) {
        this.paramMap = paramMap;
    }
}
