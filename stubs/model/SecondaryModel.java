// Stand-in for the bundled library's second serializable model class (only its class literal is used).
package model;

public final class SecondaryModel {
}
