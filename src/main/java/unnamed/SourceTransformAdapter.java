package unnamed;

public final class SourceTransformAdapter extends SourceAdapter {
    public final AdapterSource source;

    public SourceTransformAdapter(AdapterSource source) {
        this.source = source;
    }

    @Override // unnamed.SourceAdapter
    public final AdapterSource a() {
        return this.source;
    }

    @Override // unnamed.SourceAdapter
    public final AdapterInput b() {
        // Returns the same DefaultAdapterInput.INSTANCE for every instance, whatever the source.
        return DefaultAdapterInput.INSTANCE;
    }

    @Override // unnamed.SourceAdapter
    public final Object d(AdapterInput input) {
        // Any input that is not an HandlerInput throws ClassCastException.
        HandlerInput handler = (HandlerInput) input;
        return new HandlerInputResult(handler);
    }
}
