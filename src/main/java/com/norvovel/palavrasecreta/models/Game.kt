/*
 * Game holds a match's settings, players and finished turns, and derives from them a fixed pairing
 * schedule, the next unplayed turn and a points ranking. Callers record play through saveTurn,
 * which appends the turn and then persists through saveGame. Practice games are never persisted.
 * Stored games form one list that is read from "SavedGames" and written back through
 * PrefsStore.Prefs.put, with at most one entry per id. Parceling writes fields in a fixed order,
 * and CREATOR must read them back in that same order.
 */
package com.norvovel.palavrasecreta.models

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.format.DateUtils
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.norvovel.palavrasecreta.R
import app.firebase.PrefsStore
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

/**
 * Gson writes each field under its full name but also accepts the one-letter alternate when
 * reading. doneTurnList starts empty unless one is given.
 */
@Keep
data class Game(
	@SerializedName(value = "id", alternate = ["e"]) val id: Int,
	@SerializedName(value = "timestamp", alternate = ["f"]) val timestamp: Long,
	@SerializedName(value = "seed", alternate = ["g"]) val seed: Long,
	@SerializedName(value = "gameSettings", alternate = ["h"]) val gameSettings: GameSettings,
	@SerializedName(value = "playerList", alternate = ["i"]) val playerList: List<Player>,
	@SerializedName(value = "doneTurnList", alternate = ["j"]) val doneTurnList: MutableList<Turn> = mutableListOf(),
): Parcelable {
	
	val ranking: List<RankingPlayer>
		get() {
			val rankingList = mutableListOf<RankingPlayer>()
			// A player's points are the sum of turn.point over every done turn where they are
			// either participant. Their total grows by gameSettings.words per such turn, so three
			// turns with words "5" give a total of 15.
			playerList.forEach { player ->
				val playerTurnList = doneTurnList.filter { turn ->
					(player.id == turn.player1Id || player.id == turn.player2Id)
				}
				var pointCount = 0
				var totalCount = 0
				playerTurnList.forEach { turn ->
					pointCount += turn.point
					totalCount += gameSettings.words.toInt()
				}
				rankingList.add(RankingPlayer(
					player,
					pointCount,
					totalCount
				))
			}
			
			// Players are sorted by points, highest first, and ties are broken by name in
			// ascending order.
			val sortedRankingList = rankingList.sortedWith(
				compareByDescending<RankingPlayer> {
					it.points
				}.thenBy {
					it.player.name
				}
			)
			
			// Only the first of players tied on points gets a display position
			val displayPositionList = mutableListOf<Int>()
			sortedRankingList.forEach {
				if (displayPositionList.isNotEmpty() && it.points >= displayPositionList.last()) return@forEach
				displayPositionList.add(it.points)
				// Positions count distinct point values, not players. Points 10, 10, 7 give
				// positions 1, none, 2.
				it.displayPosition = displayPositionList.size
			}
			
			return sortedRankingList
		}
	
	val nextTurn: Int?
		get() {
			// Practice has no schedule, so the next turn is simply the number of turns already
			// done.
			if (isPractice) return doneTurnList.size
			// The result is the lowest schedule index with no done turn at that position. It is
			// null once every index is done, or when the schedule is empty.
			turnList.indices.forEach { index ->
				if (index !in doneTurnList.map { it.position }) return index
			}
			return null
		}
	
	val firstPlayers: List<RankingPlayer>
		get() {
			val ranking = this.ranking
			// With no players the ranking is empty, and first() throws.
			val first = ranking.first().points
			return ranking.filter { it.points == first }
		}
	
	val isPractice: Boolean
		get() = gameSettings.gameType == GameType.PRACTICE
	
	/**
	 * The schedule length is multiplied by the word count per turn. For example, 3 players give 6
	 * turns, and at 5 words that makes 30.
	 */
	val wordSize: Int
		get() = (turnList.size * gameSettings.words.toInt())
	
	// Pairs of 1-based player positions, one entry per turn
	val turnList: List<Pair<Int, Int>>
		get() {
			// Each pair of players appears twice in a row with roles swapped, so n players give
			// n(n-1) turns: 6 for 3 players and 56 for 8. Any other count yields no turns, so
			// nextTurn is null and wordSize is 0.
			return when (playerList.size) {
				3 -> listOf(
					1 to 2,
					2 to 1,
					1 to 3,
					3 to 1,
					2 to 3,
					3 to 2,
				)
				4 -> listOf(
					1 to 2,
					2 to 1,
					3 to 4,
					4 to 3,
					1 to 4,
					4 to 1,
					2 to 3,
					3 to 2,
					1 to 3,
					3 to 1,
					2 to 4,
					4 to 2,
				)
				5 -> listOf(
					1 to 2,
					2 to 1,
					3 to 4,
					4 to 3,
					1 to 5,
					5 to 1,
					2 to 3,
					3 to 2,
					4 to 5,
					5 to 4,
					1 to 3,
					3 to 1,
					2 to 4,
					4 to 2,
					3 to 5,
					5 to 3,
					1 to 4,
					4 to 1,
					2 to 5,
					5 to 2,
				)
				6 -> listOf(
					1 to 2,
					2 to 1,
					3 to 4,
					4 to 3,
					5 to 6,
					6 to 5,
					1 to 3,
					3 to 1,
					2 to 4,
					4 to 2,
					3 to 5,
					5 to 3,
					4 to 6,
					6 to 4,
					2 to 3,
					3 to 2,
					1 to 4,
					4 to 1,
					3 to 6,
					6 to 3,
					4 to 5,
					5 to 4,
					2 to 6,
					6 to 2,
					1 to 5,
					5 to 1,
					2 to 5,
					5 to 2,
					1 to 6,
					6 to 1,
				)
				7 -> listOf(
					1 to 2,
					2 to 1,
					3 to 4,
					4 to 3,
					5 to 6,
					6 to 5,
					1 to 7,
					7 to 1,
					2 to 3,
					3 to 2,
					4 to 5,
					5 to 4,
					6 to 7,
					7 to 6,
					1 to 3,
					3 to 1,
					2 to 4,
					4 to 2,
					5 to 7,
					7 to 5,
					3 to 6,
					6 to 3,
					1 to 4,
					4 to 1,
					2 to 5,
					5 to 2,
					3 to 7,
					7 to 3,
					1 to 6,
					6 to 1,
					4 to 7,
					7 to 4,
					2 to 6,
					6 to 2,
					3 to 5,
					5 to 3,
					1 to 5,
					5 to 1,
					2 to 7,
					7 to 2,
					4 to 6,
					6 to 4,
				)
				8 -> listOf(
					1 to 2,
					2 to 1,
					3 to 4,
					4 to 3,
					5 to 6,
					6 to 5,
					7 to 8,
					8 to 7,
					1 to 3,
					3 to 1,
					2 to 4,
					4 to 2,
					5 to 7,
					7 to 5,
					6 to 8,
					8 to 6,
					1 to 4,
					4 to 1,
					2 to 3,
					3 to 2,
					6 to 7,
					7 to 6,
					5 to 8,
					8 to 5,
					4 to 7,
					7 to 4,
					1 to 6,
					6 to 1,
					3 to 8,
					8 to 3,
					2 to 5,
					5 to 2,
					4 to 8,
					8 to 4,
					3 to 6,
					6 to 3,
					2 to 7,
					7 to 2,
					1 to 5,
					5 to 1,
					3 to 7,
					7 to 3,
					2 to 6,
					6 to 2,
					1 to 8,
					8 to 1,
					4 to 5,
					5 to 4,
					1 to 7,
					7 to 1,
					2 to 8,
					8 to 2,
					3 to 5,
					5 to 3,
					4 to 6,
					6 to 4,
				)
				else -> emptyList()
			}
		}
	
	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeInt(id)
		out.writeLong(timestamp)
		out.writeLong(seed)
		gameSettings.writeToParcel(out, flags)
		// Each list is prefixed by its size so that createFromParcel knows how many items to read.
		out.writeInt(playerList.size)
		playerList.forEach {
			it.writeToParcel(out, flags)
		}
		out.writeInt(doneTurnList.size)
		doneTurnList.forEach {
			it.writeToParcel(out, flags)
		}
	}
	
	override fun describeContents(): Int = 0
	
	/**
	 * Schedule entries are 1-based, hence the subtraction of 1. A turn index outside the schedule
	 * throws.
	 */
	fun getTurnPlayers(
		turn: Int,
	) = Pair(
		playerList[turnList[turn].first - 1],
		playerList[turnList[turn].second - 1],
	)
	
	fun stringPacks(context: Context): String {
		
		val difficulty = gameSettings.difficultyList
		// The suffix is left off when there is no difficulty list, when the list is empty, or when
		// it covers every DifficultyEnum value. Otherwise it lists the chosen difficulties in
		// parentheses.
		val suffix = when {
			difficulty == null -> ""
			difficulty.containsAll(DifficultyEnum.values().toList()) ||
					difficulty.isEmpty() -> ""
			else -> " (${difficulty.joinToString(", ") { it.getText(context) }})"
		}
		// Pack names are deduplicated by id and joined with "/", giving for example "A/B (x, y)".
		return StringBuilder().append(gameSettings.packList.distinctBy { it.id }.map { it.name }.joinToString("/"))
			.append(suffix).toString()
	}
	
	fun stringDate(context: Context): String {
		val dateFormat = android.text.format.DateFormat.getDateFormat(context)
		val hourFormat: DateFormat = SimpleDateFormat("HH:mm")
		val date = Date(timestamp)
		return context.getString(
			R.string.continue_bottomsheet_date,
			if (DateUtils.isToday(timestamp)) context.getString(R.string.continue_bottomsheet_today) else dateFormat.format(date),
			hourFormat.format(date)
		)
	}
	
	fun turnsLeft() = turnList.size - doneTurnList.size
	
	/**
	 * The turn is added to this instance before saving, so it stays in memory even for practice
	 * games, which saveGame skips.
	 */
	fun saveTurn(turn: Turn) {
		doneTurnList.add(turn)
		saveGame()
	}
	
	fun saveGame() {
		if (isPractice) return
		// The stored Game carries the current time as its timestamp, while this instance keeps its
		// original timestamp.
		Game(
			id = id,
			timestamp = System.currentTimeMillis(),
			seed = seed,
			gameSettings = gameSettings,
			playerList = playerList,
			doneTurnList = doneTurnList,
		).also { game ->
			(PrefsStore.Prefs.getList(Game::class.java, "SavedGames")?.toMutableList() ?: mutableListOf()).also { list ->
				list.find { it.id == id }?.let(list::remove)
				list.add(game)
				
				PrefsStore.Prefs.put(8, list.toList())
			}
		}
	}
	
	fun deleteGame() {
		(PrefsStore.Prefs.getList(Game::class.java, "SavedGames")?.toMutableList() ?: mutableListOf()).also { list ->
			list.find { it.id == id }?.let(list::remove)
			
			PrefsStore.Prefs.put(8, list.toList())
		}
	}
	
	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<Game> {
			override fun createFromParcel(parcel: Parcel): Game {
				// Reads must follow writeToParcel's order exactly: id, timestamp, seed, settings,
				// counted players, then counted turns.
				val id = parcel.readInt()
				val timestamp = parcel.readLong()
				val seed = parcel.readLong()
				val gameSettings: GameSettings = GameSettings.CREATOR.createFromParcel(parcel)
				val playerCount = parcel.readInt()
				val playerList = ArrayList<Player>(playerCount)
				repeat(playerCount) {
					playerList.add(Player.CREATOR.createFromParcel(parcel))
				}
				val turnCount = parcel.readInt()
				val turnList = ArrayList<Turn>(turnCount)
				repeat(turnCount) {
					turnList.add(Turn.CREATOR.createFromParcel(parcel))
				}
				return Game(
					id = id,
					timestamp = timestamp,
					seed = seed,
					gameSettings = gameSettings,
					playerList = playerList,
					doneTurnList = turnList,
				)
			}
			
			override fun newArray(size: Int): Array<Game?> {
				return arrayOfNulls(size)
			}
		}
		
		/**
		 * An empty store gives 0. Otherwise the highest id plus one is used, so ids 0, 3 and 1
		 * give 4.
		 */
		fun nextAvailableId(): Int {
			val gamesList = PrefsStore.Prefs.getList(Game::class.java, "SavedGames")?.toMutableList() ?: mutableListOf()
			return if (gamesList.isEmpty()) {
				0
			} else {
				// Saved games are re-appended on every save, so the last one need not hold the highest id
				gamesList.maxOf { it.id } + 1
			}
		}
	}
}
