package app.di;

/**
 * Abstract base that only groups two interfaces; it declares no members of its own.
 */
public abstract class FragmentComponentBase implements rk.d_2.a_2,
        tk.a_2
{
}
