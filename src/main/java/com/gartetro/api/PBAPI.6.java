package com.gartetro.api;

import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.reflect.TypeToken;
import com.gartetro.api.model.PBInviteDesignPackage;
import com.gartetro.api.model.PBMessageThread;
import com.gartetro.api.model.PBPhoto;
import com.gartetro.api.model.PBReason;
import com.gartetro.api.responses.PBAPIAutocompleteSearchResponse;
import com.gartetro.api.responses.PBAPIGetAllInvitationCategoriesResponse;
import com.gartetro.api.responses.PBAPIInviteFamilyResponse;
import com.gartetro.api.responses.PBAPIPartyCityHomeResponse;
import com.gartetro.api.responses.PBAPIUpsellResponse;
import com.gartetro.app.AppController;
import com.gartetro.utils.StringUtil;
import com.gartetro.utils.VolleyMultipartRequest;
import com.gartetro.utils.gson.GsonInstance;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each method queues one Volley request and returns at once. The outcome comes back only as a
 * PBAPINotificationEvent posted on the default EventBus, carrying a name, the parsed payload and
 * optional metadata. Every failure event carries a null payload. Volley calls listeners on the
 * main thread by default, so subscribers in EventBus's default thread mode run there too.
 */
public class PBAPI {

    public void getAllInvitationCategories() {

        // With two %s, String.format only joins the base URL and the path.
        final String url = String.format("%s%s", "https://www.invites.example/api/v2/", "invitations/categories");
        Log.d("requestURL", url);

        JsonObjectRequest jsonReq = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d("getAllInvitationCategories_req", response.toString());

                PBAPIGetAllInvitationCategoriesResponse object = PBAPIGetAllInvitationCategoriesResponse.fromJSONObject(response);
                
                // Success and failure differ in the name string; the failed counterpart below
                // carries no payload.
                PBAPINotificationEvent note = new PBAPINotificationEvent("com.pb_invitation_categories_request_succeeded", object, null);
                EventBus.getDefault().post(note);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("getAllInvitationCategories_req", "Error: " + error.getMessage());

                // The failure event carries no detail about the error; the message goes only to
                // the Volley log.
                PBAPINotificationEvent note = new PBAPINotificationEvent("com.pb_invitation_categories_request_failed", null, null);
                EventBus.getDefault().post(note);
            }
        });

        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(jsonReq, "getAllInvitationCategories_req");
    }

    public void getDesignPreviewsForInvitationCategory(String category_id, int pageNum) {
        // For example, category_id "7" gives ".../api/v2/invitations/categories/7/designs".
        final String url = String.format("%s%s", "https://www.invites.example/api/v2/", String.format("invitations/categories/%s/designs", category_id));
        Log.d("requestURL", url);

        JsonArrayRequest jsonReq = new JsonArrayRequest(Request.Method.GET, url, null, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                Log.d("getDesignPreviewsForInvitationCategory", response.toString());
                
                // The success payload is an ArrayList of design packages, in the order the server
                // returned them.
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

    public void getFullDesignPackage(final String design_package_id) {

        // For example, design_package_id "abc" gives ".../api/v2/invitations/designs/abc"; the
        // response is a single object, not an array.
        final String url = String.format("%s%s", "https://www.invites.example/api/v2/", String.format("invitations/designs/%s", design_package_id));
        Log.d("requestURL", url);

        JsonObjectRequest jsonReq = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d("getInvitationDesignPreviews", response.toString());
                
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

    public void searchDesignPackages(String search_string) {
        final String url = String.format("%s%s", "https://www.invites.example/api/v2/", String.format("invitations/designs/search"));
        Log.d("requestURL", url);

        StringBuilder builder = new StringBuilder();
        builder.append(url);
        // A null or empty search string leaves the URL with no q parameter. Any other value is
        // appended as given.
        if (!StringUtil.isNullOrEmpty(search_string)) {
            builder.append(String.format("?q=%s", search_string));
        }
        String requestString = builder.toString();

        // The request uses requestString, not url, so the requestURL line logged above lacks the q
        // parameter.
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

    public void getInvitationFamilies(String eventId, boolean includeInvites) {

        // For example, eventId "42" with includeInvites true gives
        // ".../api/v2/events/42/invite_families?include_invites=1". With false, no query string is
        // added.
        final String url = String.format("%s%s%s%s%s", "https://www.invites.example/api/v2/", "events/", eventId, "/invite_families", (includeInvites ? "?include_invites=1" : ""));
        Log.d("requestURL", url);

        JsonArrayRequest jsonReq = new JsonArrayRequest(Request.Method.GET, url, null, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                Log.d("autocompleteSearch", response.toString());
                
                // The success payload is one response object built from the whole array, not a
                // list.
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
            // Only requests that override getHeaders send customHTTPHeaders(). The others go out
            // with Volley's default headers only.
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
        final String url = String.format("%s%s", "https://www.invites.example/api/v2/", String.format("events/%s/message_threads", eventId));
        Log.d("requestURL", url);

        JsonArrayRequest jsonReq = new JsonArrayRequest(Request.Method.GET, url, null, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                Log.d("getMessageThreadsForEvent", response.toString());

                // Gson needs the TypeToken to know the list's element type. With a plain List
                // class, erasure would lose PBMessageThread and the elements would come back as
                // generic maps. An empty JSON array gives an empty list, not null.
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
    
    public void getMessageThread(String eventId, String threadId) {
        // For example, eventId "42" and threadId "9" give
        // ".../api/v2/events/42/message_threads/9".
        final String url = String.format("%s%s", "https://www.invites.example/api/v2/", String.format("events/%s/message_threads/%s", eventId, threadId));
        Log.d("requestURL", url);

        JsonObjectRequest jsonReq = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d("getMessageThreadsForEvent", response.toString());

                // Gson maps the object straight onto PBMessageThread; fields missing from the JSON
                // stay at their defaults.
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

    public void createMessageThread(String eventId, String inviteId, String message) {
        final String url = String.format("%s%s", "https://www.invites.example/api/v2/", String.format("events/%s/message_threads", eventId));
        Log.d("requestURL", url);
        
        // The body sent is {"message_thread": {"invite_key": inviteId, "messages_attributes":
        // [{"text": message}]}}. With org.json, putting a null value removes the key instead of
        // writing null, so a null message or inviteId leaves that field out.
        JSONObject request = new JSONObject();
        JSONObject thread = new JSONObject();
        JSONObject messageWrapper = new JSONObject();
        JSONArray messagesList = new JSONArray();
        try {
            messageWrapper.put("text", message);
            messagesList.put(messageWrapper);
            thread.put("invite_key", inviteId);
            thread.put("messages_attributes", messagesList);
            request.put("message_thread", thread);
        } catch (JSONException e) {
            // If a put throws, the request still goes out with whatever body was built up to that
            // point.
            e.printStackTrace();
        }
        
        // JsonObjectRequest sends the JSONObject as the POST body with a JSON content type.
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

    public void addMessageToThread(String eventId, String threadId, String message) {
        final String url = String.format("%s%s", "https://www.invites.example/api/v2/", String.format("events/%s/message_threads/%s/add_message", eventId, threadId));
        Log.d("requestURL", url);


        // The body sent is {"message": {"text": message}}. The response is read as the whole
        // thread, not as the single new message.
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
                
                // The success payload is the full thread as the server returns it after the add.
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
    
    public void autocompleteSearch() {

        final String url = String.format("%s%s", "https://www.invites.example/api/v2/", "invitations/autocomplete_data");
        Log.d("requestURL", url);

        JsonObjectRequest jsonReq = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d("autocompleteSearch", response.toString());
                
                // The whole autocomplete object is parsed in one step and posted as the payload.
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

    public void createUserPhoto(final byte[] imageBytes) {
        final String url = String.format("%s%s", "https://www.invites.example/api/v2/", "user/photos");

        VolleyMultipartRequest volleyMultipartRequest = new VolleyMultipartRequest(Request.Method.POST, url, new Response.Listener<NetworkResponse>() {
            @Override
            public void onResponse(NetworkResponse response) {
                try {
                    // The body arrives as raw bytes because this is a multipart request, not a
                    // JSON request. new String uses the platform default charset, which is UTF-8
                    // on Android.
                    JSONObject responseObject = new JSONObject(new String(response.data));
                    Log.d("createUserPhoto", responseObject.toString());
                    PBPhoto photo = PBPhoto.fromJSONObject(responseObject);
                    
                    PBAPINotificationEvent note = new PBAPINotificationEvent("com.pb_create_user_photo_succeeded", photo, null);
                    EventBus.getDefault().post(note);
                    
                } catch (JSONException e) {
                    // A body that is not a JSON object posts the same failure name as a network
                    // error, so subscribers see a single failure event for both cases.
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

            // getByteData supplies the file parts of the multipart body.
            @Override
            protected Map<String, DataPart> getByteData() throws AuthFailureError {
                Map<String, DataPart> params = new HashMap<>();
                // The part name "image", the file name "photo.jpg" and the JPEG content type are
                // fixed here, whatever the bytes hold. The bytes themselves go out unchanged.
                params.put("image", new DataPart("photo.jpg", imageBytes, "image/jpeg"));
                return params;
            }
        };

        // adding the request to volley
        AppController.getInstance().addToRequestQueue(volleyMultipartRequest, "createUserPhoto");
    }

    public void photoUpsellDataForDesignPackage(String designPackageId, String deesignTemplateId) {
        
        final String url = String.format("%s%s", "https://www.invites.example/api/v2/", String.format("invitations/designs/%s/photo_upsell?design_template_id=%s", designPackageId, deesignTemplateId));
        // This is built once before the request and captured by both listeners. Success and
        // failure events therefore both carry the design package id that was asked for, so a
        // subscriber with several upsell requests in flight can match results. The template id is
        // not kept in it.
        final PBAPIUpsellResponse.MetaData metaData = new PBAPIUpsellResponse.MetaData(designPackageId);
        
        JsonObjectRequest jsonReq = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d("photoUpsellDataForDesignPackage", response.toString());
                
                PBAPIUpsellResponse upsellResults = PBAPIUpsellResponse.fromJSONObject(response);
                
                PBAPINotificationEvent note = new PBAPINotificationEvent("com.pb_photo_upsell_request_succeeded", upsellResults, metaData);
                // metaData rides in the event's third slot; every other event in this class passes
                // null there.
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
        final String redirectURL = String.format("%sredirect?url=%s", "https://www.invites.example/api/v2/", url);
        return redirectURL;
    }

    public void getReasonsToCelebrate(String startTime, String endTime) {
        // startTime and endTime are inserted as given, so their date format is up to the caller.
        // For example, "2020-01-01" and "2020-01-31" give
        // ".../reasons_to_celebrate?start_date=2020-01-01&end_date=2020-01-31".
        final String url = String.format("%s%s", "https://www.invites.example/api/v2/", String.format("reasons_to_celebrate?start_date=%s&end_date=%s", startTime, endTime));
        
        JsonArrayRequest jsonReq = new JsonArrayRequest(Request.Method.GET, url, null, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                Log.d("reasonsToCelebrate", response.toString());
                
                // The success payload is an ArrayList of PBReason built from the array.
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

    public void getPartyCityHomeScreen() {
        final String url = String.format("%s%s", "https://www.invites.example/api/v2/", "prty/home_screen");
        Log.d("requestURL", url);

        JsonObjectRequest jsonReq = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d("getPartyCityHomeScreen", response.toString());

                // The home screen response is parsed whole, and this request sends the custom
                // headers below.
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
}
