/*
 * Closes the save-preset dialog without saving anything. It hides the soft keyboard tied to the
 * name field's window, then cancels the dialog.
 */
package peltalio.Audio.Effects;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

class CancelSaveListener implements View.OnClickListener {
    final BasicAudioEffectActivity activity;
    final EditText nameInput;
    final Dialog dialog;

    CancelSaveListener(BasicAudioEffectActivity activity, EditText nameInput, Dialog dialog) {
        this.activity = activity;
        this.nameInput = nameInput;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The name field's window token is used while the dialog is still showing. cancel() also
        // runs any cancel listener set on the dialog.
        inputManager.hideSoftInputFromWindow(nameInput.getWindowToken(), 0);
        dialog.cancel();
    }
}
