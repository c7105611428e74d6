package unnamed;

public final class ProducerStateAdapter extends xo1 {
    public ProducerStateAdapter(jb0 fieldEncoding, zu0 type, lg2 syntax, Object identity) {
        super(fieldEncoding, type, syntax, identity);
    }

    @Override // unnamed.xo1
    public final Object c(nu0 reader) {
        // The token from s() is handed to y() once the tag stream ends.
        long token = reader.s();
        Object primary = null;
        Object secondary = null;
        while (true) {
            int tag = ((lf) reader.m).g();
            // -1 ends the message. Fields that never appeared stay null.
            if (tag == -1) {
                return new ProducerState((RtpCapability) primary, (RtpCapability) secondary, reader.y(token));
            }
            if (tag == 1) {
                // A repeated tag 1 or 2 overwrites the earlier value.
                primary = RtpCapability.ADAPTER.c(reader);
            } else if (tag != 2) {
                // Any other tag is passed to H rather than ending the read.
                reader.H(tag);
            } else {
                secondary = RtpCapability.ADAPTER.c(reader);
            }
        }
    }

    @Override // unnamed.xo1
    public final void e(nu0 writer, Object obj) {
        ProducerState state = (ProducerState) obj;
        RtpCapability rtpCapability = state.primaryCapability;
        // A null capability writes nothing for its tag.
        if (rtpCapability != null) {
            RtpCapability.ADAPTER.h(writer, 1, rtpCapability);
        }
        RtpCapability rtpCapability2 = state.secondaryCapability;
        if (rtpCapability2 != null) {
            RtpCapability.ADAPTER.h(writer, 2, rtpCapability2);
        }
        // Unknown fields are written after the known fields.
        writer.L(state.a());
    }

    @Override // unnamed.xo1
    public final void f(nu1 writer, Object obj) {
        ProducerState state = (ProducerState) obj;
        // Reverse writer: fields are emitted last to first
        writer.g(state.a());
        // Tag 2 goes before tag 1 so the forward result reads tag 1 first.
        RtpCapability rtpCapability = state.secondaryCapability;
        if (rtpCapability != null) {
            RtpCapability.ADAPTER.i(writer, 2, rtpCapability);
        }
        RtpCapability rtpCapability2 = state.primaryCapability;
        if (rtpCapability2 != null) {
            RtpCapability.ADAPTER.i(writer, 1, rtpCapability2);
        }
    }

    @Override // unnamed.xo1
    public final int j(Object obj) {
        ProducerState state = (ProducerState) obj;
        // The size must match what e writes: the unknown-field bytes plus each non-null field.
        int size = state.a().d();
        RtpCapability rtpCapability = state.primaryCapability;
        if (rtpCapability != null) {
            size += RtpCapability.ADAPTER.k(1, rtpCapability);
        }
        RtpCapability rtpCapability2 = state.secondaryCapability;
        return rtpCapability2 != null ? RtpCapability.ADAPTER.k(2, rtpCapability2) + size : size;
    }
}
