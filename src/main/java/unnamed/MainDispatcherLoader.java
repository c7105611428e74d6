/*
 * Resolves the Main coroutine dispatcher once, at class load, as a HandlerContext on the Android
 * main looper. A factory list holding one AndroidDispatcherFactory is read through a once-only
 * sequence, and its first element is picked. With a factory and a main looper the dispatcher is
 * built; otherwise Failures.fail receives a reason. mainDispatcher stays null on those failure
 * paths if fail returns.
 */
package unnamed;

import android.os.Looper;

import kotlin.sequences.ConstrainedOnceSequence;
import kotlin.sequences.SequencesKt;
import kotlinx.coroutines.android.AndroidDispatcherFactory;
import kotlinx.coroutines.android.HandlerContext;
import kotlinx.coroutines.android.HandlerDispatcherKt;
import kotlinx.coroutines.internal.SystemPropsKt;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

public abstract class MainDispatcherLoader {
    public static final HandlerContext mainDispatcher;

    static {
        int propsState = SystemPropsKt.getAVAILABLE_PROCESSORS();
        Object factory = null;
        String fastLoader = null;
        // A SecurityException while reading the property is swallowed, which leaves fastLoader
        // null.
        try {
            fastLoader = System.getProperty("kotlinx.coroutines.fast.service.loader");
        } catch (SecurityException e) {
        }
        if (fastLoader != null) {
            Boolean.parseBoolean(fastLoader);
        }
        Iterator iterator;
        try {
            iterator = Arrays.asList(new AndroidDispatcherFactory[]{new AndroidDispatcherFactory()}).iterator();
        } catch (Throwable e) {
            // Any failure while building the factory list is rethrown as a
            // ServiceConfigurationError with the same message and cause.
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
        IteratorIterable sequence = new IteratorIterable(iterator, 1);
        // ConstrainedOnceSequence throws if it is iterated a second time; toList consumes it
        // exactly once.
        Iterator factories = SequencesKt.toList(new ConstrainedOnceSequence(sequence)).iterator();
        // The first factory is used; any further ones are only consumed.
        if (factories.hasNext()) {
            factory = factories.next();
            while (factories.hasNext()) {
                factories.next();
            }
        }
        HandlerContext dispatcher = null;
        if ((AndroidDispatcherFactory) factory != null) {
            Looper mainLooper = Looper.getMainLooper();
            if (mainLooper != null) {
                // asHandler(mainLooper, true) asks for an asynchronous Handler on the main thread.
                dispatcher = new HandlerContext(HandlerDispatcherKt.asHandler(mainLooper, true), null);
            } else {
                Failures.fail("The main looper is not available");
            }
        } else {
            Failures.fail("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'");
        }
        mainDispatcher = dispatcher;
    }
}
