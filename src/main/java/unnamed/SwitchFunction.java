/*
 * Packs several unrelated two-argument callbacks into one Function2, picking the body by kind and
 * reading its fixed state from captured. Some kinds forward a name and value to HttpPairSteps for
 * headers or query parameters, two post events to a controller, one checks a coroutine context
 * element against a collector's context, and two search text for delimiters. The caller has to
 * pair each kind with the captured type its case casts to, or invoke fails with
 * ClassCastException.
 */
package unnamed;

import kotlin.text.StringsKt;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.internal.ScopeCoroutine;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.Job;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import io.ktor.client.engine.okhttp.OkHttpEngineKt;
import io.ktor.client.plugins.compression.ContentEncodingKt;
import io.ktor.http.HeadersBuilder;
import io.ktor.http.URLBuilder;
import io.ktor.http.URLParserKt;

import okhttp3.Request;

import java.util.Iterator;
import java.util.List;

public final class SwitchFunction implements Function2 {
    public final int kind;
    public final Object captured;

    /**
     * Builds the kind-3 callback for the given controller; mediaController is not stored.
     */
    public SwitchFunction(SelfController controller, RealtimeMediaController mediaController) {
        kind = 3;
        this.captured = controller;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object result = null;
        Object captured = this.captured;
        switch (kind) {
            case 0:
                // Hands the header name and its value list unchanged to HttpPairSteps and returns
                // that call's result.
                return HttpPairSteps.copyDecodedHeader((HeadersBuilder) captured, (String) first, (List) second);
            case 1: {
                MetaController controller = (MetaController) captured;
                StreamRole streamRole = (StreamRole) first;
                // Both arguments are cast but otherwise ignored; each call only emits a fresh
                // ResetAction on the controller's events.
                ConnectionInfo connectionInfo = (ConnectionInfo) second;
                controller.events.emit(new ResetAction());
                return unit;
            }
            case 2:
                return HttpPairSteps.addRequestHeader((Request.Builder) captured, (String) first, (String) second);
            // Arguments are ignored; every call posts a new ActionFunction(20).
            case 3:
                ((SelfController) captured).postAction(new ActionFunction(20));
                return unit;
            case 4: {
                ContextHolder holder = (ContextHolder) captured;
                // count is the running accumulator of a fold over context elements, and each
                // element is compared with the one holder keeps under the same key.
                int count = (Integer) first;
                CoroutineContext.Element element = (CoroutineContext.Element) second;
                CoroutineContext.Key key = element.getKey();
                CoroutineContext.Element collectElement = holder.elements.get(key);
                if (key == Job.Key) {
                    Job collectJob = (Job) collectElement;
                    Job job = (Job) element;
                    // Walk up the parents, skipping scoped coroutines, until the collector's job or another job is found.
                    while (job != null) {
                        // Scoped coroutines are passed over: e.g. a ScopeCoroutine whose parent
                        // handle leads to the collector's job resolves to that job, and a
                        // ScopeCoroutine with no parent handle resolves to null.
                        if (job == collectJob || !(job instanceof ScopeCoroutine)) {
                            result = job;
                            break;
                        }
                        ScopeCoroutine coroutine = (ScopeCoroutine) job;
                        ChildJobHandle childJobHandle = (ChildJobHandle) CoroutineScopeCore.PARENT_HANDLE.get(coroutine);
                        if (childJobHandle != null) {
                            job = childJobHandle.getParent();
                            continue;
                        }
                        job = null;
                    }
                    // Any other outcome means the value was emitted from a different coroutine, so
                    // the fold stops with IllegalStateException.
                    if (result != collectJob) {
                        throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of "
                                + result + ", expected child of " + collectJob
                                + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                                .toString());
                    }
                    // A Job element counts only when the collector has a job; when both resolve to
                    // null it passes without counting.
                    if (collectJob != null) {
                        count++;
                    }
                } else if (element != collectElement) {
                    // A mismatch pins count at Integer.MIN_VALUE; later increments only reach
                    // MIN_VALUE plus n, so the total stays far below any count of matches.
                    count = Integer.MIN_VALUE;
                } else {
                    count++;
                }
                return count;
            }
            case 5: {
                char[] chars = (char[]) captured;
                CharSequence sequence = (CharSequence) first;
                int startIndex = (Integer) second;
                sequence.getClass();
                // Case-sensitive search for the first of the captured characters at or after
                // startIndex; a hit at 4 gives Pair(4, 1), and no hit gives null.
                int index = StringsKt.indexOfAny(sequence, chars, startIndex, false);
                if (index >= 0) {
                    Integer position = index;
                    Integer length = 1;
                    result = new Pair(position, length);
                }
                return result;
            }
            case 6: {
                List list = (List) captured;
                CharSequence sequence = (CharSequence) first;
                int startIndex = (Integer) second;
                sequence.getClass();
                Pair match;
                search: {
                    // A single delimiter uses a plain indexOf; only the multi-delimiter path below
                    // clamps a negative startIndex to 0.
                    if (list.size() == 1) {
                        String single = (String) CollectionsKt.single(list);
                        int index = StringsKt.indexOf(sequence, single, startIndex, false);
                        if (index >= 0) {
                            Integer position = index;
                            match = new Pair(position, single);
                        } else {
                            match = null;
                        }
                    } else {
                        // Positions are tried in range order and, at each position, the delimiters
                        // in list order; the first one that matches wins even if a longer one also
                        // matches there.
                        IndexProgression range = new IndexRange(startIndex = startIndex < 0 ? 0 : startIndex, sequence.length(), 1);
                        boolean isString = sequence instanceof String;
                        int step = range.step;
                        int last = range.last;
                        // Strings use String.regionMatches and other CharSequences the
                        // case-sensitive regionMatchesImpl, with the same scan in both branches.
                        if (isString) {
                            if (step > 0 && startIndex <= last || step < 0 && last <= startIndex) {
                                while (true) {
                                    // Example: list ["ab", "a"] over "xab" from 0 finds nothing at
                                    // 0 and "ab" at 1, which becomes Pair(1, 2) after the length
                                    // step below.
                                    Iterator iterator = list.iterator();
                                    Object candidate;
                                    String text;
                                    do {
                                        if (!iterator.hasNext()) {
                                            candidate = null;
                                            break;
                                        }
                                        candidate = iterator.next();
                                        text = (String) candidate;
                                    } while (!text.regionMatches(0, (String) sequence, startIndex, text.length()));
                                    String found = (String) candidate;
                                    if (found != null) {
                                        Integer position = startIndex;
                                        match = new Pair(position, found);
                                        break search;
                                    }
                                    if (startIndex == last) {
                                        break;
                                    }
                                    startIndex += step;
                                }
                                match = null;
                            } else {
                                match = null;
                            }
                        } else if (step > 0 && startIndex <= last || step < 0 && last <= startIndex) {
                            while (true) {
                                Iterator iterator = list.iterator();
                                Object candidate;
                                String text;
                                do {
                                    if (!iterator.hasNext()) {
                                        candidate = null;
                                        break;
                                    }
                                    candidate = iterator.next();
                                    text = (String) candidate;
                                } while (!StringsKt.regionMatchesImpl(text, 0, sequence, startIndex, text.length(), false));
                                String found = (String) candidate;
                                if (found != null) {
                                    Integer position = startIndex;
                                    match = new Pair(position, found);
                                    break search;
                                }
                                if (startIndex == last) {
                                    break;
                                }
                                startIndex += step;
                            }
                            match = null;
                        } else {
                            match = null;
                        }
                    }
                }
                // The matched string is swapped for its length, giving the same Pair(position,
                // length) shape as case 5; an empty delimiter matches at once with length 0.
                if (match != null) {
                    Object position = match.getFirst();
                    Integer length = ((String) match.getSecond()).length();
                    result = new Pair(position, length);
                }
                return result;
            }
            default:
                // Any kind outside 0 to 6 lands here and forwards to appendQueryParameter.
                return HttpPairSteps.appendQueryParameter((URLBuilder) captured, (String) first, (List) second);
        }
    }

    public SwitchFunction(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }
}
