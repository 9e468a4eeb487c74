package common

/** The mail to send (CallbackDispatcher kind 17 reads address and subject). */
typealias EmailInfo = app.util3.EmailParams
