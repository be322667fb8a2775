/*
 * Pairs an item with a mutable selected flag. Equality and the hash code cover both the item and
 * the flag, so calling setSelected changes how an instance compares and hashes.
 */
package com.gartetro.utils;

public class Selectable<T> {
    private final T wrappedItem;
    private boolean selected;

    public Selectable(T wrappedItem, boolean selected) {
        this.wrappedItem = wrappedItem;
        this.selected = selected;
    }

    public T getWrappedItem() {
        return wrappedItem;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }

        final Selectable<?> otherSelectable = (Selectable<?>) other;
        // True only when the flags match and the items are equal, with two null items counting as
        // equal.
        return selected == otherSelectable.selected && !(wrappedItem != null ? !wrappedItem.equals(otherSelectable.wrappedItem) : otherSelectable.wrappedItem != null);
    }

    @Override
    public int hashCode() {
        int result = wrappedItem != null ? wrappedItem.hashCode() : 0;
        // Uses the usual 31-multiplier combination, where a null item contributes 0, and the flag
        // adds 1 when selected.
        result = 31 * result + (selected ? 1 : 0);
        return result;
    }
}
