package player.phonograph.ui.modules.auxiliary

import kotlinx.serialization.Serializable

/** One open-source notice of the About screen's licences list. */
@Serializable
data class NoticeText(
    val name: String? = null,
    val url: String? = null,
    val copyright: String? = null,
    val license: String? = null,
)

/** The licences list, as read from `res/raw/notices.json`. */
@Serializable
data class NoticesText(val notices: List<NoticeText>)
