package n6;

import java.util.Map;

/** Stand-in for Play asset packs' service: Y reports the installed packs, giving a task. */
public interface m2_2 {
    v6.m_2 Y(Map packContents);
}
