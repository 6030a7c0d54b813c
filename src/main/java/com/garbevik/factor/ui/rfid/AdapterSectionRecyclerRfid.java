/*
 * Feeds a list of SectionHeaderRfid sections to the sectioned RecyclerView library. Each section
 * becomes a header row with its text, and each Rfid in that section becomes a child row under it.
 * The library calls the create methods to inflate the section_header and rfid_item layouts. It
 * then calls the bind methods with the section or Rfid for that position.
 */
package com.garbevik.factor.ui.rfid;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.intrusoft.sectionedrecyclerview.SectionRecyclerViewAdapter;
import com.garbevik.factor.R;
import com.garbevik.factor.data.model.Rfid;

import java.util.List;

public class AdapterSectionRecyclerRfid extends SectionRecyclerViewAdapter<SectionHeaderRfid, Rfid, SectionHeaderRfid.SectionViewHolder, SectionHeaderRfid.RfidViewHolder> {
    Context context;

    public AdapterSectionRecyclerRfid(Context context, List<SectionHeaderRfid> sectionItemList) {
        super(context, sectionItemList);
        this.context = context;
    }

    @Override
    public SectionHeaderRfid.SectionViewHolder onCreateSectionViewHolder(ViewGroup sectionViewGroup, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself. The parent is still
        // passed so the layout's parameters are resolved against it.
        View view = LayoutInflater.from(context).inflate(R.layout.section_header, sectionViewGroup, false);
        return new SectionHeaderRfid.SectionViewHolder(view);
    }

    @Override
    public SectionHeaderRfid.RfidViewHolder onCreateChildViewHolder(ViewGroup childViewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.rfid_item, childViewGroup, false);
        return new SectionHeaderRfid.RfidViewHolder(view);
    }

    @Override
    public void onBindSectionViewHolder(SectionHeaderRfid.SectionViewHolder sectionViewHolder, int sectionPosition, SectionHeaderRfid section) {
        // The header shows only the section text. For sections built by RfidFragment, that text is
        // the warehouse name.
        sectionViewHolder.name.setText(section.getSectionText());
    }

    @Override
    public void onBindChildViewHolder(SectionHeaderRfid.RfidViewHolder childViewHolder, int sectionPosition, int childPosition, Rfid rfid) {
        // Each Rfid must return a non-null getItemRfid() for its name to be read. The other five
        // getters each fill one TextView directly.
        childViewHolder.rfidItem.setText(rfid.getItemRfid().getName());
        childViewHolder.rfidData.setText(rfid.getDate());
        childViewHolder.rfidException.setText(rfid.getException());
        childViewHolder.tvNotification.setText(rfid.getNotificationType());
        childViewHolder.tvFilter.setText(rfid.getFilter());
        childViewHolder.rfidTagType.setText(rfid.getTagType());
    }
}
