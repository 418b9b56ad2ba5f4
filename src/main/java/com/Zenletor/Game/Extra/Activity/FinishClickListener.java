/*
 * Closes the activity on a click. When the activity asks to detach on exit, it also clears the
 * callback of a session that exists and is still active.
 */
package com.Zenletor.Game.Extra.Activity;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final NewListActivity activity;

    FinishClickListener(NewListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
        // finish() only schedules the close, so this check still runs. Otherwise the session keeps
        // its callback.
        if (activity.detachOnExit && activity.session != null && activity.session.isActive()) {
            activity.session.setCallback(null);
        }
    }
}
