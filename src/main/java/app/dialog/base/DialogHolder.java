/*
 * Holds the one dialog that the dismiss actions and the knowledge listener share.
 */
package app.dialog.base;

import android.app.AlertDialog;

public  final class DialogHolder 
{
	public static  AlertDialog dialog;

	public static final DialogHolder INSTANCE;

	static {
	 INSTANCE = new DialogHolder();
	}
 }
