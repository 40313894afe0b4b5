package serialization;

import com.google.gson.stream.JsonWriter;

import data.DataRecord;

import java.io.IOException;
import java.lang.reflect.Array;
import java.util.Map;

/**
 * Writes a record (or a map, list, array or plain value) as JSON to a gson JsonWriter: a record
 * becomes an object of its named values, in order. pretty indents the output by two spaces.
 * flush() pushes what was written through to the underlying stream.
 */
public final class JsonRecordWriter {
    public final JsonWriter writer;

    public JsonRecordWriter(JsonWriter writer) {
        this.writer = writer;
    }

    public void serialize(Object value, boolean pretty) throws IOException {
        writer.setIndent(pretty ? "  " : "");
        write(value);
    }

    public void flush() throws IOException {
        writer.flush();
    }

    private void write(Object value) throws IOException {
        if (value == null) {
            writer.nullValue();
        } else if (value instanceof DataRecord) {
            writeObject(((DataRecord) value).fields);
        } else if (value instanceof Map) {
            writeObject((Map<?, ?>) value);
        } else if (value instanceof Iterable) {
            writer.beginArray();
            for (Object item : (Iterable<?>) value) {
                write(item);
            }
            writer.endArray();
        } else if (value.getClass().isArray()) {
            writer.beginArray();
            for (int i = 0; i < Array.getLength(value); i++) {
                write(Array.get(value, i));
            }
            writer.endArray();
        } else if (value instanceof Boolean) {
            writer.value((Boolean) value);
        } else if (value instanceof Number) {
            writer.value((Number) value);
        } else {
            writer.value(String.valueOf(value));
        }
    }

    private void writeObject(Map<?, ?> map) throws IOException {
        writer.beginObject();
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            writer.name(String.valueOf(entry.getKey()));
            write(entry.getValue());
        }
        writer.endObject();
    }
}
