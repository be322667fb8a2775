/*
 * Shown to signed-out users. It reuses the empty-invites overlay layout and overwrites its button
 * and text to make a sign-in prompt whose button opens LoginActivity.
 */
package com.gartetro.app.invites;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.gartetro.app.login.LoginActivity;
import com.gartetro.mobile.R;
import com.gartetro.utils.BaseFragment;

public class MyInvitesUnauthenticatedFragment extends BaseFragment {

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.empty_invites_overlay, container, false);

    Button button = view.findViewById(R.id.browse_invitations_button);
    button.setText("Sign In");
    TextView content = view.findViewById(R.id.browse_invitations_text);
    content.setText(R.string.unauthenticated_sign_in_text);
    button.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The context is read at tap time rather than when the view is created.
        LoginActivity.start(getContext(), false);
      }
    });
    return view;
  }
}
