/*
 * Keeps a room's client-side plugin state in line with a shared observable store. The constructor
 * registers the controller for room lifecycle events. When onRoomJoined fires, it fetches or
 * creates the store under "__rtk_plugins__" in the room context, subscribes a wildcard listener,
 * and replays every value already in the store through applyPluginConfig. applyPluginConfig checks
 * each string-keyed entry against the knownPlugins and enabledPlugins maps.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import kotlinx.coroutines.CoroutineScope;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

public final class ClientPluginsController extends LockedTrackSet implements RoomLifecycleCallbacks {
   public final RoomContext roomContext;
   /**
    * Plugin id lookup that applyPluginConfig consults when an entry carries an "enabledBy" string;
    * it starts empty.
    */
   public final LinkedHashMap enabledPlugins;
   /**
    * Plugin id lookup that applyPluginConfig consults when an entry's value is null; it starts
    * empty.
    */
   public final LinkedHashMap knownPlugins;
   /**
    * Set on each onRoomJoined to the shared store, so it stays null until the first join.
    */
   public ObservableStore plugins;
   /**
    * Latest listener added under the "*" key; each join appends a new one rather than replacing
    * the old one.
    */
   public DispatchFunction2 listener;

   public ClientPluginsController(ArrayList allPlugins, RoomContext roomContext, ConsumerState consumerState, ControllerPropertyGetter getter, LockedTrackSet roomLifecycle) {
      super(7);
      roomContext.getClass();
      consumerState.getClass();
      roomLifecycle.getClass();
      this.roomContext = roomContext;
      this.enabledPlugins = new LinkedHashMap<>();
      this.knownPlugins = new LinkedHashMap<>();
      Iterator pluginIterator = allPlugins.iterator();
      if (pluginIterator.hasNext()) {
         RuntimeHelpers.failCast(pluginIterator.next());
         throw null;
      } else {
         // Registration with the room lifecycle happens only on the branch where allPlugins yields
         // no element.
         roomLifecycle.register((RoomLifecycleCallbacks)this);
      }
   }

   public final void applyPluginConfig(Object config) {
      // Anything that is not a Map, including null, is ignored.
      Map configMap = config instanceof Map ? (Map)config : null;
      if (configMap != null) {
         Iterable entrySet = configMap.entrySet();
         Iterator entryIterator = entrySet.iterator();

         while (entryIterator.hasNext()) {
            Object next = entryIterator.next();
            Map.Entry it = (Map.Entry)next;
            Object key = it.getKey();
            Object value = it.getValue();
            // Entries whose key is not a String are skipped.
            String pluginId = key instanceof String ? (String)key : null;
            if (pluginId != null) {
               // A null value is checked against knownPlugins; ids with no entry there are passed
               // over.
               if (value == null) {
                  if (this.knownPlugins.get(pluginId) == null) {
                     continue;
                  }

                  ProviderDispatcher.throwClassCast();
                  return;
               } else {
                  // A non-null value counts only when it is a Map holding a String "enabledBy";
                  // any other value is passed over.
                  Map valueMap = value instanceof Map ? (Map)value : null;
                  if (valueMap != null) {
                     Object enabledByValue = valueMap.get("enabledBy");
                     String enabledBy = enabledByValue instanceof String ? (String)enabledByValue : null;
                     if (enabledBy != null) {
                        if (this.enabledPlugins.get(pluginId) != null) {
                           ProviderDispatcher.throwClassCast();
                           return;
                        }
                     }
                  }
               }
            }
         }

      }
   }

   @Override
   public void onRoomJoined(List participants, StageStatus stage) {
      participants.getClass();
      stage.getClass();

      try {
         RoomContext context = this.roomContext;
         CoroutineScope scope = context.scope;
         LinkedHashMap stores = context.stores;
         // The store is shared through context.stores, so every controller on the same context
         // gets the same instance, and only the first one to create it launches the coroutine
         // below.
         Object store = stores.get("__rtk_plugins__");
         if (store == null) {
            store = new ObservableStore(context.client, context.channelType, scope);
            stores.put("__rtk_plugins__", store);
            // Runs once per created store on the room's scope, and onRoomJoined does not wait for
            // it to finish.
            BuildersKt.launch$default(scope, null, null, new MultiSuspendLambda(context, null, 8), 3, null);
         }

         this.plugins = (ObservableStore)store;
         DispatchFunction2 newListener = new DispatchFunction2(5, this);
         this.listener = newListener;
         ObservableStore pluginStore = (ObservableStore)store;
         // register the listener for every key ("*") under the store's lock
         List current = EmptyList.INSTANCE;
         LinkedHashMap subscribers = pluginStore.listeners;
         ReentrantLock lock = pluginStore.lock;
         lock.lock();
         try {
            if (subscribers.containsKey("*")) {
               List existing = (List)subscribers.get("*");
               if (existing != null) {
                  current = existing;
               }
            }
            // CollectionsKt.plus builds a new list, so a caller already holding the old list does
            // not see it change, and the lock keeps two concurrent adds from dropping one another.
            subscribers.put("*", CollectionsKt.plus(current, newListener));
         } finally {
            lock.unlock();
         }

         // Replays values already in the store, one singleton map per key, so entries that were
         // present before the listener was added are still applied.
         Iterable storeEntries = pluginStore.values.entrySet();
         Iterator storeIterator = storeEntries.iterator();

         while (storeIterator.hasNext()) {
            Map.Entry it = (Map.Entry)storeIterator.next();
            this.applyPluginConfig(Collections.singletonMap((String)it.getKey(), it.getValue()));
         }
      } catch (Exception e) {
         // Any exception during setup or replay is logged and swallowed, leaving plugins and
         // listener as far as they had been set.
         RtkLogger.instance.logException("ClientPluginsController::onRoomJoined::failure", e);
      }

   }
}
