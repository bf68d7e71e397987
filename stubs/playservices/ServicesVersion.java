// Stand-in for the Play services client's required version.
package playservices;

public final class ServicesVersion {
    public static final int versionCode = 12451000;
}
