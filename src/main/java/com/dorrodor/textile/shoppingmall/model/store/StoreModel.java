package com.dorrodor.textile.shoppingmall.model.store;

import com.jalrator.textile.common.model.BaseModel;

/**
 * One store of the store list response (StoreMiners.StoreEntity). No screen reads its fields.
 */
public class StoreModel implements BaseModel {
}
