package com.dorrodor.textile.shoppingmall.view.daifa;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrodor.textile.shoppingmall.R;

/**
 * Fills TextAndEdit's annotated fields from the given root view, and clears them again in
 * unbind. (Written by hand like the other _ViewBinding classes; no annotation processor runs.)
 */
public class TextAndEdit_ViewBinding implements Unbinder {
  private TextAndEdit target;

  public TextAndEdit_ViewBinding(TextAndEdit target) {
    this(target, target);
  }

  public TextAndEdit_ViewBinding(TextAndEdit target, View source) {
    this.target = target;

    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
  }

  @Override
  public void unbind() {
    TextAndEdit target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText = null;
    target.text = null;
  }
}
