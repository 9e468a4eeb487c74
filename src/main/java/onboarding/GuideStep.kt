package onboarding

/** The pages of the goal guide, in order (each logs its own page view). */
enum class GuideStep { PrimaryGoal, HowSatisfied, InfluencedOrganized }
