/*
 * Orders LiveLevelData objects in ascending order of getLiveLevel; compareValues places a null
 * live level before any value.
 */
package app.ui.level;

import com.star.cosmo.business.data.LiveLevelData;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class LiveLevelComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues(((LiveLevelData) obj).getLiveLevel(), ((LiveLevelData) obj2).getLiveLevel());
    }
}
