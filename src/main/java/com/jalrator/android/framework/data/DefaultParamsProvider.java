package com.jalrator.android.framework.data;

import java.util.Map;

/**
 * Parameters sent with every request (given to ZData.init); a request's own parameters win.
 */
public interface DefaultParamsProvider {
    Map<String, String> getDefaultParams();
}
