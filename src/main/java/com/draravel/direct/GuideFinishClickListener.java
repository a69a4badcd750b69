/*
 * Click handler for the open button on the last guide page; it finishes the splash activity
 * through the adapter's activity field.
 */
package com.draravel.direct;

import android.view.View;

class GuideFinishClickListener implements View.OnClickListener {
    final GuidePagerAdapter adapter;

    GuideFinishClickListener(GuidePagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.activity.finish();
    }
}
