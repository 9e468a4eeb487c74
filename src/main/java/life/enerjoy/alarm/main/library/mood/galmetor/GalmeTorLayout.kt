package life.enerjoy.alarm.main.library.mood.galmetor

/**
 * The step of the GalmeTor (mental health partner) pairing that the mood treatment dialog shows;
 * its confirm button acts on it. The steps come from the partner's pairing.
 */
sealed class GalmeTorLayout

/** The user is to take the partner's assessment; [consultText] goes along to the pairing. */
class AssessmentLayout(val consultText: String) : GalmeTorLayout()

/** The assessment for the user's current treatment. */
object AssessmentLayoutForCurrentTreatment : GalmeTorLayout()

/** Pairing with a therapist is under way. */
object PairingLayout : GalmeTorLayout()

/** The user is paired with a therapist: confirm opens the consult chat. */
object PairedLayout : GalmeTorLayout()
