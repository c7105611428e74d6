package unnamed;

import java.util.Collections;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One-argument callbacks merged into one class; kind selects the body. 11: the call-stats
 * client's callback, which logs what the client reports.
 */
public final class MergedLambda implements Function1<Object, Object> {
    public final int kind;

    public MergedLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object report) {
        SdkLogger.log("CallStatsClient report", LogLevel.Debug, Collections.singletonMap("report", String.valueOf(report)));
        return Unit.INSTANCE;
    }
}
