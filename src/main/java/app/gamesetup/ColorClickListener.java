/*
 * A callback that receives the adapter position of a tapped color row.
 */
package app.gamesetup;

public interface ColorClickListener {

    public void onColorClick(int position);
}
