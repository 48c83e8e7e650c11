package com.dorrodor.textile;

import com.facebook.soloader.SoLoader;

/**
 * Robolectric's test twin of the manifest application (picked by its "Test" name): Robolectric
 * gives the app no native library folder, so Fresco's native loader is put in its test mode before
 * the app's own start runs unchanged.
 */
public class TestSophixStubApplication extends SophixStubApplication {
    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
    }
}
