package com.norvovel.palavrasecreta.models

import androidx.annotation.Keep

/**
 * The remote configuration of one language: the kill switch version and its packs.
 */
@Keep
data class Config(
    val language: String,
    val killswitchVersionCode: Int,
    val packConfig: List<PackConfig>
)
