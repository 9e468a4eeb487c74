package habit.sync

import app.habit2.ChallengeBadgePushBody
import json.TypeToken

/**
 * Subclassing keeps the BadgeInfo type argument readable at runtime despite generic erasure.
 */
class RecordAdapter : TypeToken<ChallengeBadgePushBody.BadgeInfo>()
