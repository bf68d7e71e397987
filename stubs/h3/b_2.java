// Stand-in for the profile installer's diagnostic callback (profile is compressed).
package h3;

public interface b_2 {
    void k();
}
