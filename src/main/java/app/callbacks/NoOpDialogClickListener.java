/*
 * Handles a dialog click by doing nothing at all.
 */
package app.callbacks;

public final class NoOpDialogClickListener implements android.content.DialogInterface.OnClickListener {
  
  @Override public final void onClick(android.content.DialogInterface dialog, int which) {
  }

}
