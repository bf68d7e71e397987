// Stand-in for the toolbar's menu item click listener (implemented by g.h0_2).
package l;

public interface f3_2 {
}
