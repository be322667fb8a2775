package com.gartetro.api;

import android.util.Log;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.gartetro.api.model.PBInvite;
import com.gartetro.api.model.PBPotluck;
import com.gartetro.api.model.PBPotluckCategory;
import com.gartetro.api.model.PBPotluckItem;
import com.gartetro.api.responses.PBAPIInvitesCreationResponse;
import com.gartetro.app.AppController;
import com.gartetro.utils.StringUtil;
import com.gartetro.utils.gson.GsonInstance;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each public method queues one Volley request and reports back only through EventBus: every path
 * that reaches the queue posts exactly one PBAPINotificationEvent, with a
 * "..._succeeded"/"..._success" or "..._failed"/"..._failure" name that subscribers match as a
 * plain string. The third constructor argument differs per method (eventKey, categoryKey,
 * inviteKey or null), so a subscriber must read the one its method passes.
 */
public class PBAPI {

    public void deleteAllPollQuestions(final String eventKey) {
        // The keys are inserted into the path unescaped, so they must not contain '/', '?' or '#';
        // for example, an eventKey of "a/b" would address "events/a/b/settings/...".
        String relativeURL = String.format("events/%s/settings/poll_questions/destroy_all", eventKey);
        String requestURL = String.format("%s%s", "https://www.partyapp.example/api/v2/", relativeURL);
        Log.d("requestURL", requestURL);

        // JsonObjectRequest parses every 2xx body as a JSON object, so even a successful DELETE
        // must return one. An empty body such as a 204 fails parsing and reaches the error
        // listener, which then posts the failed event.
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
                // Every request in this class sends the same customHTTPHeaders().
                return customHTTPHeaders();
            }
        };

        AppController.getInstance().addToRequestQueue(jsonObjRequest, "deleteAllPollQuestions");
    }

    /**
     * POST with no body. Both events carry only eventKey and no payload.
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
     * The success event carries the parsed PBPotluck. Neither event carries a key, so a listener
     * cannot tell which event the result belongs to.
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
     * A null title still sends a request, with the body {"potluck_category":{}}. The success event
     * carries the created PBPotluckCategory parsed from the response.
     */
    public void createPotluckCategory(final String eventKey, String title) {
        String relativeURL = String.format("events/%s/potluck/categories", eventKey);
        String requestURL = String.format("%s%s", "https://www.partyapp.example/api/v2/", relativeURL);
        Log.d("requestURL", requestURL);
        JSONObject payload = new JSONObject();
        try {
            JSONObject innerObj = new JSONObject();
            if (title != null) {
                innerObj.put("title", title);
            }
            payload.put("potluck_category", innerObj);
        } catch (JSONException e) {
            e.printStackTrace();
            // Returning here posts no event at all, so neither the success nor the failure event
            // reaches listeners for this call.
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
     * The response is parsed as a PBPotluckCategory and posted as the event payload. Both events
     * carry a null key.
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
     * Both events carry categoryKey, not eventKey, so listeners can tell which category the new
     * items belong to.
     */
    public void createPotluckItem(final String eventKey, final String categoryKey, final Integer quantity) {
        String relativeURL = String.format("events/%s/potluck/categories/%s/items", eventKey, categoryKey);
        String requestURL = String.format("%s%s", "https://www.partyapp.example/api/v2/", relativeURL);
        Log.d("requestURL", requestURL);
        JSONObject payload = new JSONObject();
        // With a null quantity the body is the empty object {}, and the server picks the count.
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
                // The response object is turned into a list, so the success payload is a
                // List<PBPotluckItem> even when only one item was created.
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
     * updatedObject must be non-null: its id forms the last path segment and its toJsonObject() is
     * the PATCH body. Both events carry categoryKey.
     */
    public void updatePotluckItem(final String eventKey, final String categoryKey, final PBPotluckItem updatedObject) {
        String relativeURL = String.format("events/%s/potluck/categories/%s/items/%s", eventKey, categoryKey, updatedObject.getId());
        String requestURL = String.format("%s%s", "https://www.partyapp.example/api/v2/", relativeURL);
        Log.d("requestURL", requestURL);
        JSONObject payload = updatedObject.toJsonObject();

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
                // Any body that is not a JSON object, or has no "error" key, throws JSONException
                // here and leaves errorMessage null. A missing networkResponse, such as after a
                // connection failure, also leaves it null.
                try {
                    if (error.networkResponse != null && error.networkResponse.data != null) {
                        String responseBody = new String(error.networkResponse.data, "utf-8");
                        JSONObject data = new JSONObject(responseBody);
                        errorMessage = data.getString("error");
                    }
                } catch (JSONException e) {
                } catch (UnsupportedEncodingException encodingError) {
                }

                // Unlike the other failure events, this one carries the server's message as a
                // String, or null when none could be read.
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
     * Both events carry a null key. The success payload is the PBPotluckItem parsed from the
     * DELETE response body.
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
     * PUT replaces the potluck settings with message and guestsCanAddItems. Both events carry
     * eventKey, and the success event also carries the PBPotluck parsed from the response.
     */
    public void updatePotluck(String message, Boolean guestsCanAddItems, final String eventKey) {
        String relativeURL = String.format("events/%s/potluck", eventKey);
        String requestURL = String.format("%s%s", "https://www.partyapp.example/api/v2/", relativeURL);
        Log.d("requestURL", requestURL);
        JSONObject payload = new JSONObject();
        try {
            JSONObject innerObj = new JSONObject();
            // JSONObject.put with a null value removes the key, so a null message or
            // guestsCanAddItems is left out of the inner "potluck" object instead of being sent as
            // null.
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
                // The log tags and queue tag here read "createPotluck", so log lines from this
                // update are filed under that name.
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
     * The response must be a top-level JSON array, because this uses JsonArrayRequest. The success
     * event carries the invites and eventKey, while the failure event carries no key.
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
     * The invites are serialized with GsonInstance.invite(), not the standard instance, then
     * re-parsed into a JSONArray and wrapped as {"invites":[...]}. Neither event carries a key.
     */
    public void createInvites(final String eventKey, List<PBInvite> invites) {
        String relativeURL = String.format("events/%s/invites", eventKey);
        String requestURL = String.format("%s%s", "https://www.partyapp.example/api/v2/", relativeURL);
        Log.d("requestURL", requestURL);
        JSONObject payload = new JSONObject();
        JSONArray invitesArray = new JSONArray();

        Gson inviteSerializer = GsonInstance.invite();
        // Gson writes a null list as the text "null", which JSONArray cannot parse. The exception
        // is only printed, so the request still goes out with an empty "invites" array rather than
        // being skipped.
        String intermediateInvites = inviteSerializer.toJson(invites);
        try {
            invitesArray = new JSONArray(intermediateInvites);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // If put fails, the payload is sent without "invites", because this exception is only
        // printed.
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

        // A zero initial timeout reaches the HTTP stack as no connect or read limit. Volley only
        // retries on timeouts and auth failures, so a slow bulk POST is not cut off and resent,
        // which could create the same invites twice.
        jsonObjRequest.setRetryPolicy(new DefaultRetryPolicy(
                0,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        AppController.getInstance().addToRequestQueue(jsonObjRequest, "createInvites_req");
    }

    /**
     * inviteModel must be non-null, because its key forms the last path segment. The whole model
     * is serialized with GsonInstance.standard() and sent as {"invite":{...}}. Neither event
     * carries a key.
     */
    public void updateInvite(final String eventKey, PBInvite inviteModel) {
        String relativeURL = String.format("events/%s/invites/%s", eventKey, inviteModel.key);
        // This sets email to null on the caller's own model, and the change stays on it after the
        // call returns.
        if(StringUtil.isNullOrEmpty(inviteModel.email)) {
            inviteModel.email = null;
        }

        String requestURL = String.format("%s%s", "https://www.partyapp.example/api/v2/", relativeURL);
        Log.d("requestURL", requestURL);
        JSONObject payload = new JSONObject();

        try {
            // Serialization runs after the email is cleared above, so the body reflects the
            // cleared value.
            JSONObject invite = new JSONObject(GsonInstance.standard().toJson(inviteModel));
            // An undecided RSVP is sent as an explicit null
            if(inviteModel.rsvp == PBInvite.Rsvp.UNDECIDED) {
                // JSONObject.NULL keeps the "rsvp" key with a JSON null value; putting a Java null
                // instead would remove the key from the object.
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
     * Both events carry inviteKey, so a listener can drop or restore that single invite without a
     * payload.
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

}
