/*
 * Hit-tests the modifier nodes selected by this visitor's type mask within a layout tree. Both
 * tree walks use the same scheme. Each walk visits a node and, if that node delegates, follows its
 * delegate chain. A lone matching delegate is continued with directly, while several are pushed
 * onto a stack for later. resetSubtree calls onReset on each hit-testable node it reaches, while
 * searchLocalDescendants stops at the first node that reports itself hit-testable.
 */
package unnamed;

// 0x10 / 16 is the node-kind bit this visitor walks.
public final class ModifierNodeVisitor implements NodeVisitor {
   @Override
   public final void hitTest(LayoutNode layoutNode, long touchPoint, HitTestResult hitTestResult, int pointerId, boolean isTouchEvent) {
      layoutNode.hitTestChildren(touchPoint, hitTestResult, pointerId, isTouchEvent);
   }

   @Override
   public final int getTypeMask() {
      return 16;
   }

   @Override
   public final boolean shouldHitTest(LayoutNode layoutNode) {
      return true;
   }

   @Override
   public final boolean resetSubtree(ModifierNode node) {
      // Created only when a delegating node has two or more matching delegates.
      MutableVector stack = null;

      while (true) {
         int count = 0;
         if (node == null) {
            return false;
         }

         // A hit-testable node is reset and not descended into.
         if (node instanceof HitTestableNode) {
            ((HitTestableNode) node).onReset();
         } else if ((node.kindSet & 0x10) != 0 && node instanceof DelegatingNode) {
            for (ModifierNode child = ((DelegatingNode) node).delegate; child != null; child = child.child) {
               if ((child.kindSet & 0x10) != 0) {
                  ++count;
                  // The first match stays in node; when a second one turns up, the first is moved
                  // onto the stack, and it and every later match wait there.
                  if (count == 1) {
                     node = child;
                  } else {
                     if (stack == null) {
                        stack = new MutableVector(new ModifierNode[16]);
                     }

                     if (node != null) {
                        stack.add(node);
                        node = null;
                     }

                     stack.add(child);
                  }
               }
            }

            // Exactly one match continues with that delegate without popping; no match or several
            // matches fall through to the stack.
            if (count == 1) {
               continue;
            }
         }

         // The loop ends only when no node remains, so the method's only result is false.
         node = Utils.pop(stack);
      }
   }

   @Override
   public final boolean searchLocalDescendants(HitTestResult hitTestResult, LayoutNode layoutNode) {
      LayoutNodeWrapper wrapper = (LayoutNodeWrapper) layoutNode.nodes.outerWrapper;
      // Starts from the nearest node of this kind at the outer wrapper, with that node itself
      // included in the search.
      ModifierNode head = wrapper.findNearestNode(NodeKind.includeSelfInTraversal(16));
      if (head != null && head.isAttached) {
         if (!head.parent.isAttached) {
            DebugUtils.warn("visitLocalDescendants called on an unattached node");
         }

         ModifierNode node = head.parent;
         // The aggregate set lets the scan skip a whole chain that holds no matching node.
         if ((node.aggregateChildKindSet & 0x10) != 0) {
            for (; node != null; node = node.child) {
               if ((node.kindSet & 0x10) != 0) {
                  ModifierNode current = node;
                  MutableVector stack = null;

                  while (current != null) {
                     if (current instanceof HitTestableNode) {
                        if (((HitTestableNode) current).isHitTestable()) {
                           // On the first hit-testable node, depth becomes the index of the last
                           // hit item and the search stops.
                           hitTestResult.depth = hitTestResult.hitItems.size - 1;
                           return true;
                        }
                     } else if ((current.kindSet & 0x10) != 0 && current instanceof DelegatingNode) {
                        int count = 0;
                        for (ModifierNode child = ((DelegatingNode) current).delegate; child != null; child = child.child) {
                           if ((child.kindSet & 0x10) != 0) {
                              ++count;
                              if (count == 1) {
                                 current = child;
                              } else {
                                 if (stack == null) {
                                    stack = new MutableVector(new ModifierNode[16]);
                                 }

                                 if (current != null) {
                                    stack.add(current);
                                    current = null;
                                 }

                                 stack.add(child);
                              }
                           }
                        }

                        if (count == 1) {
                           continue;
                        }
                     }

                     current = Utils.pop(stack);
                  }
               }
            }
         }
      }

      return false;
   }
}
