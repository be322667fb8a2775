/*
 * Turns app actions into Volley HTTP requests against a versioned JSON API and reports their
 * outcomes as PBAPINotificationEvent posts on the default EventBus, so the request methods return
 * nothing and callers must be subscribed before calling. Each request method builds a URL and,
 * where needed, a JSON body. The body is built by hand or through the GsonInstance serializers.
 * The request is then enqueued on AppController's queue, and its listeners parse the reply into a
 * model and post a succeeded or failed event whose name string subscribers must match exactly. The
 * one shared state is the session field: the login flows fill it through
 * processAuthenticationResponse, getUser refreshes its user, logout clears it, and most requests
 * read its token when Volley asks them for headers. A few helpers compute values locally without
 * any request: a redirect link, a category label for an id, and shop content for a label.
 */
package com.gartetro.api;

import android.net.Uri;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.google.firebase.messaging.FirebaseMessaging;
import com.gartetro.api.model.PBContact;
import com.gartetro.api.model.PBDashboardItem;
import com.gartetro.api.model.PBMembership;
import com.gartetro.api.model.PBSession;
import com.gartetro.api.model.PBUser;
import com.gartetro.api.responses.PBAPIAuthenticationResponse;
import com.gartetro.api.responses.PBAPIForgotPasswordResponse;
import com.gartetro.api.responses.PBAPISubscriptionResponse;
import com.gartetro.app.AppController;
import com.gartetro.app.analytics.PBAnalytics;
import com.gartetro.models.NotificationController;
import com.gartetro.utils.StringUtil;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.gartetro.api.model.PBEvent;
import com.gartetro.utils.JSONArrayUtil;
import com.gartetro.utils.StringRequestWithPostBody;
import com.gartetro.utils.gson.GsonInstance;
import java.util.List;
import org.json.JSONArray;
import com.google.gson.reflect.TypeToken;
import com.gartetro.api.model.PBEventRegistry;
import com.gartetro.api.model.PBEventSettings;
import com.gartetro.api.model.PBMessage;
import com.gartetro.api.model.PBSeasonality;
import com.gartetro.api.requests.PBSendMessageRequest;
import com.gartetro.api.responses.PBAPIDesignRenderStatusResponse;
import com.gartetro.api.responses.PBAPIResendInvitationsResponse;
import com.gartetro.api.responses.PBAPISendInvitationsResponse;
import com.gartetro.api.responses.PBAPISendMessageResponse;
import java.util.Collections;
import com.gartetro.api.model.PBCoHost;
import com.gartetro.api.model.PBEventCoHosts;
import com.gartetro.api.model.PBEventFund;
import com.gartetro.api.model.PBEventPolls;
import com.gartetro.api.model.PBGiftRegistry;
import com.gartetro.api.model.PBPollQuestion;
import com.google.gson.Gson;
import com.gartetro.api.model.PBInvite;
import com.gartetro.api.model.PBPotluck;
import com.gartetro.api.model.PBPotluckCategory;
import com.gartetro.api.model.PBPotluckItem;
import com.gartetro.api.responses.PBAPIInvitesCreationResponse;
import java.io.UnsupportedEncodingException;
import com.android.volley.AuthFailureError;
import com.gartetro.api.model.PBInviteDesignPackage;
import com.gartetro.api.model.PBMessageThread;
import com.gartetro.api.model.PBPhoto;
import com.gartetro.api.model.PBReason;
import com.gartetro.api.responses.PBAPIAutocompleteSearchResponse;
import com.gartetro.api.responses.PBAPIGetAllInvitationCategoriesResponse;
import com.gartetro.api.responses.PBAPIInviteFamilyResponse;
import com.gartetro.api.responses.PBAPIPartyCityHomeResponse;
import com.gartetro.api.responses.PBAPIUpsellResponse;
import com.gartetro.utils.VolleyMultipartRequest;
import com.gartetro.api.model.PBAnnouncement;
import com.gartetro.api.model.PBCard;
import com.gartetro.api.model.PBCardCategories;
import com.gartetro.api.model.PBCardDashboardItem;
import com.gartetro.api.model.PBCardDesign;
import com.gartetro.api.model.PBCardDesignPackage;
import com.gartetro.api.responses.PBAPIPastCardResponse;
import com.gartetro.api.model.PBCardDeliveryInfo;
import com.gartetro.api.model.PBCardScheduleDeliveryInfo;
import com.gartetro.api.responses.PBAPICardDesignRenderStatus;
import com.gartetro.api.responses.PBAPICardScheduleResponse;
import com.gartetro.api.model.PBPostActionDetails;

/**
 * A single client object whose only request-relevant instance state is the session field. Each
 * request method builds its request, hands it to the queue and returns at once. Anything a
 * listener needs later, such as an event key or a message id, is captured from that method's
 * parameters rather than stored on the instance.
 */
public class PBAPI {

	/**
	 * The shared instance, created on the first getInstance call; nothing in this class resets it
	 * afterwards.
	 */
	private static PBAPI sInstance;
	LocalBroadcastManager mLocalBroadcastManager;

	/**
	 * Returns the shared instance, building it through PBAPIProvider.buildNew the first time.
	 * Later calls return the same object, so a session installed by a login through one caller is
	 * the one every other caller's requests read.
	 */
	public static PBAPI getInstance() {
		if (sInstance == null) {
			sInstance = PBAPIProvider.buildNew();
		}
		return sInstance;
	}

	/**
	 * Current login state: null means no session, both before any login and after logout.
	 * processAuthenticationResponse replaces the whole object, getUser swaps in a fresh
	 * currentUser, and customHTTPHeaders reads authToken each time a request asks for headers.
	 */
	public PBSession session = null;

	// region some common stuff
	public Map<String, String> customHTTPHeaders() {

		// A new map is built on every call, so one request's headers never leak into another's.
		// With no session, or a session whose authToken is null, the map is empty and the request
		// goes out without an Authorization header.
		Map<String, String> headerParams = new HashMap<>();
		if (session != null && session.authToken != null) {
			// Example: an authToken of abc123 yields the header value Token token=abc123.
			headerParams.put("Authorization", String.format("Token token=%s", session.authToken));
		}
		return headerParams;

	}

	/**
	 * Does nothing when there is no session, for example after logout.
	 */
	private void setCurrentUser(PBUser user) {
		// getUser relies on this guard: a user reply that arrives after logout is still posted as
		// an event but is not attached to any session.
		if (this.session == null) return;
		this.session.currentUser = user;
	}
	// endregion

	// region process authentication response
	@SuppressWarnings("CodeBlock2Expr")
	public void processAuthenticationResponse(PBAPIAuthenticationResponse response) {
		// Replaces any previous session outright instead of updating it, so fields from an earlier
		// login cannot survive into the new one. The field is assigned before saving, analytics
		// and push-token work run. The login listeners post their succeeded event only after this
		// method returns.
		this.session = new PBSession();
		// A random UUID gives each login its own session id, independent of the token or user id.
		this.session.id = UUID.randomUUID().toString();
		// A null token is stored as is; customHTTPHeaders then adds no Authorization header for
		// later requests.
		this.session.authToken = response.token;
		this.session.currentUser = response.user;
		// Called only after all three fields are set, so the saved copy is complete.
		PBSession.saveSession(AppController.getContext());

		// Runs after the session is assigned, in the same call.
		PBAnalytics.getInstance().logUser();

		// Looked up once, before the asynchronous call, and captured by the listener below, which
		// runs later when Firebase delivers the token.
		NotificationController notificationController = AppController.getInstance().getNotificationController();
		// The FCM token fetch is asynchronous: this method returns before it completes, and a
		// failure only writes a debug log. Login success therefore never waits for, or depends on,
		// push registration.
		FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
			if (!task.isSuccessful()) {
				Log.d ("AUTHD RESPONSE", "Failed to get token for FCM");
				return;
			}
			String token = task.getResult();
			Log.d ("AUTHD RESPONSE", "Sent Token for registration");
			// Runs after every successful login, not only the first one, so the controller may
			// receive the same token repeatedly.
			notificationController.processToken(token);
		});
	}
	// endregion

	// region create google subscription on server
	public void createGoogleSubscription(final String subscriptionID, final String purchaseToken) {
		// Reports a store purchase to the server by posting the subscription id and purchase token
		// as a flat JSON object, with the session token header attached at send time. Both
		// outcomes are signalled mainly by event name. The success payload is a fresh, empty
		// response object. The failure also records a non-fatal analytics event holding the URL
		// and, when known, the user's email.
		final String url = String.format("%s%s", "https://www.partyhost.example/api/v2/", "android/subscriptions");
		Log.d("requestURL", url);
		
		// If a put fails, the stack trace is printed and the request is still sent with whatever
		// keys were added before the failure.
		JSONObject jsonRequest = new JSONObject();
		try {
			jsonRequest.put("subscription_id", subscriptionID);
			jsonRequest.put("token", purchaseToken);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		// JsonObjectRequest serializes jsonRequest as the POST body and requires the reply to be a
		// JSON object; a reply that is not valid JSON reaches the error listener instead.
		JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.POST, url, jsonRequest,
                response -> {
                    Log.d("androidSubscription_req", response.toString());

                    // The reply body is only logged; subscribers receive a newly constructed
                    // PBAPISubscriptionResponse with nothing copied from the server.
                    PBAPISubscriptionResponse subscriptionResponse = new PBAPISubscriptionResponse();
                    // Subscribers must compare against these literals exactly. The success name
                    // continues with an underscore after com.pb, while the failure name below uses
                    // dots throughout.
                    PBAPINotificationEvent event = new PBAPINotificationEvent("com.pb_google_subscription_succeeded", subscriptionResponse, null);
                    EventBus.getDefault().post(event);
                }, error -> {
                    VolleyLog.d("androidSubscription_req", "Error: " + error.getMessage());

                    // Collects context for a non-fatal analytics event: the request URL, plus the
                    // user's email when a session with a current user and a non-empty email
                    // exists.
                    JSONObject logObject = new JSONObject();
                    try {

                        if (url != null) {
                            logObject.put("network_url", url);
                        }

                        // Reads through getInstance rather than this; both refer to the same
                        // object when this instance came from getInstance.
                        if (PBAPI.getInstance().session != null && PBAPI.getInstance().session.currentUser != null) {
                            String userEmail = PBAPI.getInstance().session.currentUser.email;
                            if (!StringUtil.isNullOrEmpty(userEmail)) {
                                logObject.put("email", userEmail);
                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Logged before the failure event is posted, so analytics records the failure
                    // whether or not any subscriber handles the event.
                    PBAnalytics.getInstance().logEvent("non_fatal_exception", logObject);

                    PBAPINotificationEvent event = new PBAPINotificationEvent("com.pb.google.subscription_failed", null, null);
                    EventBus.getDefault().post(event);
                }) {
            // region http headers
            @Override
            public Map<String, String> getHeaders() {
                // Volley asks for headers when it performs the request, so the token comes from
                // the session as it stands at send time, not from when this request object was
                // built.
                return PBAPI.this.customHTTPHeaders();
            }
            // endregion
        };

		// region add request to queue
		AppController.getInstance().addToRequestQueue(jsObjRequest, "androidSubscription_req");
		// endregion
	}
	// endregion

	// region authenticate or create user account with email
	public void authenticateUserWithEmail(String email, String password) {
		// region api path and request parameters
		final String url = String.format("%s%s", "https://www.partyhost.example/api/v2/", "session");
		// Signs in with email and password. On success the reply is parsed into a
		// PBAPIAuthenticationResponse, the session is installed from it, and only then is the
		// succeeded event posted with that response as payload. A failure posts the failed event
		// with no payload and changes nothing in the session.
		Log.d("requestURL", url);

		// Body shape: {"user":{"email":..,"password":..}}, with the credentials nested under user
		// rather than sent flat.
		JSONObject jsonRequest = new JSONObject();
		JSONObject userParams = new JSONObject();
		try {
			userParams.put("email", email);
			userParams.put("password", password);
			jsonRequest.put("user", userParams);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// endregion

		// region api request
		JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.POST, url, jsonRequest,
                response -> {
                    Log.d("authUserWithEmail_req", "Authentication response received");

                    // Parsing and session setup happen in the response listener before the event
                    // is posted, so a subscriber can call getCurrentUser and already see the new
                    // user.
                    PBAPIAuthenticationResponse authenticationResponse = PBAPIAuthenticationResponse.fromJSONObject(response);
                    processAuthenticationResponse(authenticationResponse);

                    // The payload is the parsed response itself, so subscribers can read the token
                    // and user from the event as well as from the session.
                    PBAPINotificationEvent event = new PBAPINotificationEvent("com.pb.authentication_with_email_succeeded", authenticationResponse, null);
                    EventBus.getDefault().post(event);
                }, error -> {
                    VolleyLog.d("authUserWithEmail_req", "Error: " + error.getMessage());
                    // No server detail is passed on; subscribers only learn that sign-in failed,
                    // not why.
                    PBAPINotificationEvent event = new PBAPINotificationEvent("com.pb.authentication_with_email_failed", null, null);
                    EventBus.getDefault().post(event);
                }) {
            // region http headers
            @Override
            public Map<String, String> getHeaders() {
                return PBAPI.this.customHTTPHeaders();
            }
            // endregion
        };

		// region add request to queue
		AppController.getInstance().addToRequestQueue(jsObjRequest, "authUserWithEmail_req");
		// endregion
	}

	/**
	 * Registers a new account. The names and both password fields go under the user key as
	 * firstname, lastname, password and password_confirmation, and the server decides whether the
	 * two passwords match. A successful reply is handled exactly like a login: the session is
	 * installed before the succeeded event is posted.
	 */
	public void createUserAccountWithEmail(String email, String firstName, String lastName, String password, String passwordConfirmation) {
		// region api path and request parameters
		final String url = String.format("%s%s", "https://www.partyhost.example/api/v2/", "session/signup");
		Log.d("requestURL", url);

		// Same nesting as the email login: every field lives inside the user object.
		JSONObject jsonRequest = new JSONObject();
		JSONObject userParams = new JSONObject();
		try {
			userParams.put("email", email);
			userParams.put("firstname", firstName);
			userParams.put("lastname", lastName);
			userParams.put("password", password);
			userParams.put("password_confirmation", passwordConfirmation);
			jsonRequest.put("user", userParams);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// endregion

		// region api request
		JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.POST, url, jsonRequest,
                response -> {
                    Log.d("createUserWithEmail_req", "Authentication response received");

                    // The sign-up reply is read by the same parser as a login reply, so both
                    // endpoints must return the same token-and-user shape.
                    PBAPIAuthenticationResponse authenticationResponse = PBAPIAuthenticationResponse.fromJSONObject(response);
                    processAuthenticationResponse(authenticationResponse);

                    PBAPINotificationEvent event = new PBAPINotificationEvent("com.pb.account_creation_succeeded", authenticationResponse, null);
                    EventBus.getDefault().post(event);
                }, error -> {
                    VolleyLog.d("createUserWithEmail_req", "Error: " + error.getMessage());
                    // The failure event carries the server's error body parsed as JSON. With no
                    // network response, no body, or a body that is not JSON, it carries an empty
                    // JSONObject instead, so the payload is never null.
                    NetworkResponse errorResponse = error.networkResponse;
                    JSONObject responseJSON = new JSONObject();
                    if (errorResponse != null && errorResponse.data != null) {
                        // Decodes with the platform default charset, which is UTF-8 on Android.
                        String errorData = new String(errorResponse.data);
                        try {
                            responseJSON = new JSONObject(errorData);
                        } catch (JSONException ignored) {

                        }
                    }

                    PBAPINotificationEvent event = new PBAPINotificationEvent("com.pb.account_creation_failed", responseJSON, null);
                    EventBus.getDefault().post(event);
                }) {
            // region http headers
            @Override
            public Map<String, String> getHeaders() {
                return PBAPI.this.customHTTPHeaders();
            }
            // endregion
        };

		// region add request to queue
		AppController.getInstance().addToRequestQueue(jsObjRequest, "createUserWithEmail_req");
		// endregion
	}
	// endregion

	// region authenticate or create user account with google
	public void authenticateUserWithGoogleToken(String accessToken) {
		// region api path and request parameters
		final String url = String.format("%s%s", "https://www.partyhost.example/api/v2/", "session/google");
		// Exchanges a Google access token for a session by posting {"access_token": token} to
		// session/google. createUserAccountWithGoogleToken sends the identical request and differs
		// only in the event names it posts. A caller therefore picks the method whose events its
		// screen listens for.
		Log.d("requestURL", url);


		// The token is the whole body; no user fields are sent with it.
		JSONObject jsonRequest = new JSONObject();
		try {
			jsonRequest.put("access_token", accessToken);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// endregion

		// region api request
		JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.POST, url, jsonRequest,
                response -> {
                    // The log and queue tags reuse the email-login name; only the posted event
                    // names identify this flow.
                    Log.d("authUserWithEmail_req", "Authentication response received");

                    PBAPIAuthenticationResponse authenticationResponse = PBAPIAuthenticationResponse.fromJSONObject(response);
                    processAuthenticationResponse(authenticationResponse);

                    PBAPINotificationEvent event = new PBAPINotificationEvent("com.pb.authentication_with_google_token_succeeded",
                            authenticationResponse, null);
                    EventBus.getDefault().post(event);
                }, error -> {
                    VolleyLog.d("authUserWithEmail_req", "Error: " + error.getMessage());
                    PBAPINotificationEvent event = new PBAPINotificationEvent("com.pb.authentication_with_google_token_failed", null, null);
                    EventBus.getDefault().post(event);
                }) {
            // region http headers
            @Override
            public Map<String, String> getHeaders() {
                return PBAPI.this.customHTTPHeaders();
            }
            // endregion
        };

		// region add request to queue
		AppController.getInstance().addToRequestQueue(jsObjRequest, "authUserWithEmail_req");
		// endregion
	}

	/**
	 * Same endpoint, body and session handling as authenticateUserWithGoogleToken. A success
	 * installs the session and posts the account-creation event names instead of the
	 * authentication ones.
	 */
	public void createUserAccountWithGoogleToken(String accessToken) {
		// region api path and request parameters
		final String url = String.format("%s%s", "https://www.partyhost.example/api/v2/", "session/google");
		Log.d("requestURL", url);

		JSONObject jsonRequest = new JSONObject();
		try {
			jsonRequest.put("access_token", accessToken);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// endregion

		// region api request
		JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.POST, url, jsonRequest,
                response -> {
                    Log.d("authUserWithEmail_req", "Authentication response received");

                    PBAPIAuthenticationResponse authenticationResponse = PBAPIAuthenticationResponse.fromJSONObject(response);
                    processAuthenticationResponse(authenticationResponse);

                    // These names use underscores after com.pb, unlike the dotted names of the
                    // Google sign-in method above, and subscribers must match them exactly.
                    PBAPINotificationEvent event = new PBAPINotificationEvent("com.pb_google_account_creation_succeeded", authenticationResponse, null);
                    EventBus.getDefault().post(event);
                }, error -> {
                    VolleyLog.d("authUserWithEmail_req", "Error: " + error.getMessage());
                    PBAPINotificationEvent event = new PBAPINotificationEvent("com.pb_google_account_creation_failed", null, null);
                    EventBus.getDefault().post(event);
                }) {
            // region http headers
            @Override
            public Map<String, String> getHeaders() {
                return PBAPI.this.customHTTPHeaders();
            }
            // endregion
        };
		// region add request to queue
		AppController.getInstance().addToRequestQueue(jsObjRequest, "authUserWithEmail_req");
		// endregion
	}
	// endregion

	// region authenticate or create user account with facebook
	public void authenticateUserWithFacebookToken(String accessToken) {
		// region api path and request parameters
		final String url = String.format("%s%s", "https://www.partyhost.example/api/v2/", "session/facebook");
		// Facebook counterpart of the Google flow: posts {"access_token": token} to
		// session/facebook, installs the session on success and posts the Facebook authentication
		// event names. A failure carries no payload.
		Log.d("requestURL", url);

		JSONObject jsonRequest = new JSONObject();
		try {
			jsonRequest.put("access_token", accessToken);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// endregion

		// region api request
		JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.POST, url, jsonRequest,
                response -> {
                    Log.d("authUserWithEmail_req", "Authentication response received");

                    PBAPIAuthenticationResponse authenticationResponse = PBAPIAuthenticationResponse.fromJSONObject(response);
                    processAuthenticationResponse(authenticationResponse);

                    PBAPINotificationEvent event = new PBAPINotificationEvent("com.pb.authentication_with_facebook_token_succeeded", authenticationResponse, null);
                    EventBus.getDefault().post(event);
                }, error -> {
                    VolleyLog.d("authUserWithEmail_req", "Error: " + error.getMessage());
                    PBAPINotificationEvent event = new PBAPINotificationEvent("com.pb.authentication_with_facebook_token_failed", null, null);
                    EventBus.getDefault().post(event);
                }) {
            // region http headers
            @Override
            public Map<String, String> getHeaders() {
                return PBAPI.this.customHTTPHeaders();
            }
            // endregion
        };

		// region add request to queue
		AppController.getInstance().addToRequestQueue(jsObjRequest, "authUserWithEmail_req");
		// endregion
	}

	/**
	 * Identical request to authenticateUserWithFacebookToken, including the shared log and queue
	 * tags; only the posted event names differ.
	 */
	public void createUserAccountWithFacebookToken(String accessToken) {
		// region api path and request parameters
		final String url = String.format("%s%s", "https://www.partyhost.example/api/v2/", "session/facebook");
		Log.d("requestURL", url);

		JSONObject jsonRequest = new JSONObject();
		try {
			jsonRequest.put("access_token", accessToken);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// endregion

		// region api request
		JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.POST, url, jsonRequest,
                response -> {
                    Log.d("authUserWithEmail_req", "Authentication response received");

                    PBAPIAuthenticationResponse authenticationResponse = PBAPIAuthenticationResponse.fromJSONObject(response);
                    processAuthenticationResponse(authenticationResponse);

                    PBAPINotificationEvent event = new PBAPINotificationEvent("com.pb_facebook_account_creation_succeeded", authenticationResponse, null);
                    EventBus.getDefault().post(event);
                }, error -> {
                    VolleyLog.d("authUserWithEmail_req", "Error: " + error.getMessage());
                    PBAPINotificationEvent event = new PBAPINotificationEvent("com.pb_facebook_account_creation_failed", null, null);
                    EventBus.getDefault().post(event);
                }) {
            // region http headers
            @Override
            public Map<String, String> getHeaders() {
                return PBAPI.this.customHTTPHeaders();
            }
            // endregion
        };
		// region add request to queue
		AppController.getInstance().addToRequestQueue(jsObjRequest, "authUserWithEmail_req");
		// endregion
	}
	// endregion

	// region create trial user
	public void createTrialUser() {
		// Starts a trial session by posting with no body. Unlike most requests here it does not
		// override getHeaders, so no Authorization header is sent even if a session already
		// exists. The reply goes through processAuthenticationResponse like any login.
		// isUserLoggedIn afterwards returns false when the returned user is marked trial.
		final String url = String.format("%s%s", "https://www.partyhost.example/api/v2/", "session/create_trial");
		Log.d("requestURL", url);

		// A null body means JsonObjectRequest sends the POST without content.
		JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.POST, url, null,
                response -> {
                    Log.d("createTrialUser_req", "Authentication response received");

                    // The trial reply is read by the same parser as a login, so a trial session
                    // gets a token and a user just as a full account does.
                    PBAPIAuthenticationResponse authenticationResponse = PBAPIAuthenticationResponse.fromJSONObject(response);
                    processAuthenticationResponse(authenticationResponse);

                    PBAPINotificationEvent event = new PBAPINotificationEvent("com.pb_trial_user_creation_succeeded", authenticationResponse, null);
                    EventBus.getDefault().post(event);
                }, error -> {
                    VolleyLog.d("createTrialUser_req", "Error: " + error.getMessage());
                    PBAPINotificationEvent event = new PBAPINotificationEvent("com.pb_trial_user_creation_failed", null, null);
                    EventBus.getDefault().post(event);
                });

		// region add request to queue
		AppController.getInstance().addToRequestQueue(jsObjRequest, "createTrialUser_req");
		// endregion
	}
	// endregion

	// region logout
	public void logout() {
		// Only drops the in-memory session. No request is sent, and the copy written by
		// saveSession is not touched here. Requests queued earlier that have not yet asked for
		// headers will go out without a token.
		this.session = null;
	}
	// endregion

	// region forgot password
	public void forgotPasswordForEmail(String email) {
		// Asks the server to start a password reset for an email, sent as {"email": ..}. No
		// Authorization header is attached, since this runs without a session. The reply is parsed
		// into a PBAPIForgotPasswordResponse for the succeeded event.
		final String url = String.format("%s%s", "https://www.partyhost.example/api/v2/", "session/forgot_password");
		Log.d("requestURL", url);

		JSONObject jsonRequest = new JSONObject();
		try {
			jsonRequest.put("email", email);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.POST, url, jsonRequest,
                response -> {
                    Log.d("forgotPassword_req", response.toString());

                    // The whole reply object is handed to the response parser, and the result
                    // becomes the event payload.
                    PBAPIForgotPasswordResponse forgotPasswordResponse = PBAPIForgotPasswordResponse.fromJSONObject(response);
                    PBAPINotificationEvent event = new PBAPINotificationEvent("com.pb_forgot_password_succeeded", forgotPasswordResponse, null);
                    EventBus.getDefault().post(event);
                }, error -> {
                    VolleyLog.d("forgotPassword_req", "Error: " + error.getMessage());
                    PBAPINotificationEvent event = new PBAPINotificationEvent("com.pb_forgot_password_failed", null, null);
                    EventBus.getDefault().post(event);
                });

		// region add request to queue
		AppController.getInstance().addToRequestQueue(jsObjRequest, "forgotPassword_req");
		// endregion
	}
	// endregion

	// region get current user
	public PBUser getCurrentUser() {

		// Null when there is no session; otherwise the user most recently stored by a login or by
		// getUser.
		if (this.session == null) return null;
		return this.session.currentUser;
	}
	// endregion

	// region is user logged in
	public boolean isUserLoggedIn() {
		// A trial session counts as not logged in. The result is true only when a session exists
		// and its current user is not a trial user.
		return this.session != null && !this.session.currentUser.trial;
	}
	// endregion

	// region verify token validity
	public void verifyTokenValidity() {
		// region api path
		final String url = String.format("%s%s", "https://www.partyhost.example/api/v2/", "session/check_validity");
		// Checks the stored token with a GET whose body is only logged, so a StringRequest is used
		// and no JSON parsing can fail. A success reply counts as valid. An error reply or a
		// network failure posts the failed event, and what to do with the session is left to the
		// subscriber.
		Log.d("requestURL", url);
		// endregion

		// region api request
		StringRequest strRequest = new StringRequest(Request.Method.GET, url,
                response -> {
                    Log.d("verifyToken_req", response);

                    PBAPINotificationEvent event = new PBAPINotificationEvent("com.pb_token_validation_succeeded", null, null);
                    // getUser only enqueues a refresh, so the succeeded event below is posted
                    // before the refreshed user arrives. Listeners that need fresh user data must
                    // wait for the get_user event.
                    PBAPI.this.getUser();
                    EventBus.getDefault().post(event);
                }, error -> {
                    VolleyLog.d("verifyToken_req", "Error: " + error.getMessage());
                    PBAPINotificationEvent event = new PBAPINotificationEvent("com.pb_token_validation_failed", null, null);
                    EventBus.getDefault().post(event);
                }) {
            // region http headers
            @Override
            public Map<String, String> getHeaders() {
                return PBAPI.this.customHTTPHeaders();
            }
            // endregion
        };

		// region add request to queue
		AppController.getInstance().addToRequestQueue(strRequest, "verifyToken_req");
		// endregion
	}
	// endregion

	// region get user membership info
	public void getUserMembershipInfo() {
		// region api path
		final String url = String.format("%s%s", "https://www.partyhost.example/api/v2/", "membership");
		// Fetches the user's membership with the session token and posts it parsed as a
		// PBMembership; a failure posts no payload.
		Log.d("requestURL", url);
		// endregion

		// region api request
		JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.GET, url, null,
                response -> {
                    Log.d("userMembership_req", response.toString());

                    // PBMembership.fromJSONObject receives the whole reply object, not a nested
                    // key.
                    PBMembership membership = PBMembership.fromJSONObject(response);
                    PBAPINotificationEvent event = new PBAPINotificationEvent("com.pb.membership_request_succeeded", membership, null);
                    EventBus.getDefault().post(event);
                }, error -> {
                    VolleyLog.d("userMembership_req", "Error: " + error.getMessage());
                    PBAPINotificationEvent event = new PBAPINotificationEvent("com.pb.membership_request_failed", null, null);
                    EventBus.getDefault().post(event);
                }) {
            // region http headers
            @Override
            public Map<String, String> getHeaders() {
                return PBAPI.this.customHTTPHeaders();
            }
            // endregion
        };
		AppController.getInstance().addToRequestQueue(jsObjRequest, "userMembership_req");
		// endregion
	}
	// endregion

	// region get contacts for user
	@SuppressWarnings("unused")
	public void getContactsForUser() {
		// region api path
		final String url = String.format("%s%s", "https://www.partyhost.example/api/v2/", "contacts");
		// Fetches the user's contacts as a JSON array and posts the PBContact list built from it;
		// the failed event carries nothing.
		Log.d("requestURL", url);
		// endregion

		// region api request
		JsonArrayRequest jsArrRequest = new JsonArrayRequest(Request.Method.GET, url, null,
                response -> {
                    Log.d("getUserContacts_req", response.toString());

                    // JsonArrayRequest guarantees the reply is a JSON array here; a reply shaped
                    // as an object goes to the error listener instead.
                    ArrayList<PBContact> contacts = PBContact.fromJSONArray(response);
                    PBAPINotificationEvent event = new PBAPINotificationEvent("com.pb.user_contacts_request_succeeded", contacts, null);
                    EventBus.getDefault().post(event);
                }, error -> {
                    VolleyLog.d("getUserContacts_req", "Error: " + error.getMessage());
                    PBAPINotificationEvent event = new PBAPINotificationEvent("com.pb.user_contacts_request_failed", null, null);
                    EventBus.getDefault().post(event);
                }) {
            // region http headers
            @Override
            public Map<String, String> getHeaders() {
                return PBAPI.this.customHTTPHeaders();
            }
            // endregion
        };
		AppController.getInstance().addToRequestQueue(jsArrRequest, "getUserContacts_req");
		// endregion
	}
	// endregion

	// region get dashboard items
	public void getDashboardItemsForUser() {
		// region api path
		final String url = String.format("%s%s", "https://www.partyhost.example/api/v2/", "dashboard_items");
		// Loads the user's dashboard items as a JSON array and posts them as PBDashboardItem
		// objects, with a longer first-attempt timeout than the default.
		Log.d("requestURL", url);
		// endregion

		// region api request
		JsonArrayRequest jsArrRequest = new JsonArrayRequest(Request.Method.GET, url, null,
                response -> {
                    Log.d("getDashboardItems_req", response.toString());

                    // The converted list, in the server's order, is the event payload.
                    ArrayList<PBDashboardItem> dashboardItems = PBDashboardItem.fromJSONArray(response);
                    PBAPINotificationEvent event = new PBAPINotificationEvent("com.pb.user_dashboard_items_request_succeeded", dashboardItems, null);
                    EventBus.getDefault().post(event);
                }, error -> {
                    VolleyLog.d("getDashboardItems_req", "Error: " + error.getMessage());
                    PBAPINotificationEvent event = new PBAPINotificationEvent("com.pb.user_dashboard_items_request_failed", null, null);
                    EventBus.getDefault().post(event);
                }) {
            // region http headers
            @Override
            public Map<String, String> getHeaders() {
                return PBAPI.this.customHTTPHeaders();
            }
            // endregion
        };
		// Raises the first-attempt timeout to 5000 ms while keeping Volley's default retry count
		// and backoff multiplier. With the library defaults of one retry and multiplier 1, a slow
		// reply gets a first try of 5000 ms and a retry of 5000 + 5000 × 1 = 10000 ms. Only after
		// both time out is the failure event posted.
		jsArrRequest.setRetryPolicy(new DefaultRetryPolicy(
				5000,
				DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
				DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
		));
		AppController.getInstance().addToRequestQueue(jsArrRequest, "getDashboardItems_req");
		// endregion
	}
	// endregion

    /**
     * Request methods for users, device registration and events, which build Volley requests
     * and post their results on the event bus.
     */

    /* User Endpoints */

    public void getUser() {
        // Fetches the current user, stores it through setCurrentUser, then posts it. The store
        // comes first so subscribers calling getCurrentUser see the new data. If the session was
        // cleared while the request was in flight, the user is still posted but is not stored.
        final String requestURL = String.format("%s%s", "https://www.partyplanner.example/api/v2/",
                "user");

        Log.d("requestURL", requestURL);

        JsonObjectRequest jor = new JsonObjectRequest(Request.Method.GET, requestURL, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d("getUser_req", response.toString());
                // Parsed from the whole reply object, the same shape that updateUser and
                // updateUserPassword receive back.
                PBUser u = PBUser.fromJSONObject(response);
                // Must stay before the post below, or subscribers would read the previous user
                // from the session.
                setCurrentUser(u);
                PBAPINotificationEvent event = new PBAPINotificationEvent("com.pb.get_user_request_succeeded", u,
                        null);
                EventBus.getDefault().post(event);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("getUser_req", "Error: " + error.getMessage());
                PBAPINotificationEvent event = new PBAPINotificationEvent("com.pb.get_user_request_failed", null, null);
                EventBus.getDefault().post(event);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                // Unqualified, this call resolves to the enclosing PBAPI's method, since the
                // Volley request class has no method of that name.
                return customHTTPHeaders();
            }
        };
        AppController.getInstance().addToRequestQueue(jor, "getUser_req");
    }

    /**
     * Saves the whole user with PUT, serialized by GsonInstance.user() and nested under the user
     * key. The reply is parsed and posted but, unlike getUser, not stored in the session. Callers
     * that want getCurrentUser updated must store it themselves or call getUser.
     */
    public void updateUser(PBUser user) {
        final String requestURL = String.format("%s%s", "https://www.partyplanner.example/api/v2/",
                "user");
        Log.d("requestURL", requestURL);
        JSONObject postBody = new JSONObject();
        JSONObject jsonUser = new JSONObject();
        // If the Gson output cannot be parsed, jsonUser keeps its empty default and the request
        // still goes out as {"user":{}}.
        String json = GsonInstance.user().toJson(user);
        try {
            jsonUser = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            // Separate try from the parse above, so a parse failure still lets the user key be
            // added.
            postBody.put("user", jsonUser);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest jor = new JsonObjectRequest(Request.Method.PUT, requestURL, postBody, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d("updateUser_req", response.toString());
                // The reply is read as a full user, so the server's version of every field reaches
                // subscribers.
                PBUser u = PBUser.fromJSONObject(response);
                PBAPINotificationEvent event = new PBAPINotificationEvent("com.pb.update_user_request_succeeded", u,
                        null);
                EventBus.getDefault().post(event);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("updateUser_req", "Error: " + error.getMessage());
                PBAPINotificationEvent event = new PBAPINotificationEvent("com.pb.update_user_request_failed", null,
                        null);
                EventBus.getDefault().post(event);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                return customHTTPHeaders();
            }
        };
        AppController.getInstance().addToRequestQueue(jor, "updateUser_req");
    }

    /**
     * Changes the password with PUT {"user":{"password":..,"password_confirmation":..}}, leaving
     * the match check to the server. The reply is parsed as a PBUser for the succeeded event.
     */
    public void updateUserPassword(String password, String passwordConfirmation) {
        final String requestURL = String.format("%s%s", "https://www.partyplanner.example/api/v2/",
                "user/password");
        Log.d("requestURL", requestURL);
        JSONObject postBody = new JSONObject();
        JSONObject jsonUser = new JSONObject();
        try {
            jsonUser.put("password", password);
            jsonUser.put("password_confirmation", passwordConfirmation);
            postBody.put("user", jsonUser);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest jor = new JsonObjectRequest(Request.Method.PUT, requestURL, postBody, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // Log and queue tags reuse the email-login name; the event names are the only
                // thing that identify this call.
                Log.d("authUserWithEmail_req", response.toString());
                PBUser u = PBUser.fromJSONObject(response);
                PBAPINotificationEvent event = new PBAPINotificationEvent("com.pb.update_user_password_request_succeeded",
                        u, null);
                EventBus.getDefault().post(event);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("authUserWithEmail_req", "Error: " + error.getMessage());
                PBAPINotificationEvent event = new PBAPINotificationEvent("com.pb.update_user_password_request_failed",
                        null, null);
                EventBus.getDefault().post(event);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                return customHTTPHeaders();
            }
        };
        AppController.getInstance().addToRequestQueue(jor, "authUserWithEmail_req");
    }

    /**
     * Registers a push token for this user, with platform_type fixed to gcm.
     * StringRequestWithPostBody posts a JSON body while handing the reply over as plain text,
     * which is only logged. Both events carry no payload.
     */
    public void registerDevice(String deviceToken) {
        final String requestURL = String.format("%s%s", "https://www.partyplanner.example/api/v2/", "user/register_device");
        Log.d("requestURL", requestURL);

        final String DEVICE_TOKEN_KEY = "device_token";
        final String PLATFORM_TYPE_KEY = "platform_type";

        JSONObject postBody = new JSONObject();
        try {
            postBody.put(DEVICE_TOKEN_KEY, deviceToken);
            // The platform value is a constant; only the token varies between calls.
            postBody.put(PLATFORM_TYPE_KEY, "gcm");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The token header comes from customHTTPHeaders, so registration is tied to whichever
        // session is current when the request runs.
        StringRequestWithPostBody sr = new StringRequestWithPostBody(Request.Method.POST, requestURL,
                postBody, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("registerDevice", response);
                PBAPINotificationEvent event = new PBAPINotificationEvent("com.pb_register_device_token_succeeded",
                        null, null);
                EventBus.getDefault().post(event);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("registerDevice", "Error: " + error.getMessage());
                PBAPINotificationEvent event = new PBAPINotificationEvent("com.pb_register_device_token_failed", null,
                        null);
                EventBus.getDefault().post(event);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                return customHTTPHeaders();
            }
        };
        AppController.getInstance().addToRequestQueue(sr, "registerDevice");
    }

    /**
     * Reverse of registerDevice: posts only the device_token, with no platform type, and reports
     * the outcome by event name alone.
     */
    public void unregisterDevice(String deviceToken) {
        final String requestURL = String.format("%s%s", "https://www.partyplanner.example/api/v2/", "user/unregister_device");
        Log.d("requestURL", requestURL);

        final String DEVICE_TOKEN_KEY = "device_token";

        JSONObject postBody = new JSONObject();
        try {
            // The token should be the one passed to registerDevice; nothing here checks that it
            // was ever registered.
            postBody.put(DEVICE_TOKEN_KEY, deviceToken);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        StringRequestWithPostBody sr = new StringRequestWithPostBody(Request.Method.POST, requestURL,
                postBody, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("unregisterDevice", response);
                PBAPINotificationEvent event = new PBAPINotificationEvent("com.pb_unregister_device_token_succeeded",
                        null, null);
                EventBus.getDefault().post(event);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("unregisterDevice", "Error: " + error.getMessage());
                PBAPINotificationEvent event = new PBAPINotificationEvent("com.pb_unregister_device_token_failed", null,
                        null);
                EventBus.getDefault().post(event);
            }
        }) {

            @Override
            public Map<String, String> getHeaders() {
                return customHTTPHeaders();
            }

        };
        AppController.getInstance().addToRequestQueue(sr, "unregisterDevice");
    }

    /* Events Endpoints */

    public void getEventsForUser() {
        // Loads the user's events from the events/past path and converts the array one element at
        // a time, keeping the server's order.
        final String requestURL = String.format("%s%s", "https://www.partyplanner.example/api/v2/",
                "events/past");

        Log.d("requestURL", requestURL);

        JsonArrayRequest jar = new JsonArrayRequest(Request.Method.GET, requestURL, null, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                Log.d("getEventsForUser_req", response.toString());
                // Sized to the array length up front. Each element goes through
                // JSONArrayUtil.getJSONObject and PBEvent's parser, adding one list entry per
                // array element.
                List<PBEvent> events = new ArrayList<>(response.length());
                for (int index = 0; index < response.length(); index++) {
                    // The loop variable is named event, which is why the bus message below is
                    // called notification.
                    PBEvent event = PBEvent.Companion.fromJSONObject(JSONArrayUtil.getJSONObject(index, response));
                    events.add(event);
                }
                PBAPINotificationEvent notification = new PBAPINotificationEvent("com.pb.user_events_request_succeeded",
                        events, null);
                EventBus.getDefault().post(notification);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("getEventsForUser_req", "Error: " + error.getMessage());
                PBAPINotificationEvent notification = new PBAPINotificationEvent("com.pb.user_events_request_failed",
                        null, null);
                EventBus.getDefault().post(notification);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                return customHTTPHeaders();
            }
        };
        AppController.getInstance().addToRequestQueue(jar, "getEventsForUser_req");
    }

    /**
     * Fetches one event by key, placing the key into the path as given, and posts the parsed
     * PBEvent.
     */
    public void getEvent(String key) {
        final String requestURL = String.format("%s%s", "https://www.partyplanner.example/api/v2/",
                String.format("events/%s", key));

        Log.d("requestURL", requestURL);

        JsonObjectRequest jor = new JsonObjectRequest(Request.Method.GET, requestURL, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d("getEvent_req", response.toString());
                // The whole reply object is one event; no wrapper key is expected.
                PBEvent event = PBEvent.Companion.fromJSONObject(response);
                PBAPINotificationEvent notification = new PBAPINotificationEvent("com.pb_event_request_succeeded",
                        event, null);
                EventBus.getDefault().post(notification);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("getEvent_req", "Error: " + error.getMessage());
                PBAPINotificationEvent notification = new PBAPINotificationEvent("com.pb_event_request_failed", null,
                        null);
                EventBus.getDefault().post(notification);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                return customHTTPHeaders();
            }
        };
        AppController.getInstance().addToRequestQueue(jor, "getEvent_req");
    }

    /**
     * Requests a new event from events/new, optionally narrowed by design package, template and
     * category ids sent as query parameters. Null or empty ids are left out of the query. The
     * reply is parsed into a PBEvent for the succeeded event.
     */
    public void newEvent(String categoryId, String packageId, String templateId) {
        final String requestURL = String.format("%s%s", "https://www.partyplanner.example/api/v2/",
                "events/new");
        Log.d("requestURL", requestURL);

        StringBuilder sb = new StringBuilder();
        sb.append(requestURL);

        if (packageId != null && !StringUtil.isNullOrEmpty(packageId)) {
            sb.append(String.format("?design_package_id=%s", packageId));
        }

        // The package id always opens the query with '?'. This parameter and the category one
        // begin with '?' when no query has started yet, and with '&' otherwise.
        if (templateId != null && !StringUtil.isNullOrEmpty(templateId)) {
            // Example: package null, template t2 and category c9 give
            // events/new?design_template_id=t2&design_category_id=c9. Package p1 and category c9
            // alone give events/new?design_package_id=p1&design_category_id=c9. All three empty
            // leave events/new with no query.
            sb.append(sb.indexOf("?") < 0 ? "?" : "&");
            sb.append(String.format("design_template_id=%s", templateId));
        }

        if (categoryId != null && !StringUtil.isNullOrEmpty(categoryId)) {
            sb.append(sb.indexOf("?") < 0 ? "?" : "&");
            sb.append(String.format("design_category_id=%s", categoryId));
        }

        // The ids are appended as given, without URL encoding.
        String url = sb.toString();

        JsonObjectRequest jor = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d("newEvent_req", response.toString());
                PBEvent event = PBEvent.Companion.fromJSONObject(response);
                PBAPINotificationEvent notification = new PBAPINotificationEvent("com.pb_new_event_request_succeeded",
                        event, null);
                EventBus.getDefault().post(notification);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("newEvent_req", "Error: " + error.getMessage());
                PBAPINotificationEvent notification = new PBAPINotificationEvent("com.pb_new_event_request_failed",
                        null, null);
                EventBus.getDefault().post(notification);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                return customHTTPHeaders();
            }
        };
        AppController.getInstance().addToRequestQueue(jor, "newEvent_req");
    }

    /**
     * Creates an event by posting it under the event key, after wrapping it in
     * PBEvent.ServerUpdateWrapper and serializing it with GsonInstance.event(). The reply is
     * parsed into the server's PBEvent, which is what the succeeded event carries, rather than the
     * object passed in.
     */
    public void createEvent(PBEvent objectToCreate) {
        final String requestURL = String.format("%s%s", "https://www.partyplanner.example/api/v2/",
                "events");
        Log.d("requestURL", requestURL);

        PBAnalytics analytics = PBAnalytics.getInstance();
        // Attaches the stored ad click id when analytics reports one as valid and it is non-empty.
        // It is written onto the caller's object, so that PBEvent keeps the gclid after this call.
        if (analytics.hasValidGCLID()) {
            String gclid = PBAnalytics.getInstance().retrieveGCLID();
            if (!StringUtil.isNullOrEmpty(gclid)) {
                objectToCreate.gclid = gclid;
            }
        }

        JSONObject postBody = new JSONObject();
        // The same wrapper and serializer are used by updateEvent, so both send the same field
        // set.
        PBEvent.ServerUpdateWrapper wrapper = new PBEvent.ServerUpdateWrapper(objectToCreate);
        String json = GsonInstance.event().toJson(wrapper);
        try {
            // If the serialized wrapper cannot be parsed, the body stays {} and the request is
            // still sent.
            postBody.put("event", new JSONObject(json));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, requestURL, postBody, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d("createEvent_req", response.toString());
                PBEvent event = PBEvent.Companion.fromJSONObject(response);
                PBAPINotificationEvent notification = new PBAPINotificationEvent("com.pb_create_event_request_succeeded",
                        event, null);
                EventBus.getDefault().post(notification);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("createEvent_req", "Error: " + error.getMessage());
                PBAPINotificationEvent notification = new PBAPINotificationEvent("com.pb_create_event_request_failed",
                        null, null);
                EventBus.getDefault().post(notification);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                return customHTTPHeaders();
            }
        };
        AppController.getInstance().addToRequestQueue(jsonObjectRequest, "createEvent_req");
    }

    /**
     * Loads an event's edit data from events/{key}/edit. Both editEvent overloads post the same
     * event names, so a subscriber cannot tell which one answered.
     */
    public void editEvent(String eventKey) {
        final String requestURL = String.format("%s%s", "https://www.partyplanner.example/api/v2/",
                String.format("events/%s/edit", eventKey));
        Log.d("requestURL", requestURL);

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, requestURL, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // Unlike most handlers here, the reply is not logged before parsing.
                PBEvent event = PBEvent.Companion.fromJSONObject(response);
                PBAPINotificationEvent notification = new PBAPINotificationEvent("com.pb_edit_event_request_succeeded",
                        event, null);
                EventBus.getDefault().post(notification);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("editEvent_req", "Error: " + error.getMessage());
                PBAPINotificationEvent notification = new PBAPINotificationEvent("com.pb_edit_event_request_failed",
                        null, null);
                EventBus.getDefault().post(notification);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                return customHTTPHeaders();
            }
        };
        AppController.getInstance().addToRequestQueue(jsonObjectRequest, "editEvent_req");
    }

    /**
     * Same as editEvent(eventKey), with design package, template and category ids appended exactly
     * as newEvent does.
     */
    public void editEvent(String eventId, String categoryId, String packageId, String templateId) {
        final String requestURL = String.format("%s%s", "https://www.partyplanner.example/api/v2/",
                String.format("events/%s/edit", eventId));
        Log.d("requestURL", requestURL);

        StringBuilder sb = new StringBuilder();
        sb.append(requestURL);

        if (packageId != null && !StringUtil.isNullOrEmpty(packageId)) {
            sb.append(String.format("?design_package_id=%s", packageId));
        }

        if (templateId != null && !StringUtil.isNullOrEmpty(templateId)) {
            // Example: eventId E1 with only template t2 and category c9 gives
            // events/E1/edit?design_template_id=t2&design_category_id=c9.
            sb.append(sb.indexOf("?") < 0 ? "?" : "&");
            sb.append(String.format("design_template_id=%s", templateId));
        }

        if (categoryId != null && !StringUtil.isNullOrEmpty(categoryId)) {
            sb.append(sb.indexOf("?") < 0 ? "?" : "&");
            sb.append(String.format("design_category_id=%s", categoryId));
        }

        String url = sb.toString();

        JsonObjectRequest jor = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                PBEvent event = PBEvent.Companion.fromJSONObject(response);
                PBAPINotificationEvent notification = new PBAPINotificationEvent("com.pb_edit_event_request_succeeded",
                        event, null);
                EventBus.getDefault().post(notification);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Log and queue tags reuse newEvent's name, while the posted events are the edit
                // ones.
                VolleyLog.d("newEvent_req", "Error: " + error.getMessage());
                PBAPINotificationEvent notification = new PBAPINotificationEvent("com.pb_edit_event_request_failed",
                        null, null);
                EventBus.getDefault().post(notification);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                return customHTTPHeaders();
            }
        };
        AppController.getInstance().addToRequestQueue(jor, "newEvent_req");
    }

    /**
     * Saves an event with PUT to events/{key}/, using the same wrapper and serializer as
     * createEvent. The object's key selects the event and must be set. The reply is parsed and
     * posted as the updated PBEvent.
     */
    public void updateEvent(PBEvent objectToUpdate) {
        // Serialized before the URL is built, so the body reflects the object as it is at this
        // moment, not when the request runs.
        PBEvent.ServerUpdateWrapper wrapper = new PBEvent.ServerUpdateWrapper(objectToUpdate);
        String json = GsonInstance.event().toJson(wrapper);
        // The path ends with a slash after the key.
        final String requestURL = String.format("%s%s", "https://www.partyplanner.example/api/v2/",
                String.format("events/%s/", objectToUpdate.key));
        Log.d("requestURL", requestURL);
        JSONObject postBody = new JSONObject();
        try {
            postBody.put("event", new JSONObject(json));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.PUT, requestURL, postBody, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d("updateEvent_req", response.toString());
                PBEvent event = PBEvent.Companion.fromJSONObject(response);
                PBAPINotificationEvent notification = new PBAPINotificationEvent("com.pb_update_event_request_succeeded",
                        event, null);
                EventBus.getDefault().post(notification);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("updateEvent_req", "Error: " + error.getMessage());
                PBAPINotificationEvent notification = new PBAPINotificationEvent("com.pb_update_event_request_failed",
                        null, null);
                EventBus.getDefault().post(notification);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                return customHTTPHeaders();
            }
        };
        AppController.getInstance().addToRequestQueue(jsonObjectRequest, "updateEvent_req");
    }

    /**
     * Duplicates an event under a new title. Only options turned off are sent, each as the string
     * false; an option left true is omitted, leaving the server's default. Example: sameGuestList
     * true, sameDesign false and samePotluck true send {"title":..,"same_design":"false"}.
     */
    public void copyEvent(String eventKey, String title, Boolean sameGuestList, Boolean sameDesign, Boolean samePotluck) {
        final String requestURL = String.format("%s%s", "https://www.partyplanner.example/api/v2/",
                String.format("events/%s/copy", eventKey));
        Log.d("requestURL", requestURL);

        JSONObject postBody = new JSONObject();
        try {
            postBody.put("title", title);
            // The Boolean arguments are unboxed here, so each must be non-null.
            if (!sameGuestList) {
                postBody.put("same_guest_list", "false");
            }
            if (!sameDesign) {
                postBody.put("same_design", "false");
            }
            if (!samePotluck) {
                postBody.put("same_potluck", "false");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonObjectRequest jor = new JsonObjectRequest(Request.Method.POST, requestURL, postBody, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d("copyEvent_req", response.toString());
                PBEvent event = PBEvent.Companion.fromJSONObject(response);
                PBAPINotificationEvent notification = new PBAPINotificationEvent("com.pb_copy_event_request_succeeded",
                        event, null);
                EventBus.getDefault().post(notification);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("copyEvent_req", "Error: " + error.getMessage());
                PBAPINotificationEvent notification = new PBAPINotificationEvent("com.pb_copy_event_request_failed",
                        null, null);
                EventBus.getDefault().post(notification);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                return customHTTPHeaders();
            }
        };
        AppController.getInstance().addToRequestQueue(jor, "copyEvent_req");
    }

    /**
     * Deletes an event and posts the PBEvent parsed from the reply. Because a JsonObjectRequest is
     * used, an empty reply body fails JSON parsing and posts the failed event instead.
     */
    public void deleteEvent(String eventKey) {
        final String requestURL = String.format("%s%s", "https://www.partyplanner.example/api/v2/",
                String.format("events/%s", eventKey));
        Log.d("requestURL", requestURL);

        JsonObjectRequest jor = new JsonObjectRequest(Request.Method.DELETE, requestURL, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d("deleteEvent_req", response.toString());
                // The deleted event as the server returns it is the payload, so subscribers can
                // identify which one went away.
                PBEvent event = PBEvent.Companion.fromJSONObject(response);
                PBAPINotificationEvent notification = new PBAPINotificationEvent("com.pb_delete_event_request_succeeded",
                        event, null);
                EventBus.getDefault().post(notification);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("deleteEvent_req", "Error: " + error.getMessage());
                PBAPINotificationEvent notification = new PBAPINotificationEvent("com.pb_delete_event_request_failed",
                        null, null);
                EventBus.getDefault().post(notification);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                return customHTTPHeaders();
            }
        };
        AppController.getInstance().addToRequestQueue(jor, "deleteEvent_req");
    }

    /**
     * Cancels an event with a body-less POST to events/{key}/cancel and posts the event as
     * returned.
     */
    public void cancelEvent(String eventKey) {
        final String requestURL = String.format("%s%s", "https://www.partyplanner.example/api/v2/",
                String.format("events/%s/cancel", eventKey));
        Log.d("requestURL", requestURL);

        // A null body means no content is sent; the action is identified by the path alone.
        JsonObjectRequest jor = new JsonObjectRequest(Request.Method.POST, requestURL, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d("cancelEvent_req", response.toString());
                PBEvent event = PBEvent.Companion.fromJSONObject(response);
                PBAPINotificationEvent notification = new PBAPINotificationEvent("com.pb_cancel_event_request_succeeded",
                        event, null);
                EventBus.getDefault().post(notification);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("cancelEvent_req", "Error: " + error.getMessage());
                PBAPINotificationEvent notification = new PBAPINotificationEvent("com.pb_cancel_event_request_failed",
                        null, null);
                EventBus.getDefault().post(notification);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                return customHTTPHeaders();
            }
        };
        AppController.getInstance().addToRequestQueue(jor, "cancelEvent_req");
    }


    /**
     * Calls publish_share for the event, identifying the client as a phone on android, and posts
     * the PBEvent parsed from the reply.
     */
    public void shareEvent(String eventKey) {
        String url = String.format("%s%s", "https://www.eventhost.example/api/v2/", String.format("events/%s/publish_share", eventKey));
        Log.d("requestURL", url);

        JSONObject postObject = new JSONObject();
        try {
            // The device and platform values are fixed for every call.
            postObject.put("device", "phone");
            postObject.put("platform", "android");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonObjectRequest eventsReq = new JsonObjectRequest(Request.Method.POST, url, postObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d("shareEvent_req", response.toString());

                        // The reply is a whole event, so subscribers get its state after
                        // publishing.
                        PBEvent event = PBEvent.Companion.fromJSONObject(response);

                        PBAPINotificationEvent pbapnEvent = new PBAPINotificationEvent("com.pb_share_event_request_succeeded", event, null);
                        EventBus.getDefault().post(pbapnEvent);
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("shareEvent_req", "Error: " + error.getMessage());

                PBAPINotificationEvent pbapnEvent = new PBAPINotificationEvent("com.pb_share_event_request_failed", null, null);
                EventBus.getDefault().post(pbapnEvent);
            }
        }) {

            @Override
            public Map<String, String> getHeaders() {
                return customHTTPHeaders();
            }

        };

        // add request to queue
        AppController.getInstance().addToRequestQueue(eventsReq, "shareEvent_req");
    }

    /**
     * Sends a cancellation message through the event's send_message path, with a subject derived
     * from the title. The groups value picks the audience: yes when selectionGuests is true,
     * otherwise all.
     */
    public void sendCancellationMessageForEvent(PBEvent event, String msg, Boolean selectionGuests) {
        String url = String.format("%s%s", "https://www.eventhost.example/api/v2/", String.format("events/%s/send_message", event.key));
        Log.d("requestURL", url);

        // Example: a title of Picnic gives the subject Picnic is cancelled; an empty or null title
        // falls back to Cancelled.
        String subject = "Cancelled";
        if (!StringUtil.isNullOrEmpty(event.title)) {
            subject = event.title + " is cancelled";
        }

        // Resulting body: {"event":{"message_subject":..,"message_body":..},"groups":"yes" or
        // "all"}.
        JSONObject postObject = new JSONObject();

        JSONObject eventObj = new JSONObject();
        try {
            eventObj.put("message_subject", subject);
            eventObj.put("message_body", msg);

            postObject.put("event", eventObj);

            List<String> inviteKeys = new ArrayList<>();
            // selectionGuests is unboxed here, so it must be non-null.
            if(selectionGuests) {
                postObject.put("groups","yes");
            } else {
                postObject.put("groups","all");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonObjectRequest eventsReq = new JsonObjectRequest(Request.Method.POST, url, postObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d("sendCancellationMessageForEvent_req", response.toString());

                        // The same parser as sendMessagesForEventInviteOrGroups is used, so both
                        // paths return the same response type under different event names.
                        PBAPISendMessageResponse pbapiSendMessageResponse = PBAPISendMessageResponse.fromJSONObject(response);

                        PBAPINotificationEvent pbapnEvent = new PBAPINotificationEvent("com.pb_send_cancellation_message_succeeded", pbapiSendMessageResponse, null);
                        EventBus.getDefault().post(pbapnEvent);
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("sendCancellationMessageForEvent_req", "Error: " + error.getMessage());

                PBAPINotificationEvent pbapnEvent = new PBAPINotificationEvent("com.pb_send_cancellation_message_failed", null, null);
                EventBus.getDefault().post(pbapnEvent);
            }
        }) {

            @Override
            public Map<String, String> getHeaders() {
                return customHTTPHeaders();
            }

        };

        // add request to queue
        AppController.getInstance().addToRequestQueue(eventsReq, "sendCancellationMessageForEvent_req");
    }

    /**
     * Triggers delivery of the event's invitations. Success carries the parsed
     * PBAPISendInvitationsResponse. Failure forwards the server's error body as a JSONObject,
     * empty when there is none or it is not JSON, so the payload is never null.
     */
    public void sendInvitationsForEvent(String eventKey) {
        String url = String.format("%s%s", "https://www.eventhost.example/api/v2/", String.format("events/%s/send_invitations", eventKey));
        Log.d("requestURL", url);

        JSONObject postObject = new JSONObject();
        try {
            postObject.put("device", "phone");
            postObject.put("platform", "android");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonObjectRequest eventsReq = new JsonObjectRequest(Request.Method.POST, url, postObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d("sendInvitationsForEvent_req", response.toString());

                        PBAPISendInvitationsResponse pbapiSendInvitationsResponse = PBAPISendInvitationsResponse.fromJSONObject(response);

                        PBAPINotificationEvent pbapnEvent = new PBAPINotificationEvent("com.pb.send_invitations_succeeded", pbapiSendInvitationsResponse, null);
                        EventBus.getDefault().post(pbapnEvent);
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("sendInvitationsForEvent_req", "Error: " + error.getMessage());

                // Only the body is forwarded; the HTTP status is not put on the event.
                NetworkResponse response = error.networkResponse;
                // pass the server's error body on, if it is JSON
                JSONObject json = new JSONObject();
                if (response != null && response.data != null) {
                    String errorString = new String(response.data);
                    try {
                        json = new JSONObject(errorString);
                    } catch (JSONException e) {
                    }
                }

                PBAPINotificationEvent pbapnEvent = new PBAPINotificationEvent("com.pb_send_invitations_failed", json, null);
                EventBus.getDefault().post(pbapnEvent);
            }
        }) {

            @Override
            public Map<String, String> getHeaders() {
                return customHTTPHeaders();
            }

        };

        // add request to queue
        eventsReq.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1f));
        // The policy set just above passes a zero timeout to the HTTP stack, which
        // HttpURLConnection reads as no limit, and allows one retry. The multiplier of 1 keeps the
        // retry timeout at 0 + 0 × 1 = 0.
        AppController.getInstance().addToRequestQueue(eventsReq, "sendInvitationsForEvent_req");
    }

    /**
     * Sends a message to a single invite by wrapping its key in a one-element list for the shared
     * helper.
     */
    public void sendMessageForEvent(String eventKey, String messageSubject, String messageBody, String invitekey) {
        sendMessagesForEventInviteOrGroups(eventKey, PBSendMessageRequest.createForInvites(messageSubject, messageBody, Collections.singletonList(invitekey)));
    }

    /**
     * Sends a message to the given guest groups through the shared helper; the group keys pass
     * through unchanged.
     */
    public void sendMessagesForEvent(String eventKey, String messageSubject, String messageBody, List<String> groups) {
        sendMessagesForEventInviteOrGroups(eventKey, PBSendMessageRequest.createForGroups(messageSubject, messageBody, groups));
    }

    /**
     * Serializes the request with the standard Gson instance and posts it to the event's
     * send_message path. Unlike most methods here, a serialization failure returns before anything
     * is queued and no event is posted, so a waiting caller hears nothing.
     */
    private void sendMessagesForEventInviteOrGroups(String eventKey, PBSendMessageRequest requestBody) {
        // The base is a format argument in front of the path, so one format pass yields base +
        // events/{key}/send_message.
        String url = String.format("%s" + "events/%s/send_message", "https://www.eventhost.example/api/v2/", eventKey);
        Log.d("requestURL", url);

        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(GsonInstance.standard().toJson(requestBody, PBSendMessageRequest.class));
        } catch (JSONException exception) {
            exception.printStackTrace();
            // Returning here skips both the request and any event.
            return;
        }

        JsonObjectRequest eventsReq = new JsonObjectRequest(Request.Method.POST, url, jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d("sendMessagesForEvent", response.toString());

                        PBAPISendMessageResponse pbapiSendMessageResponse = PBAPISendMessageResponse.fromJSONObject(response);

                        // Both send helpers post this same pair of names whether the message went
                        // to one invite or to groups.
                        PBAPINotificationEvent pbapnEvent = new PBAPINotificationEvent("com.pb_send_message_request_succeeded", pbapiSendMessageResponse, null);
                        EventBus.getDefault().post(pbapnEvent);
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("sendMessagesForEvent", "Error: " + error.getMessage());

                PBAPINotificationEvent pbapnEvent = new PBAPINotificationEvent("com.pb_send_message_request_failed", null, null);
                EventBus.getDefault().post(pbapnEvent);
            }
        }) {

            @Override
            public Map<String, String> getHeaders() {
                return customHTTPHeaders();
            }

        };

        // add request to queue
        AppController.getInstance().addToRequestQueue(eventsReq, "sendMessagesForEvent");
    }

    public void resendInviteForEvent(String eventKey, String invitekey) {
        resendSingleOrGroupInvitesForEvent(eventKey, invitekey, null);
    }

    public void resendInvitationsForEvent(String eventKey, List<String> groupKeys) {
        resendSingleOrGroupInvitesForEvent(eventKey, null, groupKeys);
    }

    /**
     * Resends invitations for one invite, a set of groups, or both, adding each list only when its
     * argument is non-null. Example: inviteKey i7 alone gives {"invite_keys":["i7"]}; groupKeys
     * [a, b] alone gives {"groups":["a","b"]}; two nulls send {}.
     */
    private void resendSingleOrGroupInvitesForEvent(String eventKey, String inviteKey, List<String> groupKeys) {
        String url = String.format("%s" + "events/%s/resend", "https://www.eventhost.example/api/v2/", eventKey);
        Log.d("requestURL", url);

        JSONObject postObject = new JSONObject();
        try {
            // The single key is still sent as an array, the same shape a list of keys would take.
            if (inviteKey != null) {
                postObject.put("invite_keys", new JSONArray(new String[]{inviteKey}));
            }
            if (groupKeys != null) {
                postObject.put("groups", new JSONArray(groupKeys));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Both public wrappers funnel into this one request, so they share event names and cannot
        // be told apart by subscribers.
        JsonObjectRequest eventsReq = new JsonObjectRequest(Request.Method.POST, url, postObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d("resendInviteForEvent", response.toString());

                        PBAPIResendInvitationsResponse pbapiResendInvitationsResponse = PBAPIResendInvitationsResponse.fromJSONObject(response);

                        PBAPINotificationEvent pbapnEvent = new PBAPINotificationEvent("com.pb_resend_invitation_request_succeeded", pbapiResendInvitationsResponse, null);
                        EventBus.getDefault().post(pbapnEvent);
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("resendInviteForEvent", "Error: " + error.getMessage());

                PBAPINotificationEvent pbapnEvent = new PBAPINotificationEvent("com.pb_resend_invitation_request_failed", null, null);
                EventBus.getDefault().post(pbapnEvent);
            }
        }) {

            @Override
            public Map<String, String> getHeaders() {
                return customHTTPHeaders();
            }

        };

        // add request to queue
        AppController.getInstance().addToRequestQueue(eventsReq, "resendInviteForEvent");
    }

    /**
     * Asks whether the event's design has finished rendering and posts the parsed status. Each
     * call is one request; this method does not repeat itself.
     */
    public void checkDesignRenderStatusForEvent(String eventKey) {
        String url = String.format("%s%s", "https://www.eventhost.example/api/v2/", String.format("events/%s/check_design_status", eventKey));
        Log.d("requestURL", url);

        JsonObjectRequest eventsReq = new JsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d("checkDesignRenderStatus", response.toString());

                        // The status object is the payload; no event key is attached, so a
                        // subscriber tracking one event at a time can use it directly.
                        PBAPIDesignRenderStatusResponse designRenderStatusResponse = PBAPIDesignRenderStatusResponse.fromJSONObject(response);

                        PBAPINotificationEvent pbapnEvent = new PBAPINotificationEvent("com.pb_check_design_render_status_succeeded", designRenderStatusResponse, null);
                        EventBus.getDefault().post(pbapnEvent);
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("checkDesignRenderStatus", "Error: " + error.getMessage());

                PBAPINotificationEvent pbapnEvent = new PBAPINotificationEvent("com.pb_check_design_render_status_failed", null, null);
                EventBus.getDefault().post(pbapnEvent);
            }
        }) {

            @Override
            public Map<String, String> getHeaders() {
                return customHTTPHeaders();
            }

        };

        // add request to queue
        AppController.getInstance().addToRequestQueue(eventsReq, "checkDesignRenderStatus");
    }

    /**
     * Loads the event's message-board comments as an array and posts them as PBMessage objects.
     */
    public void getMessageBoardCommentsForEvent(String eventKey) {
        String url = String.format("%s%s", "https://www.eventhost.example/api/v2/", String.format("events/%s/message_board_comments", eventKey));
        Log.d("requestURL", url);

        JsonArrayRequest eventsReq = new JsonArrayRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        Log.d("getMessageBoardComments", response.toString());
                        // The list keeps the reply's order.
                        ArrayList<PBMessage> messages = PBMessage.fromJSONArray(response);

                        PBAPINotificationEvent pbapnEvent = new PBAPINotificationEvent("com.pb_message_board_request_succeeded", messages, null);
                        EventBus.getDefault().post(pbapnEvent);
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("getMessageBoardComments", "Error: " + error.getMessage());

                PBAPINotificationEvent pbapnEvent = new PBAPINotificationEvent("com.pb_message_board_request_failed", null, null);
                EventBus.getDefault().post(pbapnEvent);
            }
        }) {

            @Override
            public Map<String, String> getHeaders() {
                return customHTTPHeaders();
            }

        };

        // add request to queue
        AppController.getInstance().addToRequestQueue(eventsReq, "getMessageBoardComments");
    }

    /**
     * Deletes one comment. The path uses %d for message.id, so the id must be an integer type or
     * String.format throws before any request is made.
     */
    public void deleteMessageBoardCommentForEvent(PBEvent event, final PBMessage message) {
        // Example: key E1 and id 15 give events/E1/message_board_comments/15.
        String url = String.format("%s%s", "https://www.eventhost.example/api/v2/", String.format("events/%s/message_board_comments/%d", event.key, message.id));
        Log.d("requestURL", url);

        JsonObjectRequest req = new JsonObjectRequest(Request.Method.DELETE, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d("deleteMessageBoardComment", response.toString());

                        // Both events carry message.id as metadata, so a subscriber can match the
                        // reply to the row it removed even without a payload.
                        PBAPINotificationEvent pbapnEvent = new PBAPINotificationEvent("com.pb_message_board_delete_succeeded", null, message.id);
                        EventBus.getDefault().post(pbapnEvent);
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("deleteMessageBoardComment", "Error: " + error.getMessage());

                PBAPINotificationEvent pbapnEvent = new PBAPINotificationEvent("com.pb_message_board_delete_failed", null, message.id);
                EventBus.getDefault().post(pbapnEvent);
            }
        }) {

            @Override
            public Map<String, String> getHeaders() {
                return customHTTPHeaders();
            }

        };

        // add request to queue
        AppController.getInstance().addToRequestQueue(req, "deleteMessageBoardComment");
    }

    /**
     * Posts a comment as {"comment":{"guest":name,"comment":message}} and posts the created
     * PBMessage parsed from the reply.
     */
    public void createMessageBoardCommentforEvent(PBEvent event, String name, String message) {
        String url = String.format("%s%s", "https://www.eventhost.example/api/v2/", String.format("events/%s/message_board_comments", event.key));
        Log.d("requestURL", url);

        JSONObject postObject = new JSONObject();
        JSONObject commentObj = new JSONObject();

        try {
            commentObj.put("guest", name);
            commentObj.put("comment", message);

            postObject.put("comment", commentObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonObjectRequest req = new JsonObjectRequest(Request.Method.POST, url, postObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d("createMessageBoardComment", response.toString());

                        // This local shadows the String parameter of the same name inside the
                        // listener.
                        PBMessage message = PBMessage.fromJSONObject(response);

                        PBAPINotificationEvent pbapnEvent = new PBAPINotificationEvent("com.pb_message_board_create_succeeded", message, null);
                        EventBus.getDefault().post(pbapnEvent);
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("createMessageBoardComment", "Error: " + error.getMessage());

                PBAPINotificationEvent pbapnEvent = new PBAPINotificationEvent("com.pb_message_board_create_failed", null, null);
                EventBus.getDefault().post(pbapnEvent);
            }
        }) {

            @Override
            public Map<String, String> getHeaders() {
                return customHTTPHeaders();
            }

        };

        // add request to queue
        AppController.getInstance().addToRequestQueue(req, "createMessageBoardComment");
    }

    //---------
    //  Seasonality API

    public void getSeasonalityforSpotName(String spotName) {
        // Fetches seasonality data for a named spot, placing the name in the path as given, and
        // posts it parsed into PBSeasonality.
        String url = String.format("%s%s", "https://www.eventhost.example/api/v2/", String.format("seasonality/%s", spotName));
        Log.d("requestURL", url);

        JsonObjectRequest eventsReq = new JsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d("seasonality", response.toString());

                        // The whole reply object is one seasonality record.
                        PBSeasonality seasonality = PBSeasonality.fromJSONObject(response);

                        PBAPINotificationEvent pbapnEvent = new PBAPINotificationEvent("com.pb_seasonality_succeeded", seasonality, null);
                        EventBus.getDefault().post(pbapnEvent);
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("seasonality", "Error: " + error.getMessage());

                PBAPINotificationEvent pbapnEvent = new PBAPINotificationEvent("com.pb_seasonality_failed", null, null);
                EventBus.getDefault().post(pbapnEvent);
            }
        }) {

            @Override
            public Map<String, String> getHeaders() {
                return customHTTPHeaders();
            }

        };

        // add request to queue
        AppController.getInstance().addToRequestQueue(eventsReq, "seasonality");
    }

    //------
    // Event Settings API

    public void getSettingsForEvent(String eventKey) {
        // Fetches the event's settings and posts them parsed through PBEventSettings' companion
        // parser.
        String url = String.format("%s%s", "https://www.eventhost.example/api/v2/", String.format("events/%s/settings", eventKey));
        Log.d("requestURL", url);

        JsonObjectRequest eventsReq = new JsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d("getSettingsForEvent", response.toString());

                        // The same parser reads the reply of updateSettingsForEvent, so both
                        // events carry the same type.
                        PBEventSettings settings = PBEventSettings.Companion.fromJSONObject(response);

                        PBAPINotificationEvent pbapnEvent = new PBAPINotificationEvent("com.pb_event_settings_succeeded", settings, null);
                        EventBus.getDefault().post(pbapnEvent);
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("getSettingsForEvent", "Error: " + error.getMessage());

                PBAPINotificationEvent pbapnEvent = new PBAPINotificationEvent("com.pb_event_settings_failed", null, null);
                EventBus.getDefault().post(pbapnEvent);
            }
        }) {

            @Override
            public Map<String, String> getHeaders() {
                return customHTTPHeaders();
            }

        };

        // add request to queue
        AppController.getInstance().addToRequestQueue(eventsReq, "getSettingsForEvent");
    }

    /**
     * Saves event settings with PUT, nested under the event key and serialized by
     * GsonInstance.serializedNulls instead of the standard serializer. A serialization failure
     * returns before queuing and posts no event.
     */
    public void updateSettingsForEvent(String eventKey, PBEventSettings settings) {
        String url = String.format("%s%s", "https://www.eventhost.example/api/v2/", String.format("events/%s/settings", eventKey));

        JSONObject postObject = new JSONObject();
        try {
            // Parsing the Gson output back into a JSONObject is what can throw here; on failure
            // the method stops.
            JSONObject settingsObj = new JSONObject(GsonInstance.serializedNulls().toJson(settings));
            postObject.put("event", settingsObj);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }

        // Logged only after the body builds, so an aborted call logs no URL.
        Log.d("requestURL", url);

        JsonObjectRequest settingsReq = new JsonObjectRequest(Request.Method.PUT, url, postObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d("updateSettingsForEvent", response.toString());

                        PBEventSettings settings = PBEventSettings.Companion.fromJSONObject(response);

                        PBAPINotificationEvent pbapnEvent = new PBAPINotificationEvent("com.pb_event_settings_update_succeeded", settings, null);
                        EventBus.getDefault().post(pbapnEvent);
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("updateSettingsForEvent", "Error: " + error.getMessage());

                PBAPINotificationEvent pbapnEvent = new PBAPINotificationEvent("com.pb_event_settings_update_failed", null, null);
                EventBus.getDefault().post(pbapnEvent);
            }
        }) {

            @Override
            public Map<String, String> getHeaders() {
                return customHTTPHeaders();
            }

        };

        // add request to queue
        AppController.getInstance().addToRequestQueue(settingsReq, "updateSettingsForEvent");
    }

    /**
     * Fetches the event's gift registries and maps the reply onto PBEventRegistry with
     * GsonInstance.empty(). The reply's field names must therefore match that class's Gson
     * mapping.
     */
    public void getGiftRegistries(String eventKey) {
        String url = String.format("%s%s", "https://www.eventhost.example/api/v2/", String.format("events/%s/settings/gift_registries", eventKey));
        Log.d("requestURL", url);

        JsonObjectRequest registriesReq = new JsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d("getGiftRegistries", response.toString());

                        // The TypeToken names a non-generic type, so it resolves to the same Type
                        // as PBEventRegistry.class.
                        PBEventRegistry registries = GsonInstance.empty().fromJson(response.toString(), new TypeToken<PBEventRegistry>(){}.getType());

                        PBAPINotificationEvent pbapnEvent = new PBAPINotificationEvent("com.pb_get_gift_registries_succeeded", registries, null);
                        EventBus.getDefault().post(pbapnEvent);
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("getGiftRegistries", "Error: " + error.getMessage());

                PBAPINotificationEvent pbapnEvent = new PBAPINotificationEvent("com.pb_get_gift_registries_failed", null, null);
                EventBus.getDefault().post(pbapnEvent);
            }
        }) {

            @Override
            public Map<String, String> getHeaders() {
                return customHTTPHeaders();
            }

        };

        // add request to queue
        AppController.getInstance().addToRequestQueue(registriesReq, "getGiftRegistries");
    }


    //************** Gift Registry Methods ******************/

    public void createGiftRegistry(final String eventId, PBGiftRegistry registry) {
        // Adds a registry: serialized by standard Gson under gift_registry and POSTed. The reply
        // is parsed as a PBEventRegistry, and that object is what the succeeded event carries. On
        // a serialization error nothing is queued and no event is posted.
        String endPoint = String.format("events/%s/settings/gift_registries", eventId);
        String urlString = String.format("%s%s", "https://www.gartetro.com/api/v2/", endPoint);

        JSONObject jsonBody = new JSONObject();

        try {
            // Serialized with the standard instance, while replies are read with
            // GsonInstance.empty(), so the two mappings must agree on field names.
            JSONObject registryJSONObject = new JSONObject(GsonInstance.standard().toJson(registry));
            jsonBody.put("gift_registry", registryJSONObject);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }

        Log.d("requestURL", urlString);

        JsonObjectRequest jsObjRequest = new JsonObjectRequest (Request.Method.POST, urlString,  jsonBody,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d("createGiftRegistry", response.toString());
                        // A new TypeToken subclass is created on every reply; it only supplies the
                        // target type.
                        PBEventRegistry eventRegistry = GsonInstance.empty().fromJson(response.toString(), new TypeToken<PBEventRegistry>(){}.getType());
                        PBAPINotificationEvent requestEvent = new PBAPINotificationEvent("com.pb_create_gift_registry_succeeded", eventRegistry, null);
                        EventBus.getDefault().post(requestEvent);
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("createGiftRegistry", "Error: " + error.getMessage());

                PBAPINotificationEvent requestEvent = new PBAPINotificationEvent("com.pb_create_gift_registry_failed", null, null);
                EventBus.getDefault().post(requestEvent);
            }
        })
        {
            @Override
            public Map<String, String> getHeaders() {
                return customHTTPHeaders();
            }
        };

        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(jsObjRequest, "createGiftRegistry");
    }

    /**
     * Deletes one registry, chosen by registry.getId() in the path. Both events carry eventId as
     * metadata, and success also carries the PBGiftRegistry parsed from the reply.
     */
    public void destroyGiftRegistry(final String eventId, PBGiftRegistry registry) {
        String endPoint = String.format("events/%s/settings/gift_registries/%s", eventId, registry.getId());
        String urlString = String.format("%s%s", "https://www.gartetro.com/api/v2/", endPoint);


        Log.d("requestURL", urlString);

        JsonObjectRequest jsObjRequest = new JsonObjectRequest (Request.Method.DELETE, urlString,  null,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d("destroyGiftRegistry", response.toString());
                        PBGiftRegistry registry = GsonInstance.empty().fromJson(response.toString(), new TypeToken<PBGiftRegistry>(){}.getType());
                        // eventId is captured from the method's final parameter so the listener
                        // can report which event changed.
                        PBAPINotificationEvent requestEvent = new PBAPINotificationEvent("com.pb_destroy_gift_registry_succeeded", registry, eventId);
                        EventBus.getDefault().post(requestEvent);
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("destroyGiftRegistry", "Error: " + error.getMessage());

                PBAPINotificationEvent requestEvent = new PBAPINotificationEvent("com.pb_destroy_gift_registry_failed", null, eventId);
                EventBus.getDefault().post(requestEvent);
            }
        })
        {
            @Override
            public Map<String, String> getHeaders() {
                return customHTTPHeaders();
            }
        };

        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(jsObjRequest, "destroyGiftRegistry");
    }


    /**
     * Removes every registry through the destroy_all path. The reply is only logged, and both
     * events carry just eventId.
     */
    public void destroyAllGiftRegistries(final String eventId) {
        String endPoint = String.format("events/%s/settings/gift_registries/destroy_all", eventId);
        String urlString = String.format("%s%s", "https://www.gartetro.com/api/v2/", endPoint);


        Log.d("requestURL", urlString);

        JsonObjectRequest jsObjRequest = new JsonObjectRequest (Request.Method.DELETE, urlString,  null,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d("destroyAllGiftRegistries", response.toString());
                        // No payload: subscribers must clear their own copy of the registries on
                        // this name.
                        PBAPINotificationEvent requestEvent = new PBAPINotificationEvent("com.pb_destroy_all_gift_registries_succeeded", null, eventId);
                        EventBus.getDefault().post(requestEvent);
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("destroyAllGiftRegistries", "Error: " + error.getMessage());
                PBAPINotificationEvent requestEvent = new PBAPINotificationEvent("com.pb_destroy_all_gift_registries_failed", null, eventId);
                EventBus.getDefault().post(requestEvent);
            }
        })
        {
            @Override
            public Map<String, String> getHeaders() {
                return customHTTPHeaders();
            }
        };

        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(jsObjRequest, "destroyAllGiftRegistries");
    }


    //********* CO-HOST METHODS ********************/
    public void getCoHostsForEvent(final String eventId) {
        // Fetches the event's co-hosts and maps the reply onto PBEventCoHosts with
        // GsonInstance.empty().
        String endPoint = String.format("events/%s/settings/co_hosts", eventId);
        String urlString = String.format("%s%s", "https://www.gartetro.com/api/v2/", endPoint);

        Log.d("requestURL", urlString);

        JsonObjectRequest jsObjRequest = new JsonObjectRequest (Request.Method.GET, urlString,  null,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d("getCoHostsForEvent", response.toString());
                        // The TypeToken resolves to PBEventCoHosts itself, since the type has no
                        // generic parameters.
                        PBEventCoHosts eventCoHosts = GsonInstance.empty().fromJson(response.toString(), new TypeToken<PBEventCoHosts>(){}.getType());
                        PBAPINotificationEvent requestEvent = new PBAPINotificationEvent("com.pb_get_cohosts_request_succeeded", eventCoHosts, null);
                        EventBus.getDefault().post(requestEvent);
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("getCoHostsForEvent", "Error: " + error.getMessage());

                PBAPINotificationEvent requestEvent = new PBAPINotificationEvent("com.pb_get_cohosts_request_failed", null, null);
                EventBus.getDefault().post(requestEvent);
            }
        })
        {
            @Override
            public Map<String, String> getHeaders() {
                return customHTTPHeaders();
            }
        };

        AppController.getInstance().addToRequestQueue(jsObjRequest, "getCoHostsForEvent");
    }

    /**
     * Adds a co-host by POSTing it, serialized with standard Gson, under the co_host key, then
     * posts the PBCoHost parsed from the reply. A serialization error returns with nothing queued.
     */
    public void createCoHost(final String eventId, PBCoHost coHost) {
        String endPoint = String.format("events/%s/settings/co_hosts", eventId);
        String urlString = String.format("%s%s", "https://www.gartetro.com/api/v2/", endPoint);

        JSONObject jsonBody = new JSONObject();

        try {
            JSONObject registryJSONObject = new JSONObject(GsonInstance.standard().toJson(coHost));
            jsonBody.put("co_host", registryJSONObject);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }

        Log.d("requestURL", urlString);

        JsonObjectRequest jsObjRequest = new JsonObjectRequest (Request.Method.POST, urlString,  jsonBody,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d("createCoHost", response.toString());
                        // The returned co-host replaces the one passed in as payload, so
                        // subscribers get server-assigned fields.
                        PBCoHost coHost = GsonInstance.empty().fromJson(response.toString(), new TypeToken<PBCoHost>(){}.getType());
                        PBAPINotificationEvent requestEvent = new PBAPINotificationEvent("com.pb_create_cohost_request_succeeded", coHost, null);
                        EventBus.getDefault().post(requestEvent);
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("createCoHost", "Error: " + error.getMessage());

                PBAPINotificationEvent requestEvent = new PBAPINotificationEvent("com.pb_create_cohost_request_failed", null, null);
                EventBus.getDefault().post(requestEvent);
            }
        })
        {
            @Override
            public Map<String, String> getHeaders() {
                return customHTTPHeaders();
            }
        };

        AppController.getInstance().addToRequestQueue(jsObjRequest, "createCoHost");
    }
    /**
     * Deletes one co-host, with the type in a query string after the id. id.toString() is called,
     * so coHost.id must be non-null. Example: event E1, id 42 and type t give
     * events/E1/settings/co_hosts/42/?type=t.
     */
    public void deleteCoHost(final String eventId, PBCoHost coHost) {
        String endPoint = String.format("events/%s/settings/co_hosts/%s/?type=%s", eventId, coHost.id.toString(), coHost.type);
        String urlString = String.format("%s%s", "https://www.gartetro.com/api/v2/", endPoint);


        Log.d("requestURL", urlString);

        JsonObjectRequest jsObjRequest = new JsonObjectRequest (Request.Method.DELETE, urlString,  null,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d("deleteCoHost", response.toString());
                        PBCoHost coHost = GsonInstance.empty().fromJson(response.toString(), new TypeToken<PBCoHost>(){}.getType());
                        // Success carries the removed co-host and eventId; failure carries eventId
                        // only.
                        PBAPINotificationEvent requestEvent = new PBAPINotificationEvent("com.pb_delete_cohost_request_succeeded", coHost, eventId);
                        EventBus.getDefault().post(requestEvent);
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("deleteCoHost", "Error: " + error.getMessage());

                PBAPINotificationEvent requestEvent = new PBAPINotificationEvent("com.pb_delete_cohost_request_failed", null, eventId);
                EventBus.getDefault().post(requestEvent);
            }
        })
        {
            @Override
            public Map<String, String> getHeaders() {
                return customHTTPHeaders();
            }
        };

        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(jsObjRequest, "deleteCoHost");
    }
    /**
     * Removes all co-hosts through destroy_all. The reply is only logged, and both events carry
     * eventId alone.
     */
    public void deleteAllCoHosts(final String eventId) {
        String endPoint = String.format("events/%s/settings/co_hosts/destroy_all", eventId);
        String urlString = String.format("%s%s", "https://www.gartetro.com/api/v2/", endPoint);


        Log.d("requestURL", urlString);

        JsonObjectRequest jsObjRequest = new JsonObjectRequest (Request.Method.DELETE, urlString,  null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d("deleteAllCoHosts", response.toString());
                        PBAPINotificationEvent requestEvent = new PBAPINotificationEvent("com.pb_delete_all_cohosts_request_succeeded", null, eventId);
                        EventBus.getDefault().post(requestEvent);
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("deleteAllCoHosts", "Error: " + error.getMessage());
                PBAPINotificationEvent requestEvent = new PBAPINotificationEvent("com.pb_delete_all_cohosts_request_failed", null, eventId);
                EventBus.getDefault().post(requestEvent);
            }
        })
        {
            @Override
            public Map<String, String> getHeaders() {
                return customHTTPHeaders();
            }
        };

        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(jsObjRequest, "deleteAllCoHosts");
    }

    //// ********* EVENT FUND METHODS ********************//

    public void getEventFund(final String eventId) {
        // Fetches the event's fund settings and parses them with PBEventFund's companion parser
        // rather than Gson.
        String endPoint = String.format("events/%s/settings/fund", eventId);
        String urlString = String.format("%s%s", "https://www.gartetro.com/api/v2/", endPoint);

        Log.d("requestURL", urlString);

        JsonObjectRequest jsObjRequest = new JsonObjectRequest (Request.Method.GET, urlString,  null,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d("getEventFund", response.toString());
                        // create and update read their replies with this same parser, so all three
                        // events carry a PBEventFund.
                        PBEventFund eventFund = PBEventFund.Companion.fromJSONObject(response);
                        PBAPINotificationEvent requestEvent = new PBAPINotificationEvent("com.pb_get_event_fund_request_succeeded",
                                eventFund, null);
                        EventBus.getDefault().post(requestEvent);
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("getEventFund", "Error: " + error.getMessage());

                PBAPINotificationEvent requestEvent = new PBAPINotificationEvent("com.pb_get_event_fund_request_failed", null, null);
                EventBus.getDefault().post(requestEvent);
            }
        })
        {
            @Override
            public Map<String, String> getHeaders() {
                return customHTTPHeaders();
            }
        };

        AppController.getInstance().addToRequestQueue(jsObjRequest, "getEventFund");
    }

    /**
     * Creates the fund with POST. The body is serialized by standard Gson under event_fund, while
     * the reply is read by PBEventFund's own parser, so both must agree on field names.
     */
    public void createEventFund(final String eventId, PBEventFund eventFund) {
        String endPoint = String.format("events/%s/settings/fund", eventId);
        String urlString = String.format("%s%s", "https://www.gartetro.com/api/v2/", endPoint);

        JSONObject jsonBody = new JSONObject();

        try {
            JSONObject registryJSONObject = new JSONObject(GsonInstance.standard().toJson(eventFund));
            jsonBody.put("event_fund", registryJSONObject);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }

        Log.d("requestURL", urlString);

        JsonObjectRequest jsObjRequest = new JsonObjectRequest (Request.Method.POST, urlString,  jsonBody,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d("createEventFund", response.toString());
                        // The parsed fund, not the argument, becomes the payload.
                        PBEventFund eventFund = PBEventFund.Companion.fromJSONObject(response);
                        PBAPINotificationEvent requestEvent = new PBAPINotificationEvent("com.pb_create_event_fund_request_succeeded",
                                eventFund, null);
                        EventBus.getDefault().post(requestEvent);
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("createEventFund", "Error: " + error.getMessage());

                PBAPINotificationEvent requestEvent = new PBAPINotificationEvent("com.pb_create_event_fund_request_failed", null, null);
                EventBus.getDefault().post(requestEvent);
            }
        })
        {
            @Override
            public Map<String, String> getHeaders() {
                return customHTTPHeaders();
            }
        };

        AppController.getInstance().addToRequestQueue(jsObjRequest, "createEventFund");
    }


    /**
     * Same body, path and parsing as createEventFund; it differs only in using PUT and in its
     * event names.
     */
    public void updateEventFund(final String eventId, PBEventFund eventFund) {
        String endPoint = String.format("events/%s/settings/fund", eventId);
        String urlString = String.format("%s%s", "https://www.gartetro.com/api/v2/", endPoint);

        JSONObject jsonBody = new JSONObject();

        try {
            JSONObject registryJSONObject = new JSONObject(GsonInstance.standard().toJson(eventFund));
            jsonBody.put("event_fund", registryJSONObject);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }

        Log.d("requestURL", urlString);

        JsonObjectRequest jsObjRequest = new JsonObjectRequest (Request.Method.PUT, urlString,  jsonBody,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d("updateEventFund", response.toString());
                        PBEventFund eventFund = PBEventFund.Companion.fromJSONObject(response);
                        PBAPINotificationEvent requestEvent = new PBAPINotificationEvent("com.pb_update_event_fund_request_succeeded",
                                eventFund, null);
                        EventBus.getDefault().post(requestEvent);
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("updateEventFund", "Error: " + error.getMessage());

                PBAPINotificationEvent requestEvent = new PBAPINotificationEvent("com.pb_update_event_fund_request_failed", null, null);
                EventBus.getDefault().post(requestEvent);
            }
        })
        {
            @Override
            public Map<String, String> getHeaders() {
                return customHTTPHeaders();
            }
        };

        AppController.getInstance().addToRequestQueue(jsObjRequest, "updateEventFund");
    }

    //******** POLL QUESTION METHODS *****************************//

    public void getPollQuestionsForEvent(final String eventId) {
        // Fetches poll questions without results. getPollQuestionsWithResultsForEvent posts the
        // same event names, so a subscriber cannot tell the two replies apart by name.
        String endPoint = String.format("events/%s/settings/poll_questions", eventId);
        String urlString = String.format("%s%s", "https://www.gartetro.com/api/v2/", endPoint);

        Log.d("requestURL", urlString);

        JsonObjectRequest jsObjRequest = new JsonObjectRequest (Request.Method.GET, urlString,  null,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d("getPollQuestionForEvent", response.toString());
                        // Mapped wholesale onto PBEventPolls by GsonInstance.empty().
                        PBEventPolls eventPolls = GsonInstance.empty().fromJson(response.toString(), new TypeToken<PBEventPolls>(){}.getType());
                        PBAPINotificationEvent requestEvent = new PBAPINotificationEvent("com.pb_get_poll_questions_request_succeeded", eventPolls, null);
                        EventBus.getDefault().post(requestEvent);
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("getPollQuestionForEvent", "Error: " + error.getMessage());

                PBAPINotificationEvent requestEvent = new PBAPINotificationEvent("com.pb_get_poll_questions_request_failed", null, null);
                EventBus.getDefault().post(requestEvent);
            }
        })
        {
            @Override
            public Map<String, String> getHeaders() {
                return customHTTPHeaders();
            }
        };

        AppController.getInstance().addToRequestQueue(jsObjRequest, "getPollQuestionForEvent");
    }

    /**
     * Adds results=true to the query; otherwise identical to getPollQuestionsForEvent, including
     * its log tag, queue tag and event names.
     */
    public void getPollQuestionsWithResultsForEvent(final String eventId) {
        String endPoint = String.format("events/%s/settings/poll_questions?results=true", eventId);
        String urlString = String.format("%s%s", "https://www.gartetro.com/api/v2/", endPoint);

        Log.d("requestURL", urlString);

        JsonObjectRequest jsObjRequest = new JsonObjectRequest (Request.Method.GET, urlString,  null,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d("getPollQuestionForEvent", response.toString());
                        PBEventPolls eventPolls = GsonInstance.empty().fromJson(response.toString(), new TypeToken<PBEventPolls>(){}.getType());
                        PBAPINotificationEvent requestEvent = new PBAPINotificationEvent("com.pb_get_poll_questions_request_succeeded", eventPolls, null);
                        EventBus.getDefault().post(requestEvent);
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("getPollQuestionForEvent", "Error: " + error.getMessage());

                PBAPINotificationEvent requestEvent = new PBAPINotificationEvent("com.pb_get_poll_questions_request_failed", null, null);
                EventBus.getDefault().post(requestEvent);
            }
        })
        {
            @Override
            public Map<String, String> getHeaders() {
                return customHTTPHeaders();
            }
        };

        AppController.getInstance().addToRequestQueue(jsObjRequest, "getPollQuestionForEvent");
    }

    /**
     * Posts one question under poll_question, serialized with standard Gson. Both events carry
     * eventId as metadata, and success also carries the PBPollQuestion parsed from the reply. A
     * serialization error returns with nothing queued.
     */
    public void createPollQuestion(final String eventId, PBPollQuestion pollQuestion) {
        String endPoint = String.format("events/%s/settings/poll_questions", eventId);
        String urlString = String.format("%s%s", "https://www.gartetro.com/api/v2/", endPoint);

        JSONObject jsonBody = new JSONObject();

        try {
            JSONObject registryJSONObject = new JSONObject(GsonInstance.standard().toJson(pollQuestion));
            jsonBody.put("poll_question", registryJSONObject);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }

        Log.d("requestURL", urlString);

        JsonObjectRequest jsObjRequest = new JsonObjectRequest (Request.Method.POST, urlString,  jsonBody,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d("createPollQuestion", response.toString());
                        PBPollQuestion question = GsonInstance.empty().fromJson(response.toString(), new TypeToken<PBPollQuestion>(){}.getType());
                        // The question in the payload is the server's copy.
                        PBAPINotificationEvent requestEvent = new PBAPINotificationEvent("com.pb_create_poll_question_request_succeeded", question, eventId);
                        EventBus.getDefault().post(requestEvent);
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("createPollQuestion", "Error: " + error.getMessage());

                PBAPINotificationEvent requestEvent = new PBAPINotificationEvent("com.pb_create_poll_question_request_failed", null, eventId);
                EventBus.getDefault().post(requestEvent);
            }
        })
        {
            @Override
            public Map<String, String> getHeaders() {
                return customHTTPHeaders();
            }
        };

        AppController.getInstance().addToRequestQueue(jsObjRequest, "createPollQuestion");
    }

    /**
     * Deletes one question chosen by getId in the path and posts the question parsed from the
     * reply; both events carry eventId.
     */
    public void deletePollQuestion(final String eventId, PBPollQuestion pollQuestion) {
        String endPoint = String.format("events/%s/settings/poll_questions/%s", eventId, pollQuestion.getId());
        String urlString = String.format("%s%s", "https://www.gartetro.com/api/v2/", endPoint);


        Log.d("requestURL", urlString);

        JsonObjectRequest jsObjRequest = new JsonObjectRequest (Request.Method.DELETE, urlString, null,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d("deletePollQuestion", response.toString());
                        PBPollQuestion question = GsonInstance.empty().fromJson(response.toString(), new TypeToken<PBPollQuestion>(){}.getType());
                        PBAPINotificationEvent requestEvent = new PBAPINotificationEvent("com.pb_delete_poll_question_request_succeeded", question, eventId);
                        EventBus.getDefault().post(requestEvent);
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("deletePollQuestion", "Error: " + error.getMessage());

                PBAPINotificationEvent requestEvent = new PBAPINotificationEvent("com.pb_delete_poll_question_request_failed", null, eventId);
                EventBus.getDefault().post(requestEvent);
            }
        })
        {
            @Override
            public Map<String, String> getHeaders() {
                return customHTTPHeaders();
            }
        };

        AppController.getInstance().addToRequestQueue(jsObjRequest, "deletePollQuestion");
    }


    /**
     * Clears all poll questions through destroy_all. The reply is only logged, and both events
     * carry only eventKey.
     */
    public void deleteAllPollQuestions(final String eventKey) {
        String relativeURL = String.format("events/%s/settings/poll_questions/destroy_all", eventKey);
        String requestURL = String.format("%s%s", "https://www.partyapp.example/api/v2/", relativeURL);
        Log.d("requestURL", requestURL);

        JsonObjectRequest jsonObjRequest = new JsonObjectRequest(Request.Method.DELETE,
                requestURL, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d("deleteAllPollQuestions", response.toString());

                PBAPINotificationEvent roomUpdatedEvent = new PBAPINotificationEvent("com.pb_delete_all_poll_questions_succeeded", null, eventKey);
                EventBus.getDefault().post(roomUpdatedEvent);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("deleteAllPollQuestions", "Error: " + error.getMessage());
                PBAPINotificationEvent roomUpdatedEvent = new PBAPINotificationEvent("com.pb_delete_all_poll_questions_failed", null, eventKey);
                EventBus.getDefault().post(roomUpdatedEvent);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                return customHTTPHeaders();
            }
        };

        AppController.getInstance().addToRequestQueue(jsonObjRequest, "deleteAllPollQuestions");
    }

    /**
     * Turns the potluck on for an event with a body-less POST to the settings path. Only the event
     * name and eventKey report the outcome.
     */
    public void createPotluck(final String eventKey) {
        String relativeURL = String.format("events/%s/settings/potluck", eventKey);
        String requestURL = String.format("%s%s", "https://www.partyapp.example/api/v2/", relativeURL);
        Log.d("requestURL", requestURL);

        JsonObjectRequest jsonObjRequest = new JsonObjectRequest(Request.Method.POST,
                requestURL, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d("createPotluck", response.toString());

                // No potluck object is returned to subscribers; showPotluckItems loads it.
                PBAPINotificationEvent addMessageEvent = new PBAPINotificationEvent("com.pb_event_settings_create_potluck_succeeded", null, eventKey);
                EventBus.getDefault().post(addMessageEvent);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("createPotluck", "Error: " + error.getMessage());

                PBAPINotificationEvent addMessageEvent = new PBAPINotificationEvent("com.pb_event_settings_create_potluck_failed", null, eventKey);
                EventBus.getDefault().post(addMessageEvent);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                return customHTTPHeaders();
            }
        };

        AppController.getInstance().addToRequestQueue(jsonObjRequest, "createPotluck");
    }

    /**
     * Turns the potluck off with DELETE on the same settings path createPotluck posts to,
     * reporting only by event name and eventKey.
     */
    public void removePotluck(final String eventKey) {
        String relativeURL = String.format("events/%s/settings/potluck", eventKey);
        String requestURL = String.format("%s%s", "https://www.partyapp.example/api/v2/", relativeURL);
        Log.d("requestURL", requestURL);

        JsonObjectRequest jsonObjRequest = new JsonObjectRequest(Request.Method.DELETE,
                requestURL, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d("removePotluck", response.toString());

                PBAPINotificationEvent addMessageEvent = new PBAPINotificationEvent("com.pb_event_settings_remove_potluck_succeeded", null, eventKey);
                EventBus.getDefault().post(addMessageEvent);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("removePotluck", "Error: " + error.getMessage());

                PBAPINotificationEvent addMessageEvent = new PBAPINotificationEvent("com.pb_event_settings_remove_potluck_failed", null, eventKey);
                EventBus.getDefault().post(addMessageEvent);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                return customHTTPHeaders();
            }
        };

        AppController.getInstance().addToRequestQueue(jsonObjRequest, "removePotluck");
    }

    /**
     * Loads the potluck from events/{key}/potluck, a different path from the settings one. The
     * reply is mapped onto PBPotluck with standard Gson. The succeeded event carries no metadata,
     * unlike most potluck writes.
     */
    public void showPotluckItems(final String eventKey) {
        String relativeURL = String.format("events/%s/potluck", eventKey);
        String requestURL = String.format("%s%s", "https://www.partyapp.example/api/v2/", relativeURL);
        Log.d("requestURL", requestURL);

        JsonObjectRequest jsonObjRequest = new JsonObjectRequest(Request.Method.GET,
                requestURL, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d("showPotluckItems", response.toString());

                Gson gson = GsonInstance.standard();
                // Class-based fromJson is enough here because PBPotluck is not generic.
                PBPotluck success = gson.fromJson(response.toString(), PBPotluck.class);

                PBAPINotificationEvent addMessageEvent = new PBAPINotificationEvent("com.pb_show_potluck_success", success, null);
                EventBus.getDefault().post(addMessageEvent);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("showPotluckItems", "Error: " + error.getMessage());

                PBAPINotificationEvent addMessageEvent = new PBAPINotificationEvent("com.pb_show_potluck_failure", null, null);
                EventBus.getDefault().post(addMessageEvent);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                return customHTTPHeaders();
            }
        };

        AppController.getInstance().addToRequestQueue(jsonObjRequest, "showPotluckItems");
    }

    /**
     * Adds a category. A null title leaves the key out, sending {"potluck_category":{}}. The
     * created category, parsed from the reply, is posted with eventKey as metadata.
     */
    public void createPotluckCategory(final String eventKey, String title) {
        String relativeURL = String.format("events/%s/potluck/categories", eventKey);
        String requestURL = String.format("%s%s", "https://www.partyapp.example/api/v2/", relativeURL);
        Log.d("requestURL", requestURL);
        JSONObject payload = new JSONObject();
        try {
            JSONObject innerObj = new JSONObject();
            // The null check keeps the title key out of the body entirely.
            if (title != null) {
                innerObj.put("title", title);
            }
            payload.put("potluck_category", innerObj);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        JsonObjectRequest jsonObjRequest = new JsonObjectRequest(Request.Method.POST,
                requestURL, payload, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d("createPotluckCategory", response.toString());

                Gson gson = GsonInstance.standard();
                PBPotluckCategory newCategory = gson.fromJson(response.toString(), PBPotluckCategory.class);

                PBAPINotificationEvent addMessageEvent = new PBAPINotificationEvent("com.pb_create_potluck_category_success", newCategory, eventKey);
                EventBus.getDefault().post(addMessageEvent);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("createPotluckCategory", "Error: " + error.getMessage());

                PBAPINotificationEvent addMessageEvent = new PBAPINotificationEvent("com.pb_create_potluck_category_failure", null, eventKey);
                EventBus.getDefault().post(addMessageEvent);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                return customHTTPHeaders();
            }
        };

        AppController.getInstance().addToRequestQueue(jsonObjRequest, "createPotluckCategory");
    }

    /**
     * Deletes a category and posts the category the server returns; neither event carries
     * metadata.
     */
    public void removePotluckCategory(final String eventKey, String categoryKey) {
        String relativeURL = String.format("events/%s/potluck/categories/%s", eventKey, categoryKey);
        String requestURL = String.format("%s%s", "https://www.partyapp.example/api/v2/", relativeURL);
        Log.d("requestURL", requestURL);

        JsonObjectRequest jsonObjRequest = new JsonObjectRequest(Request.Method.DELETE,
                requestURL, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d("removePotluckCategory", response.toString());

                Gson gson = GsonInstance.standard();
                PBPotluckCategory updatedCategory = gson.fromJson(response.toString(), PBPotluckCategory.class);

                PBAPINotificationEvent addMessageEvent = new PBAPINotificationEvent("com.pb_delete_potluck_category_success", updatedCategory, null);
                EventBus.getDefault().post(addMessageEvent);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("removePotluckCategory", "Error: " + error.getMessage());

                PBAPINotificationEvent addMessageEvent = new PBAPINotificationEvent("com.pb_delete_potluck_category_failure", null, null);
                EventBus.getDefault().post(addMessageEvent);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                return customHTTPHeaders();
            }
        };

        AppController.getInstance().addToRequestQueue(jsonObjRequest, "removePotluckCategory");
    }

    /**
     * Adds items to a category, sending quantity as num when given and an empty object otherwise.
     * The reply is turned into a list through PBPotluckItem.fromJsonList, and both events carry
     * categoryKey.
     */
    public void createPotluckItem(final String eventKey, final String categoryKey, final Integer quantity) {
        String relativeURL = String.format("events/%s/potluck/categories/%s/items", eventKey, categoryKey);
        String requestURL = String.format("%s%s", "https://www.partyapp.example/api/v2/", relativeURL);
        Log.d("requestURL", requestURL);
        JSONObject payload = new JSONObject();
        // A serialization error inside this branch returns with nothing queued; a null quantity
        // never reaches it.
        if (quantity != null) {
            try {
                payload.put("num", quantity);
            } catch (JSONException e) {
                e.printStackTrace();
                return;
            }
        }

        JsonObjectRequest jsonObjRequest = new JsonObjectRequest(Request.Method.POST,
                requestURL, payload, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d("createPotluckItem", response.toString());
                // The list form allows one request to report several created items.
                List<PBPotluckItem> potluckItems = PBPotluckItem.fromJsonList(response);

                PBAPINotificationEvent addMessageEvent = new PBAPINotificationEvent("com.pb_create_potluck_item_success", potluckItems, categoryKey);
                EventBus.getDefault().post(addMessageEvent);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("createPotluckItem", "Error: " + error.getMessage());

                PBAPINotificationEvent addMessageEvent = new PBAPINotificationEvent("com.pb_create_potluck_item_failure", null, categoryKey);
                EventBus.getDefault().post(addMessageEvent);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                return customHTTPHeaders();
            }
        };

        AppController.getInstance().addToRequestQueue(jsonObjRequest, "createPotluckItem");
    }

    /**
     * Updates one item with PATCH, using the item's own toJsonObject output, with getId selecting
     * the item in the path. Success posts the item parsed from the reply; failure posts the
     * server's error text when it can be read.
     */
    public void updatePotluckItem(final String eventKey, final String categoryKey, final PBPotluckItem updatedObject) {
        String relativeURL = String.format("events/%s/potluck/categories/%s/items/%s", eventKey, categoryKey, updatedObject.getId());
        String requestURL = String.format("%s%s", "https://www.partyapp.example/api/v2/", relativeURL);
        Log.d("requestURL", requestURL);
        // The body comes from the model itself rather than Gson, so toJsonObject decides which
        // fields are sent.
        JSONObject payload = updatedObject.toJsonObject();

        // PATCH is used here, while the other updates in this class use PUT.
        JsonObjectRequest jsonObjRequest = new JsonObjectRequest(Request.Method.PATCH,
                requestURL, payload, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d("updatePotluckItem", response.toString());

                Gson gson = GsonInstance.standard();
                PBPotluckItem updatedPotluckItem = gson.fromJson(response.toString(), PBPotluckItem.class);

                PBAPINotificationEvent addMessageEvent = new PBAPINotificationEvent("com.pb_update_potluck_item_success", updatedPotluckItem, categoryKey);
                EventBus.getDefault().post(addMessageEvent);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("updatePotluckItem", "Error: " + error.getMessage());

                // The server's error message, if the response body carries one
                String errorMessage = null;
                try {
                    if (error.networkResponse != null && error.networkResponse.data != null) {
                        String responseBody = new String(error.networkResponse.data, "utf-8");
                        JSONObject data = new JSONObject(responseBody);
                        // getString throws when the key is missing, leaving errorMessage null; so
                        // the failure payload is a String or null.
                        errorMessage = data.getString("error");
                    }
                } catch (JSONException e) {
                } catch (UnsupportedEncodingException encodingError) {
                }

                // categoryKey rides along on both outcomes so the subscriber knows which category
                // to refresh.
                PBAPINotificationEvent addMessageEvent = new PBAPINotificationEvent("com.pb_update_potluck_item_failure", errorMessage, categoryKey);
                EventBus.getDefault().post(addMessageEvent);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                return customHTTPHeaders();
            }
        };

        AppController.getInstance().addToRequestQueue(jsonObjRequest, "updatePotluckItem");
    }

    /**
     * Deletes an item and posts the PBPotluckItem parsed from the reply. Unlike create and update,
     * neither event carries categoryKey.
     */
    public void deletePotluckItem(final String eventKey, String categoryKey, String itemKey) {
        String relativeURL = String.format("events/%s/potluck/categories/%s/items/%s", eventKey, categoryKey, itemKey);
        String requestURL = String.format("%s%s", "https://www.partyapp.example/api/v2/", relativeURL);
        Log.d("requestURL", requestURL);

        JsonObjectRequest jsonObjRequest = new JsonObjectRequest(Request.Method.DELETE,
                requestURL, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d("deletePotluckItem", response.toString());

                Gson gson = GsonInstance.standard();
                PBPotluckItem updatedPotluckItem = gson.fromJson(response.toString(), PBPotluckItem.class);

                PBAPINotificationEvent addMessageEvent = new PBAPINotificationEvent("com.pb_delete_potluck_item_success", updatedPotluckItem, null);
                EventBus.getDefault().post(addMessageEvent);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("deletePotluckItem", "Error: " + error.getMessage());

                PBAPINotificationEvent addMessageEvent = new PBAPINotificationEvent("com.pb_delete_potluck_item_failure", null, null);
                EventBus.getDefault().post(addMessageEvent);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                return customHTTPHeaders();
            }
        };

        AppController.getInstance().addToRequestQueue(jsonObjRequest, "deletePotluckItem");
    }

    /**
     * Saves the potluck's message and whether guests can add items, with PUT. Log and queue tags
     * reuse createPotluck's name, while the event names are the update ones.
     */
    public void updatePotluck(String message, Boolean guestsCanAddItems, final String eventKey) {
        String relativeURL = String.format("events/%s/potluck", eventKey);
        String requestURL = String.format("%s%s", "https://www.partyapp.example/api/v2/", relativeURL);
        Log.d("requestURL", requestURL);
        JSONObject payload = new JSONObject();
        try {
            JSONObject innerObj = new JSONObject();
            // org.json drops a key whose value is null, so a null message or flag is left out of
            // the body rather than sent as null.
            innerObj.put("message", message);
            innerObj.put("guests_can_add_items", guestsCanAddItems);
            payload.put("potluck", innerObj);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }

        JsonObjectRequest jsonObjRequest = new JsonObjectRequest(Request.Method.PUT,
                requestURL, payload, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d("createPotluck", response.toString());

                Gson gson = GsonInstance.standard();
                PBPotluck updatedPotluck = gson.fromJson(response.toString(), PBPotluck.class);

                PBAPINotificationEvent addMessageEvent = new PBAPINotificationEvent("com.pb_update_potluck_success", updatedPotluck, eventKey);
                EventBus.getDefault().post(addMessageEvent);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("createPotluck", "Error: " + error.getMessage());

                PBAPINotificationEvent addMessageEvent = new PBAPINotificationEvent("com.pb_update_potluck_failure", null, eventKey);
                EventBus.getDefault().post(addMessageEvent);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                return customHTTPHeaders();
            }
        };

        AppController.getInstance().addToRequestQueue(jsonObjRequest, "createPotluck");
    }

    /**
     * Loads the guest list as an array parsed by PBInvite's companion parser. The succeeded event
     * carries eventKey; the failed one does not.
     */
    public void getInvitesForEvent(final String eventKey) {
        String relativeURL = String.format("events/%s/invites", eventKey);
        String requestURL = String.format("%s%s", "https://www.partyapp.example/api/v2/", relativeURL);
        Log.d("requestURL", requestURL);

        JsonArrayRequest jsonObjRequest = new JsonArrayRequest(Request.Method.GET,
                requestURL, null, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                Log.d("getInvitesForEvent_req", response.toString());

                ArrayList<PBInvite> invites = PBInvite.Companion.fromJSONArray(response);

                // eventKey as metadata lets subscribers drop a reply for an event they have since
                // left.
                PBAPINotificationEvent addMessageEvent = new PBAPINotificationEvent("com.pb_event_invites_request_succeeded", invites, eventKey);
                EventBus.getDefault().post(addMessageEvent);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("getInvitesForEvent_req", "Error: " + error.getMessage());

                PBAPINotificationEvent addMessageEvent = new PBAPINotificationEvent("com.pb_event_invites_request_failed", null, null);
                EventBus.getDefault().post(addMessageEvent);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                return customHTTPHeaders();
            }
        };

        AppController.getInstance().addToRequestQueue(jsonObjRequest, "getInvitesForEvent_req");
    }


    /**
     * Bulk-creates invites by serializing the list with GsonInstance.invite() into a JSON array
     * under the invites key. Success posts the parsed PBAPIInvitesCreationResponse.
     */
    public void createInvites(final String eventKey, List<PBInvite> invites) {
        String relativeURL = String.format("events/%s/invites", eventKey);
        String requestURL = String.format("%s%s", "https://www.partyapp.example/api/v2/", relativeURL);
        Log.d("requestURL", requestURL);
        JSONObject payload = new JSONObject();
        JSONArray invitesArray = new JSONArray();

        Gson inviteSerializer = GsonInstance.invite();
        // Serializing the whole list at once produces a JSON array string in list order.
        String intermediateInvites = inviteSerializer.toJson(invites);
        try {
            // If that output cannot be parsed, invitesArray keeps its empty default and
            // {"invites":[]} is sent.
            invitesArray = new JSONArray(intermediateInvites);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            payload.put("invites", invitesArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonObjectRequest jsonObjRequest = new JsonObjectRequest(Request.Method.POST,
                requestURL, payload, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d("createInvites_req", response.toString());

                PBAPIInvitesCreationResponse creationResponse = PBAPIInvitesCreationResponse.fromJSONObject(response);

                PBAPINotificationEvent addMessageEvent = new PBAPINotificationEvent("com.pb_create_invites_request_succeeded", creationResponse, null);
                EventBus.getDefault().post(addMessageEvent);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("createInvites_req", "Error: " + error.getMessage());

                PBAPINotificationEvent addMessageEvent = new PBAPINotificationEvent("com.pb_create_invites_request_failed", null, null);
                EventBus.getDefault().post(addMessageEvent);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                return customHTTPHeaders();
            }
        };

        // Zero first-attempt timeout, passed to the HTTP stack where HttpURLConnection reads zero
        // as no limit, with Volley's default retry count and multiplier, so a slow reply is not
        // cut off by the default timeout.
        jsonObjRequest.setRetryPolicy(new DefaultRetryPolicy(
                0,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        AppController.getInstance().addToRequestQueue(jsonObjRequest, "createInvites_req");
    }

    /**
     * Saves one invite with PUT to events/{key}/invites/{inviteKey}, serializing the model with
     * standard Gson under the invite key. The invite parsed from the reply is then posted. A
     * serialization error returns with nothing queued.
     */
    public void updateInvite(final String eventKey, PBInvite inviteModel) {
        String relativeURL = String.format("events/%s/invites/%s", eventKey, inviteModel.key);
        // Turns an empty email into null on the caller's model, so the change is still visible to
        // the caller after this call.
        if(StringUtil.isNullOrEmpty(inviteModel.email)) {
            inviteModel.email = null;
        }

        String requestURL = String.format("%s%s", "https://www.partyapp.example/api/v2/", relativeURL);
        Log.d("requestURL", requestURL);
        JSONObject payload = new JSONObject();

        try {
            JSONObject invite = new JSONObject(GsonInstance.standard().toJson(inviteModel));
            // An undecided RSVP is sent as an explicit null
            if(inviteModel.rsvp == PBInvite.Rsvp.UNDECIDED) {
                invite.put("rsvp", JSONObject.NULL);
            }
            payload.put("invite", invite);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }

        JsonObjectRequest jsonObjRequest = new JsonObjectRequest(Request.Method.PUT,
                requestURL, payload, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d("updateInvite", response.toString());

                // The static parser is used here, while getInvitesForEvent goes through the
                // companion's array parser.
                PBInvite updatedInvite = PBInvite.fromJSONObject(response);

                PBAPINotificationEvent addMessageEvent = new PBAPINotificationEvent("com.pb_update_invite_request_succeeded", updatedInvite, null);
                EventBus.getDefault().post(addMessageEvent);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("updateInvite", "Error: " + error.getMessage());

                PBAPINotificationEvent addMessageEvent = new PBAPINotificationEvent("com.pb_update_invite_request_failed", null, null);
                EventBus.getDefault().post(addMessageEvent);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                return customHTTPHeaders();
            }
        };

        AppController.getInstance().addToRequestQueue(jsonObjRequest, "updateInvite");
    }

    /**
     * Deletes one invite; both events carry inviteKey as metadata so the subscriber can remove or
     * restore that row.
     */
    public void destroyInvite(final String eventKey, final String inviteKey) {
        String relativeURL = String.format("events/%s/invites/%s", eventKey, inviteKey);
        String requestURL = String.format("%s%s", "https://www.partyapp.example/api/v2/", relativeURL);
        Log.d("requestURL", requestURL);

        JsonObjectRequest jsonObjRequest = new JsonObjectRequest(Request.Method.DELETE,
                requestURL, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d("destroyInvite", response.toString());

                // No payload on success: the key is all that identifies the removed invite.
                PBAPINotificationEvent addMessageEvent = new PBAPINotificationEvent("com.pb_destroy_invite_request_succeeded", null, inviteKey);
                EventBus.getDefault().post(addMessageEvent);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("destroyInvite", "Error: " + error.getMessage());

                PBAPINotificationEvent addMessageEvent = new PBAPINotificationEvent("com.pb_destroy_invite_request_failed", null, inviteKey);
                EventBus.getDefault().post(addMessageEvent);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                return customHTTPHeaders();
            }
        };

        AppController.getInstance().addToRequestQueue(jsonObjRequest, "destroyInvite");
    }


    /**
     * Fetches invitation categories without the custom headers, so no Authorization token is sent.
     */
    public void getAllInvitationCategories() {

        final String url = String.format("%s%s", "https://www.invites.example/api/v2/", "invitations/categories");
        Log.d("requestURL", url);

        JsonObjectRequest jsonReq = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d("getAllInvitationCategories_req", response.toString());

                // The whole reply object is parsed in one step by the response class.
                PBAPIGetAllInvitationCategoriesResponse object = PBAPIGetAllInvitationCategoriesResponse.fromJSONObject(response);
                
                PBAPINotificationEvent note = new PBAPINotificationEvent("com.pb_invitation_categories_request_succeeded", object, null);
                EventBus.getDefault().post(note);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("getAllInvitationCategories_req", "Error: " + error.getMessage());

                PBAPINotificationEvent note = new PBAPINotificationEvent("com.pb_invitation_categories_request_failed", null, null);
                EventBus.getDefault().post(note);
            }
        });

        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(jsonReq, "getAllInvitationCategories_req");
    }

    /**
     * Fetches the design packages listed under a category, parsed into PBInviteDesignPackage
     * objects; no auth header is sent.
     */
    public void getDesignPreviewsForInvitationCategory(String category_id, int pageNum) {
        final String url = String.format("%s%s", "https://www.invites.example/api/v2/", String.format("invitations/categories/%s/designs", category_id));
        Log.d("requestURL", url);

        JsonArrayRequest jsonReq = new JsonArrayRequest(Request.Method.GET, url, null, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                Log.d("getDesignPreviewsForInvitationCategory", response.toString());
                
                ArrayList<PBInviteDesignPackage> previews = PBInviteDesignPackage.fromJSONArray(response);
                
                PBAPINotificationEvent note = new PBAPINotificationEvent("com.pb.design_previews_for_invitation_category_request_succeeded", previews, null);
                EventBus.getDefault().post(note);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("getDesignPreviewsForInvitationCategory", "Error: " + error.getMessage());
                
                PBAPINotificationEvent note = new PBAPINotificationEvent("com.pb.design_previews_for_invitation_category_request_failed", null, null);
                EventBus.getDefault().post(note);
            }
        });
        
        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(jsonReq, "getDesignPreviewsForInvitationCategory");
    }

    /**
     * Fetches design previews from invitations/designs without auth headers and posts the parsed
     * packages.
     */
    public void getInvitationDesignPreviews(ArrayList<String> design_template_ids) {

        final String url = String.format("%s%s", "https://www.invites.example/api/v2/", "invitations/designs");
        Log.d("requestURL", url);

        JsonArrayRequest jsonReq = new JsonArrayRequest(Request.Method.GET, url, null, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                Log.d("getInvitationDesignPreviews", response.toString());
                
                ArrayList<PBInviteDesignPackage> previews = PBInviteDesignPackage.fromJSONArray(response);
                
                PBAPINotificationEvent note = new PBAPINotificationEvent("com.pb_invitation_design_previews_request_succeeded", previews, null);
                EventBus.getDefault().post(note);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("getInvitationDesignPreviews", "Error: " + error.getMessage());
                
                PBAPINotificationEvent note = new PBAPINotificationEvent("com.pb_invitation_design_previews_request_failed", null, null);
                EventBus.getDefault().post(note);
            }
        });
        
        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(jsonReq, "getInvitationDesignPreviews");
    }

    /**
     * Fetches one full design package by id, without auth headers, and posts the parsed
     * PBInviteDesignPackage.
     */
    public void getFullDesignPackage(final String design_package_id) {

        final String url = String.format("%s%s", "https://www.invites.example/api/v2/", String.format("invitations/designs/%s", design_package_id));
        Log.d("requestURL", url);

        JsonObjectRequest jsonReq = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d("getInvitationDesignPreviews", response.toString());
                
                // The single-object parser is used here, where the preview methods use the array
                // parser.
                PBInviteDesignPackage designPackage = PBInviteDesignPackage.fromJSONObject(response);
                
                PBAPINotificationEvent note = new PBAPINotificationEvent("com.pb_full_design_package_request_succeeded", designPackage, null);
                EventBus.getDefault().post(note);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("getInvitationDesignPreviews", "Error: " + error.getMessage());
                
                PBAPINotificationEvent note = new PBAPINotificationEvent("com.pb_full_design_package_request_failed", null, null);
                EventBus.getDefault().post(note);
            }
        });
        
        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(jsonReq, "getInvitationDesignPreviews");
    }

    /**
     * Searches design packages by text and posts the matching packages parsed from the reply
     * array; no auth header is sent.
     */
    public void searchDesignPackages(String search_string) {
        final String url = String.format("%s%s", "https://www.invites.example/api/v2/", String.format("invitations/designs/search"));
        Log.d("requestURL", url);

        StringBuilder builder = new StringBuilder();
        builder.append(url);
        // A null or empty search string leaves the URL with no q parameter. Any other value is
        // URL-encoded and appended.
        if (!StringUtil.isNullOrEmpty(search_string)) {
            // Example: pink party becomes ?q=pink%20party, since Uri.encode escapes the space.
            builder.append(String.format("?q=%s", Uri.encode(search_string)));
        }
        String requestString = builder.toString();

        JsonArrayRequest jsonReq = new JsonArrayRequest(Request.Method.GET, requestString, null, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                Log.d("searchDesignPackages", response.toString());
                
                ArrayList<PBInviteDesignPackage> designPackages = PBInviteDesignPackage.fromJSONArray(response);
                
                PBAPINotificationEvent note = new PBAPINotificationEvent("com.pb_search_design_package_request_succeeded", designPackages, null);
                EventBus.getDefault().post(note);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("searchDesignPackages", "Error: " + error.getMessage());

                PBAPINotificationEvent note = new PBAPINotificationEvent("com.pb_search_design_package_request_failed", null, null);
                EventBus.getDefault().post(note);
            }
        });
        
        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(jsonReq, "searchDesignPackages");
    }

    /**
     * Loads the event's invite families, parsing the whole reply array through
     * PBAPIInviteFamilyResponse.fromJSONArray. Example: eventId E1 with includeInvites true gives
     * events/E1/invite_families?include_invites=1; with false the bare path is used.
     */
    public void getInvitationFamilies(String eventId, boolean includeInvites) {

        // Five pieces are joined by one format call, the last being either the query or an empty
        // string.
        final String url = String.format("%s%s%s%s%s", "https://www.invites.example/api/v2/", "events/", eventId, "/invite_families", (includeInvites ? "?include_invites=1" : ""));
        Log.d("requestURL", url);

        JsonArrayRequest jsonReq = new JsonArrayRequest(Request.Method.GET, url, null, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                // Log and queue tags reuse autocompleteSearch's name.
                Log.d("autocompleteSearch", response.toString());
                
                PBAPIInviteFamilyResponse object = PBAPIInviteFamilyResponse.fromJSONArray(response);
                
                PBAPINotificationEvent note = new PBAPINotificationEvent("com.pb.invitation_families_request_succeeded", object, null);
                EventBus.getDefault().post(note);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("autocompleteSearch", "Error: " + error.getMessage());
                
                PBAPINotificationEvent note = new PBAPINotificationEvent("com.pb.invitation_families_request_failed", null, null);
                EventBus.getDefault().post(note);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return customHTTPHeaders();
            }
        };
        
        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(jsonReq, "autocompleteSearch");
    }

    // MESSAGING
    
    public void getMessageThreadsForEvent(String eventId) {
        // Lists the event's message threads, mapping the array straight onto List<PBMessageThread>
        // with standard Gson.
        final String url = String.format("%s%s", "https://www.invites.example/api/v2/", String.format("events/%s/message_threads", eventId));
        Log.d("requestURL", url);

        JsonArrayRequest jsonReq = new JsonArrayRequest(Request.Method.GET, url, null, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                Log.d("getMessageThreadsForEvent", response.toString());

                // The anonymous TypeToken keeps the element type at run time, which a plain class
                // literal cannot express for a list.
                List<PBMessageThread> threads = GsonInstance.standard().fromJson(response.toString(), new TypeToken<List<PBMessageThread>>() {}.getType());

                PBAPINotificationEvent note = new PBAPINotificationEvent("com.pb_messaging_event_thread_succeeded", threads, null);
                EventBus.getDefault().post(note);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("getMessageThreadsForEvent", "Error: " + error.getMessage());

                PBAPINotificationEvent note = new PBAPINotificationEvent("com.pb_messaging_event_thread_failed", null, null);
                EventBus.getDefault().post(note);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                return customHTTPHeaders();
            }
        };

        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(jsonReq, "getMessageThreadsForEvent");
    }
    
    /**
     * Fetches one thread by event and thread id and posts it mapped onto PBMessageThread; log and
     * queue tags reuse the list method's name.
     */
    public void getMessageThread(String eventId, String threadId) {
        final String url = String.format("%s%s", "https://www.invites.example/api/v2/", String.format("events/%s/message_threads/%s", eventId, threadId));
        Log.d("requestURL", url);

        JsonObjectRequest jsonReq = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d("getMessageThreadsForEvent", response.toString());

                PBMessageThread thread = GsonInstance.standard().fromJson(response.toString(), PBMessageThread.class);

                PBAPINotificationEvent note = new PBAPINotificationEvent("com.pb_messaging_get_thread_succeeded", thread, null);
                EventBus.getDefault().post(note);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("getMessageThreadsForEvent", "Error: " + error.getMessage());
                
                PBAPINotificationEvent note = new PBAPINotificationEvent("com.pb_messaging_get_thread_failed", null, null);
                EventBus.getDefault().post(note);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                return customHTTPHeaders();
            }
        };

        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(jsonReq, "getMessageThreadsForEvent");
    }

    /**
     * Starts a thread with one message addressed to an invite, then posts the new PBMessageThread
     * from the reply.
     */
    public void createMessageThread(String eventId, String inviteId, String message) {
        final String url = String.format("%s%s", "https://www.invites.example/api/v2/", String.format("events/%s/message_threads", eventId));
        Log.d("requestURL", url);
        
        JSONObject request = new JSONObject();
        JSONObject thread = new JSONObject();
        JSONObject messageWrapper = new JSONObject();
        JSONArray messagesList = new JSONArray();
        // Body shape:
        // {"message_thread":{"invite_key":inviteId,"messages_attributes":[{"text":message}]}},
        // with the first message nested in a one-element array.
        try {
            messageWrapper.put("text", message);
            messagesList.put(messageWrapper);
            thread.put("invite_key", inviteId);
            thread.put("messages_attributes", messagesList);
            request.put("message_thread", thread);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        
        JsonObjectRequest jsonReq = new JsonObjectRequest(Request.Method.POST, url, request, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d("createMessageThread", response.toString());

                PBMessageThread messageThread = GsonInstance.standard().fromJson(response.toString(), PBMessageThread.class);

                PBAPINotificationEvent note = new PBAPINotificationEvent("com.pb_messaging_create_thread_succeeded", messageThread, null);
                EventBus.getDefault().post(note);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("createMessageThread", "Error: " + error.getMessage());
                
                PBAPINotificationEvent note = new PBAPINotificationEvent("com.pb_messaging_create_thread_failed", null, null);
                EventBus.getDefault().post(note);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                return customHTTPHeaders();
            }
        };

        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(jsonReq, "createMessageThread");
    }

    /**
     * Appends a message, sent as {"message":{"text":..}}. The reply is read as a whole
     * PBMessageThread, which is what the succeeded event carries.
     */
    public void addMessageToThread(String eventId, String threadId, String message) {
        final String url = String.format("%s%s", "https://www.invites.example/api/v2/", String.format("events/%s/message_threads/%s/add_message", eventId, threadId));
        Log.d("requestURL", url);


        JSONObject obj = new JSONObject();
        JSONObject request = new JSONObject();
        try {
            obj.put("text", message);
            request.put("message", obj);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonObjectRequest jsonReq = new JsonObjectRequest(Request.Method.POST, url, request, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d("addMessageToThread", response.toString());
                
                // Subscribers get the full thread back rather than just the added message.
                PBMessageThread thread = GsonInstance.standard().fromJson(response.toString(), PBMessageThread.class);
                
                PBAPINotificationEvent note = new PBAPINotificationEvent("com.pb_messaging_add_to_thread_succeeded", thread, null);
                EventBus.getDefault().post(note);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("addMessageToThread", "Error: " + error.getMessage());
                
                PBAPINotificationEvent note = new PBAPINotificationEvent("com.pb_messaging_add_to_thread_failed", null, null);
                EventBus.getDefault().post(note);
            }
        }) {

            @Override
            public Map<String, String> getHeaders() {
                return customHTTPHeaders();
            }

        };

        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(jsonReq, "addMessageToThread");
    }
    
    /**
     * Fetches autocomplete data in one request with no auth header; no search text is sent.
     */
    public void autocompleteSearch() {

        final String url = String.format("%s%s", "https://www.invites.example/api/v2/", "invitations/autocomplete_data");
        Log.d("requestURL", url);

        JsonObjectRequest jsonReq = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d("autocompleteSearch", response.toString());
                
                PBAPIAutocompleteSearchResponse searchResponse = PBAPIAutocompleteSearchResponse.fromJSONObject(response);
                
                PBAPINotificationEvent note = new PBAPINotificationEvent("com.pb_autocomplete_succeeded", searchResponse, null);
                EventBus.getDefault().post(note);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("autocompleteSearch", "Error: " + error.getMessage());
                
                PBAPINotificationEvent note = new PBAPINotificationEvent("com.pb_autocomplete_failed", null, null);
                EventBus.getDefault().post(note);
            }
        });
        
        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(jsonReq, "autocompleteSearch");
    }

    /**
     * Uploads a JPEG as a multipart POST with the session token header. The reply arrives as a raw
     * NetworkResponse, so the listener parses its bytes itself.
     */
    public void createUserPhoto(final byte[] imageBytes) {
        final String url = String.format("%s%s", "https://www.invites.example/api/v2/", "user/photos");

        VolleyMultipartRequest volleyMultipartRequest = new VolleyMultipartRequest(Request.Method.POST, url, new Response.Listener<NetworkResponse>() {
            @Override
            public void onResponse(NetworkResponse response) {
                try {
                    // Decodes the body with the platform charset before parsing.
                    JSONObject responseObject = new JSONObject(new String(response.data));
                    Log.d("createUserPhoto", responseObject.toString());
                    PBPhoto photo = PBPhoto.fromJSONObject(responseObject);
                    
                    PBAPINotificationEvent note = new PBAPINotificationEvent("com.pb_create_user_photo_succeeded", photo, null);
                    EventBus.getDefault().post(note);
                    
                } catch (JSONException e) {
                    // A parse error posts the same failed event as a network error, so subscribers
                    // see one failure name for both.
                    Log.e("createUserPhoto", "JSON exception thrown while uploading photo", e);

                    PBAPINotificationEvent note = new PBAPINotificationEvent("com.pb_create_user_photo_failed", null, null);
                    EventBus.getDefault().post(note);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.e("createUserPhoto", "Error: " + error.getMessage(), error);

                PBAPINotificationEvent note = new PBAPINotificationEvent("com.pb_create_user_photo_failed", null, null);
                EventBus.getDefault().post(note);
            }
        }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return customHTTPHeaders();
            }

            @Override
            protected Map<String, DataPart> getByteData() throws AuthFailureError {
                Map<String, DataPart> params = new HashMap<>();
                // The single part is named image with filename photo.jpg and type image/jpeg,
                // whatever the bytes actually hold.
                params.put("image", new DataPart("photo.jpg", imageBytes, "image/jpeg"));
                return params;
            }
        };

        // adding the request to volley
        AppController.getInstance().addToRequestQueue(volleyMultipartRequest, "createUserPhoto");
    }

    /**
     * Fetches photo upsell data for a design package and template, without auth headers. The ids
     * are placed into the path and query as given.
     */
    public void photoUpsellDataForDesignPackage(String designPackageId, String deesignTemplateId) {
        
        final String url = String.format("%s%s", "https://www.invites.example/api/v2/", String.format("invitations/designs/%s/photo_upsell?design_template_id=%s", designPackageId, deesignTemplateId));
        // Built once and attached to both events, so a subscriber can match the reply to the
        // package it asked about even on failure.
        final PBAPIUpsellResponse.MetaData metaData = new PBAPIUpsellResponse.MetaData(designPackageId);
        
        JsonObjectRequest jsonReq = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d("photoUpsellDataForDesignPackage", response.toString());
                
                PBAPIUpsellResponse upsellResults = PBAPIUpsellResponse.fromJSONObject(response);
                
                PBAPINotificationEvent note = new PBAPINotificationEvent("com.pb_photo_upsell_request_succeeded", upsellResults, metaData);
                EventBus.getDefault().post(note);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("photoUpsellDataForDesignPackage", "Error: " + error.getMessage());
                
                PBAPINotificationEvent note = new PBAPINotificationEvent("com.pb_photo_upsell_request_failed", null, metaData);
                EventBus.getDefault().post(note);
            }
        });
        
        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(jsonReq, "photoUpsellDataForDesignPackage");
    }

    // GENERAL STUFF
    
    public String getRedirectUrl(String url) {
        // Builds the API's redirect link locally, without a request. The target is fully
        // URL-encoded, so x/y?z=1 becomes x%2Fy%3Fz%3D1 in the url parameter.
        final String redirectURL = String.format("%sredirect?url=%s", "https://www.invites.example/api/v2/", Uri.encode(url));
        return redirectURL;
    }

    /**
     * Fetches reasons to celebrate between two dates. The dates are given as preformatted strings
     * and inserted into the query as is. No auth header is sent, and the URL is not logged.
     */
    public void getReasonsToCelebrate(String startTime, String endTime) {
        final String url = String.format("%s%s", "https://www.invites.example/api/v2/", String.format("reasons_to_celebrate?start_date=%s&end_date=%s", startTime, endTime));
        
        JsonArrayRequest jsonReq = new JsonArrayRequest(Request.Method.GET, url, null, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                Log.d("reasonsToCelebrate", response.toString());
                
                ArrayList<PBReason> reasons = PBReason.fromJSONArray(response);
                
                PBAPINotificationEvent note = new PBAPINotificationEvent("com.pb_reasons_to_celebrate_succeeded", reasons, null);
                EventBus.getDefault().post(note);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("reasonsToCelebrate", "Error: " + error.getMessage());
                
                PBAPINotificationEvent note = new PBAPINotificationEvent("com.pb_reasons_to_celebrate_failed", null, null);
                EventBus.getDefault().post(note);
            }
        });
        
        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(jsonReq, "reasonsToCelebrate");
    }

    /**
     * Fetches home-screen content with the session token and posts it parsed by its response
     * class.
     */
    public void getPartyCityHomeScreen() {
        final String url = String.format("%s%s", "https://www.invites.example/api/v2/", "prty/home_screen");
        Log.d("requestURL", url);

        JsonObjectRequest jsonReq = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d("getPartyCityHomeScreen", response.toString());

                PBAPIPartyCityHomeResponse object = PBAPIPartyCityHomeResponse.fromJSONObject(response);

                PBAPINotificationEvent note = new PBAPINotificationEvent("com.pb_home_screen_succeeded", object, null);
                EventBus.getDefault().post(note);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("getPartyCityHomeScreen", "Error: " + error.getMessage());

                PBAPINotificationEvent note = new PBAPINotificationEvent("com.pb_home_screen_failed", null, null);
                EventBus.getDefault().post(note);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                return customHTTPHeaders();
            }
        };

        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(jsonReq, "getPartyCityHomeScreen");
    }


    /*
     ANNOUNCEMENT REQUESTS
     */

    /**
     * Get the announcements for an event
     * @param eventKey - eventKey String
     */
    public void getAnnouncementsForEvent(final String eventKey) {
        // The reply array goes through PBAnnouncement.fromJSONList. Neither event carries
        // eventKey, so a subscriber must know which event it asked about.
        String endpoint = String.format("events/%s/announcements", eventKey);
        String url = String.format("%s%s", "https://www.cards.example/api/v2/", endpoint);
        Log.d("requestURL", url);

        JsonArrayRequest getReq = new JsonArrayRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        Log.d("getAnnouncementsForEvent", response.toString());
                        // The list keeps the reply's order.
                        List<PBAnnouncement> announcements = PBAnnouncement.fromJSONList(response);

                        PBAPINotificationEvent event = new PBAPINotificationEvent("com.pb_get_announcements_for_event_succeeded", announcements, null);
                        EventBus.getDefault().post(event);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("getAnnouncementsForEvent", "Error: " + error.getMessage());
                PBAPINotificationEvent event = new PBAPINotificationEvent("com.pb_get_announcements_for_event_failed", null, null);
                EventBus.getDefault().post(event);
            }
        }) {

            /**
             * Passing some request headers
             */
            @Override
            public Map<String, String> getHeaders() {
                return customHTTPHeaders();
            }

        };

        AppController.getInstance().addToRequestQueue(getReq, "getAnnouncementsForEvent");
    }


    /**
     * Publish an announcement for an event
     * @param announcement - PBAnnouncement
     * @param eventKey - eventKey String
     */
    public void createAnnouncement(final PBAnnouncement announcement, final String eventKey) {
        // Builds {"announcement":{"message":..,"rsvp_group":..}} by hand and posts the
        // announcement the server returns. A JSON error still sends whatever was added.
        String endpoint = String.format("events/%s/announcements", eventKey);
        String url = String.format("%s%s", "https://www.cards.example/api/v2/", endpoint);
        Log.d("requestURL", url);

        JSONObject params = new JSONObject();
        JSONObject announcementParams = new JSONObject();

        try {
            announcementParams.put("message", announcement.getMessage());
            // Gson renders the group as a quoted JSON string, and stripping the quotes leaves the
            // bare value; a null group becomes the text null.
            announcementParams.put("rsvp_group", GsonInstance.empty().toJson(announcement.getRsvpGroup()).replace("\"", ""));
            params.put("announcement", announcementParams);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonObjectRequest postReq = new JsonObjectRequest(Request.Method.POST, url, params,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d("createAnnouncement", response.toString());
                        PBAnnouncement announcement = PBAnnouncement.fromJSONObject(response);

                        PBAPINotificationEvent event = new PBAPINotificationEvent("com.pb_create_announcement_for_event_succeeded", announcement, null);
                        EventBus.getDefault().post(event);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("createAnnouncement", "Error: " + error.getMessage());
                PBAPINotificationEvent event = new PBAPINotificationEvent("com.pb_create_announcement_for_event_failed", null, null);
                EventBus.getDefault().post(event);
            }
        }) {

            /**
             * Passing some request headers
             */
            @Override
            public Map<String, String> getHeaders() {
                return customHTTPHeaders();
            }

        };

        AppController.getInstance().addToRequestQueue(postReq, "createAnnouncement");
    }

    /**
     * Delete an announcement of an event
     * @param eventKey - eventKey String
     * @param announcementId - announcement id int
     */
    public void deleteAnnouncement(String eventKey, int announcementId) {
        // The int id is formatted with %s, so it becomes its decimal text in the path.
        String endpoint = String.format("events/%s/announcements/%s", eventKey, announcementId);
        String url = String.format("%s%s", "https://www.cards.example/api/v2/", endpoint);
        Log.d("requestURL", url);

        JsonObjectRequest deleteReq = new JsonObjectRequest(Request.Method.DELETE, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d("deleteAnnouncement", response.toString());
                        PBAnnouncement announcement = PBAnnouncement.fromJSONObject(response);

                        // Subscribers must listen for this exact success name.
                        PBAPINotificationEvent event = new PBAPINotificationEvent("com.pb_delete_announcement_for_event_failed_succeeded", announcement, null);
                        EventBus.getDefault().post(event);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("deleteAnnouncement", "Error: " + error.getMessage());
                PBAPINotificationEvent event = new PBAPINotificationEvent("com.pb_delete_announcement_for_event_failed", null, null);
                EventBus.getDefault().post(event);
            }
        }) {

            /**
             * Passing some request headers
             */
            @Override
            public Map<String, String> getHeaders() {
                return customHTTPHeaders();
            }

        };

        AppController.getInstance().addToRequestQueue(deleteReq, "deleteAnnouncement");
    }

    /**
     * Get past ECards for user
     */
    public void getPastEcards() {
        // The reply array is mapped onto List<PBAPIPastCardResponse> with standard Gson.
        String endpoint = "ecards/past";
        String url = String.format("%s%s", "https://www.cards.example/api/v2/", endpoint);
        Log.d("requestURL", url);
        
        JsonArrayRequest getReq = new JsonArrayRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        Log.d("getPastCards", response.toString());

                        // The TypeToken carries the list's element type into Gson.
                        List<PBAPIPastCardResponse> list = GsonInstance.standard().fromJson(response.toString(), new TypeToken<List<PBAPIPastCardResponse>>(){}.getType());

                        PBAPINotificationEvent notificationEvent = new PBAPINotificationEvent("com.pb_get_past_cards_success", list, null);
                        EventBus.getDefault().post(notificationEvent);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("getPastCards", "Error: " + error.getMessage());
                PBAPINotificationEvent event = new PBAPINotificationEvent("com.pb_get_past_cards_failure", null, null);
                EventBus.getDefault().post(event);
            }
        }) {

            /**
             * Passing some request headers
             */
            @Override
            public Map<String, String> getHeaders() {
                return customHTTPHeaders();
            }

        };

        AppController.getInstance().addToRequestQueue(getReq, "getPastCards");
    }

    /**
     * Get dashboard items for user
     */
    public void getCardDashboardItems() {
        // The reply array is mapped onto List<PBCardDashboardItem> with standard Gson and posted
        // with no metadata.
        String endpoint = "cards/dashboard_items";
        String url = String.format("%s%s", "https://www.cards.example/api/v2/", endpoint);
        Log.d("requestURL", url);

        JsonArrayRequest getReq = new JsonArrayRequest(Request.Method.GET, url, null,
            new Response.Listener<JSONArray>() {
                @Override
                public void onResponse(JSONArray response) {
                    Log.d("getCardDashboardItems", response.toString());

                    List<PBCardDashboardItem> list = GsonInstance.standard().fromJson(response.toString(), new TypeToken<List<PBCardDashboardItem>>(){}.getType());
                    PBAPINotificationEvent notificationEvent = new PBAPINotificationEvent("com.pb_get_card_dashboard_success", list, null);
                    EventBus.getDefault().post(notificationEvent);
                }
            }, new Response.ErrorListener() {
        @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("getCardDashboardItems", "Error: " + error.getMessage());
                PBAPINotificationEvent event = new PBAPINotificationEvent("com.pb_get_card_dashboard_failure", null, null);
                EventBus.getDefault().post(event);
            }
        }) {

            /**
             * Passing some request headers
             */
            @Override
            public Map<String, String> getHeaders() {
                return customHTTPHeaders();
            }

        };

        AppController.getInstance().addToRequestQueue(getReq, "getCardDashboardItems");
        
    }

    /**
     * Call to retrieve a Card object for a card key
     * @param cardKey - ECard Key
     */
    public void getCard(String cardKey) {
        // The key is appended by concatenation, so a null key becomes the path ecards/null.
        String endpoint = "ecards/" + cardKey;
        String url = String.format("%s%s", "https://www.cards.example/api/v2/", endpoint);
        Log.d("requestURL", url);

        JsonObjectRequest getReq = new JsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d("getCard", response.toString());

                        // The static fromJsonObject is used here, while destroyCard goes through
                        // the companion.
                        PBCard card = PBCard.fromJsonObject(response);
                        PBAPINotificationEvent notificationEvent = new PBAPINotificationEvent("com.pb_get_card_success", card, null);
                        EventBus.getDefault().post(notificationEvent);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("getCard", "Error: " + error.getMessage());
                PBAPINotificationEvent event = new PBAPINotificationEvent("com.pb_get_card_failure", null, null);
                EventBus.getDefault().post(event);
            }
        }) {

            /**
             * Passing some request headers
             */
            @Override
            public Map<String, String> getHeaders() {
                return customHTTPHeaders();
            }

        };

        AppController.getInstance().addToRequestQueue(getReq, "getCard");
    }

    /**
     * Destroy an ecard
     * @param cardKey - card key String
     */
    public void destroyCard(String cardKey) {
        // Deletes an ecard and posts the PBCard the server returns, parsed through PBCard's
        // companion.
        String endpoint = "ecards/" + cardKey;
        String url = String.format("%s%s", "https://www.cards.example/api/v2/", endpoint);
        Log.d("requestURL", url);

        JsonObjectRequest deleteReq = new JsonObjectRequest(Request.Method.DELETE, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d("destroyEcard", response.toString());

                        PBCard card = PBCard.Companion.fromJsonObject(response);
                        PBAPINotificationEvent notificationEvent = new PBAPINotificationEvent("com.pb_destroy_ecard_success", card, null);
                        EventBus.getDefault().post(notificationEvent);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("destroyEcard", "Error: " + error.getMessage());
                PBAPINotificationEvent event = new PBAPINotificationEvent("com.pb_destroy_ecard_failure", null, null);
                EventBus.getDefault().post(event);
            }
        }) {

            /**
             * Passing some request headers
             */
            @Override
            public Map<String, String> getHeaders() {
                return customHTTPHeaders();
            }

        };

        AppController.getInstance().addToRequestQueue(deleteReq, "destroyEcard");
    }

    /**
     * Resend a card to a group of recipients.
     * @param cardKey - String card key
     * @param group - PBCard.Group for who to send to.
     */
    public void resendEcard(String cardKey, PBCard.Group group) {
        // Redelivers an ecard to a recipient group by posting the group to ecards/{key}/redeliver
        // and posting the returned card. Log and queue tags reuse createCard's name.
        String endpoint = "ecards/" + cardKey + "/redeliver";
        String url = String.format("%s%s", "https://www.cards.example/api/v2/", endpoint);
        Log.d("requestURL", url);

        JSONObject params = new JSONObject();
        try {
            // group must be non-null, since toString is called on it; its toString text is what
            // the server receives. A JSON error here is only logged, and the body goes out empty.
            params.put("group", group.toString());
        } catch (JSONException e) {
            Log.d("createCard", "Json exception adding group.");
        }

        JsonObjectRequest postReq = new JsonObjectRequest(Request.Method.POST, url, params,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d("createCard", response.toString());

                        PBCard card = PBCard.fromJsonObject(response);
                        PBAPINotificationEvent notificationEvent = new PBAPINotificationEvent("com.pb_resend_ecard_success", card, null);
                        EventBus.getDefault().post(notificationEvent);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("createCard", "Error: " + error.getMessage());
                PBAPINotificationEvent event = new PBAPINotificationEvent("com.pb_resend_ecard_failure", null, null);
                EventBus.getDefault().post(event);
            }
        }) {

            /**
             * Passing some request headers
             */
            @Override
            public Map<String, String> getHeaders() {
                return customHTTPHeaders();
            }

        };

        AppController.getInstance().addToRequestQueue(postReq, "createCard");
    }

    /**
     * Call to get card categories
     */
    public void getCardCategories() {

        // The whole reply object is parsed by PBCardCategories.fromJSONObject and posted.
        String endpoint = "cards/categories";
        String url = String.format("%s%s", "https://www.cards.example/api/v2/", endpoint);
        Log.d("requestURL", url);

        JsonObjectRequest getReq = new JsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d("getCardCategories", response.toString());

                        PBCardCategories categories = PBCardCategories.fromJSONObject(response);
                        PBAPINotificationEvent notificationEvent = new PBAPINotificationEvent("com.pb_get_card_categories_succeeded", categories, null);
                        EventBus.getDefault().post(notificationEvent);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("getCardCategories", "Error: " + error.getMessage());
                PBAPINotificationEvent event = new PBAPINotificationEvent("com.pb_get_card_categories_failed", null, null);
                EventBus.getDefault().post(event);
            }
        }) {

            /**
             * Passing some request headers
             */
            @Override
            public Map<String, String> getHeaders() {
                return customHTTPHeaders();
            }

        };

        AppController.getInstance().addToRequestQueue(getReq, "getCardCategories");
    }

    /**
     * Get the card designs for a category id.
     * @param categoryId - String card category id.
     */
    public void getCardDesignsForCategory(String categoryId) {
        // The category id is concatenated into the path, and the reply array is parsed by
        // PBCardDesign's companion list parser.
        String endpoint = "cards/categories/" + categoryId + "/designs";
        String url = String.format("%s%s", "https://www.cards.example/api/v2/", endpoint);
        Log.d("requestURL", url);

        JsonArrayRequest getReq = new JsonArrayRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        Log.d("getCardDesigns", response.toString());

                        // The list keeps the reply's order.
                        List<PBCardDesign> cards = PBCardDesign.Companion.fromJsonList(response);
                        PBAPINotificationEvent notificationEvent = new PBAPINotificationEvent("com.pb_get_card_design_category_succeeded", cards, null);
                        EventBus.getDefault().post(notificationEvent);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("getCardDesigns", "Error: " + error.getMessage());
                PBAPINotificationEvent event = new PBAPINotificationEvent("com.pb_get_card_design_category_failed", null, null);
                EventBus.getDefault().post(event);
            }
        }) {

            /**
             * Passing some request headers
             */
            @Override
            public Map<String, String> getHeaders() {
                return customHTTPHeaders();
            }

        };

        AppController.getInstance().addToRequestQueue(getReq, "getCardDesigns");
    }

    /**
     * Get the card design package for a design id.
     * @param id - String card design id
     */
    public void getCardDesignPackage(String id) {
        // The design id is concatenated into the path, and the reply is parsed through
        // PBCardDesignPackage's companion.
        String endpoint = "cards/designs/" + id;
        String url = String.format("%s%s", "https://www.cards.example/api/v2/", endpoint);
        Log.d("requestURL", url);

        JsonObjectRequest getReq = new JsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d("getCardDesignPackage", response.toString());

                        PBCardDesignPackage designPackage = PBCardDesignPackage.Companion.fromJsonObject(response);
                        PBAPINotificationEvent notificationEvent = new PBAPINotificationEvent("com.pb_get_card_design_package_success", designPackage, null);
                        EventBus.getDefault().post(notificationEvent);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("getCardDesignPackage", "Error: " + error.getMessage());
                PBAPINotificationEvent event = new PBAPINotificationEvent("com.pb_get_card_design_package_failed", null, null);
                EventBus.getDefault().post(event);
            }
        }) {

            /**
             * Passing some request headers
             */
            @Override
            public Map<String, String> getHeaders() {
                return customHTTPHeaders();
            }

        };

        AppController.getInstance().addToRequestQueue(getReq, "getCardDesignPackage");
    }

    /**
     * Get a new card based on a package and selected template
     * @param designPackageId - String card design package id
     * @param templateId      - String card template id
     * @param designCategoryId- String card design category id
     */
    public void newCard(String designPackageId, String templateId, String designCategoryId) {
        // All three ids are always present in the query. Example: P1, T2 and C3 give
        // ecards/new?package_id=P1&template_id=T2&category_id=C3; a null argument is concatenated
        // as the text null.
        String endpoint = "ecards/new" + "?package_id=" + designPackageId + "&template_id=" + templateId + "&category_id=" + designCategoryId;
        String url = String.format("%s%s", "https://www.cards.example/api/v2/", endpoint);
        Log.d("requestURL", url);

        JsonObjectRequest getReq = new JsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d("newECard", response.toString());

                        PBCard card = PBCard.fromJsonObject(response);
                        PBAPINotificationEvent notificationEvent = new PBAPINotificationEvent("com.pb_new_card_success", card, null);
                        EventBus.getDefault().post(notificationEvent);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("newECard", "Error: " + error.getMessage());
                PBAPINotificationEvent event = new PBAPINotificationEvent("com.pb_new_card_failure", null, null);
                EventBus.getDefault().post(event);
            }
        }) {

            /**
             * Passing some request headers
             */
            @Override
            public Map<String, String> getHeaders() {
                return customHTTPHeaders();
            }

        };

        AppController.getInstance().addToRequestQueue(getReq, "newECard");
    }

    /**
     * Create the card and return the created ecard.
     * @param card - PBCard to post
     */
    public void createCard(PBCard card) {
        // Creates an ecard from card.toJsonObject() and posts the saved card parsed from the
        // reply.
        String endpoint = "ecards";
        String url = String.format("%s%s", "https://www.cards.example/api/v2/", endpoint);
        Log.d("requestURL", url);
        
        // The card decides its own body shape; no wrapper key is added here.
        JSONObject params = card.toJsonObject();

        JsonObjectRequest postReq = new JsonObjectRequest(Request.Method.POST, url, params,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d("createCard", response.toString());

                        PBCard card = PBCard.fromJsonObject(response);
                        PBAPINotificationEvent notificationEvent = new PBAPINotificationEvent("com.pb_create_new_card_success", card, null);
                        EventBus.getDefault().post(notificationEvent);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("createCard", "Error: " + error.getMessage());
                PBAPINotificationEvent event = new PBAPINotificationEvent("com.pb_create_new_card_failure", null, null);
                EventBus.getDefault().post(event);
            }
        }) {

            /**
             * Passing some request headers
             */
            @Override
            public Map<String, String> getHeaders() {
                return customHTTPHeaders();
            }

        };

        AppController.getInstance().addToRequestQueue(postReq, "createCard");
    }

    /**
     * Call to update the card and return the updated ecard.
     * @param card - PBCard to post.
     */
    public void updateCard(PBCard card) {
        // Saves a card with PUT to ecards/{key}. getKey selects the card, and the body is the
        // card's full toJsonObject output.
        String endpoint = "ecards/" + card.getKey();
        String url = String.format("%s%s", "https://www.cards.example/api/v2/", endpoint);
        Log.d("requestURL", url);

        JSONObject params = card.toJsonObject();

        JsonObjectRequest postReq = new JsonObjectRequest(Request.Method.PUT, url, params,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d("updateCard", response.toString());

                        PBCard card = PBCard.fromJsonObject(response);
                        PBAPINotificationEvent notificationEvent = new PBAPINotificationEvent("com.pb_update_card_success", card, null);
                        EventBus.getDefault().post(notificationEvent);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("updateCard", "Error: " + error.getMessage());
                PBAPINotificationEvent event = new PBAPINotificationEvent("com.pb_update_card_failure", null, null);
                EventBus.getDefault().post(event);
            }
        }) {

            /**
             * Passing some request headers
             */
            @Override
            public Map<String, String> getHeaders() {
                return customHTTPHeaders();
            }

        };

        AppController.getInstance().addToRequestQueue(postReq, "updateCard");
    }

    /**
     * Call to copy a card and return the copied ecard.
     * @param cardKey - String card key
     */
    public void copyCard(String cardKey) {
        // Copies a card with a body-less POST, under the zero-timeout policy below, and posts the
        // new card parsed from the reply.
        String endpoint = "ecards/" + cardKey + "/copy";
        String url = String.format("%s%s", "https://www.cards.example/api/v2/", endpoint);
        Log.d("requestURL", url);

        JsonObjectRequest postReq = new JsonObjectRequest(Request.Method.POST, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d("copyCard", response.toString());

                        PBCard card = PBCard.fromJsonObject(response);
                        PBAPINotificationEvent notificationEvent = new PBAPINotificationEvent("com.pb_copy_card_success", card, null);
                        EventBus.getDefault().post(notificationEvent);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("copyCard", "Error: " + error.getMessage());
                PBAPINotificationEvent event = new PBAPINotificationEvent("com.pb_copy_card_failure", null, null);
                EventBus.getDefault().post(event);
            }
        }) {

            /**
             * Passing some request headers
             */
            @Override
            public Map<String, String> getHeaders() {
                return customHTTPHeaders();
            }

        };

        // Timeout of 0 ms, 1 retry, backoff multiplier 1
        postReq.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1.0F));

        AppController.getInstance().addToRequestQueue(postReq, "copyCard");
    }

    /**
     * Get the recipients for a card.
     * @param cardKey - String card key.
     */
    public void getCardRecipients(String cardKey) {
        // The reply array is mapped onto List<PBInvite> with standard Gson and posted.
        String endpoint = "ecards/" + cardKey + "/recipients";
        String url = String.format("%s%s", "https://www.cards.example/api/v2/", endpoint);
        Log.d("requestURL", url);

        JsonArrayRequest getReq = new JsonArrayRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        Log.d("getCardRecipients", response.toString());

                        List<PBInvite> list = GsonInstance.standard().fromJson(response.toString(), new TypeToken<List<PBInvite>>(){}.getType());
                        PBAPINotificationEvent notificationEvent = new PBAPINotificationEvent("com.pb_get_card_recipients_success", list, null);
                        EventBus.getDefault().post(notificationEvent);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("getCardRecipients", "Error: " + error.getMessage());
                PBAPINotificationEvent event = new PBAPINotificationEvent("com.pb_get_card_recipients_failure", null, null);
                EventBus.getDefault().post(event);
            }
        }) {

            /**
             * Passing some request headers
             */
            @Override
            public Map<String, String> getHeaders() {
                return customHTTPHeaders();
            }

        };

        AppController.getInstance().addToRequestQueue(getReq, "getCardRecipients");
    }


    /**
     * Adds recipients to a card: the list is converted by PBInvite.toJsonFromListForCards and sent
     * under recipients. The reply is read by PBAPIInvitesCreationResponse's card parser.
     */
    public void createCardRecipients(String cardKey, List<PBInvite> recipients) {
        String listRequestUrl =
                String.format("%s%s", "https://www.partyapp.example/api/v2/",
                        String.format("ecards/%s/recipients",
                                cardKey));
        Log.d("requestURL", listRequestUrl);

        JSONObject paramsObject = new JSONObject();

        try {
            // A conversion error is only printed; the request is still sent, possibly as {}.
            paramsObject.put("recipients", PBInvite.toJsonFromListForCards(recipients));

        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonObjectRequest jsObjPostRequest = new JsonObjectRequest(Request.Method.POST,
                listRequestUrl, paramsObject, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                Log.d("createCardRecipients", response.toString());
                // The card parser is used instead of the event one, so the same response class
                // serves both reply shapes.
                PBAPIInvitesCreationResponse createContactsResponse = PBAPIInvitesCreationResponse.fromCardJsonObject(response);
                PBAPINotificationEvent notificationEvent = new PBAPINotificationEvent(
                        "com.pb_create_card_recipients_success", createContactsResponse, null);
                EventBus.getDefault().post(notificationEvent);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("createCardRecipients", "Error: " + error.getMessage());
                PBAPINotificationEvent notificationEvent = new PBAPINotificationEvent(
                        "com.pb_create_card_recipients_failure",
                        null, null);
                EventBus.getDefault().post(notificationEvent);
            }
        }) {

            @Override
            public Map<String, String> getHeaders() {
                final Map<String, String> requestsHeaders = customHTTPHeaders();
                return requestsHeaders;
            }

        };

        // Adding object request to request queue
        AppController.getInstance().addToRequestQueue(jsObjPostRequest, "createCardRecipients");
    }




    /**
     * Updates one card recipient with PUT, building the body by hand rather than with Gson so that
     * only non-null fields are sent. The invite parsed from the reply is posted on success.
     */
    public void updateCardRecipient(String cardKey, PBInvite invite) {
        String updateRequestUrl =
                String.format("%s%s", "https://www.partyapp.example/api/v2/",
                        String.format("ecards/%s/recipients/%s",
                                cardKey, invite.key));

        // Mutates the caller's invite: an empty email becomes null and is then left out of the
        // body.
        if (StringUtil.isNullOrEmpty(invite.email)) {
            invite.email = null;
        }

        Log.d("requestURL", updateRequestUrl);

        JSONObject paramsObject = new JSONObject();


        try {

            JSONObject recipientObject = new JSONObject();

            if (invite.name != null)
                recipientObject.put("name", invite.name);

            if (invite.email != null)
                recipientObject.put("email", invite.email);

            JSONObject smsObject = new JSONObject();

            // Each sms field is copied only when set. Example: attributes with only active true
            // give {"sms_recipient_delivery_attributes":{"active":true}} inside the recipient.
            if (invite.smsInviteDeliveryAttributes != null && invite.smsInviteDeliveryAttributes.id != null)
                smsObject.put("id", invite.smsInviteDeliveryAttributes.id);

            if (invite.smsInviteDeliveryAttributes != null && invite.smsInviteDeliveryAttributes.sms != null)
                smsObject.put("sms", invite.smsInviteDeliveryAttributes.sms);

            if (invite.smsInviteDeliveryAttributes != null && invite.smsInviteDeliveryAttributes.active != null)
                smsObject.put("active", invite.smsInviteDeliveryAttributes.active);

            // Added whenever smsInviteDeliveryAttributes exists, even with all its fields null, in
            // which case an empty object is sent.
            if (invite.smsInviteDeliveryAttributes != null)
                recipientObject.put("sms_recipient_delivery_attributes", smsObject);


            paramsObject.put("recipient", recipientObject);

        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }

        JsonObjectRequest jsObjPutRequest = new JsonObjectRequest(Request.Method.PUT,
                updateRequestUrl, paramsObject, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                Log.d("updateCardRecipient", response.toString());
                // The reply is read with the same invite parser as event invites.
                PBInvite invite = PBInvite.fromJSONObject(response);
                PBAPINotificationEvent notificationEvent = new PBAPINotificationEvent(
                        "com.pb_update_card_recipient_request_succeeded",
                        invite, null);
                EventBus.getDefault().post(notificationEvent);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("updateCardRecipient", "Error: " + error.getMessage());
                PBAPINotificationEvent notificationEvent = new PBAPINotificationEvent(
                        "com.pb_update_card_recipient_request_failed",
                        null, null);
                EventBus.getDefault().post(notificationEvent);
            }
        }) {

            @Override
            public Map<String, String> getHeaders() {
                final Map<String, String> requestsHeaders = customHTTPHeaders();
                return requestsHeaders;
            }

        };

        // Adding object request to request queue
        AppController.getInstance().addToRequestQueue(jsObjPutRequest, "updateCardRecipient");
    }



    /**
     * Deletes a card recipient; both events carry inviteKey so the subscriber can match the row.
     */
    public void deleteCardRecipient(String cardKey, String inviteKey) {
        String deleteRequestUrl =
                String.format("%s%s", "https://www.partyapp.example/api/v2/",
                        String.format("ecards/%s/recipients/%s",
                                cardKey, inviteKey));
        Log.d("requestURL", deleteRequestUrl);

        JsonObjectRequest jsObjDeleteRequest = new JsonObjectRequest(Request.Method.DELETE,
                deleteRequestUrl, null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                Log.d("deleteCardRecipient", response.toString());
                // No payload on success; the key alone identifies the removed recipient.
                PBAPINotificationEvent notificationEvent = new PBAPINotificationEvent(
                        "com.pb_destroy_card_recipient_success",
                        null, inviteKey);
                EventBus.getDefault().post(notificationEvent);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("deleteCardRecipient", "Error: " + error.getMessage());
                PBAPINotificationEvent notificationEvent = new PBAPINotificationEvent(
                        "com.pb_destroy_card_recipient_failure",
                        null, inviteKey);
                EventBus.getDefault().post(notificationEvent);
            }
        }) {

            @Override
            public Map<String, String> getHeaders() {
                final Map<String, String> requestsHeaders = customHTTPHeaders();
                return requestsHeaders;
            }

        };

        // Adding object request to request queue
        AppController.getInstance().addToRequestQueue(jsObjDeleteRequest, "deleteCardRecipient");
    }



    /**
     * Requests the card's render status once. Both events carry cardKey, so subscribers tracking
     * several cards can match replies.
     */
    public void checkCardDesignStatus(final String cardKey) {
        String checkCardDesignStatusRequestUrl =
                String.format("%s%s", "https://www.partyapp.example/api/v2/",
                        String.format("ecards/%s/check_design_status",
                                cardKey));

        Log.d("requestURL", checkCardDesignStatusRequestUrl);

        JsonObjectRequest jsObjPostRequest = new JsonObjectRequest(Request.Method.GET,
                checkCardDesignStatusRequestUrl, null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                Log.d("checkCardDesignStatus", response.toString());
                // Mapped onto PBAPICardDesignRenderStatus with standard Gson.
                PBAPICardDesignRenderStatus cardDesignStatus =
                        GsonInstance.standard().fromJson(response.toString(), PBAPICardDesignRenderStatus.class);
                PBAPINotificationEvent notificationEvent = new PBAPINotificationEvent(
                        "com.pb_get_card_design_status_success",
                        cardDesignStatus, cardKey);
                EventBus.getDefault().post(notificationEvent);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("checkCardDesignStatus", "Error: " + error.getMessage());
                PBAPINotificationEvent notificationEvent = new PBAPINotificationEvent(
                        "com.pb_get_card_design_status_failure",
                        null, cardKey);
                EventBus.getDefault().post(notificationEvent);
            }
        }) {

            @Override
            public Map<String, String> getHeaders() {
                final Map<String, String> requestsHeaders = customHTTPHeaders();
                return requestsHeaders;
            }

        };

        // Adding object request to request queue
        AppController.getInstance().addToRequestQueue(jsObjPostRequest, "checkCardDesignStatus");
    }



    /**
     * Sends the delivery info, serialized by standard Gson, to the precheck path and posts the
     * server's revised PBCardDeliveryInfo.
     */
    public void postCardDeliveryPrecheck(final PBCardDeliveryInfo cardDeliveryInfo, final String cardKey) {
        String cardDeliveryPrecheckRequestUrl =
                String.format("%s%s", "https://www.partyapp.example/api/v2/",
                        String.format("ecards/%s/precheck",
                                cardKey));

        Log.d("requestURL", cardDeliveryPrecheckRequestUrl);

        // Stays null if serialization fails, and JsonObjectRequest then sends the POST without a
        // body.
        JSONObject cardDeliveryInfoJsonObject = null;
        try {
            cardDeliveryInfoJsonObject =
                    new JSONObject(GsonInstance.standard().toJson(cardDeliveryInfo));

        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonObjectRequest jsObjPostRequest = new JsonObjectRequest(Request.Method.POST,
                cardDeliveryPrecheckRequestUrl, cardDeliveryInfoJsonObject, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                Log.d("CardDeliveryPrecheck", response.toString());
                PBCardDeliveryInfo newCardDeliveryInfo =
                        GsonInstance.standard().fromJson(response.toString(), PBCardDeliveryInfo.class);
                PBAPINotificationEvent notificationEvent = new PBAPINotificationEvent(
                        "com.pb_card_precheck_success",
                        newCardDeliveryInfo, null);
                EventBus.getDefault().post(notificationEvent);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("CardDeliveryPrecheck", "Error: " + error.getMessage());
                PBAPINotificationEvent notificationEvent = new PBAPINotificationEvent(
                        "com.pb_card_precheck_failure",
                        null, null);
                EventBus.getDefault().post(notificationEvent);
            }
        }) {

            @Override
            public Map<String, String> getHeaders() {
                final Map<String, String> requestsHeaders = customHTTPHeaders();
                return requestsHeaders;
            }

        };

        // Same policy as copyCard: the zero timeout is handed to the HTTP stack, and the single
        // retry keeps a timeout of 0 + 0 × 1 = 0.
        jsObjPostRequest.setRetryPolicy(
                new DefaultRetryPolicy(0,
                        1,
                        1));

        // Adding object request to request queue
        AppController.getInstance().addToRequestQueue(jsObjPostRequest, "CardDeliveryPrecheck");
    }



    /**
     * Scheduled-delivery counterpart of postCardDeliveryPrecheck: posts to
     * scheduled_deliveries/precheck with the same null-body fallback. No retry policy is set, so
     * the queue's default applies.
     */
    public void postScheduledCardDeliveryPrecheck(final PBCardScheduleDeliveryInfo cardScheduleDeliveryInfo, final String cardKey) {
        String cardDeliveryPrecheckRequestUrl =
                String.format("%s%s", "https://www.partyapp.example/api/v2/",
                        String.format("ecards/%s/scheduled_deliveries/precheck",
                                cardKey));

        Log.d("requestURL", cardDeliveryPrecheckRequestUrl);

        JSONObject cardScheduleDeliveryInfoJsonObject = null;
        try {
            cardScheduleDeliveryInfoJsonObject =
                    new JSONObject(GsonInstance.standard().toJson(cardScheduleDeliveryInfo));

        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonObjectRequest jsObjPostRequest = new JsonObjectRequest(Request.Method.POST,
                cardDeliveryPrecheckRequestUrl, cardScheduleDeliveryInfoJsonObject, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                Log.d("CardDeliveryPrecheck", response.toString());
                // The reply is parsed as PBCardDeliveryInfo, the same type the immediate precheck
                // returns.
                PBCardDeliveryInfo newCardDeliveryInfo =
                        GsonInstance.standard().fromJson(response.toString(), PBCardDeliveryInfo.class);
                PBAPINotificationEvent notificationEvent = new PBAPINotificationEvent(
                        "com.pb_scheduled_card_precheck_success",
                        newCardDeliveryInfo, null);
                EventBus.getDefault().post(notificationEvent);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("CardDeliveryPrecheck", "Error: " + error.getMessage());
                PBAPINotificationEvent notificationEvent = new PBAPINotificationEvent(
                        "com.pb_scheduled_card_precheck_failure",
                        null, null);
                EventBus.getDefault().post(notificationEvent);
            }
        }) {

            @Override
            public Map<String, String> getHeaders() {
                final Map<String, String> requestsHeaders = customHTTPHeaders();
                return requestsHeaders;
            }

        };

        // Adding object request to request queue
        AppController.getInstance().addToRequestQueue(jsObjPostRequest, "CardDeliveryPrecheck");
    }



    /**
     * Posts delivery info to ecards/{key}/deliver and posts the PBCardDeliveryInfo returned.
     * Serialization falls back to a null body as in the prechecks.
     */
    public void createCardDelivery(final PBCardDeliveryInfo cardDeliveryInfo, final String cardKey) {
        String paymentUpdateRequestRequestUrl =
                String.format("%s%s", "https://www.partyapp.example/api/v2/",
                        String.format("ecards/%s/deliver",
                                cardKey));

        Log.d("requestURL", paymentUpdateRequestRequestUrl);

        JSONObject cardDeliveryInfoJsonObject = null;
        try {
            cardDeliveryInfoJsonObject =
                    new JSONObject(GsonInstance.standard().toJson(cardDeliveryInfo));

        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonObjectRequest jsObjPostRequest = new JsonObjectRequest(Request.Method.POST,
                paymentUpdateRequestRequestUrl, cardDeliveryInfoJsonObject, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                Log.d("createCardDelivery", response.toString());
                PBCardDeliveryInfo newCardDeliveryInfo =
                        GsonInstance.standard().fromJson(response.toString(), PBCardDeliveryInfo.class);
                PBAPINotificationEvent notificationEvent = new PBAPINotificationEvent(
                        "com.pb_card_delivery_success",
                        newCardDeliveryInfo, null);
                EventBus.getDefault().post(notificationEvent);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("createCardDelivery", "Error: " + error.getMessage());
                PBAPINotificationEvent notificationEvent = new PBAPINotificationEvent(
                        "com.pb_card_delivery_failure",
                        null, null);
                EventBus.getDefault().post(notificationEvent);
            }
        }) {

            @Override
            public Map<String, String> getHeaders() {
                final Map<String, String> requestsHeaders = customHTTPHeaders();
                return requestsHeaders;
            }

        };

        // Zero timeout with one retry, as for the precheck of the same info.
        jsObjPostRequest.setRetryPolicy(
                new DefaultRetryPolicy(0,
                        1,
                        1));

        // Adding object request to request queue
        AppController.getInstance().addToRequestQueue(jsObjPostRequest, "createCardDelivery");
    }


    /**
     * Schedules delivery by posting the schedule info to scheduled_deliveries. The reply is parsed
     * as PBAPICardScheduleResponse, a different type from the immediate delivery's reply. No retry
     * policy is set here.
     */
    public void createScheduledCardDelivery(final PBCardScheduleDeliveryInfo cardScheduleDeliveryInfo, final String cardKey) {
        String paymentUpdateRequestRequestUrl =
                String.format("%s%s", "https://www.partyapp.example/api/v2/",
                        String.format("ecards/%s/scheduled_deliveries",
                                cardKey));

        Log.d("requestURL", paymentUpdateRequestRequestUrl);

        JSONObject cardDeliveryInfoJsonObject = null;
        try {
            cardDeliveryInfoJsonObject =
                    new JSONObject(GsonInstance.standard().toJson(cardScheduleDeliveryInfo));

        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonObjectRequest jsObjPostRequest = new JsonObjectRequest(Request.Method.POST,
                paymentUpdateRequestRequestUrl, cardDeliveryInfoJsonObject, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                Log.d("scheduledCardDelivery", response.toString());
                // The log and queue tags here differ from the method name.
                PBAPICardScheduleResponse newCardDeliveryInfo =
                        GsonInstance.standard().fromJson(response.toString(), PBAPICardScheduleResponse.class);
                PBAPINotificationEvent notificationEvent = new PBAPINotificationEvent(
                        "com.pb_scheduled_card_success",
                        newCardDeliveryInfo, null);
                EventBus.getDefault().post(notificationEvent);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("scheduledCardDelivery", "Error: " + error.getMessage());
                PBAPINotificationEvent notificationEvent = new PBAPINotificationEvent(
                        "com.pb_scheduled_card_failure",
                        null, null);
                EventBus.getDefault().post(notificationEvent);
            }
        }) {

            @Override
            public Map<String, String> getHeaders() {
                final Map<String, String> requestsHeaders = customHTTPHeaders();
                return requestsHeaders;
            }

        };

        // Adding object request to request queue
        AppController.getInstance().addToRequestQueue(jsObjPostRequest, "scheduledCardDelivery");
    }


    /**
     * Maps a category id to one of a fixed set of labels. The table is rebuilt on every call, and
     * several ids share the same label.
     */
    public String getAsssociatedCategoryForID(String pbCategoryId) {
        Map<String, String> categoryTable = new HashMap<>();
        categoryTable.put("51b2545314f09240ab00035c", "BOY BIRTHDAY");
        categoryTable.put("51b2544514f09240ab00035b", "GIRL BIRTHDAY");
        categoryTable.put("4c90e3583ea34b2319000059", "ADULT BIRTHDAY");
        categoryTable.put("4c90d3423ea34b1a8a000001", "BABY");
        categoryTable.put("4c90e3a13ea34b231700004d", "BABY");
        categoryTable.put("512e720970b245731300014d", "BABY");
        categoryTable.put("5743212c3cd61f4b8f000164", "BABY");
        categoryTable.put("5caf5fbdc4b4fa558500001b", "BABY");
        categoryTable.put("5515b1a63cd61f581e000001", "GRADUATION");
        categoryTable.put("5515b1f53cd61f582100000a", "GRADUATION");
        categoryTable.put("5515b1ea3cd61f5821000009", "GRADUATION");
        categoryTable.put("5515b1df3cd61f5820000002", "GRADUATION");
        categoryTable.put("5515b1d23cd61f581f000002", "GRADUATION");
        categoryTable.put("4c90d2d33ea34b4941000076", "WEDDING");
        categoryTable.put("4c90e3e63ea34b231a000045", "WEDDING");
        categoryTable.put("4c90e3d83ea34b2318000063", "WEDDING");
        categoryTable.put("4c90e3f73ea34b231a000046", "WEDDING");
        categoryTable.put("4c90e4173ea34b231900005e", "WEDDING");
        categoryTable.put("4c90e42d3ea34b231900005f", "WEDDING");
        categoryTable.put("4c90e4073ea34b231a000047", "WEDDING");
        categoryTable.put("4c979a593ea34b3c86000482", "SUMMER");
        categoryTable.put("53c7e91ea2a7e509a5000020", "KIDS CHARACTERS");
        categoryTable.put("5c3cd687c4b4fa5c7c000061", "KIDS CHARACTERS");
        categoryTable.put("54173b313cd61f4e8400000a", "KIDS CHARACTERS");
        categoryTable.put("5c2fa5d1c4b4fa150b000001", "KIDS CHARACTERS");
        categoryTable.put("56672f313cd61f1905000002", "KIDS CHARACTERS");
        categoryTable.put("5526a1be3cd61f7547000016", "KIDS CHARACTERS");
        categoryTable.put("5584249c3cd61f7c41000096", "KIDS CHARACTERS");
        categoryTable.put("5c2fa582c4b4fa14f0000001", "KIDS CHARACTERS");
        categoryTable.put("55269f093cd61f7544000005", "KIDS CHARACTERS");
        categoryTable.put("53f76fcb3cd61f7ba80000e0", "KIDS CHARACTERS");
        categoryTable.put("5c2fa5dcc4b4fa14f0000004", "KIDS CHARACTERS");
        categoryTable.put("5be5f17fc4b4fa0e17000012", "KIDS CHARACTERS");
        categoryTable.put("5c2fa611c4b4fa14de00000a", "KIDS CHARACTERS");
        categoryTable.put("567094663cd61f04f5001478", "KIDS CHARACTERS");
        categoryTable.put("597f70c73cd61f050b00006d", "KIDS CHARACTERS");
        categoryTable.put("53f343b7a2a7e5096c000001", "KIDS CHARACTERS");
        categoryTable.put("566f16eb3cd61f6fe2000002", "KIDS CHARACTERS");
        categoryTable.put("5c2fa5b6c4b4fa14f9000001", "KIDS CHARACTERS");
        categoryTable.put("5565c7ad3cd61f55cd000003", "KIDS CHARACTERS");
        categoryTable.put("5c2fa5f0c4b4fa14f0000006", "KIDS CHARACTERS");
        categoryTable.put("5c3cd65cc4b4fa5ca0000002", "KIDS CHARACTERS");
        categoryTable.put("53f76fdda2a7e5096c000163", "KIDS CHARACTERS");
        categoryTable.put("5706ad053cd61f775d000aa3", "KIDS CHARACTERS");
        categoryTable.put("5be5f0dec4b4fa0e33000001", "KIDS CHARACTERS");
        categoryTable.put("5526a16a3cd61f7544000006", "KIDS CHARACTERS");
        categoryTable.put("569e5b953cd61f3749002dce", "KIDS CHARACTERS");
        categoryTable.put("55269ec13cd61f7546000001", "KIDS CHARACTERS");
        categoryTable.put("53f343d23cd61f7baf000002", "KIDS CHARACTERS");
        categoryTable.put("5c2fa5c7c4b4fa1502000001", "KIDS CHARACTERS");
        categoryTable.put("573e1827196c6f05410033af", "BABY");
        categoryTable.put("586e59e124e4b34f94004d43", "BABY");
        categoryTable.put("54e39d8024e4b36a4c002837", "GRADUATION");
        categoryTable.put("54e39df7bf947f308a002985", "GRADUATION");
        categoryTable.put("54e39dee196c6f0ad00005cd", "GRADUATION");
        categoryTable.put("54e39de3cd19ea5cff00254b", "GRADUATION");
        categoryTable.put("54e39dc724e4b335130006cc", "GRADUATION");
        categoryTable.put("541c25bfbf947f4efe000173", "KIDS CHARACTERS");
        categoryTable.put("5c378ef624e4b306c5001f2d", "KIDS CHARACTERS");
        categoryTable.put("54201b1824e4b36c2e000a09", "KIDS CHARACTERS");
        categoryTable.put("5c34b28024e4b37246000c78", "KIDS CHARACTERS");
        categoryTable.put("5670893c24e4b331a200311d", "KIDS CHARACTERS");
        categoryTable.put("5526a1bf196c6f08df000de8", "KIDS CHARACTERS");
        categoryTable.put("55fac69624e4b3688e002590", "KIDS CHARACTERS");
        categoryTable.put("5c34b29624e4b37cc0000d9f", "KIDS CHARACTERS");
        categoryTable.put("55269f03196c6f08e00010cd", "KIDS CHARACTERS");
        categoryTable.put("541c4911bf947f4f010001c9", "KIDS CHARACTERS");
        categoryTable.put("5c34b28b24e4b32e8b003a7a", "KIDS CHARACTERS");
        categoryTable.put("5b8405af24e4b35079002f1a", "KIDS CHARACTERS");
        categoryTable.put("5c34b2d424e4b36fe40017e9", "KIDS CHARACTERS");
        categoryTable.put("5671ea0a24e4b32bd0000530", "KIDS CHARACTERS");
        categoryTable.put("5925bf8c24e4b344aa00479a", "KIDS CHARACTERS");
        categoryTable.put("541c2d5ebf947f4eef000219", "KIDS CHARACTERS");
        categoryTable.put("566f1708196c6f6aa9001b1e", "KIDS CHARACTERS");
        categoryTable.put("5c34b25024e4b3116300174f", "KIDS CHARACTERS");
        categoryTable.put("55198fbebf947f58c2000d2f", "KIDS CHARACTERS");
        categoryTable.put("5c34b26a24e4b32e8b003a79", "KIDS CHARACTERS");
        categoryTable.put("5c34b2bf24e4b321b8001e6b", "KIDS CHARACTERS");
        categoryTable.put("541c261024e4b36c30000169", "KIDS CHARACTERS");
        categoryTable.put("5706af47196c6f533c0027ac", "KIDS CHARACTERS");
        categoryTable.put("5bd86e9324e4b33cee00090f", "KIDS CHARACTERS");
        categoryTable.put("5526a15824e4b33338002d2e", "KIDS CHARACTERS");
        categoryTable.put("56941bce196c6f4e0e006709", "KIDS CHARACTERS");
        categoryTable.put("55269ec0196c6f08e6000d97", "KIDS CHARACTERS");
        categoryTable.put("541c29f8bf947f4ef4000183", "KIDS CHARACTERS");
        categoryTable.put("5c34b2a024e4b30f6a0001f2", "KIDS CHARACTERS");


        // HashMap.get returns null for an unlisted or null id.
        String category = categoryTable.get(pbCategoryId);

        // Null or empty lookups both become GENERAL, so the result is never null or empty.
        if (StringUtil.isNullOrEmpty(category)) {
            category = "GENERAL";
        }

        return category;
    }


    /**
     * Fills a PBPostActionDetails with a header title, a shop link and six tiles, each a title,
     * link and image name, for a label from getAsssociatedCategoryForID. Labels match
     * case-insensitively, and GENERAL or any unknown label takes the final branch. category must
     * be non-null, since equalsIgnoreCase is called on it.
     */
    public PBPostActionDetails getPostActionDetailsForCategory(String category) {
        PBPostActionDetails postActionDetails = new PBPostActionDetails();

        // Each branch sets the same twenty fields, so the returned object is fully populated
        // whichever branch runs.
        if (category.equalsIgnoreCase("BOY BIRTHDAY")) {
            postActionDetails.headerTitle = "Shop Boy Birthday Party Supplies!";
            postActionDetails.shopNowUrl = "https://www.partycity.com/boys-birthday?extcmp=Gartetro_partner_2019_shop-now-boy-birthday_NoCoupon_AndroidPostAction";

            postActionDetails.category1Title = "Avengers";
            postActionDetails.category1Url = "https://www.partycity.com/avengers-party-supplies?extcmp=Gartetro_partner_2019_avengers_NoCoupon_AndroidPostAction";
            postActionDetails.category1Image = "post_birthday_boys_01";

            postActionDetails.category2Title = "PAW Patrol";
            postActionDetails.category2Url = "https://www.partycity.com/paw-patrol-party-supplies?extcmp=Gartetro_partner_2019_paw-patrol_NoCoupon_AndroidPostAction";
            postActionDetails.category2Image = "post_birthday_boys_02";

            postActionDetails.category3Title = "Mickey Mouse";
            postActionDetails.category3Url = "https://www.partycity.com/mickey-mouse-party-supplies?extcmp=Gartetro_partner_2019_mickey-mouse_NoCoupon_AndroidPostAction";
            postActionDetails.category3Image = "post_birthday_boys_03";

            postActionDetails.category4Title = "PJ Masks";
            postActionDetails.category4Url = "https://www.partycity.com/pj-masks-party-supplies?extcmp=Gartetro_partner_2019_pj-masks_NoCoupon_AndroidPostAction";
            postActionDetails.category4Image = "post_birthday_boys_04";

            postActionDetails.category5Title = "The Incredibles";
            postActionDetails.category5Url = "https://www.partycity.com/incredibles-party-supplies?extcmp=Gartetro_partner_2019_the-incredibles_NoCoupon_AndroidPostAction";
            postActionDetails.category5Image = "post_birthday_boys_05";

            postActionDetails.category6Title = "All Boy Themes";
            postActionDetails.category6Url = "https://www.partycity.com/boys-birthday?extcmp=Gartetro_partner_2019_all-boy-themes_NoCoupon_AndroidPostAction";
            postActionDetails.category6Image = "post_birthday_boys_06";
        } else if (category.equalsIgnoreCase("GIRL BIRTHDAY")) {
            postActionDetails.headerTitle = "Shop Girl Birthday Party Supplies!";
            postActionDetails.shopNowUrl = "https://www.partycity.com/girls-birthday?extcmp=Gartetro_partner_2019_shop-now-girl-birthday_NoCoupon_AndroidPostAction";

            postActionDetails.category1Title = "Minnie Mouse";
            postActionDetails.category1Url = "https://www.partycity.com/minnie-mouse-party-supplies?extcmp=Gartetro_partner_2019_minnie-mouse_NoCoupon_AndroidPostAction";
            postActionDetails.category1Image = "post_birthday_girls_01";

            postActionDetails.category2Title = "Disney Princess";
            postActionDetails.category2Url = "https://www.partycity.com/disney-princess-party-supplies?extcmp=Gartetro_partner_2019_disney-princess_NoCoupon_AndroidPostAction";
            postActionDetails.category2Image = "post_birthday_girls_02";

            postActionDetails.category3Title = "Unicorn";
            postActionDetails.category3Url = "https://www.partycity.com/unicorn-party-supplies?extcmp=Gartetro_partner_2019_unicorn_NoCoupon_AndroidPostAction";
            postActionDetails.category3Image = "post_birthday_girls_03";

            postActionDetails.category4Title = "Mermaid";
            postActionDetails.category4Url = "https://www.partycity.com/mermaid-party-supplies?extcmp=Gartetro_partner_2019_mermaid_NoCoupon_AndroidPostAction";
            postActionDetails.category4Image = "post_birthday_girls_04";

            postActionDetails.category5Title = "Trolls";
            postActionDetails.category5Url = "https://www.partycity.com/trolls-party-supplies?extcmp=Gartetro_partner_2019_trolls_NoCoupon_AndroidPostAction";
            postActionDetails.category5Image = "post_birthday_girls_05";

            postActionDetails.category6Title = "All Girl Themes";
            postActionDetails.category6Url = "https://www.partycity.com/girls-birthday?extcmp=Gartetro_partner_2019_all-girl-themes_NoCoupon_AndroidPostAction";
            postActionDetails.category6Image = "post_birthday_girls_06";
        } else if (category.equalsIgnoreCase("ADULT BIRTHDAY")) {
            postActionDetails.headerTitle = "Shop Birthday Party Supplies!";
            postActionDetails.shopNowUrl = "https://www.partycity.com/milestone-birthday?extcmp=Gartetro_partner_2019_shop-now-adult-birthday_NoCoupon_AndroidPostAction";

            postActionDetails.category1Title = "Birthday Themes";
            postActionDetails.category1Url = "https://www.partycity.com/birthday-happy?extcmp=Gartetro_partner_2019_happy-birthday-themes_NoCoupon_AndroidPostAction";
            postActionDetails.category1Image = "post_birthday_adult_01";

            postActionDetails.category2Title = "30th Birthday";
            postActionDetails.category2Url = "https://www.partycity.com/milestone-birthday-30th?extcmp=Gartetro_partner_2019_30th-birthday_NoCoupon_AndroidPostAction";
            postActionDetails.category2Image = "post_birthday_adult_02";

            postActionDetails.category3Title = "40th Birthday";
            postActionDetails.category3Url = "https://www.partycity.com/milestone-birthday-40th?extcmp=Gartetro_partner_2019_40th-birthday_NoCoupon_AndroidPostAction";
            postActionDetails.category3Image = "post_birthday_adult_03";

            postActionDetails.category4Title = "50th Birthday";
            postActionDetails.category4Url = "https://www.partycity.com/milestone-birthday-50th?extcmp=Gartetro_partner_2019_50th-birthday_NoCoupon_AndroidPostAction";
            postActionDetails.category4Image = "post_birthday_adult_04";

            postActionDetails.category5Title = "60th Birthday";
            postActionDetails.category5Url = "https://www.partycity.com/milestone-birthday-60th?extcmp=Gartetro_partner_2019_60th-birthday_NoCoupon_AndroidPostAction";
            postActionDetails.category5Image = "post_birthday_adult_05";

            postActionDetails.category6Title = "70th-100th Birthday";
            postActionDetails.category6Url = "https://www.partycity.com/milestone-birthday-70th-100th?extcmp=Gartetro_partner_2019_70th-100th-birthday_NoCoupon_AndroidPostAction";
            postActionDetails.category6Image = "post_birthday_adult_06";
        } else if (category.equalsIgnoreCase("GRADUATION")) {
            postActionDetails.headerTitle = "Shop Graduation Party Supplies!";
            postActionDetails.shopNowUrl = "https://www.partycity.com/graduation?extcmp=Gartetro_partner_2019_shop-now-graduation_NoCoupon_AndroidPostAction";

            postActionDetails.category1Title = "Decorations";
            postActionDetails.category1Url = "https://www.partycity.com/graduation-decorations?extcmp=Gartetro_partner_2019_graduation-decorations_NoCoupon_AndroidPostAction";
            postActionDetails.category1Image = "post_graduation_01";

            postActionDetails.category2Title = "Tableware";
            postActionDetails.category2Url = "https://www.partycity.com/graduation-tableware?extcmp=Gartetro_partner_2019_graduation-tableware_NoCoupon_AndroidPostAction";
            postActionDetails.category2Image = "post_graduation_02";

            postActionDetails.category3Title = "Party Kits";
            postActionDetails.category3Url = "https://www.partycity.com/graduation-party-kits?extcmp=Gartetro_partner_2019_graduation-party-kits_NoCoupon_AndroidPostAction";
            postActionDetails.category3Image = "post_graduation_03";

            postActionDetails.category4Title = "Balloons";
            postActionDetails.category4Url = "https://www.partycity.com/graduation-balloons?extcmp=Gartetro_partner_2019_graduation-balloons_NoCoupon_AndroidPostAction";
            postActionDetails.category4Image = "post_graduation_04";

            postActionDetails.category5Title = "Photo Booth";
            postActionDetails.category5Url = "https://www.partycity.com/graduation-wearables-and-accessories?extcmp=Gartetro_partner_2019_graduation-photo-booth_NoCoupon_AndroidPostAction";
            postActionDetails.category5Image = "post_graduation_05";

            postActionDetails.category6Title = "Decor by Color";
            postActionDetails.category6Url = "https://www.partycity.com/graduation-all-party-themes?extcmp=Gartetro_partner_2019_grad-decorations-by-color_NoCoupon_AndroidPostAction";
            postActionDetails.category6Image = "post_graduation_06";
        } else if (category.equalsIgnoreCase("BABY")) {
            postActionDetails.headerTitle = "Shop Baby Shower Supplies!";
            postActionDetails.shopNowUrl = "https://www.partycity.com/baby-shower?extcmp=Gartetro_partner_2019_shop-now-baby_NoCoupon_AndroidPostAction";

            postActionDetails.category1Title = "All Baby Themes";
            postActionDetails.category1Url = "https://www.partycity.com/baby-shower-themes?extcmp=Gartetro_partner_2019_all-baby-themes_NoCoupon_AndroidPostAction";
            postActionDetails.category1Image = "post_baby_01";

            postActionDetails.category2Title = "Baby Girl Themes";
            postActionDetails.category2Url = "https://www.partycity.com/baby-shower-themes-girls?extcmp=Gartetro_partner_2019_baby-girl-themes_NoCoupon_AndroidPostAction";
            postActionDetails.category2Image = "post_baby_02";

            postActionDetails.category3Title = "Baby Boy Themes";
            postActionDetails.category3Url = "https://www.partycity.com/baby-shower-themes-boys?extcmp=Gartetro_partner_2019_baby-boy-themes_NoCoupon_AndroidPostAction";
            postActionDetails.category3Image = "post_baby_03";

            postActionDetails.category4Title = "Gender Neutral";
            postActionDetails.category4Url = "https://www.partycity.com/baby-shower-themes-neutral?extcmp=Gartetro_partner_2019_gender-neutral-themes_NoCoupon_AndroidPostAction";
            postActionDetails.category4Image = "post_baby_04";

            postActionDetails.category5Title = "Baby Decorations";
            postActionDetails.category5Url = "https://www.partycity.com/baby-shower-decorations?extcmp=Gartetro_partner_2019_baby-decorations_NoCoupon_AndroidPostAction";
            postActionDetails.category5Image = "post_baby_05";

            postActionDetails.category6Title = "Gender Reveal";
            postActionDetails.category6Url = "https://www.partycity.com/baby-shower-gender-reveal?extcmp=Gartetro_partner_2019_gender-reveal_NoCoupon_AndroidPostAction";
            postActionDetails.category6Image = "post_baby_06";
        } else if (category.equalsIgnoreCase("WEDDING")) {
            postActionDetails.headerTitle = "Shop Wedding Decor & Supplies!";
            postActionDetails.shopNowUrl = "https://www.partycity.com/weddings?extcmp=Gartetro_partner_2019_shop-now-wedding_NoCoupon_AndroidPostAction";

            postActionDetails.category1Title = "All Wedding";
            postActionDetails.category1Url = "https://www.partycity.com/weddings?extcmp=Gartetro_partner_2019_all-wedding-supplies_NoCoupon_AndroidPostAction";
            postActionDetails.category1Image = "post_wedding_01";

            postActionDetails.category2Title = "Wedding Ceremony";
            postActionDetails.category2Url = "https://www.partycity.com/weddings-ceremony?extcmp=Gartetro_partner_2019_wedding-ceremony_NoCoupon_AndroidPostAction";
            postActionDetails.category2Image = "post_wedding_02";

            postActionDetails.category3Title = "Wedding Reception";
            postActionDetails.category3Url = "https://www.partycity.com/weddings-reception-supplies?extcmp=Gartetro_partner_2019_wedding-reception_NoCoupon_AndroidPostAction";
            postActionDetails.category3Image = "post_wedding_03";

            postActionDetails.category4Title = "Bridal Shower";
            postActionDetails.category4Url = "https://www.partycity.com/weddings-bridal-shower?extcmp=Gartetro_partner_2019_bridal-shower_NoCoupon_AndroidPostAction";
            postActionDetails.category4Image = "post_wedding_04";

            postActionDetails.category5Title = "Bachelorette Party";
            postActionDetails.category5Url = "https://www.partycity.com/weddings-bachelorette-party?extcmp=Gartetro_partner_2019_bachelorette-party_NoCoupon_AndroidPostAction";
            postActionDetails.category5Image = "post_wedding_05";

            postActionDetails.category6Title = "Personalized";
            postActionDetails.category6Url = "https://www.partycity.com/weddings?extcmp=Gartetro_partner_2019_personalized-wedding-products_NoCoupon_AndroidPostAction&prefn1=productType&prefv1=Custom%2FPersonalized#product-grid";
            postActionDetails.category6Image = "post_wedding_06";
        } else if (category.equalsIgnoreCase("SUMMER")) {
            postActionDetails.headerTitle = "Shop Summer Party Supplies!";
            postActionDetails.shopNowUrl = "https://www.partycity.com/summer-theme-party?extcmp=Gartetro_partner_2019_shop-now-summer_NoCoupon_AndroidPostAction";

            postActionDetails.category1Title = "4th of July";
            postActionDetails.category1Url = "https://www.partycity.com/4th-of-july?extcmp=Gartetro_partner_2019_4th-of-july_NoCoupon_AndroidPostAction";
            postActionDetails.category1Image = "post_summer_01";

            postActionDetails.category2Title = "Picnic & BBQ";
            postActionDetails.category2Url = "https://www.partycity.com/red-gingham-picnic-party-supplies?extcmp=Gartetro_partner_2019_picnic-and-bbq_NoCoupon_AndroidPostAction";
            postActionDetails.category2Image = "post_summer_02";

            postActionDetails.category3Title = "Luau Theme";
            postActionDetails.category3Url = "https://www.partycity.com/luau-theme-party?extcmp=Gartetro_partner_2019_luau-theme_NoCoupon_AndroidPostAction";
            postActionDetails.category3Image = "post_summer_03";

            postActionDetails.category4Title = "Beach Theme";
            postActionDetails.category4Url = "https://www.partycity.com/beach-party-theme?extcmp=Gartetro_partner_2019_beach-theme_NoCoupon_AndroidPostAction";
            postActionDetails.category4Image = "post_summer_04";

            postActionDetails.category5Title = "Pool Floats";
            postActionDetails.category5Url = "https://www.partycity.com/summer-toys?prefn1=productType&prefv1=Pool%20Floats#product-grid&extcmp=Gartetro_partner_2019_pool-floats_NoCoupon_AndroidPostAction";
            postActionDetails.category5Image = "post_summer_05";

            postActionDetails.category6Title = "Toys & Games";
            postActionDetails.category6Url = "https://www.partycity.com/summer-toys?extcmp=Gartetro_partner_2019_summer-toys-and-games_NoCoupon_AndroidPostAction";
            postActionDetails.category6Image = "post_summer_06";
        } else if (category.equalsIgnoreCase("KIDS CHARACTERS")) {
            postActionDetails.headerTitle = "Shop Birthday Party Supplies!";
            postActionDetails.shopNowUrl = "https://www.partycity.com/kids-birthday?extcmp=Gartetro_partner_2019_shop-now-kids-characters_NoCoupon_AndroidPostAction";

            postActionDetails.category1Title = "Girl Themes";
            postActionDetails.category1Url = "https://www.partycity.com/girls-birthday?extcmp=Gartetro_partner_2019_girl-themes_NoCoupon_AndroidPostAction";
            postActionDetails.category1Image = "post_kids_characters_01";

            postActionDetails.category2Title = "Boy Themes";
            postActionDetails.category2Url = "https://www.partycity.com/boys-birthday?extcmp=Gartetro_partner_2019_boy-themes_NoCoupon_AndroidPostAction";
            postActionDetails.category2Image = "post_kids_characters_02";

            postActionDetails.category3Title = "Sesame Street";
            postActionDetails.category3Url = "https://www.partycity.com/sesame-street-party-supplies?extcmp=Gartetro_partner_2019_sesame-street_NoCoupon_AndroidPostAction";
            postActionDetails.category3Image = "post_kids_characters_03";

            postActionDetails.category4Title = "Despicable Me";
            postActionDetails.category4Url = "https://www.partycity.com/despicable-me-party-supplies?extcmp=Gartetro_partner_2019_despicable-me_NoCoupon_AndroidPostAction";
            postActionDetails.category4Image = "post_kids_characters_04";

            postActionDetails.category5Title = "Vampirina";
            postActionDetails.category5Url = "https://www.partycity.com/vampirina-party-supplies?extcmp=Gartetro_partner_2019_vampirina_NoCoupon_AndroidPostAction";
            postActionDetails.category5Image = "post_kids_characters_05";

            postActionDetails.category6Title = "Shimmer and Shine";
            postActionDetails.category6Url = "https://www.partycity.com/shimmer-and-shine-party-supplies?extcmp=Gartetro_partner_2019_shimmer-and-shine_NoCoupon_AndroidPostAction";
            postActionDetails.category6Image = "post_kids_characters_06";
        } else {
            // Fallback for GENERAL and for any label not matched above.
            postActionDetails.headerTitle = "Shop for Party Supplies!";
            postActionDetails.shopNowUrl = "https://www.partycity.com?extcmp=Gartetro_partner_2019_shop-now-general_NoCoupon_AndroidPostAction";

            postActionDetails.category1Title = "Girl Birthday";
            postActionDetails.category1Url = "https://www.partycity.com/girls-birthday?extcmp=Gartetro_partner_2019_girl-birthday_NoCoupon_AndroidPostAction";
            postActionDetails.category1Image = "post_catchall_01";

            postActionDetails.category2Title = "Boy Birthday";
            postActionDetails.category2Url = "https://www.partycity.com/boys-birthday?extcmp=Gartetro_partner_2019_boy-birthday_NoCoupon_AndroidPostAction";
            postActionDetails.category2Image = "post_catchall_02";

            postActionDetails.category3Title = "1st Birthday";
            postActionDetails.category3Url = "https://www.partycity.com/1st-birthday?extcmp=Gartetro_partner_2019_1st-birthday_NoCoupon_AndroidPostAction";
            postActionDetails.category3Image = "post_catchall_03";

            postActionDetails.category4Title = "Milestone Birthday";
            postActionDetails.category4Url = "https://www.partycity.com/milestone-birthday?extcmp=Gartetro_partner_2019_milestone-birthday_NoCoupon_AndroidPostAction";
            postActionDetails.category4Image = "post_catchall_04";

            postActionDetails.category5Title = "Baby Shower";
            postActionDetails.category5Url = "https://www.partycity.com/baby-shower?extcmp=Gartetro_partner_2019_baby-shower_NoCoupon_AndroidPostAction";
            postActionDetails.category5Image = "post_catchall_05";

            postActionDetails.category6Title = "Graduation";
            postActionDetails.category6Url = "https://www.partycity.com/graduation?extcmp=Gartetro_partner_2019_graduation_NoCoupon_AndroidPostAction";
            postActionDetails.category6Image = "post_catchall_06";
        }

        // A new object is returned on every call, so callers may change it freely.
        return postActionDetails;
    }

    public void deleteAccount() {
        // Requests account deletion with a body-less POST whose reply is ignored; the outcome is
        // reported by event name only. The session is left as it is, so ending it through logout
        // is up to the caller.
        String requestURL = String.format("%s%s", "https://www.invites.example/api/v2/", "user/request_account_deletion");

        Log.d("requestURL",requestURL);

        StringRequest strReq = new StringRequest(Request.Method.POST,
                requestURL,
                response -> {
                    // The response text is not inspected; any success reply counts.
                    PBAPINotificationEvent pbApiNotificationEvent = new PBAPINotificationEvent("com.pb_delete_account_request_succeeded", null, null);

                    EventBus.getDefault().post(pbApiNotificationEvent);
                },
                error -> {
                    VolleyLog.d("deleteAccount_req", "Error: " + error.getMessage());

                    PBAPINotificationEvent pbApiNotificationEvent = new PBAPINotificationEvent("com.pb_delete_account_request_failed", null, null);

                    EventBus.getDefault().post(pbApiNotificationEvent);
                })
        {

            @Override
            public Map<String, String> getHeaders() {
                return PBAPI.this.customHTTPHeaders();
            }

        };
        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(strReq, "deleteAccount_req");
    }

    public void subscriptionPreCheck(String s) {
    }

    public void createSubscription(String s, String s1) {
    }

    public void deleteUserPhoto(String s) {
    }

    public void getUserPhotos() {
    }

    public void updatePollQuestion() {
    }

    public void sendTestInvitationForEvent(String s) {
    }

    public void createInvitationFamily(String s, String s1) {
    }

    public void archiveEvent(String s) {
    }

    public void updateInvitationFamily(String s, String s1) {
    }

    public void destroyInvitationFamily(String s, String s1) {
    }

    public void removeRecurrenceManager(String s) {
    }

    public void downloadImageFromURLString() {
    }
}
