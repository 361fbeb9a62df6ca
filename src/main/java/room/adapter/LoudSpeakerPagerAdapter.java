package room.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import roomdialog.PresetTextDialog;

/** The loudspeaker composer's pages: the small loudspeaker's texts, then the big one's. */
public final class LoudSpeakerPagerAdapter extends FragmentStateAdapter {
    private final Function1<? super String, Unit> onTextSelected;

    public LoudSpeakerPagerAdapter(FragmentActivity activity, Function1<? super String, Unit> onTextSelected) {
        super(activity);
        this.onTextSelected = onTextSelected;
        // Pages brought back after a turn are not made by createFragment; they get the callback here.
        registerFragmentTransactionCallback(new FragmentTransactionCallback() {
            @Override
            public OnPostEventListener onFragmentMaxLifecyclePreUpdated(Fragment fragment, Lifecycle.State maxLifecycleState) {
                ((PresetTextDialog) fragment).onSelected = onTextSelected;
                return super.onFragmentMaxLifecyclePreUpdated(fragment, maxLifecycleState);
            }
        });
    }

    @Override
    public Fragment createFragment(int position) {
        PresetTextDialog page = new PresetTextDialog();
        page.onSelected = onTextSelected;
        return page;
    }

    @Override
    public int getItemCount() {
        return 2;
    }
}
