package app.core3

/** Firebase's heart-beat storage (stand-in in stubs/). */
typealias HeartBeatStore = com.google.firebase.heartbeatinfo.HeartBeatInfoStorage
