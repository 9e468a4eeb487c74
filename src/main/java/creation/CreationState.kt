package creation

/** The state of the habit being created or updated (ContentLambda passes it on; no member of it is called in the first commit). */
class CreationState
