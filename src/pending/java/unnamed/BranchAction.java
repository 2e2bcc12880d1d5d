/*
 * Runs one of three operations on the given SqlConnection with a fixed StoredRecord and the
 * owner's collaborators. Branch 0 writes with primaryWriter and returns lh5.a, branch 1 returns
 * the updater's result, and any other value returns secondaryWriter's result.
 */
package unnamed;

public final class BranchAction implements am1 {
    public final int branch;
    public final AsyncMatchChecker owner;
    public final StoredRecord arg;

    public BranchAction(final AsyncMatchChecker owner, final StoredRecord arg, final int branch) {
        this.branch = branch;
        this.owner = owner;
        this.arg = arg;
    }

    @Override
    public final Object h(final Object p1) {
        switch (this.branch) {
            case 0:
                owner.primaryWriter.write((SqlConnection) p1, arg);
                return lh5.a;
            case 1:
                return owner.updater.apply((SqlConnection) p1, arg);
            default:
                return owner.secondaryWriter.write((SqlConnection) p1, arg);
        }
    }
}
