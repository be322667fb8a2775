package com.gartetro.api;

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

/**
 * Single client for the server API. Each call queues a Volley request and reports its outcome by
 * posting a PBAPINotificationEvent on the default EventBus, keyed by a string. Listeners match
 * those keys exactly, including the mix of "." and "_" separators, so renaming a key silences its
 * subscribers. Success events carry the parsed model, and failure events mostly carry null.
 */
public class PBAPI {

	private static PBAPI sInstance;
	LocalBroadcastManager mLocalBroadcastManager;

	/**
	 * Built lazily by PBAPIProvider on first use. Every later call returns the same instance.
	 */
	public static PBAPI getInstance() {
		if (sInstance == null) {
			sInstance = PBAPIProvider.buildNew();
		}
		return sInstance;
	}

	/**
	 * Null means signed out. customHTTPHeaders, getCurrentUser and isUserLoggedIn all read this
	 * field.
	 */
	public PBSession session = null;

	// region some common stuff
	public Map<String, String> customHTTPHeaders() {

		// A new map is built on every call. The Authorization header is added only while a session
		// with a token exists, so sign-in and sign-up requests go without it. Example: authToken
		// "abc" gives "Token token=abc".
		Map<String, String> headerParams = new HashMap<>();
		if (session != null && session.authToken != null) {
			headerParams.put("Authorization", String.format("Token token=%s", session.authToken));
		}
		return headerParams;

	}

	/**
	 * Requires a non-null session; with none, this assignment throws NullPointerException.
	 */
	private void setCurrentUser(PBUser user) {
		this.session.currentUser = user;
	}
	// endregion

	// region process authentication response
	@SuppressWarnings("CodeBlock2Expr")
	public void processAuthenticationResponse(PBAPIAuthenticationResponse response) {
		// Each authentication replaces the whole session, with a fresh random id. From here on the
		// previous token is no longer sent in any header.
		this.session = new PBSession();
		this.session.id = UUID.randomUUID().toString();
		this.session.authToken = response.token;
		this.session.currentUser = response.user;

		PBAnalytics.getInstance().logUser();

		// The controller is fetched here, before the async call, so the listener uses the value
		// captured at this point.
		NotificationController notificationController = AppController.getInstance().getNotificationController();
		// The FCM token arrives asynchronously, so this listener may run after the method has
		// returned and after the caller's success event has been posted. On failure the token is
		// only logged, and nothing registers it again until the next authentication response.
		FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
			if (!task.isSuccessful()) {
				Log.d ("AUTHD RESPONSE", "Failed to get token for FCM");
				return;
			}
			String token = task.getResult();
			Log.d ("AUTHD RESPONSE", "Sent Token for registration");
			notificationController.processToken(token);
		});
	}
	// endregion

	// region create google subscription on server
	public void createGoogleSubscription(final String subscriptionID, final String purchaseToken) {
		final String url = String.format("%s%s", "https://www.partyhost.example/api/v2/", "android/subscriptions");
		Log.d("requestURL", url);
		
		// A JSONException is only printed, and the request is still sent with whatever keys were
		// added before it.
		JSONObject jsonRequest = new JSONObject();
		try {
			jsonRequest.put("subscription_id", subscriptionID);
			jsonRequest.put("token", purchaseToken);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		// The success handler only logs the response body and posts an empty
		// PBAPISubscriptionResponse; nothing from the reply is parsed.
		JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.POST, url, jsonRequest,
                response -> {
                    Log.d("androidSubscription_req", response.toString());

                    PBAPISubscriptionResponse subscriptionResponse = new PBAPISubscriptionResponse();
                    PBAPINotificationEvent event = new PBAPINotificationEvent("com.pb_google_subscription_succeeded", subscriptionResponse, null);
                    EventBus.getDefault().post(event);
                }, error -> {
                    VolleyLog.d("androidSubscription_req", "Error: " + error.getMessage());

                    // The error report holds the request URL and, when known, the user's email,
                    // and goes to analytics as "non_fatal_exception".
                    JSONObject logObject = new JSONObject();
                    try {

                        if (url != null) {
                            logObject.put("network_url", url);
                        }

                        // The session or its user may be gone by the time the error arrives, for
                        // example after logout, so both are checked before reading the email.
                        if (PBAPI.getInstance().session != null && PBAPI.getInstance().session.currentUser != null) {
                            String userEmail = PBAPI.getInstance().session.currentUser.email;
                            if (!StringUtil.isNullOrEmpty(userEmail)) {
                                logObject.put("email", userEmail);
                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    PBAnalytics.getInstance().logEvent("non_fatal_exception", logObject);

                    PBAPINotificationEvent event = new PBAPINotificationEvent("com.pb.google.subscription_failed", null, null);
                    EventBus.getDefault().post(event);
                }) {
            // region http headers
            @Override
            public Map<String, String> getHeaders() {
                // Volley asks for headers when it sends the request, so the token used is the one
                // current at send time, not when the request was built.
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
		Log.d("requestURL", url);

		// Body shape is {"user": {"email": ..., "password": ...}}.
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

                    // The session is installed before the event is posted, so subscribers already
                    // see the new user through getCurrentUser.
                    PBAPIAuthenticationResponse authenticationResponse = PBAPIAuthenticationResponse.fromJSONObject(response);
                    processAuthenticationResponse(authenticationResponse);

                    PBAPINotificationEvent event = new PBAPINotificationEvent("com.pb.authentication_with_email_succeeded", authenticationResponse, null);
                    EventBus.getDefault().post(event);
                }, error -> {
                    VolleyLog.d("authUserWithEmail_req", "Error: " + error.getMessage());
                    PBAPINotificationEvent event = new PBAPINotificationEvent("com.pb.authentication_with_email_failed", null, null);
                    EventBus.getDefault().post(event);
                }) {
            // region http headers
            @Override
            public Map<String, String> getHeaders() {
                // Headers are read at send time, so any session current then is included.
                return PBAPI.this.customHTTPHeaders();
            }
            // endregion
        };

		// region add request to queue
		AppController.getInstance().addToRequestQueue(jsObjRequest, "authUserWithEmail_req");
		// endregion
	}

	public void createUserAccountWithEmail(String email, String firstName, String lastName, String password, String passwordConfirmation) {
		// region api path and request parameters
		final String url = String.format("%s%s", "https://www.partyhost.example/api/v2/", "session/signup");
		Log.d("requestURL", url);

		// Body shape is {"user": {...}} with the server's field names firstname, lastname and
		// password_confirmation.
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

                    PBAPIAuthenticationResponse authenticationResponse = PBAPIAuthenticationResponse.fromJSONObject(response);
                    processAuthenticationResponse(authenticationResponse);

                    PBAPINotificationEvent event = new PBAPINotificationEvent("com.pb.account_creation_succeeded", authenticationResponse, null);
                    EventBus.getDefault().post(event);
                }, error -> {
                    VolleyLog.d("createUserWithEmail_req", "Error: " + error.getMessage());
                    // networkResponse is null when no HTTP reply came back, for example on a
                    // timeout or without a connection. In that case, or when the body is not JSON,
                    // the payload stays an empty JSONObject, never null.
                    NetworkResponse errorResponse = error.networkResponse;
                    JSONObject responseJSON = new JSONObject();
                    if (errorResponse != null && errorResponse.data != null) {
                        // Decodes the body with the platform default charset, which is UTF-8 on
                        // Android.
                        String errorData = new String(errorResponse.data);
                        try {
                            responseJSON = new JSONObject(errorData);
                        } catch (JSONException ignored) {

                        }
                    }

                    // Unlike the other failure events, this one carries the server's error body as
                    // its payload.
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
		Log.d("requestURL", url);


		// Sign-in and account creation with Google use the same endpoint and body. Only the posted
		// event keys differ, so the caller chooses which pair to listen for. The log and queue
		// tags are shared with email sign-in.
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

	public void createUserAccountWithGoogleToken(String accessToken) {
		// region api path and request parameters
		final String url = String.format("%s%s", "https://www.partyhost.example/api/v2/", "session/google");
		Log.d("requestURL", url);

		// Same request as authenticateUserWithGoogleToken; only the event keys differ.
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
		Log.d("requestURL", url);

		// Sign-in and account creation with Facebook share this endpoint and body; only the event
		// keys differ.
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

	public void createUserAccountWithFacebookToken(String accessToken) {
		// region api path and request parameters
		final String url = String.format("%s%s", "https://www.partyhost.example/api/v2/", "session/facebook");
		Log.d("requestURL", url);

		// Same request as authenticateUserWithFacebookToken; only the event keys differ.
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
		final String url = String.format("%s%s", "https://www.partyhost.example/api/v2/", "session/create_trial");
		Log.d("requestURL", url);

		// Sent with no body and without the getHeaders override, so no Authorization header goes
		// out even if a session exists.
		JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.POST, url, null,
                response -> {
                    Log.d("createTrialUser_req", "Authentication response received");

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
		// Clears only local state: no server call is made and the FCM token is left alone.
		// Afterwards getCurrentUser returns null and requests carry no token.
		this.session = null;
	}
	// endregion

	// region forgot password
	public void forgotPasswordForEmail(String email) {
		final String url = String.format("%s%s", "https://www.partyhost.example/api/v2/", "session/forgot_password");
		Log.d("requestURL", url);

		JSONObject jsonRequest = new JSONObject();
		try {
			jsonRequest.put("email", email);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		// Without the getHeaders override, this request never sends the Authorization header.
		JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.POST, url, jsonRequest,
                response -> {
                    Log.d("forgotPassword_req", response.toString());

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

		// Null when signed out, so callers must handle a missing user.
		if (this.session == null) return null;
		return this.session.currentUser;
	}
	// endregion

	// region is user logged in
	public boolean isUserLoggedIn() {
		// Trial sessions count as not logged in, so a trial user gets false even though a token is
		// held. Whenever a session exists its currentUser must be non-null, or this line throws
		// NullPointerException.
		return this.session != null && !this.session.currentUser.trial;
	}
	// endregion

	// region verify token validity
	public void verifyTokenValidity() {
		// region api path
		final String url = String.format("%s%s", "https://www.partyhost.example/api/v2/", "session/check_validity");
		Log.d("requestURL", url);
		// endregion

		// region api request
		StringRequest strRequest = new StringRequest(Request.Method.GET, url,
                response -> {
                    Log.d("verifyToken_req", response);

                    PBAPINotificationEvent event = new PBAPINotificationEvent("com.pb_token_validation_succeeded", null, null);
                    PBAPI.this.getUser();
                    EventBus.getDefault().post(event);
                }, error -> {
                    // This event covers both network errors and a rejected token. The local
                    // session is not cleared here.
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
		Log.d("requestURL", url);
		// endregion

		// region api request
		JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.GET, url, null,
                response -> {
                    Log.d("userMembership_req", response.toString());

                    // The membership model is built from the reply and becomes the success event's
                    // payload.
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
		Log.d("requestURL", url);
		// endregion

		// region api request
		JsonArrayRequest jsArrRequest = new JsonArrayRequest(Request.Method.GET, url, null,
                response -> {
                    Log.d("getUserContacts_req", response.toString());

                    // The parsed list is the payload; an empty JSON array yields an empty list as
                    // parsed by PBContact.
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
		Log.d("requestURL", url);
		// endregion

		// region api request
		JsonArrayRequest jsArrRequest = new JsonArrayRequest(Request.Method.GET, url, null,
                response -> {
                    Log.d("getDashboardItems_req", response.toString());

                    // The parsed list is the payload of the success event.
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
		// Doubles Volley's 2500 ms default timeout. With one default retry and a backoff
		// multiplier of 1, the first try waits 5000 ms and the retry waits 5000 + 5000 × 1 = 10000
		// ms, so a failure can take about 15 s to report.
		jsArrRequest.setRetryPolicy(new DefaultRetryPolicy(
				5000,
				DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
				DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
		));
		AppController.getInstance().addToRequestQueue(jsArrRequest, "getDashboardItems_req");
		// endregion
	}
	// endregion

}
