/*
 * Wraps raw response text in a StringEntity: non-empty text is stored as the entity's data with a
 * success status, and empty text yields an internal-error status.
 */
package com.jalrator.android.framework.data;

import com.jalrator.android.framework.data.entity.BaseDataEntity;
import com.jalrator.android.framework.data.entity.ResultEntity;
import com.jalrator.android.framework.util.StringUtil;

/**
 * 数据解析: wraps text data in a StringEntity
 *
 */
public class StringDataParser implements JsonParser {

    @Override
    public Object parse(String jsonData) {
        StringEntity stringEntity = new StringEntity();
        if (StringUtil.isNotEmpty(jsonData)) {
            stringEntity.setResponseStatus(ResultEntity.RESPONSE_STATUS_SUCCESS);
            stringEntity.setResponseData(jsonData);
        } else {
            // Empty input records only this status, and the response data is left unset.
            stringEntity.setResponseStatus(ResultEntity.RESPONSE_STATUS_ERROR_INTERNAL);
        }
        return stringEntity;
    }


    public static class StringEntity extends BaseDataEntity<String> {
    }
}
