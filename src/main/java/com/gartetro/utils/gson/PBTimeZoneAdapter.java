/*
 * Writes a time zone as a one-member object {"time_zone": name}, built only from timeZoneName.
 */
package com.gartetro.utils.gson;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.gartetro.api.PBTimeZone;

import java.lang.reflect.Type;

public class PBTimeZoneAdapter implements JsonSerializer<PBTimeZone>
{
    @Override
    public JsonElement serialize( final PBTimeZone src, final Type typeOfSrc,
                                  final JsonSerializationContext context )
    {
        JsonObject json = new JsonObject();
        json.addProperty( "time_zone", src.timeZoneName );

        return json;
    }
}
