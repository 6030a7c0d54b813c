package com.garbevik.factor.util;

import java.util.List;

/**
 * Keeps the ids of the warehouses that the server listed.
 */
public class WarehouseIds {

    private static List<String> id;

    public static void setId(List<String> id) {
        WarehouseIds.id = id;
    }
}
