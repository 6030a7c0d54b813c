/*
 * Keeps two arrays indexed alike, names and selection, which fillSpinner resets together. The
 * dialog opened by performClick reports each toggle to onClick, which updates selection, rewrites
 * the adapter's one summary row and then runs selectionChanged. setWarehouses must supply the
 * warehouses in the order of the names, because getSelectedWarehouse and getSelectedIndicies map
 * chosen positions to that list.
 */
package com.garbevik.factor.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.AppCompatSpinner;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;

import com.garbevik.factor.data.model.Warehouse;

import java.util.ArrayList;
import java.util.List;

/**
 * A spinner whose tap opens a multi-choice list of the names given to fillSpinner; it shows the
 * chosen names, or its prompt when none is chosen. Each change of the choice calls
 * selectionChanged(), which here hands the chosen warehouses on in bundleSpinner and tells the
 * OnItemClickListener.
 */
public class MultipleSelectionSpinner extends AppCompatSpinner implements DialogInterface.OnMultiChoiceClickListener {

    public interface OnItemClickListener {
        void onClick();
    }

    /**
     * This list is reused: getSelectedIndicies clears and refills it, so a caller holding it sees
     * the latest ids.
     */
    public List<String> id = new ArrayList<>();
    public Bundle bundleSpinner = new Bundle();

    protected String[] names = new String[0];
    /**
     * Same length as names; true marks a chosen position.
     */
    protected boolean[] selection = new boolean[0];
    private final ArrayAdapter<String> adapter;
    private List<Warehouse> warehouses = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public MultipleSelectionSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The adapter holds exactly one row, the summary text that showSelection writes.
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item);
        setAdapter(adapter);
        showSelection();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public boolean performClick() {
        // The dialog is built on each click from the current arrays. Passing selection pre-checks
        // the chosen names, and the OK button only closes the dialog.
        new AlertDialog.Builder(getContext())
                .setTitle(getPrompt())
                .setMultiChoiceItems(names, selection, this)
                .setPositiveButton(android.R.string.ok, null)
                .show();
        // Returning true without calling super marks the click handled, so the spinner's own
        // drop-down does not open.
        return true;
    }

    @Override
    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
        // which is the position in names, so it indexes selection directly.
        selection[which] = isChecked;
        showSelection();
        selectionChanged();
    }

    protected void selectionChanged() {
        // The chosen warehouses are stored before the listener runs, so the listener can read them
        // from bundleSpinner.
        bundleSpinner.putSerializable("selectedWarehouse", getSelectedWarehouse());
        if (onItemClickListener != null) {
            onItemClickListener.onClick();
        }
    }

    public void fillSpinner(List<String> names) {
        this.names = names.toArray(new String[0]);
        // A new list drops any earlier choice: every position starts unchosen.
        selection = new boolean[this.names.length];
        showSelection();
    }

    /**
     * The warehouses behind the names given to fillSpinner, in the same order.
     */
    public void setWarehouses(List<Warehouse> warehouses) {
        this.warehouses = warehouses;
    }

    public ArrayList<Warehouse> getSelectedWarehouse() {
        ArrayList<Warehouse> selected = new ArrayList<>();
        for (int i = 0; i < selection.length; i++) {
            if (selection[i]) {
                // Position i of selection picks warehouses.get(i), so warehouses needs at least as
                // many entries as names.
                selected.add(warehouses.get(i));
            }
        }
        return selected;
    }

    /**
     * The chosen warehouses' ids, refilled into id.
     */
    public List<String> getSelectedIndicies() {
        id.clear();
        for (Warehouse warehouse : getSelectedWarehouse()) {
            id.add(warehouse.getId());
        }
        return id;
    }

    private void showSelection() {
        List<String> chosen = new ArrayList<>();
        for (int i = 0; i < selection.length; i++) {
            if (selection[i]) {
                chosen.add(names[i]);
            }
        }
        adapter.clear();
        // Example: names A, B, C with A and C chosen show "A, C". With none chosen the prompt is
        // shown through String.valueOf, which gives "null" if no prompt is set.
        adapter.add(chosen.isEmpty() ? String.valueOf(getPrompt()) : TextUtils.join(", ", chosen));
    }
}
