// Stand-in for the fragment effects view state: 0 removes the view from its parent, 1 shows it,
// 2 makes it gone, 3 invisible.
package views;

import android.view.View;
import android.view.ViewGroup;

public class ViewStates {
    public static void apply(View view, int state) {
        switch (state) {
            case 0:
                if (view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                break;
            case 1:
                view.setVisibility(View.VISIBLE);
                break;
            case 2:
                view.setVisibility(View.GONE);
                break;
            case 3:
                view.setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }
    }
}
