/*
 * Keeps the attached Context and works out visibility from two sources: resume and pause while the
 * user-visible hint is true, and changes to the hint while resumed. The shownOnce flag decides
 * whether a resume reports onVisibilityChanged(true) or onVisibleAgain().
 */
package com.iflytek.commonactivity;

import android.content.Context;
import android.support.v4.app.Fragment;

/**
 * Tells its subclass when it becomes visible to the user or stops being so: the first time, and
 * on leaving, through onVisibilityChanged; on coming back through onVisibleAgain.
 */
public class BaseFragment extends Fragment {
    protected Context context;
    private boolean shownOnce;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fragment resumed with the hint false reports nothing here.
        if (getUserVisibleHint()) {
            if (shownOnce) {
                onVisibleAgain();
            } else {
                shownOnce = true;
                onVisibilityChanged(true);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getUserVisibleHint()) {
            onVisibilityChanged(false);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // changed is read before super updates the hint, because afterwards getUserVisibleHint()
        // would already equal the new value.
        boolean changed = isVisibleToUser != getUserVisibleHint();
        super.setUserVisibleHint(isVisibleToUser);
        if (changed && isResumed()) {
            // Because shownOnce is set here, the next resume after a show driven by the hint
            // reports onVisibleAgain().
            shownOnce = true;
            onVisibilityChanged(isVisibleToUser);
        }
    }

    protected void onVisibilityChanged(boolean beVisible) {
    }

    protected void onVisibleAgain() {
    }

    protected void onFragmentVisible() {
    }

    protected void onFragmentInvisible() {
    }
}
