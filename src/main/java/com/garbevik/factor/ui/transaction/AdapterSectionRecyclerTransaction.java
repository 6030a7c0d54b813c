/*
 * Turns a list of sections, each a header text plus its transactions, into the rows of a sectioned
 * RecyclerView. The library base class decides which rows are headers and which are children,
 * calls the create methods to inflate a row of the matching layout, and then calls the bind
 * methods to fill it. Header rows show the section text, and child rows show four fields of one
 * transaction.
 */
package com.garbevik.factor.ui.transaction;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.intrusoft.sectionedrecyclerview.SectionRecyclerViewAdapter;
import com.garbevik.factor.R;
import com.garbevik.factor.data.model.Transaction;

import java.util.List;

public class AdapterSectionRecyclerTransaction extends SectionRecyclerViewAdapter<SectionHeaderTransaction, Transaction, SectionHeaderTransaction.SectionViewHolder, SectionHeaderTransaction.TransactionViewHolder> {



    public AdapterSectionRecyclerTransaction(Context context, List<SectionHeaderTransaction> sectionItemList) {
        super(context, sectionItemList);
        // The base constructor is given the same context, but this class keeps its own copy
        // because both create methods inflate their layouts with it.
        this.context = context;
    }
    Context context;


    @Override
    public SectionHeaderTransaction.SectionViewHolder onCreateSectionViewHolder(ViewGroup sectionViewGroup,
                                                            int viewType) {
        // The parent is passed so the row gets its layout params, and attachToRoot is false
        // because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context)
                .inflate(R.layout.section_header, sectionViewGroup, false);
        return new SectionHeaderTransaction.SectionViewHolder(view);
    }

    @Override
    public SectionHeaderTransaction.TransactionViewHolder onCreateChildViewHolder(ViewGroup childViewGroup, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.transaction_item, childViewGroup, false);
        return new SectionHeaderTransaction.TransactionViewHolder(view);
    }

    @Override
    public void onBindSectionViewHolder(SectionHeaderTransaction.SectionViewHolder sectionViewHolder, int sectionPosition,
                                        SectionHeaderTransaction section) {
        sectionViewHolder.name.setText(section.getSectionText());

    }

    @Override
    public void onBindChildViewHolder(SectionHeaderTransaction.TransactionViewHolder childViewHolder, int sectionPosition,
                                      int childPosition, Transaction child) {
        // Each transaction must carry an item transaction, because its name is read with no null
        // check.
        childViewHolder.tvTransItem.setText(child.getItemTransaction().getName());
        childViewHolder.tvTransaction.setText(child.getTransaction());
        childViewHolder.tvTransData.setText(child.getDate());
        childViewHolder.tvTransQuantity.setText(child.getQuantity());
    }

}
