package app.settings;

/** Injection contract of GuildMemberSearchActivity, served by app.di.SingletonComponentImpl. */
public interface GuildMemberSearchActivity_GeneratedInjector {
    /**
     * Call this before reading any injected member.
     */
    void injectGuildMemberSearchActivity();
}
