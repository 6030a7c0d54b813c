/*
 * Models one section for the sectioned adapter: a title string and the Rfid list shown under it.
 * The adapter reads them through getSectionText and getChildItems. The class also holds the two
 * view holder types the adapter creates, and each one binds its TextViews with ButterKnife when it
 * is constructed.
 */
package com.garbevik.factor.ui.rfid;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.intrusoft.sectionedrecyclerview.Section;
import com.garbevik.factor.R;
import com.garbevik.factor.data.model.Rfid;

import java.util.List;

public class SectionHeaderRfid implements Section<Rfid> {

    List<Rfid> rfidList;
    String sectionText;

    public SectionHeaderRfid(List<Rfid> rfidList, String sectionText) {
        this.rfidList = rfidList;
        this.sectionText = sectionText;
    }

    @Override
    public List<Rfid> getChildItems() {
        // Returns the stored list itself, so later changes to that list show up in this section.
        return rfidList;
    }


    public static class RfidViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rfidData)
        TextView rfidData;

        @BindView(R.id.tvFilter)
        TextView tvFilter;

        @BindView(R.id.tvNotification)
        TextView tvNotification;

        @BindView(R.id.rfidItem)
        TextView rfidItem;

        @BindView(R.id.rfidException)
        TextView rfidException;


        @BindView(R.id.rfidTagType)
        TextView rfidTagType;

        public RfidViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor means the fields are filled before the adapter's bind
            // methods write text into them.
            ButterKnife.bind(this, itemView);

        }

    }

    public static class SectionViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.section)
        TextView name;

        public SectionViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * The adapter shows this text in the header row.
     */
    public String getSectionText() {
        return sectionText;
    }
}
