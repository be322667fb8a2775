package com.gartetro.api;

import android.util.Log;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.reflect.TypeToken;
import com.gartetro.api.model.PBEvent;
import com.gartetro.api.model.PBEventRegistry;
import com.gartetro.api.model.PBEventSettings;
import com.gartetro.api.model.PBMessage;
import com.gartetro.api.model.PBSeasonality;
import com.gartetro.api.requests.PBSendMessageRequest;
import com.gartetro.api.responses.PBAPIDesignRenderStatusResponse;
import com.gartetro.api.responses.PBAPIResendInvitationsResponse;
import com.gartetro.api.responses.PBAPISendInvitationsResponse;
import com.gartetro.api.responses.PBAPISendMessageResponse;
import com.gartetro.app.AppController;
import com.gartetro.utils.StringUtil;
import com.gartetro.utils.gson.GsonInstance;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every call here is fire-and-forget. The outcome reaches callers only as a PBAPINotificationEvent
 * posted on the default EventBus, keyed by a name string that subscribers must match exactly. Each
 * request takes its headers from customHTTPHeaders() and is queued on AppController's shared
 * queue.
 */
public class PBAPI {

    public void shareEvent(String eventKey) {
        String url = String.format("%s%s", "https://www.eventhost.example/api/v2/", String.format("events/%s/publish_share", eventKey));
        Log.d("requestURL", url);

        // A JSONException is only printed. The request is still sent with whatever fields were put
        // before it occurred.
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
                        Log.d("shareEvent_req", response.toString());

                        // The shared event is rebuilt from the reply and sent as the success
                        // payload.
                        PBEvent event = PBEvent.Companion.fromJSONObject(response);

                        // The third argument is an id slot. Only the comment-delete calls fill it,
                        // and every other event passes null.
                        PBAPINotificationEvent pbapnEvent = new PBAPINotificationEvent("com.pb_share_event_request_succeeded", event, null);
                        EventBus.getDefault().post(pbapnEvent);
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("shareEvent_req", "Error: " + error.getMessage());

                // Failure events carry no payload, so subscribers cannot read the VolleyError from
                // them.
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
     * Sends the cancellation notice through the same send_message endpoint used for ordinary
     * messages. The subject and body are nested under "event".
     */
    public void sendCancellationMessageForEvent(PBEvent event, String msg, Boolean selectionGuests) {
        String url = String.format("%s%s", "https://www.eventhost.example/api/v2/", String.format("events/%s/send_message", event.key));
        Log.d("requestURL", url);

        // Falls back to "Cancelled" when the title is null or empty. A title "Picnic" gives
        // "Picnic is cancelled".
        String subject = "Cancelled";
        if (!StringUtil.isNullOrEmpty(event.title)) {
            subject = event.title + " is cancelled";
        }

        JSONObject postObject = new JSONObject();

        JSONObject eventObj = new JSONObject();
        try {
            eventObj.put("message_subject", subject);
            eventObj.put("message_body", msg);

            postObject.put("event", eventObj);

            List<String> inviteKeys = new ArrayList<>();
            // selectionGuests is a boxed Boolean. Null throws a NullPointerException here, and the
            // catch below does not handle it, so the call fails before queueing. True sends
            // "groups": "yes", and false sends "all".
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

                        // The cancellation reply is parsed with the same response type as ordinary
                        // messages but posted under its own event names.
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

                        // Subscribers match these names exactly. This success name has a dot after
                        // "com.pb", while the failure name below uses an underscore.
                        PBAPINotificationEvent pbapnEvent = new PBAPINotificationEvent("com.pb.send_invitations_succeeded", pbapiSendInvitationsResponse, null);
                        EventBus.getDefault().post(pbapnEvent);
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("sendInvitationsForEvent_req", "Error: " + error.getMessage());

                // Unlike the other failure events, this one always carries a non-null JSONObject.
                // It holds the server's error body when that body parses as JSON. With no
                // response, no data or a non-JSON body, it stays an empty object.
                NetworkResponse response = error.networkResponse;
                // pass the server's error body on, if it is JSON
                JSONObject json = new JSONObject();
                if (response != null && response.data != null) {
                    // The bytes are decoded with the platform default charset, which is UTF-8 on
                    // Android.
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
        // Only this request gets its own retry policy, set on the line above. It has an initial
        // timeout of 0 ms, at most 1 retry, and a backoff multiplier of 1, so the retry keeps the
        // same 0 ms timeout (0 * 1 = 0). Every other request here uses Volley's default policy.
        AppController.getInstance().addToRequestQueue(eventsReq, "sendInvitationsForEvent_req");
    }

    public void sendMessageForEvent(String eventKey, String messageSubject, String messageBody, String invitekey) {
        // A single invite key is wrapped in a one-element list so both public entry points share
        // one request path.
        sendMessagesForEventInviteOrGroups(eventKey, PBSendMessageRequest.createForInvites(messageSubject, messageBody, Collections.singletonList(invitekey)));
    }

    public void sendMessagesForEvent(String eventKey, String messageSubject, String messageBody, List<String> groups) {
        sendMessagesForEventInviteOrGroups(eventKey, PBSendMessageRequest.createForGroups(messageSubject, messageBody, groups));
    }

    private void sendMessagesForEventInviteOrGroups(String eventKey, PBSendMessageRequest requestBody) {
        // The two literals join into one format string with two placeholders. For example, key
        // "abc" yields the base followed by "events/abc/send_message".
        String url = String.format("%s" + "events/%s/send_message", "https://www.eventhost.example/api/v2/", eventKey);
        Log.d("requestURL", url);

        JSONObject jsonObject;
        // If the serialized request cannot be parsed back into a JSONObject, the method returns
        // before queueing. Neither a success nor a failure event is posted then.
        try {
            jsonObject = new JSONObject(GsonInstance.standard().toJson(requestBody, PBSendMessageRequest.class));
        } catch (JSONException exception) {
            exception.printStackTrace();
            return;
        }

        JsonObjectRequest eventsReq = new JsonObjectRequest(Request.Method.POST, url, jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d("sendMessagesForEvent", response.toString());

                        PBAPISendMessageResponse pbapiSendMessageResponse = PBAPISendMessageResponse.fromJSONObject(response);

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
     * The public callers pass exactly one of inviteKey and groupKeys. A single key goes out as a
     * one-element "invite_keys" array. If both were null, the body would be an empty object.
     */
    private void resendSingleOrGroupInvitesForEvent(String eventKey, String inviteKey, List<String> groupKeys) {
        String url = String.format("%s" + "events/%s/resend", "https://www.eventhost.example/api/v2/", eventKey);
        Log.d("requestURL", url);

        JSONObject postObject = new JSONObject();
        try {
            if (inviteKey != null) {
                postObject.put("invite_keys", new JSONArray(new String[]{inviteKey}));
            }
            if (groupKeys != null) {
                postObject.put("groups", new JSONArray(groupKeys));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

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

    public void checkDesignRenderStatusForEvent(String eventKey) {
        String url = String.format("%s%s", "https://www.eventhost.example/api/v2/", String.format("events/%s/check_design_status", eventKey));
        Log.d("requestURL", url);

        // GET with a null body, so only the URL and headers are sent.
        JsonObjectRequest eventsReq = new JsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d("checkDesignRenderStatus", response.toString());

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

    public void getMessageBoardCommentsForEvent(String eventKey) {
        String url = String.format("%s%s", "https://www.eventhost.example/api/v2/", String.format("events/%s/message_board_comments", eventKey));
        Log.d("requestURL", url);

        // The reply must be a top-level JSON array. A JSON object or other body is delivered to
        // the error listener instead.
        JsonArrayRequest eventsReq = new JsonArrayRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        Log.d("getMessageBoardComments", response.toString());
                        // The success event carries the parsed list as its payload.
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

    public void deleteMessageBoardCommentForEvent(PBEvent event, final PBMessage message) {
        // %d requires message.id to be an integral number, or String.format throws before any
        // request is built.
        String url = String.format("%s%s", "https://www.eventhost.example/api/v2/", String.format("events/%s/message_board_comments/%d", event.key, message.id));
        Log.d("requestURL", url);

        // The success event fires only if the reply body parses as a JSON object. Any other body,
        // even with a 2xx status, reaches the error listener.
        JsonObjectRequest req = new JsonObjectRequest(Request.Method.DELETE, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d("deleteMessageBoardComment", response.toString());

                        // Both outcomes carry the comment's id in the third slot, so a subscriber
                        // can tell which comment the result is for. message is final so the
                        // anonymous listeners can read it.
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
     * The guest name and text are nested under "comment". A JSONException is only printed, and the
     * request is still sent.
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

                        // This PBMessage is built from the server reply. It is a different
                        // variable from the String parameter of the same name.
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
        // spotName goes into the path unchanged, so it must already be valid as a single path
        // segment.
        String url = String.format("%s%s", "https://www.eventhost.example/api/v2/", String.format("seasonality/%s", spotName));
        Log.d("requestURL", url);

        JsonObjectRequest eventsReq = new JsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d("seasonality", response.toString());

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
        String url = String.format("%s%s", "https://www.eventhost.example/api/v2/", String.format("events/%s/settings", eventKey));
        Log.d("requestURL", url);

        JsonObjectRequest eventsReq = new JsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d("getSettingsForEvent", response.toString());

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

    public void updateSettingsForEvent(String eventKey, PBEventSettings settings) {
        // The same settings path serves both the GET above and this PUT.
        String url = String.format("%s%s", "https://www.eventhost.example/api/v2/", String.format("events/%s/settings", eventKey));

        JSONObject postObject = new JSONObject();
        // On a JSONException nothing is sent and no event is posted, so subscribers waiting for
        // either settings-update name hear nothing.
        try {
            // serializedNulls() writes null fields as explicit JSON nulls instead of leaving them
            // out. The server therefore receives every field of the settings object.
            JSONObject settingsObj = new JSONObject(GsonInstance.serializedNulls().toJson(settings));
            postObject.put("event", settingsObj);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }

        Log.d("requestURL", url);

        // The server's reply, not the local settings argument, becomes the success payload.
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

    public void getGiftRegistries(String eventKey) {
        String url = String.format("%s%s", "https://www.eventhost.example/api/v2/", String.format("events/%s/settings/gift_registries", eventKey));
        Log.d("requestURL", url);

        JsonObjectRequest registriesReq = new JsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d("getGiftRegistries", response.toString());

                        // A TypeToken of a non-generic type resolves to the same type as
                        // PBEventRegistry.class. A parse failure thrown here is not caught in this
                        // listener, so no event is posted for it.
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
}
