// Stand-in for the font resources' family entry (only passed through).
package fontres;

public interface FamilyResourceEntry {
}
