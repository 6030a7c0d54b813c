package com.garbevik.factor.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An item of a warehouse with its balance. The warehouse name is not sent by the server: the filter
 * screen sets it from the warehouse that listed the item.
 */
public class Item implements Serializable {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    /**
     * A String, so that TextView.setText shows it instead of looking it up as a resource id.
     */
    @SerializedName("balance")
    private String balance;

    private String warehouseName;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getBalance() {
        return balance;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }
}
