package com.garbevik.factor.util;

import android.util.Base64;

import com.garbevik.factor.data.model.Item;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Util {

    private static final String APP_CREDENTIALS = "factor-android:factor";

    /**
     * The app's own Authorization header value, sent with every call.
     */
    public static String getAuthToken() {
        return "Basic " + Base64.encodeToString(APP_CREDENTIALS.getBytes(), Base64.NO_WRAP);
    }

    /**
     * The message of the server's JSON error body, {"message": "..."}.
     */
    public static String apiErrMsg(String errorBody) {
        return new JsonParser().parse(errorBody).getAsJsonObject().get("message").getAsString();
    }

    /**
     * The items in their order, each id once: an item that several warehouses hold is listed once.
     */
    public static ArrayList<Item> removeDuplicates(List<Item> items) {
        Map<String, Item> byId = new LinkedHashMap<>();
        for (Item item : items) {
            if (!byId.containsKey(item.getId())) {
                byId.put(item.getId(), item);
            }
        }
        return new ArrayList<>(byId.values());
    }
}
