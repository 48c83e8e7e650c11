package com.jalrator.textile.common.share;

/**
 * Where a share went.
 */
public enum PlatformEnum {
    /** WeChat chat (friends). */
    WECHAT,
    /** WeChat moments. */
    WECHAT_MOMENTS,
    /** The system share sheet. */
    SYSTEM
}
