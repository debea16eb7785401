package app.system;

/** The color resource ids the shared views use. */
public final class ColorIds {

    public static final int trans = R.color.trans;

    private ColorIds() {
    }
}
