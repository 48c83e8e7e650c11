package com.dorrodor.textile.shoppingmall.model.home;

import com.jalrator.textile.common.model.BaseModel;

/**
 * One hot keyword of the PHP hot-keyword list (HomeMiners.getHotKeywords). No screen reads
 * its fields.
 */
public class HomeHotKeyModel implements BaseModel {
}
