/*
 * Tracks per-tab selection flags and scroll offsets, and forwards page events to the child view at
 * the same index in the host's container when that child is a d_2. A non-null host must be an
 * ao.a_2, or the cast throws. markPageDeselected also scrolls the host's HorizontalScrollView
 * toward that tab's rect.
 */
package app.tabs;

import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import bo.d_2;

import java.util.ArrayList;

public final class TabIndicatorController {

    public final SparseBooleanArray selectedStates = new SparseBooleanArray();
    /**
     * Stored per position; a missing entry reads as 0.
     */
    public final SparseArray<Float> offsets = new SparseArray<Float>();

    public Callback host;

    /**
     * Passed unchanged to every child callback.
     */
    public int selectedPosition;
    public float positionOffset;
    public int currentPosition;
    public int settledPosition;

    public int scrollState;
    public boolean dragging;

    public final void markPageSelected(int position) {
        if (host != null) {
            ViewGroup titleContainer = ((ao.a_2) host).c;
            if (titleContainer != null) {
                View childAt = titleContainer.getChildAt(position);
                if (childAt instanceof d_2) {
                    ((d_2) childAt).a(position, selectedPosition);
                }
            }
        }
        selectedStates.put(position, true);
    }

    public final void updateScrollOffset(int position, float offset, boolean inProgress, boolean snap) {
        // Proceeds if any of dragging, position == currentPosition, scrollState == 1 or snap
        // holds.
        if ((!dragging && position != currentPosition && scrollState != 1) && !snap ) {
            return;
        }

        if (host != null) {
            ViewGroup titleContainer = ((ao.a_2) host).c;
            if (titleContainer != null) {
                View childAt = titleContainer.getChildAt(position);
                if (childAt instanceof d_2) {
                    ((d_2) childAt).b(position, selectedPosition, offset, inProgress);
                }
            }
        }

        // Stores the complement, so an offset of 0.25 is kept as 0.75.
        offsets.put(position, 1.0f - offset);
    }

    public final void updatePageOffset(int position, float offset, boolean inProgress, boolean snap) {
        // Proceeds if any of these holds: dragging, the settled position, scrollState == 1, snap,
        // or a neighbour of currentPosition whose stored offset is not exactly 1.0. With
        // currentPosition 3, positions 2 and 4 qualify, and 5 does not.
        if (!dragging && position != settledPosition && (position != currentPosition - 1 && position
                != currentPosition + 1
                || offsets.get(position, 0.0f) == 1.0f) && scrollState != 1 && !snap) {
            return;
        }

        if (host != null) {
            ViewGroup titleContainer = ((ao.a_2) host).c;
            if (titleContainer != null) {
                View childAt = titleContainer.getChildAt(position);
                if (childAt instanceof d_2) {
                    ((d_2) childAt).d(position, selectedPosition, offset, inProgress);
                }
            }
        }

        offsets.put(position, offset);
    }

    public final void markPageDeselected(int position) {

        if (host != null) {
            ao.a_2 navigator = (ao.a_2) host;
            ViewGroup titleContainer = navigator.c;
            if (titleContainer != null) {
                View childAt = titleContainer.getChildAt(position);
                if (childAt instanceof d_2) {
                    ((d_2) childAt).c(position, selectedPosition);
                }
                // Scroll the title bar so the tab at this position stays in view
                if (!navigator.h && !navigator.l && navigator.b != null) {
                    ArrayList positions = navigator.q;
                    if (positions.size() > 0) {
                        // The index is clamped, so a position past the end uses the last rect.
                        do_.a_2 rect = (do_.a_2) positions.get(Math.min(positions.size() - 1, position));
                        HorizontalScrollView scrollView = navigator.b;
                        if (navigator.i) {
                            // Integer midpoint of a and c, minus width times j. Example: a=100,
                            // c=300, width 400, j=0.5 gives 0.
                            float target = (rect.c - rect.a) / 2 + rect.a - scrollView.getWidth() * navigator.j;
                            // k picks smooth scrolling over an instant jump in all three branches.
                            if (!navigator.k) {
                                scrollView.scrollTo((int) target, 0);
                            } else {
                                scrollView.smoothScrollTo((int) target, 0);
                            }
                        } else if (scrollView.getScrollX() > rect.a) {
                            if (navigator.k) {
                                scrollView.smoothScrollTo(rect.a, 0);
                            } else {
                                scrollView.scrollTo(rect.a, 0);
                            }
                        } else if (scrollView.getScrollX() + navigator.getWidth() < rect.c) {
                            if (!navigator.k) {
                                scrollView.scrollTo(rect.c - navigator.getWidth(), 0);
                            } else {
                                scrollView.smoothScrollTo(rect.c - navigator.getWidth(), 0);
                            }
                        }
                    }
                }
            }
        }
        // Cleared even when there is no host.
        selectedStates.put(position, false);
    }

    /**
     * Empty marker; the code above relies on its ao.a_2 implementation.
     */
    public interface Callback {
    }
}
