package app.collections;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

/** A sorted copy of a collection; the collection itself is left as it is. */
public final class ListSorting {

    private ListSorting() {
    }

    public static <T> List<T> sorted(Comparator<? super T> comparator, Collection<? extends T> items) {
        List<T> copy = new ArrayList<>(items);
        copy.sort(comparator);
        return copy;
    }
}
