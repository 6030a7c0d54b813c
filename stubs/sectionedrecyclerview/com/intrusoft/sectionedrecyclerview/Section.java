/*
 * Stand-in for com.intrusoft.sectionedrecyclerview, which no registry here serves: a section of a
 * SectionRecyclerViewAdapter, a header followed by its child rows.
 */
package com.intrusoft.sectionedrecyclerview;

import java.util.List;

public interface Section<C> {

    List<C> getChildItems();
}
