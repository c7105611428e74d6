package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;

/** A descriptor built from an elements builder. */
public final class BuiltSerialDescriptor extends GeneratedDescriptor {
    public BuiltSerialDescriptor(String[] elementNames, SerialDescriptor[] elementDescriptors) {
        super(elementNames, elementDescriptors);
    }
}
