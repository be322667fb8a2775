/*
 * Shows a screen that explains the contacts permission, with buttons to request it or skip, and
 * returns the outcome to the activity that started it. Button clicks and the system permission
 * callback go to ContactsPermissionPresenter. The presenter calls back through the View methods to
 * request the permission via ContactsManager, to finish with a result code, or to close.
 */
package com.gartetro.app.addguests;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.gartetro.app.AppController;
import com.gartetro.mobile.R;
import com.gartetro.models.ContactsManager;
import com.gartetro.utils.BasePresenter;
import com.gartetro.utils.BasePresenterActivity;

public class ContactsPermissionActivity extends BasePresenterActivity implements ContactsPermissionPresenter.View {

    private ContactsPermissionPresenter presenter;

    /**
     * When this extra is true, the first explanation text is replaced with the recipients wording;
     * only startForCardResult sets it.
     */
    private static final String IS_RECIPIENTS = "is_recipients";

    public static void startForResult(Activity activity, int requestCode) {
        final Intent intent = new Intent(activity, ContactsPermissionActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startForCardResult(Activity activity, int requestCode) {
        final Intent intent = new Intent(activity, ContactsPermissionActivity.class);
        intent.putExtra(IS_RECIPIENTS, true);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contacts_permission);

        final Button requestButton = (Button)findViewById(R.id.contacts_permission_request_button);
        requestButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onRequestPermissionClick();
            }
        });

        final Button skipButton = (Button)findViewById(R.id.contacts_permission_skip_button);
        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onSkipClick();
            }
        });

        // The text changes only when the extra exists and its value is true.
        if(getIntent().hasExtra(IS_RECIPIENTS) && getIntent().getExtras().getBoolean(IS_RECIPIENTS)) {
            final TextView alert1 = (TextView) findViewById(R.id.contacts_permission_text1);

            alert1.setText(getString(R.string.contact_permission_add_from_phone_recipients));
        }

        // The presenter is created after the click listeners are attached; they run only on user
        // taps, which come after onCreate has assigned it.
        presenter = new ContactsPermissionPresenter(AppController.getInstance().getContactsManager());
        presenter.initWithView(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The request code is not checked, so any permission result, including the one from
        // request code 0 below, is passed on as grant results.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        presenter.onRequestPermissionsResult(grantResults);
    }

    @Override
    public void requestContactsPermission(ContactsManager contactsManager) {
        contactsManager.requestPermissions(this, 0);
    }

    @Override
    public void completeWithResult(int requestResult) {
        // The result code is the presenter's granted or denied value; no data Intent is attached.
        setResult(requestResult);
        finish();
    }

    @Override
    public void close() {
        // Finishes without calling setResult, so the caller receives the default RESULT_CANCELED.
        finish();
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }
}
