package app.guide

/**
 * The onboarding guide flow chosen by remote config (SubtitleHelper.fbRemoteGuideType). The
 * order matters: AppInitializer picks the guide pages by ordinal.
 */
enum class GuideVariant {
    Default,
    Shield,
    RetentionNo3Question,
    RetentionDefault,
    Retention3Chicken,
    DefaultTodo,
    NewYear
}
