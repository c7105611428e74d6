/*
 * Immutable DASH manifest model that stores timing fields, an ordered period list, UTC timing,
 * service description and location. Period durations are derived from the gap to the next period's
 * start, or, for the last period, from the whole manifest duration. copyWithStreamKeys builds a
 * new manifest holding only the selected representations. Periods with no selected stream are
 * dropped, and their durations are subtracted from later start times and from the total duration.
 */
package unnamed;

import android.net.Uri;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public final class DashManifest implements FilterableManifest {

    public final boolean dynamic;
    /**
     * Ordered by start time. getPeriodDurationUs relies on each period's startUs being no less
     * than the previous one's.
     */
    public final List periods;
    public final ManifestLoader manifestLoader;
    public final long durationMs;
    public final long publishTimeMs;
    public final long timeShiftBufferDepthMs;
    public final FiveStringTuple utcTiming;
    public final TransportInit serviceDescription;
    public final long availableStartTimeMs;
    public final Uri location;
    public final long minUpdatePeriodMs;
    public final long suggestedPresentationDelayMs;
    public final long minBufferTimeMs;

    public DashManifest(
            long availableStartTimeMs,
            long durationMs,
            long minBufferTimeMs,
            boolean dynamic,
            long minUpdatePeriodMs,
            long timeShiftBufferDepthMs,
            long suggestedPresentationDelayMs,
            long publishTimeMs,
            FiveStringTuple fiveStringTuple,
            TransportInit transportInit,
            ManifestLoader manifestLoader,
            Uri uri,
            ArrayList arrayList) {
        this.availableStartTimeMs = availableStartTimeMs;
        this.durationMs = durationMs;
        this.minBufferTimeMs = minBufferTimeMs;
        this.dynamic = dynamic;
        this.minUpdatePeriodMs = minUpdatePeriodMs;
        this.timeShiftBufferDepthMs = timeShiftBufferDepthMs;
        this.suggestedPresentationDelayMs = suggestedPresentationDelayMs;
        this.publishTimeMs = publishTimeMs;
        this.utcTiming = fiveStringTuple;
        this.serviceDescription = transportInit;
        this.location = uri;
        this.manifestLoader = manifestLoader;
        // The list passed in is stored as given, and copyWithStreamKeys depends on its order.
        this.periods = arrayList;
    }

    public final Period getPeriod(int i) {
        return (Period) this.periods.get(i);
    }

    /**
     * For example, with periods starting at 0 and 5,000,000 µs and durationMs 12,000, period 0
     * lasts 5,000,000 µs and the last period lasts 12,000 × 1000 − 5,000,000 = 7,000,000 µs.
     */
    public final long getPeriodDurationUs(int i) {
        List list = this.periods;
        if (i != list.size() - 1) {
            return ((Period) list.get(i + 1)).startUs - ((Period) list.get(i)).startUs;
        }
        long j = this.durationMs;
        // An unknown manifest duration makes only the last period's duration unknown.
        if (j == MediaTimeConversions.TIME_UNSET) {
            return MediaTimeConversions.TIME_UNSET;
        }
        return (j * 1000) - ((Period) list.get(i)).startUs;
    }

    @Override
    public final Object copyWithStreamKeys(List list) {
        LinkedList linkedList = new LinkedList(list);
        // Sorting groups keys by period and then by group, which the nested loops below need in
        // order to collect consecutive matching keys.
        Collections.sort(linkedList);
        StreamKey streamKey = new StreamKey();
        // A trailing sentinel key makes the poll after the last real key return an object instead
        // of null.
        linkedList.add(streamKey);
        ArrayList arrayList = new ArrayList();
        // Holds the total time, in µs, of the periods removed before the current one.
        long j = 0;
        for (int i = 0; i < this.periods.size(); i++) {
            if (((StreamKey) linkedList.peek()).periodIndex == i) {
                Period period = getPeriod(i);
                List list2 = period.adaptationSets;
                StreamKey streamKey2 = (StreamKey) linkedList.poll();
                int i2 = streamKey2.periodIndex;
                ArrayList arrayList2 = new ArrayList();
                // Each pass builds one adaptation set from the run of keys that share this period
                // and group index.
                while (true) {
                    int i3 = streamKey2.groupIndex;
                    AdaptationSet adaptationSet = (AdaptationSet) list2.get(i3);
                    List list3 = adaptationSet.representations;
                    ArrayList arrayList3 = new ArrayList();
                    while (true) {
                        arrayList3.add((Representation) list3.get(streamKey2.streamIndex));
                        streamKey2 = (StreamKey) linkedList.poll();
                        // The run ends at the first key whose period or group differs, and that
                        // key then starts the next group or period.
                        if (streamKey2.periodIndex != i2 || streamKey2.groupIndex != i3) {
                            break;
                        }
                    }
                    arrayList2.add(new AdaptationSet(adaptationSet.id, adaptationSet.type, arrayList3, adaptationSet.accessibilityDescriptors, adaptationSet.essentialDescriptors, adaptationSet.supplementalDescriptors));
                    if (streamKey2.periodIndex != i2) {
                        // A key from another period is pushed back so the outer loop's peek can
                        // match it against a later period index.
                        linkedList.addFirst(streamKey2);
                        // The start is shifted earlier by the removed time. For example, if a
                        // 10,000,000 µs period 0 was dropped, a kept period starting at 10,000,000
                        // µs now starts at 0.
                        arrayList.add(new Period(period.id, period.startUs - j, arrayList2, period.eventStreams));
                        break;
                    }
                }
            } else {
                long periodDurationUs = getPeriodDurationUs(i);
                // Periods of unknown duration add nothing to the removed time.
                if (periodDurationUs != MediaTimeConversions.TIME_UNSET) {
                    j += periodDurationUs;
                }
            }
        }
        long j2 = this.durationMs;
        // The total duration shrinks by the removed time converted through usToMs, and stays unset
        // if it was unset.
        return new DashManifest(this.availableStartTimeMs, j2 != MediaTimeConversions.TIME_UNSET ? j2 - BufferFlags.usToMs(j) : MediaTimeConversions.TIME_UNSET, this.minBufferTimeMs, this.dynamic, this.minUpdatePeriodMs, this.timeShiftBufferDepthMs, this.suggestedPresentationDelayMs, this.publishTimeMs, this.utcTiming, this.serviceDescription, this.manifestLoader, this.location, arrayList);
    }

    public final long getPeriodDurationMs(int i) {
        return BufferFlags.usToMs(getPeriodDurationUs(i));
    }
}
