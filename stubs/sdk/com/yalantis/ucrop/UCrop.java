// Stand-in for the uCrop library (not served): the request code of a crop and the reader of its result.
package com.yalantis.ucrop;

import android.content.Intent;
import android.net.Uri;

public final class UCrop {

    /** Request code under which a crop is started for a result. */
    public static final int REQUEST_CROP = 69;
    /** Extra of the result Intent that holds the cropped image's Uri. */
    public static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";

    private UCrop() {
    }

    /** Uri of the cropped image in a crop's result Intent, or null. */
    public static Uri getOutput(Intent intent) {
        return intent == null ? null : (Uri) intent.getParcelableExtra(EXTRA_OUTPUT_URI);
    }
}
