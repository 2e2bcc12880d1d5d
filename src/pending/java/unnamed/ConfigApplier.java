/*
 * Holds two objects and two ints and applies them in one of two ways, fixed by which constructor
 * was used. Kind 0 places up to two layout nodes on a DrawCanvas, each at x 0 with its own int
 * offset. Kind 1 fills a ProgressSpec with the tag "progress", two encoded strings, two flags, and
 * a width and height taken from the ints.
 */
package unnamed;

public final class ConfigApplier implements Function1 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final int firstValue;
    public final int secondValue;


    /**
     * Each node is paired with the int that follows it: i goes with layoutNode and i2 with
     * layoutNode2.
     */
    public ConfigApplier(LayoutNode layoutNode, int i, LayoutNode layoutNode2, int i2) {
        this.kind = 0;
        this.first = layoutNode;
        this.firstValue = i;
        this.second = layoutNode2;
        this.secondValue = i2;
    }


    /**
     * dataCount later becomes the width and selectedCount the height of the ProgressSpec.
     */
    public ConfigApplier(String filter, int dataCount, int selectedCount, String caption) {
        this.kind = 1;
        this.first = filter;
        this.second = caption;
        this.firstValue = dataCount;
        this.secondValue = selectedCount;
    }


    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                LayoutNode layoutNode = (LayoutNode) this.first;
                LayoutNode layoutNode2 = (LayoutNode) this.second;
                DrawCanvas drawCanvas = (DrawCanvas) obj;
                // A null node is skipped, so either slot may be left empty.
                if (layoutNode != null) {
                    DrawCanvas.placeLayout(drawCanvas, layoutNode, 0, this.firstValue);
                }
                if (layoutNode2 != null) {
                    DrawCanvas.placeLayout(drawCanvas, layoutNode2, 0, this.secondValue);
                }
                return Unit.INSTANCE;

            default:
                String str = (String) this.first;
                String str2 = (String) this.second;
                final ProgressSpec progressSpec = (ProgressSpec) obj;
                progressSpec.tag = "progress";

                final int n = 1;
                progressSpec.type = n;

                // filter is encoded into first and caption into second, so the two string
                // arguments must not be swapped.
                progressSpec.first = ProgressSpec.encode(str);

                progressSpec.second = ProgressSpec.encode(str2);

                final boolean b = true;
                progressSpec.setFlag(16, b);

                final boolean b2 = false;
                progressSpec.setFlag(2, b2);

                final int width = this.firstValue;
                progressSpec.width = width;

                final int height = this.secondValue;
                progressSpec.height = height;

                Unit unit = Unit.INSTANCE;
                return unit;

        }
    }
}
