/*
 * Extends DataRecord with a nullable payload field and renders itself as JSON text only while
 * payload is set; otherwise it falls back to the parent's string form. clone and copy both go
 * through DataRecord.copy and cast the result back to JsonModel.
 */
package json

import com.facebook.internal.j0_2
import com.google.gson.stream.JsonWriter
import data.DataRecord
import serialization.JsonRecordWriter
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.OutputStreamWriter
import java.nio.charset.StandardCharsets
import kotlin.jvm.internal.t_2

open class JsonModel : DataRecord() {

    @JvmField
    var payload: j0_2? = null

    public override fun clone(): Any {
        return copy()
    }

    public override fun copy(): JsonModel {
        return super.copy() as JsonModel
    }

    public override fun setField(
        field: Any?,
        fieldName: String?,
    ) {
        super.setField(field, fieldName)
    }

    /**
     * Final, so every subclass shares this form. Writes this record through JsonRecordWriter into
     * an in-memory UTF-8 buffer. The flush is needed because OutputStreamWriter buffers
     * characters, and reading the bytes before it could give cut-off JSON. An IOException goes to
     * t_2.s and is then rethrown.
     */
    final override fun toString(): String {
        if (payload != null) {
            try {
                val toJsonOut = ByteArrayOutputStream()
                val writer = JsonRecordWriter(
                    JsonWriter(
                        OutputStreamWriter(
                            toJsonOut,
                            StandardCharsets.UTF_8,
                        )
                    )
                )

                writer.serialize(this, false)
                writer.flush()

                return toJsonOut.toString("UTF-8")
            } catch (e: IOException) {
                t_2.s(e)
                throw e
            }
        }

        return super.toString()
    }
}
