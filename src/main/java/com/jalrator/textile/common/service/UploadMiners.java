package com.jalrator.textile.common.service;

import androidx.collection.ArrayMap;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.JsonParser;
import com.jalrator.android.framework.data.MinerFactory;
import com.jalrator.android.framework.data.UploadFile;
import com.jalrator.android.framework.data.ZJson;
import com.jalrator.android.framework.data.annotation.File;
import com.jalrator.android.framework.data.annotation.MapParam;
import com.jalrator.android.framework.data.annotation.NodeJS;
import com.jalrator.android.framework.data.annotation.NodeJsDomain;
import com.jalrator.android.framework.data.annotation.PHP;
import com.jalrator.android.framework.data.annotation.POST;
import com.jalrator.android.framework.data.annotation.Param;
import com.jalrator.android.framework.data.annotation.PhpDomain;
import com.jalrator.android.framework.data.annotation.Sign;
import com.jalrator.android.framework.data.annotation.SignDomain;
import com.jalrator.android.framework.data.entity.BaseDataEntity;
import com.jalrator.android.framework.data.entity.ResultEntity;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.model.UploadImage;

import java.util.ArrayList;

/**
 * 上传图片接口
 */

public interface UploadMiners extends MinerFactory {

    /**
     * Same uri as uploadImageWithTypeLimit; the two differ only by the type_limit field. The uri
     * is a query string only, so it is appended to the domain base.
     */
    @NodeJS(NodeJsDomain.NODE_JS_SHOP)
    @Sign(SignDomain.PHP_ONE)
    @POST(uri = "?act=api&op=img_upload", dataType = UploadImageNodeEntity.class)
    DataMiner uploadNodeImage(@File("image_name") UploadFile file, @Param("default_dir") String dir, DataMiner.DataMinerObserver observer);

    /**
     * Only one file part, imgupload; every other field goes through name, op and params.
     */
    @PHP(PhpDomain.DaiFa)
    @POST(uri = "goods", dataType = UploadImageEntity.class)
    DataMiner uploadGoodsImage(@Param("name") String name,
                               @File("imgupload") UploadFile file,//唯一的文件类型，字段为imgupload
                               @Param("op") String op,
                               @MapParam ArrayMap<String, String> params,//其他字段参数
                               DataMiner.DataMinerObserver observer);

    @NodeJS(NodeJsDomain.NODE_JS_SHOP)
    @Sign(SignDomain.PHP_ONE)
    @POST(uri = "?act=api&op=img_upload", dataType = UploadImageNodeEntity.class)
    DataMiner uploadImageWithTypeLimit(@File("image_name") UploadFile file, @Param("default_dir") String dir, @Param("type_limit") String typeLimit, DataMiner.DataMinerObserver observer);

    class UploadImageEntity extends BaseDataEntity<ArrayList<String>> {

    }

    /**
     * Expects a bare JSON array of strings. Status 0 means parsed, 1 means the body was not a
     * string array and is kept raw as the message, -1 means an empty or blank body.
     */
    class UplaodImgaeParser implements JsonParser {

        @Override
        public Object parse(String jsonResult) throws Exception {
            UploadImageEntity result = new UploadImageEntity();
            if (StringUtil.isNotBlank(jsonResult)) {
                ArrayList<String> images = ZJson.parseArray(jsonResult, String.class);
                if (images != null) {
                    //解析成功
                    result.setResponseStatus(ResultEntity.RESPONSE_STATUS_SUCCESS);
                    result.setResponseData(images);
                } else {
                    //解析失败
                    result.setResponseStatus(1);
                    result.setResponseMsg(jsonResult);
                }
            } else {
                result.setResponseStatus(ResultEntity.RESPONSE_STATUS_ERROR_INTERNAL);
            }
            return result;
        }
    }

    class UploadImageNodeEntity extends BaseDataEntity<UploadImage> {

    }

    /**
     * Unlike UplaodImgaeParser, this one reads the model from the "data" field of a JSON object.
     * Status codes are the same: 0 parsed, 1 failed with the raw data text as the message, -1
     * blank body.
     */
    class UploadImageParserForRefundOrAvatar implements JsonParser {
        @Override
        public Object parse(String jsonResult) throws Exception {
            UploadImageNodeEntity baseEntity = new UploadImageNodeEntity();
            if (StringUtil.isNotBlank(jsonResult)) {
                JSONObject json = JSON.parseObject(jsonResult);
                String data = json.getString("data");
                // On failure the message holds only the "data" text, not the whole body.
                UploadImage image = ZJson.parseObject(data, UploadImage.class);
                if (image != null) {
                    //解析成功
                    baseEntity.setResponseStatus(ResultEntity.RESPONSE_STATUS_SUCCESS);
                    baseEntity.setResponseData(image);
                } else {
                    //解析失败
                    baseEntity.setResponseStatus(1);
                    baseEntity.setResponseMsg(data);
                }
            } else {
                baseEntity.setResponseStatus(ResultEntity.RESPONSE_STATUS_ERROR_INTERNAL);
            }
            return baseEntity;
        }
    }
}
