package unnamed;

import java.util.List;

/** A serializer of an object (a singleton), with the annotations its descriptor carries. */
public final class SingletonSerializer {
    public final List annotations;

    public SingletonSerializer(List annotations) {
        this.annotations = annotations;
    }
}
