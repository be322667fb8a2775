package com.gartetro.api;

import android.util.Log;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.reflect.TypeToken;
import com.gartetro.api.model.PBAnnouncement;
import com.gartetro.api.model.PBCard;
import com.gartetro.api.model.PBCardCategories;
import com.gartetro.api.model.PBCardDashboardItem;
import com.gartetro.api.model.PBCardDesign;
import com.gartetro.api.model.PBCardDesignPackage;
import com.gartetro.api.model.PBInvite;
import com.gartetro.api.responses.PBAPIPastCardResponse;
import com.gartetro.app.AppController;
import com.gartetro.utils.gson.GsonInstance;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Thin client for the cards API. Every method returns immediately and reports its result only
 * through the default EventBus as a PBAPINotificationEvent. On success it posts a
 * "..._success"/"..._succeeded" name with the parsed payload; on error it posts the matching
 * failure name with a null payload. Subscribers match on these exact strings, so renaming one
 * silently disconnects its listeners.
 */
public class PBAPI {

    /*
     ANNOUNCEMENT REQUESTS
     */

    /**
     * Get the announcements for an event
     * @param eventKey - eventKey String
     */
    public void getAnnouncementsForEvent(final String eventKey) {
        // eventKey goes into the path without URL encoding, so it must already be path-safe. A
        // null key becomes the literal text "null" in the path.
        String endpoint = String.format("events/%s/announcements", eventKey);
        String url = String.format("%s%s", "https://www.cards.example/api/v2/", endpoint);
        Log.d("requestURL", url);

        // GET with no body; the server is expected to answer with a JSON array, and any other body
        // goes to the error listener.
        JsonArrayRequest getReq = new JsonArrayRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        Log.d("getAnnouncementsForEvent", response.toString());
                        List<PBAnnouncement> announcements = PBAnnouncement.fromJSONList(response);

                        // The payload is the parsed list and the third argument is left null.
                        // Subscribers cast the payload based on the event name.
                        PBAPINotificationEvent event = new PBAPINotificationEvent("com.pb_get_announcements_for_event_succeeded", announcements, null);
                        EventBus.getDefault().post(event);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("getAnnouncementsForEvent", "Error: " + error.getMessage());
                // Failure events carry no payload and no error detail. Subscribers must check the
                // name before using the payload, and the VolleyError is only logged.
                PBAPINotificationEvent event = new PBAPINotificationEvent("com.pb_get_announcements_for_event_failed", null, null);
                EventBus.getDefault().post(event);
            }
        }) {

            /**
             * Passing some request headers
             */
            @Override
            public Map<String, String> getHeaders() {
                // Headers are supplied per request through this override, so every call in this
                // class sends the same customHTTPHeaders() set.
                return customHTTPHeaders();
            }

        };

        // The second argument is the tag for this request in the app's queue, and here it matches
        // the log tag.
        AppController.getInstance().addToRequestQueue(getReq, "getAnnouncementsForEvent");
    }


    /**
     * Publish an announcement for an event
     * @param announcement - PBAnnouncement
     * @param eventKey - eventKey String
     */
    public void createAnnouncement(final PBAnnouncement announcement, final String eventKey) {
        String endpoint = String.format("events/%s/announcements", eventKey);
        String url = String.format("%s%s", "https://www.cards.example/api/v2/", endpoint);
        Log.d("requestURL", url);

        // The body is wrapped under "announcement":
        // {"announcement":{"message":...,"rsvp_group":...}}.
        JSONObject params = new JSONObject();
        JSONObject announcementParams = new JSONObject();

        try {
            // JSONObject.put with a null value removes the name, so a null message is left out of
            // the body rather than sent as null.
            announcementParams.put("message", announcement.getMessage());
            // toJson renders a string value wrapped in double quotes, and stripping the quotes
            // sends the bare value. Every quote character is removed, including any inside the
            // value itself.
            announcementParams.put("rsvp_group", GsonInstance.empty().toJson(announcement.getRsvpGroup()).replace("\"", ""));
            params.put("announcement", announcementParams);
        } catch (JSONException e) {
            // If a put fails, the exception is only printed and the request below is still sent
            // with whatever fields were added before the failure.
            e.printStackTrace();
        }

        JsonObjectRequest postReq = new JsonObjectRequest(Request.Method.POST, url, params,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d("createAnnouncement", response.toString());
                        // This local shadows the announcement parameter, so the posted payload is
                        // the server's copy, not the object passed in.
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
        // %s renders the int in decimal. For example, eventKey "abc" with id 42 gives
        // "events/abc/announcements/42".
        String endpoint = String.format("events/%s/announcements/%s", eventKey, announcementId);
        String url = String.format("%s%s", "https://www.cards.example/api/v2/", endpoint);
        Log.d("requestURL", url);

        // Volley treats a response body that does not parse as a JSON object as an error. The
        // success event therefore needs the server to return the deleted announcement as JSON.
        JsonObjectRequest deleteReq = new JsonObjectRequest(Request.Method.DELETE, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d("deleteAnnouncement", response.toString());
                        PBAnnouncement announcement = PBAnnouncement.fromJSONObject(response);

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
        // Fixed endpoint with no parameters; which cards are returned is decided by the headers
        // sent with the request.
        String endpoint = "ecards/past";
        String url = String.format("%s%s", "https://www.cards.example/api/v2/", endpoint);
        Log.d("requestURL", url);
        
        JsonObjectRequest getReq = new JsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d("getPastCards", response.toString());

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
        // Fixed endpoint with no parameters; the request is a GET that expects a JSON array in
        // reply.
        String endpoint = "cards/dashboard_items";
        String url = String.format("%s%s", "https://www.cards.example/api/v2/", endpoint);
        Log.d("requestURL", url);

        JsonArrayRequest getReq = new JsonArrayRequest(Request.Method.GET, url, null,
            new Response.Listener<JSONArray>() {
                @Override
                public void onResponse(JSONArray response) {
                    Log.d("getCardDashboardItems", response.toString());

                    // The array is re-serialized to a string so Gson can bind it to the generic
                    // list type through the TypeToken. An empty array yields an empty list, not
                    // null.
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
        // cardKey is appended as is; a null key produces "ecards/null" and a key containing "/" or
        // "?" changes the path.
        String endpoint = "ecards/" + cardKey;
        String url = String.format("%s%s", "https://www.cards.example/api/v2/", endpoint);
        Log.d("requestURL", url);

        JsonObjectRequest getReq = new JsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d("getCard", response.toString());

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
        String endpoint = "ecards/" + cardKey;
        String url = String.format("%s%s", "https://www.cards.example/api/v2/", endpoint);
        Log.d("requestURL", url);

        // DELETE on the same path that getCard reads. The success event carries the card as the
        // server returns it in the response.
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
        // For example, cardKey "k1" gives "ecards/k1/redeliver".
        String endpoint = "ecards/" + cardKey + "/redeliver";
        String url = String.format("%s%s", "https://www.cards.example/api/v2/", endpoint);
        Log.d("requestURL", url);

        JSONObject params = new JSONObject();
        try {
            // A null group throws a NullPointerException here, before any request is queued and
            // before any event is posted.
            params.put("group", group.toString());
        } catch (JSONException e) {
            Log.d("createCard", "Json exception adding group.");
        }

        // The body is {"group":"<group.toString()>"}, so the server receives whatever text
        // toString() produces for the group.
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
        // categoryId is appended without encoding. For example, "7" gives
        // "cards/categories/7/designs".
        String endpoint = "cards/categories/" + categoryId + "/designs";
        String url = String.format("%s%s", "https://www.cards.example/api/v2/", endpoint);
        Log.d("requestURL", url);

        JsonArrayRequest getReq = new JsonArrayRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        Log.d("getCardDesigns", response.toString());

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
        // id is appended without encoding. For example, "12" gives "cards/designs/12".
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
        // This is a GET: the three ids travel only in the query string, with no body, and none of
        // them is URL-encoded. For example, ids "1", "2" and "3" give
        // "ecards/new?package_id=1&template_id=2&category_id=3". Values containing "&", "=" or
        // spaces must be encoded by the caller.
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
        // POST to the collection path; the whole card is sent as its toJsonObject() form.
        String endpoint = "ecards";
        String url = String.format("%s%s", "https://www.cards.example/api/v2/", endpoint);
        Log.d("requestURL", url);
        
        // The body is built once, before queuing. Changes made to the card after this call are not
        // sent.
        JSONObject params = card.toJsonObject();

        JsonObjectRequest postReq = new JsonObjectRequest(Request.Method.POST, url, params,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d("createCard", response.toString());

                        // This local shadows the card parameter, so the event carries the server's
                        // response, not the object that was posted.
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
        // The path uses the card's key. A card with no key produces "ecards/null", so only cards
        // that already have a key should be updated.
        String endpoint = "ecards/" + card.getKey();
        String url = String.format("%s%s", "https://www.cards.example/api/v2/", endpoint);
        Log.d("requestURL", url);

        JSONObject params = card.toJsonObject();

        // PUT replaces the card using the same toJsonObject() body that createCard posts.
        JsonObjectRequest postReq = new JsonObjectRequest(Request.Method.PUT, url, params,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d("updateCard", response.toString());

                        // As in createCard, the posted card is the one parsed from the response,
                        // not the argument.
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
        // For example, cardKey "k1" gives "ecards/k1/copy".
        String endpoint = "ecards/" + cardKey + "/copy";
        String url = String.format("%s%s", "https://www.cards.example/api/v2/", endpoint);
        Log.d("requestURL", url);

        // POST with a null body: Volley sends no request body, and the server identifies the card
        // only from the path.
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

        // copyCard is the only request in this class with its own retry policy; the others use the
        // queue's default. The policy is set before queuing so it is already in place when the
        // request runs.
        AppController.getInstance().addToRequestQueue(postReq, "copyCard");
    }

    /**
     * Get the recipients for a card.
     * @param cardKey - String card key.
     */
    public void getCardRecipients(String cardKey) {
        // For example, cardKey "k1" gives "ecards/k1/recipients".
        String endpoint = "ecards/" + cardKey + "/recipients";
        String url = String.format("%s%s", "https://www.cards.example/api/v2/", endpoint);
        Log.d("requestURL", url);

        JsonArrayRequest getReq = new JsonArrayRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        Log.d("getCardRecipients", response.toString());

                        // Each array element is bound to a PBInvite by Gson's field mapping, so
                        // the JSON names must match the fields as that Gson instance maps them.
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

}
