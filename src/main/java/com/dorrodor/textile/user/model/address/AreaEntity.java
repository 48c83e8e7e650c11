package com.dorrodor.textile.user.model.address;

import com.jalrator.textile.common.model.BaseModel;
import java.util.ArrayList;

/**
 * Province, city or district of the area picker.
 */
public class AreaEntity implements BaseModel {
    private ArrayList<AreaEntity> subList;

    public ArrayList<AreaEntity> getSubList() {
        return subList;
    }

    public void setSubList(ArrayList<AreaEntity> subList) {
        this.subList = subList;
    }

    public String id;
    public String name;
    public int index;

    public String getName() {
        return name;
    }

    /**
     * The text the area wheel (LoopView) shows.
     */
    @Override
    public String toString() {
        return name;
    }

}
