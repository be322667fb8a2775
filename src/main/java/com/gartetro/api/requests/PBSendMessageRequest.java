/*
 * Builds the JSON body for sending a message addressed either by invite keys or by group names.
 * Each factory wraps subject and body in a nested Event serialized under the key event, and sets
 * only one recipient list, leaving the other null.
 */
package com.gartetro.api.requests;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PBSendMessageRequest {

    private static class Event {
        @SerializedName("message_subject")
        String messageSubject;

        @SerializedName("message_body")
        String messageBody;
    }

    List<String> groups;

    @SerializedName("invite_keys")
    List<String> inviteKeys;

    Event event;

    /**
     * The recipient list is stored by reference, not copied, so later changes to it show up in the
     * request.
     */
    public static PBSendMessageRequest createForInvites(String subject, String body, List<String> recipientKeys) {
        PBSendMessageRequest request = new PBSendMessageRequest();

        Event event = new Event();
        event.messageSubject = subject;
        event.messageBody = body;

        request.inviteKeys = recipientKeys;
        request.event = event;

        return request;
    }


    public static PBSendMessageRequest createForGroups(String subject, String body, List<String> groups) {
        PBSendMessageRequest request = new PBSendMessageRequest();

        Event event = new Event();
        event.messageSubject = subject;
        event.messageBody = body;

        request.groups = groups;
        request.event = event;

        return request;
    }
}
