package task;

import com.star.cosmo.mine.ui.settings.GuildMemberSearchActivity;

/** Work posted after a screen opens; kind 2 shows all the handed-in members on the member search. */
public final class DelayedLoadTask implements Runnable {
    public final Object target;
    public final int kind;

    public DelayedLoadTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2) {
            GuildMemberSearchActivity activity = (GuildMemberSearchActivity) target;
            // Does nothing until both the shared member list and the adapter exist.
            if (GuildMemberSearchActivity.guildMembers == null || activity.adapter == null) return;
            // Clearing first makes a repeated run replace the list rather than append duplicates.
            activity.members.clear();
            activity.members.addAll(GuildMemberSearchActivity.guildMembers);
            activity.adapter.notifyDataSetChanged();
        }
    }
}
