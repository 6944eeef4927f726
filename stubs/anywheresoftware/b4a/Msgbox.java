/*
 * Stand-in for the B4A runtime's Msgbox, written for this project. Only the asynchronous message
 * boxes of Common exist here, and they stay open when the activity pauses, so dismiss has nothing
 * to close.
 */
package anywheresoftware.b4a;

public class Msgbox {
    public static boolean isDismissing;

    public static void dismiss(boolean force) {
    }
}
