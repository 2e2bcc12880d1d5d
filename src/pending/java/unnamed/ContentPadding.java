/*
 * Shares one default EdgePadding built from 16, 0, 16 and 0.
 */
package unnamed;

abstract public class ContentPadding {
    public static final EdgePadding DEFAULT_PADDING = new EdgePadding(16.0F, 0.0F, 16.0F, 0.0F);
}
