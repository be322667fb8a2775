/*
 * Edits one invite's name and email and returns the changed invite to the caller. Callers open it
 * with startForResult, passing the invite, its event and a mode, and read the answer with
 * getInviteFromResult and getInviteIndexFromResult. Email edits and the save button are forwarded
 * to EditInvitePresenter. The presenter drives the screen through the View methods (title, footer,
 * field values, error, optional markers) and ends it with goBackWithResult.
 */
package com.gartetro.app.addguests;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputLayout;
import com.gartetro.api.PBAPI;
import com.gartetro.api.model.PBEvent;
import com.gartetro.api.model.PBInvite;
import com.gartetro.mobile.R;
import com.gartetro.utils.BasePresenter;
import com.gartetro.utils.BasePresenterActivity;
import com.gartetro.utils.StringUtil;

public class EditInviteActivity extends BasePresenterActivity implements EditInvitePresenter.View {

    /**
     * KEY_INVITE is used in both the start Intent and the result Intent. KEY_INVITE_INDEX appears
     * only in the result.
     */
    public static final String KEY_INVITE = "invite";
    public static final String KEY_INVITE_INDEX = "invite_index";
    public static final String KEY_EVENT = "event";
    public static final String KEY_MODE = "mode";

    private EditInvitePresenter presenter;

    private EditText nameInputView;
    private View nameOptionalView;
    private TextInputLayout emailInputLayout;
    private EditText emailInputView;
    private View emailOptionalView;
    private Button footerButton;

    public static void startForResult(Activity activity, PBInvite invite, PBEvent event, int mode, int requestCode) {
        final Intent intent = createStartIntent(activity, invite, event, mode);
        activity.startActivityForResult(intent, requestCode);
    }

    private static Intent createStartIntent(Context context, PBInvite invite, PBEvent event, int mode) {
        final Intent intent = new Intent(context, EditInviteActivity.class);
        intent.putExtra(KEY_INVITE, invite);
        intent.putExtra(KEY_EVENT, event);
        intent.putExtra(KEY_MODE, mode);
        return intent;
    }

    public static PBInvite getInviteFromResult(Intent result) {
        // Returns null when the result Intent itself is null.
        return result != null ? (PBInvite)result.getSerializableExtra(KEY_INVITE) : null;
    }

    public static int getInviteIndexFromResult(Intent result) {
        // Unlike getInviteFromResult, this needs a non-null Intent; it returns -1 when the index
        // extra is missing.
        return result.getIntExtra(KEY_INVITE_INDEX, -1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_invite);
        setSupportActionBar((Toolbar)findViewById(R.id.default_toolbar));

        final PBInvite invite = (PBInvite)getIntent().getSerializableExtra(KEY_INVITE);
        final PBEvent event = (PBEvent)getIntent().getSerializableExtra(KEY_EVENT);
        // The mode defaults to 1 when the extra is absent and is passed unchanged to the
        // presenter.
        final int mode = getIntent().getIntExtra(KEY_MODE, 1);

        nameInputView = (EditText)findViewById(R.id.edit_invite_name_edittext);
        nameOptionalView = findViewById(R.id.edit_invite_name_optional);

        emailInputLayout = (TextInputLayout)findViewById(R.id.edit_invite_email_layout);
        emailInputView = (EditText)findViewById(R.id.edit_invite_email_edittext);

        // The invite extra must be non-null here. Once an invite is sent its email field is
        // disabled, while the name field stays editable.
        if(invite.sent) {
            emailInputView.setEnabled(false);
        }

        emailOptionalView  = findViewById(R.id.edit_invite_email_optional);

        emailInputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each change to the email text is passed to the presenter, including text set
                // through setEmail, since setText also fires this watcher.
                presenter.onEmailInput(editable.toString());
            }
        });

        footerButton = (Button)findViewById(R.id.edit_invite_continue_button);
        footerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onSaveChangesClick(nameInputView.getText().toString(), emailInputView.getText().toString());
            }
        });

        // presenter is assigned before initWithView. If the presenter fills the email field during
        // setup, the watcher that reads this field then finds it set.
        presenter = new EditInvitePresenter(PBAPI.getInstance(), invite, event, mode);
        presenter.initWithView(this);
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void setTitleText(int resId) {
        setTitle(resId);
    }

    @Override
    public void setFooterText(int resId) {
        footerButton.setText(resId);
    }

    @Override
    public void setName(String name) {
        if(StringUtil.isNullOrEmpty(name)) {
            nameInputView.setText("");
        } else {
            nameInputView.setText(name);
        }
    }

    @Override
    public void setEmail(String email) {
        // Unlike setName, the value is passed straight to the field without a null-or-empty check.
        emailInputView.setText(email);
    }

    @Override
    public void setEmailError(String text) {
        emailInputLayout.setError(text);
    }

    @Override
    public void setNameOptional(boolean isOptional) {
        // INVISIBLE rather than GONE keeps the marker's space, so the layout does not shift when
        // it is toggled.
        nameOptionalView.setVisibility(isOptional ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void setEmailOptional(boolean isOptional) {
        emailOptionalView.setVisibility(isOptional ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void goBackWithResult(int inviteIndex, PBInvite newInvite) {
        // Returns RESULT_OK with the edited invite and its index under the same keys the static
        // result readers use.
        Intent result = new Intent();
        result.putExtra(KEY_INVITE, newInvite);
        result.putExtra(KEY_INVITE_INDEX, inviteIndex);
        setResult(Activity.RESULT_OK, result);
        finish();
    }
}
