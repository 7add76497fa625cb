// Stand-in for React Native's activity delegate: it starts the root view; no JavaScript runs.
package com.facebook.react;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class ReactActivityDelegate {
    private final Activity mActivity;
    private final String mMainComponentName;
    private ReactRootView mReactRootView;

    public ReactActivityDelegate(Activity activity, String mainComponentName) {
        mActivity = activity;
        mMainComponentName = mainComponentName;
    }

    protected Bundle getLaunchOptions() {
        return null;
    }

    protected ReactRootView createRootView() {
        return new ReactRootView(mActivity);
    }

    protected void onCreate(Bundle savedInstanceState) {
        mReactRootView = createRootView();
        mReactRootView.startReactApplication(mMainComponentName, getLaunchOptions());
        mActivity.setContentView(mReactRootView);
    }

    public boolean onNewIntent(Intent intent) {
        // True once a root view exists; React Native forwards the intent only with an instance.
        return mReactRootView != null;
    }
}
