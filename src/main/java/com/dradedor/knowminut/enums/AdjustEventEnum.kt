/*
 * Each constant pairs a tracked user action with a fixed six-character token string.
 */
package com.dradedor.knowminut.enums

enum class AdjustEventEnum(val token: String) {
    PODCASTER_SUBSCRIPTION("ekgc1k"),
    ADD_TO_FAVORITE("u0hthm"),
    LISTEN_TO_MICRO_NUTRITION("mgbayk"),
    LISTEN_TO_PREP_PHYSIQUE("fihf2q"),
    LISTEN_TO_PERSONAL_DEVELOPMENT("394q6w"),
    LISTEN_PODCAST("bl6nvh"),
    SHARE_PODCAST("53x5q0")
}
