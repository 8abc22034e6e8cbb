package f8;

/** Stand-in for Firestore's QuerySnapshot under its obfuscated name; QuerySnapshot implements it. */
public interface s_2 {
}
