package unnamed;

import com.google.common.base.Function;
import com.google.common.collect.Lists;

import java.util.List;

/** List helpers. */
public final class ListOps {
    private ListOps() {
    }

    /** A view of the list with each item passed through the function when read. */
    public static <F, T> List<T> transform(List<F> list, Function<? super F, ? extends T> function) {
        return Lists.transform(list, function);
    }
}
