/*
 * Supplies configured Gson instances. Three are cached on first use: a year-first one (also
 * returned for standard, user and event), a month-first one for invites, and a bare one with no
 * adapters. The variants that serialize nulls, disable HTML escaping or skip fields marked with
 * Exclude are built anew on each call. Every instance except the bare one starts from
 * defaultGsonBuilder, which registers the custom serializers. PBEventAdapter serializes through
 * the bare one so that it does not call itself again.
 */
package com.gartetro.utils.gson;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.gartetro.api.PBTimeZone;
import com.gartetro.api.model.PBEvent;
import com.gartetro.api.model.PBInvite;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public class GsonInstance
{
    /**
     * Each is filled on its first request and then reused for every later call.
     */
    private static Gson MONTH_FIRST;
    private static Gson YEAR_FIRST;
    private static Gson EMPTY;

    public static Gson standard() {
        return yearFirst();
    }

    public static Gson user() {
        return yearFirst();
    }

    public static Gson event() {
        return yearFirst();
    }

    public static Gson invite() {
        return monthFirst();
    }

    public static Gson serializedNulls() {
        return serializedNull();
    }

    public static Gson withExcludePolicy() {
        return withExclusionPolicy();
    }


    public static Gson empty() {
        // No adapters are registered here. PBEventAdapter converts events through this instance,
        // and registering its adapter here would make that conversion call the adapter again.
        if (EMPTY == null) {
            Gson gson = new GsonBuilder()
            .setDateFormat(GsonInstance.yearFirstPattern)
            .create();
            EMPTY = gson;
        } 
        return EMPTY;
    }

    private static Gson yearFirst() {
        if (YEAR_FIRST == null) {
            GsonBuilder builder = defaultGsonBuilder();
            builder
                .setDateFormat(GsonInstance.yearFirstPattern);
            Gson gson = builder.create();
            YEAR_FIRST = gson;
        }
        return YEAR_FIRST;
    }

    private static Gson monthFirst() {
        if (MONTH_FIRST == null) {
            GsonBuilder builder = defaultGsonBuilder();
            builder
                .setDateFormat(GsonInstance.monthFirstPattern);
            Gson gson = builder.create();
            MONTH_FIRST = gson;
        }
        return MONTH_FIRST;
    }

    private static Gson serializedNull() {
        // Built fresh on each call. It differs from yearFirst only in writing null fields as
        // explicit JSON nulls.
        GsonBuilder builder = defaultGsonBuilder();
        builder.serializeNulls()
            .setDateFormat(GsonInstance.yearFirstPattern);
        return builder.create();
    }

    private static Gson withExclusionPolicy() {
        GsonBuilder builder = defaultGsonBuilder();
        builder.setDateFormat(GsonInstance.yearFirstPattern)
            .addDeserializationExclusionStrategy(new ExclusionStrategy() {
                @Override
                public boolean shouldSkipField(FieldAttributes f) {
                    return f.getAnnotation(Exclude.class) != null;
                }

                @Override
                public boolean shouldSkipClass(Class<?> clazz) {
                    return false;
                }
            });
        return builder.create();
    }

    private static GsonBuilder defaultGsonBuilder() {
            GsonBuilder builder = new GsonBuilder()
            .setPrettyPrinting()
            .disableHtmlEscaping()
            .registerTypeAdapter( PBTimeZone.class, new PBTimeZoneAdapter() )
            .registerTypeAdapter( PBEvent.class, new PBEventAdapter() )
            .registerTypeAdapter( PBEvent.ServerUpdateWrapper.class, new PBServerEventAdapter() )
            .registerTypeAdapter( PBInvite.AgeGroup.class, new PBInviteAgeGroupAdapter() );
        return builder;
    }
    /**
     * Same text as DateFormats.YEAR_FIRST_PATTERN and MONTH_FIRST_PATTERN, but kept as separate
     * constants here.
     */
    private static final String yearFirstPattern = "yyyy/MM/dd";
    private static final String monthFirstPattern = "MM/dd/yyyy";

    public static Gson disableHtmlEscaping() {
        GsonBuilder builder = defaultGsonBuilder();
        // defaultGsonBuilder already disables escaping, so this ends up configured like yearFirst,
        // only newly built.
        builder.setDateFormat(GsonInstance.yearFirstPattern)
            .disableHtmlEscaping();
        return builder.create();
    }


    // Annotations
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.FIELD)
    public @interface Exclude {
    }
}
