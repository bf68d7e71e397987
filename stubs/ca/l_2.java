// Stand-in for the bundled symbols; a_3 is the sentinel stored for "no value".
package ca;

public class l_2 {
    public static final Object a_3 = new Object() {
        @Override
        public String toString() {
            return "NULL";
        }
    };
}
