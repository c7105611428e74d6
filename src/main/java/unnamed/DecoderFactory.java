package unnamed;

import kotlin.jvm.functions.Function1;

/** Shared pieces of the UTC-offset format: its empty container and the rule for parts printed on demand. */
public final class DecoderFactory {
    /** Offset container with no field set; parsing works on copies of it. */
    public static final DecoderInput defaultInput = new SignedOffsetFields(null, null, null, null);

    private DecoderFactory() {
    }

    /** Appends the parts of block never (NEVER), when not zero (IF_NONZERO) or always (ALWAYS). */
    public static void writeNested(StructWriter writer, CountTriggerMode mode, Function1 block) {
        switch (mode) {
            case NEVER:
                return;
            case IF_NONZERO:
                writer.optional(block);
                return;
            default:
                block.invoke(writer);
        }
    }
}
