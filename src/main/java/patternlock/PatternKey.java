/*
 * Value key for a drawn pattern: keeps its node ids and a text form that alone defines equality
 * and hashing.
 */
package patternlock;

import java.util.ArrayList;
import java.util.List;

public final class PatternKey {

    public final ArrayList<Integer> mIds = new ArrayList<Integer>();
    public final String mPattern;

    public PatternKey(final List<Integer> pattern) {

        // Nulls are rejected in this first pass with IllegalStateException, before the second loop
        // unboxes each id.
        for (final Integer id : pattern) {

            if (id == null) {
                throw new IllegalStateException("id CAN NOT be null!");
            }

            mIds.add(id);
        }

        // For ids 1, 4, 7 this builds "[1-4-7]"; an empty list gives "[]".
        final StringBuilder sb = new StringBuilder("[");

        for (int i = 0, m = pattern.size(); i < m; i++) {

            final int id = pattern.get(i);
            if (i != 0) {
                sb.append("-");
            }

            sb.append(id);
        }
        mPattern = sb.append("]").toString();
    }


    @Override
    public boolean equals(Object o) {

        if (this == o) {
            return true;
        }

        if (o instanceof PatternKey) {
            final PatternKey key = (PatternKey) o;
            // Comparing the text form matches comparing the id lists, since the "-" separators
            // keep [1,2] and [12] apart.
            return mPattern.equals(key.mPattern);

        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return mPattern.hashCode();
    }

    @Override
    public String toString() {
        return "Password{ " + mPattern + " }";
    }

}
