/*
 * Empty BaseModel type with no fields or methods of its own.
 */
package com.dorrodor.textile.user.model.refund;

import com.jalrator.textile.common.model.BaseModel;

public class RigisterModel implements BaseModel {
}
