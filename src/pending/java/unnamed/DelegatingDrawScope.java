/*
 * Draw scope that forwards drawing and unit-conversion calls to a wrapped DefaultDrawScope while
 * tracking which draw modifier node is currently drawing. drawNode makes a node the current
 * content, points the shared draw context at the given canvas, size, density scope, layout
 * direction and draw state, lets the node draw and then puts the old values back. drawContent2 is
 * called while a node is drawing. It finds the next drawing node after content in the chain and
 * draws it through the owner's shared scope. If there is none, it draws the coordinator instead.
 * This way the nodes draw in chain order, each wrapping the ones after it.
 */
package unnamed;

import java.util.ArrayList;

public final class DelegatingDrawScope implements DrawScope {

    /**
     * Node whose drawing is in progress; null until drawNode sets it. drawNode saves the previous
     * value and restores it after drawing, so nested calls each see their own node.
     */
    public DrawModifierNode content;

    public final DefaultDrawScope drawScope = new DefaultDrawScope();

    @Override
    public final long toDpSize(long j) {
        return drawScope.toDpSize(j);
    }

    @Override
    public final float toDp(float f) {
        // Converts px to dp by dividing by density, so with density 2, 10 px becomes 5 dp.
        return f / drawScope.getDensity();
    }

    @Override
    public final void drawPainter(Brush brush, long j, long j2, float f, FutureCallback style, ColorFilter colorFilter, int i) {
        drawScope.drawPainter(brush, j, j2, f, style, colorFilter, i);
    }

    @Override
    public final void drawImageWithPainter(ImageBitmap imageBitmap, Brush brush, float f, FutureCallback style, ColorFilter colorFilter, int i) {
        drawScope.drawImageWithPainter(imageBitmap, brush, f, style, colorFilter, i);
    }

    @Override
    public final ContainerHolder getDrawContext() {
        return drawScope.drawContext;
    }

    @Override
    public final float toDpFromSize(long j) {
        return drawScope.toDpFromSize(j);
    }

    @Override
    public final void drawPoints(ArrayList arrayList, long color, float alpha) {
        drawScope.drawPoints(arrayList, color, alpha);
    }

    @Override
    public final void drawPath(Path path, long color, long blendMode, long colorFilter, float f, ColorFilter filter, int i) {
        drawScope.drawPath(path, color, blendMode, colorFilter, f, filter, i);
    }

    @Override
    public final int roundToPx(float f) {
        return drawScope.roundToPx(f);
    }

    @Override
    public final float toPx(float f) {
        // Converts dp to px by multiplying by density, so with density 2, 10 dp becomes 20 px.
        return drawScope.getDensity() * f;
    }

    /**
     * Each long packs two floats as raw bits: x or width in the high 32 bits, y or height in the
     * low 32. Right and bottom are top-left plus size, so top-left (10,20) with size (100,50)
     * gives a rectangle from (10,20) to (110,70). j3 carries the x and y corner radii.
     */
    public final void drawRoundRect(Brush brush, long j, long j2, long j3, float f, FutureCallback style, ColorFilter colorFilter, int i) {
        DefaultDrawScope defaultDrawScope = drawScope;
        Canvas canvas = defaultDrawScope.params.canvas;
        int left = (int) (j >> 32);
        int top = (int) (j & 4294967295L);
        canvas.drawRoundRect(Float.intBitsToFloat(left), Float.intBitsToFloat(top), Float.intBitsToFloat((int) (j2 >> 32)) + Float.intBitsToFloat(left), Float.intBitsToFloat((int) (j2 & 4294967295L)) + Float.intBitsToFloat(top), Float.intBitsToFloat((int) (j3 >> 32)), Float.intBitsToFloat((int) (j3 & 4294967295L)), defaultDrawScope.configurePaint(brush, style, f, colorFilter, i, 1));
    }

    @Override
    public final void drawCircle(long color, float radius, long center, float alpha, FutureCallback style) {
        drawScope.drawCircle(color, radius, center, alpha, style);
    }

    @Override
    public final long getSize() {
        return drawScope.getSize();
    }

    @Override
    public final long toPxSize(long j) {
        return drawScope.toPxSize(j);
    }

    @Override
    public final float toPxFromSp(long j) {
        return drawScope.toPxFromSp(j);
    }

    @Override
    public final void drawOval(long color, float alpha, float sweepAngle, long topLeft, long size, FutureCallback style) {
        drawScope.drawOval(color, alpha, sweepAngle, topLeft, size, style);
    }

    @Override
    public final long toSpFromDp(float f) {
        return drawScope.toSpFromDp(f);
    }

    @Override
    public final void drawRect(long color, long topLeft, long size, float alpha, FutureCallback style, int i) {
        drawScope.drawRect(color, topLeft, size, alpha, style, i);
    }

    @Override
    public final void drawRoundRect(long color, long topLeft, long size, long cornerRadius, FutureCallback style) {
        drawScope.drawRoundRect(color, topLeft, size, cornerRadius, style);
    }

    @Override
    public final void drawBitmap(ImageBitmap imageBitmap, long j, FutureCallback fs) {
        drawScope.drawBitmap(imageBitmap, j, fs);
    }

    @Override
    public final void drawLine(float f, long j, long j2, long j3) {
        drawScope.drawLine(f, j, j2, j3);
    }

    @Override
    public final long getCenter() {
        return drawScope.getCenter();
    }

    @Override
    public final float getDensity() {
        return drawScope.getDensity();
    }

    @Override
    public final float getFontScale() {
        return drawScope.getFontScale();
    }

    @Override
    public final float toDpFromInt(int i) {
        return drawScope.toDpFromInt(i);
    }

    @Override
    public final long toSpFromPx(float f) {
        return drawScope.toSpFromPx(f);
    }

    @Override
    public final LayoutDirection getLayoutDirection() {
        return drawScope.params.layoutDirection;
    }

    public final void drawContent2() {
        DefaultDrawScope scope = drawScope;
        // The canvas is read before the search so that both the node path and the coordinator path
        // below draw onto the canvas the context holds at this moment.
        Canvas canvas = scope.drawContext.getCanvas();
        DrawModifierNode drawModifierNode = content;
        // content is only set while drawNode runs, so a null here means drawContent2 was called
        // outside that window.
        if (drawModifierNode == null) {
            throw ComposerInsertion.stateException("Attempting to drawContent for a `null` node. This usually means that a call to ContentDrawScope#drawContent() has been captured inside a lambda, and is being invoked outside of the draw pass. Capturing the scope this way is unsupported - if you are trying to record drawContent with graphicsLayer.record(), make sure you are using the GraphicsLayer#record function within DrawScope, instead of the member function on GraphicsLayer.");
        }
        BoundFragment boundFragment = (BoundFragment) drawModifierNode;
        BoundFragment next = boundFragment.head.child;
        // Find the next child that draws, stopping at the first layout node
        search: {
            // Following that comment, kind mask 4 marks drawing nodes and mask 2 marks layout
            // nodes. When aggregateChildKindSet lacks mask 4, nothing further down the chain draws
            // and the walk is skipped.
            if (next != null && (next.aggregateChildKindSet & 4) != 0) {
                for (; next != null; next = next.child) {
                    int kindSet = next.kindSet;
                    if ((kindSet & 2) != 0) {
                        break;
                    }
                    if ((kindSet & 4) != 0) {
                        break search;
                    }
                }
            }
            // Reached when nothing further down draws, the chain runs out, or a layout node comes
            // first; in each case no drawing node is found.
            next = null;
        }
        if (next != null) {
            NodeStack stack = null;
            // Depth-first walk with an explicit stack. A draw modifier node is drawn with its
            // coordinator's size. For a delegating node whose kind includes drawing, a single
            // drawing delegate becomes next directly. When there are several, they are all pushed
            // and then popped one by one.
            while (next != null) {
                if (next instanceof DrawModifierNode) {
                    DrawModifierNode drawNode = (DrawModifierNode) next;
                    DrawState drawState = (DrawState) scope.drawContext.drawState;
                    NodeCoordinator coordinator = ArrayUtils.getCoordinatorFor(drawNode, 4);
                    long size = ListConverter.toSize(coordinator.packedSize);
                    LayoutNode layoutNode = coordinator.layoutNode;
                    layoutNode.getClass();
                    ((AndroidOwner) NodeKt.getOwner(layoutNode)).getSharedDrawScope().drawNode(canvas, size, coordinator, drawNode, drawState);
                } else if ((next.kindSet & 4) != 0 && next instanceof DelegatingNode) {
                    BoundFragment delegate = ((DelegatingNode) next).delegate;
                    int i = 0;
                    for (; delegate != null; delegate = delegate.child) {
                        if ((delegate.kindSet & 4) != 0) {
                            if (++i == 1) {
                                next = delegate;
                            } else {
                                if (stack == null) {
                                    // The stack is created only when a delegating node has two or
                                    // more drawing delegates, starting with 16 slots.
                                    stack = new NodeStack(new BoundFragment[16]);
                                }
                                // When the second drawing delegate is found, the first one, held
                                // in next, is moved to the stack as well, so every delegate is
                                // reached by popping.
                                if (next != null) {
                                    stack.push(next);
                                    next = null;
                                }
                                stack.push(delegate);
                            }
                        }
                    }
                    if (i == 1) {
                        continue;
                    }
                }
                // After a drawn node, or a delegating node without exactly one drawing delegate,
                // the walk goes on with whatever pop returns; the loop ends when that is null.
                next = ArrayUtils.pop(stack);
            }
            return;
        }
        NodeCoordinator nodeCoordinator = ArrayUtils.getCoordinatorFor(drawModifierNode, 4);
        // When content's head is this coordinator's tail node, the wrapped coordinator is drawn
        // instead; it must be non-null.
        if (nodeCoordinator.getTailNode() == boundFragment.head) {
            nodeCoordinator = nodeCoordinator.wrapped;
            nodeCoordinator.getClass();
        }
        nodeCoordinator.draw(canvas, (DrawState) scope.drawContext.drawState);
    }

    /**
     * The density scope, layout direction, canvas, size and draw state of the shared context are
     * saved first and restored in finally, with canvas.save matched by restore. This way an
     * exception from drawInto still leaves the context as the caller had it. content goes back to
     * the previous node after a normal return, so an enclosing drawContent2 continues with its own
     * node.
     */
    public final void drawNode(Canvas canvas, long j, NodeCoordinator nodeCoordinator, DrawModifierNode drawModifierNode, DrawState drawState) {
        DrawModifierNode drawModifierNode2 = content;
        content = drawModifierNode;
        LayoutDirection layoutDirection = nodeCoordinator.layoutNode.layoutDirection;
        DefaultDrawScope defaultDrawScope = drawScope;
        MeasureScope density = defaultDrawScope.drawContext.getDensityScope();
        ContainerHolder containerHolder = defaultDrawScope.drawContext;
        LayoutDirection previousLayoutDirection = containerHolder.getLayoutDirection();
        Canvas canvas2 = containerHolder.getCanvas();
        long previousSize = containerHolder.getSize();
        DrawState drawState2 = (DrawState) containerHolder.drawState;
        // The coordinator becomes the density scope, so the node's toPx and toDp calls use that
        // coordinator's density.
        containerHolder.setDensityScope(nodeCoordinator);
        containerHolder.setLayoutDirection(layoutDirection);
        containerHolder.setCanvas(canvas);
        containerHolder.setSize(j);
        containerHolder.drawState = drawState;
        canvas.save();
        try {
            drawModifierNode.drawInto(this);
        } finally {
            canvas.restore();
            containerHolder.setDensityScope(density);
            containerHolder.setLayoutDirection(previousLayoutDirection);
            containerHolder.setCanvas(canvas2);
            containerHolder.setSize(previousSize);
            containerHolder.drawState = drawState2;
        }
        content = drawModifierNode2;
    }
}
