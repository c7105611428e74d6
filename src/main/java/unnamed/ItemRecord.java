package unnamed;

/**
 * An item of a concatenating source: its key, its holder, its index in the list and the position
 * of its first item among all items, and whether it was removed.
 */
public final class ItemRecord {
    public final MediaSourceHolder holder;
    public final Object key;
    public int index;
    public int position;
    public boolean isRemoved;

    public ItemRecord(MediaSourceHolder holder) {
        this.holder = holder;
        this.key = holder.id;
    }
}
