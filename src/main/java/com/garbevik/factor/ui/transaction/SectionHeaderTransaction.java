/*
 * Models one section of the transaction list as a header text and the transactions under it. The
 * adapter reads getChildItems for the child rows and getSectionText for the header row. The nested
 * holders are filled by ButterKnife from the two row layouts that the adapter inflates.
 */
package com.garbevik.factor.ui.transaction;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.intrusoft.sectionedrecyclerview.Section;
import com.garbevik.factor.R;
import com.garbevik.factor.data.model.Transaction;

import java.util.List;

public class SectionHeaderTransaction implements Section<Transaction> {

    /**
     * The list is stored as given, not copied, so later changes to it by the caller show up in
     * this section's rows.
     */
    List<Transaction> transactionList;
    String sectionText;

    public SectionHeaderTransaction(List<Transaction> transactionList, String sectionText) {
        this.transactionList = transactionList;
        this.sectionText = sectionText;
    }

    @Override
    public List<Transaction> getChildItems() {
        return transactionList;
    }

    public String getSectionText() {
        return sectionText;
    }


    /**
     * Holds the header row, whose single TextView is bound from the section id.
     */
    public static class SectionViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.section)
        TextView name;

        public SectionViewHolder(View itemView) {
            super(itemView);
            // Binding has to run in the constructor, because the adapter reads name as soon as it
            // binds the holder.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds a transaction row, and each of the four TextViews is filled by the adapter's
     * onBindChildViewHolder.
     */
    public static class TransactionViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvTransItem)
        TextView tvTransItem;
        @BindView(R.id.tvTransData)
        TextView tvTransData;
        @BindView(R.id.tvTransaction)
        TextView tvTransaction;
        @BindView(R.id.tvTransQuantity)
        TextView tvTransQuantity;

        public TransactionViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
