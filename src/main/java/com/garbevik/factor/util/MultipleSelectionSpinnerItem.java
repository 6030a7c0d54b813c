package com.garbevik.factor.util;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.garbevik.factor.data.model.Item;

import java.util.ArrayList;
import java.util.List;

/**
 * The items' multi-choice spinner. Each change of the choice fills itemId, balanceItem and the
 * Bundle bundleSpinnerItem, which the inventory screen is started with.
 */
public class MultipleSelectionSpinnerItem extends MultipleSelectionSpinner {

    /**
     * The items shown, filled in place: the filter screen hands this same list on before they arrive.
     */
    public ArrayList<Item> itemInfo = new ArrayList<>();
    public List<String> itemId = new ArrayList<>();
    public ArrayList<Item> balanceItem = new ArrayList<>();
    public Bundle bundleSpinnerItem = new Bundle();

    public MultipleSelectionSpinnerItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setItems(List<Item> items) {
        List<String> names = new ArrayList<>();
        for (Item item : items) {
            names.add(item.getName());
        }
        fillSpinner(names);
    }

    /**
     * The items behind the names given to setItems, in the same order.
     */
    public void setItemInfo(List<Item> items) {
        itemInfo.clear();
        itemInfo.addAll(items);
    }

    @Override
    protected void selectionChanged() {
        itemId.clear();
        balanceItem.clear();
        for (int i = 0; i < selection.length; i++) {
            if (selection[i]) {
                itemId.add(itemInfo.get(i).getId());
                balanceItem.add(itemInfo.get(i));
            }
        }
        bundleSpinnerItem.putString("itemId", TextUtils.join(",", itemId));
        bundleSpinnerItem.putSerializable("name", balanceItem);
        bundleSpinnerItem.putSerializable("itemInfoSelected", balanceItem);
    }
}
