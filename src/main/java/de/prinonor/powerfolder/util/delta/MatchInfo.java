package de.prinonor.powerfolder.util.delta;

/**
 * A part found in a file, at a position.
 */
public class MatchInfo {

    private final PartInfo matchedPart;
    private final long matchedPosition;

    public MatchInfo(PartInfo matchedPart, long matchedPosition) {
        this.matchedPart = matchedPart;
        this.matchedPosition = matchedPosition;
    }

    public PartInfo getMatchedPart() {
        return matchedPart;
    }

    /**
     * @return the offset in the file where the part starts
     */
    public long getMatchedPosition() {
        return matchedPosition;
    }
}
