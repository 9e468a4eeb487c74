package app.api.model

/** The body of GET api/account/me (name used by the profile fetch). */
typealias ProfileResponse = app.profile.GetProfileInfoResponseBody
