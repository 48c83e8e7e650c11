package com.jalrator.android.framework.data;

import com.jalrator.android.framework.data.entity.BaseDataEntity;
import com.jalrator.android.framework.util.StringUtil;

/**
 * 数据解析: wraps text data in a StringEntity
 *
 */
public class StringDataParser implements JsonParser {

    @Override
    public Object parse(String jsonData) {
        StringEntity stringEntity = new StringEntity();
        // Status 0 carries the text as response data; otherwise status is -1 and response data
        // stays unset.
        if (StringUtil.isNotEmpty(jsonData)) {
            stringEntity.setResponseStatus(0);
            stringEntity.setResponseData(jsonData);
        } else {
            stringEntity.setResponseStatus(-1);
        }
        return stringEntity;
    }


    public static class StringEntity extends BaseDataEntity<String> {
    }
}
