package subscribe

/** The constant (of an enum the subscribe layout switches on) as the compiled code passes it. */
typealias GuideSubscribeViewModel = Enum<*>
