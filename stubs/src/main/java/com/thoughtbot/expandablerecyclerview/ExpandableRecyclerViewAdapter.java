// Stand-in for thoughtbot expandablerecyclerview's ExpandableRecyclerViewAdapter, on AndroidX RecyclerView: shows
// each group as a row followed by its children while expanded; clicking a group row expands or collapses it.
package com.thoughtbot.expandablerecyclerview;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.thoughtbot.expandablerecyclerview.models.ExpandableList;
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder;
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;

import java.util.List;

/**
 * Unlike the library adapter, this one keeps no instance state: expanded groups are not saved to
 * or restored from a Bundle, and it offers no expand/collapse listener.
 */
public abstract class ExpandableRecyclerViewAdapter<GVH extends GroupViewHolder, CVH extends ChildViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements GroupViewHolder.OnGroupClickListener {

    private static final int CHILD = 1;
    private static final int GROUP = 2;

    protected ExpandableList expandableList;

    public ExpandableRecyclerViewAdapter(List<? extends ExpandableGroup> groups) {
        expandableList = new ExpandableList(groups);
    }

    public abstract GVH onCreateGroupViewHolder(ViewGroup parent, int viewType);

    public abstract CVH onCreateChildViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindChildViewHolder(CVH holder, int flatPosition, ExpandableGroup group, int childIndex);

    public abstract void onBindGroupViewHolder(GVH holder, int flatPosition, ExpandableGroup group);

    public List<? extends ExpandableGroup> getGroups() {
        return expandableList.groups;
    }

    public boolean isGroupExpanded(ExpandableGroup group) {
        int index = expandableList.groups.indexOf(group);
        return index >= 0 && index < expandableList.expandedGroupIndexes.length
                && expandableList.expandedGroupIndexes[index];
    }

    @Override
    public int getItemCount() {
        return expandableList.getVisibleItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return expandableList.getUnflattenedPosition(position)[1] < 0 ? GROUP : CHILD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == GROUP) {
            GVH holder = onCreateGroupViewHolder(parent, viewType);
            holder.setOnGroupClickListener(this);
            return holder;
        }
        return onCreateChildViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int[] at = expandableList.getUnflattenedPosition(position);
        ExpandableGroup group = expandableList.groups.get(at[0]);
        if (at[1] < 0) {
            onBindGroupViewHolder((GVH) holder, position, group);
            if (isGroupExpanded(group)) {
                ((GVH) holder).expand();
            } else {
                ((GVH) holder).collapse();
            }
        } else {
            onBindChildViewHolder((CVH) holder, position, group, at[1]);
        }
    }

    /** Expands or collapses the group of a group row and tells the row's holder. */
    @Override
    public void onGroupClick(int flatPosition) {
        if (flatPosition == RecyclerView.NO_POSITION) {
            return;
        }
        int groupIndex = expandableList.getUnflattenedPosition(flatPosition)[0];
        int children = expandableList.groups.get(groupIndex).getItemCount();
        boolean expand = !expandableList.expandedGroupIndexes[groupIndex];
        expandableList.expandedGroupIndexes[groupIndex] = expand;
        int groupRow = expandableList.getFlattenedGroupIndex(groupIndex);
        notifyItemChanged(groupRow);
        if (expand) {
            notifyItemRangeInserted(groupRow + 1, children);
        } else {
            notifyItemRangeRemoved(groupRow + 1, children);
        }
    }
}
