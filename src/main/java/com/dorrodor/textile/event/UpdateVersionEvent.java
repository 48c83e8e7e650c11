package com.dorrodor.textile.event;

/**
 * The user chose to download the new version from the given link.
 */
public class UpdateVersionEvent {
    public String downloadLink;

    public UpdateVersionEvent(String downloadLink) {
        this.downloadLink = downloadLink;
    }
}
