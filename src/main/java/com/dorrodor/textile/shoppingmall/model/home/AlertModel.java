package com.dorrodor.textile.shoppingmall.model.home;

import com.jalrator.textile.common.model.BaseModel;

/**
 * The home pop-up of the discover feed (DiscoverModel.alart). No screen reads its fields.
 */
public class AlertModel implements BaseModel {
}
