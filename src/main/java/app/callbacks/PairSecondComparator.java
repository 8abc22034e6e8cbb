/*
 * Orders Kotlin Pairs by their Integer second values using AppUtils.compareNullable. Elements of
 * any other shape throw ClassCastException.
 */
package app.callbacks;

import app.util.AppUtils;
import kotlin.Pair;

public final class PairSecondComparator<T> implements java.util.Comparator<T> {
  
  @Override
  public final int compare(T param, T param2) {
    Pair pair = (Pair) param;
    Pair pair2 = (Pair) param2;
    int compareValues = AppUtils.compareNullable((Comparable) (Integer) pair.getSecond(), (Comparable) (Integer) pair2.getSecond());
    return compareValues;
  }

}
