package unnamed;

/**
 * Adapter for MessageWrapper, whose only known field is tag 1, a ChatDescription. Any other tag is
 * passed to skipField.
 */
public final class MessageSerializer extends ProtoAdapter {
    @Override // unnamed.ProtoAdapter
    public final Object decode(ProtoReader protoReader) {
        long beginMessage = protoReader.beginMessage();
        ChatDescription chatDescription = null;
        while (true) {
            int nextTag = ((FieldReader) protoReader.fieldReader).nextTag();
            // A tag of -1 marks the end of the message, and the unknown fields collected are
            // attached to the wrapper.
            if (nextTag == -1) {
                return new MessageWrapper(chatDescription, protoReader.endMessage(beginMessage));
            } else if (nextTag != 1) {
                protoReader.skipField(nextTag);
            } else {
                // If tag 1 appears more than once, the last value wins.
                chatDescription = (ChatDescription) ChatDescription.ADAPTER.decode(protoReader);
            }
        }
    }

    @Override // unnamed.ProtoAdapter
    public final void encode(ProtoReader protoReader, Object obj) {
        MessageWrapper messageWrapper = (MessageWrapper) obj;
        ChatDescription chatDescription = messageWrapper.chatDescription;
        if (chatDescription != null) {
            ChatDescription.ADAPTER.encodeWithTag(protoReader, 1, chatDescription);
        }
        protoReader.writeUnknownFields(messageWrapper.unknownFields());
    }

    @Override // unnamed.ProtoAdapter
    public final void encodeReverse(ProtoWriter protoWriter, Object obj) {
        MessageWrapper messageWrapper = (MessageWrapper) obj;
        protoWriter.writeUnknownFieldsReverse(messageWrapper.unknownFields());
        ChatDescription chatDescription = messageWrapper.chatDescription;
        if (chatDescription != null) {
            ChatDescription.ADAPTER.encodeReverseWithTag(protoWriter, 1, chatDescription);
        }
    }

    @Override // unnamed.ProtoAdapter
    public final int encodedSize(Object obj) {
        MessageWrapper messageWrapper = (MessageWrapper) obj;
        int size = messageWrapper.unknownFields().size();
        ChatDescription chatDescription = messageWrapper.chatDescription;
        // This must equal the bytes encode writes. An absent chatDescription adds nothing.
        return chatDescription != null ? size + ChatDescription.ADAPTER.encodedSizeWithTag(1, chatDescription) : size;
    }

    public MessageSerializer(FieldEncoding fieldEncoding, Handle type, Syntax syntax, Object identity) {
        super(fieldEncoding, type, syntax, identity);
    }
}
