package app.di;

/**
 * Abstract base combining the retained-scope interfaces that ActivityRetainedComponentImpl
 * implements.
 */
public abstract class ActivityRetainedComponentBase
        implements
        //@formatter:off
        ok.a_2,
        dagger.hilt.android.internal.managers.a_2.a_3,
        dagger.hilt.android.internal.managers.c_2.c_3,
        tk.a_2
        //@formatter:on
{
}
