// Stand-in for the Play services status holder: the status the last availability check found.
package playservices;

public final class ServicesStatus {
    public static int statusCode;
}
