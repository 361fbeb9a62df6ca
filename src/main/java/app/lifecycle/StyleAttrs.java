package app.lifecycle;

/** Attribute id arrays for styled attribute lookups. */
public final class StyleAttrs {

    /**
     * Single attribute id for a styled lookup.
     */
    public static final int[] ATTRS = {2130969310};

    /**
     * Six attribute ids read together.
     */
    public static final int[] EXTRA_ATTRS = {2130968803, 2130968804, 2130969569, 2130970214, 2130970215, 2130970216};
}
