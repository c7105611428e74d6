package unnamed;

import kotlinx.coroutines.CoroutineScope;

/** The self participant's audio controls that the voice channel drives, and their scope. */
public final class AiController {
    public final SelfController self;
    public final CoroutineScope scope;

    public AiController(SelfController self, CoroutineScope scope) {
        this.self = self;
        this.scope = scope;
    }
}
