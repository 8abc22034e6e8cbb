package com.norvovel.palavrasecreta.models

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class GameTest {

    private fun game(players: Int, turns: List<Turn> = emptyList(), type: GameType = GameType.ALL) = Game(
        1, 0L, 7L,
        GameSettings(type, listOf(PackConfig("PACK_DEFAULT", "Default")), null, 2F, 3F, 90F),
        (1..players).map { Player(it, "P$it", PlayerColorEnum.values()[it]) },
        turns.toMutableList()
    )

    private fun turn(position: Int, p1: Int, p2: Int, correct: Int) =
        Turn(position, List(2) { if (it < correct) WordStatus.CORRECT else WordStatus.WRONG }, p1, p2)

    @Test
    fun everyPairPlaysBothWaysAndNextTurnIsTheFirstNotPlayed() {
        assertEquals(6, game(3).turnList.size)
        assertEquals(12, game(4).turnList.size)
        assertEquals(setOf(1, 2, 3, 4), game(4).turnList.flatMap { listOf(it.first, it.second) }.toSet())
        assertEquals(0, game(4).nextTurn)
        // A skipped position comes before later ones, and a finished game has no next turn.
        assertEquals(1, game(4, listOf(turn(0, 1, 2, 1), turn(2, 3, 4, 1))).nextTurn)
        assertNull(game(3, (0..5).map { turn(it, 1, 2, 0) }).nextTurn)
        assertEquals(2, game(0, listOf(turn(0, 0, 0, 0), turn(1, 0, 0, 0)), GameType.PRACTICE).nextTurn)
    }

    @Test
    fun rankingSortsByPointsAndTiedPlayersShareOnePosition() {
        // Players 1 and 2 score 2 each in their turns, 3 scores 1, 4 nothing.
        val played = game(4, listOf(turn(0, 1, 2, 2), turn(1, 3, 4, 1)))
        val ranking = played.ranking
        assertEquals(listOf("P1", "P2", "P3", "P4"), ranking.map { it.player.name })
        assertEquals(listOf(2, 2, 1, 1), ranking.map { it.points })
        assertEquals(listOf(1, null, 2, null), ranking.map { it.displayPosition })
        assertEquals(2, played.firstPlayers.size)
        // Each turn a player is in counts the game's word count towards the total.
        assertEquals(50F, ranking[2].getPercentage())
    }
}
