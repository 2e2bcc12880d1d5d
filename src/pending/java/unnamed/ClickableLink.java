/*
 * Identifies a link annotation by a tag string plus optional styles, with value equality over both
 * fields.
 */
package unnamed;

public final class ClickableLink extends LinkAnnotationBase {
    public final String tag;
    public final LinkStyles styles;

    public ClickableLink(String tag, LinkStyles styles) {
        this.tag = tag;
        this.styles = styles;
    }

    @Override
    public final LinkStyles getStyles() {
        return styles;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ClickableLink)) {
            return false;
        }
        ClickableLink other = (ClickableLink) o;
        String tag = other.tag;
        if (!KotlinChecks.areEqual(this.tag, tag)) {
            return false;
        }
        if (!KotlinChecks.areEqual(styles, other.styles)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // tag must be non-null or this throws. A null styles adds 0, so the result is (tag hash *
        // 31 + styles hash) * 31.
        int result = tag.hashCode() * 31;
        LinkStyles styles = this.styles;
        return (result + (styles != null ? styles.hashCode() : 0)) * 31;
    }

    @Override
    public final String toString() {
        // Only the tag is printed; styles are left out of the text.
        return StringHelpers.concat3("LinkAnnotation.Clickable(tag=", tag, ")");
    }
}
