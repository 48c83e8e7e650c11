package com.dorrodor.textile.user.model.address;

import com.jalrator.textile.common.model.BaseModel;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Area list answer: area_list maps a parent id ("0" for the root) to child ids, arae_name an id to its name.
 */
public class AreaBean implements BaseModel {

    public HashMap<String, ArrayList<String>> area_list;
    public HashMap<String, String> arae_name;

}
