/*
 * Titles the tabs a TabLayoutMediator creates, choosing the titles by the kind passed in at
 * construction. Kinds other than 1 leave each tab's text unset.
 */
package tabconfig;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import symeili.top.aowu.R;

/** Titles of a pager's tabs; kind 1: the loudspeaker composer's small and big loudspeaker. */
public final class TabTitleStrategy implements TabLayoutMediator.TabConfigurationStrategy {
    private final int kind;

    public TabTitleStrategy(int kind) {
        this.kind = kind;
    }

    @Override
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        // Position 0 gets the small loudspeaker title, and every other position, 1 included, gets
        // the big one.
        if (kind == 1) {
            tab.setText(position == 0 ? R.string.room_loud_speaker_small : R.string.room_loud_speaker_big);
        }
    }
}
