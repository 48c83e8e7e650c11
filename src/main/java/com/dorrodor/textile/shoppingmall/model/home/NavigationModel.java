package com.dorrodor.textile.shoppingmall.model.home;

import com.jalrator.textile.common.model.BaseModel;

/**
 * The home navigation response (HomeMiners.NavigationEntity). No screen reads its fields.
 */
public class NavigationModel implements BaseModel {
}
