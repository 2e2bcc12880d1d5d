package unnamed;

public final class ArtistEntity {
    public final long artistId;
    public final String artistName;
    public final int albumCount;
    public final int songCount;

    /**
     * Argument order differs from field order: the counts come first, then the id and the name.
     */
    public ArtistEntity(int albumCount, int songCount, long artistId,
            String artistName) {
        this.artistId = artistId;
        this.artistName = artistName;
        this.albumCount = albumCount;
        this.songCount = songCount;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ArtistEntity)) {
            return false;
        }
        ArtistEntity artistEntity = (ArtistEntity) obj;
        if (this.artistId != artistEntity.artistId) {
            return false;
        }
        // areEqual compares null-safely, so two null names count as equal.
        if (!Intrinsics.areEqual(this.artistName, artistEntity.artistName)) {
            return false;
        }
        if (this.albumCount != artistEntity.albumCount) {
            return false;
        }
        if (this.songCount != artistEntity.songCount) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the same four fields equals compares, folded id, name and albumCount with 31,
        // then adds songCount.
        return Integer.hashCode(this.songCount)
               + MaterialPalette.hashCombineInt(this.albumCount,
                MaterialPalette.hashCombineString(this.artistName,
                  Long.hashCode(this.artistId)*31, 31), 31);
    }

    @Override
    public final String toString() {
        return "ArtistEntity(artistId=" + this.artistId + ", artistName=" + this.artistName + ", albumCount=" + this.albumCount + ", songCount=" + this.songCount + ")";
    }
}
