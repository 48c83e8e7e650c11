package com.jalrator.textile.common.eventbus;

/**
 * EventBus event: a preview screen asks for the current image to be downloaded.
 */
public class Download {
}
