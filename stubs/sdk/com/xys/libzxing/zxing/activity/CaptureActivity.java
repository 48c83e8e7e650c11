// Stand-in for the libzxing QR scanner module (not served): the scan screen; no camera decoder is present, so it closes at once without a result.
package com.xys.libzxing.zxing.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class CaptureActivity extends Activity {

    /** Extra of the result Intent that holds the scanned text. */
    public static final String EXTRA_RESULT = "result";

    /** Intent that opens the scanner, to be started for a result. */
    public static Intent newIntent(Context context) {
        return new Intent(context, CaptureActivity.class);
    }

    /** The scanned text in a result Intent, or null. */
    public static String getResult(Intent data) {
        return data == null ? null : data.getStringExtra(EXTRA_RESULT);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
