package n6;

import java.io.IOException;

/**
 * Stand-in for Play asset packs' pack storage: c logger, e the installed pack folders (a list of
 * File), m a pack's path, i a pack's contents.
 */
public abstract class x_2 {
    public static final q4.u51 c = new q4.u51("AssetPackStorage");

    public abstract Object e() throws IOException;

    public abstract String m(String packName);

    public abstract Object i(String packName);
}
