/*
 * Click handler that closes the DemoActivity it was built with, whatever view it is attached to.
 */
package com.Zenletor.Game.Extra.Activity.NewViewPagerStriptab;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
        final DemoActivity activity;

        FinishClickListener(DemoActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            activity.finish();
        }
    }
