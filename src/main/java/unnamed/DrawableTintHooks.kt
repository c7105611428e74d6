package unnamed

/** The hooks a drawable manager asks for the tint lists of its own drawables. */
interface DrawableTintHooks
