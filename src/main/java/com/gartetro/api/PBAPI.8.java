package com.gartetro.api;

import android.util.Log;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonObjectRequest;
import com.gartetro.api.model.PBCardDeliveryInfo;
import com.gartetro.api.model.PBCardScheduleDeliveryInfo;
import com.gartetro.api.model.PBInvite;
import com.gartetro.api.responses.PBAPICardDesignRenderStatus;
import com.gartetro.api.responses.PBAPICardScheduleResponse;
import com.gartetro.api.responses.PBAPIInvitesCreationResponse;
import com.gartetro.app.AppController;
import com.gartetro.utils.StringUtil;
import com.gartetro.utils.gson.GsonInstance;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Client for the ecards endpoints of the v2 API. Each method queues one Volley request and returns
 * nothing. Results reach the app only through EventBus, as a PBAPINotificationEvent posted from
 * the response or error listener. Subscribers match on the event name strings exactly, and most
 * pair "_success" with "_failure". The recipient update uses "_request_succeeded" and
 * "_request_failed" instead, so renaming any of them breaks its subscribers.
 */
public class PBAPI {

    public void createCardRecipients(String cardKey, List<PBInvite> recipients) {
        // cardKey is placed into the path as is, with no escaping. A null key becomes the text
        // "null" in the URL. The same holds for every URL built below.
        String listRequestUrl =
                String.format("%s%s", "https://www.partyapp.example/api/v2/",
                        String.format("ecards/%s/recipients",
                                cardKey));
        Log.d("requestURL", listRequestUrl);

        JSONObject paramsObject = new JSONObject();

        try {
            // If building the list throws, the catch only prints. The request still goes out,
            // carrying an empty object with no recipients key.
            paramsObject.put("recipients", PBInvite.toJsonFromListForCards(recipients));

        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonObjectRequest jsObjPostRequest = new JsonObjectRequest(Request.Method.POST,
                listRequestUrl, paramsObject, new Response.Listener<JSONObject>() {

            // With Volley's default delivery this listener runs on the main thread, so the parsing
            // and the EventBus post happen there. EventBus subscribers in the default posting mode
            // run on that thread as well.
            @Override
            public void onResponse(JSONObject response) {
                Log.d("createCardRecipients", response.toString());
                // The parsed result of fromCardJsonObject is the success payload, and the third
                // argument is left null.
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

            // Headers are fetched from customHTTPHeaders() each time a request asks for them.
            // Every request in this class does the same, so a change there affects all of these
            // calls.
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
     * Sends only the fields that are non-null on invite, wrapped under "recipient". The recipient
     * key is placed into the URL unescaped.
     */
    public void updateCardRecipient(String cardKey, PBInvite invite) {
        String updateRequestUrl =
                String.format("%s%s", "https://www.partyapp.example/api/v2/",
                        String.format("ecards/%s/recipients/%s",
                                cardKey, invite.key));

        // An empty email is turned into null so the email field is left out of the body instead of
        // being sent as an empty string. This writes to the caller's invite object, so the caller
        // sees the change after the call returns.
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

            if (invite.smsInviteDeliveryAttributes != null && invite.smsInviteDeliveryAttributes.id != null)
                smsObject.put("id", invite.smsInviteDeliveryAttributes.id);

            if (invite.smsInviteDeliveryAttributes != null && invite.smsInviteDeliveryAttributes.sms != null)
                smsObject.put("sms", invite.smsInviteDeliveryAttributes.sms);

            if (invite.smsInviteDeliveryAttributes != null && invite.smsInviteDeliveryAttributes.active != null)
                smsObject.put("active", invite.smsInviteDeliveryAttributes.active);

            // The sms block is attached whenever the attributes object exists. If id, sms and
            // active are all null, an empty object is sent under this key.
            if (invite.smsInviteDeliveryAttributes != null)
                recipientObject.put("sms_recipient_delivery_attributes", smsObject);


            paramsObject.put("recipient", recipientObject);

        } catch (JSONException e) {
            e.printStackTrace();
            // On a JSON error nothing is queued and no event is posted. Subscribers waiting for
            // this update then get neither the success nor the failure event.
            return;
        }

        JsonObjectRequest jsObjPutRequest = new JsonObjectRequest(Request.Method.PUT,
                updateRequestUrl, paramsObject, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                Log.d("updateCardRecipient", response.toString());
                // The whole response object is handed to PBInvite.fromJSONObject, and the result
                // becomes the success payload.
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
     * No body is sent. The result is reported only by event, with inviteKey as the third argument.
     */
    public void deleteCardRecipient(String cardKey, String inviteKey) {
        String deleteRequestUrl =
                String.format("%s%s", "https://www.partyapp.example/api/v2/",
                        String.format("ecards/%s/recipients/%s",
                                cardKey, inviteKey));
        Log.d("requestURL", deleteRequestUrl);

        // Volley only calls the success listener when the reply body parses as a JSON object. Any
        // other body goes to the error listener and posts the failure event. inviteKey travels in
        // both events so a subscriber can tell which recipient the result belongs to.
        JsonObjectRequest jsObjDeleteRequest = new JsonObjectRequest(Request.Method.DELETE,
                deleteRequestUrl, null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                Log.d("deleteCardRecipient", response.toString());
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
     * Reads the render status of one card with a GET. cardKey is kept final because both listeners
     * capture it.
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
                PBAPICardDesignRenderStatus cardDesignStatus =
                        GsonInstance.standard().fromJson(response.toString(), PBAPICardDesignRenderStatus.class);
                // cardKey goes in the event so a subscriber can match the status to its card. The
                // payload is whatever Gson makes of the response, with absent fields left at their
                // defaults.
                PBAPINotificationEvent notificationEvent = new PBAPINotificationEvent(
                        "com.pb_get_card_design_status_success",
                        cardDesignStatus, cardKey);
                EventBus.getDefault().post(notificationEvent);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("checkCardDesignStatus", "Error: " + error.getMessage());
                // cardKey is sent with the failure event too, so a failed check can still be tied
                // to its card.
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
     * Serializes the delivery info with the shared Gson instance and posts it for a precheck. A
     * PBCardDeliveryInfo parsed from the reply becomes the success payload.
     */
    public void postCardDeliveryPrecheck(final PBCardDeliveryInfo cardDeliveryInfo, final String cardKey) {
        String cardDeliveryPrecheckRequestUrl =
                String.format("%s%s", "https://www.partyapp.example/api/v2/",
                        String.format("ecards/%s/precheck",
                                cardKey));

        Log.d("requestURL", cardDeliveryPrecheckRequestUrl);

        // If the info is null, Gson writes the text null, which JSONObject rejects. The catch then
        // leaves the body null and the POST is sent without one. The same holds in the other
        // Gson-to-JSONObject conversions below.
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

        // The retry policy is built with a 0 ms initial timeout, at most 1 retry and a backoff
        // multiplier of 1. If the queue uses Volley's HttpURLConnection stack, the 0 reaches the
        // connect and read timeouts, where HttpURLConnection treats 0 as no timeout at all.
        // createCardDelivery uses the same three values, so change the two together.
        jsObjPostRequest.setRetryPolicy(
                new DefaultRetryPolicy(0,
                        1,
                        1));

        // Adding object request to request queue
        AppController.getInstance().addToRequestQueue(jsObjPostRequest, "CardDeliveryPrecheck");
    }



    /**
     * Logs and queues under the tag CardDeliveryPrecheck, the same string postCardDeliveryPrecheck
     * uses. Anything keyed on that tag cannot tell the two apart. The events, though, have their
     * own scheduled_ names.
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
                // The scheduled precheck reply is read as PBCardDeliveryInfo, the same type as the
                // immediate precheck. The scheduled delivery itself is read as
                // PBAPICardScheduleResponse.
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
     * Posts the same Gson-serialized body as the precheck, but to the deliver endpoint. The reply
     * is parsed back into a PBCardDeliveryInfo.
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

        // Same policy as postCardDeliveryPrecheck: 0 ms initial timeout, one retry, multiplier 1.
        // The scheduled precheck and the scheduled delivery do not set a policy and run on
        // Volley's default.
        jsObjPostRequest.setRetryPolicy(
                new DefaultRetryPolicy(0,
                        1,
                        1));

        // Adding object request to request queue
        AppController.getInstance().addToRequestQueue(jsObjPostRequest, "createCardDelivery");
    }


    /**
     * Unlike createCardDelivery, this keeps Volley's default retry policy (2500 ms initial
     * timeout, one retry, multiplier 1). A request that times out is therefore sent a second time.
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
                // The reply is parsed into PBAPICardScheduleResponse, not PBCardDeliveryInfo.
                // Subscribers to the scheduled success event must cast to that type.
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
     * Maps a category ID to an upper-case label. Several IDs share one label, and any ID not in
     * the table gets "GENERAL".
     */
    public String getAsssociatedCategoryForID(String pbCategoryId) {
        // The table is built anew on each call. If the same key is put twice, the later value
        // replaces the earlier one.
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


        // HashMap.get returns null for an ID that is not in the table, and that includes a null
        // ID, since HashMap accepts null keys. Every value in the table is non-empty, so only a
        // miss takes the GENERAL branch.
        String category = categoryTable.get(pbCategoryId);

        if (StringUtil.isNullOrEmpty(category)) {
            category = "GENERAL";
        }

        return category;
    }



}
