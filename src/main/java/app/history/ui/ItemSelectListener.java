/*
 * Callback that receives the position of a selected item.
 */
package app.history.ui;

public interface ItemSelectListener {

    void onItemSelected(int position);
}
