package app.chat

/**
 * A parsed chat reply: [Common] for a plain chat answer, [Aggregation] for an aggregated one.
 */
abstract class ChatResult
