/*
 * Tries the network first and falls back to the disk cache. A successful remote reply is delivered
 * to the miner and, when caching is enabled and the miner judges the result successful, stored
 * under the miner's cache key. When offline, when the request throws, or when the reply code is
 * not a success, cached data is delivered with status 200 if present. Otherwise the miner gets a
 * status code with a null body.
 */
package com.jalrator.android.framework.data;

import android.util.Log;

import com.jalrator.android.framework.data.cache.Cache;
import com.jalrator.android.framework.data.cache.DiskCache;
import com.jalrator.android.framework.data.util.NetworkStatus;

class PreferRemoteFetchPolicy extends FetchPolicy {

    /**
     * When false, failures skip the disk cache and report only the status with a null body.
     */
    protected boolean useCache = true;

    public PreferRemoteFetchPolicy(DataMiner m) {
        super(m);
    }

    @Override
    protected void fetchData(final boolean deliver) {
        boolean network = NetworkStatus.isConnected(ZData.getContext());

        StringResponse response = null;
        // Starts true so that being offline or a thrown request both lead to the fallback below.
        // It is cleared only by a success code, after which an exception in the success branch no
        // longer reaches the cache fallback.
        boolean needRetrieve = true;
        if (network) {
            try {
                response = requestRemote(miner);
                needRetrieve = !NetworkError.isSuccess(response.code);
                if (!needRetrieve) {
                    // request success, namely need not use cache
                    miner.onResult(response.code, response.body);
                    if (ZData.debug) {
                        Log.d(DataMiner.class.getSimpleName() + " - " + getClass().getSimpleName(),
                                "请求到最新数据");
                    }
                    if (deliver) {
                        // When delivering, the thread yields after handing over the fresh result
                        // and before the cache write.
                        Thread.yield();
                    }
                    if (miner.cacheEnabled) {
                        // Only results the miner itself accepts are cached, so an HTTP success
                        // carrying an error payload never replaces stored data.
                        if (miner.isResultSuccess()) {
                            String key = miner.getCacheKey();
                            DiskCache.getInstance().put(key, response.body, miner.cacheExpire, miner.cacheOption);
                            if (ZData.debug) {
                                Log.i(DataMiner.class.getSimpleName() + " - " + getClass().getSimpleName(),
                                        "请求成功，保存/更新缓存数据");
                            }
                        } else {
                            if (ZData.debug) {
                                Log.i(DataMiner.class.getSimpleName() + " - " + getClass().getSimpleName(),
                                        "有网络，请求失败，不保存缓存");
                            }
                        }
                    }
                }
            } catch (Exception e) {
                if (ZData.debug) {
                    Log.i(DataMiner.class.getSimpleName() + " - " + getClass().getSimpleName(),
                            "[" + Thread.currentThread().getName() + "] 请求网络失败", e);
                }
            }
        } else {
            if (ZData.debug) {
                Log.i(DataMiner.class.getSimpleName() + " - " + getClass().getSimpleName(),
                        "当前无网络连接");
            }
            if (deliver) {
                try {
                    // With deliver set, an offline fetch waits 400 ms before the cache fallback;
                    // an interrupt just ends the wait early.
                    Thread.sleep(400);
                } catch (InterruptedException e) {
                    // ignore
                }
            }
        }

        if (needRetrieve) {
            boolean cacheAvailable = false;
            if (useCache) {
                String key = miner.getCacheKey();
                Cache cacheDt = DiskCache.getInstance().get(key);
                if (cacheDt != null) {
                    // Cached data is reported as status 200, so the miner handles it like a fresh
                    // success.
                    miner.onResult(200, cacheDt.data);
                    cacheAvailable = true;
                    if (ZData.debug) {
                        Log.i(DataMiner.class.getSimpleName() + " - " + getClass().getSimpleName(),
                                "请求失败, 通知缓存的老数据");
                    }
                }
            }
            if (!cacheAvailable) {
                int status;
                // A non-null response here means the server answered with a code isSuccess
                // rejects, and that code is passed through. For example, a 500 reply with no cache
                // gives onResult(500, null), an offline call gives NO_NETWORK, and a thrown
                // request while online gives REQUEST_FAILED.
                if (response != null) {
                    status = response.code;
                } else {
                    status = network ? NetworkError.REQUEST_FAILED : NetworkError.NO_NETWORK;
                }
                miner.onResult(status, null);
            }
        }
    }

}
