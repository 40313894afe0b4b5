/*
 * Tells DiffUtil how two lists of strings differ so only changed rows are updated. Items match by
 * string equality in both checks. So a changed string counts as a removal plus an insertion, never
 * as an in-place update.
 */
package com.test.secretdairy.Model;

import androidx.recyclerview.widget.DiffUtil;

import java.util.ArrayList;

public class EmojiDiffCallback extends DiffUtil.Callback {
    private final ArrayList<String> oldList;
    private final ArrayList<String> newList;

    public EmojiDiffCallback(ArrayList<String> oldList, ArrayList<String> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public int getOldListSize() {
        return oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // A null entry in the old list throws NullPointerException here; a null entry in the new
        // list just compares unequal.
        return oldList.get(oldItemPosition).equals(newList.get(newItemPosition));
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // Uses the same test as areItemsTheSame, so every pair DiffUtil matches is also reported
        // unchanged.
        return oldList.get(oldItemPosition).equals(newList.get(newItemPosition));
    }
}
