package tasks

/** Marks a task in the test-solution settings; it is never persisted. */
class TaskMarker
