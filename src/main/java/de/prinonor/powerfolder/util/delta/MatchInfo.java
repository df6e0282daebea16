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
}
