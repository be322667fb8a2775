package com.gartetro.api;

import android.util.Log;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.reflect.TypeToken;
import com.gartetro.api.model.PBCoHost;
import com.gartetro.api.model.PBEventCoHosts;
import com.gartetro.api.model.PBEventFund;
import com.gartetro.api.model.PBEventPolls;
import com.gartetro.api.model.PBEventRegistry;
import com.gartetro.api.model.PBGiftRegistry;
import com.gartetro.api.model.PBPollQuestion;
import com.gartetro.app.AppController;
import com.gartetro.utils.gson.GsonInstance;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each public method queues one Volley request and returns at once. The outcome reaches callers
 * only as a PBAPINotificationEvent posted on the default EventBus, named "..._succeeded" or
 * "..._failed". Subscribers match on those strings, so a name can only change together with every
 * subscriber that checks it.
 */
public class PBAPI {

    //************** Gift Registry Methods ******************/

    public void createGiftRegistry(final String eventId, PBGiftRegistry registry) {
        // eventId is put into the path as is. String.format turns a null into the text "null", so
        // a null id still sends a request, to events/null/settings/gift_registries.
        String endPoint = String.format("events/%s/settings/gift_registries", eventId);
        String urlString = String.format("%s%s", "https://www.gartetro.com/api/v2/", endPoint);

        JSONObject jsonBody = new JSONObject();

        try {
            // The model is serialized with GsonInstance.standard() and parsed back into a
            // JSONObject because JsonObjectRequest takes its body as a JSONObject. It is sent
            // nested under "gift_registry" rather than as the top-level object.
            JSONObject registryJSONObject = new JSONObject(GsonInstance.standard().toJson(registry));
            jsonBody.put("gift_registry", registryJSONObject);
        } catch (JSONException e) {
            // If the body cannot be built, the method returns without queuing a request and
            // without posting a failed event. A subscriber waiting on this call then receives
            // nothing.
            e.printStackTrace();
            return;
        }

        Log.d("requestURL", urlString);

        // The reply must parse as a JSON object. Otherwise Volley reports a parse error through
        // the error listener, and the failed event is posted even if the server carried out the
        // call.
        JsonObjectRequest jsObjRequest = new JsonObjectRequest (Request.Method.POST, urlString,  jsonBody,
                new Response.Listener<JSONObject>() {

                    // Volley delivers this callback on its delivery thread, which is the main
                    // thread by default. EventBus.post hands the event to default-mode subscribers
                    // on that same thread.
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d("createGiftRegistry", response.toString());
                        // Replies are parsed with GsonInstance.empty(), while request bodies are
                        // written with GsonInstance.standard(). The two directions do not share
                        // one instance.
                        PBEventRegistry eventRegistry = GsonInstance.empty().fromJson(response.toString(), new TypeToken<PBEventRegistry>(){}.getType());
                        // The payload is the registry as the server returned it. The third
                        // argument is null here, while the destroy calls pass eventId.
                        PBAPINotificationEvent requestEvent = new PBAPINotificationEvent("com.pb_create_gift_registry_succeeded", eventRegistry, null);
                        EventBus.getDefault().post(requestEvent);
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("createGiftRegistry", "Error: " + error.getMessage());

                // Failed events carry no payload. The Volley error only reaches the log.
                PBAPINotificationEvent requestEvent = new PBAPINotificationEvent("com.pb_create_gift_registry_failed", null, null);
                EventBus.getDefault().post(requestEvent);
            }
        })
        {
            // Volley calls getHeaders() when the request is performed, not when it is built.
            // customHTTPHeaders() is therefore read at send time, so a change to its values also
            // applies to requests already queued.
            @Override
            public Map<String, String> getHeaders() {
                return customHTTPHeaders();
            }
        };

        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(jsObjRequest, "createGiftRegistry");
    }

    public void destroyGiftRegistry(final String eventId, PBGiftRegistry registry) {
        // A null id from registry.getId() is formatted as "null", giving .../gift_registries/null.
        // A null registry throws NullPointerException here, before anything is queued.
        String endPoint = String.format("events/%s/settings/gift_registries/%s", eventId, registry.getId());
        String urlString = String.format("%s%s", "https://www.gartetro.com/api/v2/", endPoint);


        Log.d("requestURL", urlString);

        JsonObjectRequest jsObjRequest = new JsonObjectRequest (Request.Method.DELETE, urlString,  null,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d("destroyGiftRegistry", response.toString());
                        // This local shadows the registry parameter. The event carries the
                        // server's reply, not the object the caller passed in.
                        PBGiftRegistry registry = GsonInstance.empty().fromJson(response.toString(), new TypeToken<PBGiftRegistry>(){}.getType());
                        // eventId comes from the final parameter captured by the listener, so it
                        // travels with both the success and the failure event.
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


    public void destroyAllGiftRegistries(final String eventId) {
        // One DELETE on destroy_all removes the event's registries without sending any ids.
        String endPoint = String.format("events/%s/settings/gift_registries/destroy_all", eventId);
        String urlString = String.format("%s%s", "https://www.gartetro.com/api/v2/", endPoint);


        Log.d("requestURL", urlString);

        JsonObjectRequest jsObjRequest = new JsonObjectRequest (Request.Method.DELETE, urlString,  null,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d("destroyAllGiftRegistries", response.toString());
                        // The reply body is only logged, never parsed. The success payload is
                        // always null, and eventId is the only data sent with the event.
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
        // The whole co-host list comes back in one reply and is parsed as a single PBEventCoHosts.
        String endPoint = String.format("events/%s/settings/co_hosts", eventId);
        String urlString = String.format("%s%s", "https://www.gartetro.com/api/v2/", endPoint);

        Log.d("requestURL", urlString);

        JsonObjectRequest jsObjRequest = new JsonObjectRequest (Request.Method.GET, urlString,  null,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d("getCoHostsForEvent", response.toString());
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

    public void createCoHost(final String eventId, PBCoHost coHost) {
        String endPoint = String.format("events/%s/settings/co_hosts", eventId);
        String urlString = String.format("%s%s", "https://www.gartetro.com/api/v2/", endPoint);

        JSONObject jsonBody = new JSONObject();

        try {
            // The co-host is sent nested under "co_host", serialized the same way as the other
            // create bodies.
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
    public void deleteCoHost(final String eventId, PBCoHost coHost) {
        // coHost.id.toString() throws NullPointerException for a null id before any request is
        // queued. A null type is formatted as "type=null". The slash before "?" is part of the
        // path that is sent.
        String endPoint = String.format("events/%s/settings/co_hosts/%s/?type=%s", eventId, coHost.id.toString(), coHost.type);
        String urlString = String.format("%s%s", "https://www.gartetro.com/api/v2/", endPoint);


        Log.d("requestURL", urlString);

        JsonObjectRequest jsObjRequest = new JsonObjectRequest (Request.Method.DELETE, urlString,  null,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d("deleteCoHost", response.toString());
                        // This local shadows the coHost parameter, so the event carries the
                        // server's copy. eventId is passed alongside it, as in the other delete
                        // calls.
                        PBCoHost coHost = GsonInstance.empty().fromJson(response.toString(), new TypeToken<PBCoHost>(){}.getType());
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
    public void deleteAllCoHosts(final String eventId) {
        // Same shape as destroyAllGiftRegistries: no ids are sent, and the reply is not parsed.
        String endPoint = String.format("events/%s/settings/co_hosts/destroy_all", eventId);
        String urlString = String.format("%s%s", "https://www.gartetro.com/api/v2/", endPoint);


        Log.d("requestURL", urlString);

        JsonObjectRequest jsObjRequest = new JsonObjectRequest (Request.Method.DELETE, urlString,  null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d("deleteAllCoHosts", response.toString());
                        // The payload is always null on success, and eventId is the only data
                        // carried.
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
        String endPoint = String.format("events/%s/settings/fund", eventId);
        String urlString = String.format("%s%s", "https://www.gartetro.com/api/v2/", endPoint);

        Log.d("requestURL", urlString);

        JsonObjectRequest jsObjRequest = new JsonObjectRequest (Request.Method.GET, urlString,  null,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d("getEventFund", response.toString());
                        // Fund replies are read by PBEventFund.Companion.fromJSONObject straight
                        // from the JSONObject, not through Gson. Field mapping for fund responses
                        // therefore lives there, not in GsonInstance.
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
     * createEventFund and updateEventFund share the endpoint and the "event_fund" body. Only the
     * HTTP method differs: POST here, PUT in the update.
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
                        // This local shadows the eventFund parameter. The event carries the parsed
                        // reply.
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

        // PUT on the same fund path as createEventFund. The server tells the two calls apart only
        // by the method.
        JsonObjectRequest jsObjRequest = new JsonObjectRequest (Request.Method.PUT, urlString,  jsonBody,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d("updateEventFund", response.toString());
                        // As in createEventFund, the posted fund is the server's reply, not the
                        // caller's object.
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
        String endPoint = String.format("events/%s/settings/poll_questions", eventId);
        String urlString = String.format("%s%s", "https://www.gartetro.com/api/v2/", endPoint);

        Log.d("requestURL", urlString);

        JsonObjectRequest jsObjRequest = new JsonObjectRequest (Request.Method.GET, urlString,  null,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d("getPollQuestionForEvent", response.toString());
                        // The question list comes back in one reply and is parsed as PBEventPolls.
                        // This is the same type used when results are requested.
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

    public void getPollQuestionsWithResultsForEvent(final String eventId) {
        // The "results=true" query is the only thing that differs from getPollQuestionsForEvent.
        String endPoint = String.format("events/%s/settings/poll_questions?results=true", eventId);
        String urlString = String.format("%s%s", "https://www.gartetro.com/api/v2/", endPoint);

        Log.d("requestURL", urlString);

        JsonObjectRequest jsObjRequest = new JsonObjectRequest (Request.Method.GET, urlString,  null,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d("getPollQuestionForEvent", response.toString());
                        PBEventPolls eventPolls = GsonInstance.empty().fromJson(response.toString(), new TypeToken<PBEventPolls>(){}.getType());
                        // This posts the same success and failure names as
                        // getPollQuestionsForEvent. A subscriber cannot tell from the event name
                        // whether results were requested.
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

        // This tag is also shared with getPollQuestionsForEvent, so queue handling keyed on the
        // tag treats both calls as one.
        AppController.getInstance().addToRequestQueue(jsObjRequest, "getPollQuestionForEvent");
    }

    public void createPollQuestion(final String eventId, PBPollQuestion pollQuestion) {
        String endPoint = String.format("events/%s/settings/poll_questions", eventId);
        String urlString = String.format("%s%s", "https://www.gartetro.com/api/v2/", endPoint);

        JSONObject jsonBody = new JSONObject();

        try {
            // The question is sent nested under "poll_question".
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
                        // Unlike the other create calls, this one passes eventId with both its
                        // success and failure events.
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

    public void deletePollQuestion(final String eventId, PBPollQuestion pollQuestion) {
        // A null id from pollQuestion.getId() is formatted as "null" in the path. A null
        // pollQuestion throws NullPointerException before anything is queued.
        String endPoint = String.format("events/%s/settings/poll_questions/%s", eventId, pollQuestion.getId());
        String urlString = String.format("%s%s", "https://www.gartetro.com/api/v2/", endPoint);


        Log.d("requestURL", urlString);

        JsonObjectRequest jsObjRequest = new JsonObjectRequest (Request.Method.DELETE, urlString, null,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d("deletePollQuestion", response.toString());
                        // The posted question is the server's reply. This local shadows the
                        // argument.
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
}
