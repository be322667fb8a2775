/*
 * Holds one device contact's id and name plus every phone number and email attached to it, kept in
 * the order the add methods are called.
 */
package com.gartetro.models;

import java.util.ArrayList;

public class Contact {

    public String id;
    public String name;
    public ArrayList<ContactEmail> emails;
    public ArrayList<ContactPhone> numbers;

    public Contact(String id, String name) {
        this.id = id;
        this.name = name;
        this.emails = new ArrayList<>();
        this.numbers = new ArrayList<>();
    }

    /**
     * Only the first number and first email are shown, each skipped when its list is empty; for
     * example, name Ann with numbers 555 (Mobile) and 777 (Work) and no email gives "Ann (555 -
     * Mobile)".
     */
    @Override
    public String toString() {
        String contactString = name;
        if (numbers.size() > 0) {
            ContactPhone contactPhone = numbers.get(0);
            contactString += " (" + contactPhone.number + " - " + contactPhone.type + ")";
        }

        if (emails.size() > 0) {
            ContactEmail contactEmail = emails.get(0);
            contactString += " [" + contactEmail.address + " - " + contactEmail.type + "]";
        }
        return contactString;
    }

    public void addEmail(String address, String type) {
        emails.add(new ContactEmail(address, type));
    }

    public void addNumber(String number, String type) {
        numbers.add(new ContactPhone(number, type));
    }

}
