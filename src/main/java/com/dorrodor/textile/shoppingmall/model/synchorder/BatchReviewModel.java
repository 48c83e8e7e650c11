package com.dorrodor.textile.shoppingmall.model.synchorder;

import com.jalrator.textile.common.model.BaseModel;

/**
 * One synced order skipped by a batch review. Only the count of these is used.
 */
public class BatchReviewModel implements BaseModel {
}
