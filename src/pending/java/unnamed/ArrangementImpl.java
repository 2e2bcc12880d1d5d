/*
 * Places children one after another along an axis by writing each child's start offset into
 * outPositions. The constructor fixes direction at 1, which packs children from 0; direction 0
 * packs them against the end of totalSize.
 */
package unnamed;

public final class ArrangementImpl implements Arrangement {

    public final int direction;

    public ArrangementImpl() {
        this.direction = 1;
    }

    @Override
    public final void positions(
            MeasureScope density, int totalSize, int[] sizes, int[] outPositions
    ) {
        int current;
        switch (direction) {
            case 0:
                int allSize = 0;
                for (int size : sizes) {
                    allSize += size;
                }
                // Example: totalSize 100 and sizes {20, 30} start at 50, giving positions {50,
                // 70}. A start that is negative means the sizes exceed totalSize.
                current = totalSize - allSize;
                for (int i = 0, outPosIndex = 0, length = sizes.length; i < length; i++, outPosIndex++) {
                    int size = sizes[i];
                    outPositions[outPosIndex] = current;
                    current += size;
                }
                break;
            default:
                current = 0;
                // Example: sizes {20, 30} give positions {0, 20}.
                for (int i = 0, outPosIndex = 0, length = sizes.length; i < length; i++, outPosIndex++) {
                    int size = sizes[i];
                    outPositions[outPosIndex] = current;
                    current += size;
                }
                break;
        }
    }

    @Override
    public final String toString() {
        switch (direction) {
            // Any direction other than 0 reports Top, which matches the default branch in
            // positions.
            default:
            case 1:
                return "Arrangement#Top";
            case 0:
                return "Arrangement#Bottom";
        }
    }
}
