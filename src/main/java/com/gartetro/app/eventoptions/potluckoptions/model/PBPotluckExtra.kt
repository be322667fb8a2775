/*
 * Wraps one mutable, non-null category id string with no other members.
 */
package com.gartetro.app.eventoptions.potluckoptions.model

class PBPotluckExtra(var categoryId: String) {}
