/*
 * Illegal-argument error for an enum tag with no constant; the message names the tag and the
 * handle's Java class, or null.
 */
package unnamed;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

public final class UnknownEnumTagException extends IllegalArgumentException {
    public final int tag;

    public UnknownEnumTagException(int tag, KClass handle) {
        super(ParsingUtilsKt.buildWithInt(tag, "Unknown enum tag ", " for ").append(handle != null ? JvmClassMappingKt.getJavaClass(handle).getName() : null).toString());
        this.tag = tag;
    }
}
