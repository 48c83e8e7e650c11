package com.jalrator.android.framework.data;

import java.io.IOException;

/**
 * How a miner gets its data; runs on a background thread and ends by calling miner.onResult.
 */
abstract class FetchPolicy {
    protected final DataMiner miner;

    FetchPolicy(DataMiner miner) {
        this.miner = miner;
    }

    protected abstract void fetchData(boolean deliver);

    /**
     * Sends the miner's request; a GET that throws is sent once more when the miner retries.
     */
    protected StringResponse requestRemote(DataMiner miner) throws IOException {
        try {
            return send(miner);
        } catch (IOException e) {
            if (!miner.shouldRetry()) {
                throw e;
            }
            return send(miner);
        }
    }

    private static StringResponse send(DataMiner miner) throws IOException {
        return ZData.getHttpImp().requestString(miner.method, miner.getRequestUrl(),
                miner.getBodyParams(), miner.headers, miner.files);
    }
}
