/*
 * Holds one Wire proto3 message made of two required strings, two flags and two optional strings,
 * along with the unknown fields kept from decoding. The shared ADAPTER is built for
 * length-delimited encoding and is given to the base constructor with those unknown fields.
 * Equality and the cached hash both cover the unknown fields and all six values, compared field by
 * field.
 */
package unnamed;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Syntax;
import java.util.ArrayList;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import okio.ByteString;

/**
 * Proto3 message as StringFieldsAdapter reads and writes it: tags 1 and 4 strings, 2 and 3 flags,
 * 5 and 6 optional strings.
 */
public final class StringFieldsMessage extends Message2 {
    public static final StringFieldsAdapter ADAPTER = new StringFieldsAdapter(FieldEncoding.LENGTH_DELIMITED, Reflection.getOrCreateKotlinClass(StringFieldsMessage.class), Syntax.PROTO_3, null);
    public final String primaryText;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final String secondaryText;
    public final String firstOptionalText;
    public final String secondOptionalText;

    public StringFieldsMessage(String primaryText, boolean firstFlag, boolean secondFlag, String secondaryText, String firstOptionalText, String secondOptionalText, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // getClass() on each required string throws NullPointerException on null, so a message
        // never holds a null primaryText or secondaryText. The two optional strings are not
        // checked and may be null.
        primaryText.getClass();
        this.primaryText = primaryText;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        secondaryText.getClass();
        this.secondaryText = secondaryText;
        this.firstOptionalText = firstOptionalText;
        this.secondOptionalText = secondOptionalText;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof StringFieldsMessage)) {
            return false;
        }
        StringFieldsMessage other = (StringFieldsMessage) obj;
        return Intrinsics.areEqual(unknownFields(), other.unknownFields()) && Intrinsics.areEqual(this.primaryText, other.primaryText) && this.firstFlag == other.firstFlag && this.secondFlag == other.secondFlag && Intrinsics.areEqual(this.secondaryText, other.secondaryText) && Intrinsics.areEqual(this.firstOptionalText, other.firstOptionalText) && Intrinsics.areEqual(this.secondOptionalText, other.secondOptionalText);
    }

    @Override
    public final int hashCode() {
        // The hash is cached in the base's hashCode field, where 0 means not yet computed, so a
        // message whose hash works out to 0 recomputes it on each call. The hash starts from the
        // unknown fields' hash, then each step multiplies by 37 and adds the next field's hash.
        int result = this.hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (primaryText != null ? primaryText.hashCode() : 0);
            result = result * 37 + Boolean.hashCode(firstFlag);
            result = result * 37 + Boolean.hashCode(secondFlag);
            result = result * 37 + (secondaryText != null ? secondaryText.hashCode() : 0);
            result = result * 37 + (firstOptionalText != null ? firstOptionalText.hashCode() : 0);
            result = result * 37 + (secondOptionalText != null ? secondOptionalText.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

    @Override
    public final String toString() {
        ArrayList parts = new ArrayList();
        ParsingUtilsKt.addConcatenated(primaryText, "primary_text=", parts);
        parts.add("first_flag=" + firstFlag);
        parts.add("second_flag=" + secondFlag);
        ParsingUtilsKt.addConcatenated(secondaryText, "secondary_text=", parts);
        // An optional string left null is left out of the text rather than printed as null. The
        // required strings and both flags always appear.
        if (firstOptionalText != null) {
            ParsingUtilsKt.addConcatenated(firstOptionalText, "first_optional_text=", parts);
        }
        if (secondOptionalText != null) {
            ParsingUtilsKt.addConcatenated(secondOptionalText, "second_optional_text=", parts);
        }
        // Joins the parts with ", " inside StringFieldsMessage{...}; a limit of -1 means no part
        // is cut off.
        return CollectionsKt.joinToString(parts, ", ", "StringFieldsMessage{", "}", -1, "...", null);
    }
}
