/*
 * Stand-in for com.intrusoft.sectionedrecyclerview, which no registry here serves: a RecyclerView
 * adapter that lists each section's header row followed by its child rows.
 */
package com.intrusoft.sectionedrecyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.List;

public abstract class SectionRecyclerViewAdapter<S extends Section<C>, C, SVH extends RecyclerView.ViewHolder, CVH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int VIEW_TYPE_SECTION = 0;
    private static final int VIEW_TYPE_CHILD = 1;

    private final List<S> sectionList;

    public SectionRecyclerViewAdapter(Context context, List<S> sectionList) {
        this.sectionList = sectionList;
    }

    public abstract SVH onCreateSectionViewHolder(ViewGroup sectionViewGroup, int viewType);

    public abstract CVH onCreateChildViewHolder(ViewGroup childViewGroup, int viewType);

    public abstract void onBindSectionViewHolder(SVH sectionViewHolder, int sectionPosition, S section);

    public abstract void onBindChildViewHolder(CVH childViewHolder, int sectionPosition, int childPosition, C child);

    @Override
    public int getItemCount() {
        int count = 0;
        for (S section : sectionList) {
            count += 1 + section.getChildItems().size();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return locate(position)[1] < 0 ? VIEW_TYPE_SECTION : VIEW_TYPE_CHILD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == VIEW_TYPE_SECTION
                ? onCreateSectionViewHolder(parent, viewType)
                : onCreateChildViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int[] place = locate(position);
        S section = sectionList.get(place[0]);
        if (place[1] < 0) {
            onBindSectionViewHolder((SVH) holder, place[0], section);
        } else {
            onBindChildViewHolder((CVH) holder, place[0], place[1], section.getChildItems().get(place[1]));
        }
    }

    /**
     * The section of an adapter position and the child's place in it, -1 for the section's header.
     */
    private int[] locate(int position) {
        int start = 0;
        for (int sectionPosition = 0; sectionPosition < sectionList.size(); sectionPosition++) {
            int size = sectionList.get(sectionPosition).getChildItems().size();
            if (position <= start + size) {
                return new int[]{sectionPosition, position - start - 1};
            }
            start += 1 + size;
        }
        throw new IndexOutOfBoundsException("position " + position);
    }
}
