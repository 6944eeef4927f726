/* Stand-in for the B4A runtime's Colors constants, written for this project. */
package anywheresoftware.b4a.keywords.constants;

public class Colors {
    public static int RGB(int r, int g, int b) {
        return android.graphics.Color.rgb(r, g, b);
    }
}
