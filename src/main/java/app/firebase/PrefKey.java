/*
 * Maps key numbers 1 to 19 to the names under which preferences are stored, for example name(8)
 * gives "SavedGames". Any other number, 0 included, throws IllegalArgumentException, so a bad key
 * fails at the lookup rather than writing under a wrong name. requireSet is a separate guard that
 * rejects only 0.
 */
package app.firebase;

/**
 * The app's preference keys: PrefsStore.Prefs takes them as ints and stores each under the name
 * that name gives.
 */
public final class PrefKey {

    public static String name(int key) {
        switch (key) {
            case 1:
                return "SetupPacks";
            case 2:
                return "SetupSelectedDifficultyList";
            case 3:
                return "SetupWords";
            case 4:
                return "SetupSkips";
            case 5:
                return "RewardLastUnlock";
            case 6:
                return "SetupSelectedPlayerList";
            case 7:
                return "PlayerList";
            case 8:
                return "SavedGames";
            case 9:
                return "SavedGamesUnreadable";
            case 10:
                return "SoundEnabled";
            case 11:
                return "Fullscreen";
            case 12:
                return "Language";
            case 13:
                return "Theme";
            case 14:
                return "SetupTime";
            case 15:
                return "WhatsNewVersion";
            case 16:
                return "AlertDismissed";
            case 17:
                return "OpenCount";
            case 18:
                return "FinishedGames";
            case 19:
                return "TutorialShown";
            default:
                throw new IllegalArgumentException("Unknown preference key " + key);
        }
    }

    /** Throws when the key is 0, which stands for no key. */
    public static void requireSet(int key, String name) {
        // Only 0 is rejected here, with a NullPointerException whose message reads "<name> must
        // not be null". A number such as 20 passes this check and throws only when handed to name.
        if (key == 0) {
            throw new NullPointerException(name + " must not be null");
        }
    }
}
