package app.gallery

import app.push.model.RefreshTokenRequest
import net.ellazo.SyncApi

/** Tells the push server the device's push token and time zone (device/add). */
fun SyncApi.refreshToken(body: RefreshTokenRequest) = addDevice(body)
