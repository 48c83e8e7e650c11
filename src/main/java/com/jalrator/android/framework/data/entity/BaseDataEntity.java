package com.jalrator.android.framework.data.entity;

/**
 * The response envelope with its payload: ResponseData is read into T, which each subclass pins
 * (e.g. {@code class UserEntity extends BaseDataEntity<User>}) so the parser knows the model.
 * List responses also carry "hasmore".
 */
public class BaseDataEntity<T> extends ResultEntity {
    private T ResponseData;
    private boolean hasmore;

    public T getResponseData() {
        return ResponseData;
    }

    public void setResponseData(T responseData) {
        ResponseData = responseData;
    }

    public boolean hasMore() {
        return hasmore;
    }

    public void setHasmore(boolean hasmore) {
        this.hasmore = hasmore;
    }
}
