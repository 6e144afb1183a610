/*
 * Value holding enabled and sticky flags, which may not both be true.
 */
package app.config;

@SuppressWarnings("ClassCanBeRecord")
public class Options {
    public static final DefaultOptions DEFAULT = new DefaultOptions(-1, false, false);

    static {
        new Options(-1, true, false);
        new Options(76, false, true);
        new Options(64, false, true);
    }

    public Options(int flags, boolean enabled, boolean sticky) {
        this.enabled = enabled;
        this.sticky = sticky;
        // For example, (-1, true, true) throws IllegalArgumentException, while (76, false, true)
        // is accepted.
        if (enabled && sticky) {
            throw new IllegalArgumentException("Failed requirement.");
        }
    }
    public final boolean sticky;
    public final boolean enabled;

}
