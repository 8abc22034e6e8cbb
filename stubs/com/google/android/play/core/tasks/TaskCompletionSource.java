package v6;

/** Stand-in for Play Core's TaskCompletionSource: its task is a. */
public final class j_2 {
    public final m_2 a = new m_2();
}
