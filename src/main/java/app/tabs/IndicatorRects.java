/*
 * Returns a tab's rect, extrapolating past either end of the list.
 */
package app.tabs;

import android.annotation.TargetApi;

import java.util.List;

@TargetApi(11)
public final class IndicatorRects {

    public static do_.a_2 interpolateRect(int position, List<do_.a_2> rects) {

        do_.a_2 fromRect;
        do_.a_2 toRect;
        int t;

        // An empty list always throws, because both branches read an element.
        if (position >= 0 && position <= rects.size() - 1) {
            return rects.get(position);
        } else {
            toRect = new do_.a_2();
            if (position < 0) {
                t = position;
                fromRect = rects.get(0);
            } else {
                // Example: with 3 rects, position 5 gives t = 3, so a last rect with a=200 and
                // c=300 becomes a=500 and c=600; position -2 gives t = -2 and shifts the first
                // rect left.
                t = position - rects.size() + 1;
                fromRect = rects.get(rects.size() - 1);
            }
        }

        // Fields a, c, d and f move by (c - a) per step; b, e and g are copied.
        toRect.a = fromRect.a + (fromRect.c - fromRect.a) * t;
        toRect.b = fromRect.b;
        toRect.c = fromRect.c + (fromRect.c - fromRect.a) * t;
        toRect.d = fromRect.d + (fromRect.c - fromRect.a) * t;
        toRect.e = fromRect.e;
        toRect.f = fromRect.f + (fromRect.c - fromRect.a) * t;
        toRect.g = fromRect.g;
        return toRect;
    }
}
