package com.dorrodor.textile.event;

import android.net.Uri;

/**
 * Download progress of the new version in percent; 200 means the download finished and
 * {@link #apkUri} holds the package to install.
 */
public class UpdateProgressEvent {
    public int progress;
    public Uri apkUri;
    public String fileName;

    public UpdateProgressEvent(int progress, Uri apkUri, String fileName) {
        this.progress = progress;
        this.apkUri = apkUri;
        this.fileName = fileName;
    }
}
