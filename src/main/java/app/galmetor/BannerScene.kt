package app.galmetor

/**
 * Where a GalmeTor (mental health partner) promotion is shown. trackingId goes into the affiliate
 * link and the events; allLanguages lets the home banner show outside English; reshowAfterClose
 * lets a closed home banner show again from the next day.
 */
enum class BannerScene(
    val trackingId: String,
    val allLanguages: Boolean,
    val reshowAfterClose: Boolean,
) {
    HomeMoodTracker("HomeMoodTracker", true, true),
    LibraryMoodTracker("LibraryMoodTracker", true, true),
    HomeMoodFeature("HomeMoodFeature", true, true),
    LibraryMoodFeature("LibraryMoodFeature", true, true),
    HomeDepression("HomeDepression", false, false),
    DiscoverDepression("DiscoverDepression", false, false),
    DiscoverToxic("DiscoverToxic", false, false),
    DiscoverTrauma("DiscoverTrauma", false, false),
    Profile("Profile", true, false),
}
