package com.dorrodor.textile.shoppingmall.model.home;

import com.jalrator.textile.common.model.BaseModel;

/**
 * The red-packet response of the home page (HomeMiners.RedPacketEntity). No screen reads its
 * fields.
 */
public class RedPacketBean implements BaseModel {
}
