package app.onboarding

/** The page state an onboarding pager reports to its screen, which keeps the latest one. */
class PageState
