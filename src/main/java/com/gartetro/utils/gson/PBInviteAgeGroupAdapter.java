/*
 * Writes an age group as its enum ordinal and returns null for null or UNKNOWN, which Gson writes
 * as a JSON null.
 */
package com.gartetro.utils.gson;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.gartetro.api.model.PBInvite;

import java.lang.reflect.Type;

class PBInviteAgeGroupAdapter implements JsonSerializer<PBInvite.AgeGroup>
{
    @Override
    public JsonElement serialize( PBInvite.AgeGroup src, Type typeOfSrc, JsonSerializationContext context )
    {
        if ( src == null || src == PBInvite.AgeGroup.UNKNOWN ) {
            return null;
        } else {
            // The ordinal follows the declaration order of the AgeGroup constants, so reordering
            // them changes the numbers that are written.
            return new JsonPrimitive( src.ordinal() );
        }
    }
}
