package com.garbevik.factor.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A warehouse as the server lists it; the item, transaction and RFID calls answer with warehouses
 * that carry their items, transactions or RFID notifications.
 */
public class Warehouse implements Serializable {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("items")
    private List<Item> items;

    @SerializedName("transactions")
    private List<Transaction> transactions;

    @SerializedName("rfidNotifications")
    private List<Rfid> rfids;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<Item> getItems() {
        return items;
    }

    public List<Transaction> getTransactions() {
        return transactions;
    }

    public void setTransactions(List<Transaction> transactions) {
        this.transactions = transactions;
    }

    public List<Rfid> getRfids() {
        return rfids;
    }

    public void setRfids(List<Rfid> rfids) {
        this.rfids = rfids;
    }
}
