package paywall

/** Where a subscribe offer was opened from (the values ConstantCallbackInvoker hands its callback). */
enum class EntrySource {
    HomeBanner,
    ProfileCard,
}
