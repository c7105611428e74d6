/*
 * Runs a one-argument callback whose action is picked by kind and applied with target. It notifies
 * a room event listener of the stage's current state, stores a parsed JSON element into a shared
 * reference, or registers the three element descriptors of a triple serializer.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;
import kotlinx.serialization.json.JsonElement;

public final class DescriptorWriter implements Function1 {
    public final int kind;
    public final Object target;

    public DescriptorWriter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                StageController stageController = (StageController) this.target;
                if (obj != null) {
                    Object state = stageController.stage.state;
                    ((RoomEventListener) obj).onStageStatusUpdated(state);
                    return unit;
                }
                // A null listener is rejected with ClassCastException instead of being skipped.
                throw new ClassCastException();
            case 1:
                Ref.ObjectRef elementRef = (Ref.ObjectRef) this.target;
                JsonElement jsonElement = (JsonElement) obj;
                // Dereferences the element, so a null one throws before it is stored.
                jsonElement.getClass();
                elementRef.element = jsonElement;
                return unit;
            default:
                TripleSerializer tripleSerializer = (TripleSerializer) this.target;
                ElementsBuilder elementsBuilder = (ElementsBuilder) obj;
                elementsBuilder.getClass();
                // Each element takes the descriptor of the matching child serializer of the
                // triple.
                ElementsBuilder.register(elementsBuilder, "first", tripleSerializer.first.getDescriptor());
                ElementsBuilder.register(elementsBuilder, "second", tripleSerializer.second.getDescriptor());
                ElementsBuilder.register(elementsBuilder, "third", tripleSerializer.third.getDescriptor());
                return unit;
        }
    }
}
