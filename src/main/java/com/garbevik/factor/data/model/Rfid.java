/*
 * Holds one RFID notification record as a plain serializable value: seven fields, each mapped by
 * Gson to the JSON key in its SerializedName annotation, with getters, setters and a constructor
 * that fills all of them at once. Apart from the nested Item, every field is kept as a raw String,
 * so dates and types are neither parsed nor checked here.
 */
package com.garbevik.factor.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Rfid implements Serializable {

    @SerializedName("id")
    private String id;

    @SerializedName("date")
    private String date;

    @SerializedName("filter")
    private String filter;

    @SerializedName("exception")
    private String exception;

    @SerializedName("notificationType")
    private String notificationType;

    /**
     * The JSON key is "item", not the field name. Renaming this field keeps the mapping, but
     * changing the annotation breaks it.
     */
    @SerializedName("item")
    private Item itemRfid;

    @SerializedName("tagType")
    private String tagType;

    /**
     * The empty constructor leaves every field null, and Gson can build instances through it
     * before filling fields from JSON.
     */
    public Rfid() {}

    public Rfid(String id, String date, String filter, String exception, String notificationType, Item itemRfid, String tagType) {
        this.id = id;
        this.date = date;
        this.filter = filter;
        this.exception = exception;
        this.notificationType = notificationType;
        this.itemRfid = itemRfid;
        this.tagType = tagType;
    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getFilter() {
        return filter;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    public String getException() {
        return exception;
    }

    public void setException(String exception) {
        this.exception = exception;
    }

    public String getNotificationType() {
        return notificationType;
    }

    public void setNotificationType(String notificationType) {
        this.notificationType = notificationType;
    }

    public Item getItemRfid() {
        return itemRfid;
    }

    public void setItemRfid(Item itemRfid) {
        this.itemRfid = itemRfid;
    }

    public String getTagType() {
        return tagType;
    }

    public void setTagType(String tagType) {
        this.tagType = tagType;
    }
}
