package unnamed;

import android.os.Looper;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

public abstract class MainDispatcherLoader {
    public static final LooperDispatcher mainDispatcher;

    static {
        int propsState = SystemProps.value;
        Object factory = null;
        String fastLoader = null;
        try {
            // A SecurityException while reading the property is ignored.
            fastLoader = System.getProperty("kotlinx.coroutines.fast.service.loader");
        } catch (SecurityException e) {
        }
        if (fastLoader != null) {
            Boolean.parseBoolean(fastLoader);
        }
        Iterator iterator;
        try {
            // The factory list always holds one DispatcherFactory. Any error building it is
            // rethrown as ServiceConfigurationError.
            iterator = Arrays.asList(new DispatcherFactory[]{new DispatcherFactory()}).iterator();
        } catch (Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
        IteratorSequence sequence = new IteratorSequence(iterator, 1);
        Iterator factories = Sequences.toList(new OnceSequence(sequence)).iterator();
        // The first factory is used; any further ones are only consumed.
        if (factories.hasNext()) {
            factory = factories.next();
            while (factories.hasNext()) {
                factories.next();
            }
        }
        LooperDispatcher dispatcher = null;
        // A dispatcher needs both a factory and a main looper. On either failure path
        // mainDispatcher is null unless Failures.fail throws.
        if ((DispatcherFactory) factory != null) {
            Looper mainLooper = Looper.getMainLooper();
            if (mainLooper != null) {
                dispatcher = new LooperDispatcher(Handlers.create(mainLooper), false);
            } else {
                Failures.fail("The main looper is not available");
            }
        } else {
            Failures.fail("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'");
        }
        mainDispatcher = dispatcher;
    }
}
