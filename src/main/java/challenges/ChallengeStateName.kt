package challenges

/** A challenge's state as the challenge screen reads it: its status. */
class ChallengeState(val status: app.period.ChallengeStatus)
