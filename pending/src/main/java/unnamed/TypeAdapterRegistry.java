package unnamed;

/**
 * Maps the Kotlin class of each built-in type to its serializer. The map is frozen once static
 * initialization ends.
 */
public abstract class TypeAdapterRegistry {
    public static final JsonMap ADAPTERS;

    static {
        // Entries are added to a mutable builder here and frozen at the end.
        JsonMap createMapBuilder = MapUtils.createMap();
        createMapBuilder.put(Reflection.kClassOf(String.class), StringSerializer.INSTANCE);
        createMapBuilder.put(Reflection.kClassOf(Character.TYPE), CharSerializer.INSTANCE);
        createMapBuilder.put(Reflection.kClassOf(char[].class), CharArraySerializer.INSTANCE);
        createMapBuilder.put(Reflection.kClassOf(Double.TYPE), DoubleSerializer.INSTANCE);
        createMapBuilder.put(Reflection.kClassOf(double[].class), DoubleArraySerializer.INSTANCE);
        createMapBuilder.put(Reflection.kClassOf(Float.TYPE), FloatSerializer.INSTANCE);
        createMapBuilder.put(Reflection.kClassOf(float[].class), FloatArraySerializer.INSTANCE);
        createMapBuilder.put(Reflection.kClassOf(Long.TYPE), LongSerializer.INSTANCE);
        createMapBuilder.put(Reflection.kClassOf(long[].class), LongArraySerializer.INSTANCE);
        createMapBuilder.put(Reflection.kClassOf(ULong.class), ULongSerializer.INSTANCE);
        createMapBuilder.put(Reflection.kClassOf(Integer.TYPE), PrimitiveKind.INSTANCE);
        createMapBuilder.put(Reflection.kClassOf(int[].class), IntArraySerializer.INSTANCE);
        createMapBuilder.put(Reflection.kClassOf(UnsignedInt.class), UIntSerializer.INSTANCE);
        createMapBuilder.put(Reflection.kClassOf(Short.TYPE), ShortSerializer.INSTANCE);
        createMapBuilder.put(Reflection.kClassOf(short[].class), ShortArraySerializer.INSTANCE);
        createMapBuilder.put(Reflection.kClassOf(UByte.class), UByteSerializer.INSTANCE);
        createMapBuilder.put(Reflection.kClassOf(Byte.TYPE), ByteSerializer.INSTANCE);
        createMapBuilder.put(Reflection.kClassOf(byte[].class), ByteArraySerializer.INSTANCE);
        createMapBuilder.put(Reflection.kClassOf(UShort.class), UShortSerializer.INSTANCE);
        createMapBuilder.put(Reflection.kClassOf(Boolean.TYPE), BooleanSerializer.INSTANCE);
        createMapBuilder.put(Reflection.kClassOf(boolean[].class), BooleanArraySerializer.INSTANCE);
        createMapBuilder.put(Reflection.kClassOf(Unit.class), UnitSerializer.INSTANCE);
        createMapBuilder.put(Reflection.kClassOf(Void.class), VoidSerializer.INSTANCE);
        // The optional types may be missing at runtime; the never-taken throw keeps the checked catch legal.
        try {
            if (false) {
                throw (ClassNotFoundException) null;
            }
            KClass kClassOf = Reflection.kClassOf(Duration.class);
            // Reading the companion here forces Duration to load inside the try, so a missing
            // class is caught here and does not surface later.
            TaskQueue companion = Duration.Companion;
            createMapBuilder.put(kClassOf, DurationSerializer.INSTANCE);
        } catch (NoClassDefFoundError | ClassNotFoundException ignored) {
        }
        // Each optional type gets its own try block, so one missing class does not stop the
        // remaining registrations.
        try {
            if (false) {
                throw (ClassNotFoundException) null;
            }
            createMapBuilder.put(Reflection.kClassOf(UIntArray.class), UIntArraySerializer.INSTANCE);
        } catch (NoClassDefFoundError | ClassNotFoundException ignored) {
        }
        try {
            if (false) {
                throw (ClassNotFoundException) null;
            }
            createMapBuilder.put(Reflection.kClassOf(ULongArray.class), ULongArraySerializer.INSTANCE);
        } catch (NoClassDefFoundError | ClassNotFoundException ignored) {
        }
        try {
            if (false) {
                throw (ClassNotFoundException) null;
            }
            createMapBuilder.put(Reflection.kClassOf(UShortArray.class), UShortArraySerializer.INSTANCE);
        } catch (NoClassDefFoundError | ClassNotFoundException ignored) {
        }
        try {
            if (false) {
                throw (ClassNotFoundException) null;
            }
            createMapBuilder.put(Reflection.kClassOf(UByteArray.class), UByteArraySerializer.INSTANCE);
        } catch (NoClassDefFoundError | ClassNotFoundException ignored) {
        }
        try {
            if (false) {
                throw (ClassNotFoundException) null;
            }
            createMapBuilder.put(Reflection.kClassOf(Uuid.class), UuidSerializer.INSTANCE);
        } catch (NoClassDefFoundError | ClassNotFoundException ignored) {
        }
        // Any optional type whose class was missing simply has no entry in the frozen map.
        ADAPTERS = MapUtils.toImmutable(createMapBuilder);
    }
}
