package indicator;

/** Stand-in for MagicIndicator's title states (not served): what a title's listener is told. */
public interface PagerTitle {
    interface OnStateChangeListener {
        void onSelected();

        void onDeselected();

        void onEnter();

        void onLeave();
    }
}
