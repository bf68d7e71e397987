// Stand-in for the font provider's font info: the weight and slant used to pick a style match.
package fontcompat;

public final class FontEntry {
    public final int weight;
    public final boolean italic;

    public FontEntry(int weight, boolean italic) {
        this.weight = weight;
        this.italic = italic;
    }
}
