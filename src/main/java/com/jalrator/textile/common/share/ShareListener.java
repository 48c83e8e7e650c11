package com.jalrator.textile.common.share;

import java.util.HashMap;

/**
 * Outcome of a share.
 */
public interface ShareListener {

    void onComplete(PlatformEnum platform, HashMap<String, Object> result);

    /** @return true when the error was handled (no message is needed). */
    boolean onError(PlatformEnum platform, Throwable throwable);

    /** @return true when the cancel was handled. */
    boolean onCancel(PlatformEnum platform);
}
