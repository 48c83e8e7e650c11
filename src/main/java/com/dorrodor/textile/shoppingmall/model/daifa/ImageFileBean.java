package com.dorrodor.textile.shoppingmall.model.daifa;

import com.jalrator.textile.common.model.BaseModel;

/**
 * The answer of the drop-shipping image upload (raw JSON). DaiFaMiners only checks that it
 * parses; none of its fields are read.
 */
public class ImageFileBean implements BaseModel {
}
