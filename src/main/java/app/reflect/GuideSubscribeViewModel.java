package app.reflect;

/** The visibility of a reflective callable (kotlin-reflect's KVisibility), as Callable2 names it. */
public enum GuideSubscribeViewModel {
    PUBLIC,
    PROTECTED,
    INTERNAL,
    PRIVATE
}
