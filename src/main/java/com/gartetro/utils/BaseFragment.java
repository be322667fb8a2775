/*
 * Base fragment that implements the presenter's View contract by forwarding each dialog request to
 * its host activity, cast to BaseActivity. When the fragment has no activity, the request is
 * dropped and logged under the subclass's tag. Loading indicators are not forwarded: the fragment
 * lazily creates and keeps its own ProgressDialog and FullScreenProgressDialog from its context.
 * Like BaseActivity, it receives EventBus events only between onStart and onStop.
 */
package com.gartetro.utils;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.gartetro.api.PBAPINotificationEvent;
import com.gartetro.view.FullScreenProgressDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseFragment extends Fragment implements BasePresenter.View {

    @Override
    public void showAlertDialog(int titleId, int messageId, int positiveButtonId, DialogInterface.OnClickListener clickListener, Object... args) {
        FragmentActivity activity;
        // getActivity() is null before attach and after detach. The cast throws ClassCastException
        // if the host is not a BaseActivity, so every activity hosting this fragment must extend
        // it.
        if ((activity = getActivity()) != null) {
            ((BaseActivity) activity).showAlertDialog(titleId, messageId, positiveButtonId, clickListener, args);
        } else {
            // The dialog is skipped rather than failing, and the log tag is the concrete subclass
            // name from logTag().
            Log.e(logTag(), "Tried to display dialog from detached Fragment");
        }
    }

    @Override
    public void showAlertDialog(int titleId, int messageId, int positiveButtonId, DialogInterface.OnClickListener clickListener) {
        showAlertDialog(titleId, messageId, positiveButtonId, clickListener, new Object[0]);
    }

    @Override
    public void showThreeOptionDialog(int titleId, int messageId, int positiveButtonId, int negativeButtonId, int neutralButtonId, DialogInterface.OnClickListener clickListener) {
        showThreeOptionDialog(titleId, messageId, positiveButtonId, negativeButtonId, neutralButtonId, clickListener, new Object[0]);
    }

    @Override
    public void showThreeOptionDialog(int titleId, int messageId, int positiveButtonId, int negativeButtonId, int neutralButtonId, DialogInterface.OnClickListener clickListener, Object... args) {
        FragmentActivity activity;
        if ((activity = getActivity()) != null) {
            ((BaseActivity) activity).showThreeOptionDialog(titleId, messageId, positiveButtonId, negativeButtonId, neutralButtonId, clickListener, args);
        } else {
            Log.e(logTag(), "Tried to display dialog from detached Fragment");
        }
    }

    @Override
    public void showConfirmationDialog(int titleId, int messageId, int positiveButtonId, int negativeButtonId, DialogInterface.OnClickListener clickListener, Object... args) {
        // Goes through this class's own three-option method, so it gets the same detached check
        // before reaching the activity; 0 is the neutral button id.
        showThreeOptionDialog(titleId, messageId, positiveButtonId, negativeButtonId, 0, clickListener, args);
    }


    @Override
    public void showThreeOptionWithLogoDialog(Boolean logo, int titleId, int messageId, int positiveButtonId, int negativeButtonId, int neutralButtonId, DialogInterface.OnClickListener clickListener, Object... args) {
        FragmentActivity activity;
        if ((activity = getActivity()) != null) {
            ((BaseActivity) activity).showThreeOptionWithLogoDialog(logo, titleId, messageId, positiveButtonId, negativeButtonId, neutralButtonId, clickListener, args);
        } else {
            Log.e(logTag(), "Tried to display dialog from detached Fragment");
        }
    }

    @Override
    public void showConfirmationWithLogoDialog(Boolean logo, int titleId, int messageId, int positiveButtonId, int negativeButtonId, DialogInterface.OnClickListener clickListener, Object... args) {
        // Goes through the logo three-option method above with neutral id 0, keeping the detached
        // check.
        showThreeOptionWithLogoDialog(logo, titleId, messageId, positiveButtonId, negativeButtonId, 0, clickListener, args);
    }

    @Override
    public void showConfirmationWithImageDialog(Boolean showLogo, int titleId, int messageId, int imageURI, int positiveButtonId, int negativeButtonId, DialogInterface.OnClickListener clickListener, Object... args) {

        // Calls the activity's showThreeOptionWithImageDialog directly with 0 as the neutral
        // button id, since this fragment has no image three-option method of its own.
        FragmentActivity activity;
        if ((activity = getActivity()) != null) {
            ((BaseActivity) activity).showThreeOptionWithImageDialog(showLogo, titleId, messageId, imageURI, positiveButtonId, negativeButtonId, 0, clickListener, args);
        } else {
            Log.e(logTag(), "Tried to display dialog from detached Fragment");
        }
    }

    @Override
    public void showTitleAlertDialog(int titleId, int positiveButtonId, DialogInterface.OnClickListener clickListener, Object... args) {
        FragmentActivity activity;
        if ((activity = getActivity()) != null) {
            ((BaseActivity) activity).showTitleAlertDialog(titleId, positiveButtonId, clickListener, args);
        } else {
            Log.e(logTag(), "Tried to display dialog from detached Fragment");
        }
    }

    private FullScreenProgressDialog fullScreenProgressDialog;

    @Override
    public void showFullScreenLoadingIndicator() {
        if (fullScreenProgressDialog == null) {
            // Built from the fragment's context on the first show and then reused; it belongs to
            // this fragment and is separate from the host activity's indicator.
            fullScreenProgressDialog = new FullScreenProgressDialog(getContext());
        }
        fullScreenProgressDialog.show();
    }

    @Override
    public void hideFullScreenLoadingIndicator() {
        // Dismisses only a showing dialog, so a hide without a prior show does nothing.
        if (fullScreenProgressDialog != null && fullScreenProgressDialog.isShowing()) {
            fullScreenProgressDialog.dismiss();
        }
    }

    /* Loading indicators */

    private ProgressDialog progressDialog;

    @Override
    public void showLoadingIndicator() {
        if (progressDialog == null) {
            // Same lazy, reused pattern as the full-screen dialog, from the fragment's context.
            progressDialog = new ProgressDialog(getContext());
        }
        progressDialog.show();
    }

    @Override
    public void hideLoadingIndicator() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }


    /*
     * Receive API notification events while started
     */

    @Override
    public void onStart() {
        super.onStart();
        // Mirrors BaseActivity. The fragment and its host activity are separate subscribers, so
        // while both are started each receives the same posted event.
        EventBus.getDefault().register(this);

    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * Present so EventBus registration finds a subscriber method; subclasses override it to handle
     * API notifications on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PBAPINotificationEvent event) {
    }

    /**
     * Overridable. By default it is the runtime class's simple name; a subclass LoginFragment logs
     * as "LoginFragment".
     */
    protected String logTag() {
        return getClass().getSimpleName();
    }

    @Override
    public void showConfirmationDialog(int titleId, String messageId, int positiveButtonId, int negativeButtonId, DialogInterface.OnClickListener clickListener, Object... args) {
        // Here messageId carries message text as a String, which the activity shows without
        // formatting.
        showThreeOptionDialog(titleId, messageId, positiveButtonId, negativeButtonId, 0, clickListener, args);
    }

    @Override
    public void showThreeOptionDialog(int titleId, String messageId, int positiveButtonId, int negativeButtonId, int neutralButtonId, DialogInterface.OnClickListener clickListener, Object... args) {
        FragmentActivity activity;
        if ((activity = getActivity()) != null) {
            ((BaseActivity) activity).showThreeOptionDialog(titleId, messageId, positiveButtonId, negativeButtonId, neutralButtonId, clickListener, args);
        } else {
            Log.e(logTag(), "Tried to display dialog from detached Fragment");
        }
    }

}
