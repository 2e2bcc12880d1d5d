package unnamed

/**
 * Binds an OwnerNode to a NodeOwner. create assigns the owner field. update removes the node from
 * its previous owner's nodes, adds it to the new owner's nodes, then reassigns the field. Elements
 * are equal when their owners are equal.
 */
private class OwnerNodeElement(val owner: NodeOwner) : ModifierNodeElement2<OwnerNode>() {

    override fun create(): OwnerNode {
        return OwnerNode().also {
            it.owner = owner
        }
    }

    override fun hashCode(): Int {
        return owner.hashCode()
    }

    override fun update(node: OwnerNode) {
        node.owner?.nodes?.remove(node)
        owner.nodes.add(node)
        node.owner = owner
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OwnerNodeElement) return false

        return (this.owner == other.owner)
    }
}
