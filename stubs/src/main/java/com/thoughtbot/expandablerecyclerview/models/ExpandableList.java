// Stand-in for thoughtbot expandablerecyclerview's ExpandableList: the groups with their expanded flags, flattened
// into list rows (a group row, then its children while it is expanded).
package com.thoughtbot.expandablerecyclerview.models;

import java.util.List;

public class ExpandableList {
    public List<? extends ExpandableGroup> groups;
    public boolean[] expandedGroupIndexes;

    public ExpandableList(List<? extends ExpandableGroup> groups) {
        this.groups = groups;
        expandedGroupIndexes = new boolean[groups.size()];
    }

    private int rowCount(int groupIndex) {
        boolean expanded = groupIndex < expandedGroupIndexes.length && expandedGroupIndexes[groupIndex];
        return 1 + (expanded ? groups.get(groupIndex).getItemCount() : 0);
    }

    public int getVisibleItemCount() {
        int count = 0;
        for (int i = 0; i < groups.size(); i++) {
            count += rowCount(i);
        }
        return count;
    }

    /** {group index, child index or -1 for the group row} of a flat list position. */
    public int[] getUnflattenedPosition(int flatPosition) {
        // Returns an int pair rather than the library's ExpandableListPosition; for example, with
        // groups of 2 and 3 children and only the first expanded, position 3 gives {1, -1}.
        int left = flatPosition;
        for (int i = 0; i < groups.size(); i++) {
            int rows = rowCount(i);
            if (left < rows) {
                return new int[]{i, left - 1};
            }
            left -= rows;
        }
        throw new IndexOutOfBoundsException("Flat position " + flatPosition + " is beyond the list");
    }

    public int getFlattenedGroupIndex(int groupIndex) {
        int flat = 0;
        for (int i = 0; i < groupIndex; i++) {
            flat += rowCount(i);
        }
        return flat;
    }
}
