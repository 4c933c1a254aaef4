/*
 * Single-method callback that receives the MaterialDialog an action happened on.
 */
package app.callback;

import com.afollestad.materialdialogs.MaterialDialog;

public interface ActionListener {
    void onAction(MaterialDialog dialog);
}
