/*
 * Turns a list of SectionHeader objects into a two-level RecyclerView list. The
 * sectioned-recyclerview base adapter asks for a header holder for each section and a child holder
 * for each Item, then hands each holder back with its data to bind. Header rows show the section
 * text, and child rows show an item's name and balance.
 */
package com.garbevik.factor.ui.balance;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.intrusoft.sectionedrecyclerview.SectionRecyclerViewAdapter;
import com.garbevik.factor.R;
import com.garbevik.factor.data.model.Item;

import java.util.List;

public class AdapterSectionRecycler extends SectionRecyclerViewAdapter<SectionHeader, Item,SectionHeader.SectionViewHolder,SectionHeader.BalanceViewHolder> {
    /**
     * Kept for LayoutInflater in both create methods; it is the same context passed to the base
     * adapter.
     */
    Context context;

    public AdapterSectionRecycler(Context context, List<SectionHeader> sectionList) {
        super(context, sectionList);
        this.context=context;
    }

    @Override
    public SectionHeader.SectionViewHolder onCreateSectionViewHolder(ViewGroup sectionViewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent only
        // supplies layout params.
        View view=LayoutInflater.from(context).inflate(R.layout.section_header, sectionViewGroup, false);
        return new SectionHeader.SectionViewHolder(view);
    }

    @Override
    public SectionHeader.BalanceViewHolder onCreateChildViewHolder(ViewGroup childViewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.balance_item, childViewGroup, false);
        return new SectionHeader.BalanceViewHolder(view);
    }

    @Override
    public void onBindSectionViewHolder(SectionHeader.SectionViewHolder holder, int sectionPosition, SectionHeader section) {
        holder.name.setText(section.sectionText) ;
    }

    @Override
    public void onBindChildViewHolder(SectionHeader.BalanceViewHolder holder, int sectionPosition, int itemPosition, Item childItem) {
        holder.tvBalanceItem.setText(childItem.getName());
        holder.tvBalanceQun.setText(childItem.getBalance());
    }


}
