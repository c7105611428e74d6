/*
 * Kotlin-style collection helpers for bulk adds, removing the last element and predicate-based
 * removal. removeWhere picks its strategy from the list's type: in-place compaction for
 * random-access lists, and an iterator for the others.
 */
package unnamed;

import kotlin.jvm.internal.TypeIntrinsics;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.jvm.internal.markers.KMutableList;

import kotlin.jvm.functions.Function1;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.RandomAccess;

public abstract class ListHelpersKt extends ListBase
{
   /**
    * Arrays.asList wraps the array as a fixed-size view, so all the elements go in with one addAll
    * call.
    */
   public static void addAllArray(ArrayList list, Object[] elements) {
      list.getClass();
      elements.getClass();
      List asList = Arrays.asList(elements);
      list.addAll((Collection)asList);
   }

   public static void addAllFrom(Collection collection, Iterable elements) {
       collection.getClass();
       elements.getClass();
      // A Collection source goes in through one bulk addAll; any other Iterable is walked and
      // added one element at a time.
      if (elements instanceof Collection) {
          collection.addAll((Collection<? extends Object>) (Collection<? extends Object>)elements);
      } else {
          Iterator it = elements.iterator();
         while (it.hasNext()) {
             collection.add(it.next());
         }
         return;
      }
   }

   public static Object removeLastElement(ArrayList list) {
      // Fails with NoSuchElementException on an empty list instead of the
      // IndexOutOfBoundsException that remove(-1) would raise.
      if (list.isEmpty()) {
          throw new NoSuchElementException("List is empty.");
      } else {
          return            list.remove(list.size() - 1);
      }
   }

   /**
    * Removes every element for which predicate returns true and keeps the rest in their order.
    */
   public static void removeWhere(List list, Function1 predicate2) {
       list.getClass();
       Function1 predicate = predicate2;
       if ((list instanceof RandomAccess)) {
           // compact kept items to the front, then drop the tail
           int index = 0;
           // index reads and i writes, and i advances only on kept items, so it never passes
           // index; for example, removing evens from [1,2,3,4] leaves [1,3,3,4] after this loop,
           // with i = 2.
           int i = 0;
           int lastIndex = list.size() - 1;
           // An empty list gives lastIndex -1, so both loops are skipped.
           if (i <= lastIndex) {
               do {
                   Object item = list.get(index);
                   if (!(boolean)predicate.invoke(item)) {
                       if (index != i) {
                           list.set(i, item);
                       }

                       ++i;
                   }

                   if (index == lastIndex) {
                      break;
                   }

                   ++index;
               } while(true);
            }

            if (i < list.size()) {
               // Removes the leftover tail from the end back to i, so no removal shifts later
               // elements; in the example, index 3 and then index 2 go, leaving [1,3].
               index = list.size() - 1;
               if (i<= index) {
                  do {
                     list.remove(index)
                     ;
                     if (index== i) {
                        break;
                     }

                     --index;
                  } while(true);
               }
            }
         } else if (list instanceof KMappedMarker && !(list instanceof KMutableList)) {
            TypeIntrinsics.throwCce((Object)list, "kotlin.collections.MutableIterable");
            throw null;
         } else {
            // Other lists remove through the iterator, because removing through the list itself
            // during iteration would break the iteration.
            Iterator iterator = list.iterator();

            while(iterator.hasNext()) {
               Object item = iterator.next();
               if ((boolean)predicate.invoke(item)) {
                  iterator.remove();
               }
            }
         }

      }
}
