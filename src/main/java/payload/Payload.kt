package payload

/** The data that a test-solution request (tasks.Request2) hands its callback. */
interface Payload
