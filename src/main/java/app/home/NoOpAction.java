package app.home;

/**
 * Shared callback with no effect, used where a completion action is required but nothing needs to
 * run.
 */
public final class NoOpAction extends jm.l_2 implements im.a_2 {
    public static final NoOpAction NO_OP = new NoOpAction();

    public NoOpAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return vl.p_2.a;
    }
}
