// Stand-in for stickyheaders 0.7.8 (not served): flattens sections into header and item rows of a RecyclerView.
package org.zakariya.stickyheaders;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class SectioningAdapter extends RecyclerView.Adapter<SectioningAdapter.ViewHolder> {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    // starts[s] is the adapter position of section s; starts[sections] is the row count.
    private int[] starts;
    private boolean[] headers;

    public abstract int getNumberOfSections();

    public abstract int getNumberOfItemsInSection(int sectionIndex);

    public abstract boolean doesSectionHaveHeader(int sectionIndex);

    // Footers are not shown by this stand-in; the app has none.
    public abstract boolean doesSectionHaveFooter(int sectionIndex);

    public abstract ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int itemUserType);

    public abstract HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerUserType);

    public abstract void onBindItemViewHolder(ItemViewHolder viewHolder, int sectionIndex, int itemIndex, int itemUserType);

    public abstract void onBindHeaderViewHolder(HeaderViewHolder viewHolder, int sectionIndex, int headerUserType);

    public int getSectionItemUserType(int sectionIndex, int itemIndex) {
        return 0;
    }

    public void notifyAllSectionsDataSetChanged() {
        starts = null;
        notifyDataSetChanged();
    }

    /**
     * The whole index is rebuilt and the whole list is notified, whereas the library notifies only
     * the rows of the given section.
     */
    public void notifySectionDataSetChanged(int sectionIndex) {
        starts = null;
        notifyDataSetChanged();
    }

    public int getAdapterPositionForSectionHeader(int sectionIndex) {
        index();
        return headers[sectionIndex] ? starts[sectionIndex] : RecyclerView.NO_POSITION;
    }

    private int[] index() {
        if (starts == null) {
            int sections = getNumberOfSections();
            starts = new int[sections + 1];
            headers = new boolean[sections];
            for (int s = 0; s < sections; s++) {
                headers[s] = doesSectionHaveHeader(s);
                starts[s + 1] = starts[s] + (headers[s] ? 1 : 0) + getNumberOfItemsInSection(s);
            }
        }
        return starts;
    }

    int sectionOf(int position) {
        int[] st = index();
        int s = 0;
        while (st[s + 1] <= position) {
            s++;
        }
        return s;
    }

    // -1 for the section's header row.
    private int itemIndex(int position, int section) {
        return position - starts[section] - (headers[section] ? 1 : 0);
    }

    boolean isHeader(int position) {
        return itemIndex(position, sectionOf(position)) < 0;
    }

    @Override
    public int getItemCount() {
        int[] st = index();
        return st[st.length - 1];
    }

    @Override
    public int getItemViewType(int position) {
        int section = sectionOf(position);
        int item = itemIndex(position, section);
        return item < 0 ? TYPE_HEADER : getSectionItemUserType(section, item) << 1 | TYPE_ITEM;
    }

    public int getItemViewUserType(int viewType) {
        return viewType >> 1;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int userType = getItemViewUserType(viewType);
        return (viewType & 1) == TYPE_HEADER ? onCreateHeaderViewHolder(parent, userType) : onCreateItemViewHolder(parent, userType);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        int section = sectionOf(position);
        int item = itemIndex(position, section);
        int userType = getItemViewUserType(holder.getItemViewType());
        holder.section = section;
        if (item < 0) {
            onBindHeaderViewHolder((HeaderViewHolder) holder, section, userType);
        } else {
            onBindItemViewHolder((ItemViewHolder) holder, section, item, userType);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        int section;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        public int getSection() {
            return section;
        }
    }

    public static class ItemViewHolder extends ViewHolder {
        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class HeaderViewHolder extends ViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }
}
