package com.gartetro.models;

/**
 * One phone number of a device contact, with its type label (e.g. "Mobile").
 */
public class ContactPhone {
    public final String number;
    public final String type;

    public ContactPhone(String number, String type) {
        this.number = number;
        this.type = type;
    }
}
