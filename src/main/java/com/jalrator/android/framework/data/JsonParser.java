package com.jalrator.android.framework.data;

/**
 * Turns a response text into the miner's result (normally a ResultEntity) instead of the default
 * JSON reading of the method's dataType.
 */
public interface JsonParser {
    Object parse(String jsonData) throws Exception;
}
