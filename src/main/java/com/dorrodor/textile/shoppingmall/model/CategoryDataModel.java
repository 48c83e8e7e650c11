/*
 * Holds a list of CategoryModel entries in one public field, which is null until assigned.
 */
package com.dorrodor.textile.shoppingmall.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class CategoryDataModel implements BaseModel{
    public ArrayList<CategoryModel> cates;
}
