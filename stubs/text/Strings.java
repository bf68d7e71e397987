// Stand-in for the bundled string concatenation helper (a null part reads "null").
package text;

public final class Strings {
    public static String concat(String first, String second) {
        return String.valueOf(first) + second;
    }
}
