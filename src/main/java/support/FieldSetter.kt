package support

import java.lang.reflect.Field

/**
 * Setter for one (possibly final) field of an object being deserialized; kind names its use.
 */
class FieldSetter(@JvmField val field: Field, @JvmField val kind: Int)
