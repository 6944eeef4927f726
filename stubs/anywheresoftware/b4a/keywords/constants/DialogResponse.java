/* Stand-in for the B4A runtime's DialogResponse constants, written for this project: the AlertDialog button codes. */
package anywheresoftware.b4a.keywords.constants;

public class DialogResponse {
    public static final int POSITIVE = -1, NEGATIVE = -2, CANCEL = -3;
}
