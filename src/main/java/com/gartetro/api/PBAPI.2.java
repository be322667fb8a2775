package com.gartetro.api;

import android.util.Log;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.JsonObjectRequest;
import com.gartetro.api.model.PBEvent;
import com.gartetro.api.model.PBUser;
import com.gartetro.app.AppController;
import com.gartetro.app.analytics.PBAnalytics;
import com.gartetro.utils.JSONArrayUtil;
import com.gartetro.utils.StringRequestWithPostBody;
import com.gartetro.utils.StringUtil;
import com.gartetro.utils.gson.GsonInstance;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Request methods for users, device registration and events, which build Volley requests
 * and post their results on the event bus.
 */
public class PBAPI {

    /* User Endpoints */

    public void getUser() {
        final String requestURL = String.format("%s%s", "https://www.partyplanner.example/api/v2/",
                "user");

        Log.d("requestURL", requestURL);

        JsonObjectRequest jor = new JsonObjectRequest(Request.Method.GET, requestURL, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d("getUser_req", response.toString());
                PBUser u = PBUser.fromJSONObject(response);
                // The current user is set before the success event is posted, so a subscriber
                // running on the posting thread already sees the new user.
                setCurrentUser(u);
                // Subscribers match these notification names as exact strings. Some begin
                // "com.pb." and others "com.pb_", and renaming either breaks the subscribers
                // listening for it.
                PBAPINotificationEvent event = new PBAPINotificationEvent("com.pb.get_user_request_succeeded", u,
                        null);
                EventBus.getDefault().post(event);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("getUser_req", "Error: " + error.getMessage());
                // Every failure notification here carries a null payload, so subscribers must not
                // expect a model object on failure.
                PBAPINotificationEvent event = new PBAPINotificationEvent("com.pb.get_user_request_failed", null, null);
                EventBus.getDefault().post(event);
            }
        }) {
            // Every request in this class overrides getHeaders with customHTTPHeaders(), so all
            // calls carry the same header set.
            @Override
            public Map<String, String> getHeaders() {
                return customHTTPHeaders();
            }
        };
        AppController.getInstance().addToRequestQueue(jor, "getUser_req");
    }

    /**
     * Unlike getUser, a successful update only posts the returned user and does not call
     * setCurrentUser.
     */
    public void updateUser(PBUser user) {
        final String requestURL = String.format("%s%s", "https://www.partyplanner.example/api/v2/",
                "user");
        Log.d("requestURL", requestURL);
        JSONObject postBody = new JSONObject();
        JSONObject jsonUser = new JSONObject();
        // If the Gson output cannot be parsed, jsonUser stays the empty object created above, and
        // the PUT still goes out as {"user":{}}.
        String json = GsonInstance.user().toJson(user);
        try {
            jsonUser = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            postBody.put("user", jsonUser);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest jor = new JsonObjectRequest(Request.Method.PUT, requestURL, postBody, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d("updateUser_req", response.toString());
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

    public void updateUserPassword(String password, String passwordConfirmation) {
        final String requestURL = String.format("%s%s", "https://www.partyplanner.example/api/v2/",
                "user/password");
        Log.d("requestURL", requestURL);
        JSONObject postBody = new JSONObject();
        JSONObject jsonUser = new JSONObject();
        // One try covers all three puts. If one fails, the remaining keys are skipped and the
        // request is still sent with whatever was added.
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
                Log.d("authUserWithEmail_req", response.toString());
                // The returned object is parsed as a user, and it is also posted as the payload of
                // the password-change success event.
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

    public void registerDevice(String deviceToken) {
        final String requestURL = String.format("%s%s", "https://www.partyplanner.example/api/v2/", "user/register_device");
        Log.d("requestURL", requestURL);

        final String DEVICE_TOKEN_KEY = "device_token";
        final String PLATFORM_TYPE_KEY = "platform_type";

        JSONObject postBody = new JSONObject();
        try {
            postBody.put(DEVICE_TOKEN_KEY, deviceToken);
            // The platform type is always "gcm". The caller supplies only the token.
            postBody.put(PLATFORM_TYPE_KEY, "gcm");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The response is read as plain text, not parsed, so the success notification carries no
        // payload and only reports that the call succeeded.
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

    public void unregisterDevice(String deviceToken) {
        final String requestURL = String.format("%s%s", "https://www.partyplanner.example/api/v2/", "user/unregister_device");
        Log.d("requestURL", requestURL);

        final String DEVICE_TOKEN_KEY = "device_token";

        JSONObject postBody = new JSONObject();
        try {
            // Unregistering sends only the device token, with no platform type.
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
        final String requestURL = String.format("%s%s", "https://www.partyplanner.example/api/v2/",
                "events/past");

        Log.d("requestURL", requestURL);

        JsonArrayRequest jar = new JsonArrayRequest(Request.Method.GET, requestURL, null, new Response.Listener<JSONArray>() {
            // An exception thrown while parsing the response is not caught here, so the success
            // notification is posted only when the whole array parsed.
            @Override
            public void onResponse(JSONArray response) {
                Log.d("getEventsForUser_req", response.toString());
                // The list is sized to the array length. An empty array yields an empty list, and
                // the success notification is still posted.
                List<PBEvent> events = new ArrayList<>(response.length());
                for (int index = 0; index < response.length(); index++) {
                    // Each element is read through JSONArrayUtil before parsing, and results keep
                    // the server's array order.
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

    public void getEvent(String key) {
        // The key goes into the path as given. A null key formats as the text "null", giving
        // "events/null".
        final String requestURL = String.format("%s%s", "https://www.partyplanner.example/api/v2/",
                String.format("events/%s", key));

        Log.d("requestURL", requestURL);

        JsonObjectRequest jor = new JsonObjectRequest(Request.Method.GET, requestURL, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d("getEvent_req", response.toString());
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

    public void newEvent(String categoryId, String packageId, String templateId) {
        final String requestURL = String.format("%s%s", "https://www.partyplanner.example/api/v2/",
                "events/new");
        Log.d("requestURL", requestURL);

        // Query parameters are appended in a fixed order: package, then template, then category.
        // For example, packageId "p1", templateId "t2" and a null categoryId give
        // "events/new?design_package_id=p1&design_template_id=t2".
        StringBuilder sb = new StringBuilder();
        sb.append(requestURL);

        if (packageId != null && !StringUtil.isNullOrEmpty(packageId)) {
            sb.append(String.format("?design_package_id=%s", packageId));
        }

        // Only the package id opens the query with '?'. This parameter and the category one always
        // begin with '&'.
        if (templateId != null && !StringUtil.isNullOrEmpty(templateId)) {
            sb.append(String.format("&design_template_id=%s", templateId));
        }

        if (categoryId != null && !StringUtil.isNullOrEmpty(categoryId)) {
            sb.append(String.format("&design_category_id=%s", categoryId));
        }

        String url = sb.toString();

        // The response for a new event is parsed into a PBEvent, but nothing is sent to the server
        // for storage. The GET only fetches the starting state.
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

    public void createEvent(PBEvent objectToCreate) {
        final String requestURL = String.format("%s%s", "https://www.partyplanner.example/api/v2/",
                "events");
        Log.d("requestURL", requestURL);

        // The gclid is written into the caller's objectToCreate, so it stays on that object after
        // this call returns. It is set only when analytics reports a valid one and the stored
        // string is non-empty. Otherwise the field keeps whatever the caller gave it.
        PBAnalytics analytics = PBAnalytics.getInstance();
        if (analytics.hasValidGCLID()) {
            String gclid = PBAnalytics.getInstance().retrieveGCLID();
            if (!StringUtil.isNullOrEmpty(gclid)) {
                objectToCreate.gclid = gclid;
            }
        }

        JSONObject postBody = new JSONObject();
        // The event is serialized through ServerUpdateWrapper with the event Gson instance, as in
        // updateEvent, so create and update send the same shape under "event".
        PBEvent.ServerUpdateWrapper wrapper = new PBEvent.ServerUpdateWrapper(objectToCreate);
        String json = GsonInstance.event().toJson(wrapper);
        // If the wrapper JSON cannot be parsed, postBody stays empty and the POST is still sent
        // without an "event" key.
        try {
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
     * Both editEvent overloads post the same success and failure names, so a subscriber cannot
     * tell which one produced a result.
     */
    public void editEvent(String eventKey) {
        final String requestURL = String.format("%s%s", "https://www.partyplanner.example/api/v2/",
                String.format("events/%s/edit", eventKey));
        Log.d("requestURL", requestURL);

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, requestURL, null, new Response.Listener<JSONObject>() {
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
     * This overload appends the same design query parameters as newEvent, in the same order, onto
     * the edit path of eventId.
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
            sb.append(String.format("&design_template_id=%s", templateId));
        }

        if (categoryId != null && !StringUtil.isNullOrEmpty(categoryId)) {
            sb.append(String.format("&design_category_id=%s", categoryId));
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

    public void updateEvent(PBEvent objectToUpdate) {
        // The wrapper is serialized before the URL is built. objectToUpdate.key supplies the path
        // segment, so the key must be set before calling.
        PBEvent.ServerUpdateWrapper wrapper = new PBEvent.ServerUpdateWrapper(objectToUpdate);
        String json = GsonInstance.event().toJson(wrapper);
        final String requestURL = String.format("%s%s", "https://www.partyplanner.example/api/v2/",
                String.format("events/%s/", objectToUpdate.key));
        Log.d("requestURL", requestURL);
        JSONObject postBody = new JSONObject();
        try {
            // If the JSON cannot be parsed, the PUT is sent with an empty body and no "event" key.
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
     * All three Boolean flags are unboxed by the negation checks, so a null argument throws
     * NullPointerException before any request is queued. A true flag adds no key at all. Only a
     * false flag is sent, and as the string "false" rather than a JSON boolean.
     */
    public void copyEvent(String eventKey, String title, Boolean sameGuestList, Boolean sameDesign, Boolean samePotluck) {
        final String requestURL = String.format("%s%s", "https://www.partyplanner.example/api/v2/",
                String.format("events/%s/copy", eventKey));
        Log.d("requestURL", requestURL);

        JSONObject postBody = new JSONObject();
        try {
            // org.json drops a name that is put with a null value, so a null title leaves "title"
            // out of the body.
            postBody.put("title", title);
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
     * The delete response is parsed as an event and passed as the success payload. Subscribers
     * receive whatever the server returned for the removed event.
     */
    public void deleteEvent(String eventKey) {
        final String requestURL = String.format("%s%s", "https://www.partyplanner.example/api/v2/",
                String.format("events/%s", eventKey));
        Log.d("requestURL", requestURL);

        JsonObjectRequest jor = new JsonObjectRequest(Request.Method.DELETE, requestURL, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d("deleteEvent_req", response.toString());
                PBEvent event = PBEvent.Companion.fromJSONObject(response);
                // The delete success notification uses its own name, separate from cancel, so a
                // subscriber can tell a removed event from a cancelled one.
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

    public void cancelEvent(String eventKey) {
        final String requestURL = String.format("%s%s", "https://www.partyplanner.example/api/v2/",
                String.format("events/%s/cancel", eventKey));
        Log.d("requestURL", requestURL);

        // Cancel is a POST with no body. Only the event key in the path identifies the target.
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

}
