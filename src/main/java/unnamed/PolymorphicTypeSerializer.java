package unnamed;

import kotlin.reflect.KClass;

/** A serializer of the subclasses of baseClass, written as a type name and a value. */
public final class PolymorphicTypeSerializer {
    public final KClass baseClass;

    public PolymorphicTypeSerializer(KClass baseClass) {
        this.baseClass = baseClass;
    }
}
