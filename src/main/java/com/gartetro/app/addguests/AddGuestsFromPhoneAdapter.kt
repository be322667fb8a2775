/*
 * Declares an empty class with no members or behavior.
 */
package com.gartetro.app.addguests

class AddGuestsFromPhoneAdapter
