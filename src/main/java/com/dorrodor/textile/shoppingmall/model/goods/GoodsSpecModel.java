/*
 * Holds one spec group: its id, its title, its position index and the list of values offered for
 * it.
 */
package com.dorrodor.textile.shoppingmall.model.goods;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

/**
 * 规格 model
 * 
 */
public class GoodsSpecModel implements BaseModel {

	/** 所属规格 */
	public String spec_id;

	/** 规格名 */
	public String spec_title;

	/** 索引ID */
	public int index;

	/**
	 * When a select layout binds this model, each value becomes one selectable item, in list
	 * order; the getter returns this same list, not a copy.
	 */
	public ArrayList<GoodsSpec> spec_values;
	
	public String getSpec_id() {
		return spec_id;
	}

	public void setSpec_id(String spec_id) {
		this.spec_id = spec_id;
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public String getSpec_title() {
		return spec_title;
	}

	public void setSpec_title(String spec_title) {
		this.spec_title = spec_title;
	}

	public ArrayList<GoodsSpec> getSpec_values() {
		return spec_values;
	}

	public void setSpec_values(ArrayList<GoodsSpec> spec_values) {
		this.spec_values = spec_values;
	}

}
