/*
 * Keeps a clear icon in the right compound-drawable slot in step with focus and text, and turns
 * taps on that slot into a clear or a listener call. The constructor registers the view as its own
 * focus listener and text watcher. onTextChanged re-checks the icon only while focused, so text
 * set from code on an unfocused field leaves the icon hidden. afterTextChanged reports every edit
 * that leaves the field empty, including the clear made by an icon tap.
 */
package com.jalrator.textile.common.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * An EditText with a delete icon at its right end, shown while it has focus and text. Tapping the
 * icon clears the text, or, when a DeleteListener is set, hands the tap to the listener.
 */
public class EditTextWithDelete extends AppCompatEditText implements View.OnFocusChangeListener, TextWatcher {

    private Drawable deleteDrawable;
    private DeleteListener deleteListener;
    private boolean hasFocus;

    public EditTextWithDelete(Context context) {
        this(context, null);
    }

    public EditTextWithDelete(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public EditTextWithDelete(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Index 2 is the right drawable. A drawable set there in XML is reused as the icon;
        // otherwise a platform icon is loaded.
        deleteDrawable = getCompoundDrawables()[2];
        if (deleteDrawable == null) {
            deleteDrawable = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
        }
        if (deleteDrawable != null) {
            // setCompoundDrawables draws a drawable with the bounds it already has, so the icon
            // gets a square of 1.2 times the text size. For example, 40px text gives a 48px icon.
            int size = (int) (getTextSize() * 1.2f);
            deleteDrawable.setBounds(0, 0, size, size);
        }
        // Starting hidden also removes an XML right drawable until focus and text bring it back.
        setDeleteIconVisible(false);
        super.setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    public void setDeleteListener(DeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Slot 2 is non-null only while the icon is shown, so a tap in that area while the icon is
        // hidden goes to normal handling. The hit zone spans the total right padding minus the
        // plain padding. With width 300, padding 10 and total right padding 34, x must lie between
        // 266 and 290.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            boolean onIcon = event.getX() > (getWidth() - getTotalPaddingRight())
                    && event.getX() < (getWidth() - getPaddingRight());
            if (onIcon) {
                if (deleteListener != null) {
                    deleteListener.onDelete(this);
                } else {
                    setText("");
                }
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        this.hasFocus = hasFocus;
        setDeleteIconVisible(hasFocus && getText() != null && getText().length() > 0);
    }

    private void setDeleteIconVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawables(drawables[0], drawables[1], visible ? deleteDrawable : null, drawables[3]);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (hasFocus) {
            setDeleteIconVisible(s.length() > 0);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // With a listener set, onTextNull fires for any change to empty, whether typed, set from
        // code or caused by the icon tap.
        if (s.length() == 0 && deleteListener != null) {
            deleteListener.onTextNull(this);
        }
    }

    public interface DeleteListener {
        /** The text became empty. */
        void onTextNull(View view);

        /** The delete icon was tapped. */
        void onDelete(View view);
    }
}
