/*
 * Builds a read-only map, once at class initialization, from Kotlin classes to built-in
 * kotlinx.serialization serializers: strings, primitives and their arrays, unsigned types, Unit
 * and Nothing. Types that may be absent at runtime are each added in their own try block, so a
 * missing one is skipped without affecting the others.
 */
package unnamed;

import java.util.Map;
import kotlin.UByte;
import kotlin.UByteArray;
import kotlin.UIntArray;
import kotlin.ULong;
import kotlin.ULongArray;
import kotlin.UShort;
import kotlin.UShortArray;
import kotlin.collections.MapsKt;
import kotlin.time.Duration;
import kotlin.uuid.Uuid;
import kotlinx.serialization.internal.*;

import kotlin.jvm.internal.Reflection;
import kotlin.Unit;
import kotlin.reflect.KClass;

public abstract class TypeAdapterRegistry {
    /**
     * Keys are KClass objects, so a lookup must use the same KClass the static block registered.
     * Values are the shared serializer singletons. A type not registered here has no entry, and
     * get returns null.
     */
    public static final Map ADAPTERS;

    static {
        // The builder is filled first and published only after the last put, so no caller sees a
        // partly filled map.
        Map createMapBuilder = MapsKt.createMapBuilder();
        // The builder keeps insertion order, so iteration starts with String.
        createMapBuilder.put(Reflection.getOrCreateKotlinClass(String.class), StringSerializer.INSTANCE);
        // Primitive types are registered through their TYPE classes, and each primitive array
        // through its own array class.
        createMapBuilder.put(Reflection.getOrCreateKotlinClass(Character.TYPE), CharSerializer.INSTANCE);
        createMapBuilder.put(Reflection.getOrCreateKotlinClass(char[].class), CharArraySerializer.INSTANCE);
        createMapBuilder.put(Reflection.getOrCreateKotlinClass(Double.TYPE), DoubleSerializer.INSTANCE);
        createMapBuilder.put(Reflection.getOrCreateKotlinClass(double[].class), DoubleArraySerializer.INSTANCE);
        createMapBuilder.put(Reflection.getOrCreateKotlinClass(Float.TYPE), FloatSerializer.INSTANCE);
        createMapBuilder.put(Reflection.getOrCreateKotlinClass(float[].class), FloatArraySerializer.INSTANCE);
        createMapBuilder.put(Reflection.getOrCreateKotlinClass(Long.TYPE), LongSerializer.INSTANCE);
        createMapBuilder.put(Reflection.getOrCreateKotlinClass(long[].class), LongArraySerializer.INSTANCE);
        // ULong, UByte and UShort get their unsigned serializers here; their array forms are added
        // later in the guarded blocks.
        createMapBuilder.put(Reflection.getOrCreateKotlinClass(ULong.class), ULongSerializer.INSTANCE);
        createMapBuilder.put(Reflection.getOrCreateKotlinClass(Integer.TYPE), IntSerializer.INSTANCE);
        createMapBuilder.put(Reflection.getOrCreateKotlinClass(int[].class), IntArraySerializer.INSTANCE);
        // Lookups for UnsignedInt return UIntSerializer.
        createMapBuilder.put(Reflection.getOrCreateKotlinClass(UnsignedInt.class), UIntSerializer.INSTANCE);
        createMapBuilder.put(Reflection.getOrCreateKotlinClass(Short.TYPE), ShortSerializer.INSTANCE);
        createMapBuilder.put(Reflection.getOrCreateKotlinClass(short[].class), ShortArraySerializer.INSTANCE);
        createMapBuilder.put(Reflection.getOrCreateKotlinClass(UByte.class), UByteSerializer.INSTANCE);
        createMapBuilder.put(Reflection.getOrCreateKotlinClass(Byte.TYPE), ByteSerializer.INSTANCE);
        createMapBuilder.put(Reflection.getOrCreateKotlinClass(byte[].class), ByteArraySerializer.INSTANCE);
        createMapBuilder.put(Reflection.getOrCreateKotlinClass(UShort.class), UShortSerializer.INSTANCE);
        createMapBuilder.put(Reflection.getOrCreateKotlinClass(Boolean.TYPE), BooleanSerializer.INSTANCE);
        createMapBuilder.put(Reflection.getOrCreateKotlinClass(boolean[].class), BooleanArraySerializer.INSTANCE);
        // Unit maps to UnitSerializer and Void maps to NothingSerializer.
        createMapBuilder.put(Reflection.getOrCreateKotlinClass(Unit.class), UnitSerializer.INSTANCE);
        createMapBuilder.put(Reflection.getOrCreateKotlinClass(Void.class), NothingSerializer.INSTANCE);
        // The optional types may be missing at runtime; the never-taken throw keeps the checked catch legal.
        try {
            if (false) {
                throw (ClassNotFoundException) null;
            }
            KClass kClassOf = Reflection.getOrCreateKotlinClass(Duration.class);
            Duration.Companion companion = Duration.Companion;
            createMapBuilder.put(kClassOf, DurationSerializer.INSTANCE);
        } catch (NoClassDefFoundError | ClassNotFoundException ignored) {
        }
        try {
            if (false) {
                throw (ClassNotFoundException) null;
            }
            // Each unsigned array type sits in its own try, so a failure to load one does not drop
            // the others.
            createMapBuilder.put(Reflection.getOrCreateKotlinClass(UIntArray.class), UIntArraySerializer.INSTANCE);
        } catch (NoClassDefFoundError | ClassNotFoundException ignored) {
        }
        try {
            if (false) {
                throw (ClassNotFoundException) null;
            }
            createMapBuilder.put(Reflection.getOrCreateKotlinClass(ULongArray.class), ULongArraySerializer.INSTANCE);
        } catch (NoClassDefFoundError | ClassNotFoundException ignored) {
        }
        try {
            if (false) {
                throw (ClassNotFoundException) null;
            }
            createMapBuilder.put(Reflection.getOrCreateKotlinClass(UShortArray.class), UShortArraySerializer.INSTANCE);
        } catch (NoClassDefFoundError | ClassNotFoundException ignored) {
        }
        try {
            if (false) {
                throw (ClassNotFoundException) null;
            }
            createMapBuilder.put(Reflection.getOrCreateKotlinClass(UByteArray.class), UByteArraySerializer.INSTANCE);
        } catch (NoClassDefFoundError | ClassNotFoundException ignored) {
        }
        try {
            if (false) {
                throw (ClassNotFoundException) null;
            }
            // Uuid is guarded the same way and is the last optional entry.
            createMapBuilder.put(Reflection.getOrCreateKotlinClass(Uuid.class), UuidSerializer.INSTANCE);
        } catch (NoClassDefFoundError | ClassNotFoundException ignored) {
        }
        // build makes the map read-only, so any later put through ADAPTERS throws.
        ADAPTERS = MapsKt.build(createMapBuilder);
    }
}
