/*
 * Describes one node of a category tree, where children nests more nodes and is null until
 * assigned, and gc_id starts as an empty string rather than null.
 */
package com.dorrodor.textile.shoppingmall.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class CategoryModel implements BaseModel{
    public String gc_id  = "";
    public String gc_name;
    public boolean checked = false;
    public ArrayList<CategoryModel> children;
}
