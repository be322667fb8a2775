/*
 * Holds one mutable, nullable potluck id and has no behavior.
 */
package com.gartetro.app.eventoptions.potluckoptions.model

class PBPotluckAddCategory(var potluckId: String?) {
}
