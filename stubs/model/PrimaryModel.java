// Stand-in for the bundled library's first serializable model class (only its class literal is used).
package model;

public final class PrimaryModel {
}
