/*
 * Holds an immutable Wire proto3 message with a kind, paused and screen-share flags, an optional
 * session description, an msid, optional app data, MIME type and transport id, and unknown fields.
 * Every instance shares the static ADAPTER, and equals, hashCode and toString visit the fields in
 * one fixed order.
 */
package unnamed;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Syntax;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import okio.ByteString;
import kotlin.reflect.KClass;
import java.util.ArrayList;

public final class ProducerCreateRequest extends Message2 {
    public static final ProducerRequestAdapter ADAPTER;
    public final String kind;
    public final boolean paused;
    public final boolean screenShare;
    public final SfuSessionDescription description;
    public final String msid;
    public final String appData;
    public final String mimeType;
    public final String producingTransportId;

    static {
        KClass kClass = Reflection.getOrCreateKotlinClass(ProducerCreateRequest.class);
        FieldEncoding fieldEncoding = FieldEncoding.LENGTH_DELIMITED;
        // Created once when the class loads, and each constructor hands this same adapter to the
        // superclass.
        ADAPTER = new ProducerRequestAdapter(fieldEncoding, kClass, Syntax.PROTO_3, null);
    }

    public ProducerCreateRequest(String str, boolean z, boolean z2, SfuSessionDescription chatDescription, String str2, String str3, String str4, String str5, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // These getClass() calls only force a NullPointerException, so kind, msid and
        // unknownFields must be non-null, while description, appData, mimeType and
        // producingTransportId may be null.
        str.getClass();
        str2.getClass();
        unknownFields.getClass();
        this.kind = str;
        this.paused = z;
        this.screenShare = z2;
        this.description = chatDescription;
        this.msid = str2;
        this.appData = str3;
        this.mimeType = str4;
        this.producingTransportId = str5;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ProducerCreateRequest)) {
            return false;
        }
        ByteString unknownFields = unknownFields();
        ProducerCreateRequest producerCreateRequest = (ProducerCreateRequest) obj;
        // Unknown fields are checked first, then each field in declaration order. The two flags
        // are compared with ==, and the rest with the null-aware Intrinsics.areEqual.
        if (!Intrinsics.areEqual(unknownFields, producerCreateRequest.unknownFields())) {
            return false;
        }
        if (!Intrinsics.areEqual(this.kind, producerCreateRequest.kind)) {
            return false;
        }
        if (this.paused != producerCreateRequest.paused) {
            return false;
        }
        if (this.screenShare != producerCreateRequest.screenShare) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, producerCreateRequest.description)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.msid, producerCreateRequest.msid)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.appData, producerCreateRequest.appData)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mimeType, producerCreateRequest.mimeType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.producingTransportId, producerCreateRequest.producingTransportId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The result is cached in the inherited hashCode field, where 0 means not yet computed, so
        // a hash of exactly 0 is rebuilt on every call.
        int i = this.hashCode;
        if (i == 0) {
            int hashCode = unknownFields().hashCode() * 37;
            int b = ParsingUtilsKt.hashCombine(ParsingUtilsKt.hashCombine(HashUtil.combineHash(this.kind, hashCode, 37), 37, this.paused), 37, this.screenShare);
            SfuSessionDescription chatDescription = this.description;
            int hashCode2 = (b + (chatDescription != null ? chatDescription.hashCode() : 0)) * 37;
            int hashCombine = HashUtil.combineHash(this.msid, hashCode2, 37);
            String str2 = this.appData;
            int hashCombine2 = (hashCombine + (str2 != null ? str2.hashCode() : 0)) * 37;
            // A null field adds 0 before the multiply by 37. For example, with hashCombine2 = H
            // and mimeType and producingTransportId both null, the result is H * 37 + 0 = 37H,
            // because the last field gets no trailing multiply.
            String str3 = this.mimeType;
            int hashCombine3 = (hashCombine2 + (str3 != null ? str3.hashCode() : 0)) * 37;
            String str4 = this.producingTransportId;
            i = hashCombine3 + (str4 != null ? str4.hashCode() : 0);
            this.hashCode = i;
        }
        return i;
    }

    @Override
    public final String toString() {
        ArrayList arrayList = new ArrayList();
        // kind, paused, screen_share and msid are always listed. The four nullable fields appear
        // only when non-null, under their snake_case proto names.
        ParsingUtilsKt.addConcatenated(this.kind, "kind=", arrayList);
        HashUtil.addEntry("paused=", this.paused, arrayList);
        HashUtil.addEntry("screen_share=", this.screenShare, arrayList);
        SfuSessionDescription chatDescription = this.description;
        if (chatDescription != null) {
            // The description's own toString supplies this entry.
            arrayList.add("description=" + chatDescription);
        }
        ParsingUtilsKt.addConcatenated(this.msid, "msid=", arrayList);
        String str = this.appData;
        if (str != null) {
            ParsingUtilsKt.addConcatenated(str, "app_data=", arrayList);
        }
        String str2 = this.mimeType;
        if (str2 != null) {
            ParsingUtilsKt.addConcatenated(str2, "mime_type=", arrayList);
        }
        String str3 = this.producingTransportId;
        if (str3 != null) {
            ParsingUtilsKt.addConcatenated(str3, "producing_transport_id=", arrayList);
        }
        // A limit of -1 lets joinToString include every entry without truncation.
        return CollectionsKt.joinToString(arrayList, ", ", "ProducerCreateRequest{", "}", -1, "...", null);
    }

    public ProducerCreateRequest(String str, boolean z, boolean z2, SfuSessionDescription chatDescription, String str2, String str3, String str4, String str5) {
        // Convenience form with no unknown fields, which passes ByteString.EMPTY.
        this(str, z, z2, chatDescription, str2, str3, str4, str5, ByteString.EMPTY);
    }
}
