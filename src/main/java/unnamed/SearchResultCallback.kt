package unnamed

import androidx.activity.result.ActivityResult

/** What a web search that [WebSearchRequestHandler] launched hands back: the search screen sets no result, so nothing is read. */
class SearchResultCallback : (ActivityResult) -> Unit {
    override fun invoke(result: ActivityResult) = Unit
}
