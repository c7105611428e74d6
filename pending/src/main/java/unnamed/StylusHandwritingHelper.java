/*
 * Serves two separate roles chosen by the constructor. Built with a View and an
 * InputMethodManager, it turns off automatic handwriting on API 33 and later, registers itself on
 * the AppContext, and starts or queries stylus handwriting. Built with a Function1 or Function2
 * factory, it keys a CacheMap by handle and memoizes factory results behind soft references:
 * getCachedResult serves Function1 and invokeCached serves Function2. The two untyped fields hold
 * whatever pair the constructor stored, so each method works only on an instance built by its
 * matching constructor; otherwise its casts fail.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import android.os.Build;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

public final class StylusHandwritingHelper implements SerializerCache, ParametrizedSerializerCache {
    public final Object host;
    public final Object manager;

    public StylusHandwritingHelper(View view, InputMethodManager inputMethodManager, AppContext appContext) {
        if (Build.VERSION.SDK_INT >= 33) {
            view.setAutoHandwritingEnabled(false);
        }
        this.host = view;
        this.manager = inputMethodManager;
        appContext.stylusHandwritingHelper = this;
    }

    /**
     * Returns false below API 34 before reaching the platform call, which exists only from that
     * level.
     */
    public boolean isStylusHandwritingSupported() {
        if (Build.VERSION.SDK_INT < 34) {
            return false;
        }
        return ((InputMethodManager) this.manager).isStylusHandwritingAvailable();
    }

    /**
     * Requires the Function2 constructor. Results are cached first per handle entry and then per
     * argument list, keyed by the list of SelectionKey wrappers, so equal wrapper lists share one
     * slot. If the soft reference was cleared, a fresh empty cache takes its place and results are
     * computed again.
     */
    @Override
    public Object invokeCached(Handle handle, ArrayList arrayList) {
        CacheRegistry entry = (CacheRegistry) ((CacheMap) this.host).get(Internals.toKey(handle));
        SoftReference softReference = entry.reference;
        InvocationCache invocationCache = (InvocationCache) softReference.get();
        if (invocationCache == null) {
            // Re-read under the lock so only one cache is created per entry.
            synchronized (entry) {
                invocationCache = (InvocationCache) entry.reference.get();
                if (invocationCache == null) {
                    invocationCache = new InvocationCache();
                    entry.reference = new SoftReference(invocationCache);
                }
            }
        }
        // Presized to the argument count; every argument must be a MediaSelection.
        ArrayList selectionKeys = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
        for (Object obj : arrayList) {
            MediaSelection selection = (MediaSelection) obj;
            selectionKeys.add(new SelectionKey(selection));
        }
        ConcurrentHashMap resultCache = invocationCache.cache;
        Object cachedResult = resultCache.get(selectionKeys);
        if (cachedResult == null) {
            // A throwing factory is cached as an ErrorResult, so later calls get the failure back
            // instead of retrying.
            try {
                cachedResult = (KSerializer) ((Function2) this.manager).invoke(handle, arrayList);
            } catch (Throwable th) {
                cachedResult = new ErrorResult(th);
            }
            CachedResult newResult = new CachedResult(cachedResult);
            // If another thread stored a result for the same key first, putIfAbsent returns it and
            // that one wins, so all callers see one value.
            cachedResult = resultCache.putIfAbsent(selectionKeys, newResult);
            if (cachedResult == null) {
                cachedResult = newResult;
            }
        }
        return ((CachedResult) cachedResult).value;
    }

    /**
     * Calls the platform method with no version check, so it needs API 34 or later;
     * isStylusHandwritingSupported is the guarded form.
     */
    public boolean isHandwritingAvailable() {
        return ((InputMethodManager) this.manager).isStylusHandwritingAvailable();
    }

    /**
     * Starts handwriting on the host view; the platform call needs API 33 or later.
     */
    public void startStylusHandwriting() {
        ((InputMethodManager) this.manager).startStylusHandwriting((View) this.host);
    }

    /**
     * Requires the Function1 constructor; the factory runs once per handle entry, and runs again
     * only after the soft reference is cleared.
     */
    @Override
    public KSerializer getCachedResult(Handle handle) {
        CacheRegistry entry = (CacheRegistry) ((CacheMap) this.host).get(Internals.toKey(handle));
        SoftReference softReference = entry.reference;
        StateHolder typeInfo = (StateHolder) softReference.get();
        if (typeInfo == null) {
            // Re-read under the lock so the factory runs at most once per entry.
            synchronized (entry) {
                typeInfo = (StateHolder) entry.reference.get();
                if (typeInfo == null) {
                    typeInfo = new StateHolder((KSerializer) ((Function1) this.manager).invoke(handle));
                    entry.reference = new SoftReference(typeInfo);
                }
            }
        }
        return typeInfo.state;
    }

    public StylusHandwritingHelper(Function1 factory) {
        this.manager = factory;
        this.host = new CacheMap();
    }

    public StylusHandwritingHelper(Function2 factory) {
        this.manager = factory;
        this.host = new CacheMap();
    }
}
