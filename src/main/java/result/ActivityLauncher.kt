package result

/** Starts an activity for a result (the file chooser of the feedback page). */
typealias ActivityLauncher = androidx.activity.result.ActivityResultLauncher<android.content.Intent>
