/*
 * Orders Level objects in ascending order of getUserLevel; compareValues places a null level
 * before any value.
 */
package app.ui.level;

import com.star.cosmo.business.data.Level;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class LevelComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues(((Level) obj).getUserLevel(), ((Level) obj2).getUserLevel());
    }
}
