/*
 * Pairs a player with points and games played for a ranking, plus a mutable display position.
 */
package com.norvovel.palavrasecreta.models

import androidx.annotation.Keep

@Keep
data class RankingPlayer(
    val player: Player,
    val points: Int,
    val played: Int,
    var displayPosition: Int? = null
) {
    fun getPercentage(): Float {
        // Returns -1 when nothing was played; otherwise, for example, 3 points over 4 played gives
        // 75.
        return if (played == 0) -1F else (points.toFloat() / played) * 100
    }
}
