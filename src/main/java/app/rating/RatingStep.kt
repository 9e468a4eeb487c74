package app.rating

/** The steps of the rating dialog (AppUtils.RateDialogContent): entering, choosing stars, writing feedback. */
enum class RatingStep { Init, Rating, Feedback }
