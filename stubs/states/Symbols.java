// Stand-in for the bundled symbols; NULL is the sentinel stored for "no value".
package states;

public class Symbols {
    public static final Object NULL = new Object() {
        @Override
        public String toString() {
            return "NULL";
        }
    };
}
