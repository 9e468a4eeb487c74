package onboarding

/** A step of the onboarding flow (ContentLambda passes it on; no member of it is called in the first commit). */
class OnboardingStep
