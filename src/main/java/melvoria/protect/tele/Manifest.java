/*
 * Declares the app's permission name as a string constant, for code that needs it.
 */
package melvoria.protect.tele;

public final class Manifest {
 	public static final class permission {
		public static final String DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION = "melvoria.protect.tele.DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION";
	}
}
