// Stand-in for the appcompat action menu view: its item click listener (P), menu builder
// callback (K) and presenter (I).
package androidx.appcompat.widget;

public class ActionMenuView {
    public l.o_2 P;
    public k.l_2 K;
    public l.l_2 I;
}
