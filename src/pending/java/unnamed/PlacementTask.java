/*
 * Runs one of three layout steps for the xk2 owner, chosen by mode. Mode 0 is a pass over the
 * children. It clears each child's m and v.d and gives every W0() delegate the s flag of nodeMsS
 * while E0().b() runs, then puts those flags back. It then calls r0(true) on children whose m was
 * not set again, and copies v.d into v.e. Mode 1 passes owner.C to d on owner.j.a().W0(). The
 * default mode finds a placement scope and hands it to DrawCanvas.h with that W0() result and
 * owner.s.
 */
package unnamed;

public final class PlacementTask implements NoArgAction {
    public final int mode;
    public final xk2 owner;

    public PlacementTask(xk2 owner, int selector) {
        this.mode = selector;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                wa2 layoutDelegate = this.owner.j;
                layoutDelegate.h = 0;
                sa2 node = layoutDelegate.a;
                n53 children = node.z();
                Object[] works = children.e;
                int length = children.g;
                int i = 0;

                while (i < length) {
                    int i2 = i + 1;
                    xk2 lookaheadPassDelegate = ((sa2) works[i]).K.q;
                    lookaheadPassDelegate.getClass();
                    // Each child's previous m is saved in l, and m is set to Integer.MAX_VALUE as
                    // an unset marker. After E0().b(), a child still at Integer.MAX_VALUE can then
                    // be recognised by the check further down.
                    lookaheadPassDelegate.l = lookaheadPassDelegate.m;
                    lookaheadPassDelegate.m = Integer.MAX_VALUE;
                    // An n of InLayoutBlock is reset to NotUsed, and any other n value is left
                    // alone.
                    if (lookaheadPassDelegate.n == qa2.InLayoutBlock) {
                        lookaheadPassDelegate.n = qa2.NotUsed;
                    }
                    i = i2;
                }

                n53 children2 = node.z();
                Object[] works2 = children2.e;
                int length2 = children2.g;
                int i3 = 0;
                while (i3 < length2) {
                    int i4 = i3 + 1;
                    xk2 childDelegate = ((sa2) works2[i3]).K.q;
                    childDelegate.getClass();
                    // v.d starts false for every child and is copied into v.e at the end of the
                    // pass.
                    childDelegate.v.d = false;
                    i3 = i4;
                }
                NodeMeasureScope nodeMsS = this.owner.m().g0;

                // Without the g0 value, the pass logs and returns null instead of lh5.a, and the
                // resets above stay applied.
                if (nodeMsS == null) {
                    Logger2.q("Expected lookahead delegate");
                    return null;
                }

                w43 nodes = (w43) node.n();
                int size = ((n53) nodes.f).g;
                int i5 = 0;
                y43 filterInLookaheadScope = null;
                while (i5 < size) {
                    sa2 nodeA = (sa2) nodes.get(i5);
                    rk2 lookaheadDelegate = ((m83) nodeA.J.j).W0();
                    if (lookaheadDelegate != null) {
                        // Nodes whose delegate already has s set are recorded in a set that is
                        // created only when the first such node appears. Every delegate's s is
                        // then overwritten with nodeMsS.s for the duration of E0().b().
                        if (lookaheadDelegate.s) {
                            if (filterInLookaheadScope == null) {
                                filterInLookaheadScope = new y43();
                            }
                            filterInLookaheadScope.a(nodeA);
                        }
                        lookaheadDelegate.s = nodeMsS.s;
                    }
                    i5++;
                }

                nodeMsS.E0().b();

                w43 nodes2 = (w43) node.n();
                int size2 = ((n53) nodes2.f).g;
                int i6 = 0;
                while (i6 < size2) {
                    sa2 nodeB = (sa2) nodes2.get(i6);

                    // Puts each delegate's s back as it was: true only for the nodes recorded in
                    // the set, and false for all others, including when the set was never created.
                    boolean filter = filterInLookaheadScope != null && filterInLookaheadScope.e(nodeB);

                    rk2 measureDelegate = ((m83) nodeB.J.j).W0();
                    if (measureDelegate != null) {
                        measureDelegate.s = filter;
                    }
                    i6++;
                }
                n53 childrenC = node.z();
                Object[] worksC = childrenC.e;
                int lengthC = childrenC.g;
                int i7 = 0;
                while (i7 < lengthC) {
                    int i8 = i7 + 1;
                    final xk2 lookaheadDelegate = ((sa2) worksC[i7]).K.q;
                    lookaheadDelegate.getClass();

                    // r0(true) runs only for a child whose m is still Integer.MAX_VALUE after
                    // having had another value before, for example l = 3 and m =
                    // Integer.MAX_VALUE. A child that already held Integer.MAX_VALUE is skipped.
                    if (lookaheadDelegate.l != lookaheadDelegate.m && lookaheadDelegate.m == Integer.MAX_VALUE) {
                        lookaheadDelegate.r0(true);
                    }
                    i7 = i8;
                }
                n53 children3 = node.z();
                Object[] works3 = children3.e;
                int length3 = children3.g;
                int i9 = 0;
                while (i9 < length3) {
                    int i10 = i9 + 1;
                    ta2 state = ((sa2) works3[i9]).K.q.v;
                    // Copies v.d, which was cleared at the start of the pass, into v.e as it
                    // stands now.
                    state.e = state.d;
                    i9 = i10;
                }
                return lh5.a;

            case 1:
                bq2 measurable = this.owner.j.a().W0();
                // getClass() throws NullPointerException when W0() returns null, before d is
                // called.
                measurable.getClass();

                measurable.d(this.owner.C);
                return lh5.a;

            default: {
                wa2 delegate = this.owner.j;
                DrawCanvas placementScope = null;
                // For a node that is not a layout root and does not have c set, the scope is the t
                // of the W0() result of delegate.a().A. Otherwise the t of delegate.a().A itself
                // is used.
                if (!QueueSongHelper.isLayoutRoot(delegate.a) && !delegate.c) {
                    m83 outer = delegate.a().A;
                    if (outer != null) {
                        rk2 lookahead = outer.W0();
                        if (lookahead != null) {
                            placementScope = lookahead.t;
                        }
                    }
                } else {
                    rk2 lookahead = delegate.a().A;
                    if (lookahead != null) {
                        placementScope = lookahead.t;
                    }
                }

                // When neither path yields a scope, the code falls back to the placement scope of
                // the AndroidOwner that va2.a returns for the node.
                if (placementScope == null) {
                    final va2 lookupNodeCompassionate = va2.a(delegate.a);
                    placementScope = ((AndroidOwner) lookupNodeCompassionate).getPlacementScope();
                }

                final tk2 lookaheadPlaceable = delegate.a().W0();
                // Throws NullPointerException here if W0() returns null, before DrawCanvas.h is
                // reached.
                lookaheadPlaceable.getClass();

                DrawCanvas.h(placementScope, lookaheadPlaceable, this.owner.s);
                return lh5.a;
            }
        }
    }
}
