/*
 * Builds generated messages with a copy-on-write working instance. buildPartial freezes the
 * working instance in place and returns that same object. Before any further edits, ensureMutable
 * must be called; it merges the frozen instance into a fresh mutable copy, so messages already
 * handed out never change. The default instance must be immutable from the start.
 */
package unnamed;

public abstract class GeneratedMessageBuilder implements Cloneable {
    public final ExtendableMessage defaultInstance;
    public ExtendableMessage instance;

    public GeneratedMessageBuilder(ExtendableMessage message) {
        this.defaultInstance = message;
        if (message.isMutable()) {
            Failures.invalidArgument("Default instance must be immutable.");
            throw null;
        }
        this.instance = message.newMutableInstance();
    }

    public final ExtendableMessage build() {
        // Freezes first and checks afterwards, so an uninitialized message is still frozen in this
        // builder when the exception is thrown.
        ExtendableMessage buildPartial = buildPartial();
        buildPartial.getClass();
        if (!ExtendableMessage.isInitialized(buildPartial, true)) {
            throw new UninitializedMessageException();
        }
        return buildPartial;
    }

    public final ExtendableMessage buildPartial() {
        boolean mutable = this.instance.isMutable();
        ExtendableMessage message = this.instance;
        // A message that is already frozen is returned as it is, so calling this twice without
        // edits in between gives the same object.
        if (!mutable) {
            return message;
        }
        message.getClass();
        SchemaRegistry registry = SchemaRegistry.INSTANCE;
        registry.getClass();
        // The schema freezes the message's fields before the message itself is marked immutable.
        registry.schemaFor(message.getClass()).makeImmutable(message);
        message.markImmutable();
        return this.instance;
    }

    @Override
    public final Object clone() {
        // 5 selects the builder factory of the default instance
        GeneratedMessageBuilder builder = (GeneratedMessageBuilder) this.defaultInstance.dynamicMethod(5);
        // The clone and this builder now share one frozen instance. Each copies it separately on
        // its next ensureMutable, so edits in one never reach the other.
        builder.instance = buildPartial();
        return builder;
    }

    public final void ensureMutable() {
        if (!this.instance.isMutable()) {
            ExtendableMessage newMutableInstance = this.defaultInstance.newMutableInstance();
            ExtendableMessage current = this.instance;
            SchemaRegistry registry = SchemaRegistry.INSTANCE;
            registry.getClass();
            // Merges the old contents into a new instance made from the default instance. The old
            // frozen object stays unchanged for anyone already holding it.
            registry.schemaFor(newMutableInstance.getClass()).mergeFrom(newMutableInstance, current);
            this.instance = newMutableInstance;
        }
    }
}
