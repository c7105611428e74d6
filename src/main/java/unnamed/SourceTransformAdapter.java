package unnamed;

public final class SourceTransformAdapter extends n {
    public final cg source;

    public SourceTransformAdapter(cg source) {
        this.source = source;
    }

    @Override // unnamed.n
    public final cg a() {
        return this.source;
    }

    @Override // unnamed.n
    public final vq b() {
        // Returns the same vv.b for every instance, whatever the source.
        return vv.b;
    }

    @Override // unnamed.n
    public final Object d(vq input) {
        // Any input that is not an rv throws ClassCastException.
        rv handler = (rv) input;
        return new qv(handler);
    }
}
