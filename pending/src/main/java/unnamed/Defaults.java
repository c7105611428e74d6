package unnamed;

public abstract class Defaults {
    public static final SourceTransformAdapter converter;

    static {
        TaskQueue taskQueue = QueueHolder.instance;
        TransformKind function = TransformKind.PRIMARY;
        // getClass() serves only as a null check on the instance.
        taskQueue.getClass();
        converter = TaskQueue.create(function);
        TaskQueue.create(TransformKind.SECONDARY);
    }
}
