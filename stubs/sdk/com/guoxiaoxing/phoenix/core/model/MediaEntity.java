// Stand-in for the Phoenix picker library (not served): one picked file.
package com.guoxiaoxing.phoenix.core.model;

public class MediaEntity {

    private final String localPath;

    public MediaEntity(String localPath) {
        this.localPath = localPath;
    }

    /** Path of the picked file on this device. */
    public String getLocalPath() {
        return localPath;
    }
}
