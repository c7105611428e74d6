package unnamed;

import java.util.Arrays;
import java.util.Random;

/**
 * The shuffled order of a playlist's items: order holds the item indices in play order. Inserted
 * items take random places; removed ones leave and the indices above them close up.
 */
public final class ItemRange {
    public final int[] order;
    private final Random random;

    public ItemRange() {
        this(new int[0], new Random());
    }

    private ItemRange(int[] order, Random random) {
        this.order = order;
        this.random = random;
    }

    /** count new items at index, each at a random place in the order. */
    public ItemRange insert(int index, int count) {
        int[] places = new int[count];
        for (int i = 0; i < count; i++) {
            places[i] = random.nextInt(order.length + 1);
        }
        Arrays.sort(places);
        int[] result = new int[order.length + count];
        int read = 0;
        int added = 0;
        for (int write = 0; write < result.length; write++) {
            if (added < count && places[added] == read) {
                result[write] = index + added++;
            } else {
                int item = order[read++];
                result[write] = item >= index ? item + count : item;
            }
        }
        return new ItemRange(result, random);
    }

    /** Drops the items in [start, end). */
    public ItemRange remove(int start, int end) {
        int removed = end - start;
        int[] result = new int[order.length - removed];
        int write = 0;
        for (int item : order) {
            if (item < start || item >= end) {
                result[write++] = item >= end ? item - removed : item;
            }
        }
        return new ItemRange(result, random);
    }

    public ItemRange clear() {
        return new ItemRange(new int[0], random);
    }
}
