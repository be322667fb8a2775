/*
 * Serializes a wrapped event through the context, so the PBEvent serializer registered in
 * GsonInstance still applies, and then strips a fixed set of setting keys from the resulting
 * object.
 */
package com.gartetro.utils.gson;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.gartetro.api.model.PBEvent;

import java.lang.reflect.Type;

public class PBServerEventAdapter implements JsonSerializer<PBEvent.ServerUpdateWrapper>
{
    /**
     * These names must match the JSON keys the event serializes to, or the key stays in the
     * output.
     */
    public static final String[] KEYS_TO_REMOVE_FOR_UPDATE = new String[] { "email_subject", "email_body",
        "rsvp_yes_title", "rsvp_no_title", "rsvp_undecided_title", "allow_invitees_guests",
        "invitees_guests_limit", "allow_guests_to_forward", "age_groups_enabled", "guest_list_cap",
        "message_board_enabled", "show_message_board_to_yes", "show_message_board_to_no", "show_message_board_to_later",
        "automatic_reminder_enabled", "automatic_reminder_days_before_event", "automatic_reminder_send_for_yes",
        "automatic_reminder_send_for_no_response",
        "guest_list_show_yes", "guest_list_show_no", "guest_list_show_undecided", "guest_list_show_whos_invited" };

    @Override
    public JsonElement serialize( final PBEvent.ServerUpdateWrapper src, final Type typeOfSrc,
                                  final JsonSerializationContext context )
    {
        // The context picks a serializer from the event's type, so a PBEvent goes through
        // PBEventAdapter when this adapter runs inside a GsonInstance-built Gson.
        JsonObject ret = context.serialize( src.event ).getAsJsonObject();

        for ( String k : KEYS_TO_REMOVE_FOR_UPDATE ) {
            // Absent keys are skipped, for example invitees_guests_limit when PBEventAdapter has
            // already removed it for a limit of 0.
            if ( ret.has( k ) ) {
                ret.remove( k );
            }
        }

        return ret;
    }

}
