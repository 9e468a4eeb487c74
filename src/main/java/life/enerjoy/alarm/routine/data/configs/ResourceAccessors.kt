package life.enerjoy.alarm.routine.data.configs

// The resource sections under the lower-case names callers use.

val Resource.audio: Map<String, Audio> get() = Audio
