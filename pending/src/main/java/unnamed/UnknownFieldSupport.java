/*
 * Parses protobuf fields that a message does not declare into an UnknownFieldStore.
 * getUnknownFields gives a message its own mutable store on first use. skipField reads one field's
 * value according to the tag's wire type and records it under the original tag. Groups recurse,
 * with nesting capped at depth 100.
 */
package unnamed;

import java.io.IOException;

public final class UnknownFieldSupport {
    public static UnknownFieldStore getUnknownFields(Object obj) {
        GeneratedMessageLite generatedMessageLite = (GeneratedMessageLite) obj;
        UnknownFieldStore unknownFields = generatedMessageLite.unknownFields;
        // The shared empty instance is immutable, so give the message its own store.
        if (unknownFields == UnknownFieldStore.EMPTY) {
            unknownFields = new UnknownFieldStore(0, new int[8], new Object[8], true);
            generatedMessageLite.unknownFields = unknownFields;
        }
        return unknownFields;
    }

    /**
     * Returns false only on an end-group tag, which tells the enclosing group loop to stop. The
     * tag splits into field number and wire type: tag 26 is field 3 with wire type 2, so its bytes
     * are stored under (3 << 3) | 2 = 26.
     */
    public static boolean skipField(int depth, TagReader tagReader, Object obj) throws IOException {
        int tag = tagReader.tag;
        CodedInput codedInput = (CodedInput) tagReader.input;
        int fieldNumber = tag >>> 3;
        int wireType = tag & 7;
        if (wireType == 0) {
            tagReader.setLastTag(0);
            ((UnknownFieldStore) obj).storeField(fieldNumber << 3, codedInput.readRawVarint64());
            return true;
        } else if (wireType == 1) {
            tagReader.setLastTag(1);
            ((UnknownFieldStore) obj).storeField((fieldNumber << 3) | 1, codedInput.readRawFixed64());
            return true;
        } else if (wireType != 2) {
            if (wireType == 3) {
                // Collects the group's inner fields; it is made immutable before being stored in
                // the parent.
                UnknownFieldStore group = new UnknownFieldStore(0, new int[8], new Object[8], true);
                int groupTag = fieldNumber << 3;
                int endGroupTag = groupTag | 4;
                int nextDepth = depth + 1;
                if (nextDepth < 100) {
                    // Reads tags until readTag returns Integer.MAX_VALUE or a nested skipField
                    // returns false on an end-group tag.
                    while (tagReader.readTag() != Integer.MAX_VALUE && skipField(nextDepth, tagReader, group)) {
                    }
                    // The tag that stopped the loop must be the end-group tag of the same field:
                    // for field 5 that is (5 << 3) | 4 = 44.
                    if (endGroupTag == tagReader.tag) {
                        if (group.isMutable) {
                            group.isMutable = false;
                        }
                        ((UnknownFieldStore) obj).storeField(groupTag | 3, group);
                        return true;
                    }
                    throw new ProtocolException("Protocol message end-group tag did not match expected tag.");
                }
                throw new ProtocolException("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.");
            } else if (wireType == 4) {
                return false;
            } else {
                if (wireType != 5) {
                    throw ProtocolException.invalidWireType();
                }
                tagReader.setLastTag(5);
                ((UnknownFieldStore) obj).storeField((fieldNumber << 3) | 5, codedInput.readRawFixed32());
                return true;
            }
        } else {
            ((UnknownFieldStore) obj).storeField((fieldNumber << 3) | 2, tagReader.readBytes());
            return true;
        }
    }
}
