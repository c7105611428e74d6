/*
 * Keeps an ordered playlist of media source holders and the bookkeeping that ties them to one
 * combined timeline. Each holder's offset is the sum of the period counts of all holders before
 * it. Adding or removing holders shifts the offsets of later ones, and buildTimeline recomputes
 * every offset before wrapping the list in a ConcatenatedTimeline. Once prepared is true, new
 * holders are prepared and registered in entryByHolder. A holder is torn down only when it has
 * been removed and has no periods left, which is checked on removal and again when releasePeriod
 * frees a period.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Iterator;

public final class MediaSourceList {
    /**
     * When true, addMediaSources prepares each inserted holder and removeMediaSources tries to
     * release each removed one.
     */
    public boolean prepared;
    /**
     * Passed to every source's prepareSource call.
     */
    public MediaTransferListener listener;
    public final PlaybackScope scope;
    public final MediaHost host;
    /**
     * The shuffle order handed to each ConcatenatedTimeline, replaced by the itemRange given to
     * addMediaSources.
     */
    public ItemRange shuffleOrder;
    public final MediaSourceFactory sourceFactory;
    public final HandlerWrapper bandwidthMeter;
    /**
     * Maps each prepared holder to the source, info listener and event listener that
     * maybeReleaseHolder needs to tear it down.
     */
    public final HashMap entryByHolder;
    /**
     * Maps each media period, by identity, to the holder that owns it, and releasePeriod removes
     * entries from it.
     */
    public final IdentityHashMap mediaSourceByPeriod;
    public final HashMap holderById = new HashMap();
    public final ArrayList holders = new ArrayList();
    /**
     * Holders waiting to be released, and releaseDeferredHolders drops each one whose period set
     * is empty.
     */
    public final HashSet pendingHolders = new HashSet();

    public MediaSourceList(MediaHost mediaHost, MediaSourceFactory mediaSourceFactory, HandlerWrapper handlerWrapper, PlaybackScope playbackScope) {
        this.scope = playbackScope;
        this.host = mediaHost;
        this.shuffleOrder = new ItemRange();
        this.mediaSourceByPeriod = new IdentityHashMap();
        this.sourceFactory = mediaSourceFactory;
        this.bandwidthMeter = handlerWrapper;
        this.entryByHolder = new HashMap();
    }

    /**
     * Inserts the holders starting at playlist index i, adopts itemRange as the shuffle order and
     * returns the rebuilt timeline. An empty list leaves everything unchanged apart from the
     * rebuild.
     */
    public final Timeline addMediaSources(int i, ArrayList arrayList, ItemRange itemRange) {
        if (arrayList.isEmpty()) {
            return buildTimeline();
        }
        this.shuffleOrder = itemRange;
        for (int i2 = i; i2 < arrayList.size() + i; i2++) {
            MediaSourceHolder mediaSourceHolder = (MediaSourceHolder) arrayList.get(i2 - i);
            ArrayList arrayList2 = this.holders;
            // For example, if the holder before has offset 4 and 3 periods, the new holder starts
            // at offset 7.
            if (i2 > 0) {
                MediaSourceHolder mediaSourceHolder2 = (MediaSourceHolder) arrayList2.get(i2 - 1);
                MediaSourceWrapper mediaSourceWrapper = mediaSourceHolder2.mediaSource;
                mediaSourceHolder.offset = mediaSourceWrapper.content.timeline.getPeriodCount() + mediaSourceHolder2.offset;
            } else {
                mediaSourceHolder.offset = 0;
            }
            mediaSourceHolder.isRemoved = false;
            mediaSourceHolder.mediaPeriods.clear();
            int periodCount = mediaSourceHolder.mediaSource.content.timeline.getPeriodCount();
            // Holders already at or after the insertion point move right by the new holder's
            // period count before it is inserted.
            for (int i3 = i2; i3 < arrayList2.size(); i3++) {
                ((MediaSourceHolder) arrayList2.get(i3)).offset += periodCount;
            }
            arrayList2.add(i2, mediaSourceHolder);
            this.holderById.put(mediaSourceHolder.id, mediaSourceHolder);
            if (this.prepared) {
                prepareHolder(mediaSourceHolder);
                if (this.mediaSourceByPeriod.isEmpty()) {
                    this.pendingHolders.add(mediaSourceHolder);
                } else {
                    ReleaseEntry releaseEntry = (ReleaseEntry) this.entryByHolder.get(mediaSourceHolder);
                    if (releaseEntry != null) {
                        releaseEntry.mediaSource.releaseSource(releaseEntry.sourceInfoListener);
                    }
                }
            }
        }
        return buildTimeline();
    }

    /**
     * Returns the shared empty timeline when there are no holders. Otherwise offsets are
     * reassigned from zero, so holders with 2, 3 and 1 periods get offsets 0, 2 and 5.
     */
    public final Timeline buildTimeline() {
        ArrayList arrayList = this.holders;
        if (arrayList.isEmpty()) {
            return Timeline.EMPTY;
        }
        int i = 0;
        for (int i2 = 0; i2 < arrayList.size(); i2++) {
            MediaSourceHolder mediaSourceHolder = (MediaSourceHolder) arrayList.get(i2);
            mediaSourceHolder.offset = i;
            i = mediaSourceHolder.mediaSource.content.timeline.getPeriodCount() + i;
        }
        return new ConcatenatedTimeline(arrayList, this.shuffleOrder);
    }

    /**
     * Releases and drops only the pending holders with no live periods, leaving the others for a
     * later call.
     */
    public final void releaseDeferredHolders() {
        Iterator it = this.pendingHolders.iterator();
        while (it.hasNext()) {
            MediaSourceHolder mediaSourceHolder = (MediaSourceHolder) it.next();
            if (mediaSourceHolder.mediaPeriods.isEmpty()) {
                ReleaseEntry releaseEntry = (ReleaseEntry) this.entryByHolder.get(mediaSourceHolder);
                if (releaseEntry != null) {
                    releaseEntry.mediaSource.releaseSource(releaseEntry.sourceInfoListener);
                }
                it.remove();
            }
        }
    }

    /**
     * Acts only on a holder that is both removed from the playlist and free of periods. Its
     * release entry must exist, because the getClass call throws on null.
     */
    public final void maybeReleaseHolder(MediaSourceHolder mediaSourceHolder) {
        if (mediaSourceHolder.isRemoved && mediaSourceHolder.mediaPeriods.isEmpty()) {
            ReleaseEntry releaseEntry = (ReleaseEntry) this.entryByHolder.remove(mediaSourceHolder);
            releaseEntry.getClass();
            TransportInit transportInit = releaseEntry.eventListener;
            MediaSourceWrapper mediaSourceWrapper = releaseEntry.mediaSource;
            SourceInfoListener sourceInfoListener = releaseEntry.sourceInfoListener;
            // Disables the source before releasing it, then detaches the one event listener from
            // both the media and DRM listener lists that prepareHolder added it to.
            mediaSourceWrapper.disableSource(sourceInfoListener);
            mediaSourceWrapper.releaseSource(sourceInfoListener);
            mediaSourceWrapper.removeEventListener(transportInit);
            mediaSourceWrapper.removeDrmEventListener(transportInit);
            this.pendingHolders.remove(mediaSourceHolder);
        }
    }

    /**
     * Registers the holder's release entry and attaches a single TransportInit as both the
     * media-source and the DRM event listener. It then starts preparing the source with the shared
     * transfer listener and scope.
     */
    public final void prepareHolder(MediaSourceHolder mediaSourceHolder) {
        MediaSourceWrapper mediaSourceWrapper = mediaSourceHolder.mediaSource;
        SourceInfoListener sourceInfoListener = new SourceInfoListener(this);
        TransportInit transportInit = new TransportInit(this, mediaSourceHolder, 3, false);
        this.entryByHolder.put(mediaSourceHolder, new ReleaseEntry(mediaSourceWrapper, sourceInfoListener, transportInit));
        int i = Util.SDK_INT;
        // Media events are posted on the calling thread's looper, or on the main looper when the
        // thread has none.
        Looper myLooper = Looper.myLooper();
        if (myLooper == null) {
            myLooper = Looper.getMainLooper();
        }
        Handler handler = new Handler(myLooper, null);
        mediaSourceWrapper.getClass();
        ListenerSet listenerSet = mediaSourceWrapper.mediaSourceEventListeners;
        listenerSet.getClass();
        HandlerListenerEntry handlerListenerEntry = new HandlerListenerEntry();
        handlerListenerEntry.handler = handler;
        handlerListenerEntry.listener = transportInit;
        listenerSet.listeners.add(handlerListenerEntry);
        new Handler(Looper.myLooper() == null ? Looper.getMainLooper() : myLooper, null);
        ListenerSet listenerSet2 = mediaSourceWrapper.drmEventListeners;
        listenerSet2.getClass();
        ListenerEntry listenerEntry = new ListenerEntry();
        listenerEntry.listener = transportInit;
        listenerSet2.listeners.add(listenerEntry);
        mediaSourceWrapper.prepareSource(sourceInfoListener, this.listener, this.scope);
    }

    /**
     * The period must be mapped to a holder. The period is released in that holder's source and
     * its id is dropped from the holder's period set. Pending holders are then checked while other
     * periods remain, and the holder itself may be released if it is now idle.
     */
    public final void releasePeriod(MediaPeriod mediaPeriod) {
        IdentityHashMap identityHashMap = this.mediaSourceByPeriod;
        MediaSourceHolder mediaSourceHolder = (MediaSourceHolder) identityHashMap.remove(mediaPeriod);
        mediaSourceHolder.getClass();
        mediaSourceHolder.mediaSource.releasePeriod(mediaPeriod);
        mediaSourceHolder.mediaPeriods.remove(((MediaPeriodImpl) mediaPeriod).periodId);
        if (!identityHashMap.isEmpty()) {
            releaseDeferredHolders();
        }
        maybeReleaseHolder(mediaSourceHolder);
    }

    /**
     * Removes the holders in [i, i2) from last to first, so lower indices stay valid during
     * removal. The offset of every later holder drops by the removed holder's period count.
     */
    public final void removeMediaSources(int i, int i2) {
        for (int i3 = i2 - 1; i3 >= i; i3--) {
            ArrayList arrayList = this.holders;
            MediaSourceHolder mediaSourceHolder = (MediaSourceHolder) arrayList.remove(i3);
            this.holderById.remove(mediaSourceHolder.id);
            // The count is negated so that the loop below subtracts it.
            int periodCount = -mediaSourceHolder.mediaSource.content.timeline.getPeriodCount();
            for (int i4 = i3; i4 < arrayList.size(); i4++) {
                ((MediaSourceHolder) arrayList.get(i4)).offset += periodCount;
            }
            mediaSourceHolder.isRemoved = true;
            if (this.prepared) {
                maybeReleaseHolder(mediaSourceHolder);
            }
        }
    }
}
