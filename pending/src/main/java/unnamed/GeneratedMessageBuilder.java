/*
 * Builds messages by editing a working copy, instance, made from an immutable default.
 * buildPartial freezes that copy in place through the schema SchemaRegistry gives for its class
 * and returns it. makeMutable swaps a frozen copy for a new mutable one merged from it. build adds
 * an initialization check, and clone gives a second builder the same frozen message.
 */
package unnamed;

public abstract class GeneratedMessageBuilder implements Cloneable {

    public final GeneratedMessage defaultInstance;
    public GeneratedMessage instance;

    public GeneratedMessageBuilder(GeneratedMessage defaultInstance) {
        this.defaultInstance = defaultInstance;
        // A mutable default is rejected, because every later working copy is created from it by
        // newInstance.
        if (defaultInstance.isMutable()) {
            CoroutineUtils.fail("Default instance must be immutable.");
            throw null;
        }
        this.instance = defaultInstance.newInstance();
    }

    public final GeneratedMessage build() {
        var message = buildPartial();
        message.getClass();
        if (GeneratedMessage.isInitialized(message, true)) {
            return message;
        }
        throw new UninitializedMessageException();
    }

    public final GeneratedMessage buildPartial() {
        boolean mutable = this.instance.isMutable();
        var messageInstance = this.instance;
        if (!mutable) {
            return messageInstance;
        }
        messageInstance.getClass();
        SchemaRegistry schemaRegistry = SchemaRegistry.INSTANCE;
        schemaRegistry.getClass();
        // Freezing happens once per copy: a second call sees isMutable false and returns the same
        // object unchanged.
        schemaRegistry.schemaFor(messageInstance.getClass()).makeImmutable(messageInstance);
        messageInstance.markImmutable();
        return this.instance;
    }

    public final void makeMutable() {
        if (!this.instance.isMutable()) {
            var newInstance = this.defaultInstance.newInstance();
            var messageInstance = this.instance;
            SchemaRegistry schemaRegistry = SchemaRegistry.INSTANCE;
            schemaRegistry.getClass();
            // Copy-on-write step: the frozen message's contents are merged into a new empty
            // instance, so later edits go to that object and not to the message buildPartial
            // returned.
            schemaRegistry.schemaFor(newInstance.getClass()).mergeFrom(newInstance, messageInstance);
            this.instance = newInstance;
        }
    }

    public final Object clone() {
        var builder = (GeneratedMessageBuilder) this.defaultInstance.dynamicMethod(5);
        // This builder's copy is frozen first, so both builders share one immutable message until
        // makeMutable replaces it on whichever builder calls it.
        builder.instance = buildPartial();
        return builder;
    }
}
