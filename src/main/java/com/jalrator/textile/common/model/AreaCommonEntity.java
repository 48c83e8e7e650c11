package com.jalrator.textile.common.model;

/**
 * One area (province, city or county) of the PingAn area list.
 */
public class AreaCommonEntity implements BaseModel {

    public String code;
    public String name;
}
