package unnamed

/**
 * Carries a title, styling, font resolver and five layout settings into a TextPanelNode. create
 * copies all eight values, and equals and hashCode cover all eight. update compares each incoming
 * value with the node's current one to decide which refreshes are needed: redrawing, rebuilding
 * the paragraph, or refreshing layout and content semantics. It then writes the new values, pushes
 * them into the node's layout cache when text or layout changed, and invalidates the node only
 * while it is attached.
 */
class TextPanelElement(
    val title: String,
    val tags: TextStyling,
    val source: FontResolver,
    val sortOrder: Int,
    val expanded: Boolean,
    val count: Int,
    val limit: Int,
    val options: ColorProvider?,
) : ModifierNodeElement2<TextPanelNode>() {

    override fun create(): TextPanelNode {
        return TextPanelNode().also { node ->
            node.title = title
            node.tags = tags
            node.source = source
            node.sortOrder = sortOrder
            node.expanded = expanded
            node.count = count
            node.limit = limit
            node.options = options
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextPanelElement) return false

        return options == other.options &&
            title == other.title &&
            tags == other.tags &&
            source == other.source &&
            sortOrder == other.sortOrder &&
            expanded == other.expanded &&
            count == other.count &&
            limit == other.limit
    }

    override fun hashCode(): Int {
        // Each field is folded in with a multiply-by-31 chain, so field order matters; null
        // options add 0.
        var result = title.hashCode() * 31
        result = (tags.hashCode() + result) * 31
        result = (source.hashCode() + result) * 31
        result = ((HashHelper.mixBoolean(IntHashing.mixInt(sortOrder, result, 31), 31, expanded) + count) * 31 + limit) * 31
        return result + (options?.hashCode() ?: 0)
    }

    override fun update(node: TextPanelNode) {
        // The comparison must happen before options is overwritten on the next line, or it would
        // always be true.
        val sameOptions = options == node.options
        node.options = options
        var shouldUpdateParagraph = false
        var shouldUpdateContentSemantics = true

        // A redraw is needed when options changed, or when tags is a different instance whose span
        // draws differently; the same tags instance never forces a redraw.
        val shouldUpdatePainter = if (sameOptions) {
            val current = node.tags
            if (tags !== current) !tags.span.hasSameDrawing(current.span) else false
        } else {
            true
        }

        // A new title clears any substitution and forces a paragraph rebuild.
        if (node.title != title) {
            node.title = title
            node.substitution = null
            shouldUpdateParagraph = true
        }
        // The layout check compares against the node's old tags, so it must run before the node's
        // tags are replaced.
        var layoutChanged = !node.tags.hasSameLayout(tags)
        node.tags = tags
        if (node.limit != limit) {
            node.limit = limit
            layoutChanged = true
        }
        if (node.count != count) {
            node.count = count
            layoutChanged = true
        }
        if (node.expanded != expanded) {
            node.expanded = expanded
            layoutChanged = true
        }
        if (node.source != source) {
            node.source = source
            layoutChanged = true
        }
        // An unchanged sortOrder leaves the content update depending only on layout changes; a
        // changed sortOrder always forces it.
        if (node.sortOrder == sortOrder) {
            shouldUpdateContentSemantics = layoutChanged
        } else {
            node.sortOrder = sortOrder
        }
        // The cache is filled from the node after all fields are written, so it sees only the new
        // values.
        if (shouldUpdateParagraph || shouldUpdateContentSemantics) {
            val didChangeLayout: ParagraphCache = node.layoutCache()
            val newTitle: String = node.title
            val newTags: TextStyling = node.tags
            val newSource: FontResolver = node.source
            val newSortOrder: Int = node.sortOrder
            val newExpanded: Boolean = node.expanded
            val newCount: Int = node.count
            val newLimit: Int = node.limit
            didChangeLayout.title = newTitle
            didChangeLayout.tags = newTags
            didChangeLayout.source = newSource
            didChangeLayout.sortOrder = newSortOrder
            didChangeLayout.expanded = newExpanded
            didChangeLayout.count = newCount
            didChangeLayout.limit = newLimit
            // flags is shifted left by two and bit 2 is set; for example, flags 1 becomes 6.
            didChangeLayout.flags = didChangeLayout.flags shl 2 or 2L
            didChangeLayout.markDirty()
        }
        // A detached node keeps the new values but is not invalidated.
        if (node.isAttached) {
            if (shouldUpdateParagraph || (shouldUpdatePainter && node.layoutCallback != null)) {
                QueueSongHelper.invalidateSemantics(node)
            }

            if (shouldUpdateParagraph || shouldUpdateContentSemantics) {
                AppUtils.disposeJob(node)
                MaterialDefaults.invalidate(node)
            }

            // A drawing change alone still invalidates the node, even when text and layout stayed
            // the same.
            if (shouldUpdatePainter) {
                MaterialDefaults.invalidate(node)
            }
        }
    }
}
