package unnamed

/**
 * Base of the app's themed activities (BaseMusicActivity and its subclasses). The themed window
 * setup itself comes from the app theme; locale handling comes from [LocalizedActivity].
 */
abstract class ThemeActivity : BaseComponent()
