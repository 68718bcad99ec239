/*
 * Top-level Gson target: the JSON key "Categories" becomes the list from getItems, null if absent.
 */
package com.galrevik.beststatus.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class JsonModel {

    @SerializedName("Categories") private List<Categories> items;

    public List<Categories> getItems() {
        return items;
    }
}
