package data;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A record of named values, set by name and kept in the order they were set. copy() (and clone())
 * gives a record of the same class with its own copy of the values.
 */
public class DataRecord implements Cloneable {
    public Map<String, Object> fields = new LinkedHashMap<>();

    public DataRecord copy() {
        try {
            DataRecord copy = (DataRecord) super.clone();
            copy.fields = new LinkedHashMap<>(fields);
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public Object clone() {
        return copy();
    }

    /** Sets the value stored under the name. */
    public void setField(Object value, String name) {
        fields.put(name, value);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + fields;
    }
}
