package com.dorrodor.textile.model;

/**
 * The version check answer: needUpdate is 1 when appVersion is newer and should be installed from
 * apkUrl (or the page at updateUrl).
 */
public class UpdateModel {
    public String needUpdate;
    public String appVersion;
    public String apkUrl;
    public String updateUrl;
    public String message;
}
