package j7;

/** Stand-in for Firebase's internal auth provider, declared only: a = the signed-in uid or null, c = stop listening. */
public interface a_2 {
    String a();

    void c();
}
