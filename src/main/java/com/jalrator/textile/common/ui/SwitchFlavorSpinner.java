/*
 * A drop-down that offers six fixed flavor names (prod, staging, test1, test2, test3, gray) and
 * lets callers select one by name. All three constructors install the same adapter. setFlavor maps
 * a name to its list position and falls back to position 0 for any other name.
 */
package com.jalrator.textile.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatSpinner;

import java.util.ArrayList;
import java.util.List;

public class SwitchFlavorSpinner extends AppCompatSpinner {
    public SwitchFlavorSpinner(Context context) {
        super(context);
        initAdapter(context);
    }

    public SwitchFlavorSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAdapter(context);
    }

    public SwitchFlavorSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAdapter(context);
    }

    /**
     * The list order defines the positions that setFlavor selects, so items can be reordered or
     * added only if those indexes are changed to match.
     */
    private void initAdapter(Context context) {
        List<String> objects = new ArrayList();
        objects.add("prod");
        objects.add("staging");
        objects.add("test1");
        objects.add("test2");
        objects.add("test3");
        objects.add("gray");
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, objects);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        setAdapter(dataAdapter);
    }

    /**
     * Positions here mirror initAdapter: staging is 1, test1 is 2 and so on up to gray at 5.
     * Anything else, including "prod", an unknown name or null, selects position 0, which is prod.
     */
    public void setFlavor(String flavor) {
        // Calling equals on the literal keeps a null flavor from throwing; it simply reaches the
        // final else.
        if ("staging".equals(flavor)) {
            this.setSelection(1);
        } else if ("test1".equals(flavor)) {
            this.setSelection(2);
        } else if ("test2".equals(flavor)) {
            this.setSelection(3);
        } else if ("test3".equals(flavor)) {
            this.setSelection(4);
        } else if ("gray".equals(flavor)) {
            this.setSelection(5);
        } else {
            this.setSelection(0);
        }
    }
}
