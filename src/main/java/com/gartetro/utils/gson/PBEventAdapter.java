/*
 * Serializes an event by converting it with the adapter-free Gson, removing some keys whose values
 * mark a field as unset, and replacing the design_content.design string with the JSON object it
 * holds.
 */
package com.gartetro.utils.gson;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.gartetro.api.model.PBEvent;

import java.lang.reflect.Type;

public class PBEventAdapter implements JsonSerializer<PBEvent>
{
    @Override
    public JsonElement serialize( final PBEvent src, final Type typeOfSrc,
                                  final JsonSerializationContext context )
    {
        // Grab the default json converter
        JsonObject serialized = GsonInstance.empty().toJsonTree( src ).getAsJsonObject();

        // A limit of 0 removes the key entirely instead of sending 0. The bare Gson does not
        // serialize nulls, so a null already leaves no key.
        if ( src.inviteesGuestsLimit != null && src.inviteesGuestsLimit == 0 ) {
            serialized.remove( "invitees_guests_limit" );
        }

        if ( src.guestListCap != null && src.guestListCap == 0 ) {
            serialized.remove( "guest_list_cap" );
        }

        // An end date equal to or earlier than the event date is dropped. eventDate must be
        // non-null whenever endDate is set, because Date.after throws on null.
        if ( src.endDate != null && !src.endDate.after( src.eventDate ) ) {
            serialized.remove( "end_date" );
        }

        convertDesignStringToJson(serialized);

        return serialized;
    }

    private void convertDesignStringToJson(JsonObject serializedEvent) {
        if (serializedEvent.has("design_content")) {
            JsonObject designContent = serializedEvent.get("design_content").getAsJsonObject();
            // design_content must be an object whose design member is a string of JSON text. For
            // example, the string {"a":1} becomes the nested object {"a":1}.
            String designString = designContent.get("design").getAsString();
            designContent.add("design", GsonInstance.standard().fromJson(designString, JsonObject.class));
        }
    }
}
