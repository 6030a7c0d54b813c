/*
 * Models one list section as a header text plus its Item rows, which the sectioned adapter reads
 * through getChildItems. It also holds the two view holders used for header rows and item rows.
 */
package com.garbevik.factor.ui.balance;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.intrusoft.sectionedrecyclerview.Section;
import com.garbevik.factor.R;
import com.garbevik.factor.data.model.Item;

import java.util.List;

public class SectionHeader implements Section<Item> {


    List<Item> balanceList;
    String sectionText;

    public SectionHeader(List<Item> balanceList, String sectionText) {
        // Stores the caller's list itself, so later changes to that list show up in the section.
        this.balanceList = balanceList;
        this.sectionText = sectionText;

    }

    @Override
    public List<Item> getChildItems() {
        return balanceList;
    }


    public String getSectionText() {
        return sectionText;
    }


    public static class SectionViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.section)
        TextView name;

        public SectionViewHolder(View itemView) {
            super(itemView);
            // Filling the @BindView fields here lets the adapter set name as soon as the holder
            // exists.
            ButterKnife.bind(this,itemView);

        }
    }


    public static class BalanceViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvItem)TextView tvBalanceItem;
        @BindView(R.id.tvBalanceQun)TextView tvBalanceQun;

        public BalanceViewHolder(View itemView) {

            super(itemView);
              ButterKnife.bind(this,itemView);


        }
    }
    }
