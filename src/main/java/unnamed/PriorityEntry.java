/*
 * Pairs an EntryData with an int priority and orders entries by priority, lowest first.
 * Integer.compare avoids the overflow that a subtraction would hit, for example MIN_VALUE against
 * 1.
 */
package unnamed;

public final class PriorityEntry implements Comparable {
    public final int priority;
    public final EntryData entry;

    public PriorityEntry(int priority, EntryData entry) {
        this.priority = priority;
        this.entry = entry;
    }

    @Override
    public final int compareTo(Object obj) {
        PriorityEntry priorityEntry = (PriorityEntry) obj;
        return Integer.compare(this.priority, priorityEntry.priority);
    }
}
