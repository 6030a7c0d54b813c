package com.garbevik.factor.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One stock movement of an item. The quantity is a String, so that TextView.setText shows it.
 */
public class Transaction implements Serializable {

    @SerializedName("date")
    private String date;

    @SerializedName("kind")
    private String transaction;

    @SerializedName("quantity")
    private String quantity;

    @SerializedName("item")
    private Item itemTransaction;

    public String getDate() {
        return date;
    }

    public String getTransaction() {
        return transaction;
    }

    public String getQuantity() {
        return quantity;
    }

    public Item getItemTransaction() {
        return itemTransaction;
    }
}
