/*
 * A compound view pairing a title label with an input field, inflated from layout_text_edit and
 * bound with ButterKnife. XML attributes from the WithDrawCash styleable set the initial field
 * text, title and hint, and the public methods forward to the field.
 */
package com.dorrodor.textile.shoppingmall.view.daifa;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.R2;

public class TextAndEdit extends LinearLayout {


    @BindView(R2.id.editText)
    EditText editText;
    @BindView(R2.id.text)
    TextView text;



    public TextAndEdit(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout.inflate(context, R.layout.layout_text_edit, this);
        // Binding has to follow inflation, because the annotated fields are looked up among the
        // children just added.
        ButterKnife.bind(this, this);

        // An attribute left out of the XML gives null from getText, and that null goes straight to
        // the setter.
        if (attrs != null) {
            final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.WithDrawCash);
            setText(a.getText(R.styleable.WithDrawCash_text));
            setTitle(a.getText(R.styleable.WithDrawCash_titleText));
            setHint(a.getText(R.styleable.WithDrawCash_hint));
            // The TypedArray is recycled only after all three values are read.
            a.recycle();
        }
    }

    private void setHint(CharSequence text) {
        editText.setHint(text);
    }
    private void setTitle(CharSequence text) {
        this.text.setText(text);
    }

    public void addTextChangedListener(TextWatcher textWatcher){
        editText.addTextChangedListener(textWatcher);
    }

    public EditText getEditText() {
        return editText;
    }

    /**
     * Trims surrounding whitespace, so " 12.5 " reads as "12.5".
     */
    public String getValue() {
        return editText.getText().toString().trim();
    }

    public void setInputType(int inputType) {
        editText.setInputType(inputType);
    }

    /**
     * setText and setValue both replace the field's content; neither one changes the title label.
     */
    public void setText(CharSequence text) {
        editText.setText(text);
    }

    public void setValue(CharSequence text) {
        editText.setText(text);
    }
}
