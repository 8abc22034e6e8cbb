package app.gamesetup

/** PlayerAdapter is PlayerListAdapter, under the name that the Kotlin setup files use. */
typealias PlayerAdapter = PlayerListAdapter
