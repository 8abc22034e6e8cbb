package n6;

/** Stand-in for Play asset packs' AssetPackLocation: pack path, storage method, assets path. */
public final class a0_2 {
    public final String path;
    public final int storageMethod;
    public final String assetsPath;

    public a0_2(String path, int storageMethod, String assetsPath) {
        this.path = path;
        this.storageMethod = storageMethod;
        this.assetsPath = assetsPath;
    }
}
