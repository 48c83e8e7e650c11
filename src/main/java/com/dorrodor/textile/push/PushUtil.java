/*
 * Builds device identifiers and descriptive tags for push registration, and acts on an opened
 * notification. generateUDID turns the installation id into an alias. getTagsMap gathers version,
 * channel, system and model facts as named tags, and getTags keeps only their values.
 * openJPushAction reads an href from the notification's JSON extras and passes it to Router.
 */
package com.dorrodor.textile.push;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dorrodor.textile.ChannelUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.VersionUtil;
import com.jalrator.textile.common.config.Config;
import com.jalrator.textile.common.config.ZDefaultParamProvider;
import com.jalrator.textile.common.router.Router;
import com.jalrator.textile.common.tools.DeviceUtil;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class PushUtil {

    public static       boolean onPush = true;
    /**
     * Sent as the apptype tag; because the field is public and non-final, whatever value is
     * assigned before getTagsMap runs is what gets reported.
     */
    public static       String  APP_TYPE   = "zjfapp";

    public static String generateUDID(Context context){
        String udid = ZDefaultParamProvider.getInstallationId(context);
        // An empty installation id yields null rather than an empty alias; otherwise hyphens
        // become underscores, so ab-12-cd is returned as ab_12_cd.
        if (StringUtil.isEmpty(udid)){
            return null;
        }
        return  udid.replace("-", "_");

    }

    public static Set<String> getTags(Context context) {
        Set<String> set = new HashSet<>();
        Map<String,String> map = getTagsMap(context);
        // Only the values are kept and the keys are dropped, so two tags with the same value
        // collapse into one set entry.
        for (Map.Entry<String, String> entry : map.entrySet()) {
            set.add(entry.getValue());
        }
        return set;
    }

    /**
     * Five tags are always present; downchannel is added only for a non-empty channel and
     * runcondition only in the test environment, so the map holds five to seven entries.
     */
    public static Map<String,String> getTagsMap(Context context){
        Map<String,String> map = new HashMap<>();
        map.put("appversion", VersionUtil.getVersionName(context));
        String channel = ChannelUtil.getAppChannel(context);
        if (StringUtil.isNotEmpty(channel)) {
            map.put("downchannel", channel);
        }
        map.put("deviceversion", DeviceUtil.getSystemVersion());
        map.put("devicetype", "android");
        map.put("apptype",APP_TYPE);
        if (Config.isTestEnv()) {
            map.put("runcondition", "debug");
        }
        map.put("devicemodel", DeviceUtil.getDeviceModel());
        return map;
    }

    /**
     * Opens the link ("href") that an opened notification carries in its extras.
     */
    public static void openJPushAction(Context context, String extras) {
        // Blank extras are ignored; a null parse result or a blank href also ends without opening
        // anything.
        if (StringUtil.isBlank(extras)) {
            return;
        }
        JSONObject json = JSON.parseObject(extras);
        String href = json == null ? null : json.getString("href");
        if (StringUtil.isNotBlank(href)) {
            Router.open(context, href);
        }
    }
}
