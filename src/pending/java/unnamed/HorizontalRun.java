/*
 * Resolves one widget's size and its start and end positions as nodes in a dependency graph,
 * working with a second run reached as widget.e. d() reads the widget's behaviour into d, fixes
 * what it can at once, and otherwise links start, end and dimension to the nodes they depend on.
 * a() reads those target lists and flags to fill in the size from a ratio, a percent or the gap
 * between targets, then places the ends using bias. e() copies the resolved start back to the
 * widget, and f() and reset() clear state.
 */
package unnamed;

import java.util.ArrayList;

public final class HorizontalRun extends fq5 {
 /**
  * Two-slot output of fitToRatio shared by every instance. Slot 0 becomes this dimension and slot
  * 1 is given to widget.e.e. a() reads it right after each fit, and when fitToRatio finds no fit
  * the slots keep what the last call wrote.
  */
 public static final int[] sharedPair;

 @Override
 public final void a(Solver solver) {
  // Unless j, mapped through CompositionHelper.x, gives 3, the run resolves itself here. For 3 it
  // passes the H and J anchors to l at the end. d() sets j to 4 when both anchors have targets
  // outside v().
  if (CompositionHelper.x(this.j) != 3) {
   dw0 dimension = this.e;
   boolean dimensionResolved = dimension.j;
   eu0 start = this.h;
   eu0 end = this.i;
   // Resolve a match-constraint width from its ratio or percent first.
   resolveMatch: {
    // Only an unresolved size with behaviour 3 is derived here: matchType 2 scales the parent's
    // size and 3 uses the ratio V.
    if (!dimensionResolved && this.d == 3) {
      ui0 widget = this.b;
      int matchType = widget.r;
      if (matchType != 2) {
        if (matchType == 3) {
          int otherMatchType = widget.s;
          if (otherMatchType != 0 && otherMatchType != 3) {
            int ratioSide = widget.W;
            int size;
            // Side 0 divides the other run's size by V, sides 1 and -1 multiply, and any other
            // side gives 0. For example, size 200, V 1.5 and side -1 give (int) 300.5 = 300.
            if (ratioSide != -1) {
              if (ratioSide == 0) {
                size = (int) (widget.e.e.g / widget.V + 0.5F);
              } else if (ratioSide != 1) {
                size = 0;
              } else {
                size = (int) (widget.e.e.g * widget.V + 0.5F);
              }
            } else {
              size = (int) (widget.e.e.g * widget.V + 0.5F);
            }
            dimension.d(size);
          } else {
            fq5 verticalRun = widget.e;
            eu0 verticalStart = verticalRun.h;
            eu0 verticalEnd = verticalRun.i;
            boolean hasLeft = widget.H.f != null;
            boolean hasTop = widget.I.f != null;
            boolean hasRight = widget.J.f != null;
            boolean hasBottom = widget.K.f != null;
            int ratioSide = widget.W;
            // With all four anchors connected, both sizes come from fitToRatio. Which positions it
            // gets depends on which pair of ends is already resolved.
            if (hasLeft && hasTop && hasRight && hasBottom) {
              float ratio = widget.V;
              boolean verticalStartResolved = verticalStart.j;
              ArrayList verticalStartTargets = verticalStart.l;
              int[] pair = HorizontalRun.sharedPair;
              // The vertical ends are resolved, so their own positions moved by f are used and the
              // horizontal ends must supply targets. The method returns whether or not they do.
              if (verticalStartResolved && verticalEnd.j) {
                if (start.c && end.c) {
                  fitToRatio(pair, ((eu0) start.l.get(0)).g + start.f, ((eu0) end.l.get(0)).g - end.f, verticalStart.g + verticalStart.f, verticalEnd.g - verticalEnd.f, ratio, ratioSide);
                  dimension.d(pair[0]);
                  this.b.e.e.d(pair[1]);
                  return;
                }
                return;
              }
              // The horizontal ends are resolved, so their own positions go in with the vertical
              // targets. Control then goes on to the target-only fit below, which rewrites both
              // sizes when all four ends have targets.
              if (start.j && end.j) {
                if (!verticalStart.c || !verticalEnd.c) {
                  return;
                }
                fitToRatio(pair, start.g + start.f, end.g - end.f, ((eu0) verticalStartTargets.get(0)).g + verticalStart.f, ((eu0) verticalEnd.l.get(0)).g - verticalEnd.f, ratio, ratioSide);
                dimension.d(pair[0]);
                this.b.e.e.d(pair[1]);
              }
              if (!start.c || !end.c || !verticalStart.c || !verticalEnd.c) {
                return;
              }
              fitToRatio(pair, ((eu0) start.l.get(0)).g + start.f, ((eu0) end.l.get(0)).g - end.f, ((eu0) verticalStartTargets.get(0)).g + verticalStart.f, ((eu0) verticalEnd.l.get(0)).g - verticalEnd.f, ratio, ratioSide);
              dimension.d(pair[0]);
              this.b.e.e.d(pair[1]);
            } else if (hasLeft && hasRight) {
              if (!start.c || !end.c) {
                return;
              }
              float ratio = widget.V;
              int left = ((eu0) start.l.get(0)).g + start.f;
              int right = ((eu0) end.l.get(0)).g - end.f;
              // Sides -1 and 0 give height = width * V, and when g changes the height the width is
              // rebuilt as limitedHeight / V. For example, width 200 and V 0.5 give 100; if g
              // returns 80, the width becomes 160.
              if (ratioSide != -1 && ratioSide != 0) {
                // Side 1 divides instead: height = width / V, and a changed height gives width =
                // limitedHeight * V. Any other side sets nothing.
                if (ratioSide == 1) {
                  int width = g(right - left, 0);
                  int height = (int) (width / ratio + 0.5F);
                  int limitedHeight = g(height, 1);
                  dimension.d(height != limitedHeight ? (int) (limitedHeight * ratio + 0.5F) : width);
                  this.b.e.e.d(limitedHeight);
                }
              } else {
                int width = g(right - left, 0);
                int height = (int) (width * ratio + 0.5F);
                int limitedHeight = g(height, 1);
                dimension.d(height != limitedHeight ? (int) (limitedHeight / ratio + 0.5F) : width);
                this.b.e.e.d(limitedHeight);
              }
            } else if (hasTop && hasBottom) {
              if (!verticalStart.c || !verticalEnd.c) {
                return;
              }
              float ratio = widget.V;
              int top = ((eu0) verticalStart.l.get(0)).g + verticalStart.f;
              int bottom = ((eu0) verticalEnd.l.get(0)).g - verticalEnd.f;
              // Side 0 multiplies the height by V and breaks out. Sides 1 and -1 fall through to
              // the division below, and any other side breaks out with nothing set.
              if (ratioSide != -1) {
                if (ratioSide == 0) {
                  int height = g(bottom - top, 1);
                  int width = (int) (height * ratio + 0.5F);
                  int limitedWidth = g(width, 0);
                  int limitedHeight = width != limitedWidth ? (int) (limitedWidth / ratio + 0.5F) : height;
                  dimension.d(limitedWidth);
                  this.b.e.e.d(limitedHeight);
                  break resolveMatch;
                }
                if (ratioSide != 1) {
                  break resolveMatch;
                }
              }
              int height = g(bottom - top, 1);
              int width = (int) (height / ratio + 0.5F);
              int limitedWidth = g(width, 0);
              int limitedHeight = width != limitedWidth ? (int) (limitedWidth * ratio + 0.5F) : height;
              dimension.d(limitedWidth);
              this.b.e.e.d(limitedHeight);
            }
          }
        }
      } else {
        // matchType 2: only a parent whose size is already resolved gives a value; otherwise the
        // size stays open.
        ui0 parent = widget.S;
        if (parent != null) {
          eu0 parentDimension = parent.d.e;
          if (parentDimension.j) {
            // Percent of the parent, rounded half up: 400 * 0.25 + 0.5 gives 100.
            float percent = widget.w;
            dimension.d((int) (parentDimension.g * percent + 0.5F));
          }
        }
      }
    }
   }
   boolean startReady = start.c;
   ArrayList startTargets = start.l;
   if (startReady) {
     boolean endReady = end.c;
     ArrayList endTargets = end.l;
     // Positions are set only when both ends have targets and the size or either end is still
     // open; a fully resolved run is left alone.
     if (endReady && (!start.j || !end.j || !dimension.j)) {
       if (!dimension.j && this.d == 3) {
         ui0 widget = this.b;
         // With r 0 outside v(), the ends go straight to target plus f and the size is their gap.
         // Targets at 10 and 200 with f 5 and -5 give 15, 195 and a size of 180.
         if (widget.r == 0 && !widget.v()) {
           eu0 startTarget = (eu0) startTargets.get(0);
           eu0 endTarget = (eu0) endTargets.get(0);
           int startPos = startTarget.g + start.f;
           int endPos = endTarget.g + end.f;
           start.d(startPos);
           end.d(endPos);
           dimension.d(endPos - startPos);
           return;
         }
       }
       // For a = 1, the size is the target gap capped by dimension.m, raised to at least u and,
       // when v is positive, lowered to v. A gap of 120 with u 50 and v 100 gives 100.
       if (!dimension.j && this.d == 3 && this.a == 1 && startTargets.size() > 0 && endTargets.size() > 0) {
         eu0 startTarget = (eu0) startTargets.get(0);
         eu0 endTarget = (eu0) endTargets.get(0);
         int startPos = startTarget.g + start.f;
         int available = Math.min(endTarget.g + end.f - startPos, dimension.m);
         ui0 widget = this.b;
         int maxSize = widget.v;
         int size = Math.max(widget.u, available);
         dimension.d(maxSize > 0 ? Math.min(maxSize, size) : size);
       }
       if (dimension.j) {
         eu0 startTarget = (eu0) startTargets.get(0);
         eu0 endTarget = (eu0) endTargets.get(0);
         int startPos = startTarget.g;
         int startWithMargin = start.f + startPos;
         int endPos = endTarget.g;
         int endWithMargin = end.f + endPos;
         float bias = this.b.c0;
         // Both ends on the same target force bias 0.5 and skip the f offsets, so the size is
         // centred on that target's position.
         if (startTarget == endTarget) {
           bias = 0.5F;
         } else {
           startPos = startWithMargin;
           endPos = endWithMargin;
         }
         // The free space times bias goes before the start, rounded half up. Positions 0 and 100,
         // size 40 and bias 0.5 give start 30 and end 70.
         start.d((int) ((endPos - startPos - dimension.g) * bias + (startPos + 0.5F)));
         end.d(start.g + dimension.g);
       }
     }
   }
   return;
  }
  ui0 widget = this.b;
  this.l(widget.H, widget.J, 0);
 }

 @Override
 public final boolean k() {
  // True unless behaviour is 3 and r is non-zero.
  if (this.d != 3 || this.b.r == 0) {
   return true;
  }
  return false;
 }

 // Fits a width and height with the given ratio into the space between the anchors.
 public static void fitToRatio(int[] result, int left, int right, int top, int bottom, float ratio, int side) {
  int width = right - left;
  int height = bottom - top;
  // Side -1 tries the width from the height first, then the height from the width, and writes
  // nothing if neither fits. A 100 by 100 space with ratio 2 gives width 200, which is too wide,
  // so the height becomes 50 and the pair is 100, 50.
  if(side == -1) {
   int ratioWidth = (int)(((float)height) * ratio + 0.5f);
   int ratioHeight = (int)(((float)width) / ratio + 0.5f);
   if(ratioWidth <= width) {
    result[0] = ratioWidth;
    result[1] = height;
   }
   else if(ratioHeight <= height) {
    result[0] = width;
    result[1] = ratioHeight;
   }
  }
  else if(side == 0) {
   result[0] = (int)(((float)height) * ratio + 0.5f);
   result[1] = height;
  }
  else if(side == 1) {
   result[0] = width;
   result[1] = (int)(((float)width) * ratio + 0.5f);
  }
 }

 @Override
 public final void d() {
  ui0 widget = this.b;
  // A widget with a set takes o() as its size at once, before any behaviour check.
  boolean measured = widget.a;
  dw0 dimension = this.e;
  if(measured) {
    dimension.d(widget.o());
  }
  boolean dimensionResolved = dimension.j;
  ArrayList dependencies = dimension.k;
  ArrayList targets = dimension.l;
  eu0 end = this.i;
  eu0 start = this.h;
  if(!dimensionResolved) {
    ui0 current = this.b;
    // The behaviour comes from o0[0] and is kept in d, which a() and k() test.
    int behaviour = current.o0[0];
    this.d = behaviour;
    if(behaviour != 3) {
      // Behaviour 4 inside a parent with behaviour 1 or 4 spans the parent. The size is parent.o()
      // less both anchor offsets, for example 500 - 10 - 20 = 470, and the ends hang off the
      // parent's ends.
      if(behaviour == 4) {
        ui0 parent = current.S;
        if(parent != null) {
          int parentBehaviour = parent.o0[0];
          if(parentBehaviour == 1 || parentBehaviour == 4) {
            int size = parent.o() - this.b.H.d() - this.b.J.d();
            fq5.b(start, parent.d.h, this.b.H.d());
            fq5.b(end, parent.d.i, -this.b.J.d());
            dimension.d(size);
            return;
          }
        }
      }
      if(behaviour == 1) {
        dimension.d(current.o());
      }
    }
  }
  else if(this.d == 4) {
    ui0 current = this.b;
    ui0 parent = current.S;
    if(parent != null) {
      int parentBehaviour = parent.o0[0];
      if(parentBehaviour == 1 || parentBehaviour == 4) {
        fq5.b(start, parent.d.h, current.H.d());
        fq5.b(end, parent.d.i, -this.b.J.d());
        return;
      }
    }
  }

  // With a known size and a set, one connected side is enough: the other end is placed size away
  // from it.
  if(dimension.j) {
    ui0 current = this.b;
    if(current.a) {
      fi0[] anchors = current.P;
      fi0 leftAnchor = anchors[0];
      fi0 leftTarget = leftAnchor.f;
      if(leftTarget != null && anchors[1].f != null) {
        boolean inChain = current.v();
        ui0 widget2 = this.b;
        // In v(), only the offsets are stored on start and end, and no links are made here.
        if(inChain) {
          start.f = widget2.P[0].d();
          end.f = -this.b.P[1].d();
          return;
        }
        eu0 startTarget = fq5.h(widget2.P[0]);
        if(startTarget != null) {
          fq5.b(start, startTarget, this.b.P[0].d());
        }
        eu0 endTarget = fq5.h(this.b.P[1]);
        if(endTarget != null) {
          fq5.b(end, endTarget, -this.b.P[1].d());
        }
        // b is set on both ends only after both links are made.
        start.b = true;
        end.b = true;
        return;
      }
      if(leftTarget != null) {
        eu0 target = fq5.h(leftAnchor);
        if(target != null) {
          fq5.b(start, target, this.b.P[0].d());
          fq5.b(end, start, dimension.g);
          return;
        }
        // If h() finds no node for the left anchor, the method ends without trying the right
        // anchor.
        return;
      }
      fi0 rightAnchor = anchors[1];
      if(rightAnchor.f != null) {
        eu0 target = fq5.h(rightAnchor);
        if(target != null) {
          fq5.b(end, target, -this.b.P[1].d());
          fq5.b(start, end, -dimension.g);
          return;
        }
        return;
      }
      // With no anchor targets, a non-vw widget with a parent and no target on g(7) is placed p()
      // from the parent's start.
      if(!(current instanceof vw) && current.S != null && current.g(7).f == null) {
        ui0 widget2 = this.b;
        fq5.b(start, widget2.S.d.h, widget2.p());
        fq5.b(end, start, dimension.g);
        return;
      }
      return;
    }
  }

  // Behaviour 3 wires dimension into the graph so a() can derive it later. Most links come in
  // pairs: the other node goes in dimension's l list and dimension goes in the other's k list.
  if(this.d == 3) {
    ui0 current = this.b;
    int matchType = current.r;
    if(matchType != 2) {
      if(matchType == 3) {
        // With s also 3, start, end, the other run's two ends and dimension all get a set to this
        // run.
        if(current.s == 3) {
          start.a = this;
          end.a = this;
          fq5 verticalRun = current.e;
          verticalRun.h.a = this;
          verticalRun.i.a = this;
          dimension.a = this;
          // With w(), this dimension is linked both ways to the other run's dimension, and the
          // other run's ends are linked to it as well.
          if(current.w()) {
            targets.add(this.b.e.e);
            this.b.e.e.k.add(dimension);
            fq5 otherRun = this.b.e;
            otherRun.e.a = this;
            targets.add(otherRun.h);
            targets.add(this.b.e.i);
            this.b.e.h.k.add(dimension);
            this.b.e.i.k.add(dimension);
          }
          else {
            // Otherwise the other run's dimension lists this one in l, and inside v() this
            // dimension also lists that one in k.
            boolean inChain = this.b.v();
            ui0 owner = this.b;
            if(inChain) {
              owner.e.e.l.add(dimension);
              dependencies.add(this.b.e.e);
            }
            else {
              owner.e.e.l.add(dimension);
            }
          }
        }
        else {
          // Other match types tie this size to the other run's size and to both ends of this run,
          // and set b.
          eu0 verticalDimension = current.e.e;
          targets.add(verticalDimension);
          verticalDimension.k.add(dimension);
          this.b.e.h.k.add(dimension);
          this.b.e.i.k.add(dimension);
          dimension.b = true;
          dependencies.add(start);
          dependencies.add(end);
          start.l.add(dimension);
          end.l.add(dimension);
        }
      }
    }
    else {
      // The percent case links to parent.e.e and adds both ends to k.
      ui0 parent = current.S;
      if(parent != null) {
        eu0 parentDimension = parent.e.e;
        targets.add(parentDimension);
        parentDimension.k.add(dimension);
        dimension.b = true;
        dependencies.add(start);
        dependencies.add(end);
      }
    }
  }

  ui0 owner = this.b;
  fi0[] anchors = owner.P;
  fi0 leftAnchor = anchors[0];
  fi0 leftTarget = leftAnchor.f;
  // With both anchors targeted outside v(), this run registers with each target and sets j to 4,
  // which a() passes through CompositionHelper.x.
  if(leftTarget != null && anchors[1].f != null) {
    boolean inChain = owner.v();
    ui0 widget2 = this.b;
    if(inChain) {
      start.f = widget2.P[0].d();
      end.f = -this.b.P[1].d();
      return;
    }
    eu0 startTarget = fq5.h(widget2.P[0]);
    eu0 endTarget = fq5.h(this.b.P[1]);
    if(startTarget != null) {
      startTarget.b(this);
    }
    if(endTarget != null) {
      endTarget.b(this);
    }
    this.j = 4;
    return;
  }
  if(leftTarget != null) {
    eu0 target = fq5.h(leftAnchor);
    if(target != null) {
      fq5.b(start, target, this.b.P[0].d());
      // c derives end from start with direction 1 and dimension; the right-anchor case passes -1
      // instead.
      this.c(end, start, 1, dimension);
      return;
    }
  }
  else {
    fi0 rightAnchor = anchors[1];
    if(rightAnchor.f != null) {
      eu0 target = fq5.h(rightAnchor);
      if(target != null) {
        fq5.b(end, target, -this.b.P[1].d());
        this.c(start, end, -1, dimension);
        return;
      }
    }
    else if(!(owner instanceof vw)) {
      ui0 parent = owner.S;
      if(parent != null) {
        fq5.b(start, parent.d.h, owner.p());
        this.c(end, start, 1, dimension);
      }
    }
  }
}

 @Override
 public final void e() {
  if(this.h.j) {
    // Copies the resolved start position into the widget's X; an unresolved start leaves X
    // unchanged.
    this.b.X = this.h.g;
  }
}

 @Override
 public final void f() {
  // Clears c, calls c() on both ends and on the size, and clears g.
  this.c = null;
  this.h.c();
  this.i.c();
  this.e.c();
  this.g = false;
}

 public final  void reset() {
  // Unlike f(), reset() clears the j flag on both ends and on the size, calls c() only on the
  // ends, and leaves c as it is.
  this.g = false;
  this.h.c();
  this.h.j = false;
  this.i.c();
  this.i.j = false;
  this.e.j = false;
}

 @Override
 public final String toString() {
  return "HorizontalRun " + this.b.g0;
 }

 static {
  sharedPair = new int[2];
 }

 public HorizontalRun(ui0 widget) {
  super(widget);
 }
}
