/*
 * Wire adapter whose behaviour is chosen by kind. Kinds 0 and 1 wrap a scalar adapter for int[]
 * and long[]: each decode call reads one value into a one-element array, and encode writes every
 * element through the scalar adapter with no per-element tag. Kind 2 treats the value as a message
 * whose field 1 holds it, so null or the identity encodes to no body and an absent field 1 decodes
 * to the identity. encodedSize and encodedSizeWithTag follow the same per-kind rules as the encode
 * methods, so sizes match what is written.
 */
package unnamed;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoReader32;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.ReverseProtoWriter;
import com.squareup.wire.Syntax;
import java.io.IOException;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class PackedArrayAdapter extends ProtoAdapter2 {
    public final ProtoAdapter delegate;
    public final int kind;

    /**
     * i picks the array type. 1 gives long[] with an empty long[] default; any other value gives
     * int[] with an empty int[] default. The syntax is taken from the field adapter.
     */
    public PackedArrayAdapter(ProtoAdapter fieldAdapter, int i) {
        super(FieldEncoding.LENGTH_DELIMITED, i == 1 ? Reflection.getOrCreateKotlinClass(long[].class) : Reflection.getOrCreateKotlinClass(int[].class), fieldAdapter.getSyntax(), i == 1 ? new long[0] : new int[0]);
        this.kind = i;
        this.delegate = fieldAdapter;
    }

    /**
     * Kind 2 form: wraps a single value with the given type and default, always as proto3.
     */
    public PackedArrayAdapter(ProtoAdapter fieldAdapter, KClass typeRef, Object defaultValue) {
        super(FieldEncoding.LENGTH_DELIMITED, typeRef, Syntax.PROTO_3, defaultValue);
        this.kind = 2;
        this.delegate = fieldAdapter;
    }

    @Override
    public final Object decode(ProtoReader32 fieldReader) throws IOException {
        int i = this.kind;
        ProtoAdapter fieldAdapter = this.delegate;
        switch (i) {
            case 0:
                fieldReader.getClass();
                // Reads one value through the delegate and returns it as a one-element int array.
                return new int[]{((Number) fieldAdapter.decode(fieldReader)).intValue()};
            case 1:
                fieldReader.getClass();
                return new long[]{((Number) fieldAdapter.decode(fieldReader)).longValue()};
            default:
                fieldReader.getClass();
                // Starts from the delegate's identity, so a message without field 1 returns the
                // default.
                Object obj = fieldAdapter.getIdentity();
                int token = fieldReader.beginMessage();
                while (true) {
                    int tag = fieldReader.nextTag();
                    if (tag == -1) {
                        // The unknown-field bytes returned here are not kept; only field 1's value
                        // is returned.
                        fieldReader.endMessageAndGetUnknownFields(token);
                        return obj;
                    }
                    if (tag == 1) {
                        // Each field 1 overwrites obj, so the last occurrence wins. For example,
                        // field 1 = 5 and then 7 returns 7.
                        obj = fieldAdapter.decode(fieldReader);
                    } else {
                        fieldReader.readUnknownField(tag);
                    }
                }
        }
    }

    @Override
    public final Object decode(ProtoReader protoStream) throws IOException {
        int i = this.kind;
        ProtoAdapter fieldAdapter = this.delegate;
        switch (i) {
            case 0:
                protoStream.getClass();
                return new int[]{((Number) fieldAdapter.decode(protoStream)).intValue()};
            case 1:
                protoStream.getClass();
                return new long[]{((Number) fieldAdapter.decode(protoStream)).longValue()};
            default:
                protoStream.getClass();
                // Same rules as the ProtoReader32 decode: default when field 1 is absent, last value wins when
                // it repeats.
                Object obj = fieldAdapter.getIdentity();
                long token = protoStream.beginMessage();
                while (true) {
                    int tag = protoStream.nextTag();
                    if (tag == -1) {
                        // Closes the message opened with token before the value is returned.
                        protoStream.endMessage(token);
                        return obj;
                    }
                    if (tag == 1) {
                        obj = fieldAdapter.decode(protoStream);
                    } else {
                        // Fields other than 1 go to readUnknownField instead of being dropped.
                        protoStream.readUnknownField(tag);
                    }
                }
        }
    }

    @Override
    public final void encode(ProtoWriter protoStream, Object obj) throws IOException {
        int i = this.kind;
        ProtoAdapter fieldAdapter = this.delegate;
        switch (i) {
            case 0:
                int[] ints = (int[]) obj;
                protoStream.getClass();
                ints.getClass();
                int length = ints.length;
                // Elements go through the delegate with no per-element tag, so they form one
                // packed run. For example, [1, 300] with a varint delegate writes 01 and then AC
                // 02.
                for (int i2 = 0; i2 < length; i2++) {
                    fieldAdapter.encode(protoStream, Integer.valueOf(ints[i2]));
                }
                break;
            case 1:
                long[] longs = (long[]) obj;
                protoStream.getClass();
                longs.getClass();
                int length2 = longs.length;
                for (int i3 = 0; i3 < length2; i3++) {
                    fieldAdapter.encode(protoStream, Long.valueOf(longs[i3]));
                }
                break;
            default:
                protoStream.getClass();
                // Null, or a value equal to the delegate's identity, writes nothing, matching
                // proto3's omission of defaults. Anything else is written as field 1.
                if (obj != null && !obj.equals(fieldAdapter.getIdentity())) {
                    fieldAdapter.encodeWithTag(protoStream, 1, obj);
                    break;
                }
                break;
        }
    }

    @Override
    public final void encode(ReverseProtoWriter protoSink, Object obj) throws IOException {
        int i = this.kind;
        ProtoAdapter fieldAdapter = this.delegate;
        switch (i) {
            case 0:
                int[] ints = (int[]) obj;
                protoSink.getClass();
                ints.getClass();
                // Walks from the last element to the first, the opposite of the forward encode's order.
                for (int length = ints.length - 1; -1 < length; length--) {
                    fieldAdapter.encode(protoSink, Integer.valueOf(ints[length]));
                }
                break;
            case 1:
                long[] longs = (long[]) obj;
                protoSink.getClass();
                longs.getClass();
                // Longs also go back to front, because the reverse writer places each write before
                // the previous one.
                for (int length2 = longs.length - 1; -1 < length2; length2--) {
                    fieldAdapter.encode(protoSink, Long.valueOf(longs[length2]));
                }
                break;
            default:
                protoSink.getClass();
                // Same rule as the forward encode: null or default writes nothing.
                if (obj != null && !obj.equals(fieldAdapter.getIdentity())) {
                    fieldAdapter.encodeWithTag(protoSink, 1, obj);
                    break;
                }
                break;
        }
    }

    @Override
    public void encodeWithTag(ProtoWriter protoStream, int i, Object obj) throws IOException {
        switch (this.kind) {
            case 0:
                int[] ints = (int[]) obj;
                protoStream.getClass();
                // A null or empty array writes no tag at all, so an empty repeated field leaves no
                // bytes. A non-empty array goes to the base method.
                if (ints != null && ints.length != 0) {
                    super.encodeWithTag(protoStream, i, ints);
                    break;
                }
                break;
            case 1:
                long[] longs = (long[]) obj;
                protoStream.getClass();
                if (longs != null && longs.length != 0) {
                    super.encodeWithTag(protoStream, i, longs);
                    break;
                }
                break;
            default:
                // Kind 2 has no empty check here; the default-value skip happens in encode.
                super.encodeWithTag(protoStream, i, obj);
                break;
        }
    }

    @Override
    public void encodeWithTag(ReverseProtoWriter protoSink, int i, Object obj) throws IOException {
        switch (this.kind) {
            case 0:
                int[] ints = (int[]) obj;
                protoSink.getClass();
                // Same empty-array skip as the forward writer.
                if (ints != null && ints.length != 0) {
                    super.encodeWithTag(protoSink, i, ints);
                    break;
                }
                break;
            case 1:
                long[] longs = (long[]) obj;
                protoSink.getClass();
                if (longs != null && longs.length != 0) {
                    super.encodeWithTag(protoSink, i, longs);
                    break;
                }
                break;
            default:
                super.encodeWithTag(protoSink, i, obj);
                break;
        }
    }

    @Override
    public final int encodedSize(Object obj) {
        int i = this.kind;
        ProtoAdapter fieldAdapter = this.delegate;
        switch (i) {
            case 0:
                int[] ints = (int[]) obj;
                ints.getClass();
                int length = ints.length;
                int i2 = 0;
                // Sums each element's delegate size with no tags, which gives the packed body
                // length. For example, [1, 300] with a varint delegate gives 1 + 2 = 3.
                for (int i3 = 0; i3 < length; i3++) {
                    i2 += fieldAdapter.encodedSize(Integer.valueOf(ints[i3]));
                }
                return i2;
            case 1:
                long[] longs = (long[]) obj;
                longs.getClass();
                int length2 = longs.length;
                int i4 = 0;
                for (int i5 = 0; i5 < length2; i5++) {
                    i4 += fieldAdapter.encodedSize(Long.valueOf(longs[i5]));
                }
                return i4;
            default:
                // Mirrors the forward encode: null or default contributes 0 bytes.
                if (obj == null || obj.equals(fieldAdapter.getIdentity())) {
                    return 0;
                }
                // Field 1 with its tag, the same bytes encode writes.
                return fieldAdapter.encodedSizeWithTag(1, obj);
        }
    }

    @Override
    public int encodedSizeWithTag(int i, Object obj) {
        switch (this.kind) {
            case 0:
                int[] ints = (int[]) obj;
                // Null or empty gives 0, matching encodeWithTag, which writes nothing in that
                // case.
                return (ints == null || ints.length == 0) ? 0 : super.encodedSizeWithTag(i, ints);
            case 1:
                long[] longs = (long[]) obj;
                return (longs == null || longs.length == 0) ? 0 : super.encodedSizeWithTag(i, longs);
            default:
                return super.encodedSizeWithTag(i, obj);
        }
    }
}
