package com.gartetro.models;

/**
 * One email address of a device contact, with its type label (e.g. "Home").
 */
public class ContactEmail {
    public final String address;
    public final String type;

    public ContactEmail(String address, String type) {
        this.address = address;
        this.type = type;
    }
}
