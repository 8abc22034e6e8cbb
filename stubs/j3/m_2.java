package j3;

/** Stand-in for AdMob's OnUserEarnedRewardListener: c gets the reward item. */
public interface m_2 {
    void c(p1.a_2 reward);
}
